/*
 * Shows a grid of tiles for adding goods photos, with one tile per string in the list. Each tile
 * is a square one third of the screen width minus 50 px. An entry equal to the decimal string of
 * R.mipmap.add_pic marks the "add" tile, which shows only mAddPic. Any other entry is loaded as a
 * picture with a delete badge. Taps on the add tile and on the delete badge both go to one shared
 * OnItemClickListener. That listener must be set before the first tap, and it tells the two taps
 * apart by the clicked view.
 */
package com.belvoro.hardwaremall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.OnItemClickListener;

import java.util.List;

public class AddGoodPicAdapter extends RecyclerView.Adapter<AddGoodPicAdapter.ViewHolder> {

    private Context context;
    /**
     * The adapter keeps the caller's own list, not a copy. Each entry is either an image path for
     * GlideUtil or the add_pic marker string.
     */
    private List<String> list;

    public AddGoodPicAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopslocate_add_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //设置宽高为屏幕宽度1/3减50
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        int w = wm.getDefaultDisplay().getWidth();
        holder.mImagePic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.mAddPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This uses integer division: a 1080 px wide screen gives 1080 / 3 - 50 = 310 px tiles,
        // and a 1081 px screen gives the same 310.
        holder.mAddPic.setLayoutParams(new FrameLayout.LayoutParams(w / 3 - 50, w / 3 - 50));
        holder.mImagePic.setLayoutParams(new FrameLayout.LayoutParams(w / 3 - 50, w / 3 - 50));
        // The match is against the resource id written as a decimal string, so the marker entry
        // must be built with String.valueOf(R.mipmap.add_pic).
        if (list.get(position).equals(String.valueOf(R.mipmap.add_pic))) {
            holder.mAddPic.setVisibility(View.VISIBLE);
            holder.mImagePic.setVisibility(View.GONE);
            holder.deletePic.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.add_pic).placeholder(R.mipmap.add_pic).error(R.mipmap.add_pic).into(holder.mAddPic);
        } else {
            holder.mAddPic.setVisibility(View.GONE);
            holder.mImagePic.setVisibility(View.VISIBLE);
            holder.deletePic.setVisibility(View.VISIBLE);
            GlideUtil.ShowImageCache(context, list.get(position), holder.mImagePic);
        }
        // Both listeners report the bound position. mImagePic gets no listener here, so only the
        // add tile and the delete badge send taps.
        holder.mAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view,position);
            }
        });
        holder.deletePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addPic)
        ImageView mAddPic;
        @BindView(R.id.imagePic)
        ImageView mImagePic;
        @BindView(R.id.deletePic)
        ImageView deletePic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
