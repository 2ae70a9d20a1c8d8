/*
 * Shows a list of city entries in a RecyclerView, one text row per entry with the city's name, and
 * passes row taps to a listener along with the row position. The caller supplies the context and
 * list through the constructor, and must call setOnItemClickListener before any row is tapped. The
 * list is kept by reference, so later changes to it appear only after the caller notifies the
 * adapter.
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

public class City2Adapter extends RecyclerView.Adapter<City2Adapter.ViewHolder> {

    private Context context;
    private List<LocationCityBean.DataBean.AddressListBean.CityListBean> list;
    OnItemClickListener itemClickListener;

    public City2Adapter(Context context,List<LocationCityBean.DataBean.AddressListBean.CityListBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public City2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets RecyclerView add the row itself while the parent's
        // layout params still apply to it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city2,parent,false));
    }

    @Override
    public void onBindViewHolder(City2Adapter.ViewHolder holder, final int position) {
        holder.itemTvCity2.setText(list.get(position).getCityName());
        holder.itemTvCity2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound; if no listener was set,
                // this throws NullPointerException.
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_city2)
        TextView itemTvCity2;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
}
