/*
 * Shows the signed-in user's cart grouped by store, with per-store and whole-cart check boxes,
 * quantity buttons, a running total of checked goods, and a switch between checkout and delete
 * modes. initData posts the userId to the cart-list endpoint and refills the shared list in place.
 * The item-click listeners and the bottom-bar handler then flip check flags on that list and call
 * shopAllCheck, isAllCheck and getCheckPrice to bring the header box and the total in line. The
 * text of carEdit and carPay serves as the mode state that the click handlers read. Reloads come
 * from pull-down, the "cartRefresh" EventBus message, the public refresh method and a successful
 * delete.
 */
package com.belvoro.hardwaremall.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.ConfirmOrderActivity;
import com.belvoro.hardwaremall.activity.classes.GoodsDetailsActivity;
import com.belvoro.hardwaremall.activity.home.ShopGoodsActivity;
import com.belvoro.hardwaremall.adapter.ShopCarAdapter;
import com.belvoro.hardwaremall.bean.RootBean;
import com.belvoro.hardwaremall.bean.ShopCarListBean;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 购物车
 */
public class ShoppingCartFragment extends Fragment {


    @BindView(R.id.car_edit)
    TextView carEdit;
    @BindView(R.id.car_null)
    ImageView carNull;
    @BindView(R.id.car_rv)
    RecyclerView carRv;
    @BindView(R.id.car_refresh)
    TwinklingRefreshLayout carRefresh;
    @BindView(R.id.car_check_all)
    TextView carCheckAll;
    @BindView(R.id.car_all_price)
    TextView carAllPrice;
    @BindView(R.id.car_pay)
    TextView carPay;
    @BindView(R.id.car_lv_bottom)
    LinearLayout carLvBottom;

    /**
     * Holds stores in server order, each with its goods. It is handed once to ShopCarAdapter in
     * initView, and every change here is made in place on it and followed by notifyDataSetChanged.
     */
    List<ShopCarListBean.DataBean.CarListBean> list = new ArrayList<>();
    ShopCarAdapter adapter;
    /**
     * Total of the checked goods, rebuilt from zero by getCheckPrice and getAllPrice rather than
     * adjusted on each click.
     */
    double allMoney = 0.00;
    Unbinder unbinder;
    /**
     * False while a quantity change is in flight; editGoods drops taps until onError or onResponse
     * sets it back.
     */
    boolean isHttp = true;

    /**
     * Needs adapter, so it only works once onCreateView has run. The list is emptied and shown
     * empty before the reload, so stale rows do not stay on screen while the request runs.
     */
    public void refresh() {
        list.clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View thisView = inflater.inflate(R.layout.fragment_four, null);
        // Binding must come before initView, which configures carRefresh and carRv through these
        // fields.
        unbinder = ButterKnife.bind(this, thisView);
        // Receives the "cartRefresh" event. It is unregistered in onDestroy, not in onDestroyView,
        // so a view made again for the same fragment finds it registered already.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
        // initData comes after initView because its response handler uses the adapter made there.
        initData();
        return thisView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView; after this the "cartRefresh" event no longer
        // reaches the fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mineRefresh(String message) {
        // Any other string posted on the bus is ignored here.
        if ("cartRefresh".equals(message)) {
            initData();
        }
    }

