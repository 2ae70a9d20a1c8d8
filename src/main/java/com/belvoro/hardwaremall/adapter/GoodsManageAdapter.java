/*
 * Shows a seller's goods in a RecyclerView, one item_goods_manage row per GoodsListBean, and
 * routes taps on the row or its action buttons to a single OnItemClickListener. onCreateViewHolder
 * inflates a row, and the ViewHolder binds its views through ButterKnife. onBindViewHolder fills
 * in the text and image and uses the item's type to choose which buttons show. The adapter keeps
 * the caller's list object, so the caller changes that list and notifies the adapter to refresh.
 * setOnItemClickListener has to be called before the first tap, since the handlers call the
 * listener without a check.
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
import com.belvoro.hardwaremall.bean.GoodsManagerBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;

import java.util.List;

public class GoodsManageAdapter extends RecyclerView.Adapter<GoodsManageAdapter.ViewHolder> {
    private Context context;
    private List<GoodsManagerBean.DataBean.GoodsListBean> list;
    private OnItemClickListener listener;

    public GoodsManageAdapter(Context context, List<GoodsManagerBean.DataBean.GoodsListBean> list) {
        this.context = context;
        // Stored as given, not copied. It must not be null, because getItemCount reads its size.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false gives the row the RecyclerView's layout params
        // while leaving the attaching to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mGoodsNameTv.setText(list.get(position).getTitle());
        // 1是上架，其他是下架
        if ("1".equals(list.get(position).getType())) {
            holder.mItemGoodsManageDownLl.setVisibility(View.VISIBLE);
            holder.mItemGoodsManageUpLl.setVisibility(View.GONE);
            holder.mItemGoodsManageDeleteLl.setVisibility(View.GONE);
        } else {
            holder.mItemGoodsManageDownLl.setVisibility(View.GONE);
            holder.mItemGoodsManageUpLl.setVisibility(View.VISIBLE);
            holder.mItemGoodsManageDeleteLl.setVisibility(View.VISIBLE);
        }
        // The item's image path is appended to the base address held in MyUrl.imageUrl.
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getImageUrl(), holder.mItemGoodsManageIcon);
        // Built by string concatenation, so a price of 12.5 shows as "¥ 12.5" and a null value as
        // "¥ null". The sales, stock and category labels below work the same way.
        holder.mGoodsPriceTv.setText("¥ " + list.get(position).getPrice());
        holder.mGoodsSaleNumTv.setText("销量: " + list.get(position).getSaleNumber());
        holder.mGoodsCountTv.setText("库存: " + list.get(position).getStockNumber());
        holder.mGoodsTypeTv.setText("分类: " + list.get(position).getCategoryType());

        // All four handlers pass the same position along with the tapped view, so the listener
        // tells a row tap from up, down or delete by the view's id. The position is the one
        // captured at bind time and stays until the row is rebound.
        holder.item_goods_manage_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        holder.mItemGoodsManageUpLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        holder.mItemGoodsManageDownLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        holder.mItemGoodsManageDeleteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        @BindView(R.id.item_goods_manage_icon)
        ImageView mItemGoodsManageIcon;
        @BindView(R.id.goodsNameTv)
        TextView mGoodsNameTv;
        @BindView(R.id.goodsPriceTv)
        TextView mGoodsPriceTv;
        @BindView(R.id.goodsSaleNumTv)
        TextView mGoodsSaleNumTv;
        @BindView(R.id.goodsCountTv)
        TextView mGoodsCountTv;
        @BindView(R.id.goodsTypeTv)
        TextView mGoodsTypeTv;
        @BindView(R.id.item_goods_manage_up_ll)
        LinearLayout mItemGoodsManageUpLl;
        @BindView(R.id.item_goods_manage_down_ll)
        LinearLayout mItemGoodsManageDownLl;
        @BindView(R.id.item_goods_manage_delete_ll)
        LinearLayout mItemGoodsManageDeleteLl;
        @BindView(R.id.item_goods_manage_ll)
        LinearLayout item_goods_manage_ll;
        /**
         * ButterKnife.bind finds the matching binding class by name and fills the fields above.
         * The fields are not private so that it can assign them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
