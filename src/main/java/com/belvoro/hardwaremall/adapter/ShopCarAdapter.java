/*
 * Shows one row per shop in the cart: a separator above every shop except the first, a check mark
 * whose selected state follows the shop's check flag, the shop image and name, and a vertical list
 * of that shop's goods. Taps on the check mark or on the shop header go to the first listener with
 * the shop position. Taps on a goods entry go to the second listener with the shop position and
 * the goods index. Both listeners must be set before taps arrive, because the handlers call them
 * without null checks.
 */
package com.belvoro.hardwaremall.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.ShopCarListBean;
import com.belvoro.hardwaremall.utils.CustomLinearLayoutManager;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;

import java.util.ArrayList;
import java.util.List;

public class ShopCarAdapter extends RecyclerView.Adapter<ShopCarAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this initial empty list with the caller's list.
     */
    List<ShopCarListBean.DataBean.CarListBean> list = new ArrayList<>();
    /**
     * Holds only the goods adapter of the most recently bound row, because each bind overwrites
     * it.
     */
    ShopCarGoodsAdapter adapter;
    private OnItemClickListener itemClickListener;
    private OnItemClickListener2 itemClickListener2;

    public ShopCarAdapter(Context context, List<ShopCarListBean.DataBean.CarListBean> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapte_shop_car, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 第一个店铺隐藏 item_car_shop_view
        if (position==0){
            // Both branches set the visibility because a recycled row keeps whatever its previous
            // bind set.
            holder.itemCarShopView.setVisibility(View.GONE);
        }else {
            holder.itemCarShopView.setVisibility(View.VISIBLE);
        }

        // The selected state drives the check image and is set in both branches for the same
        // recycling reason.
        if(list.get(position).isCheck()){
            holder.itemCarShopCheck.setSelected(true);
            Log.e("checkShop", "选中店铺" + position);
        }else {
            holder.itemCarShopCheck.setSelected(false);
            Log.e("checkShop", "选中店铺" + position);
        }

        GlideUtil.ShowImage(context,MyUrl.imageUrl+list.get(position).getStoreImage(),holder.itemCarShopImg);
        holder.itemCarShopName.setText(list.get(position).getStoreName());

        holder.itemCarShopCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check-mark tap and the header tap send the same shop position, so the
                // listener can tell them apart only by the view.
                itemClickListener.onItemClick(view,position);

            }
        });
        holder.itemCarShopLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view,position);

            }
        });

        // A new goods adapter and a new layout manager are built on every bind, so a recycled row
        // shows the current shop's goods.
        adapter = new ShopCarGoodsAdapter(context,list.get(position).getGoodsList());
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(context);
        manager.setScrollEnabled(false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.itemCarShopRv.setLayoutManager(manager);
        holder.itemCarShopRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int itemPosition) {
                // Goods tap: forwards the shop position and the goods index, so goods 1 in shop 3
                // arrives as (view, 3, 1).
                itemClickListener2.onItemClick(view,position,itemPosition);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_car_shop_view)
        View itemCarShopView;
        @BindView(R.id.item_car_shop_check)
        ImageView itemCarShopCheck;
        @BindView(R.id.item_car_shop_img)
        ImageView itemCarShopImg;
        @BindView(R.id.item_car_shop_name)
        TextView itemCarShopName;
        @BindView(R.id.item_car_shop_rv)
        RecyclerView itemCarShopRv;
        @BindView(R.id.item_car_shop_lv)
        LinearLayout itemCarShopLv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * Rows that are already bound also use the new listener, because the handlers read the field
     * at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemClickListener2(OnItemClickListener2 itemClickListener2){
        this.itemClickListener2 = itemClickListener2;
    }

}
