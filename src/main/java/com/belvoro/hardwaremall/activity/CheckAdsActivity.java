/*
 * Shows the user's addresses in a pull-to-refresh list and returns the one tapped to the caller.
 * onCreate binds views, reads the "isCheck" extra, builds the list, then posts the stored userId
 * to MyUrl.SelectAddress; the response callback refills the shared list and notifies the adapter.
 * Tapping an item sets isCheck to "1", returns result code 3 with that address's fields and
 * finishes. onStop posts "ConfirmRefresh" on EventBus only while isCheck is "0". The title bar's
 * extra text opens AddAndEditAdsActivity with isAdd "0" when no address is loaded, otherwise
 * AdsActivity; onRestart reloads the list on return.
 */
package com.belvoro.hardwaremall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.mine.AddAndEditAdsActivity;
import com.belvoro.hardwaremall.activity.mine.AdsActivity;
import com.belvoro.hardwaremall.adapter.CheckAdsAdapter;
import com.belvoro.hardwaremall.bean.CheckAdsBean;
import com.belvoro.hardwaremall.utils.MyUrl;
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

public class CheckAdsActivity extends BaseActivity {
    @BindView(R.id.check_ads_rv)
    RecyclerView checkAdsRv;
    @BindView(R.id.check_ads_refresh)
    TwinklingRefreshLayout checkAdsRefresh;
    @BindView(R.id.activity_check_ads)
    RelativeLayout activityCheckAds;
    /**
     * Only ever set to 1 in this class, so every successful response replaces the list rather than
     * appending to it.
     */
    int page = 1;
    CheckAdsAdapter adapter;
    /**
     * The adapter receives this same instance, so the list must be changed in place with clear and
     * addAll, never reassigned, or the adapter would keep showing the old one.
     */
    List<CheckAdsBean.DataBean.AddressListBean> list = new ArrayList<>();
    String isCheck = "0";

    @Override
    public int setBaseView() {
        return R.layout.activity_check_ads;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "选择收货地址";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setMoreText("管理");
        // Overwrites the "0" default; if the extra is absent this becomes null, and
        // "0".equals(null) in onStop is false, so no refresh event is posted.
        isCheck=getIntent().getStringExtra("isCheck");
        initView();
        // initView runs first because the response callback uses adapter, which initView creates.
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils
                .post()
                .url(MyUrl.SelectAddress)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(CheckAdsActivity.this);
                        // The null check guards against the field being null when the callback
                        // arrives; both indicators stop so neither spinner is left running after a
                        // failed request.
                        if (checkAdsRefresh != null) {
                            checkAdsRefresh.finishRefreshing();
                            checkAdsRefresh.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("选择收货地址" + response);
                        CheckAdsBean bean = new Gson().fromJson(response, CheckAdsBean.class);
                        if (checkAdsRefresh != null) {
                            checkAdsRefresh.finishRefreshing();
                            checkAdsRefresh.finishLoadmore();
                        }
                        // Only code 0 updates the list. Any other code leaves the list untouched.
                        if (bean.getCode() == 0) {
                            // For example, 3 addresses shown and a response with 2 leaves 2 in the
                            // list, not 5.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData().getAddressList());
                            adapter.notifyDataSetChanged();

                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading here picks up addresses added or edited in the screens opened from
        // moretextListener once the user comes back.
        initData();
    }

    private void initView() {
        // 下拉刷新
        SinaRefreshView sinaRefreshView = new SinaRefreshView(this);
        checkAdsRefresh.setHeaderView(sinaRefreshView);
        LoadingView loadingView = new LoadingView(this);
        checkAdsRefresh.setBottomView(loadingView);
        checkAdsRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // SelectAddress sends no page and answers the whole list, so load-more reloads it.
                page = 1;
                initData();
            }

        });
        // 收货地址列表
        adapter = new CheckAdsAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        checkAdsRv.setLayoutManager(manager);
        checkAdsRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before finish so the onStop that follows skips the refresh event.
                isCheck = "1";
                Intent intent = new Intent()
                        .putExtra("adsId", list.get(position).getAddressId())
                        .putExtra("name", list.get(position).getUsername())
                        .putExtra("phone", list.get(position).getTelphone())
                        .putExtra("ads", list.get(position).getProvince() + list.get(position).getCity() + list.get(position).getTown() + list.get(position).getAddressDetail())
                        .putExtra("isCheck", isCheck);
                setResult(3, intent);
                finish();
            }
        });
    }

    //    重写onStop()方法
    @Override
    protected void onStop() {
        super.onStop();

        //  通知订单界面刷新
        if ("0".equals(isCheck)) {
            EventBus.getDefault().post("ConfirmRefresh");
        }
    }

    @Override
    public void moretextListener() {
        // 管理收货地址，如果地址个数为 0 ，则跳转到添加收货地址界面
        if (list.size() == 0) {
            startActivity(new Intent(this, AddAndEditAdsActivity.class).putExtra("isAdd", "0"));
        } else {
            startActivity(new Intent(this, AdsActivity.class));
        }
    }
}
