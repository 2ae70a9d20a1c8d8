/*
 * Shows a list of product comments, one row per CommentListBean: name, text, formatted time, round
 * avatar, a five-star rating and a three-column grid of attached pictures. onBindViewHolder fills
 * the row fields, calls commentStar to set the star icons' selected states, and builds a fresh
 * CommentPicAdapter for the row's images each time the row is bound. Taps on a picture pass
 * through that inner adapter's listener to the OnItemClickListener2 given to
 * setOnItemClickListener, carrying both the comment position and the picture position.
 */
package com.belvoro.hardwaremall.adapter.classes;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.CommentBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;
import com.belvoro.hardwaremall.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount and binding read it directly, so the caller has to notify
     * the adapter after changing it.
     */
    private List<CommentBean.DataBean.CommentListBean> list;
    /**
     * Receives picture taps as (view, comment position, picture position); it is called with no
     * null check, so setOnItemClickListener must run before any picture can be tapped.
     */
    OnItemClickListener2 itemClickListener2;

    public CommentAdapter(Context context, List<CommentBean.DataBean.CommentListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //评论
        holder.itemTvGoodsDetailsCommentMsg.setText(list.get(position).getCommentContent());
        //评论名字
        holder.itemItGoodsDetailsCommentName.setText(list.get(position).getCommentName());
        //评论时间
        if (!TextUtils.isEmpty(list.get(position).getCommentTimer())) {
            // The timer string is parsed with Long.valueOf before formatting with the yyyy-MM-dd
            // HH:mm pattern, so it must be a decimal long; a null or empty value shows an empty
            // time instead.
            holder.itemItGoodsDetailsCommentTime.setText(UtilBox.getDateStr(Long.valueOf(list.get(position).getCommentTimer()), "yyyy-MM-dd HH:mm"));
        } else {
            holder.itemItGoodsDetailsCommentTime.setText("");
        }

        //评论头像
        if (TextUtils.isEmpty(list.get(position).getCommentImage())) {
            holder.itemIvGoodsDetailsComment.setImageResource(R.mipmap.icon_head_nor);
        } else {
            // A value containing http is used as a full URL; anything else is treated as a path
            // and prefixed with MyUrl.imageUrl, so avatar.png becomes MyUrl.imageUrl followed by
            // avatar.png.
            if (list.get(position).getCommentImage().contains("http")) {
                GlideUtil.ShowCircleImgHead(context, list.get(position).getCommentImage(), holder.itemIvGoodsDetailsComment);
            } else {
                GlideUtil.ShowCircleImgHead(context, MyUrl.imageUrl + list.get(position).getCommentImage(), holder.itemIvGoodsDetailsComment);
            }
        }

        //星星数
        if (!TextUtils.isEmpty(list.get(position).getCommentStart())) {
            // The rating string is parsed with Integer.valueOf; a null or empty rating is passed
            // on as 0.
            commentStar(holder, Integer.valueOf(list.get(position).getCommentStart()));
        } else {
            commentStar(holder, 0);
        }

        List<String> listImg = new ArrayList<>();

        if (!TextUtils.isEmpty(list.get(position).getCommentImageArr())) {
            // The image list is comma separated and String.split drops trailing empty parts, so
            // "a.jpg,b.jpg," gives two pictures, while a null or empty value leaves the list empty
            // and the grid shows nothing.
            String[] strings = list.get(position).getCommentImageArr().split(",");
            for (String string : strings) {
                listImg.add(string);
            }
        }
        // A new layout manager and picture adapter are installed on every bind, so a recycled row
        // never shows the previous comment's pictures.
        holder.itemRvGoodsDetailsCommentPic.setLayoutManager(new GridLayoutManager(context, 3));
        final CommentPicAdapter commentPicAdapter = new CommentPicAdapter(context, listImg);
        holder.itemRvGoodsDetailsCommentPic.setAdapter(commentPicAdapter);
        commentPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position2) {
                // position is the outer comment index captured at bind time, and position2 the
                // picture index inside that comment.
                itemClickListener2.onItemClick(v, position, position2);
            }
        });
    }

    /**
     * Selects the first evalScore star icons and deselects the rest, so 3 selects stars 1 to 3 and
     * clears 4 and 5; any other value, including the 0 used for a blank rating, leaves all five
     * states as they were.
     */
    private void commentStar(ViewHolder holder, int evalScore) {
        if (evalScore == 1) {
            holder.itemIvGoodsDetailsCommentStar1.setSelected(true);
            holder.itemIvGoodsDetailsCommentStar2.setSelected(false);
            holder.itemIvGoodsDetailsCommentStar3.setSelected(false);
            holder.itemIvGoodsDetailsCommentStar4.setSelected(false);
            holder.itemIvGoodsDetailsCommentStar5.setSelected(false);
        } else if (evalScore == 2) {
            holder.itemIvGoodsDetailsCommentStar1.setSelected(true);
            holder.itemIvGoodsDetailsCommentStar2.setSelected(true);
            holder.itemIvGoodsDetailsCommentStar3.setSelected(false);
            holder.itemIvGoodsDetailsCommentStar4.setSelected(false);
            holder.itemIvGoodsDetailsCommentStar5.setSelected(false);
        } else if (evalScore == 3) {
            holder.itemIvGoodsDetailsCommentStar1.setSelected(true);
            holder.itemIvGoodsDetailsCommentStar2.setSelected(true);
            holder.itemIvGoodsDetailsCommentStar3.setSelected(true);
            holder.itemIvGoodsDetailsCommentStar4.setSelected(false);
            holder.itemIvGoodsDetailsCommentStar5.setSelected(false);
        } else if (evalScore == 4) {
            holder.itemIvGoodsDetailsCommentStar1.setSelected(true);
            holder.itemIvGoodsDetailsCommentStar2.setSelected(true);
            holder.itemIvGoodsDetailsCommentStar3.setSelected(true);
            holder.itemIvGoodsDetailsCommentStar4.setSelected(true);
            holder.itemIvGoodsDetailsCommentStar5.setSelected(false);
        } else if (evalScore == 5) {
            holder.itemIvGoodsDetailsCommentStar1.setSelected(true);
            holder.itemIvGoodsDetailsCommentStar2.setSelected(true);
            holder.itemIvGoodsDetailsCommentStar3.setSelected(true);
            holder.itemIvGoodsDetailsCommentStar4.setSelected(true);
            holder.itemIvGoodsDetailsCommentStar5.setSelected(true);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        itemClickListener2 = itemClickListener;
    }

    /**
     * ButterKnife.bind fills these fields through CommentAdapter$ViewHolder_ViewBinding, which
     * throws if any of the ten ids is missing from item_comment.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_goodsDetails_comment)
        ImageView itemIvGoodsDetailsComment;
        @BindView(R.id.item_it_goodsDetails_comment_name)
        TextView itemItGoodsDetailsCommentName;
        @BindView(R.id.item_it_goodsDetails_comment_time)
        TextView itemItGoodsDetailsCommentTime;
        @BindView(R.id.item_iv_goodsDetails_comment_star1)
        ImageView itemIvGoodsDetailsCommentStar1;
        @BindView(R.id.item_iv_goodsDetails_comment_star2)
        ImageView itemIvGoodsDetailsCommentStar2;
        @BindView(R.id.item_iv_goodsDetails_comment_star3)
        ImageView itemIvGoodsDetailsCommentStar3;
        @BindView(R.id.item_iv_goodsDetails_comment_star4)
        ImageView itemIvGoodsDetailsCommentStar4;
        @BindView(R.id.item_iv_goodsDetails_comment_star5)
        ImageView itemIvGoodsDetailsCommentStar5;
        @BindView(R.id.item_tv_goodsDetails_comment_msg)
        TextView itemTvGoodsDetailsCommentMsg;
        @BindView(R.id.item_rv_goodsDetails_comment_pic)
        RecyclerView itemRvGoodsDetailsCommentPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
