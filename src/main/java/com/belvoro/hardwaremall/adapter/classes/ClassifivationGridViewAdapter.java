/*
 * Feeds a sticky-header grid of classification entries: getView fills each cell from the entry's
 * nested three-level bean (image and name), getHeaderId groups cells by the entry's section
 * number, and getHeaderView puts the entry's title above each group. Both view methods reuse a
 * recycled view through a holder kept in its tag, so findViewById runs only when a view is first
 * inflated. The from value, set through setFrom before the grid binds, decides whether each
 * entry's select flag drives the selection marker.
 */
package com.belvoro.hardwaremall.adapter.classes;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.classes.Classificationbean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.view.StickyHeaderGridView.StickyGridHeadersSimpleAdapter;

import java.util.List;

public class ClassifivationGridViewAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the caller's later changes show after the grid rebinds;
     * getCount, getItem and both view methods index straight into it.
     */
    private List<Classificationbean> list;
    private OnItemClickListener listener;
    /**
     * Only the value "1" turns on selection-marker updates in getView; null or empty skips them.
     */
    private String from;

    public ClassifivationGridViewAdapter(Context context, List<Classificationbean> list, int allNum) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View oldView, ViewGroup parent) {
        ViewHolder holder;
        // A null oldView means no recycled cell is available, so the layout is inflated once and
        // its looked-up children are cached in a ViewHolder stored as the tag.
        if (oldView == null) {
            holder = new ViewHolder();
            oldView = inflater.inflate(R.layout.item_classifivation_content, parent, false);
            holder.iv_classifivation_content = (ImageView) oldView.findViewById(R.id.iv_classifivation_content);
            holder.isSelectIv = (ImageView) oldView.findViewById(R.id.isSelectIv);
            holder.tv_classifivation_content = (TextView) oldView.findViewById(R.id.tv_classifivation_content);
            holder.item_classifivationContent = (RelativeLayout) oldView.findViewById(R.id.item_classifivationContent);
            oldView.setTag(holder);
        } else {
            holder = (ViewHolder) oldView.getTag();
        }


        // A null or empty image name hides the item_classifivationContent layout, yet the image
        // load below still runs with the bare MyUrl.imageUrl prefix.
        if (TextUtils.isEmpty(list.get(position).getThreeListBean().getClassifyImage())) {
            holder.item_classifivationContent.setVisibility(View.GONE);
        } else {
            holder.item_classifivationContent.setVisibility(View.VISIBLE);
        }
        GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position).getThreeListBean().getClassifyImage(), holder.iv_classifivation_content);

        holder.tv_classifivation_content.setText(list.get(position).getThreeListBean().getClassifyName());

        // With from equal to "1" the marker follows isSelect; for any other from its visibility is
        // left as the layout or an earlier bind set it, because recycled views keep their old
        // state.
        if (!TextUtils.isEmpty(from)) {
            if ("1".equals(from)) {
                if (list.get(position).isSelect()) {
                    holder.isSelectIv.setVisibility(View.VISIBLE);
                } else {
                    holder.isSelectIv.setVisibility(View.GONE);
                }
            }
        }
        return oldView;
    }

    @Override
    public long getHeaderId(int position) {
        // Consecutive entries with the same section value fall under one header; for sections 0,
        // 0, 1 the first two cells share a header and the third starts a new one.
        return list.get(position).getSection();
    }

    @Override
    public View getHeaderView(int position, View oldView, ViewGroup parent) {
        HeaderViewHolder mHeaderHolder;
        if (oldView == null) {
            mHeaderHolder = new HeaderViewHolder();
            oldView = inflater.inflate(R.layout.item_classifivation_title, parent, false);
            mHeaderHolder.mTextView =
                    (TextView) oldView.findViewById(R.id.tv_classifivation_title);
            oldView.setTag(mHeaderHolder);
        } else {
            mHeaderHolder = (HeaderViewHolder) oldView.getTag();
        }

        // The header text is the title of the entry at the given position, so each entry carries
        // its group's title.
        if (list.size() >= 0 && mHeaderHolder.mTextView != null) {
            mHeaderHolder.mTextView.setText(list.get(position).getTitle());
        }

        return oldView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the four child views of one content cell so rebinding skips findViewById.
     */
    class ViewHolder {
        private ImageView iv_classifivation_content;
        private TextView tv_classifivation_content;
        private RelativeLayout item_classifivationContent;
        private ImageView isSelectIv;

    }

    class HeaderViewHolder {
        public TextView mTextView;
    }
}
