/*
 * Shows a list of relative image paths as RecyclerView items, loading each one with the
 * MyUrl.imageUrl prefix. A tap anywhere on an item calls the listener set through
 * setOnItemClickListener, with that item's position.
 */
package com.belvoro.hardwaremall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.UtilBox;

import java.util.List;

public class ShopPicAdapter extends RecyclerView.Adapter<ShopPicAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's list reference, so edits to that list appear after a notify call.
     */
    private List<String> list;
    OnItemClickListener itemClickListener;


    public ShopPicAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ShopPicAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Resizes the image view through UtilBox on every bind, before the image loads, so
        // recycled holders get the same size.
        UtilBox.setViewWidthHeight(context, holder.itemPic, 80, 0.333f);

        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position), holder.itemPic);

        // The click is taken by the whole item view, not just the image. The position passed on is
        // the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pic)
        ImageView itemPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
