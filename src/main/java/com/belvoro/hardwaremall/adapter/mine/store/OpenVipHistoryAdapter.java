/*
 * Lists past VIP purchases, one row per list entry. Each row shows the number of months, the
 * amount paid with a plus sign in front, and the purchase date. The list is shared with the caller
 * and read on each bind and each count.
 */
package com.belvoro.hardwaremall.adapter.mine.store;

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
import com.belvoro.hardwaremall.bean.OpenVipBean;
import com.belvoro.hardwaremall.utils.UtilBox;

import java.util.List;

public class OpenVipHistoryAdapter extends RecyclerView.Adapter<OpenVipHistoryAdapter.ViewHolder> {

    private Context context;
    private List<OpenVipBean.DataBean.ListBean> list;

    public OpenVipHistoryAdapter(Context context,List<OpenVipBean.DataBean.ListBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_open_vip_history,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Appends a months suffix to the count, so an entry with 3 reads 3个月.
        holder.itemOpenvipMonth.setText(list.get(position).getMoneth()+"个月");
        holder.itemOpenvipMoney.setText("+"+list.get(position).getPreice());
        // The timer string is parsed with Long.valueOf, which throws NumberFormatException on
        // non-numeric text, and the result is formatted by UtilBox.getDateStr as yyyy-MM-dd. When
        // the string is empty, the time view is not touched.
        if (! TextUtils.isEmpty(list.get(position).getTimer())){
            holder.itemOpenvipTime.setText(UtilBox.getDateStr(Long.valueOf(list.get(position).getTimer()),"yyyy-MM-dd"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_openvip_month)
        TextView itemOpenvipMonth;
        @BindView(R.id.item_openvip_money)
        TextView itemOpenvipMoney;
        @BindView(R.id.item_openvip_time)
        TextView itemOpenvipTime;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
