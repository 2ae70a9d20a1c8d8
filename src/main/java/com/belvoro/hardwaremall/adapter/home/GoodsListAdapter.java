/*
 * Shows goods from GoodListBean store entries in a RecyclerView, one row per entry. Each row has a
 * picture loaded from the image base URL, a badge when the entry is recommended, the goods name,
 * price, distance and sales number. Taps on the row layout go to a listener. The list is held by
 * reference and read again on every bind, so the caller must notify the adapter after changing it.
 * setOnItemClickListener must be called before the first tap.
 */
package com.belvoro.hardwaremall.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.GoodListBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.UtilBox;

import java.util.List;

/**
 * 商品列表页面
 */

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {

    private Context context;
    private List<GoodListBean.DataBean.StoreListBean> list;
    OnItemClickListener itemClickListener;

    public GoodsListAdapter(Context context, List<GoodListBean.DataBean.StoreListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public GoodsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsListAdapter.ViewHolder holder, final int position) {
        // Sizing runs on every bind rather than in onCreateViewHolder, so each recycled holder is
        // sized again before its image is loaded.
        UtilBox.setViewWidthHeight(context, holder.itemIvGoodsListPic, 10, 0.5f);
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getGoodsImage(), holder.itemIvGoodsListPic);
        // Calling equals on the literal handles a null flag: null or any value other than "1"
        // hides the badge. Both branches set visibility because a recycled row may still show the
        // previous entry's state.
        if ("1".equals(list.get(position).getIsRecommend())) {
            holder.itemIvGoodsListRecommend.setVisibility(View.VISIBLE);
        } else {
            holder.itemIvGoodsListRecommend.setVisibility(View.GONE);
        }
        holder.itemIvGoodsListTitle.setText(list.get(position).getGoodsName());
        holder.itemTvGoodsListPrice.setText("¥ " + UtilBox.formatMoney(list.get(position).getGoodsPrice()));
        // Both numeric fields go through formatMoney, so the distance is shown with the same
        // formatting as the price.
        holder.itemGoodsListDistance.setText("距离" + UtilBox.formatMoney(list.get(position).getDistance())+"km");
        holder.itemTvGoodsListNum.setText("销量:" + list.get(position).getSalesNum());
        holder.itmeLlayoutGoodsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; a listener must be set first, or this
                // throws NullPointerException.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_goodsList_pic)
        ImageView itemIvGoodsListPic;
        @BindView(R.id.item_iv_goodsList_recommend)
        ImageView itemIvGoodsListRecommend;
        @BindView(R.id.item_iv_goodsList_title)
        TextView itemIvGoodsListTitle;
        @BindView(R.id.item_goodsList_distance)
        TextView itemGoodsListDistance;
        @BindView(R.id.item_tv_goodsList_price)
        TextView itemTvGoodsListPrice;
        @BindView(R.id.item_tv_goodsList_num)
        TextView itemTvGoodsListNum;
        @BindView(R.id.itme_llayout_goodsList)
        LinearLayout itmeLlayoutGoodsList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
