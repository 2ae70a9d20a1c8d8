/*
 * Pages through full-size images in a ViewPager, using one pre-inflated view per page. The views
 * list and beanList of image names are parallel by index. Each view must contain a PinchImageView
 * with id show_big_img, and the image URL is MyUrl.imageUrl followed by the name. The page object
 * handed to the pager is the view itself. That is why isViewFromObject compares by identity and
 * why destroyItem can remove the page by position.
 */
package com.belvoro.hardwaremall.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.belvoro.hardwaremall.view.PinchImageView;

import java.util.ArrayList;
import java.util.List;

public class BigImgAdapter extends PagerAdapter {

    Context context;
    List<View> list = new ArrayList<>();
    List<String> beanList = new ArrayList<>();

    public BigImgAdapter(Context context, List<View> list, List<String> beanList) {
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
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        PinchImageView iv = (PinchImageView) list.get(position).findViewById(R.id.show_big_img);
        UtilBox.Log("图片" + beanList.get(position));
        GlideUtil.ShowImage(context, MyUrl.imageUrl + beanList.get(position), iv);
        container.addView(list.get(position));
        // Setting the listener on each instantiation replaces the one left from an earlier visit
        // to the same page. A tap reports the page index to the shared listener.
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

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
