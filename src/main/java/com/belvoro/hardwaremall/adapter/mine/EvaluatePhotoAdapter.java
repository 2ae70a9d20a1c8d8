package com.belvoro.hardwaremall.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.OnItemClickListener;

import java.util.List;

/**
 * Photos of one evaluation. The entry String.valueOf(R.mipmap.add_pic) is the add tile, drawn
 * without a delete button; every other entry is a local image path. Taps on the photo (id photo)
 * and on its delete button (id photo_delete) both report (view, position).
 */
public class EvaluatePhotoAdapter extends RecyclerView.Adapter<EvaluatePhotoAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    OnItemClickListener itemClickListener;

    public EvaluatePhotoAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (String.valueOf(R.mipmap.add_pic).equals(list.get(position))) {
            // Drops any load still pending for a photo this recycled view showed before.
            Glide.clear(holder.photo);
            holder.photo.setImageResource(R.mipmap.add_pic);
            holder.photoDelete.setVisibility(View.GONE);
        } else {
            GlideUtil.ShowImage(context, list.get(position), holder.photo);
            holder.photoDelete.setVisibility(View.VISIBLE);
        }
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        };
        holder.photo.setOnClickListener(onClick);
        holder.photoDelete.setOnClickListener(onClick);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        ImageView photoDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.photo);
            photoDelete = (ImageView) itemView.findViewById(R.id.photo_delete);
        }
    }
}
