/*
 * Lets the user pick one option in each specification group of a goods item, set a quantity, and
 * then return the choice, go to order confirmation or add the item to the cart. onCreate reads the
 * mode from the "type" extra, initView wires the adapter callbacks, and initData fetches the group
 * list. The response to initData fills list and calls initChecked, which pre-checks the options
 * named in the "info" extra and then calls getRepertory. getRepertory rebuilds check and checkName
 * through checkState and, once every group has a choice, asks the server for that combination's
 * price, stock and size id, which the confirm button reads later. A PayCode event with code 0
 * closes the screen.
 */
package com.belvoro.hardwaremall.activity.classes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.ConfirmOrderActivity;
import com.belvoro.hardwaremall.adapter.BuyInfoAdapter;
import com.belvoro.hardwaremall.bean.BuyInfoBean;
import com.belvoro.hardwaremall.bean.GetRepertoryBean;
import com.belvoro.hardwaremall.bean.RootBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;
import com.belvoro.hardwaremall.utils.PayCode;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.StatusBarCompat;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.belvoro.hardwaremall.view.RoundAngleImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//购买详情
public class BuyInfoActivity extends FragmentActivity {

    Context mContext;
    @BindView(R.id.tv_buyInfo_price)
    TextView tvBuyInfoPrice;//价格
    @BindView(R.id.tv_buyInfo_inventory)
    TextView tvBuyInfoInventory;//库存
    @BindView(R.id.iv_buyInfo_pic)
    RoundAngleImageView ivBuyInfoPic;//商品图片
    @BindView(R.id.iv_buyInfo_close)
    ImageView ivBuyInfoClose;//关闭
    @BindView(R.id.rv_buyInfo_color)
    RecyclerView rvBuyInfoColor;//规格
    @BindView(R.id.tv_buyInfo_subtract)
    TextView tvBuyInfoSubtract;//减
    @BindView(R.id.tv_buyInfo_num)
    TextView tvBuyInfoNum;//数量
    @BindView(R.id.tv_buyInfo_add)
    TextView tvBuyInfoAdd;//加
    @BindView(R.id.llayout_buyInfo_goodsInfo)
    LinearLayout llayoutBuyInfoGoodsInfo;//商品详情
    @BindView(R.id.tv_buyInfo_confirm)
    TextView tvBuyInfoConfirm;//确定

