/*
 * Shows one row per order, with the shop image and name, the freight, the total price, the item
 * count, a nested list of the order's goods, and a status label whose action buttons are shown or
 * hidden by status code. Clicks on the row area, on the pay and delete buttons, and on any goods
 * entry in the nested list all go to the single OnItemClickListener2 set through
 * setOnItemClickListener2. Each click passes the order position and a goods index, which is 0 for
 * any click that is not on a goods entry. That listener must be set before the user can click,
 * because the handlers call it without a null check.
 */
package com.belvoro.hardwaremall.adapter;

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
import com.belvoro.hardwaremall.bean.MyOrderBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;

import java.util.List;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.ViewHolder> {
    private final String type;
    private Context context;
    /**
     * Orders backing the rows; the constructor keeps the caller's list itself, so changes the
     * caller makes to it appear after a notify call.
     */
    private List<MyOrderBean.DataBean.OrderListBean> list;
    /**
     * Null until setOnItemClickListener2 runs.
     */
    private OnItemClickListener2 listener;

    public MyOrderListAdapter(Context context, List<MyOrderBean.DataBean.OrderListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself; the
        // views are bound in the ViewHolder constructor.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The image URL is the shared image base URL followed by the shop image path from the
        // order.
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getShopImagerl(), holder.mItemOrderIcon);
        // A freight of 8 gives the text (含运费¥8).
        holder.mItemOrderGoodsFreight.setText("(含运费¥" + list.get(position).getPriceExpress() + ")");
        holder.mItemOrderGoodsPrice.setText("¥ " + list.get(position).getTotalParce());
        // An order with 3 items gives the text 共3件商品   合计:.
        holder.mItemOrderGoodsCount.setText("共" + list.get(position).getCount() + "件商品   合计:");
        holder.mItemOrderShopName.setText(list.get(position).getShopName());
        // A new goods adapter is built on every bind, so a recycled row shows the goods of its
        // current order and not those of its previous one.
        MyOrderGoodsListAdapter adapter = new MyOrderGoodsListAdapter(context, list.get(position).getGoodsList());

        holder.mItemOrderGoodsRv.setAdapter(adapter);
        holder.mItemOrderLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row-area click: the goods index is 0, so only the clicked view v separates this
                // click from a pay or delete click, which also pass 0. The position is fixed when
                // the row is bound.
                listener.onItemClick(v, position, 0);

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position2) {
                    // Goods click: forwards the order position with the nested index, so goods 2
                    // of order 5 arrives as (v, 5, 2).
                    listener.onItemClick(v, position, position2);
                }
        });

        holder.mItemOrderPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position, 0);
            }
        });
        holder.mItemOrderDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position, 0);
            }
        });
        // Statuses are compared with the literal first, so a null status matches no branch, and
        // the row keeps the label and button visibility from its previous bind.
        String status = list.get(position).getOrderStatus();
        // Status 1: every action button is hidden.
        if ("1".equals(status)){
            holder.mItemOrderStatus.setText("待付款");
            holder.mItemOrderEvaluate.setVisibility(View.GONE);
            holder.mItemOrderConfirm.setVisibility(View.GONE);
            holder.mItemOrderCancel.setVisibility(View.GONE);
            holder.mItemOrderPay.setVisibility(View.GONE);
            holder.mItemOrderDelete.setVisibility(View.GONE);
        }else if ("2".equals(status)){
            holder.mItemOrderStatus.setText("待发货");
            holder.mItemOrderPay.setText("确认发货");
            holder.mItemOrderEvaluate.setVisibility(View.GONE);
            holder.mItemOrderConfirm.setVisibility(View.GONE);
            holder.mItemOrderCancel.setVisibility(View.GONE);
            holder.mItemOrderDelete.setVisibility(View.GONE);
            holder.mItemOrderPay.setVisibility(View.VISIBLE);
        }else if ("3".equals(status)){
            holder.mItemOrderStatus.setText("待收货");
            holder.mItemOrderEvaluate.setVisibility(View.GONE);
            holder.mItemOrderConfirm.setVisibility(View.GONE);
            holder.mItemOrderCancel.setVisibility(View.GONE);
            holder.mItemOrderDelete.setVisibility(View.GONE);
            holder.mItemOrderPay.setVisibility(View.GONE);
        }else if ("4".equals(status)){
            holder.mItemOrderStatus.setText("待评价");
            holder.mItemOrderEvaluate.setVisibility(View.GONE);
            holder.mItemOrderConfirm.setVisibility(View.GONE);
            holder.mItemOrderCancel.setVisibility(View.GONE);
            holder.mItemOrderDelete.setVisibility(View.GONE);
            holder.mItemOrderPay.setVisibility(View.GONE);
        }else if ("5".equals(status)){
            holder.mItemOrderStatus.setText("已完成");
            holder.mItemOrderPay.setText("删除");
            holder.mItemOrderEvaluate.setVisibility(View.GONE);
            holder.mItemOrderConfirm.setVisibility(View.GONE);
            holder.mItemOrderCancel.setVisibility(View.GONE);
            holder.mItemOrderDelete.setVisibility(View.VISIBLE);
            holder.mItemOrderPay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner holder whose view fields are filled by ButterKnife.bind through the binding class for
     * this holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_icon)
        ImageView mItemOrderIcon;
        @BindView(R.id.item_order_shop_name)
        TextView mItemOrderShopName;
        @BindView(R.id.item_order_status)
        TextView mItemOrderStatus;
        @BindView(R.id.item_order_goods_rv)
        RecyclerView mItemOrderGoodsRv;
        @BindView(R.id.item_order_goods_count)
        TextView mItemOrderGoodsCount;
        @BindView(R.id.item_order_goods_price)
        TextView mItemOrderGoodsPrice;
        @BindView(R.id.item_order_goods_freight)
        TextView mItemOrderGoodsFreight;
        @BindView(R.id.store_item_order_ll)
        LinearLayout mItemOrderLl;
        @BindView(R.id.item_order_cancel)
        TextView mItemOrderCancel;
        @BindView(R.id.item_order_pay)
        TextView mItemOrderPay;
        @BindView(R.id.item_order_confirm)
        TextView mItemOrderConfirm;
        @BindView(R.id.item_order_evaluate)
        TextView mItemOrderEvaluate;
        @BindView(R.id.item_order_delete)
        TextView mItemOrderDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener. Rows that are already bound use the new one too, because the
     * click handlers read the field when clicked.
     */
    public void setOnItemClickListener2(OnItemClickListener2 listener) {
        this.listener = listener;
    }
}
