/*
 * Turns a mixed list of items into tag views. onlyAddAll appends items and refreshes. getView
 * reuses or inflates a TextView, sets its text and gives it colours for the selected and
 * unselected states. isSelectedPosition reports which tags begin marked.
 */
package com.belvoro.hardwaremall.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.BuyInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for a FlowTagLayout. A spec option (ClassifyTypeBean) shows its name and starts out
 * selected when it is checked; anything else shows its text. A selected tag is drawn in the
 * theme colour.
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    /**
     * Held as Object so spec options and any other items can share one list.
     */
    private final List<Object> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    /** Adds the items to the tags shown. */
    public void onlyAddAll(List<?> datas) {
        // Items are added after those already held, and nothing here removes entries, so adding
        // the same list twice shows each item twice.
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /** Whether the tag starts out selected. */
    public boolean isSelectedPosition(int position) {
        Object item = mDataList.get(position);
        // Only a ClassifyTypeBean whose isCheck is true counts; a plain String item, for example,
        // gives false.
        return item instanceof BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean
                && ((BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean) item).isCheck();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so its text, colours and background are all set
        // again below for every position.
        TextView tag = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_tag, parent, false));
        Object item = mDataList.get(position);
        if (item instanceof BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean) {
            tag.setText(((BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean) item).getClassifyName());
        } else {
            tag.setText(String.valueOf(item));
        }
        int theme = ContextCompat.getColor(mContext, R.color.themeColor);
        int grey = Color.parseColor("#999999");
        // state_selected is listed first and the empty state set last, because the empty set
        // matches any state; in the reverse order the grey default would match first and the theme
        // colour would never show.
        tag.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{theme, Color.parseColor("#333333")}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, frame(theme));
        background.addState(new int[]{}, frame(grey));
        tag.setBackground(background);
        return tag;
    }

    private GradientDrawable frame(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // Sizes are in dp: on a screen with density 2.0 the corners get an 8 px radius and the
        // stroke is 2 px wide.
        drawable.setCornerRadius(4 * mContext.getResources().getDisplayMetrics().density);
        drawable.setStroke(Math.round(mContext.getResources().getDisplayMetrics().density), color);
        return drawable;
    }
}
