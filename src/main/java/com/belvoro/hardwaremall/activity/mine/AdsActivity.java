/*
 * Shows the addresses of the user whose id is stored under userId in a pull-to-refresh list, and
 * lets the user add, edit, delete or set a default address. Every load goes through initData,
 * which posts that id and, on a zero result code, refills the list shared with AdsAdapter. The
 * item listener built in initView sends row button taps to setDefault, to the editor, or to a
 * delete behind a confirm dialog. Both server-side changes reload the list when they succeed. The
 * list is also reloaded on restart, so changes made in AddAndEditAdsActivity appear on return.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.belvoro.hardwaremall.adapter.AdsAdapter;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.belvoro.hardwaremall.bean.UserAdsBean;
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

public class AdsActivity extends BaseActivity {
    @BindView(R.id.activity_ads)
    RelativeLayout activityAds;
    @BindView(R.id.ads_null)
    ImageView adsNull;
    @BindView(R.id.ads_RV)
    RecyclerView adsRV;
    @BindView(R.id.ads_refresh)
    TwinklingRefreshLayout adsRefresh;
    @BindView(R.id.ads_add)
    TextView adsAdd;
    /**
     * Backing list handed to AdsAdapter in initView; the code here only changes it in place and
     * never reassigns it, so the adapter keeps seeing the same rows.
     */
    List<UserAdsBean.DataBeanX.DataBean> list = new ArrayList<>();
    AdsAdapter adapter;
    /**
     * Only ever set to 1 in this class, so every successful load clears the list before adding the
     * new rows.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initData only sends the request; the adapter its response notifies is created by
        // initView, which runs right after.
        initData();
        initView();
        adsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAdd "0" opens the editor for a new address; the edit branch in initView passes
                // "1" together with the row's fields.
                startActivity(new Intent(AdsActivity.this, AddAndEditAdsActivity.class).putExtra("isAdd","0"));
            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.adsList).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(AdsActivity.this);
                if (adsRefresh != null) {
                    adsRefresh.finishRefreshing();
                    adsRefresh.finishLoadmore();
                }
            }

            @Override
            public void onResponse(String response) {
                UserAdsBean bean = new Gson().fromJson(response, UserAdsBean.class);
                // Both the pull-down and the load-more animations are stopped, whichever one
                // started the request and whatever the result code.
                if (adsRefresh != null) {
                    adsRefresh.finishRefreshing();
                    adsRefresh.finishLoadmore();
                }
                // A non-zero result code leaves the list and the empty view untouched.
                if (bean.getResultCode()==0){
                    if (page==1){
                        list.clear();
                    }
                    // The rows sit in the data array nested under the response's data object.
                    list.addAll(bean.getData().getData());
                    adapter.notifyDataSetChanged();

                    // Decided on the whole list after the merge: with zero rows the placeholder
                    // image replaces the recycler view, otherwise the reverse.
                    if (list.size() == 0) {
                        adsNull.setVisibility(View.VISIBLE);
                        adsRV.setVisibility(View.GONE);
                    } else {
                        adsNull.setVisibility(View.GONE);
                        adsRV.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initView() {
        SinaRefreshView sinaRefreshView = new SinaRefreshView(this);
        adsRefresh.setHeaderView(sinaRefreshView);
        LoadingView loadingView = new LoadingView(this);
        adsRefresh.setBottomView(loadingView);
        adsRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        // The adapter gets this activity's list instance, which is what lets initData and delete
        // update the screen with notifyDataSetChanged.
        adapter = new AdsAdapter(this,list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adsRV.setLayoutManager(manager);
        adsRV.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                // The adapter reports which child view of the row was tapped, so its id picks the
                // action; position is the row's index in list.
                switch (v.getId()) {
                    case R.id.ads_item_defult:
                        //设为默认
                        setDefault(position);
                        break;
                    case R.id.ads_item_edit:
                        // The row's fields go out as extras so the editor can fill its form;
                        // addressid identifies the row being edited.
                        AdsActivity.this.startActivity(new Intent(AdsActivity.this, AddAndEditAdsActivity.class)
                                .putExtra("isAdd","1")
                                .putExtra("addressid",list.get(position).getAddressid())
                                .putExtra("name",list.get(position).getUsername())
                                .putExtra("phone",list.get(position).getPhone())
                                .putExtra("adsInfo",list.get(position).getPreAddress())
                                .putExtra("ads",list.get(position).getAddress())
                                .putExtra("proviencCode",list.get(position).getProvinceid())
                                .putExtra("cityCode",list.get(position).getCityid())
                                .putExtra("areaCode",list.get(position).getCounty()));
                        break;
                    case R.id.ads_item_delete:
                        //确定删除吗    取消   确定
                        new Dialog(AdsActivity.this, "确定","确认删除收货地址?", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                delete(position);
                            }
                        });

                        break;
                    default:
                        break;
                }
            }
        });


    }

    /**
     * Marks the row at position as default. The server's message is toasted whatever the result,
     * and only a zero result code starts the refresh animation and reloads the list.
     */
    private void setDefault(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("addressId",list.get(position).getAddressid());
        OkHttpUtils.post().url(MyUrl.SetDefaultAddress).params(map).tag(this).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(AdsActivity.this);
            }

            @Override
            public void onResponse(String response) {
                RootBean2 bean = new Gson().fromJson(response,RootBean2.class);
                Toast.makeText(AdsActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getResultCode()==0){
                    adsRefresh.startRefresh();
                    initData();
                }
            }
        });
    }

    /**
     * The row at position is captured when the request is sent and is removed when the response
     * arrives, wherever it then is.
     */
    private void delete(final int position) {
        final UserAdsBean.DataBeanX.DataBean row = list.get(position);
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("addressId",row.getAddressid());
        OkHttpUtils.post().url(MyUrl.delUserAddress).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(AdsActivity.this);
            }

            @Override
            public void onResponse(String response) {
                RootBean2 bean = new Gson().fromJson(response,RootBean2.class);
                Toast.makeText(AdsActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getResultCode()==0){
                    // Removing by object, not index, hits the right row even if the list changed
                    // since the tap; if the row is no longer there, remove leaves the list
                    // unchanged.
                    list.remove(row);
                    adapter.notifyDataSetChanged();
                    // The row vanishes at once, then the list is fetched again so it matches the
                    // server.
                    adsRefresh.startRefresh();
                    initData();
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the user comes back from another screen, such as the address editor.
        initData();
    }

    @Override
    public int setBaseView() {
        // The layout must contain all five ids bound above, or binding fails in onCreate.
        return R.layout.activity_ads;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "地址管理";
    }
}
