/*
 * Shows one product's details for the goodsId carried in the launching Intent, and sends the user
 * on to spec selection, the cart, checkout, the store page, the store location, all reviews or a
 * chat with the store's service account. onCreate binds the views, initView builds the lists and
 * the comment-picture grid, and initData posts the detail request. Its callback fills storeId,
 * serveId and the coordinates, which the click handler reads later, so taps made before the
 * response arrives use the empty defaults. Spec choices come back through onActivityResult as
 * info, buyNum and sizeId, and a non-empty sizeId changes where "buy" goes. Banner images open in
 * a swipeable full-screen pager, and comment images open one at a time.
 */
package com.belvoro.hardwaremall.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseGlobal;
import com.hyphenate.easeui.utils.EaseMember;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.activity.ChatActivity;
import com.belvoro.hardwaremall.activity.ConfirmOrderActivity;
import com.belvoro.hardwaremall.activity.LoginActivity;
import com.belvoro.hardwaremall.activity.MainActivity;
import com.belvoro.hardwaremall.activity.home.ShopGoodsActivity;
import com.belvoro.hardwaremall.activity.home.ShopLocationActivity;
import com.belvoro.hardwaremall.adapter.BigImgAdapter;
import com.belvoro.hardwaremall.adapter.classes.CommentPicAdapter;
import com.belvoro.hardwaremall.bean.GoodDetailsBean;
import com.belvoro.hardwaremall.bean.ServiceBean;
import com.belvoro.hardwaremall.popupwindow.Dialog;
import com.belvoro.hardwaremall.utils.BannerHolder3;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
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

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 商品详情页
 */
public class GoodsDetailsActivity extends BaseActivity {


    @BindView(R.id.banner_goodsDetails)
    ConvenientBanner bannerGoodsDetails;
    @BindView(R.id.tv_goodsDetails_title)
    TextView tvGoodsDetailsTitle;
    @BindView(R.id.tv_goodsDetails_msg)
    TextView tvGoodsDetailsMsg;
    @BindView(R.id.tv_goodsDetails_price)
    TextView tvGoodsDetailsPrice;
    /**
     * The selected state of this image always matches isPayMant, because the click handler changes
     * both in the same branch.
     */
    @BindView(R.id.iv_goodsDetails_downPayment)
    ImageView ivGoodsDetailsDownPayment;
    @BindView(R.id.tv_goodsDetails_postage)
    TextView tvGoodsDetailsPostage;
    @BindView(R.id.tv_goodsDetails_downPayment)
    TextView tvGoodsDetailsDownPayment;
    @BindView(R.id.tv_goodsDetails_num)
    TextView tvGoodsDetailsNum;
    @BindView(R.id.lv_goodsDetails_downPayment)
    LinearLayout lvGoodsDetailsDownPayment;
    @BindView(R.id.tv_goodsDetails_address)
    TextView tvGoodsDetailsAddress;
    @BindView(R.id.iv_goodsDetails_shopPic)
    ImageView ivGoodsDetailsShopPic;
    @BindView(R.id.tv_goodsDetails_shopTitle)
    TextView tvGoodsDetailsShopTitle;
    @BindView(R.id.tv_goodsDetails_shopNum)
    TextView tvGoodsDetailsShopNum;
    @BindView(R.id.tv_goodsDetails_shopGoTo)
    TextView tvGoodsDetailsShopGoTo;
    @BindView(R.id.iv_goodsDetails_commentPic)
    ImageView ivGoodsDetailsCommentPic;
    @BindView(R.id.tv_goodsDetails_commentName)
    TextView tvGoodsDetailsCommentName;
    @BindView(R.id.iv_goodsDetails_commentStar1)
    ImageView ivGoodsDetailsCommentStar1;
    @BindView(R.id.iv_goodsDetails_commentStar2)
    ImageView ivGoodsDetailsCommentStar2;
    @BindView(R.id.iv_goodsDetails_commentStar3)
    ImageView ivGoodsDetailsCommentStar3;
    @BindView(R.id.iv_goodsDetails_commentStar4)
    ImageView ivGoodsDetailsCommentStar4;
    @BindView(R.id.iv_goodsDetails_commentStar5)
    ImageView ivGoodsDetailsCommentStar5;
    @BindView(R.id.tv_goodsDetails_commentTime)
    TextView tvGoodsDetailsCommentTime;
    @BindView(R.id.rv_goodsDetails_commentPic)
    RecyclerView rvGoodsDetailsCommentPic;
    @BindView(R.id.lv_goodsDetails_comment)
    LinearLayout lvGoodsDetailsComment;
    @BindView(R.id.tv_goodsDetails_allComment)
    TextView tvGoodsDetailsAllComment;
    @BindView(R.id.iv_wv_goodsDetails)
    ImageView ivWvGoodsDetails;
    /**
     * Renders the HTML description from the detail response after getNewContent has rewritten its
     * img tags.
     */
    @BindView(R.id.wv_goodsDetails)
    WebView wvGoodsDetails;
    @BindView(R.id.tv_goodsDetails_goToCard)
    TextView tvGoodsDetailsGoToCard;
    @BindView(R.id.tv_goodsDetails_card)
    TextView tvGoodsDetailsCard;
    @BindView(R.id.tv_goodsDetails_buy)
    TextView tvGoodsDetailsBuy;
    @BindView(R.id.tv_goodsDetails_service)
    TextView tvGoodsDetailsService;
    @BindView(R.id.tv_goodsDetails_goodsType)
    TextView tvGoodsDetailsGoodsType;
    @BindView(R.id.llayout_goodsDetails_bottom)
    LinearLayout llayoutGoodsDetailsBottom;

