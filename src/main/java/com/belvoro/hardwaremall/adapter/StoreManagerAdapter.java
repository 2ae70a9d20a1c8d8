/*
 * Shows a list of picture entries. An entry equal to the string form of the R.mipmap.add_pic
 * resource id acts as an add slot. Every item is sized from the screen width. The add slot shows
 * only mAddPic, while every other entry shows its loaded picture plus the delete icon. Taps on
 * mAddPic and deletePic both go to the listener set through setOnItemClickListener, with the item
 * position, so the caller tells them apart by the view.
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

public class StoreManagerAdapter extends RecyclerView.Adapter<StoreManagerAdapter.ViewHolder> {
    private Context context;
    /**
     * Entries are either picture sources passed to GlideUtil.ShowImageCache or the marker
     * String.valueOf(R.mipmap.add_pic). onBindViewHolder tells them apart by string equality.
     */
    private List<String> list;
    OnItemClickListener itemClickListener;


    public StoreManagerAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public StoreManagerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopslocate_add_pic, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The width is read from the default display on every bind. Each image side is width / 3 -
        // 50 pixels, so on a 1080 px wide screen both images become 310 by 310.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        holder.mImagePic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.mAddPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.mAddPic.setLayoutParams(new FrameLayout.LayoutParams(width / 3 - 50, width / 3 - 50));
        holder.mImagePic.setLayoutParams(new FrameLayout.LayoutParams(width / 3 - 50, width / 3 - 50));
        // All three visibilities are set in both branches because a holder can be recycled between
        // an add slot and a picture row.
        if (list.get(position).equals(String.valueOf(R.mipmap.add_pic))) {
            holder.mAddPic.setVisibility(View.VISIBLE);
            holder.mImagePic.setVisibility(View.GONE);
            holder.deletePic.setVisibility(View.GONE);
            // The same resource also serves as placeholder and error image, so the slot shows that
            // drawable whether or not loading succeeds.
            Glide.with(context).load(R.mipmap.add_pic).placeholder(R.mipmap.add_pic).error(R.mipmap.add_pic).into(holder.mAddPic);
        } else {
            holder.mAddPic.setVisibility(View.GONE);
            holder.mImagePic.setVisibility(View.VISIBLE);
            holder.deletePic.setVisibility(View.VISIBLE);
            // Picture entries go to GlideUtil.ShowImageCache as given, without the MyUrl prefix
            // the other adapters add.
            GlideUtil.ShowImageCache(context, list.get(position), holder.mImagePic);
        }
        // Both listeners are set in either branch, but a GONE view takes no taps. So a tap on
        // mAddPic only comes from the add slot, and a tap on deletePic only from a picture row.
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

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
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
