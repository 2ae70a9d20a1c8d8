/*
 * Shows a list of goods as RecyclerView rows, each with a picture, a recommend badge, a name, a
 * price and a sales count, and passes row clicks to a listener. onCreateViewHolder inflates
 * item_shop_goods_list1, and the ViewHolder binds its views through ButterKnife. onBindViewHolder
 * then fills those views from the list entry at the given position. The list passed in is kept by
 * reference, so getItemCount and every bind read its current contents. setOnItemClickListener
 * supplies the listener that clicks are handed to.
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

import java.util.List;

public class ShopGoodsListAdapter1 extends RecyclerView.Adapter<ShopGoodsListAdapter1.ViewHolder> {
    private Context context;
    private List<GoodListBean.DataBean.StoreListBean> list;
    OnItemClickListener itemClickListener;


    public ShopGoodsListAdapter1(Context context, List<GoodListBean.DataBean.StoreListBean> list) {
        this.context = context;
        this.list = list
        ;
    }

    @Override
    public ShopGoodsListAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_goods_list1, parent, false);
        return new ShopGoodsListAdapter1.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopGoodsListAdapter1.ViewHolder holder, final int position) {
        // The image address is MyUrl.imageUrl with the item's image path appended; loading it into
        // the picture view is left to GlideUtil.
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getGoodsImage(), holder.itemIvShopGoodsList1Pic);
        // Both branches set visibility because holders are recycled, and a row that once showed
        // the badge would otherwise keep it. Only the exact string "1" shows the badge; null, "0"
        // or any other value hides it.
        if ("1".equals(list.get(position).getIsRecommend())) {
            holder.itemIvShopGoodsList1Recommend.setVisibility(View.VISIBLE);
        } else {
            holder.itemIvShopGoodsList1Recommend.setVisibility(View.GONE);
        }
        holder.itemIvShopGoodsList1Title.setText(list.get(position).getGoodsName());
        holder.itemTvShopGoodsList1Price.setText("¥ " + list.get(position).getGoodsPrice());
        holder.itemTvShopGoodsList1Num.setText("销量:" + list.get(position).getSalesNum());

        holder.itmeLlayoutShopGoodsList1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view passed on is the clicked row layout, and position is the value captured
                // when this row was bound.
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
        @BindView(R.id.item_iv_shopGoodsList1_pic)
        ImageView itemIvShopGoodsList1Pic;
        @BindView(R.id.item_iv_shopGoodsList1_recommend)
        ImageView itemIvShopGoodsList1Recommend;
        @BindView(R.id.item_iv_shopGoodsList1_title)
        TextView itemIvShopGoodsList1Title;
        @BindView(R.id.item_tv_shopGoodsList1_price)
        TextView itemTvShopGoodsList1Price;
        @BindView(R.id.item_tv_shopGoodsList1_num)
        TextView itemTvShopGoodsList1Num;
        @BindView(R.id.itme_llayout_shopGoodsList1)
        LinearLayout itmeLlayoutShopGoodsList1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
