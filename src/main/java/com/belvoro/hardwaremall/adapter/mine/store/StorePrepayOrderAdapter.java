/*
 * Shows a list of prepay orders in a RecyclerView, one row per order. Each row is inflated from
 * adapter_advance_charge_order, and ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills those views from the order at that position, using only the first
 * entry of the order's goods list. A tap on a row's advanceLv layout goes to the listener set with
 * setOnItemClickListener2, which must be set before any row is tapped because the click handler
 * calls it directly.
 */
package com.belvoro.hardwaremall.adapter.mine.store;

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

public class StorePrepayOrderAdapter extends RecyclerView.Adapter<StorePrepayOrderAdapter.ViewHolder> {
    private Context context;
    /**
     * The backing list is held by reference, not copied; getItemCount and binding read it
     * directly.
     */
    private List<AdvanceOrderBean.DataBean.OrderListBean> list;
    private OnItemClickListener2 listener;

    public StorePrepayOrderAdapter(Context context, List<AdvanceOrderBean.DataBean.OrderListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public StorePrepayOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself, while the parent still
        // supplies the layout params.
        return new StorePrepayOrderAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_advance_charge_order, parent, false));
    }

    @Override
    public void onBindViewHolder(StorePrepayOrderAdapter.ViewHolder holder, final int position) {
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getShopImagerl(), holder.advanceImg);
        // Status "1" shows the awaiting-deposit text; any other value, including null, shows the
        // awaiting-balance text.
        if("1".equals(list.get(position).getOrderStatus())) {
            holder.advanceStatus.setText("待付定金");
        } else {
            holder.advanceStatus.setText("待付尾款");
        }
        // All three action views are hidden on every bind, so none of them appears in this list.
        holder.advanceCancel.setVisibility(View.GONE);
        holder.advancePayDeposit.setVisibility(View.GONE);
        holder.advancePayRetainage.setVisibility(View.GONE);
        holder.advanceName.setText(list.get(position).getShopName());
        // When the goods list is empty, this call leaves the goods views untouched. Otherwise only
        // item 0 is shown, and the item-count text uses that item's quantity rather than a sum
        // over the list.
        if (list.get(position).getGoodsList().size() > 0) {
            GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getGoodsList().get(0).getPicUrl(), holder.advanceGoodsImg);
            holder.advanceGoodsName.setText(list.get(position).getGoodsList().get(0).getGoodsName());
            // Price and deposit go through UtilBox.formatMoney and get a "¥ " prefix.
            holder.advanceGoodsPrice.setText("¥ " + UtilBox.formatMoney(list.get(position).getGoodsList().get(0).getGoodsPrice()));
            holder.advanceGoodsDeposit.setText("¥ " + UtilBox.formatMoney(list.get(position).getGoodsList().get(0).getGoodsPreMoney()));
            holder.advanceGoodsTitle.setText(list.get(position).getGoodsList().get(0).getGoodsRule());
            holder.advanceGoodsNumber.setText("X " + list.get(position).getGoodsList().get(0).getGoodsNums());
            holder.advanceNumber.setText("共" + list.get(position).getGoodsList().get(0).getGoodsNums() + "件商品   合计:");
        }
        // The total comes from the order itself, not from the goods entries.
        holder.advancePrice.setText("¥ " + UtilBox.formatMoney(list.get(position).getTotalParce()));
        // A new listener is attached on each bind; it reports the position captured at bind time,
        // with 0 as the third argument.
        holder.advanceLv.setOnClickListener(new View.OnClickListener() {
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

    public void setOnItemClickListener2(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * ViewHolder is a non-static inner class, so each holder keeps a reference to its adapter.
     * ButterKnife.bind in its constructor fills the fields through
     * StorePrepayOrderAdapter$ViewHolder_ViewBinding.
     */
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
