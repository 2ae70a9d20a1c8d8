/*
 * Lists delivery addresses to choose from, on top of the project's StartBaseAdapter with layout
 * adapter_check_ads. Each row shows the name, phone, and the province, city, town and detail
 * joined without separators. The last row hides its item_ads_view, and every other row shows it.
 * For the default address, where getIsDefault() is "1", a label prefix is prepended and coloured
 * with the theme colour through StringFormatUtil, while the rest of the text stays plain.
 */
package com.belvoro.hardwaremall.adapter;

import android.content.Context;
import android.view.View;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.adapter.startadapter.StartBaseAdapter;
import com.belvoro.hardwaremall.adapter.startadapter.ViewHolder;
import com.belvoro.hardwaremall.bean.CheckAdsBean;
import com.belvoro.hardwaremall.utils.StringFormatUtil;

import java.util.List;

public class CheckAdsAdapter extends StartBaseAdapter {

    public CheckAdsAdapter(Context context, List<CheckAdsBean.DataBean.AddressListBean> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.adapter_check_ads;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The base adapter's list is untyped, so every entry must be an AddressListBean or this
        // cast throws.
        final CheckAdsBean.DataBean.AddressListBean bean = (CheckAdsBean.DataBean.AddressListBean) list.get(position);

        // list.size() - 1 is the last index, so in a one-row list that single row hides the view.
        // The else branch restores it on any other row.
        if (position == list.size() - 1) {
            holder.get(R.id.item_ads_view).setVisibility(View.GONE);
        } else {
            holder.get(R.id.item_ads_view).setVisibility(View.VISIBLE);
        }

        holder.getTextView(R.id.item_ads_name).setText(bean.getUsername());
        holder.getTextView(R.id.item_ads_phone).setText(bean.getTelphone());
        String address = bean.getProvince() + bean.getCity() + bean.getTown() + bean.getAddressDetail();
        if ("1".equals(bean.getIsDefault())) {
            address = "[默认地址]  " + address;
            // The prefix given to StringFormatUtil must match the text just prepended exactly,
            // including the two trailing spaces, so that only that part is coloured.
            StringFormatUtil util = new StringFormatUtil(context, address, "[默认地址]  ", R.color.themeColor);
            util.fillColor();
            holder.getTextView(R.id.item_ads_adress).setText(util.getResult());
        } else {
            holder.getTextView(R.id.item_ads_adress).setText(address);
        }

    }
}
