/*
 * Lists supply/demand need entries in a RecyclerView, one row per element of the list given to the
 * constructor. Each bind writes the title, an optional formatted time, the first of the entry's
 * images and the content. It then routes taps on delete, title, time and message to one shared
 * OnItemClickListener along with the row position. The listener comes from setOnItemClickListener
 * and must be set before any tap.
 */
package com.belvoro.hardwaremall.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.SupplyDemandBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.UtilBox;

import java.util.List;

public class DemandListAdapter extends RecyclerView.Adapter<DemandListAdapter.ViewHolder> {
    private Context mContext;
    private List<SupplyDemandBean.DataBean.NeedListBean> list;
    /**
     * Package-private, and null until setOnItemClickListener runs.
     */
    OnItemClickListener itemClickListener;

    public DemandListAdapter(Context context, List<SupplyDemandBean.DataBean.NeedListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_demand_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemTvDemandListTitle.setText(list.get(position).getNeedTitle());
        // A non-empty needTimer must hold a decimal long, since Long.valueOf throws
        // NumberFormatException otherwise. An empty or null value clears the text so a recycled
        // row shows no old time.
        if (!TextUtils.isEmpty(list.get(position).getNeedTimer())) {
            holder.itemTvDemandListTime.setText(UtilBox.getDateStr(Long.valueOf(list.get(position).getNeedTimer()), "yyyy-MM-dd HH:mm"));
        } else {
            holder.itemTvDemandListTime.setText("");
        }

        // needImg is a comma-separated list and only its first entry is shown, so "a.jpg,b.jpg"
        // loads imageUrl + "a.jpg". With no images the view is hidden rather than left showing an
        // old picture.
        if (!TextUtils.isEmpty(list.get(position).getNeedImg())) {
            String img[] = list.get(position).getNeedImg().split(",");
            holder.ivImgDemandList.setVisibility(View.VISIBLE);
            GlideUtil.ShowImage(mContext, (MyUrl.imageUrl + img[0]), holder.ivImgDemandList);
        } else {
            holder.ivImgDemandList.setVisibility(View.GONE);
        }
        holder.itemTvDemandListMsg.setText(list.get(position).getNeedContent());
        // The four handlers are identical, so the listener tells a delete tap from a tap on the
        // text by the view passed in.
        holder.itemIvDemandListDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemTvDemandListTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemTvDemandListTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemTvDemandListMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img_demand_list)
        ImageView ivImgDemandList;
        @BindView(R.id.item_tv_demandList_title)
        TextView itemTvDemandListTitle;
        @BindView(R.id.item_iv_demandList_delete)
        ImageView itemIvDemandListDelete;
        @BindView(R.id.item_llayout_demandList)
        LinearLayout itemLlayoutDemandList;
        @BindView(R.id.item_tv_demandList_time)
        TextView itemTvDemandListTime;
        @BindView(R.id.item_tv_demandList_msg)
        TextView itemTvDemandListMsg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Needed before the first tap, as each click handler calls this listener without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
