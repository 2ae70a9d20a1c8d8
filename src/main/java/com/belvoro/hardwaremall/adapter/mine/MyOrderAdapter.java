/*
 * Shows the user's orders, one row per order: shop logo and name, item count, total, freight, a
 * nested list of goods and a status label. The order status string picks the label and which of
 * the cancel, pay, confirm, review and delete buttons are shown. Every tap in a row, whether on
 * the row itself, a button or a goods item, goes to the single OnItemClickListener2 as (view,
 * order position, goods position). The goods position is 0 except for goods taps, and the listener
 * must be set through setOnItemClickListener2 before any tap.
 */
package com.belvoro.hardwaremall.adapter.mine;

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
import com.belvoro.hardwaremall.adapter.MyOrderGoodsListAdapter;
import com.belvoro.hardwaremall.bean.MyOrderBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {
    private Context context;
    private List<MyOrderBean.DataBean.OrderListBean> list;
    private OnItemClickListener2 listener;
    private final String type;

    public MyOrderAdapter(Context context, List<MyOrderBean.DataBean.OrderListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public MyOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyOrderAdapter.ViewHolder holder, final int position) {
        // The shop image path is appended to the common image URL prefix and shown with rounded
        // corners.
        GlideUtil.ShowRoundCornerImg(context, MyUrl.imageUrl + list.get(position).getShopImagerl(), holder.mItemOrderIcon, 10);

        // Freight reads e.g. "(含运费¥8)" for an express price of 8. The count line reads e.g. "共3件商品
        // 合计:" for 3 goods, and the total follows after a yen sign.
        holder.mItemOrderGoodsFreight.setText("(含运费¥" + list.get(position).getPriceExpress() + ")");
        holder.mItemOrderGoodsPrice.setText("¥ " + list.get(position).getTotalParce());
        holder.mItemOrderGoodsCount.setText("共" + list.get(position).getCount() + "件商品   合计:");
        holder.mItemOrderShopName.setText(list.get(position).getShopName());

        // Status values "1" to "5" mean pending payment, awaiting shipment, awaiting receipt,
        // awaiting review and completed. Each branch sets all five buttons because holders are
        // reused. Any other value, including null, changes neither the label nor the buttons, so
        // the row keeps whatever a previously bound order left.
        String status = list.get(position).getOrderStatus();
        if ("1".equals(status)) {
            holder.mItemOrderStatus.setText("待付款");
            holder.itemOrderCancel.setVisibility(View.VISIBLE);
            holder.itemOrderPay.setVisibility(View.VISIBLE);
            holder.itemOrderConfirm.setVisibility(View.GONE);
            holder.itemOrderEvaluate.setVisibility(View.GONE);
            holder.itemOrderDelete.setVisibility(View.GONE);

        } else if ("2".equals(status)) {
            // Awaiting shipment offers no action, so every button is hidden.
            holder.mItemOrderStatus.setText("待发货");
            holder.itemOrderCancel.setVisibility(View.GONE);
            holder.itemOrderPay.setVisibility(View.GONE);
            holder.itemOrderConfirm.setVisibility(View.GONE);
            holder.itemOrderEvaluate.setVisibility(View.GONE);
            holder.itemOrderDelete.setVisibility(View.GONE);

        } else if ("3".equals(status)) {
            holder.mItemOrderStatus.setText("待收货");
            holder.itemOrderCancel.setVisibility(View.GONE);
            holder.itemOrderPay.setVisibility(View.GONE);
            holder.itemOrderConfirm.setVisibility(View.VISIBLE);
            holder.itemOrderEvaluate.setVisibility(View.GONE);
            holder.itemOrderDelete.setVisibility(View.GONE);

        } else if ("4".equals(status)) {
            holder.mItemOrderStatus.setText("待评价");
            holder.itemOrderCancel.setVisibility(View.GONE);
            holder.itemOrderPay.setVisibility(View.GONE);
            holder.itemOrderConfirm.setVisibility(View.GONE);
            holder.itemOrderEvaluate.setVisibility(View.VISIBLE);
            holder.itemOrderDelete.setVisibility(View.GONE);

        } else if ("5".equals(status)) {
            holder.mItemOrderStatus.setText("已完成");
            holder.itemOrderCancel.setVisibility(View.GONE);
            holder.itemOrderPay.setVisibility(View.GONE);
            holder.itemOrderConfirm.setVisibility(View.GONE);
            holder.itemOrderEvaluate.setVisibility(View.GONE);
            holder.itemOrderDelete.setVisibility(View.VISIBLE);

        }
        // Tapping the row area reports goods position 0, the same as the buttons below, so the
        // listener tells them apart by the view's id.
        holder.mItemOrderLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position, 0);
            }
        });

        // A new goods adapter is made on each bind so the nested list shows only this order's
        // goods; goods taps pass their own position as the third argument.
        final MyOrderGoodsListAdapter adapter = new MyOrderGoodsListAdapter(context, list.get(position).getGoodsList());
        holder.mItemOrderGoodsRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int po) {
                listener.onItemClick(v, position, po);
            }
        });
        // Each button reports only its view and the order position. A button set to GONE cannot be
        // tapped, so the visibility set above limits which actions reach the listener.
        holder.itemOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position, 0);

            }
        });
        holder.itemOrderPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position, 0);

            }
        });
        holder.itemOrderConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position, 0);

            }
        });
        holder.itemOrderEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position, 0);

            }
        });
        holder.itemOrderDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position, 0);

            }
        });

    }

    @Override
    public int getItemCount() {
        // The list given to the constructor is used as is, not copied, so changes to it show once
        // the adapter is notified.
        return list.size();
    }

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
        TextView itemOrderCancel;
        @BindView(R.id.item_order_pay)
        TextView itemOrderPay;
        @BindView(R.id.item_order_confirm)
        TextView itemOrderConfirm;
        @BindView(R.id.item_order_evaluate)
        TextView itemOrderEvaluate;
        @BindView(R.id.item_order_delete)
        TextView itemOrderDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; one listener is shared by all rows.
     */
    public void setOnItemClickListener2(OnItemClickListener2 listener) {
        this.listener = listener;
    }
}
