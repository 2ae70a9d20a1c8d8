/*
 * Shows one store's header and a three-tab pager of its goods, for the store id passed in the
 * launching intent's "storeId" extra. onCreate binds the views, then builds the tabs and
 * listeners, then fetches the store details and fills the header when the response reports
 * success. Search, page changes, price-order toggles and list-layout toggles are not applied here.
 * Each one is posted on the default EventBus, as a ShopGoodsBean or as a plain string, for
 * subscribers to handle. Sharing first fetches a link from the server and then opens the share
 * panel. shopImg, set by the details response, feeds both the picture viewer and the share
 * thumbnail.
 */
package com.belvoro.hardwaremall.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.adapter.TabFragmentAdapter;
import com.belvoro.hardwaremall.bean.ShareBean;
import com.belvoro.hardwaremall.bean.ShopBean;
import com.belvoro.hardwaremall.bean.eventbus.ShopGoodsBean;
import com.belvoro.hardwaremall.fragment.home.ShopGoodsFragment;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopGoodsActivity extends BaseActivity {

    @BindView(R.id.iv_shopGoods_back)
    ImageView ivShopGoodsBack;
    @BindView(R.id.et_shopGoods_search)
    EditText etShopGoodsSearch;
    @BindView(R.id.iv_shopGoods_pic)
    ImageView ivShopGoodsPic;
    @BindView(R.id.iv_shopGoods_recommend)
    ImageView ivShopGoodsRecommend;
    @BindView(R.id.tv_shopGoods_title)
    TextView tvShopGoodsTitle;
    @BindView(R.id.iv_shopGoods_type)
    ImageView ivShopGoodsType;
    @BindView(R.id.tv_shopGoods_goodsNum)
    TextView tvShopGoodsGoodsNum;
    @BindView(R.id.tv_shopGoods_details)
    TextView tvShopGoodsDetails;
    @BindView(R.id.tabLayout_shopGoods)
    TabLayout tabLayoutShopGoods;
    @BindView(R.id.iv_shopGoods_price)
    ImageView ivShopGoodsPrice;
    @BindView(R.id.iv_shopGoods_listType)
    ImageView ivShopGoodsListType;
    @BindView(R.id.viewPager_shopGoods)
    ViewPager viewPagerShopGoods;
    @BindView(R.id.activity_shop_goods)
    LinearLayout activityShopGoods;
    @BindView(R.id.iv_share_shop_goods)
    ImageView ivShareShopGoods;
    /**
     * Holds the three goods pages, built once in initView.
     */
    TabFragmentAdapter tabFragmentAdapter;
    /**
     * Price sort direction on the third tab. It is reset to 0 whenever that tab is entered and
     * flips between 0 and 1 on each reselect. It also decides which arrow image is shown.
     */
    int priceType = 0;
    /**
     * Index of the currently selected page. onPageSelected writes it and onTabReselected reads it.
     */
    int mPosition = 0;

    /**
     * Store image path relative to MyUrl.imageUrl, filled in by the store details response. The
     * big-picture click and share both read it.
     */
    String shopImg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because both init methods use the bound fields. initData runs
        // last so its callback writes into views that are already set up.
        ButterKnife.bind(this);
        initView();
        initClick();
        initData();
    }

    /**
     * Posts the intent's storeId to the store details endpoint and fills the header only when the
     * parsed code is 0. Any other code, or a network error, leaves the header as the layout
     * defines it.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", getIntent().getStringExtra("storeId"));
        OkHttpUtils.post().url(MyUrl.StoreDetailMessage).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("店铺" + response);
                ShopBean bean = new Gson().fromJson(response, ShopBean.class);
                if (bean.getCode() == 0) {
                    // The badge is shown for any storeRecommend value other than the string "0",
                    // including null.
                    if ("0".equals(bean.getData().getStoreRecommend())) {
                        ivShopGoodsRecommend.setVisibility(View.GONE);
                    } else {
                        ivShopGoodsRecommend.setVisibility(View.VISIBLE);
                    }
                    // Only store types "3" and "2" get a label image; any other value, null
                    // included, hides the type image. For example, "2" shows
                    // label_gongchangzhiying.
                    if ("3".equals(bean.getData().getStoreType())) {
                        ivShopGoodsType.setImageResource(R.mipmap.label_qijiandian);
                    } else if ("2".equals(bean.getData().getStoreType())) {
                        ivShopGoodsType.setImageResource(R.mipmap.label_gongchangzhiying);
                    } else {
                        ivShopGoodsType.setVisibility(View.GONE);
                    }

                    shopImg = bean.getData().getStoreImage();
                    // The full image address is MyUrl.imageUrl followed by the relative path now
                    // held in shopImg.
                    GlideUtil.ShowImage(ShopGoodsActivity.this, MyUrl.imageUrl + shopImg, ivShopGoodsPic);
                    tvShopGoodsTitle.setText(bean.getData().getStoreNmae());
                    tvShopGoodsGoodsNum.setText("商品" + bean.getData().getGoodsNum());

                }
            }
        });
    }

    /**
     * Hooks overridden from BaseActivity: this screen supplies its layout resource, returns no
     * title text and asks for no title.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_shop_goods;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public boolean showTitle() {
        return false;
    }


    private void initView() {

        // A stored "listType" of 0 shows the toggle as selected; any other value shows it
        // unselected. The click handler flips the stored value between 0 and 1.
        if (SharedPreferenceUtil.getIntData("listType") == 0) {
            ivShopGoodsListType.setSelected(true);
        } else {
            ivShopGoodsListType.setSelected(false);
        }
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // All three pages use the same fragment class and the same storeId; they differ only by
        // tab title and position.
        tabFragmentAdapter.addTab(new ShopGoodsFragment(), "默认", getIntent().getStringExtra("storeId"));
        tabFragmentAdapter.addTab(new ShopGoodsFragment(), "销量", getIntent().getStringExtra("storeId"));
        tabFragmentAdapter.addTab(new ShopGoodsFragment(), "价格", getIntent().getStringExtra("storeId"));
        viewPagerShopGoods.setAdapter(tabFragmentAdapter);
        // The tabs mirror the pager, so tapping a tab moves the pager and fires onPageSelected.
        tabLayoutShopGoods.setupWithViewPager(viewPagerShopGoods);
        // A limit of 3 is more than the two neighbours any page can have, so all three fragments
        // stay alive instead of being recreated when swiping.
        viewPagerShopGoods.setOffscreenPageLimit(3);


    }


    private void initClick() {
        // Hides the keyboard on every editor action, but posts a search only for the Send action
        // or an Enter key event. Returning true in that case consumes the event.
        etShopGoodsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // Code 1 carries the current search text, which may be empty.
                    EventBus.getDefault().post(new ShopGoodsBean(1, etShopGoodsSearch.getText().toString()));
                    return true;
                }
                return false;
            }
        });

        viewPagerShopGoods.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored first so that the else branch and onTabReselected both see the new page.
                mPosition = position;
                // Entering the third page always restarts at priceType 0 with the up arrow and
                // posts the string "2". Pages 1 and 0 post "1" and "0" and set the arrow back to
                // its neutral image.
                if (position == 2) {
                    priceType = 0;
                    ivShopGoodsPrice.setImageResource(R.mipmap.price_shang);
                    EventBus.getDefault().post("2");

                } else {
                    if (mPosition == 1) {
                        EventBus.getDefault().post("1");
                    } else if (mPosition == 0) {
                        EventBus.getDefault().post("0");
                    }
                    ivShopGoodsPrice.setImageResource(R.mipmap.price_nor);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayoutShopGoods.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                // Only reselecting the third tab flips the price order. Example: entering the tab
                // sets priceType 0. A reselect gives priceType 1, the down arrow and code 2.
                // Reselecting again gives 0, the up arrow and code 3.
                if (mPosition == 2) {
                    if (priceType == 0) {
                        priceType = 1;
                        ivShopGoodsPrice.setImageResource(R.mipmap.price_xia);
                        EventBus.getDefault().post(new ShopGoodsBean(2, ""));
                    } else {
                        priceType = 0;
                        ivShopGoodsPrice.setImageResource(R.mipmap.price_shang);
                        EventBus.getDefault().post(new ShopGoodsBean(3, ""));
                    }
                }
            }
        });
    }

    /**
     * One handler serves five views, dispatched by id; the binding class attaches it to each.
     */
    @OnClick({R.id.iv_shopGoods_back, R.id.iv_share_shop_goods, R.id.iv_shopGoods_pic, R.id.tv_shopGoods_details, R.id.iv_shopGoods_listType})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_shopGoods_back:
                finish();
                break;
            case R.id.iv_share_shop_goods:
                share();
                break;
            case R.id.iv_shopGoods_pic:
                List<String> imgList = new ArrayList<>();
                // The viewer gets a one-item list holding the relative path as stored, opened at
                // index 0.
                imgList.add(shopImg);
                UtilBox.showBigPic(this, imgList, 0);
                break;
            case R.id.tv_shopGoods_details:
                // Passes the same storeId on to the details screen.
                startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("storeId", getIntent().getStringExtra("storeId")));
                break;
            case R.id.iv_shopGoods_listType:
                // Flips the stored layout flag and the toggle's selection together, then posts
                // code 0 with empty text. Example: a stored 0 becomes 1 and the toggle is
                // deselected.
                if (SharedPreferenceUtil.getIntData("listType") == 0) {
                    ivShopGoodsListType.setSelected(false);
                    SharedPreferenceUtil.SaveData("listType", 1);
                } else {
                    SharedPreferenceUtil.SaveData("listType", 0);
                    ivShopGoodsListType.setSelected(true);
                }
                EventBus.getDefault().post(new ShopGoodsBean(0, ""));
                break;
        }
    }


    /**
     * Shows a progress dialog and requests a share link, dismissing the dialog on both success and
     * error before anything else happens.
     */
    private void share() {
        UtilBox.showDialog(mContext,"");
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.post().url(MyUrl.shareAppurl).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
                UtilBox.Log("分享链接获取失败");
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("分享链接获取"+response);
                UtilBox.dismissDialog();
                ShareBean bean = new Gson().fromJson(response, ShareBean.class);
                // Only result code 0 opens the share panel; any other code ends with the dialog
                // closed and nothing shown.
                if (bean.getResultCode() == 0){
                    // The thumbnail comes from shopImg and the link from the response. The panel
                    // offers four platforms and reports back through shareListener.
                    UMImage image = new UMImage(mContext, MyUrl.imageUrl+shopImg);//网络图片
                    UMWeb umWeb = new UMWeb(bean.getData().getUrl());
                    umWeb.setTitle("采讯通");//标题
                    umWeb.setThumb(image);  //缩略图
                    umWeb.setDescription("采讯通-掌上五金机电市场");//描述
                    new ShareAction(ShopGoodsActivity.this)
                            .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                            .withMedia(umWeb)
                            .setCallback(shareListener)
                            .open();
                }
            }
        });

    }

    /**
     * Reports the share outcome with a long toast, appending the throwable's message on failure.
     * onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ShopGoodsActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShopGoodsActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShopGoodsActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the Umeng share SDK

        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }
}
