/*
 * Shows one store's introduction page. onCreate binds the views and sets up a three-column image
 * grid. It then posts the storeId from the launching intent, along with the saved latitude and
 * longitude, to the store-introduction endpoint. The response fills the header, contact, address,
 * freight and description views, and stores the phone number, chat id and image path in fields
 * that the click handler reads later. Tapping the chat icon first requires a login, then refuses a
 * chat with oneself, then fetches the partner's name and avatar before opening ChatActivity. Until
 * the first successful response, a call tap only shows a toast and a logged-in chat tap does
 * nothing.
 */
package com.belvoro.hardwaremall.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseGlobal;
import com.hyphenate.easeui.utils.EaseMember;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.activity.ChatActivity;
import com.belvoro.hardwaremall.activity.LoginActivity;
import com.belvoro.hardwaremall.adapter.ShopPicAdapter;
import com.belvoro.hardwaremall.bean.ServiceBean;
import com.belvoro.hardwaremall.bean.ShopDetailsBean;
import com.belvoro.hardwaremall.popupwindow.Call;
import com.belvoro.hardwaremall.popupwindow.Dialog;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺介绍
 */

public class ShopDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_shopDetails_pic)
    ImageView ivShopDetailsPic;
    @BindView(R.id.iv_shopDetails_recommend)
    ImageView ivShopDetailsRecommend;
    @BindView(R.id.tv_shopDetails_title)
    TextView tvShopDetailsTitle;
    @BindView(R.id.iv_shopDetails_type)
    ImageView ivShopDetailsType;
    @BindView(R.id.tv_shopDetails_distance)
    TextView tvShopDetailsDistance;
    @BindView(R.id.iv_shopDetails_call)
    ImageView ivShopDetailsCall;
    @BindView(R.id.tv_shopDetails_name)
    TextView tvShopDetailsName;
    @BindView(R.id.tv_shopDetails_tel)
    TextView tvShopDetailsTel;
    @BindView(R.id.tv_shopDetails_address)
    TextView tvShopDetailsAddress;
    @BindView(R.id.rv_shopDetails_pic)
    RecyclerView rvShopDetailsPic;
    @BindView(R.id.tv_shopDetails_freight1)
    TextView tvShopDetailsFreight1;
    @BindView(R.id.tv_shopDetails_freight2)
    TextView tvShopDetailsFreight2;
    @BindView(R.id.tv_shopDetails_info)
    TextView tvShopDetailsInfo;
    /**
     * Filled from the store response and empty until then; while it is empty the contact click
     * shows a no-phone toast instead of calling.
     */
    String telPhone = "";
    @BindView(R.id.llayout_shopDetails_call)
    LinearLayout llayoutShopDetailsCall;
    @BindView(R.id.rv_shopDetails_pic_lv)
    LinearLayout rvShopDetailsPicLv;
    /**
     * Image names for the grid, appended in onResponse from the comma-separated list. initView
     * must create it before the request is sent, because the callback writes into it.
     */
    List<String> list;
    ShopPicAdapter shopPicAdapter;

    /**
     * Set to the store's serviceId by onResponse. The chat click compares it to the saved userId,
     * and getServiceInfo sends it as the userId to look up.
     */
    String chatId = "";
    @BindView(R.id.iv_shopDetails_call1)
    ImageView ivShopDetailsCall1;
    @BindView(R.id.tv_shopDetails_call1)
    TextView tvShopDetailsCall1;
    @BindView(R.id.tv_share_shop_details)
    TextView tvShareShopDetails;
    /**
     * Image path as the server returns it; the header loads it after MyUrl.imageUrl is prepended.
     */
    String shopImg = "";
    String storeName = "";
    UMShareAPI umShareAPI;

    /**
     * Views are bound before initView configures the grid, and the list and adapter exist before
     * initData starts the request whose callback fills them. Binding must follow super.onCreate,
     * because the binding looks each ID up in the window's decor view and throws on any that is
     * missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Creates the empty image list and hands it to the adapter of a three-column grid.
     */
    private void initView() {
        list = new ArrayList<>();
        rvShopDetailsPic.setFocusable(false);
        rvShopDetailsPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        shopPicAdapter = new ShopPicAdapter(mContext, list);
        rvShopDetailsPic.setAdapter(shopPicAdapter);
        shopPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });
    }

    @OnClick({R.id.llayout_shopDetails_call, R.id.iv_shopDetails_call,R.id.iv_shopDetails_pic,R.id.tv_share_shop_details})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llayout_shopDetails_call:
                // telPhone is empty until the store response sets it, or when the store has no
                // number; in that case a toast says no phone is set yet.
                if (!TextUtils.isEmpty(telPhone)) {
                    new Call(mContext, telPhone);
                } else {
                    Toast.makeText(mContext, "暂未设置电话", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_shopDetails_pic:
                // The viewer takes a list and a start index, so the single shop image is wrapped
                // in a one-item list opened at index 0.
                List<String> imgList = new ArrayList<>();
                imgList.add(shopImg);
                UtilBox.showBigPic(this,imgList,0);
                break;
            case R.id.iv_shopDetails_call:
                // Login is checked first, using the saved userId. An empty one asks for
                // confirmation and opens LoginActivity on confirm, without going on to the chat.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    new Dialog(mContext, "登录", "是否确认登录?", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    });
                } else if (!TextUtils.isEmpty(chatId)) {
                    // Reached only when logged in and chatId is set. A store whose service id
                    // equals the user's own id is refused; otherwise getServiceInfo loads the
                    // partner's profile. An empty chatId, as before the response, makes the tap do
                    // nothing.
                    if (chatId.equals(SharedPreferenceUtil.getStringData("userId"))) {
                        Toast.makeText(this, "您不能自己和自己聊天", Toast.LENGTH_SHORT).show();
                    } else {
                        getServiceInfo();
                    }
                }
                break;
        }
    }

    /**
     * Runs once from onCreate, so the image list starts empty and is only ever appended to here.
     * The distance shown later comes back in this response, computed against the posted
     * coordinates.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", getIntent().getStringExtra("storeId"));
        map.put("latitude",SharedPreferenceUtil.getStringData("latitude"));
        map.put("longitude",SharedPreferenceUtil.getStringData("longitude"));
        OkHttpUtils
                .post()
                .url(MyUrl.StoreIntroduce)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure leaves every view and field at its initial value.
                        UtilBox.TER(ShopDetailsActivity.this);
                    }

                    @Override
                    public void onResponse(String string) {
                        UtilBox.Log("店铺介绍" + string);
                        ShopDetailsBean bean = new Gson().fromJson(string, ShopDetailsBean.class);
                        // Only code 0 touches the views; any other code leaves the page unfilled
                        // and the fields empty.
                        if (bean.getCode() == 0) {
                            // Saved first, so the chat click can use it as soon as this response
                            // has been handled.
                            chatId = bean.getData().getServiceId();
                            // The recommend badge appears only for the exact string "1"; null or
                            // any other value hides it.
                            if ("1".equals(bean.getData().getStoreRecommend())) {
                                ivShopDetailsRecommend.setVisibility(View.VISIBLE);
                            } else {
                                ivShopDetailsRecommend.setVisibility(View.GONE);
                            }
                            // Store types "2" and "3" each pick their own label image; any other
                            // value, null included, hides the label instead.
                            if ("2".equals(bean.getData().getStoreType())) {
                                ivShopDetailsType.setImageResource(R.mipmap.label_gongchangzhiying);
                            } else if ("3".equals(bean.getData().getStoreType())) {
                                ivShopDetailsType.setImageResource(R.mipmap.label_qijiandian);
                            } else {
                                ivShopDetailsType.setVisibility(View.GONE);
                            }
                            storeName = bean.getData().getStoreName();
                            tvShopDetailsTitle.setText(storeName);
                            // The distance text is the response distance passed through
                            // UtilBox.formatMoney, with a km suffix.
                            tvShopDetailsDistance.setText("距离:" + UtilBox.formatMoney(bean.getData().getDistance()) + "km");
                            tvShopDetailsName.setText(bean.getData().getPrincipalName());
                            // Kept in telPhone for the call click as well as displayed. The second
                            // call icon is made visible on every successful response, even when
                            // the number is empty.
                            telPhone = bean.getData().getTelPhone();
                            ivShopDetailsCall1.setVisibility(View.VISIBLE);
                            tvShopDetailsTel.setText(telPhone);
                            tvShopDetailsAddress.setText(bean.getData().getAddress());
                            tvShopDetailsFreight1.setText(bean.getData().getFreight());
                            tvShopDetailsInfo.setText(bean.getData().getDetailContent());
                            shopImg = bean.getData().getStoreImage();
                            GlideUtil.ShowImage(ShopDetailsActivity.this, MyUrl.imageUrl + shopImg, ivShopDetailsPic);
                            // Worked example: "a.jpg,,b.jpg" splits into three parts and the empty
                            // middle one is skipped, so two images are appended and the panel is
                            // shown. "," splits into nothing, so the panel is hidden. An empty or
                            // null list skips this block and leaves the panel as the layout set
                            // it.
                            if (!TextUtils.isEmpty(bean.getData().getImageUrlList())) {
                                String[] strings = bean.getData().getImageUrlList().split(",");
                                for (String pic : strings) {
                                    if (!TextUtils.isEmpty(pic)) {
                                        list.add(pic);
                                    }
                                }
                                shopPicAdapter.notifyDataSetChanged();
                                if (list.size() == 0) {
                                    rvShopDetailsPicLv.setVisibility(View.GONE);
                                } else {
                                    rvShopDetailsPicLv.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Shows a wait dialog, posts chatId as userId to the chat-name endpoint, and dismisses the
     * dialog on both error and response. Only resultCode 0 with at least one entry opens the chat,
     * using the first entry's name and image. A non-zero code shows the server message, and an
     * empty list closes the dialog with no further feedback.
     */
    public void getServiceInfo() {
        UtilBox.showDialog(this, "请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("userId", chatId);
        OkHttpUtils
                .post()
                .url(MyUrl.getChatNameList)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        UtilBox.TER(ShopDetailsActivity.this);

                    }

                    @Override
                    public void onResponse(String s) {
                        UtilBox.dismissDialog();
                        ServiceBean serviceBean = new Gson().fromJson(s, ServiceBean.class);
                        if (serviceBean.getResultCode() == 0) {
                            if (serviceBean.getData().getList().size() > 0) {
                                // Builds the member pair: shopData holds the chat partner (chatId)
                                // and myData the logged-in user. EaseGlobal.memberList is
                                // assigned before startActivity, so it is already set when
                                // ChatActivity starts.
                                List<EaseMember> list = new ArrayList<>();
                                EaseMember shopData = new EaseMember();
                                shopData.setUserId(chatId);
                                // The partner's avatar is the returned image path prefixed with
                                // MyUrl.imageUrl.
                                shopData.setUserHeard(MyUrl.imageUrl + serviceBean.getData().getList().get(0).getUsertImage());
                                shopData.setUserName(serviceBean.getData().getList().get(0).getUsertName());
                                list.add(shopData);
                                EaseMember myData = new EaseMember();
                                myData.setUserId(SharedPreferenceUtil.getStringData("userId"));
                                // The user's own entry comes wholly from saved preferences, with
                                // the avatar used as stored.
                                myData.setUserHeard(SharedPreferenceUtil.getStringData("userHeard"));
                                myData.setUserName(SharedPreferenceUtil.getStringData("userName"));
                                list.add(myData);
                                EaseGlobal.memberList = list;
                                Intent intent = new Intent(ShopDetailsActivity.this, ChatActivity.class);
                                // ChatActivity receives the partner id, the one-to-one chat type,
                                // and the same display name used in the member list.
                                intent.putExtra("userId", chatId);
                                intent.putExtra("chatType", EMMessage.ChatType.Chat);
                                intent.putExtra("userName", serviceBean.getData().getList().get(0).getUsertName());
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(ShopDetailsActivity.this, serviceBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Layout resource for this activity; its IDs are the ones the generated binding requires.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_shop_details;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "店铺介绍";
    }
}
