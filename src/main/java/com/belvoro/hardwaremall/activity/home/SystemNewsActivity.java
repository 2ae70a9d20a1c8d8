/*
 * Shows the user's system notices as a paged list with pull-to-refresh and load-more. onCreate
 * binds the views, builds the adapter over one shared list, loads page 1, then connects the
 * refresh gestures. Each gesture sets the page field and calls initData again. A successful
 * response clears the list or appends to it, posts "msgRefresh" on the EventBus, and switches
 * between the list and a no-data image. Failures and non-zero codes roll the page back.
 */
package com.belvoro.hardwaremall.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.adapter.home.SystemNewsAdapter;
import com.belvoro.hardwaremall.bean.SysMsgLisBean;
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

public class SystemNewsActivity extends BaseActivity {


    @BindView(R.id.rv_systemNews)
    RecyclerView rvSystemNews;
    @BindView(R.id.refresh_systemNews)
    TwinklingRefreshLayout refreshSystemNews;
    SystemNewsAdapter systemNewsAdapter;
    List<SysMsgLisBean.DataBean.SystemListBean> list;
    /**
     * Page the next request asks for; load-more raises it before sending, and the failure paths
     * lower it so the same page is retried.
     */
    int page=1;
    @BindView(R.id.iv_systemNews_noData)
    ImageView ivSystemNewsNoData;
    @BindView(R.id.activity_system_news)
    RelativeLayout activitySystemNews;

    @Override
    public int setBaseView() {
        return R.layout.activity_system_news;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "系统通知";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede initView and initClick, which use the bound views and would otherwise find
        // them null.
        ButterKnife.bind(this);
        initView();
        initData();
        // Runs after initView because it sets a listener on the adapter created there.
        initClick();
    }

    private void initView() {
        //刷新头部
        SinaRefreshView sinaRefreshView = new SinaRefreshView(mContext);
        LoadingView loadingView = new LoadingView(mContext);
        refreshSystemNews.setHeaderView(sinaRefreshView);
        refreshSystemNews.setBottomView(loadingView);

        list=new ArrayList<>();
        rvSystemNews.setLayoutManager(new LinearLayoutManager(mContext));
        systemNewsAdapter=new SystemNewsAdapter(mContext,list);
        rvSystemNews.setNestedScrollingEnabled(false);
        rvSystemNews.setAdapter(systemNewsAdapter);
    }

    private void initClick() {
        refreshSystemNews.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes the response clear the list rather than append to it.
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
        systemNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });
    }

    private void initData() {
        Map<String,String> map=new HashMap<>();
        // The userId stored in shared preferences and the page to load.
        map.put("userId",SharedPreferenceUtil.getStringData("userId"));
        map.put("page",page+"");
        OkHttpUtils.post().url(MyUrl.systemList).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(SystemNewsActivity.this);
                // Example: a failed load of page 2 returns page to 1, so the next pull asks for
                // page 2 again; a failed refresh leaves it at 1.
                if(page>1) page--;
                if(refreshSystemNews !=null){
                    refreshSystemNews.finishRefreshing();
                    refreshSystemNews.finishLoadmore();
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("系统消息列表"+response);
                SysMsgLisBean bean=new Gson().fromJson(response,SysMsgLisBean.class);
                // The animations end before the body is checked, so they stop whether or not the
                // code is 0.
                if(refreshSystemNews !=null){
                    refreshSystemNews.finishRefreshing();
                    refreshSystemNews.finishLoadmore();
                }
                // Only code 0 changes the list; any other code leaves the current rows as they
                // are.
                if(bean.getCode()==0){
                    // Page 1 replaces the rows; any later page appends behind those already shown.
                    if(page==1){
                        list.clear();
                    }

                    list.addAll(bean.getData().getSystemList());
                    systemNewsAdapter.notifyDataSetChanged();
                    // The notices are read once the list is answered: the home badge asks for the count again.
                    EventBus.getDefault().post("msgRefresh");

                    // Judged on the whole merged list: an empty first page shows the no-data image
                    // and hides the list, while an empty later page keeps the earlier rows
                    // visible.
                    if(list.size()==0){
                        ivSystemNewsNoData.setVisibility(View.VISIBLE);
                        rvSystemNews.setVisibility(View.GONE);
                    }else {
                        ivSystemNewsNoData.setVisibility(View.GONE);
                        rvSystemNews.setVisibility(View.VISIBLE);
                    }

                }else if(page>1){
                    // A rejected later page is undone the same way as a network error; page 1 is
                    // never lowered below 1.
                    page--;
                }

            }
        });
    }


}
