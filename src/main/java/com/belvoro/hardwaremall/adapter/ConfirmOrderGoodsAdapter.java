/*
 * Shows the goods of one store inside a store row on the order confirmation screen. It reuses the
 * shopping cart goods layout and hides the cart-only parts: separators, the check box and the
 * spacer. The type value works as in ConfirmOrderAdapter: "1" also shows each item's payment
 * price. A click on an item's container reports the item's index to onItemClickListener, which
 * ConfirmOrderAdapter sets to add the store index.
 */
package com.belvoro.hardwaremall.adapter;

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
import com.belvoro.hardwaremall.bean.ConfirmOrderBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderGoodsAdapter extends RecyclerView.Adapter<ConfirmOrderGoodsAdapter.ConfirmOrderGoodsViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Holds the caller's list reference, not a copy. In practice this is one store bean's goods
     * list.
     */
    List<ConfirmOrderBean.DataBeanX.DataBean.StoretListBean.GoodsListBean> list = new ArrayList<>();
    String type = "2";

    public ConfirmOrderGoodsAdapter(Context context, List<ConfirmOrderBean.DataBeanX.DataBean.StoretListBean.GoodsListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public ConfirmOrderGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConfirmOrderGoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_shop_car_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ConfirmOrderGoodsViewHolder holder, final int position) {
        // The cart layout's separators and top view are always hidden on this screen.
        holder.itemCarGoodsView3.setVisibility(View.GONE);
        holder.itemCarGoodsView4.setVisibility(View.GONE);
        holder.itemCarGoodsView.setVisibility(View.GONE);
        // Every bind sets the payment text's visibility in both branches, so a recycled row never
        // keeps a stale payment line.
        if ("1".equals(type)) {
            holder.itemCarGoodsPayment.setText("¥ " + UtilBox.formatMoney(list.get(position).getGoodsPaymentPrice()));
            holder.itemCarGoodsPayment.setVisibility(View.VISIBLE);
        } else {
            holder.itemCarGoodsPayment.setVisibility(View.GONE);
        }
        holder.itemCarGoodsCheck.setVisibility(View.GONE);
        holder.itemCarGoodsView2.setVisibility(View.GONE);
        // Zero padding makes up for the hidden check box, so the goods content starts at the row's
        // edge.
        holder.itemCarGoodsCheckLv.setPadding(0, 0, 0, 0);
        // Gives the goods block the bgf7 background color so it stands apart from the store row.
        holder.itemCarGoodsLv.setBackgroundColor(context.getResources().getColor(R.color.bgf7));
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getGoodsImage(), holder.itemCarGoodsImg);
        holder.itemCarGoodsTitle.setText(list.get(position).getGoodsName());
        // Style text is set only when a size is present. Pipe separators become " ; ", so "Red|XL"
        // is shown as "Red ; XL". The pipe is escaped because replaceAll treats its pattern as a
        // regular expression.
        if (!TextUtils.isEmpty(list.get(position).getGoodsSize())){
            holder.itemCarGoodsStyle.setText(list.get(position).getGoodsSize().replaceAll("\\|", " ; "));
        }
        // The unit price is shown as returned by the bean, without going through formatMoney.
        holder.itemCarGoodsPrice.setText("¥  " + list.get(position).getGoodsPrice());
        // Quantity is shown with an "X " prefix, so a count of 3 reads "X 3".
        holder.itemCarGoodsNumber.setText("X " + list.get(position).getGoodsNum());

        // The whole container is the click target. The index comes from the bind, and the listener
        // must be set before a click, since it is called without a null check.
        holder.itemCarGoodsCheckLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件
                onItemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per goods bean in the list passed to the constructor.
        return list.size();
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Views of one goods row, filled by
     * ConfirmOrderGoodsAdapter$ConfirmOrderGoodsViewHolder_ViewBinding when ButterKnife.bind runs
     * in the constructor.
     */
    public class ConfirmOrderGoodsViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.item_car_goods_number_reduce)
        TextView itemCarGoodsNumberReduce;
        @BindView(R.id.item_car_goods_number_edit)
        TextView itemCarGoodsNumberEdit;
        @BindView(R.id.item_car_goods_number_plus)
        TextView itemCarGoodsNumberPlus;
        @BindView(R.id.item_car_goods_number_edit_lv)
        LinearLayout itemCarGoodsNumberEditLv;
        @BindView(R.id.item_car_goods_number)
        TextView itemCarGoodsNumber;
        @BindView(R.id.item_car_goods_view2)
        View itemCarGoodsView2;
        @BindView(R.id.item_car_goods_view3)
        View itemCarGoodsView3;
        @BindView(R.id.item_car_goods_lv)
        View itemCarGoodsLv;
        @BindView(R.id.shopcar_layout)
        LinearLayout shopcarLayout;
        @BindView(R.id.item_car_goods_payment)
        TextView itemCarGoodsPayment;
        @BindView(R.id.item_car_goods_view4)
        View itemCarGoodsView4;
        @BindView(R.id.item_car_goods_check_lv)
        LinearLayout itemCarGoodsCheckLv;

        public ConfirmOrderGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
