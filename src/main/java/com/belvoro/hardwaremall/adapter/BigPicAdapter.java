/*
 * Uses the same page scheme as BigImgAdapter: views and image names are paired by index. Each
 * view's show_big_img PinchImageView shows MyUrl.imageUrl plus the name, and the page key returned
 * to the pager is the view itself. The difference is that a null or empty name skips the load.
 * That page keeps whatever its image view last showed, but it is still added to the pager and is
 * still clickable.
 */
package com.belvoro.hardwaremall.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.view.PinchImageView;

import java.util.ArrayList;
import java.util.List;

public class BigPicAdapter extends PagerAdapter {

    Context context;
    List<View> list = new ArrayList<>();
    List<String> beanList = new ArrayList<>();

    public BigPicAdapter(Context context, List<View> list, List<String> beanList) {
        this.context = context;
        this.list = list;
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The pager keys pages by the object that instantiateItem returned, which is the page
        // view, so identity is the matching rule.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        PinchImageView iv = (PinchImageView) list.get(position).findViewById(R.id.show_big_img);
        String pic = beanList.get(position);
        if(!TextUtils.isEmpty(pic)) {
            GlideUtil.ShowImage(context, MyUrl.imageUrl + beanList.get(position), iv);
        }
        container.addView(list.get(position));

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }

    /**
     * This must be set before the first tap on a page, since the click handler calls it without a
     * check.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
