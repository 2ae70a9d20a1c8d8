/*
 * Shows deposit-first orders in a RecyclerView, one row per entry of the list passed to the
 * constructor. onBindViewHolder uses the order status to pick the status label, the buttons shown
 * and the price text, and it fills goods details from the first goods entry only. Every click on a
 * row goes to one OnItemClickListener2 set through setOnItemClickListener2, which must be set
 * before the user can tap. The list is held by reference, so changes to it appear only after the
 * caller notifies the adapter.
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
import com.belvoro.hardwaremall.bean.AdvanceOrderBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;
import com.belvoro.hardwaremall.utils.UtilBox;

import java.util.List;

public class AdvanceChargeOrderAdapter extends RecyclerView.Adapter<AdvanceChargeOrderAdapter.ViewHolder> {
    /**
     * Shared with the caller and not copied. getItemCount and every bind read it directly.
     */
    private List<AdvanceOrderBean.DataBean.OrderListBean> list;
    private Context context;
    private OnItemClickListener2 listener;
    private final String type;

    public AdvanceChargeOrderAdapter(Context context, List<AdvanceOrderBean.DataBean.OrderListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // parent is still passed so the layout params from the XML apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_advance_charge_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Visibility is set on every bind, in both branches below as well, because a recycled
        // holder keeps whatever a previous row left visible.
        holder.advanceGoodsNameView2.setVisibility(View.GONE);
        holder.advanceGoodsNameView1.setVisibility(View.VISIBLE);
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getShopImagerl(), holder.advanceImg);
        // Status "1" shows the awaiting-deposit label with the cancel and pay-deposit buttons. Any
        // other status, including null, shows the awaiting-balance label with only the pay-balance
        // button.
        if ("1".equals(list.get(position).getOrderStatus())) {
            holder.advanceStatus.setText("待付定金");
            holder.advanceCancel.setVisibility(View.VISIBLE);
            holder.advancePayDeposit.setVisibility(View.VISIBLE);
            holder.advancePayRetainage.setVisibility(View.GONE);
        } else {
            holder.advanceStatus.setText("待付尾款");
            holder.advanceCancel.setVisibility(View.GONE);
            holder.advancePayDeposit.setVisibility(View.GONE);
            holder.advancePayRetainage.setVisibility(View.VISIBLE);
        }
        holder.advanceName.setText(list.get(position).getShopName());

        // Only the first goods entry is displayed, and the quantity in both the "X n" badge and
        // the total line comes from that entry alone. An order with goods quantities 2 and 3 reads
        // "X 2" and "共2件商品". With an empty goods list these views keep what they last showed.
        if (list.get(position).getGoodsList().size() > 0) {
            GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getGoodsList().get(0).getPicUrl(), holder.advanceGoodsImg);
            holder.advanceGoodsName.setText(list.get(position).getGoodsList().get(0).getGoodsName());
            holder.advanceGoodsPrice.setText("¥ " + UtilBox.formatMoney(list.get(position).getGoodsList().get(0).getGoodsPrice()));
            holder.advanceGoodsDeposit.setText("¥ " + UtilBox.formatMoney(list.get(position).getGoodsList().get(0).getGoodsPreMoney()));
            holder.advanceGoodsTitle.setText(list.get(position).getGoodsList().get(0).getGoodsRule());
            holder.advanceGoodsNumber.setText("X " + list.get(position).getGoodsList().get(0).getGoodsNums());
            holder.advanceNumber.setText("共" + list.get(position).getGoodsList().get(0).getGoodsNums() + "件商品   合计:");
        }
        // Status "1" appends the shipping fee in parentheses after the total. Other statuses show
        // the total alone.
        if ("1".equals(list.get(position).getOrderStatus())) {
            holder.advancePrice.setText("¥ " + UtilBox.formatMoney(list.get(position).getTotalParce()) + "(含运费¥" + UtilBox.formatMoney(list.get(position).getExpressMoney()) + ")");
        } else {
            holder.advancePrice.setText("¥ " + UtilBox.formatMoney(list.get(position).getTotalParce()));
        }

        // All four listeners pass the same position and an extra argument of 0, so the receiver
        // must tell row tap, cancel, pay deposit and pay balance apart by the clicked view's id.
        // The position is the value captured at this bind.
        holder.advanceLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position, 0);
            }
        });
        holder.advanceCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position, 0);
            }
        });
        holder.advancePayDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position, 0);
            }
        });
        holder.advancePayRetainage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.advance_img)
        ImageView advanceImg;
        @BindView(R.id.advance_name)
        TextView advanceName;
        @BindView(R.id.advance_status)
        TextView advanceStatus;
        @BindView(R.id.advance_goods_img)
        ImageView advanceGoodsImg;
        @BindView(R.id.advance_goods_name)
        TextView advanceGoodsName;
        @BindView(R.id.advance_goods_price)
        TextView advanceGoodsPrice;
        @BindView(R.id.advance_goods_deposit)
        TextView advanceGoodsDeposit;
        @BindView(R.id.advance_goods_title)
        TextView advanceGoodsTitle;
        @BindView(R.id.advance_goods_number)
        TextView advanceGoodsNumber;
        @BindView(R.id.advance_number)
        TextView advanceNumber;
        @BindView(R.id.advance_price)
        TextView advancePrice;
        @BindView(R.id.advance_cancel)
        TextView advanceCancel;
        @BindView(R.id.advance_pay_deposit)
        TextView advancePayDeposit;
        @BindView(R.id.advance_pay_retainage)
        TextView advancePayRetainage;
        @BindView(R.id.advance_lv)
        LinearLayout advanceLv;
        @BindView(R.id.advance_goods_name_view1)
        View advanceGoodsNameView1;
        @BindView(R.id.advance_goods_name_view2)
        View advanceGoodsNameView2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be called before a row can be clicked, since every click handler dereferences this
     * listener.
     */
    public void setOnItemClickListener2(OnItemClickListener2 listener) {
        this.listener = listener;
    }
}
