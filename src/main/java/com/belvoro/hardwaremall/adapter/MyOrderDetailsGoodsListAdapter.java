/*
 * Lists the goods of one order on the order details screen, one item_order_goods row per
 * GoodsListBean from MyOrderDetailsBean. onCreateViewHolder inflates the row, and the ViewHolder
 * binds its views with ButterKnife. onBindViewHolder then copies the image, count, price, rule and
 * title into the row. Taps on a row go to the listener from setOnItemClickListener, which must be
 * set before the first tap.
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
import com.belvoro.hardwaremall.bean.MyOrderDetailsBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;

import java.util.List;

public class MyOrderDetailsGoodsListAdapter extends RecyclerView.Adapter<MyOrderDetailsGoodsListAdapter.ViewHolder> {
    private Context context;
    private List<MyOrderDetailsBean.DataBean.GoodsListBean> list;
    private OnItemClickListener listener;

    public MyOrderDetailsGoodsListAdapter(Context context, List<MyOrderDetailsBean.DataBean.GoodsListBean> list) {
        this.context = context;
        // Kept by reference, so the caller updates this list and then notifies the adapter. It
        // must not be null, since getItemCount reads its size.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent but not attached, so the RecyclerView adds the row itself using the
        // parent's layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The image address is MyUrl.imageUrl followed by the item's goods_pic path.
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getGoods_pic(), holder.mItemOrderGoodsIcon);
        holder.mItemOrderGoodsNum.setText(list.get(position).getGoodsNum());
        // Only the price gets a prefix, so a price of 30 shows as "¥ 30". The count, rule and
        // title are set as returned.
        holder.mItemOrderGoodsPrice.setText("¥ " + list.get(position).getGoodsPrice());
        holder.mItemOrderGoodsType.setText(list.get(position).getGoodsRule());
        holder.mItemOrderGoodsName.setText(list.get(position).getGoodsTitle());
        holder.item_order_goods_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tapped view and the position captured at bind time. That position
                // stays until the row is rebound.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_goods_icon)
        ImageView mItemOrderGoodsIcon;
        @BindView(R.id.item_order_goods_name)
        TextView mItemOrderGoodsName;
        @BindView(R.id.item_order_goods_price)
        TextView mItemOrderGoodsPrice;
        @BindView(R.id.item_order_goods_type)
        TextView mItemOrderGoodsType;
        @BindView(R.id.item_order_goods_num)
        TextView mItemOrderGoodsNum;
        @BindView(R.id.item_order_goods_LL)
        LinearLayout item_order_goods_LL;
        /**
         * ButterKnife.bind fills the package-private fields above from itemView.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
