/*
 * Shows one comment's picture names as image cells, each loaded from MyUrl.imageUrl plus the name,
 * and reports taps with the picture's position to the listener set through setOnItemClickListener.
 * CommentAdapter creates one of these for every bound comment row and lays it out as a
 * three-column grid.
 */
package com.belvoro.hardwaremall.adapter.classes;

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

public class CommentPicAdapter extends RecyclerView.Adapter<CommentPicAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    OnItemClickListener itemClickListener;

    public CommentPicAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The int cast applies to getDimension alone, so a margin of 15.5 px becomes 15 and gives
        // 15 * 2 + 30 = 60 as the value passed with the 0.333f factor.
        UtilBox.setViewWidthHeight(context, holder.itemImComment, (int) context.getResources().getDimension(R.dimen.margin) * 2 + 30, 0.333f);
        // Names are always prefixed with MyUrl.imageUrl here, unlike avatars in CommentAdapter,
        // where full http URLs are kept as they are.
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position), holder.itemImComment);
        holder.itemImComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called with no null check, so it must be set before a cell is
                // tapped.
                itemClickListener.onItemClick(view, position);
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
        @BindView(R.id.item_im_comment)
        ImageView itemImComment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