    BuyInfoAdapter adapter;
    /**
     * Specification groups shown by the adapter. The same instance is handed to BuyInfoAdapter, so
     * it is cleared and refilled in place rather than replaced.
     */
    List<BuyInfoBean.DataBean.ClassifyListBean> list = new ArrayList<>();
    int buyNum = 1;//购买数量
    String info = "";//规格
    String infoName = "";//规格名称
    /**
     * Upper bound for buyNum when stock limits apply. It is replaced by the stock count from
     * initData, then from each getRepertory response, whenever that text is not empty.
     */
    int maxNum = 1;//最大购买数量
    /**
     * Size id returned for the chosen combination. It is reset to empty before each lookup, and
     * the value "0" makes confirm show the out-of-stock toast.
     */
    String sizeId = "";
    String type = "0";// 0 返回所选规格  1 购买  2 加入购物车
    /**
     * One entry per group, filled by checkState: the numeric id of the checked option, or 0 when
     * the group has none checked.
     */
    int[] check;
    /**
     * Parallel to check and holds the checked option's name. It stays null for groups with nothing
     * checked.
     */
    String[] checkName;
    /**
     * Base price from initData. The shown price is goodsPrice plus sizePrice: a base of 10.5 with
     * a surcharge of 2 is displayed from 12.5 through UtilBox.big2.
     */
    double goodsPrice = 0;
    double sizePrice = 0;
    /**
     * Summary text sent back to the caller by checked(). getRepertory appends to it and then
     * reassigns it from infoName.
     */
    String checkInfo = "";
    int selected = 0;//是否已选择规格 0 未选择  1 已选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fades in with the same pair of animations that finish() plays on exit.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
        setContentView(R.layout.activity_buy_info);
        mContext = this;
        ButterKnife.bind(this);
        // Registering here and unregistering in onDestroy keeps payCode receiving events for the
        // activity's whole life.
        EventBus.getDefault().register(this);
        // Must be read before any click can reach confirm. A value outside "0", "1" and "2"
        // matches no case in the confirm switch.
        type = getIntent().getStringExtra("type");
        // initView must run before initData, because the initData response handler notifies the
        // adapter created there.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //事件通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payCode(PayCode code) {
        // Only code 0 closes this screen; other codes are ignored.
        if (code.getCode() == 0) {
            finish();
        }
    }

    /**
     * Runs only after the group list has arrived, because it matches the comma-separated ids in
     * the "info" extra against every option of every group. For example, "3,7" checks each option
     * whose id is 3 or 7. When the extra is empty nothing is checked and selected stays 0, but the
     * stock lookup still runs.
     */
    private void initChecked() {
        //获取已选的规格
        if (!TextUtils.isEmpty(getIntent().getStringExtra("info"))) {
            info = getIntent().getStringExtra("info");
            String[] strings = info.split(",");
            for (int i = 0; i < strings.length; i++) {
                for (int j = 0; j < list.size(); j++) {
                    for (int k = 0; k < list.get(j).getClassifyType().size(); k++) {
                        if (strings[i].equals(list.get(j).getClassifyType().get(k).getClassifyNameId())) {
                            list.get(j).getClassifyType().get(k).setCheck(true);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            selected = 1;
        }

        //获取当前库存
        getRepertory();
    }

    /**
     * Creates the adapter over the shared list and installs two callbacks. Both reset the quantity
     * to 1 and query stock again, since a new combination can have different stock.
     */
    private void initView() {
        //设置规格
        adapter = new BuyInfoAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBuyInfoColor.setLayoutManager(manager);
        rvBuyInfoColor.setAdapter(adapter);
        adapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View v, int position1, int position2) {
                buyNum = 1;
                tvBuyInfoNum.setText(buyNum + "");
                // Clears the whole group first so that at most one option per group is checked.
                // After this reset the toggle below always sets the tapped option to true.
                for (int i = 0; i < list.get(position1).getClassifyType().size(); i++) {//重置
                    list.get(position1).getClassifyType().get(i).setCheck(false);
                }
                list.get(position1).getClassifyType().get(position2).setCheck(!list.get(position1).getClassifyType().get
                        (position2).isCheck());
                getRepertory();
                selected = 1;
            }
        });

        // Called through the adapter's noSelected hook. It sets selected to 0, which makes confirm
        // refuse until an option is tapped.
        adapter.setNoSelected(new BuyInfoAdapter.noSelected() {
            @Override
            public void noSelected() {
                buyNum = 1;
                tvBuyInfoNum.setText(buyNum + "");
                getRepertory();
                selected = 0;
            }
        });
    }

    /**
     * Posts goodsId to MyUrl.SelectSize with the request tagged by this activity. On code 0 it
     * shows the image, base price and stock, replaces the contents of list, and then calls
     * initChecked.
     */
    private void initData() {
        // 获取规格列表
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", getIntent().getStringExtra("goodsId"));
        OkHttpUtils
                .post()
                .url(MyUrl.SelectSize)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(BuyInfoActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("选取规格" + response);
                        BuyInfoBean bean = new Gson().fromJson(response, BuyInfoBean.class);
                        if (bean.getCode() == 0) {
                            list.clear();
                            GlideUtil.ShowImage(BuyInfoActivity.this, MyUrl.imageUrl + bean.getData().getGoodsImage
                                    (), ivBuyInfoPic);
                            if (!TextUtils.isEmpty(bean.getData().getGoodsPrice())) {
                                // An empty price string becomes 0.
                                goodsPrice = Double.valueOf(bean.getData().getGoodsPrice());
                            } else {
                                goodsPrice = 0;
                            }
                            tvBuyInfoPrice.setText("¥ " + UtilBox.big2(goodsPrice));
                            tvBuyInfoInventory.setText("库存 " + bean.getData().getRepertoryNum());

                            // An empty stock string leaves maxNum at its previous value, which is
                            // 1 at start.
                            if (!TextUtils.isEmpty(bean.getData().getRepertoryNum())) {
                                maxNum = Integer.valueOf(bean.getData().getRepertoryNum());
                            }

                            list.addAll(bean.getData().getClassifyList());
                            adapter.notifyDataSetChanged();
                            // Must follow the list refill, because the pre-check matches against
                            // the new options.
                            initChecked();
                        }
                    }
                });
    }

    /**
     * Builds info and infoName from the current checks. Only when every group has a choice does it
     * post info to MyUrl.getRepertory. On success it stores the combination's surcharge, stock and
     * sizeId.
     */
    private void getRepertory() {
        // Reset before each lookup so a failed request shows the base price alone rather than the
        // previous combination's surcharge, and keeps no size id of the previous combination.
        sizePrice = 0;
        sizeId = "";
        // checkState must run first so that check and checkName reflect the options checked right
        // now.
        checkState();
        info = "";
        infoName = "";
        // Stops at the first group with no choice and sends no request. info and infoName then
        // keep only the parts built before that group.
        for (int i = 0; i < check.length; i++) {
            if (check[i] == 0) {
                return;
            } else {
                infoName += checkName[i] + "、";
                info += check[i] + ",";
                checkInfo += "已选择: " + checkName[i] + ":" + check[i] + ",";
            }
        }
        // Trims the trailing separators: ids 3 and 7 give info "3,7", and names Red and L give
        // infoName "Red、L".
        info = info.substring(0, info.length() - 1);
        infoName = infoName.substring(0, infoName.length() - 1);
        checkInfo = infoName.substring(0, infoName.length() - 1);

        //获取当前状态
        Map<String, String> map = new HashMap<>();
        map.put("info", info);
        OkHttpUtils
                .post()
                .url(MyUrl.getRepertory)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(BuyInfoActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("选取规格后获取库存" + response);
                        GetRepertoryBean bean = new Gson().fromJson(response, GetRepertoryBean.class);
                        if (bean.getCode() == 0) {
                            // An empty price keeps sizePrice at 0 from the reset, so the display
                            // shows the base price alone.
                            if (!TextUtils.isEmpty(bean.getData().getPrice())) {
                                sizePrice = Double.valueOf(bean.getData().getPrice());
                            }
                            tvBuyInfoPrice.setText("¥ " + UtilBox.big2(goodsPrice + sizePrice));
                            tvBuyInfoInventory.setText("库存 " + bean.getData().getRepertory());

                            // Empty stock text keeps the previous maxNum.
                            if (!TextUtils.isEmpty(bean.getData().getRepertory())) {
                                maxNum = Integer.valueOf(bean.getData().getRepertory());
                            }
                            sizeId = bean.getData().getSizeId();
                        } else {
                            // On a non-zero code sizePrice is still 0 from the reset, so the base
                            // price is shown together with the server message.
                            tvBuyInfoPrice.setText("¥ " + UtilBox.big2(goodsPrice + sizePrice));
                            Toast.makeText(BuyInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    //检测是否全部选择
    private void checkState() {
        // Each group's entry ends up as the last checked option found in that group. Option ids
        // are parsed with Integer.valueOf, and 0 is reserved to mean that nothing is chosen.
        check = new int[list.size()];
        checkName = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            check[i] = 0;
            for (int j = 0; j < list.get(i).getClassifyType().size(); j++) {
                if (list.get(i).getClassifyType().get(j).isCheck()) {
                    check[i] = Integer.valueOf(list.get(i).getClassifyType().get(j).getClassifyNameId());
                    checkName[i] = list.get(i).getClassifyType().get(j).getClassifyName();
                }
            }
        }
    }

    /**
     * Handles the four views wired by the binding class.
     */
    @OnClick({R.id.iv_buyInfo_close, R.id.tv_buyInfo_subtract, R.id.tv_buyInfo_add, R.id.tv_buyInfo_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_buyInfo_close:
                finish();
                break;
            case R.id.tv_buyInfo_subtract:
                if (buyNum > 1) {//限制 数量不能少于1
                    buyNum--;
                    tvBuyInfoNum.setText(buyNum + "");
                } else {
                    Toast.makeText(mContext, "数量不能少于1", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_buyInfo_add:
                // With isPayMant "1" the quantity is not capped. Otherwise adding stops at maxNum:
                // with maxNum 3 the taps give 1, 2, 3, and the next tap shows the stock toast.
                if ("1".equals(getIntent().getStringExtra("isPayMant"))) {//不受库存限制
                    buyNum++;
                    tvBuyInfoNum.setText(buyNum + "");
                } else {
                    if (buyNum >= maxNum) {//限制购买数量大于库存
                        Toast.makeText(this, "库存不足", Toast.LENGTH_SHORT).show();
                    } else {
                        buyNum++;
                        tvBuyInfoNum.setText(buyNum + "");
                    }
                }
                break;
            case R.id.tv_buyInfo_confirm:
                // Recomputes check so the validation below sees the current checks rather than
                // those getRepertory last saw.
                checkState();
                // Only a sizeId of "0" from the server blocks here. An empty sizeId, left when the
                // lookup was not done or failed, passes this test.
                if ("0".equals(sizeId)) {
                    Toast.makeText(BuyInfoActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                    break;
                }
                for (int i = 0; i < check.length; i++) {//判断是否选择规格
                    if (check[i] == 0) {
                        Toast.makeText(BuyInfoActivity.this, "请选择商品规格", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // selected must also be 1, which only a pre-selection from the intent or an option
                // tap sets.
                if (selected == 0) {
                    Toast.makeText(BuyInfoActivity.this, "请选择商品规格", Toast.LENGTH_SHORT).show();
                    break;
                }


                if ("1".equals(getIntent().getStringExtra("isPayMant"))) {//不受库存限制
                    switch (type) {
                        case "0":
                            checked();
                            break;
                        case "1":
                            buy();
                            break;
                        case "2":
                            addShopCar();
                            break;
                    }
                } else {
                    // maxNum 0 blocks even a quantity of 1. Stock is checked at confirm time only
                    // on this branch.
                    if (maxNum == 0 || buyNum > maxNum) {
                        Toast.makeText(BuyInfoActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                    } else {
                        switch (type) {
                            case "0":
                                checked();
                                break;
                            case "1":
                                buy();
                                break;
                            case "2":
                                addShopCar();
                                break;
                        }
                    }
                }

        }
    }

    //返回当前的规格
    private void checked() {
        // Sends the selection back to the caller with result code 1. buyNum is passed as a string.
        Intent intent = new Intent().putExtra("info", info).putExtra("infoName", infoName)
                .putExtra("buyNum", buyNum + "")
                .putExtra("sizeId", sizeId)
                .putExtra("checkInfo", checkInfo);
        setResult(1, intent);
        finish();
    }

    /**
     * Sends one cart entry as a JSON array in the "Infos" field, together with userId from
     * SharedPreferenceUtil, type "0" and the current sizeId. The server message is shown on every
     * response, and the screen closes only on code 0.
     */
    private void addShopCar() {
        //添加购物车
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productID", getIntent().getStringExtra("goodsId"));
        jsonObject.put("num", buyNum);
        jsonObject.put("storeId", getIntent().getStringExtra("storeId"));
        jsonArray.add(jsonObject);

        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("type", "0");
        map.put("sizeId", sizeId);
        map.put("Infos", jsonArray.toString());

        OkHttpUtils
                .post()
                .url(MyUrl.AddShoppingCart)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(BuyInfoActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("加入购物车" + response);
                        RootBean bean = new Gson().fromJson(response, RootBean.class);
                        Toast.makeText(BuyInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getCode() == 0) {
                            finish();
                        }
                    }
                });
    }

    //跳转到购买
    private void buy() {
        // Passes the chosen item to ConfirmOrderActivity with isCart "1", forwards isPayMant
        // unchanged, and then closes this screen.
        startActivity(new Intent(this, ConfirmOrderActivity.class)
                .putExtra("productID", getIntent().getStringExtra("goodsId"))
                .putExtra("num", buyNum + "")
                .putExtra("storeId", getIntent().getStringExtra("storeId"))
                .putExtra("sizeId", sizeId)
                .putExtra("isPayMant", getIntent().getStringExtra("isPayMant"))
                .putExtra("isCart", "1"));
        finish();
    }

    /**
     * Overridden so that every exit path, including the event, cart and buy paths, plays the fade
     * animations.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
