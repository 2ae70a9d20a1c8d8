/*
 * Shows two paged lists of needs fetched from the same endpoint: one sent with type "0" on the
 * default tab, and one with type "1" on the backstage tab. The backstage tab opens only for a
 * logged-in user whose last reply did not mark isMember as "0". Each list has its own page
 * counter, row list, adapter and refresh layout; pull-to-refresh resets its counter to 1 and
 * load-more adds one, then initData or initData2 posts the query and replaces or appends rows. A
 * shared searchStr and the status field decide which list a search, or an emptied search box,
 * reloads. An EventBus "isMember" message and the public refresh method reload from page 1.
 */
package com.belvoro.hardwaremall.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.LoginActivity;
import com.belvoro.hardwaremall.activity.SupplyDemandDetailsActivity;
import com.belvoro.hardwaremall.adapter.SupplyDemandAdapter;
import com.belvoro.hardwaremall.bean.SupplyDemandBean;
import com.belvoro.hardwaremall.popupwindow.Dialog;
import com.belvoro.hardwaremall.utils.CustomLinearLayoutManager;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 供需
 */
public class SupplyDemandFragment extends Fragment {


    @BindView(R.id.supply_search)
    EditText supplySearch;
    @BindView(R.id.supply_ok)
    TextView supplyOk;
    @BindView(R.id.supply_defult)
    TextView supplyDefult;
    @BindView(R.id.supply_defult_line)
    View supplyDefultLine;
    @BindView(R.id.supply_backstage)
    TextView supplyBackstage;
    @BindView(R.id.supply_backstage_line)
    View supplyBackstageLine;
    @BindView(R.id.supply_defult_rv)
    RecyclerView supplyDefultRv;
    @BindView(R.id.supply_backstage_rv)
    RecyclerView supplyBackstageRv;
    @BindView(R.id.supply_refresh1)
    TwinklingRefreshLayout supplyRefresh1;
    @BindView(R.id.supply_refresh2)
    TwinklingRefreshLayout supplyRefresh2;
    Unbinder unbinder;

    /**
     * Next page to request for the default list; while it is 1 the reply replaces list1 instead of
     * adding to it.
     */
    int page = 1;
    /**
     * Next page to request for the backstage list, with the same rule for list2.
     */
    int page2 = 1;
    /**
     * Tab shown: 1 for the default list, 2 for the backstage list; setStatus, the search button
     * and the search box all read it to pick which loader runs.
     */
    int status = 1;

