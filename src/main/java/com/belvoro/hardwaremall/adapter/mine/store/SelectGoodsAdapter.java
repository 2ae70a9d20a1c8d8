/*
 * Shows goods for selection, one row per GoodsManagerBean goods entry, with image, title, price,
 * sales, stock and category. A FrameLayout is shown only for checked items. Taps on a row's
 * LinearLayout go to the OnItemClickListener with the row position. The adapter never changes the
 * check flags itself, so a new selection shows only after the beans are updated and the row is
 * rebound.
 */
package com.belvoro.hardwaremall.adapter.mine.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class SelectGoodsAdapter extends RecyclerView.Adapter<SelectGoodsAdapter.ViewHolder> {

    private Context context;
    private List<GoodsManagerBean.DataBean.GoodsListBean> list;
    /**
     * Set only through setOnItemClickListener. Row clicks call it directly, so it must be set
     * before the list can be tapped.
     */
    private OnItemClickListener listener;

    public SelectGoodsAdapter(Context context,List<GoodsManagerBean.DataBean.GoodsListBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_goods,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both branches set the visibility, so a recycled holder does not keep the overlay of a
        // previously checked row.
        if (list.get(position).isCheck()){
            holder.mSelectBgFl.setVisibility(View.VISIBLE);
        }else {
            holder.mSelectBgFl.setVisibility(View.GONE);
        }
        holder.mGoodsNameTv.setText(list.get(position).getTitle());
        // The bean's image path is appended to MyUrl.imageUrl, and the combined string is passed
        // to GlideUtil.ShowImage for this row's icon.
        GlideUtil.ShowImage(context,MyUrl.imageUrl+list.get(position).getImageUrl(),holder.mItemGoodsManageIcon);
        // Values are concatenated as they come from the bean, with no rounding or number
        // formatting. A price of 12.5 shows as ¥ 12.5.
        holder.mGoodsPriceTv.setText("¥ "+list.get(position).getPrice());
        holder.mGoodsSaleNumTv.setText("销量: "+list.get(position).getSaleNumber());
        holder.mGoodsCountTv.setText("库存: "+list.get(position).getStockNumber());
        holder.mGoodsTypeTv.setText("分类: "+list.get(position).getCategoryType());

        holder.mBuyRecommendGoodsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound, not the holder's current
                // position.
                listener.onItemClick(v,position);
            }
        });
    }

    public void  setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
    @Override
    public int getItemCount() {
        return list.size();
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
        @BindView(R.id.buyRecommendGoodsLl)
        LinearLayout mBuyRecommendGoodsLl;
        @BindView(R.id.selectBgFl)
        FrameLayout mSelectBgFl;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
