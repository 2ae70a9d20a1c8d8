/*
 * Shows system messages as RecyclerView rows, each holding the message text and a date.
 * onCreateViewHolder inflates item_system_news, and ButterKnife binds the two text views.
 * onBindViewHolder sets the message and builds the date from the entry's getSystemTiemr string.
 * The list is held by reference, so item count and binds read its current contents.
 */
package com.belvoro.hardwaremall.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.SysMsgLisBean;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.UtilBox;

import java.util.List;

public class SystemNewsAdapter extends RecyclerView.Adapter<SystemNewsAdapter.ViewHolder> {
    private Context context;
    private List<SysMsgLisBean.DataBean.SystemListBean> list;
    OnItemClickListener itemClickListener;


    public SystemNewsAdapter(Context context, List<SysMsgLisBean.DataBean.SystemListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_news, parent, false);
        return new SystemNewsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SystemNewsAdapter.ViewHolder holder, final int position) {
        // Sets the message on every bind, replacing the text left by whatever row used this holder
        // before.
        holder.itemTvSystemNewsMsg.setText(list.get(position).getSystemContent());
        // An empty or null timestamp sets empty text rather than skipping the view, so a date from
        // a recycled row does not remain.
        if (!TextUtils.isEmpty(list.get(position).getSystemTiemr())) {
            // The string is parsed with Long.valueOf, so any non-numeric value throws
            // NumberFormatException during the bind. The number goes to UtilBox.getDateStr with
            // the pattern yyyy-MM-dd.
            holder.itemTvSystemNewsTime.setText(UtilBox.getDateStr(Long.valueOf(list.get(position).getSystemTiemr()), "yyyy-MM-dd"));
        } else {
            holder.itemTvSystemNewsTime.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_systemNews_msg)
        TextView itemTvSystemNewsMsg;
        @BindView(R.id.item_tv_systemNews_time)
        TextView itemTvSystemNewsTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
