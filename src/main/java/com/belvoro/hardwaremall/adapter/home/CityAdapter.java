/*
 * Binds each letter group to a row that shows its title above a nested vertical list of its
 * cities. Each bind builds a fresh City2Adapter whose item clicks are forwarded to the one
 * OnItemClickListener2 set here, with the group index added.
 */
package com.belvoro.hardwaremall.adapter.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.home.LocationCityBean;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;

import java.util.List;

/**
 * 城市列表: one row per letter group, its title above the group's cities (a City2Adapter). A city
 * tap reports (view, group index, city index).
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    private Context context;
    private List<LocationCityBean.DataBean.AddressListBean> list;
    /**
     * This must be set before any city is tapped, because the forwarding listener calls it without
     * a null check.
     */
    OnItemClickListener2 itemClickListener;

    public CityAdapter(Context context, List<LocationCityBean.DataBean.AddressListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemTvCityTitle.setText(list.get(position).getTitle());
        // A new inner adapter is made on every bind, so a recycled row always shows the current
        // group's cities.
        City2Adapter adapter = new City2Adapter(context, list.get(position).getCityList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int cityPosition) {
                // position is the group index captured at bind time; tapping the third city of the
                // second group, for example, reports (view, 1, 2).
                itemClickListener.onItemClick(view, position, cityPosition);
            }
        });
        holder.itemRvCity.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemTvCityTitle;
        RecyclerView itemRvCity;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTvCityTitle = (TextView) itemView.findViewById(R.id.item_tv_city_title);
            itemRvCity = (RecyclerView) itemView.findViewById(R.id.item_rv_city);
            // Set once per holder because the nested list needs a layout manager before it can
            // show the adapter set in onBindViewHolder.
            itemRvCity.setLayoutManager(new LinearLayoutManager(context));
            // With nested scrolling off, the inner list's rows scroll together with the outer
            // list.
            itemRvCity.setNestedScrollingEnabled(false);
        }
    }
}
