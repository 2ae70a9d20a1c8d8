/*
 * Shows the goods of a shopping cart as RecyclerView rows, one GoodsListBean per row, taken from
 * the list given to the constructor. Binding a row sets the top divider on the first row and swaps
 * the bottom dividers on the last row. It reflects the bean's check and edit flags and fills in
 * the image, name, style, price and quantity. Taps on the check image, plus, minus and the row
 * layout all go to the one listener set through setOnItemClickListener, with the row position. The
 * caller tells them apart by the clicked view. The adapter only reads the beans, so the caller
 * updates them and refreshes.
 */
package com.belvoro.hardwaremall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShopCarGoodsAdapter extends RecyclerView.Adapter<ShopCarGoodsAdapter.GoodsViewHolder> {
    Context context;
    /**
     * The constructor replaces this with the caller's list reference, not a copy. Changes the
     * caller makes show up after a notify call.
     */
    List<ShopCarListBean.DataBean.CarListBean.GoodsListBean> list = new ArrayList<>();
    OnItemClickListener onItemClickListener;

    public ShopCarGoodsAdapter(Context context, List<ShopCarListBean.DataBean.CarListBean.GoodsListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_shop_car_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, final int position) {

        // Only the first row shows itemCarGoodsView. The else branch is needed because a recycled
        // holder keeps the visibility from the row it showed before.
        if (position == 0) {
            holder.itemCarGoodsView.setVisibility(View.VISIBLE);
        } else {
            holder.itemCarGoodsView.setVisibility(View.GONE);
        }

        // The last row hides view2 and shows view4, and every other row does the reverse. With a
        // one-item list the single row is both first and last, so it shows view and view4.
        if (position == list.size() - 1) {
            holder.itemCarGoodsView2.setVisibility(View.GONE);
            holder.itemCarGoodsView4.setVisibility(View.VISIBLE);
        } else {
            holder.itemCarGoodsView2.setVisibility(View.VISIBLE);
            holder.itemCarGoodsView4.setVisibility(View.GONE);
        }

        // The check image's selected state follows the bean's isCheck flag, which lets a
        // state-based drawable switch. The log line records the position of each checked row.
        if (list.get(position).isCheck()) {
            holder.itemCarGoodsCheck.setSelected(true);
            Log.e("checkGoods", "商品选中" + position);
        } else {
            holder.itemCarGoodsCheck.setSelected(false);
        }

        // When isBianji is true, the quantity editor row (minus, number, plus) replaces the plain
        // quantity text. Exactly one of the two is visible.
        if (list.get(position).isBianji()) {
            holder.itemCarGoodsNumberEditLv.setVisibility(View.VISIBLE);
            holder.itemCarGoodsNumber.setVisibility(View.GONE);
        } else {
            holder.itemCarGoodsNumberEditLv.setVisibility(View.GONE);
            holder.itemCarGoodsNumber.setVisibility(View.VISIBLE);
        }


        // The bean's image path is appended to the MyUrl.imageUrl prefix.
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getGoodsImage(), holder.itemCarGoodsImg);
        holder.itemCarGoodsTitle.setText(list.get(position).getGoodsName());
        // A style such as "red|XL" becomes "red ; XL". The pipe is escaped because replaceAll
        // takes a regex. An empty or null style clears the text, so a recycled row shows no old
        // style.
        if (!TextUtils.isEmpty(list.get(position).getGoodsSize())) {
            holder.itemCarGoodsStyle.setText(list.get(position).getGoodsSize().replaceAll("\\|", " ; "));
        } else {
            holder.itemCarGoodsStyle.setText("");
        }
        // The price gets a "¥ " prefix. The quantity reads "X " plus the count in read mode and
        // the bare count in the editor.
        holder.itemCarGoodsPrice.setText("¥ " + list.get(position).getGoodsPrice());
        holder.itemCarGoodsNumber.setText("X " + list.get(position).getGoodsNum());
        holder.itemCarGoodsNumberEdit.setText(list.get(position).getGoodsNum());

        // Each listener captures the position at bind time and passes the clicked view. This lets
        // the single OnItemClickListener tell check, plus, minus and row taps apart by the view.
        holder.itemCarGoodsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });

        holder.itemCarGoodsNumberPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.itemCarGoodsNumberReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.itemCarGoodsLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife fills these fields through the matching ViewBinding class when the constructor
     * calls ButterKnife.bind.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_car_goods_view)
        View itemCarGoodsView;
        @BindView(R.id.item_car_goods_check)
        ImageView itemCarGoodsCheck;
        @BindView(R.id.item_car_goods_img)
        ImageView itemCarGoodsImg;
        @BindView(R.id.item_car_goods_title)
        TextView itemCarGoodsTitle;
        @BindView(R.id.item_car_goods_style)
        TextView itemCarGoodsStyle;
        @BindView(R.id.item_car_goods_price)
        TextView itemCarGoodsPrice;
        @BindView(R.id.item_car_goods_number)
        TextView itemCarGoodsNumber;
        @BindView(R.id.item_car_goods_view2)
        View itemCarGoodsView2;
        @BindView(R.id.item_car_goods_view4)
        View itemCarGoodsView4;
        @BindView(R.id.item_car_goods_number_reduce)
        TextView itemCarGoodsNumberReduce;
        @BindView(R.id.item_car_goods_number_edit)
        TextView itemCarGoodsNumberEdit;
        @BindView(R.id.item_car_goods_number_plus)
        TextView itemCarGoodsNumberPlus;
        @BindView(R.id.item_car_goods_number_edit_lv)
        LinearLayout itemCarGoodsNumberEditLv;
        @BindView(R.id.item_car_goods_lv)
        LinearLayout itemCarGoodsLv;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
