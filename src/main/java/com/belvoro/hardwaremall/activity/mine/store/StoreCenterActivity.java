/*
 * Shows the merchant's store summary and opens one screen for each store function. onCreate
 * registers with the default EventBus, finds the three summary views, makes this activity the
 * click listener of every id in ENTRY_IDS and calls initData. initData posts the stored userId and
 * fills the icon, name and type from the reply. A "storeRefresh" string event repeats that
 * request, and onDestroy unregisters from EventBus.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.bean.StoreCenterBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家中心: 店铺概况(头像、名称、类型)和各项店铺功能的入口
 */
public class StoreCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * onCreate gives every id here this activity as its click listener, so each id must exist in
     * the layout; a missing view makes findViewById return null and the setOnClickListener call
     * throw.
     */
    private static final int[] ENTRY_IDS = {R.id.tv_storeCenter_manage, R.id.tv_storeCenter_goods, R.id.tv_storeCenter_order,
            R.id.tv_storeCenter_prepayOrder, R.id.tv_storeCenter_income, R.id.tv_storeCenter_vip, R.id.tv_storeCenter_advertise,
            R.id.tv_storeCenter_recommendStore, R.id.tv_storeCenter_recommendGoods, R.id.tv_storeCenter_service};

    ImageView ivStoreCenterIcon;
    TextView tvStoreCenterName;
    TextView tvStoreCenterType;

    @Override
    public int setBaseView() {
        return R.layout.activity_store_center;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "商家中心";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This pairs with the unregister in onDestroy; without that call the default EventBus
        // would keep a reference to this activity after it closes.
        EventBus.getDefault().register(this);
        ivStoreCenterIcon = (ImageView) findViewById(R.id.iv_storeCenter_icon);
        tvStoreCenterName = (TextView) findViewById(R.id.tv_storeCenter_name);
        tvStoreCenterType = (TextView) findViewById(R.id.tv_storeCenter_type);
        for (int id : ENTRY_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        initData();
    }

    //店铺资料保存后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeRefresh(String s) {
        // EventBus routes by parameter type, so every String posted on the bus arrives here; only
        // the exact text storeRefresh reloads the summary.
        if ("storeRefresh".equals(s)) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Each case opens one screen with no extras. A view whose id has no case here, such as one
        // added to ENTRY_IDS alone, does nothing when tapped.
        switch (v.getId()) {
            case R.id.tv_storeCenter_manage://店铺管理
                startActivity(new Intent(mContext, StoreManageActivity.class));
                break;
            case R.id.tv_storeCenter_goods://商品管理
                startActivity(new Intent(mContext, GoodsManageActivity.class));
                break;
            case R.id.tv_storeCenter_order://订单管理
                startActivity(new Intent(mContext, OrderActivity.class));
                break;
            case R.id.tv_storeCenter_prepayOrder://预付款订单
                startActivity(new Intent(mContext, StorePrePayOrderActivity.class));
                break;
            case R.id.tv_storeCenter_income://我的收入
                startActivity(new Intent(mContext, MyIncomeActivity.class));
                break;
            case R.id.tv_storeCenter_vip://开通会员
                startActivity(new Intent(mContext, OpenVipActivity.class));
                break;
            case R.id.tv_storeCenter_advertise://广告位购买
                startActivity(new Intent(mContext, StoreBuyAdvertiseActivity.class));
                break;
            case R.id.tv_storeCenter_recommendStore://推荐店铺购买
                startActivity(new Intent(mContext, BuyRecommendStoreActivity.class));
                break;
            case R.id.tv_storeCenter_recommendGoods://推荐商品购买
                startActivity(new Intent(mContext, BuyRecommendGoodsActivity.class));
                break;
            case R.id.tv_storeCenter_service://联系客服
                startActivity(new Intent(mContext, ContactServiceActivity.class));
                break;
        }
    }

    /**
     * 店铺概况, 与店铺管理同一接口
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // tag(this) labels the request with this activity so it can be cancelled by that tag. The
        // callback runs later and writes into the views found in onCreate.
        OkHttpUtils.post().url(MyUrl.storeManagerDetail).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On a failed request only UtilBox.TER runs, and the views keep whatever they
                // showed before.
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("商家中心" + response);
                StoreCenterBean bean = new Gson().fromJson(response, StoreCenterBean.class);
                // resultCode 0 is the only case that touches the views; any other code leaves them
                // unchanged.
                if (bean.getResultCode() == 0) {
                    // The icon address is MyUrl.imageUrl joined to storeIconUrl by plain
                    // concatenation, with no separator added.
                    GlideUtil.ShowImage(mContext, MyUrl.imageUrl + bean.getData().getStoreIconUrl(), ivStoreCenterIcon);
                    tvStoreCenterName.setText(bean.getData().getStoreName());
                    // storeType is matched as a string: "1" shows 普通店铺, "2" shows 工厂直营, "3" shows
                    // 旗舰店. Any other value, null included, leaves the type text as it was.
                    if ("1".equals(bean.getData().getStoreType())) {
                        tvStoreCenterType.setText("普通店铺");
                    } else if ("2".equals(bean.getData().getStoreType())) {
                        tvStoreCenterType.setText("工厂直营");
                    } else if ("3".equals(bean.getData().getStoreType())) {
                        tvStoreCenterType.setText("旗舰店");
                    }
                }
            }
        });
    }
}