    /**
     * 请求购物车接口
     */
    private void initData() {
        Map<String, String> map = new HashMap<String, String>();
        // The cart is keyed only on the userId saved in shared preferences.
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));

        OkHttpUtils.post()
                .url(MyUrl.cartList)
                .params(map)
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // getActivity is null once the fragment is detached, so the error notice
                        // is skipped then; the refresh header is still closed if the views exist.
                        if (getActivity() != null)
                            UtilBox.TER(getActivity());
                        if (carRefresh != null)
                            carRefresh.finishRefreshing();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("购物车列表" + response);
                        // The refresh header is closed for any parsed code, not just for success.
                        ShopCarListBean bean = new Gson().fromJson(response, ShopCarListBean.class);
                        if (carRefresh != null)
                            carRefresh.finishRefreshing();
                        // Only code 0 changes the list and the views. Any other code leaves the
                        // screen as it was.
                        if (bean.getCode() == 0) {
                            list.clear();
                            list.addAll(bean.getData().getCarList());
                            adapter.notifyDataSetChanged();
                            // Without views the rest waits for the next view, which loads again.
                            if (carRefresh == null)
                                return;
                            // Total first, then the header box; both read the freshly loaded check
                            // flags.
                            getCheckPrice();
                            isAllCheck();
                            // An empty cart hides the edit button and bottom bar and shows
                            // carNull. The header box is cleared here because isAllCheck finds no
                            // unchecked store in an empty list and selects it.
                            if (list.size() == 0) {
                                carCheckAll.setSelected(false);
                                carEdit.setVisibility(View.GONE);
                                carNull.setVisibility(View.VISIBLE);
                                carRv.setVisibility(View.GONE);
                                carLvBottom.setVisibility(View.GONE);
                            } else {
                                carNull.setVisibility(View.GONE);
                                carRv.setVisibility(View.VISIBLE);
                                carEdit.setVisibility(View.VISIBLE);
                                carLvBottom.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

    }

    private void initView() {
        // Pull-down header only; load-more is turned off because the cart comes back whole in one
        // request.
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        carRefresh.setHeaderView(sinaRefreshView);
        LoadingView loadingView = new LoadingView(getActivity());
        carRefresh.setBottomView(loadingView);
        carRefresh.setEnableLoadmore(false);
        carRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                initData();
            }
        });

        adapter = new ShopCarAdapter(getActivity(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        carRv.setLayoutManager(manager);
        carRv.setAdapter(adapter);

        //adapter点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Store-row clicks: either the store check box or the store name row.
                switch (v.getId()) {
                    case R.id.item_car_shop_check://商家批量选择、取消 全选
                        // Toggles the store, then forces each of its goods to the store's new
                        // state, so a half-checked store becomes wholly checked or unchecked
                        // depending on its old flag.
                        list.get(position).setCheck(!list.get(position).isCheck());
                        for (int i = 0; i < list.get(position).getGoodsList().size(); i++) {
                            list.get(position).getGoodsList().get(i).setCheck(list.get(position).isCheck());
                        }
                        isAllCheck();
                        getCheckPrice();//计算总价格
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.item_car_shop_lv://进入商家页面
                        // While editing (carEdit reads 完成), store rows do not navigate.
                        if (!carEdit.getText().toString().equals("编辑")) {//点击完成不操作
                            return;
                        }
                        startActivity(new Intent(getActivity(), ShopGoodsActivity.class)
                                .putExtra("storeId", list.get(position).getStoreId()));
                        break;
                }
            }
        });

        adapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position1, int position2) {
                // The quantity is held as a string and parsed as an int here.
                int number = Integer.valueOf(list.get(position1).getGoodsList().get(position2).getGoodsNum());

                switch (view.getId()) {
                    case R.id.item_car_goods_number_reduce://减少
                        // At 1 the tap returns before editGoods and before the total is recomputed
                        // below, so this button never takes the quantity under 1.
                        if (number == 1) {
                            return;
                        }
                        number--;
                        // The new count is stored locally only once the server accepts it, in
                        // editGoods.
                        editGoods(position1, position2, number);
                        break;
                    case R.id.item_car_goods_number_plus://增加
                        number++;
                        editGoods(position1, position2, number);
                        break;
                    case R.id.item_car_goods_lv://进入商品详情
                        // Goods details open only while carEdit reads 编辑, which is the checkout
                        // mode.
                        if (carEdit.getText().toString().equals("编辑")) {//编辑状态下不跳转
                            startActivity(new Intent(getActivity(), GoodsDetailsActivity.class)
                                    .putExtra("goodsId", list.get(position1).getGoodsList().get(position2).getGoodId()));
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.item_car_goods_check://商品选择、取消
                        list.get(position1).getGoodsList().get(position2).setCheck(
                                !list.get(position1).getGoodsList().get(position2).isCheck());
                        adapter.notifyDataSetChanged();
                        // After the goods flag flips, the store flag is rebuilt from its goods,
                        // and then the header box is rebuilt from the stores.
                        shopAllCheck(position1);
                        isAllCheck();
                        adapter.notifyDataSetChanged();
                        break;
                }
                // Runs after every branch except the early return at quantity 1, recomputing the
                // total from the current flags and counts.
                getCheckPrice();
            }
        });


    }

    @OnClick({R.id.car_edit, R.id.car_check_all, R.id.car_pay})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.car_edit://编辑
                edit();
                break;
            case R.id.car_check_all://全选
                // Toggles select-all and the total together; see getAllPrice.
                getAllPrice();
                break;
            case R.id.car_pay://删除、去结算
                String deleCartId = "";
                int isCheck = 0;
                JsonArray array = new JsonArray();

                // Collects the cartId of every checked goods into a comma string with a trailing
                // comma, e.g. cartIds 12 and 15 give "12,15,". isCheck becomes 1 if any goods is
                // checked.
                for (int i = 0; i < list.size(); i++) {
                    JSONObject object = new JSONObject();
                    for (int j = 0; j < list.get(i).getGoodsList().size(); j++) {
                        if (list.get(i).getGoodsList().get(j).isCheck()) {
                            isCheck = 1;

                            deleCartId = deleCartId + list.get(i).getGoodsList().get(j).getCartId() + ",";

                        }
                    }
                }

                // carPay's text, set in edit, decides whether the same ids are deleted or sent on
                // to ConfirmOrderActivity.
                if (carPay.getText().toString().equals("删除")) {
                    if (isCheck == 0) {
                        Toast.makeText(getActivity(), "请选择删除的商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showDeleteDialog(deleCartId);
                } else if (carPay.getText().toString().equals("去结算")) {              //去结算
                    if (isCheck == 0) {
                        Toast.makeText(getActivity(), "请选择结算的商品", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Checkout passes the id string as "cartId" with isCart "0"; nothing in the
                    // cart changes here.
                    startActivity(new Intent(getActivity(), ConfirmOrderActivity.class)
                            .putExtra("cartId", deleCartId)
                            .putExtra("isCart", "0"));
                }
                break;
        }
    }

    /**
     * 编辑商品数量接口
     */
    private void editGoods(int position1, int position2, int num) {
        // Only one quantity request runs at a time; a tap during one is dropped, not queued.
        if (isHttp) {
            isHttp = false;
            Map<String, String> map = new HashMap<String, String>();
            map.put("cartId", "" + list.get(position1).getGoodsList().get(position2).getCartId());
            map.put("num", "" + num);

            OkHttpUtils.post()
                    .url(MyUrl.editCart)
                    .params(map)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            if (getActivity() != null)
                                UtilBox.TER(getActivity());
                            // Reset on failure too, so later taps still go through.
                            isHttp = true;
                        }

                        @Override
                        public void onResponse(String response) {
                            isHttp = true;
                            RootBean bean = new Gson().fromJson(response, RootBean.class);
                            // The local count changes only on code 0, so a refused change leaves
                            // the old number on screen.
                            if (bean.getCode() == 0) {
                                list.get(position1).getGoodsList().get(position2).setGoodsNum("" + num);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    //选中计算总价格
    private void getCheckPrice() {
        // Sums price times quantity over the checked goods, e.g. 12.50 × 2 plus 3.00 × 1 gives
        // 28.0, shown as "28.00".
        allMoney = 0.00;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getGoodsList().size(); j++) {
                // Goods with an empty price add nothing, as in getAllPrice.
                if (list.get(i).getGoodsList().get(j).isCheck() && !TextUtils.isEmpty(list.get(i).getGoodsList().get(j).getGoodsPrice())) {
                    allMoney = allMoney + Double.valueOf(list.get(i).getGoodsList().get(j).getGoodsPrice()) *
                            Double.valueOf(list.get(i).getGoodsList().get(j).getGoodsNum());
                }
            }
        }
        // The pattern keeps exactly two decimals and at least one integer digit.
        carAllPrice.setText("合计 : ¥ " + new DecimalFormat("######0.00").format(allMoney));
        adapter.notifyDataSetChanged();
    }


    //全选
    private void getAllPrice() {
        allMoney = 0.00;
        boolean isCheckAll;

        // Flips the header box and uses its new state for every store and goods.
        if (!carCheckAll.isSelected()) {
            isCheckAll = true;
            carCheckAll.setSelected(true);
        } else {
            isCheckAll = false;
            carCheckAll.setSelected(false);
        }

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(isCheckAll);
            for (int j = 0; j < list.get(i).getGoodsList().size(); j++) {
                list.get(i).getGoodsList().get(j).setCheck(isCheckAll);
                // The sum covers all priced goods, since all are now checked; it is kept only when
                // selecting.
                if (!TextUtils.isEmpty(list.get(i).getGoodsList().get(j).getGoodsPrice())) {
                    allMoney = allMoney + Double.valueOf(list.get(i).getGoodsList().get(j).getGoodsPrice()) *
                            Double.valueOf(list.get(i).getGoodsList().get(j).getGoodsNum());
                }
            }
        }

        if (isCheckAll) {
            carAllPrice.setText("合计 : ¥ " + new DecimalFormat("######0.00").format(allMoney));
        } else {
            // Unselecting drops the sum and shows zero.
            allMoney = 0.00;
            carAllPrice.setText("合计 : ¥ 0.0");
        }
        adapter.notifyDataSetChanged();
    }

    //编辑、完成
    private void edit() {
        // Stays false when carEdit reads neither label.
        boolean isEdit = false;

        // carEdit reads 编辑 in checkout mode. Pressing it enters edit mode, hides the total and
        // turns carPay into the delete button.
        if (carEdit.getText().toString().equals("编辑")) {
            isEdit = true;
            carEdit.setText("完成");
            carAllPrice.setVisibility(View.INVISIBLE);
            carPay.setText("删除");
        } else if (carEdit.getText().toString().equals("完成")) {
            carEdit.setText("编辑");
            isEdit = false;
            carAllPrice.setVisibility(View.VISIBLE);
            carPay.setText("去结算");
        }

        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getGoodsList().size(); j++) {
                // Each goods carries the edit flag so its row can change its look; check flags are
                // left as they were.
                list.get(i).getGoodsList().get(j).setBianji(isEdit);
            }
        }
        adapter.notifyDataSetChanged();

        // The total is recomputed here so it is current when carAllPrice shows again on leaving
        // edit mode.
        getCheckPrice();
    }

    //弹窗
    private void showDeleteDialog(String deleCartId) {
        // Reuses the dialog_version_update layout with its own title and button text.
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle2);
        final View view = View.inflate(getActivity(), R.layout.dialog_version_update, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView ok = (TextView) view.findViewById(R.id.dialog_ok);

        title.setText("确定删除选中的商品?");
        ok.setText("确定");
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_write_radius_14);

        //取消按钮（dialog消失）
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes right after the request is sent, without waiting for the
                // reply.
                delGoods(deleCartId);
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 删除商品接口
     */
    private void delGoods(String deleCartId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // The comma string built in OnClick, trailing comma included, goes to the server as it is.
        map.put("CartProductIDs", deleCartId);

        OkHttpUtils.post()
                .url(MyUrl.deleteCart)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (getActivity() != null)
                            UtilBox.TER(getActivity());
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("删除商品" + response);
                        RootBean bean = new Gson().fromJson(response, RootBean.class);
                        // The server message is shown whatever the code is, while the fragment is
                        // still in its activity.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        // A successful delete reloads the whole cart rather than removing rows
                        // locally.
                        if (bean.getCode() == 0) {
                            // Shows the header while initData reloads. finishRefreshing in
                            // initData hides it again. There is none after onDestroyView.
                            if (carRefresh != null)
                                carRefresh.startRefresh();
                            initData();
                        }
                    }
                });

    }

    //判断商家是否全选,全赋值true
    private void shopAllCheck(int position1) {
        //判断商家是否全选
        int isShopAll = 0;
        // Scans every goods of the store; one unchecked goods marks the store as not full. A store
        // with no goods counts as full.
        for (int i = 0; i < list.get(position1).getGoodsList().size(); i++) {
            if (!list.get(position1).getGoodsList().get(i).isCheck()) {
                isShopAll = 1;
            }
        }

        if (isShopAll == 0) {
            list.get(position1).setCheck(true);
        } else {
            list.get(position1).setCheck(false);
        }
    }

    //判断商品是否全选,全赋值true
    private void isAllCheck() {
        //判断商品是否全选
        int isAll = 0;
        // The header box is selected only when every store is checked, so an empty list selects
        // it.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isCheck()) {
                isAll = 1;
            }
        }
        if (isAll == 0) {
            carCheckAll.setSelected(true);
        } else {
            carCheckAll.setSelected(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; the null checks on carRefresh in the callbacks rely
        // on this.
        unbinder.unbind();
    }
}
