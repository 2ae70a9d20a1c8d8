/*
 * Shows the demands tied to the stored userId as a paged list, ten rows per request, inside a
 * pull-to-refresh layout. initData posts the current value of page to the need-list endpoint, then
 * either replaces the list (page 1) or appends to it. Pull-down resets page to 1, pull-up raises
 * it by one, and onRestart reloads page 1. The adapter draws the same list that the callbacks
 * change. Its item clicks either open a confirm dialog that leads to delete or open the details
 * screen for that need, and a title-bar action opens ReleaseDemandActivity.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.activity.SupplyDemandDetailsActivity;
import com.belvoro.hardwaremall.adapter.mine.DemandListAdapter;
import com.belvoro.hardwaremall.adapter.mine.ReleaseDemandActivity;
import com.belvoro.hardwaremall.bean.RootBean;
import com.belvoro.hardwaremall.bean.SupplyDemandBean;
import com.belvoro.hardwaremall.popupwindow.Dialog;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DemandListActivity extends BaseActivity {


    @BindView(R.id.rv_demandList)
    RecyclerView rvDemandList;
    @BindView(R.id.refresh_demandList)
    TwinklingRefreshLayout refreshDemandList;
    @BindView(R.id.iv_demandList_noData)
    ImageView ivDemandListNoData;
    @BindView(R.id.activity_demand_list)
    RelativeLayout activityDemandList;

    /**
     * One-based number of the page last requested; the callbacks step it back when a load-more
     * fails.
     */
    int page = 1;
    DemandListAdapter demandListAdapter;
    /**
     * Data shown by demandListAdapter; the network callbacks change it in place, and the item
     * click handler reads it by position.
     */
    List<SupplyDemandBean.DataBean.NeedListBean> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView and initClick, which use the bound views; initView must also
        // come before initClick, because initClick sets a listener on the adapter that initView
        // creates.
        ButterKnife.bind(this);
        setMoreText("发布");
        initView();
        initClick();
        initData();
    }

    @Override
    public void moretextListener() {
        // When that screen closes, onRestart reloads page 1, so a newly released demand shows up.
        startActivity(new Intent(mContext,ReleaseDemandActivity.class));
    }

    private void initView() {
        // Header and footer views for the refresh layout's pull-down and pull-up gestures.
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        LoadingView loadingView = new LoadingView(mContext);
        refreshDemandList.setHeaderView(headerView);
        refreshDemandList.setBottomView(loadingView);
        // Created before the adapter so that the adapter is handed this same list instance.
        list = new ArrayList<>();
        rvDemandList.setLayoutManager(new LinearLayoutManager(mContext));
        demandListAdapter = new DemandListAdapter(mContext,list);
        rvDemandList.setNestedScrollingEnabled(false);
        rvDemandList.setAdapter(demandListAdapter);
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // page is read when the request is built, so callers set it first. Example: after two
        // load-mores page is 3 and the request asks for the third block of 10 rows.
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("searechStr","");
        map.put("type", "2");
        map.put("page", page + "");
        map.put("row", "10");
        OkHttpUtils.post().url(MyUrl.needLobbyList)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(DemandListActivity.this);
                        // A failed load-more goes back to the page it came from.
                        if (page > 1) page--;
                        // unbind sets the refresh layout to null, so this check keeps a late reply
                        // from failing. Both finish calls run because the callback cannot tell
                        // whether a refresh or a load-more started it.
                        if (null != refreshDemandList) {
                            refreshDemandList.finishRefreshing();
                            refreshDemandList.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("需求数据"+response);
                        SupplyDemandBean bean = new Gson().fromJson(response, SupplyDemandBean.class);
                        // Only resultCode 0 changes the list. Any other code takes back the page a
                        // load-more moved on to.
                        if (bean.getResultCode()==0){
                            // Page 1 replaces the rows and later pages append. Example: with 20
                            // rows shown, a load-more to page 3 that returns 7 needs leaves 27
                            // rows; a pull-down then clears them and shows only page 1's rows.
                            if (page == 1){
                                list.clear();
                            }
                            list.addAll(bean.getData().getNeedList());
                            demandListAdapter.notifyDataSetChanged();
                        } else if (page > 1) {
                            page--;
                        }
                        // The same guard and finish calls as in onError, run whatever the result
                        // code was.
                        if (null != refreshDemandList) {
                            refreshDemandList.finishRefreshing();
                            refreshDemandList.finishLoadmore();
                        }
                    }
                });
    }

    private void initClick() {
        refreshDemandList.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // page is changed before initData because initData reads it while building the
                // request.
                page=1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                initData();
            }
        });
        demandListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Only the delete icon and the three text views react; clicks on any other id fall
                // through the switch.
                switch (view.getId()){
                    case R.id.item_iv_demandList_delete:
                        // Deletion waits for the dialog's confirm listener; position is final so
                        // that listener can pass it on to delete.
                        new Dialog(DemandListActivity.this, "确定", "是否要删除需求?", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                delete(position);
                            }
                        });
                        break;
                    case R.id.item_tv_demandList_title:
                    case R.id.item_tv_demandList_time:
                    case R.id.item_tv_demandList_msg:
                        // The clicked position picks the need from list, and its needId is passed
                        // to the details screen together with type "0".
                        startActivity(new Intent(DemandListActivity.this,SupplyDemandDetailsActivity.class)
                                .putExtra("needId",list.get(position).getNeedId())
                                .putExtra("type","0"));
                        break;
                }
            }
        });
    }
    /**
     * Deletes the need at position by its needId. On code 0 it removes that need locally, wherever
     * it then is, and posts "isMember" on EventBus.
     */
    private void delete(final int position) {
        // The element is taken now, before the request, and removed later with remove(Object),
        // which drops the first equal element; if the list no longer holds an equal element,
        // remove leaves it unchanged.
        final SupplyDemandBean.DataBean.NeedListBean need = list.get(position);
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("needId", need.getNeedId() + "");
        OkHttpUtils.post().url(MyUrl.DeleteNeed)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(DemandListActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("删除需求"+response);
                        RootBean bean = new Gson().fromJson(response, RootBean.class);
                        // The server's message is shown for every reply, whether the code is 0 or
                        // not.
                        Toast.makeText(DemandListActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getCode() == 0) {
                            list.remove(need);
                            demandListAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post("isMember");
                        }
                    }
                });
    }

    /**
     * Reloads from the first page when returning to this screen, for example after
     * ReleaseDemandActivity.
     */
    @Override
    protected void onRestart() {
        // onRestart runs only when the activity returns from being stopped, so the first load done
        // in onCreate is not repeated.
        super.onRestart();
        page = 1;
        initData();
    }



    /**
     * These overrides of BaseActivity supply the layout for this screen, turn the title on and
     * give its text.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_demand_list;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "我的需求";
    }
}