    SupplyDemandAdapter adapter;
    SupplyDemandAdapter adapter2;
    /**
     * Rows drawn by adapter and adapter2, which are built over these same list objects, so the
     * lists are only ever cleared and added to, never reassigned.
     */
    List<SupplyDemandBean.DataBean.NeedListBean> list1 = new ArrayList<>();
    List<SupplyDemandBean.DataBean.NeedListBean> list2 = new ArrayList<>();
    /**
     * Search term sent by both loaders; it is set from the box only when the search button is
     * pressed, and reset to empty when the box is emptied.
     */
    String searchStr = "";
    /**
     * Membership flag from the latest successful reply of either list; "0" blocks the backstage
     * tab and keeps refresh from reloading list2. It starts at "0", so the tab stays closed until
     * a reply says otherwise.
     */
    String isMember = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three, null);
        unbinder = ButterKnife.bind(this, view);
        // Unregistered only in onDestroy, so a view made again for the same fragment finds it
        // registered already.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // setStatus needs the bound views, so it runs after bind; status survives on the fragment,
        // so a view made again reopens the last tab shown.
        setStatus(status);
        initView();
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mineRefresh(String message) {
        // Any other string posted on the bus is ignored; only page is reset, so list1 is replaced
        // when the reply arrives.
        if ("isMember".equals(message)) {//刷新
            page = 1;
            initData();
        }
    }

    /**
     * Reloads list1 from page 1, and list2 as well only when a userId is stored and the last known
     * isMember is not "0".
     */
    public void refresh() {
        list1.clear();
        page = 1;
        initData();
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId")) && !"0".equals(isMember)) {
            list2.clear();
            page2 = 1;
            initData2();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        supplyRefresh1.setHeaderView(headerView);
        LoadingView bottomView = new LoadingView(getActivity());
        supplyRefresh1.setBottomView(bottomView);
        // Each layout gets its own header and footer views, and each listener moves only its own
        // page counter before loading.
        supplyRefresh1.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                initData();
            }
        });

        SinaRefreshView headerView2 = new SinaRefreshView(getActivity());
        supplyRefresh2.setHeaderView(headerView2);
        LoadingView bottomView2 = new LoadingView(getActivity());
        supplyRefresh2.setBottomView(bottomView2);
        supplyRefresh2.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page2 = 1;
                initData2();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page2++;
                initData2();
            }
        });

        adapter = new SupplyDemandAdapter(getActivity(), list1);
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setScrollEnabled(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        supplyDefultRv.setLayoutManager(manager);
        supplyDefultRv.setAdapter(adapter);

        adapter2 = new SupplyDemandAdapter(getActivity(), list2);
        CustomLinearLayoutManager manager2 = new CustomLinearLayoutManager(getActivity());
        manager2.setScrollEnabled(true);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        supplyBackstageRv.setLayoutManager(manager2);
        supplyBackstageRv.setAdapter(adapter2);

        // Position i indexes straight into list1, the list this adapter draws, so the tapped row's
        // needId is passed; type "0" matches the type initData sends.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(new Intent(getActivity(), SupplyDemandDetailsActivity.class).putExtra("needId", list1.get(i).getNeedId()).putExtra("type", "0"));
            }
        });
        // Same as above for the backstage list; type "1" matches the type initData2 sends.
        adapter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(new Intent(getActivity(), SupplyDemandDetailsActivity.class).putExtra("needId", list2.get(i).getNeedId()).putExtra("type", "1"));
            }
        });

        supplySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload, clearing the search; typed text changes
                // nothing until the search button is pressed. Both counters reset, but only the
                // shown tab's list reloads, so the other keeps the old search's rows until it is
                // loaded again.
                if (TextUtils.isEmpty(s.toString())) {
                    searchStr = "";
                    page = 1;
                    page2 = 1;
                    if (status == 1) {
                        initData();
                    } else {
                        initData2();
                    }
                }
            }
        });
    }

    private void initData() {
        // Form for the type "0" list: userId from shared preferences, the current searchStr, page
        // and a page size of 10.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("searechStr", searchStr);
        map.put("type", "0");
        map.put("page", "" + page);
        map.put("row", "10");
        OkHttpUtils.post().url(MyUrl.needLobbyList).params(map).tag(getActivity()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // The fragment may be detached when the reply arrives, so the activity is checked
                // first; the refresh layout is checked because unbind sets it to null.
                if (getActivity() != null)
                    UtilBox.TER(getActivity());
                // A failed load-more leaves the page to be asked for again.
                if (page > 1) page--;
                if (supplyRefresh1 != null) {
                    supplyRefresh1.finishLoadmore();
                    supplyRefresh1.finishRefreshing();
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("需求数据" + response);
                SupplyDemandBean bean = new Gson().fromJson(response, SupplyDemandBean.class);
                // Only resultCode 0 changes the list; any answer stops the refresh and load-more
                // indicators.
                if (bean.getResultCode() == 0) {
                    // Page 1 replaces the rows and later pages append; for example page 3, with
                    // the 10 rows asked for, adds rows 21 to 30 after the 20 already shown.
                    if (page == 1) {
                        list1.clear();
                    }
                    // isMember is taken from whichever list answered last, so this reply also
                    // decides whether the backstage tab can open.
                    isMember = bean.getData().getIsMember();
                    list1.addAll(bean.getData().getNeedList());
                    adapter.notifyDataSetChanged();
                } else if (page > 1) page--;
                if (supplyRefresh1 != null) {
                    supplyRefresh1.finishLoadmore();
                    supplyRefresh1.finishRefreshing();
                }
            }
        });
    }

    /**
     * Same request and reply handling as initData, but for the backstage list: type "1" and page2,
     * with results going to list2, adapter2 and supplyRefresh2.
     */
    private void initData2() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("searechStr", searchStr);
        map.put("type", "1");
        map.put("page", "" + page2);
        map.put("row", "10");
        OkHttpUtils.post().url(MyUrl.needLobbyList).params(map).tag(getActivity()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                if (getActivity() != null)
                    UtilBox.TER(getActivity());
                if (page2 > 1) page2--;
                if (supplyRefresh2 != null) {
                    supplyRefresh2.finishLoadmore();
                    supplyRefresh2.finishRefreshing();
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("需求数据" + response);
                SupplyDemandBean bean = new Gson().fromJson(response, SupplyDemandBean.class);
                if (bean.getResultCode() == 0) {
                    if (page2 == 1) {
                        list2.clear();
                    }
                    isMember = bean.getData().getIsMember();
                    list2.addAll(bean.getData().getNeedList());
                    adapter2.notifyDataSetChanged();
                } else if (page2 > 1) page2--;
                if (supplyRefresh2 != null) {
                    supplyRefresh2.finishLoadmore();
                    supplyRefresh2.finishRefreshing();
                }
            }
        });
    }

    @OnClick({R.id.supply_ok, R.id.supply_defult, R.id.supply_backstage})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.supply_ok:
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                // searchStr is set before the empty check, so pressing search on an empty box
                // leaves the search cleared without reloading.
                searchStr = supplySearch.getText().toString();
                if (TextUtils.isEmpty(searchStr)) {
                    Toast.makeText(getActivity(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new search starts again from the first page.
                page = 1;
                page2 = 1;
                if (status == 1) {
                    initData();
                } else {
                    initData2();
                }
                break;
            case R.id.supply_defult:
                // Switching to the default tab always clears list1 and reloads page 1 with the
                // current searchStr.
                status = 1;
                setStatus(status);
                list1.clear();
                page = 1;
                initData();
                break;
            case R.id.supply_backstage:
                // Without a stored userId a Dialog offering login is built and the tab stays as it
                // was.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    new Dialog(getActivity(), "登录", "是否确认登录?", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });
                    return;
                }
                // isMember "0", which is also the value before any reply arrives, opens a notice
                // instead of the tab.
                if("0".equals(isMember)){
                    showDialog();
                    return;
                }
                status = 2;
                setStatus(status);
                list2.clear();
                page2 = 1;
                initData2();
                break;
        }
    }

    private void showDialog() {
        // The notice only tells the user that merchant members alone may view backstage bidding
        // needs; both its buttons just dismiss it.
        final android.app.Dialog dialog = new android.app.Dialog(getActivity(), R.style.MyDialogStyle2);
        View view = View.inflate(getActivity(), R.layout.dialog_version_update, null);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_ok = (TextView) view.findViewById(R.id.dialog_ok);

        dialog_title.setText("只有商家会员才可以查看\n后台招标需求");
        dialog_ok.setText("确定");
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_write_radius_14);

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Shows one tab's refresh layout and list and hides the other's with GONE, so the hidden one
     * takes no space; the unselected header's underline is INVISIBLE, so it keeps its space. Any
     * value other than 1 or 2 changes nothing.
     */
    private void setStatus(int status) {
        switch (status) {
            case 1:
                supplyRefresh1.setVisibility(View.VISIBLE);
                supplyRefresh2.setVisibility(View.GONE);
                supplyDefult.setTextColor(getResources().getColor(R.color.themeColor));
                supplyDefultLine.setVisibility(View.VISIBLE);
                supplyBackstage.setTextColor(getResources().getColor(R.color.textColor33));
                supplyBackstageLine.setVisibility(View.INVISIBLE);
                supplyDefultRv.setVisibility(View.VISIBLE);
                supplyBackstageRv.setVisibility(View.GONE);
                break;
            case 2:
                supplyRefresh1.setVisibility(View.GONE);
                supplyRefresh2.setVisibility(View.VISIBLE);
                supplyDefult.setTextColor(getResources().getColor(R.color.textColor33));
                supplyDefultLine.setVisibility(View.INVISIBLE);
                supplyBackstage.setTextColor(getResources().getColor(R.color.themeColor));
                supplyBackstageLine.setVisibility(View.VISIBLE);
                supplyDefultRv.setVisibility(View.GONE);
                supplyBackstageRv.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; network callbacks that arrive afterwards find the refresh
        // layouts null and skip them.
        unbinder.unbind();
    }


}
