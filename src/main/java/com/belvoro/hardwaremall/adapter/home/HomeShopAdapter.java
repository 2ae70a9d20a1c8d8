/*
 * Shows stores in a RecyclerView, one row per HomeListBean store entry. Each row has a sized
 * picture, a recommend badge, a type badge chosen from the store type, the store name and its
 * distance, and taps on the row layout go to a listener. Every view's state is set on each bind,
 * so a recycled row never keeps badges from its previous entry. The list is held by reference, and
 * setOnItemClickListener must be called before any tap.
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
import com.belvoro.hardwaremall.bean.HomeListBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.UtilBox;

import java.util.List;

/**
 * 首页店铺
 */

public class HomeShopAdapter extends RecyclerView.Adapter<HomeShopAdapter.ViewHolder> {

    private Context context;
    private List<HomeListBean.DataBean.StoreListBean> list;
    OnItemClickListener itemClickListener;

    public HomeShopAdapter(Context context, List<HomeListBean.DataBean.StoreListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HomeShopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeShopAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeShopAdapter.ViewHolder holder, final int position) {
        // The cast applies to getDimension before the multiplication, so the pixel size is
        // truncated first. If px_34 resolves to 34.5 px, (int) gives 34 and the value passed is
        // 102, not 103.
        UtilBox.setViewWidthHeight(context, holder.itemIvHomeShopPic, (int)context.getResources().getDimension(R.dimen.px_34) * 3, 0.333f);
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getStoreImage(), holder.itemIvHomeShopPic);
        // Only the exact string "0" hides the recommend badge; null or any other value shows it.
        if ("0".equals(list.get(position).getStoreRecommend())) {
            holder.itemIvHomeShopRecommend.setVisibility(View.GONE);
        } else {
            holder.itemIvHomeShopRecommend.setVisibility(View.VISIBLE);
        }
        // Types "3" and "2" each show their own label image, and any other type, including null,
        // hides the badge. The image is set in each visible case, so a reused row shows the
        // correct label.
        if ("3".equals(list.get(position).getStoreType())) {
            holder.itemIvHomeShopType.setVisibility(View.VISIBLE);
            holder.itemIvHomeShopType.setImageResource(R.mipmap.label_qijiandian);
        } else if ("2".equals(list.get(position).getStoreType())) {
            holder.itemIvHomeShopType.setVisibility(View.VISIBLE);
            holder.itemIvHomeShopType.setImageResource(R.mipmap.label_gongchangzhiying);
        } else {
            holder.itemIvHomeShopType.setVisibility(View.GONE);
        }
        holder.itemTvHomeShopName.setText(list.get(position).getStoreNmae());
        holder.itemTvHomeShopDistance.setText("距离:" + UtilBox.formatMoney(list.get(position).getDistance()) + "km");
        holder.itemLlayoutHomeShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NullPointerException if no listener was set.
                itemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_homeShop_pic)
        ImageView itemIvHomeShopPic;
        @BindView(R.id.item_iv_homeShop_recommend)
        ImageView itemIvHomeShopRecommend;
        @BindView(R.id.item_iv_homeShop_type)
        ImageView itemIvHomeShopType;
        @BindView(R.id.item_tv_homeShop_name)
        TextView itemTvHomeShopName;
        @BindView(R.id.item_tv_homeShop_distance)
        TextView itemTvHomeShopDistance;
        @BindView(R.id.item_llayout_homeShop)
        LinearLayout itemLlayoutHomeShop;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
