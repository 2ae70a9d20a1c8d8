/*
 * Shows a list of shops as RecyclerView rows with picture, recommend badge, type label, name,
 * person in charge and distance. onCreateViewHolder inflates item_shop_list, and ButterKnife fills
 * the holder's fields. onBindViewHolder reads the entry at the given position and chooses
 * visibility and text for each view. Only the go-to text view gets a click handler, which calls
 * the listener set through setOnItemClickListener with the bound position. The list is kept by
 * reference, so item count and binds follow its current contents.
 */
package com.belvoro.hardwaremall.adapter.home;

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
import com.belvoro.hardwaremall.bean.ShopListBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.UtilBox;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ViewHolder> {
    private Context context;
    private List<ShopListBean.DataBean.StoreListBean> list;
    OnItemClickListener itemClickListener;


    public ShopListAdapter(Context context, List<ShopListBean.DataBean.StoreListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ShopListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params without adding
        // it; the RecyclerView adds it later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_list, parent, false);
        return new ShopListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopListAdapter.ViewHolder holder, final int position) {
        // The image address is MyUrl.imageUrl followed by getStoreImg; GlideUtil loads it into the
        // picture view.
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getStoreImg(), holder.itemIvShopListPic);
        // Unlike the goods list adapters, this test hides the badge only for "0". For example, a
        // null getStoreRecommend makes "0".equals(null) false, so the badge is shown. Both
        // branches set visibility so recycled rows are reset.
        if ("0".equals(list.get(position).getStoreRecommend())) {
            holder.itemIvShopListRecommend.setVisibility(View.GONE);
        } else {
            holder.itemIvShopListRecommend.setVisibility(View.VISIBLE);
        }
        // Store type "2" and "3" each show the label with their own mipmap image. Any other value,
        // including null, hides the label.
        if ("2".equals(list.get(position).getStoreType())) {
            holder.itemIvShopListType.setVisibility(View.VISIBLE);
            holder.itemIvShopListType.setImageResource(R.mipmap.label_gongchangzhiying);
        } else if ("3".equals(list.get(position).getStoreType())) {
            holder.itemIvShopListType.setVisibility(View.VISIBLE);
            holder.itemIvShopListType.setImageResource(R.mipmap.label_qijiandian);
        } else {
            //普通商家
            holder.itemIvShopListType.setVisibility(View.GONE);
        }
        holder.itemShopListTitle.setText(list.get(position).getStoreName());
        // TextUtils.isEmpty treats null and "" alike, so either one shows the bare label with no
        // colon and no name.
        if (TextUtils.isEmpty(list.get(position).getPrincipalName())) {
            holder.itemShopListName.setText("负责人");
        } else {
            holder.itemShopListName.setText("负责人:" + list.get(position).getPrincipalName());
        }
        // The distance is formatted by UtilBox.formatMoney and placed between a fixed prefix and
        // the suffix km.
        holder.itemShopListDistance.setText("距离:" + UtilBox.formatMoney(list.get(position).getDistance()) + "km");

        // Only the go-to text view is clickable here, so a tap elsewhere on the row calls no
        // listener. The position is the one captured at bind time.
        holder.itemShopListGoTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        @BindView(R.id.item_iv_shopList_pic)
        ImageView itemIvShopListPic;
        @BindView(R.id.item_iv_shopList_recommend)
        ImageView itemIvShopListRecommend;
        @BindView(R.id.item_shopList_title)
        TextView itemShopListTitle;
        @BindView(R.id.item_iv_shopList_type)
        ImageView itemIvShopListType;
        @BindView(R.id.item_shopList_name)
        TextView itemShopListName;
        @BindView(R.id.item_shopList_distance)
        TextView itemShopListDistance;
        @BindView(R.id.item_shopList_goTo)
        TextView itemShopListGoTo;
        @BindView(R.id.item_llayout_shopList)
        LinearLayout itemLlayoutShopList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
