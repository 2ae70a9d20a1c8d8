/*
 * Shows one row per store on the order confirmation screen: store image and name, order price,
 * freight, total or payment amount, a nested list of that store's goods, and an editable message.
 * Each row creates its own ConfirmOrderGoodsAdapter for the nested list. A goods click arrives as
 * (view, goods index) and is forwarded to onItemClickListener2 as (view, store index, goods
 * index). The message text is written straight back into the store bean in the list passed to the
 * constructor, so the caller sees edits without any extra call. A type of "1" shows the payment
 * amount, and any other value shows the store total.
 */
package com.belvoro.hardwaremall.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.ConfirmOrderBean;
import com.belvoro.hardwaremall.utils.CustomLinearLayoutManager;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;
import com.belvoro.hardwaremall.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<ConfirmOrderAdapter.ConfirmOrderViewHolder> {

    Context context;
    OnItemClickListener2 onItemClickListener2;
    /**
     * Holds only the goods adapter created by the most recent bind. Each bind replaces it.
     */
    ConfirmOrderGoodsAdapter adapter;
    /**
     * The constructor stores the caller's list reference, so the row count and message edits share
     * state with the caller.
     */
    List<ConfirmOrderBean.DataBeanX.DataBean.StoretListBean> list = new ArrayList<>();
    /**
     * Passed on to every goods adapter, so both levels switch between the payment layout and the
     * total layout together.
     */
    String type = "2";

    public ConfirmOrderAdapter(Context context, List<ConfirmOrderBean.DataBeanX.DataBean.StoretListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public ConfirmOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConfirmOrderViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_confirm_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final ConfirmOrderViewHolder holder, final int position) {
        // 第一个店铺隐藏顶部视图 其他显示
        if (position == 0) {
            // Only the first store row hides its top spacer view. Because rows are recycled, both
            // branches must set visibility explicitly.
            holder.itemConfirmOrderShopView.setVisibility(View.GONE);
        } else {
            holder.itemConfirmOrderShopView.setVisibility(View.VISIBLE);
        }
        // Only "1" takes this branch. For example, a type of "2", "0" or null hides the payment
        // row and shows the total row instead.
        if ("1".equals(type)) {
            holder.itemConfirmOrderShopAllPriceLv.setVisibility(View.GONE);
            holder.itemConfirmOrderPaymantPrice.setText("¥ " + UtilBox.formatMoney(list.get(position).getPaymentMoney()));
            holder.itemConfirmOrderPaymantPriceLv.setVisibility(View.VISIBLE);
        } else {
            holder.itemConfirmOrderPaymantPriceLv.setVisibility(View.GONE);
            holder.itemConfirmOrderShopAllPriceLv.setVisibility(View.VISIBLE);
        }
        // The stored image value is appended to the MyUrl.imageUrl prefix before it is loaded.
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getStoreImage(), holder.itemConfirmOrderShopImg);
        holder.itemConfirmOrderShopName.setText(list.get(position).getStoreName());
        holder.itemConfirmOrderPrice.setText("¥ " + UtilBox.formatMoney(list.get(position).getOrderPrice()));
        holder.itemConfirmOrderShopFreight.setText("¥ " + UtilBox.formatMoney(list.get(position).getFreight()));
        holder.itemConfirmOrderShopAllPrice.setText("¥ " + UtilBox.formatMoney(list.get(position).getStoreTotalPrice()));
        // 商品
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(context);
        manager.setScrollEnabled(false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new nested adapter is built on every bind, so a recycled holder always shows the goods
        // of its current store.
        adapter = new ConfirmOrderGoodsAdapter(context, list.get(position).getGoodsList(), type);
        holder.itemConfirmOrderShopRv.setLayoutManager(manager);
        holder.itemConfirmOrderShopRv.setAdapter(adapter);
        // 备注
        holder.itemConfirmOrderShopMassage.removeTextChangedListener(holder.messageWatcher);
        holder.itemConfirmOrderShopMassage.setText(list.get(position).getMessage());
        // The new watcher is kept on the holder so that the next bind of this holder can remove
        // it.
        holder.itemConfirmOrderShopMassage.addTextChangedListener(holder.messageWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box is stored as "" rather than a copy of the empty text, so the bean's
                // message is never left with a stale value.
                if (!TextUtils.isEmpty(editable)) {
                    list.get(position).setMessage(holder.itemConfirmOrderShopMassage.getText().toString());
                } else {
                    list.get(position).setMessage("");
                }
            }
        });
        // 商品的点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position2) {
                // The store index captured at bind time is combined with the goods index. For
                // example, the third goods item of the second store arrives as (v, 1, 2). The
                // outer listener must be set before any goods item is clicked.
                onItemClickListener2.onItemClick(v, position, position2);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per store bean.
        return list.size();
    }

    /**
     * Receives goods clicks together with the index of their store.
     */
    public void setOnItemClickListener2(
            OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }

    /**
     * Views of one store row, filled by ConfirmOrderAdapter$ConfirmOrderViewHolder_ViewBinding
     * through ButterKnife.bind.
     */
    public class ConfirmOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_confirm_order_shop_view)
        View itemConfirmOrderShopView;
        @BindView(R.id.item_confirm_order_shop_img)
        ImageView itemConfirmOrderShopImg;
        @BindView(R.id.item_confirm_order_shop_name)
        TextView itemConfirmOrderShopName;
        @BindView(R.id.item_confirm_order_shop_rv)
        RecyclerView itemConfirmOrderShopRv;
        @BindView(R.id.item_confirm_order_price)
        TextView itemConfirmOrderPrice;
        @BindView(R.id.item_confirm_order_shop_freight)
        TextView itemConfirmOrderShopFreight;
        @BindView(R.id.item_confirm_order_shop_massage)
        EditText itemConfirmOrderShopMassage;
        @BindView(R.id.item_confirm_order_shop_all_price)
        TextView itemConfirmOrderShopAllPrice;
        @BindView(R.id.item_confirm_order_paymant_price)
        TextView itemConfirmOrderPaymantPrice;
        @BindView(R.id.item_confirm_order_paymant_price_lv)
        LinearLayout itemConfirmOrderPaymantPriceLv;
        @BindView(R.id.item_confirm_order_shop_all_price_lv)
        LinearLayout itemConfirmOrderShopAllPriceLv;
        /**
         * The watcher currently attached to the message box. It is not a bound view and stays null
         * until the first bind.
         */
        TextWatcher messageWatcher;

        public ConfirmOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
