/*
 * Builds a purchase-info form of classify rows, each with a title and a single-choice cloud of
 * tags taken from that row's ClassifyType list. Each bind gives the row a fresh TagAdapter, sets
 * single-check mode and the selection listener, and only then fills in the tags. Selecting a tag
 * reports the row position and the tag index through OnItemClickListener2, and clearing the
 * selection calls the noSelected callback. Both callbacks must be set before the user touches a
 * tag, since the listener calls them without checks.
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
import com.belvoro.hardwaremall.bean.BuyInfoBean;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;
import com.belvoro.hardwaremall.view.FlowTagLayout;
import com.belvoro.hardwaremall.view.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

public class BuyInfoAdapter extends RecyclerView.Adapter<BuyInfoAdapter.ViewHolder> {

    Context context;
    List<BuyInfoBean.DataBean.ClassifyListBean> list;

    public BuyInfoAdapter(Context context, List<BuyInfoBean.DataBean.ClassifyListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_buyinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.ivItemBuyinfo.setText(list.get(position).getClassifyTitle());

        // A new tag adapter on every bind keeps a recycled row from showing the tags of the row it
        // held before.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(context);
        holder.item_buyInfo.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        holder.item_buyInfo.setAdapter(tagAdapter);
        holder.item_buyInfo.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (null != selectedList && selectedList.size() > 0) {
                    for (int i : selectedList) {
                        onItemClickListener2.onItemClick(null, position, i);
                    }
                } else {
                    noSelected.noSelected();
                }

            }
        });
        //设置数据源
        List<BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean> dataSource = new ArrayList<BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean>();
        dataSource.addAll(list.get(position).getClassifyType());
        tagAdapter.onlyAddAll(dataSource);
    }

    /**
     * Called when a row's selection becomes empty; it carries no row position, so the receiver
     * cannot tell which row was cleared.
     */
    public interface noSelected {
        void noSelected();
    }

    public void setNoSelected(BuyInfoAdapter.noSelected noSelected) {
        this.noSelected = noSelected;
    }

    noSelected noSelected;

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_buyinfo)
        TextView ivItemBuyinfo;
        @BindView(R.id.item_buyInfo)
        FlowTagLayout item_buyInfo;
        @BindView(R.id.v_item_buyinfo)
        View vItemBuyinfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    OnItemClickListener2 onItemClickListener2;
    OnItemClickListener onItemClickListener;

    public OnItemClickListener2 getOnItemClickListener2() {
        return onItemClickListener2;
    }

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
