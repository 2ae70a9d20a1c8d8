/*
 * Shows goods as RecyclerView rows built from item_shop_goods_list2, with the same fields and
 * click handling as the first goods list adapter. It adds one step: the picture view is passed to
 * UtilBox.setViewWidthHeight on every bind before the image is loaded. onCreateViewHolder builds a
 * holder whose views ButterKnife binds. onBindViewHolder fills them from the list entry at the
 * given position and attaches a click handler to the row layout. That handler calls the listener
 * set through setOnItemClickListener.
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

public class ShopGoodsListAdapter2 extends RecyclerView.Adapter<ShopGoodsListAdapter2.ViewHolder> {
    private Context context;
    private List<GoodListBean.DataBean.StoreListBean> list;
    OnItemClickListener itemClickListener;


    public ShopGoodsListAdapter2(Context context, List<GoodListBean.DataBean.StoreListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ShopGoodsListAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, leaving it to the RecyclerView to add the row to parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_goods_list2, parent, false);
        return new ShopGoodsListAdapter2.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopGoodsListAdapter2.ViewHolder holder, final int position) {
        // Runs on each bind, not once per holder, so every recycled row passes through it again.
        // The fixed arguments 10 and 0.5f go to UtilBox unchanged.
        UtilBox.setViewWidthHeight(context, holder.itemIvShopGoodsList2Pic, 10, 0.5f);
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getGoodsImage(), holder.itemIvShopGoodsList2Pic);
        // Visibility is set in both branches so that a recycled holder never keeps the badge state
        // of an earlier row. The badge shows only for the string "1".
        if ("1".equals(list.get(position).getIsRecommend())) {
            holder.itemIvShopGoodsList2Recommend.setVisibility(View.VISIBLE);
        } else {
            holder.itemIvShopGoodsList2Recommend.setVisibility(View.GONE);
        }
        holder.itemIvShopGoodsList2Title.setText(list.get(position).getGoodsName());
        // Price and sales count are appended to fixed prefixes by string concatenation, so a
        // getter that returns null shows the word null in the row.
        holder.itemTvShopGoodsList2Price.setText("¥ " + list.get(position).getGoodsPrice());
        holder.itemTvShopGoodsList2Num.setText("销量:" + list.get(position).getSalesNum());

        holder.itmeLlayoutShopGoodsList2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the clicked row layout and the position captured at bind time.
                itemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_shopGoodsList2_pic)
        ImageView itemIvShopGoodsList2Pic;
        @BindView(R.id.item_iv_shopGoodsList2_recommend)
        ImageView itemIvShopGoodsList2Recommend;
        @BindView(R.id.item_iv_shopGoodsList2_title)
        TextView itemIvShopGoodsList2Title;
        @BindView(R.id.item_tv_shopGoodsList2_price)
        TextView itemTvShopGoodsList2Price;
        @BindView(R.id.item_tv_shopGoodsList2_num)
        TextView itemTvShopGoodsList2Num;
        @BindView(R.id.itme_llayout_shopGoodsList2)
        LinearLayout itmeLlayoutShopGoodsList2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
