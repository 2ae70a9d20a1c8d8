/*
 * Shows the goods inside one order of the order list, one item_order_goods row per GoodsListBean
 * nested in MyOrderBean's order entries. It uses the same row layout and view ids as the order
 * details adapter. onBindViewHolder copies the picture, count, price, rule and name into the row
 * and forwards row taps to the listener from setOnItemClickListener, which must be set before any
 * tap.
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

import java.util.List;

public class MyOrderGoodsListAdapter extends RecyclerView.Adapter<MyOrderGoodsListAdapter.ViewHolder> {
    private Context context;
    private List<MyOrderBean.DataBean.OrderListBean.GoodsListBean> list;
    private OnItemClickListener listener;

    public MyOrderGoodsListAdapter(Context context, List<MyOrderBean.DataBean.OrderListBean.GoodsListBean> list) {
        this.context = context;
        // The caller's list itself is held, not a copy, and must be non-null because getItemCount
        // calls size on it.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Attach is set to false because the RecyclerView adds the row; parent only supplies the
        // layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The image address joins MyUrl.imageUrl with the item's picUrl path.
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getPicUrl(), holder.mItemOrderGoodsIcon);
        holder.mItemOrderGoodsNum.setText(list.get(position).getGoodsNums());
        // Only the price carries a prefix; for example, 8 becomes "¥ 8".
        holder.mItemOrderGoodsPrice.setText("¥ " + list.get(position).getGoodsPrice());
        holder.mItemOrderGoodsType.setText(list.get(position).getGoodsRule());
        holder.mItemOrderGoodsName.setText(list.get(position).getGoodsName());
        holder.item_order_goods_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the view and the position captured when the row was bound. That position
                // stays until the row is bound again.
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
         * ButterKnife.bind assigns the package-private fields above from itemView.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
