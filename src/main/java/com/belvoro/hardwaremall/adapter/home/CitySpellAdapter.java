/*
 * Lists the address groups of a LocationCityBean response in a RecyclerView, showing each group's
 * title in one text row and passing taps on that row to a listener with the row position. The list
 * is held by reference, so the caller must notify the adapter after changing it. The listener must
 * be set before the first tap.
 */
package com.belvoro.hardwaremall.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.home.LocationCityBean;
import com.belvoro.hardwaremall.utils.OnItemClickListener;

import java.util.List;

/**
 * 城市选择
 */

public class CitySpellAdapter extends RecyclerView.Adapter<CitySpellAdapter.ViewHolder> {

    private Context context;
    private List<LocationCityBean.DataBean.AddressListBean> list;
    OnItemClickListener itemClickListener;

    public CitySpellAdapter(Context context,List<LocationCityBean.DataBean.AddressListBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public CitySpellAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city_spell,parent,false));
    }

    @Override
    public void onBindViewHolder(CitySpellAdapter.ViewHolder holder, final int position) {
        // Each bind replaces the row's previous click listener, so a recycled row never reports
        // the position of the entry it showed earlier.
        holder.itemTvCitySpell.setText(list.get(position).getTitle());
        holder.itemTvCitySpell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NullPointerException if setOnItemClickListener was never called.
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_citySpell)
        TextView itemTvCitySpell;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
}
