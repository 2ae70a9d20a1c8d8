/*
 * Lists store income entries, one row per InComeBean list entry, showing the buyer, the amount
 * with a leading plus sign, the order code and the order time. The amount is formatted by
 * UtilBox.formatMoney. When the time string is present, it is parsed to a long and formatted by
 * UtilBox.getDateStr.
 */
package com.belvoro.hardwaremall.adapter.mine.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.InComeBean;
import com.belvoro.hardwaremall.utils.UtilBox;

import java.util.List;

public class StoreMyIncomeAdapter extends RecyclerView.Adapter<StoreMyIncomeAdapter.ViewHolder> {

    private Context context;
    private List<InComeBean.DataBean.ListBean> list;

    public StoreMyIncomeAdapter(Context context, List<InComeBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_my_income, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mItemIncomeMoney.setText("+" + UtilBox.formatMoney(list.get(position).getMoney()));
        // The buyer and order-code labels are fixed prefixes followed by the bean's raw values.
        holder.mItemIncomeTitle.setText("买家: " + list.get(position).getBuyName());
        holder.mItemIncomeOrderCodeTv.setText("订单编号："+list.get(position).getCode());
        // A non-numeric timer makes Long.valueOf throw NumberFormatException during bind. The
        // yyyy-MM-dd HH:mm pattern shows the time to the minute.
        if (!TextUtils.isEmpty(list.get(position).getTimer())){
            holder.mItemIncomeOrderTimeTv.setText(UtilBox.getDateStr(Long.valueOf(list.get(position).getTimer()), "yyyy-MM-dd HH:mm"));
        }else {
            // Clearing the text in the empty case keeps a recycled holder from showing the
            // previous row's time.
            holder.mItemIncomeOrderTimeTv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_income_title)
        TextView mItemIncomeTitle;
        @BindView(R.id.item_income_money)
        TextView mItemIncomeMoney;
        @BindView(R.id.item_income_order_code_tv)
        TextView mItemIncomeOrderCodeTv;
        @BindView(R.id.item_income_order_time_tv)
        TextView mItemIncomeOrderTimeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
