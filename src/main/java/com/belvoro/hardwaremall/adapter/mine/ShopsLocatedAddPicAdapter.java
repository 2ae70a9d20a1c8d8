/*
 * RecyclerView adapter for a photo grid backed by a list of strings. An entry equal to the
 * picture_add resource id as a string is drawn as an add tile. Any other entry is loaded as an
 * image and shown with a delete button. Taps on the add tile or the delete button both go to one
 * OnItemClickListener with the row position, so the owner decides how to change the list and then
 * refreshes the adapter.
 */
package com.belvoro.hardwaremall.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.OnItemClickListener;

import java.util.List;

public class ShopsLocatedAddPicAdapter extends RecyclerView.Adapter<ShopsLocatedAddPicAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * Must be set through setOnItemClickListener before any tap, since the click handlers call it
     * without a null check.
     */
    OnItemClickListener itemClickListener;

    public ShopsLocatedAddPicAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopslocate_add_pic, parent, false));

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The comparison is by string, so the list must hold the marker exactly as String.valueOf
        // of the resource id.
        if (list.get(position).equals(String.valueOf(R.mipmap.picture_add))) {
            holder.mAddPic.setVisibility(View.VISIBLE);
            holder.mImagePic.setVisibility(View.GONE);
            holder.deletePic.setVisibility(View.GONE);
            holder.mAddPic.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(R.mipmap.picture_add).placeholder(R.mipmap.picture_add).error(R.mipmap.picture_add).into(holder.mAddPic);

        } else {
            holder.mAddPic.setVisibility(View.GONE);
            holder.mImagePic.setVisibility(View.VISIBLE);
            holder.deletePic.setVisibility(View.VISIBLE);
            holder.mAddPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.ShowImage(context, list.get(position), holder.mImagePic);
        }


        // Listeners are set on every bind and capture that bind's position, so after removals the
        // list must be refreshed with notifyDataSetChanged to keep positions current.
        holder.mAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.deletePic.setOnClickListener(new View.OnClickListener() {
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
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
}
