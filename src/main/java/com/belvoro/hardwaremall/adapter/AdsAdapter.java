/*
 * Lists the user's saved addresses in a RecyclerView, with one row per DataBean showing the name,
 * phone, address and a default marker. A row counts as default when getIsDefault() is the string
 * "1". Its marker is then selected and drawn in the theme colour; otherwise it is unselected and
 * drawn in textColor99. The default, edit and delete buttons all report the row position to a
 * single OnItemClickListener. The listener therefore decides the action from the clicked view.
 */
package com.belvoro.hardwaremall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.UserAdsBean;
import com.belvoro.hardwaremall.utils.OnItemClickListener;

import java.util.List;

public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.ViewHolder> {

    Context context;
    List<UserAdsBean.DataBeanX.DataBean> list;

    public AdsAdapter(Context context, List<UserAdsBean.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_ads, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The text is getAddress() followed directly by getPreAddress(), with no separator between
        // them.
        holder.adsItemAddress.setText(list.get(position).getAddress() + list.get(position).getPreAddress());
        holder.adsItemName.setText(list.get(position).getUsername());
        holder.adsItemPhone.setText(list.get(position).getPhone());

        // Putting the constant first makes a null flag count as not default instead of throwing.
        // Both branches set both the selection and the colour, so a recycled holder never keeps
        // the previous row's marker state.
        if ("1".equals(list.get(position).getIsDefault())) {
            holder.adsItemDefult.setSelected(true);
            holder.adsItemDefult.setTextColor(context.getResources().getColor(R.color.themeColor));
        } else {
            holder.adsItemDefult.setSelected(false);
            holder.adsItemDefult.setTextColor(context.getResources().getColor(R.color.textColor99));
        }
        holder.adsItemDefult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.adsItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.adsItemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ads_item_name)
        TextView adsItemName;
        @BindView(R.id.ads_item_phone)
        TextView adsItemPhone;
        @BindView(R.id.ads_item_address)
        TextView adsItemAddress;
        @BindView(R.id.ads_item_defult)
        TextView adsItemDefult;
        @BindView(R.id.ads_item_edit)
        TextView adsItemEdit;
        @BindView(R.id.ads_item_delete)
        TextView adsItemDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This must be set before any button in a row is tapped, because the three click handlers call
     * it directly.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