    /**
     * Relative paths of the comment images. CommentPicAdapter gets this same list instance, so
     * adding to it and then calling notifyDataSetChanged is how the grid refreshes.
     */
    List<String> listComment;
    /**
     * storeId, serveId, latitude and longitude stay empty strings until a successful detail
     * response. Intents sent before then carry the empty values.
     */
    String storeId = "";//店铺id
    List<GoodDetailsBean.DataBean.ImageListBean> bannerList;
    CommentPicAdapter commentAdapter;
    /**
     * Filled only by onActivityResult from the spec screen's reply, and sent back to
     * BuyInfoActivity on each later launch. infoName only feeds the "已选择" label.
     */
    String info = "";
    String infoName = "";
    String isPayMant = "2";//定金支付（1：定金，2：不用定金）
    /**
     * User id of the store's service account, taken from the detail response. It is compared with
     * the logged-in userId and used as the chat target.
     */
    String serveId = "";
    /**
     * Empty until a spec comes back through onActivityResult. While it is empty, "buy" opens
     * BuyInfoActivity; once it is set, "buy" goes straight to ConfirmOrderActivity.
     */
    String sizeId = "";//商品规格id
    /**
     * Kept as a String because it only travels as a string extra. It is replaced by the "buyNum"
     * value returned with a chosen spec.
     */
    String buyNum = "1";//购买数量
    /**
     * Only latitude is checked before the location screen opens, and both coordinates are passed
     * along as strings.
     */
    String latitude = "";//纬度
    String longitude = "";//经度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initView, which configures the bound RecyclerView.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because the response callback writes into bannerList, listComment
        // and commentAdapter, which initView creates.
        initData();
    }

    private void initView() {
        UtilBox.setViewWidthHeight(mContext, bannerGoodsDetails, 0, 1.0f);
        bannerList = new ArrayList<>();
        // bigImgList is declared further down but created here with the other lists, so it is
        // non-null when the banner is first tapped.
        bigImgList = new ArrayList<>();
        listComment = new ArrayList<>();
        // Comment images are laid out three per row.
        rvGoodsDetailsCommentPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        commentAdapter = new CommentPicAdapter(mContext, listComment);
        rvGoodsDetailsCommentPic.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Grid entries hold relative paths, so MyUrl.imageUrl is prefixed to build the
                // full address for the single-image viewer.
                showBigImg(MyUrl.imageUrl + listComment.get(position));
            }
        });
    }

    /**
     * One handler serves nine view ids. Each case reads state written either by the detail
     * response or by onActivityResult.
     */
    @OnClick({R.id.tv_goodsDetails_address, R.id.tv_goodsDetails_goodsType, R.id.tv_goodsDetails_shopGoTo, R.id.tv_goodsDetails_allComment, R.id.tv_goodsDetails_service, R.id.tv_goodsDetails_goToCard, R.id.tv_goodsDetails_card, R.id.tv_goodsDetails_buy, R.id.iv_goodsDetails_downPayment})
    public void OnClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_goodsDetails_address://地址
                // An empty latitude means the response gave no location, or has not arrived yet,
                // so only a toast is shown.
                if (!TextUtils.isEmpty(latitude))
                    startActivity(new Intent(mContext, ShopLocationActivity.class).putExtra("Latitude", latitude).putExtra("Longitude", longitude));
                else
                    Toast.makeText(mContext, "无地址", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_goodsDetails_goodsType://商品已选择
                // Of the three BuyInfoActivity launches in this method, only this one asks for a
                // result (request code 0). The launches differ by the "type" extra: "0" here, "2"
                // for add to cart and "1" for buy.
                intent = new Intent(mContext, BuyInfoActivity.class);
                intent.putExtra("goodsId", getIntent().getStringExtra("goodsId"))
                        .putExtra("type", "0")
                        .putExtra("info", info)
                        .putExtra("isPayMant", isPayMant);
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_goodsDetails_downPayment://定金支付
                // Flips the deposit choice. Selecting it sets isPayMant to "1" and recolours the
                // add-to-cart button with R.color.bb; deselecting sets "2" and restores
                // R.color.addCar. The add-to-cart case refuses while "1" is set.
                if (ivGoodsDetailsDownPayment.isSelected()) {
                    ivGoodsDetailsDownPayment.setSelected(false);
                    isPayMant = "2";
                    tvGoodsDetailsCard.setBackgroundColor(getResources().getColor(R.color.addCar));
                } else {
                    ivGoodsDetailsDownPayment.setSelected(true);
                    isPayMant = "1";
                    tvGoodsDetailsCard.setBackgroundColor(getResources().getColor(R.color.bb));
                }
                break;
            case R.id.tv_goodsDetails_shopGoTo://店铺
                intent = new Intent(mContext, ShopGoodsActivity.class);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
                break;
            case R.id.tv_goodsDetails_allComment://全部评价
                startActivity(new Intent(mContext, CommentListActivity.class).putExtra("goodsId", getIntent().getStringExtra("goodsId")));
                break;
            case R.id.tv_goodsDetails_service://客服
                // An empty stored userId counts as logged out. A Dialog is then built whose
                // confirm callback opens LoginActivity, and the action itself does not run.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    new Dialog(mContext, "登录", "是否确认登录?", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View v1) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    });
                } else {
                    // An empty serveId makes the tap do nothing. If serveId equals the current
                    // user's id, a toast blocks chatting with oneself. Otherwise the service
                    // profile is fetched, and that request opens the chat.
                    if (!TextUtils.isEmpty(serveId)) {
                        if (serveId.equals(SharedPreferenceUtil.getStringData("userId"))) {
                            Toast.makeText(this, "您不能自己和自己聊天", Toast.LENGTH_SHORT).show();
                        } else {
                            getServiceInfo();
                        }
                    }
                }
                break;
            case R.id.tv_goodsDetails_goToCard://去购物车
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    new Dialog(mContext, "登录", "是否确认登录?", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View v1) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    });
                } else {
                    // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainActivity in this task,
                    // clearing everything above it. The "goCar" extra is attached, and this page
                    // finishes as well.
                    Intent intent1 = new Intent(this, MainActivity.class).putExtra("goCar", "0");
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                    finish();
                }
                break;
            case R.id.tv_goodsDetails_card://加入购物车
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    new Dialog(mContext, "登录", "是否确认登录?", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View v1) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    });
                } else {
                    // Deposit purchases cannot go into the cart. The check uses isPayMant as it is
                    // at the time of the tap.
                    if ("1".equals(isPayMant)) {//定金
                        Toast.makeText(this, "定金购买不可加入购物车", Toast.LENGTH_SHORT).show();
                    } else {
                        // Started without a result, so a spec picked from this entry point does
                        // not update sizeId or the label on this page.
                        startActivity(new Intent(mContext, BuyInfoActivity.class)
                                .putExtra("goodsId", getIntent().getStringExtra("goodsId"))
                                .putExtra("storeId", storeId)
                                .putExtra("type", "2")
                                .putExtra("info", info));
                    }
                }
                break;
            case R.id.tv_goodsDetails_buy://立即购买
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    new Dialog(mContext, "登录", "是否确认登录?", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View v1) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    });
                } else {
                    // With no spec chosen, buy goes through BuyInfoActivity (type "1"). With one,
                    // it goes straight to ConfirmOrderActivity. For example, after a reply
                    // carrying sizeId "12" and buyNum "3", the order screen gets sizeId "12", num
                    // "3", the current isPayMant and isCart "1".
                    if (TextUtils.isEmpty(sizeId)) {
                        startActivity(new Intent(mContext, BuyInfoActivity.class)
                                .putExtra("goodsId", getIntent().getStringExtra("goodsId"))
                                .putExtra("type", "1")
                                .putExtra("isPayMant", isPayMant)
                                .putExtra("storeId", storeId)
                                .putExtra("info", info));
                    } else {
                        //确认订单
                        startActivity(new Intent(this, ConfirmOrderActivity.class)
                                .putExtra("productID", getIntent().getStringExtra("goodsId"))
                                .putExtra("num", "" + buyNum)
                                .putExtra("storeId", storeId)
                                .putExtra("sizeId", sizeId)
                                .putExtra("isPayMant", isPayMant)
                                .putExtra("isCart", "1"));
                    }
                }
                break;
        }
    }

    private void initData() {
        // Sends the stored userId, which may be empty when logged out, together with the goodsId
        // from the launching Intent.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("goodsId", getIntent().getStringExtra("goodsId"));
        // The request is tagged with this activity, and its callback runs the UI updates below.
        OkHttpUtils.post().url(MyUrl.GoodsDetail).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure UtilBox.TER is called and every field keeps its default, so store,
                // chat and address taps stay inert.
                UtilBox.TER(GoodsDetailsActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("商品详情" + response);
                // Only code 0 fills the page. Any other code leaves the screen and all fields as
                // initialised.
                GoodDetailsBean bean = new Gson().fromJson(response, GoodDetailsBean.class);
                if (bean.getCode() == 0) {
                    latitude = bean.getData().getLatitude();
                    longitude = bean.getData().getLongitude();
                    serveId = bean.getData().getServeId();
                    storeId = bean.getData().getStoreId();
                    // addAll appends to the list created in initView. initData runs once per
                    // onCreate, so the list starts empty.
                    bannerList.addAll(bean.getData().getImageList());
                    // Called only after bannerList is filled, because the banner is handed that
                    // list.
                    initBanner();
                    tvGoodsDetailsTitle.setText(bean.getData().getGoodsNmae());
                    tvGoodsDetailsPrice.setText("¥" + UtilBox.formatMoney(bean.getData().getShowPrice()));
                    tvGoodsDetailsPostage.setText("快递: " + UtilBox.formatMoney(bean.getData().getFreight()));
                    tvGoodsDetailsNum.setText("销量:" + bean.getData().getSale());
                    tvGoodsDetailsAddress.setText(bean.getData().getAddress());
                    // An isPayment of "0" hides both the deposit row and the deposit label. Any
                    // other value, including null, shows them with the formatted deposit amount.
                    if ("0".equals(bean.getData().getIsPayment())) {
                        lvGoodsDetailsDownPayment.setVisibility(View.GONE);
                        tvGoodsDetailsDownPayment.setVisibility(View.GONE);
                    } else {
                        tvGoodsDetailsDownPayment.setVisibility(View.VISIBLE);
                        tvGoodsDetailsDownPayment.setText("定金:¥" + UtilBox.formatMoney(bean.getData().getPayment()));
                        lvGoodsDetailsDownPayment.setVisibility(View.VISIBLE);
                    }
                    tvGoodsDetailsShopTitle.setText(bean.getData().getStoreName());
                    tvGoodsDetailsShopNum.setText("商品 " + bean.getData().getGoodsNum());
                    GlideUtil.ShowImage(GoodsDetailsActivity.this, MyUrl.imageUrl + bean.getData().getStoreImg(), ivGoodsDetailsShopPic);
                    // Reviewer avatar: an empty value shows the default head icon, and a value
                    // containing "http" is loaded as is. Anything else is treated as relative, so
                    // "head/a.png" becomes MyUrl.imageUrl + "head/a.png".
                    if (TextUtils.isEmpty(bean.getData().getEvaluateHeaImage())) {
                        ivGoodsDetailsCommentPic.setImageResource(R.mipmap.icon_head_nor);
                    } else {
                        if (bean.getData().getEvaluateHeaImage().contains("http"))
                            GlideUtil.ShowCircleImgHead(GoodsDetailsActivity.this, bean.getData().getEvaluateHeaImage(), ivGoodsDetailsCommentPic);
                        else
                            GlideUtil.ShowCircleImgHead(GoodsDetailsActivity.this, MyUrl.imageUrl + bean.getData().getEvaluateHeaImage(), ivGoodsDetailsCommentPic);
                    }
                    tvGoodsDetailsCommentName.setText(bean.getData().getEvaluateName());
                    // The timer string is parsed with Long.valueOf and formatted as "yyyy-MM-dd
                    // HH:mm". An empty value clears the text.
                    if (!TextUtils.isEmpty(bean.getData().getEvaluateTimer()))
                        tvGoodsDetailsCommentTime.setText(UtilBox.getDateStr(Long.valueOf(bean.getData().getEvaluateTimer()), "yyyy-MM-dd HH:mm"));
                    else
                        tvGoodsDetailsCommentTime.setText("");
                    // Only one comment is shown here. Empty comment content hides the whole block,
                    // including its stars and images.
                    if (TextUtils.isEmpty(bean.getData().getEvaluateContent())) {
                        lvGoodsDetailsComment.setVisibility(View.GONE);
                    } else {
                        lvGoodsDetailsComment.setVisibility(View.VISIBLE);
                        tvGoodsDetailsMsg.setText(bean.getData().getEvaluateContent());
                        if (!TextUtils.isEmpty(bean.getData().getEvaluateStart())) {
                            // initStars first resets all five stars to star_nor, then the switch
                            // lights stars 1 to n. A value of 3 lights the first three, and any
                            // value outside 1–5 leaves all five unlit.
                            int stars = Integer.valueOf(bean.getData().getEvaluateStart());
                            initStars();
                            switch (stars) {
                                case 1:
                                    ivGoodsDetailsCommentStar1.setImageResource(R.mipmap.star_sel);
                                    break;
                                case 2:
                                    ivGoodsDetailsCommentStar1.setImageResource(R.mipmap.star_sel);
                                    ivGoodsDetailsCommentStar2.setImageResource(R.mipmap.star_sel);
                                    break;
                                case 3:
                                    ivGoodsDetailsCommentStar1.setImageResource(R.mipmap.star_sel);
                                    ivGoodsDetailsCommentStar2.setImageResource(R.mipmap.star_sel);
                                    ivGoodsDetailsCommentStar3.setImageResource(R.mipmap.star_sel);
                                    break;
                                case 4:
                                    ivGoodsDetailsCommentStar1.setImageResource(R.mipmap.star_sel);
                                    ivGoodsDetailsCommentStar2.setImageResource(R.mipmap.star_sel);
                                    ivGoodsDetailsCommentStar3.setImageResource(R.mipmap.star_sel);
                                    ivGoodsDetailsCommentStar4.setImageResource(R.mipmap.star_sel);
                                    break;
                                case 5:
                                    ivGoodsDetailsCommentStar1.setImageResource(R.mipmap.star_sel);
                                    ivGoodsDetailsCommentStar2.setImageResource(R.mipmap.star_sel);
                                    ivGoodsDetailsCommentStar3.setImageResource(R.mipmap.star_sel);
                                    ivGoodsDetailsCommentStar4.setImageResource(R.mipmap.star_sel);
                                    ivGoodsDetailsCommentStar5.setImageResource(R.mipmap.star_sel);
                                    break;
                            }
                        }
                        if (!TextUtils.isEmpty(bean.getData().getEvaluateImage())) {
                            // Images come as one comma-separated string, so "a.jpg,b.jpg" adds two
                            // grid cells.
                            String[] strings = bean.getData().getEvaluateImage().split(",");
                            for (String string : strings) {
                                listComment.add(string);
                            }
                            commentAdapter.notifyDataSetChanged();
                        }
                    }

                    // An empty description hides the WebView and its header image, yet the
                    // settings and load below still run.
                    String detail = bean.getData().getDetailHtml();
                    if (TextUtils.isEmpty(detail)) {
                        ivWvGoodsDetails.setVisibility(View.GONE);
                        wvGoodsDetails.setVisibility(View.GONE);
                    } else {
                        ivWvGoodsDetails.setVisibility(View.VISIBLE);
                        wvGoodsDetails.setVisibility(View.VISIBLE);
                    }
                    // JavaScript is enabled. Overview mode plus a wide viewport fit the page to
                    // the screen width, and text is set to the largest size.
                    wvGoodsDetails.getSettings().setJavaScriptEnabled(true);
                    wvGoodsDetails.getSettings().setLoadWithOverviewMode(true);
                    wvGoodsDetails.getSettings().setUseWideViewPort(true);
                    wvGoodsDetails.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                    // Using MyUrl.imageUrl as the base URL makes relative src paths in the HTML
                    // resolve against it.
                    wvGoodsDetails.loadDataWithBaseURL(MyUrl.imageUrl, getNewContent(detail), "text/html", "utf-8", null);

                }
            }
        });
    }


    /**
     * 获取客服信息
     */
    public void getServiceInfo() {

        // Asks for the chat profile of the store's service account identified by serveId.
        Map<String, String> map = new HashMap<>();
        map.put("userId", serveId);
        OkHttpUtils.post().url(MyUrl.getChatNameList).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(GoodsDetailsActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("联系人列表" + response);
                ServiceBean bean = new Gson().fromJson(response, ServiceBean.class);
                // Goes on only when resultCode is 0 and the list has at least one entry, and then
                // uses just the first entry. Any other reply does nothing visible.
                if (bean.getResultCode() == 0 && bean.getData().getList().size() > 0) {

                    List<EaseMember> list = new ArrayList<>();
                    EaseMember easeMember = new EaseMember();
                    easeMember.setUserId(serveId);
                    // Same avatar rule as the reviewer: a value containing "http" is used as is,
                    // otherwise MyUrl.imageUrl is prefixed. An empty value also takes the prefix
                    // branch.
                    if (!TextUtils.isEmpty(bean.getData().getList().get(0).getUsertImage()) && bean.getData().getList().get(0).getUsertImage().contains("http"))
                        easeMember.setUserHeard(bean.getData().getList().get(0).getUsertImage());
                    else
                        easeMember.setUserHeard(MyUrl.imageUrl + bean.getData().getList().get(0).getUsertImage());
                    easeMember.setUserName(bean.getData().getList().get(0).getUsertName());
                    list.add(easeMember);
                    // The second member is the logged-in user, built from the id, avatar and name
                    // stored in SharedPreferenceUtil.
                    EaseMember currentUser = new EaseMember();
                    currentUser.setUserId(SharedPreferenceUtil.getStringData("userId"));
                    currentUser.setUserHeard(SharedPreferenceUtil.getStringData("userHeard"));
                    currentUser.setUserName(SharedPreferenceUtil.getStringData("userName"));
                    list.add(currentUser);
                    // The shared static EaseGlobal.memberList is replaced with these two members
                    // just before ChatActivity starts.
                    EaseGlobal.memberList = list;
                    Intent chat = new Intent(GoodsDetailsActivity.this, ChatActivity.class);
                    chat.putExtra("userId", serveId);
                    // Opens a one-to-one chat with serveId and passes the service account's
                    // display name.
                    chat.putExtra("chatType", EMMessage.ChatType.Chat);
                    chat.putExtra("userName", bean.getData().getList().get(0).getUsertName());
                    startActivity(chat);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. Only a non-null data Intent with resultCode 1 updates state,
        // so Activity.RESULT_OK (-1) and RESULT_CANCELED (0) leave everything unchanged.
        if (data != null) {
            if (resultCode == 1) {
                info = data.getStringExtra("info");
                infoName = data.getStringExtra("infoName");
                // Updates the label and stores buyNum and sizeId. A non-empty sizeId from here
                // sends the next "buy" tap straight to ConfirmOrderActivity.
                tvGoodsDetailsGoodsType.setText("已选择: " + infoName);
                buyNum = data.getStringExtra("buyNum");
                sizeId = data.getStringExtra("sizeId");
            }
        }
    }


    /**
     * 让商品详情中的图片自适应宽度
     */
    public static String getNewContent(String htmltext) {

        // Jsoup wraps a fragment in html/head/body, so the returned string is a full document, not
        // the original fragment.
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");

            for (Element element : elements) {

                // Replaces any existing style attribute on each img. width 100% with height auto
                // scales each image to the view width and keeps its aspect ratio.
                element.attr("style", "margin: 0; padding: 0; width: 100%; height: auto; float: none;");
            }

            return doc.toString();
        } catch (Exception e) {
            // Any exception during parsing or rewriting returns the input unchanged.
            return htmltext;
        }
    }

    private void initBanner() {
        //设置自动翻页器和图片
        bannerGoodsDetails.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerHolder3();
            }
        }, bannerList).setPointViewVisible(true).setPageIndicator(new int[]{R.drawable.banner_white, R.drawable.banner_gray}).startTurning(3000).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Passes the tapped page index to the pager version of showBigImg, which
                        // opens at that same image.
                        showBigImg(position);
                    }
                });
    }

    /**
     * Resets all five stars, so the switch in the response only needs to light the selected ones.
     */
    private void initStars() {
        ivGoodsDetailsCommentStar1.setImageResource(R.mipmap.star_nor);
        ivGoodsDetailsCommentStar2.setImageResource(R.mipmap.star_nor);
        ivGoodsDetailsCommentStar3.setImageResource(R.mipmap.star_nor);
        ivGoodsDetailsCommentStar4.setImageResource(R.mipmap.star_nor);
        ivGoodsDetailsCommentStar5.setImageResource(R.mipmap.star_nor);
    }

    /**
     * URLs for BigImgAdapter, filled from bannerList inside showBigImg. The list is not cleared
     * before it is filled.
     */
    List<String> bigImgList;

    /**
     * 显示商品详情大图
     */

    private void showBigImg(int position) {
        // With no banner images the tap does nothing.
        if (bannerList == null || bannerList.size() == 0) {

        } else {
            List<View> list = new ArrayList<>();
            final android.app.Dialog dialog = new android.app.Dialog(GoodsDetailsActivity.this, R.style.BigPicStyle);
            View view = View.inflate(GoodsDetailsActivity.this, R.layout.dialog_show_big_img, null);
            ViewPager vp = (ViewPager) view.findViewById(R.id.show_big_img);
            // The window animation is set through getWindow(), which is this activity's window.
            getWindow().setWindowAnimations(R.style.pupopWindowAnimation);
            // Each banner image gets one inflated page view, paired by index with the URL added to
            // bigImgList.
            for (int i = 0; i < bannerList.size(); i++) {
                bigImgList.add(bannerList.get(i).getImageUrl());
                View view1 = View.inflate(GoodsDetailsActivity.this, R.layout.adapter_big_img, null);
                list.add(view1);
            }
            BigImgAdapter bigImgAdapter = new BigImgAdapter(GoodsDetailsActivity.this, list, bigImgList);
            vp.setAdapter(bigImgAdapter);
            // Starts on the tapped banner page, so tapping the third page opens index 2.
            vp.setCurrentItem(position);
            // Tapping any page dismisses the dialog. Touching outside it also cancels it, through
            // setCanceledOnTouchOutside.
            bigImgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    dialog.dismiss();
                }
            });
            bigImgAdapter.notifyDataSetChanged();
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            UtilBox.setMatchWidth(dialog);
        }
    }

    private void showBigImg(String picurl) {
        // An empty URL shows nothing.
        if (!TextUtils.isEmpty(picurl)) {
            final android.app.Dialog dialog = new android.app.Dialog(this, R.style.BigPicStyle);
            View view = View.inflate(this, R.layout.img_dialog, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_dialog);
            // Glide loads the picture into the dialog, and a tap on the picture dismisses it.
            GlideUtil.ShowImage(this, picurl, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            UtilBox.setMatch(dialog);
        }
    }

    /**
     * Layout id that BaseActivity is given for this screen.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_goods_details;
    }

    /**
     * Returns true, and setTitleText supplies the fixed title text; both go to BaseActivity.
     */
    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "商品详情";
    }
}
