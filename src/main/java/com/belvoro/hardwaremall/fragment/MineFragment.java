/*
 * Shows the signed-in user's profile page and routes its entries to other activities. Each load
 * posts the stored userId to the user-info endpoint, fills the avatar and nickname, caches the
 * name, avatar URL and store id in SharedPreferenceUtil, and keeps the store state the click
 * handler reads. Loads run on view creation, on a "mineRefresh" bus event, through refresh(), and
 * on each tap of the business entry. Butter Knife binding and EventBus registration start in
 * onCreateView and end together in onDestroyView.
 */
package com.belvoro.hardwaremall.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.mine.AdvanceChargeOrderActivity;
import com.belvoro.hardwaremall.activity.mine.DemandListActivity;
import com.belvoro.hardwaremall.activity.mine.FeedbackActivity;
import com.belvoro.hardwaremall.activity.mine.MyOrderActivity;
import com.belvoro.hardwaremall.activity.mine.SeetingActivity;
import com.belvoro.hardwaremall.activity.mine.ShopsLocatedActivity;
import com.belvoro.hardwaremall.activity.mine.UserInfoActivity;
import com.belvoro.hardwaremall.activity.mine.store.StoreCenterActivity;
import com.belvoro.hardwaremall.bean.UserInfoBean;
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

public class MineFragment extends Fragment {
    @BindView(R.id.mine_setting)
    ImageView mineSetting;
    @BindView(R.id.mine_heard)
    ImageView mineHeard;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_order)
    TextView mineOrder;
    @BindView(R.id.mine_shop_settled)
    TextView mineShopSettled;
    @BindView(R.id.mine_business)
    TextView mineBusiness;
    @BindView(R.id.mine_advance_order)
    TextView mineAdvanceOrder;
    @BindView(R.id.mine_feedback)
    TextView mineFeedback;
    @BindView(R.id.mine_demand)
    TextView mineDemand;

    Unbinder unbinder;
    Context mContext;
   /**
    * Stays "0" until the first successful response, so a tap on the business entry before then
    * shows the not-applied toast.
    */
   String StoreState="0";//是否注册店铺，0：没有；1：待审核；2：审核没通过；3：审核通过
   /**
    * Only passed on to ShopsLocatedActivity as an extra, with the value from the last successful
    * load.
    */
   String StoreNoDetail="";

    /**
     * Runs on the main thread for every String posted to the default bus; any string other than
     * "mineRefresh" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mineRefresh(String s){//更新头像
        if("mineRefresh".equals(s)){
            initData();
        }
    }

    /**
     * Reloads without checking that the view exists; the response handler null-checks the views it
     * touches.
     */
    public void refresh(){
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the intents and toasts in the click handler.
        mContext = context;
    }

    /**
     * 显示界面
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes are not resolved against container.
        View thisView = inflater.inflate(R.layout.fragment_five, null);
        unbinder = ButterKnife.bind(this, thisView);
        // Paired with the unregister in onDestroyView, so a recreated view registers once more
        // without EventBus rejecting a duplicate registration.
        EventBus.getDefault().register(this);
        initData();
        return thisView;
    }
    String storeId = "";
    /**
     * 加载数据
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils
                .post()
                .url(MyUrl.userInfo)
                .params(map)
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // getActivity() is null once detached, so the error toast is only shown
                        // while attached.
                        if (getActivity() != null)
                            UtilBox.TER(getActivity());
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("个人资料" + response);
                        UserInfoBean bean = new Gson().fromJson(response, UserInfoBean.class);
                        // Any non-zero result code leaves the views, the cache and the store
                        // fields unchanged.
                        if (bean.getResultCode() == 0) {
                            SharedPreferenceUtil.SaveData("userName", bean.getData().getData().getNickName());//昵称
                            if(!TextUtils.isEmpty(bean.getData().getData().getHeadImg())){
                            // A value containing "http" is used as an absolute URL; otherwise it
                            // is relative and gets MyUrl.imageUrl prefixed, e.g. "a/1.png" becomes
                            // imageUrl + "a/1.png". The cached URL always matches the one
                            // displayed.
                            if(bean.getData().getData().getHeadImg().contains("http")){
                                SharedPreferenceUtil.SaveData("userHeard", bean.getData().getData().getHeadImg());//头像
                                if (mineHeard != null)
                                    GlideUtil.ShowCircleImg(getActivity(),bean.getData().getData().getHeadImg(),mineHeard,R.mipmap.icon_head_nor);

                            }else {
                                SharedPreferenceUtil.SaveData("userHeard", MyUrl.imageUrl+bean.getData().getData().getHeadImg());
                                if (mineHeard != null)
                                    GlideUtil.ShowCircleImg(getActivity(),MyUrl.imageUrl+bean.getData().getData().getHeadImg(),mineHeard,R.mipmap.icon_head_nor);

                            }
                            }else if (mineHeard != null) {
                                // An empty avatar resets the view to the default icon but leaves
                                // the cached "userHeard" value as it was.
                                mineHeard.setImageResource(R.mipmap.icon_head_nor);
                            }
                            // The views are null when the reply comes after onDestroyView; the
                            // values above and below are still kept.
                            if (mineName != null)
                                mineName.setText(bean.getData().getData().getNickName());
                            StoreState=bean.getData().getData().getStoreState();
                            StoreNoDetail=bean.getData().getData().getStoreNoDetail();
                            SharedPreferenceUtil.SaveData("storeId", bean.getData().getData().getStoreId());//店铺ID



                        }
                    }
                });
    }

    @OnClick({R.id.mine_setting, R.id.mine_heard, R.id.mine_order, R.id.mine_shop_settled,
            R.id.mine_advance_order, R.id.mine_feedback, R.id.mine_demand,R.id.mine_business})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mine_setting:
                startActivity(new Intent(getActivity(), SeetingActivity.class));
                break;
            case R.id.mine_heard:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.mine_order://订单
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.mine_advance_order://充值订单
                startActivity(new Intent(getActivity(), AdvanceChargeOrderActivity.class));
                break;
            case R.id.mine_shop_settled://我要入驻
                startActivity(new Intent(mContext, ShopsLocatedActivity.class).putExtra("StoreState",StoreState).putExtra("StoreNoDetail",StoreNoDetail));
                break;
            case R.id.mine_business://商家中心
                // The load is asynchronous, so the checks below read the state from the previous
                // load. Example: if the store was approved after that load, the first tap still
                // shows the in-review toast for "1", the reload sets "3", and the next tap opens
                // the store center.
                initData();
                if("0".equals(StoreState)){
                    Toast.makeText(mContext,"您还未申请店铺入驻",Toast.LENGTH_SHORT).show();
                    return;
                }
                if("1".equals(StoreState)){
                    Toast.makeText(mContext,"平台入驻审核中,请耐心等待",Toast.LENGTH_SHORT).show();
                    return;
                }
                if("2".equals(StoreState)){
                    Toast.makeText(mContext,"审核失败,请重新认证",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Any other value, null included, falls through with no action.
                if("3".equals(StoreState)){
                    startActivity(new Intent(mContext, StoreCenterActivity.class));
                }

                break;
            case R.id.mine_feedback://意见反馈
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.mine_demand://我的需求
                startActivity(new Intent(mContext, DemandListActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why late responses null-check them;
        // unregistering afterwards stops bus events from reaching this fragment once its view is
        // gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
