/*
 * Supplies the page views for a ConvenientBanner of goods pictures: createView builds one
 * centre-cropped ImageView per page, and UpdateUI then loads that page's picture into it through
 * GlideUtil.
 */
package com.belvoro.hardwaremall.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belvoro.hardwaremall.bean.GoodDetailsBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.bigkoo.convenientbanner.holder.Holder;

/**
 * One page of the goods details banner: the goods picture (path relative to MyUrl.imageUrl).
 */
public class BannerHolder3 implements Holder<GoodDetailsBean.DataBean.ImageListBean> {

    /**
     * Set by createView and read by UpdateUI, so createView has to run first on the same holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, GoodDetailsBean.DataBean.ImageListBean data) {
        GlideUtil.ShowImage(context, MyUrl.imageUrl + data.getImageUrl(), imageView);
    }
}
