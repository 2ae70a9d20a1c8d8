/*
 * Drives the left-hand category list: setList copies the caller's titles into an internal list,
 * setIndex marks one row as current, and onBindViewHolder styles each row from that index and
 * reports name taps to the registered listener. Both setters call notifyDataSetChanged, so every
 * visible row is rebound.
 */
package com.belvoro.hardwaremall.adapter.classes;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.utils.OnItemClickListener;

import java.util.ArrayList;

/**
 * 分类左侧
 *
 */

public class ClassifivationLeftAdapter extends RecyclerView.Adapter<ClassifivationLeftAdapter.ViewHolder> {
    /**
     * Position of the highlighted row; it starts at 0, so the first title is highlighted until
     * setIndex changes it, and a value outside the list highlights no row.
     */
    int index = 0;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    private ArrayList<String> mList = new ArrayList<>();

    public ClassifivationLeftAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public void setList(ArrayList<String> mDataList) {//更新当前适配器中的标题列表
        // Clearing and then adding copies the elements, so later changes to the caller's list do
        // not reach this adapter until setList is called again.
        mList.clear();
        mList.addAll(mDataList);
        notifyDataSetChanged();
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_class_left, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(mList.get(position));
        // Example: after setIndex(2), row 2 gets themeColor text, a visible left_view marker and
        // the mainBackground colour, while all other rows get textColor33, a hidden marker and
        // white; both branches set all three so a recycled row drops its old styling.
        if (index == position) {
            holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.themeColor));
            holder.left.setVisibility(View.VISIBLE);
            holder.linear_left.setBackgroundResource(R.color.mainBackground);
        } else {
            holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.textColor33));
            holder.left.setVisibility(View.GONE);
            holder.linear_left.setBackgroundResource(R.color.white);
        }

        // Only the name TextView is clickable, and it reports the position captured at bind time;
        // with no listener set the tap does nothing.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private View left;
        LinearLayout linear_left;

        public ViewHolder(View itemView) {
            super(itemView);
            left = itemView.findViewById(R.id.left_view);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            linear_left = (LinearLayout) itemView.findViewById(R.id.linear_left);

        }

    }
}
