/*
 * Fills each adapter_supply row from a NeedListBean: title, content, formatted time and the first
 * of its images. The list and context come from StartBaseAdapter. Entries are cast to
 * NeedListBean, so the list passed in must hold only that type.
 */
package com.belvoro.hardwaremall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.adapter.startadapter.StartBaseAdapter;
import com.belvoro.hardwaremall.adapter.startadapter.ViewHolder;
import com.belvoro.hardwaremall.bean.SupplyDemandBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.UtilBox;

import java.util.List;

public class SupplyDemandAdapter extends StartBaseAdapter {
    public SupplyDemandAdapter(Context mContext, List<?> list) {
        super(mContext, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.adapter_supply;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SupplyDemandBean.DataBean.NeedListBean bean = (SupplyDemandBean.DataBean.NeedListBean) list.get(position);
        holder.getTextView(R.id.item_supply_title).setText(bean.getNeedTitle());
        // The time field holds a numeric string, which UtilBox.getDateStr formats as "yyyy-MM-dd
        // HH:mm". When the field is empty, no time is set.
        if (!TextUtils.isEmpty(bean.getNeedTimer()))
            holder.getTextView(R.id.item_supply_time).setText(UtilBox.getDateStr(Long.valueOf(bean.getNeedTimer()), "yyyy-MM-dd HH:mm"));
        holder.getTextView(R.id.item_supply_content).setText(bean.getNeedContent());
        String[] imgs;
        // The image field is a comma-separated list such as "a.jpg,b.jpg". Only the first entry,
        // "a.jpg", is shown, with the MyUrl.imageUrl prefix. The image view is hidden when the
        // field is empty.
        if (!TextUtils.isEmpty(bean.getNeedImg())) {
            holder.getImageView(R.id.iv_img_supply).setVisibility(View.VISIBLE);
            imgs = bean.getNeedImg().split(",");
            GlideUtil.ShowImage(context, MyUrl.imageUrl + imgs[0], holder.getImageView(R.id.iv_img_supply));
        } else {
            holder.getImageView(R.id.iv_img_supply).setVisibility(View.GONE);
        }
    }
}
