/*
 * Lets the user pick a city and returns it to the caller as result code 2 with "City" and "CityId"
 * extras. The current city from the launching intent is shown at the top and can be picked
 * directly. A list fetched from MyUrl.getCity fills two RecyclerViews backed by one shared list: a
 * grouped list of all cities and a side index. Tapping an index entry scrolls the grouped list to
 * the same position. Tapping a city inside a group returns that city and finishes.
 */
package com.belvoro.hardwaremall.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.adapter.home.CityAdapter;
import com.belvoro.hardwaremall.adapter.home.CitySpellAdapter;
import com.belvoro.hardwaremall.bean.home.LocationCityBean;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.belvoro.hardwaremall.view.TopLayoutManager;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityActivity extends BaseActivity {


    @BindView(R.id.tv_city_locationHint)
    TextView tvCityLocationHint;
    @BindView(R.id.tv_city_locationCity)
    TextView tvCityLocationCity;
    @BindView(R.id.rv_city_all)
    RecyclerView rvCityAll;
    @BindView(R.id.rv_city_spell)
    RecyclerView rvCitySpell;
    @BindView(R.id.activity_city)
    RelativeLayout activityCity;

    CityAdapter cityAdapter;
    CitySpellAdapter citySpellAdapter;

    /**
     * Both adapters are given this same list object. The response handler refills it in place and
     * then notifies both, so one refill updates both views.
     */
    List<LocationCityBean.DataBean.AddressListBean> list;

    @Override
    public int setBaseView() {
        return R.layout.activity_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initClick();

        // The request is asynchronous. Until the response arrives both lists are empty and only
        // the current city can be chosen.
        locationCity();

        tvCityLocationCity.setFocusable(true);
        tvCityLocationCity.setFocusableInTouchMode(true);
        tvCityLocationCity.requestFocus();


    }

    private void initView() {
        list = new ArrayList<>();
        rvCityAll.setLayoutManager(new TopLayoutManager(this));
        cityAdapter = new CityAdapter(mContext, list);
        rvCityAll.setAdapter(cityAdapter);

        rvCitySpell.setLayoutManager(new LinearLayoutManager(this));
        citySpellAdapter = new CitySpellAdapter(mContext, list);
        rvCitySpell.setAdapter(citySpellAdapter);
    }


    private void initClick() {

        tvCityLocationCity.setText(getIntent().getStringExtra("City"));

        tvCityLocationCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the city passed in and moves the incoming "cityCode" extra to the
                // "CityId" key. The caller therefore reads both kinds of pick with the same keys
                // and result code.
                Intent intent = new Intent().putExtra("City", getIntent().getStringExtra("City")).putExtra("CityId", getIntent().getStringExtra("cityCode"));
                setResult(2, intent);
                finish();
            }
        });
        cityAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View v, int position1, int position2) {
                // position1 selects the group in list and position2 the city inside that group's
                // cityList. The adcode is appended to "" so CityId is sent as a String extra, as
                // in the current-city branch.
                Intent intent = new Intent().putExtra("City", list.get(position1).getCityList().get(position2).getCityName()).putExtra("CityId", list.get(position1).getCityList().get(position2).getAdcode()+"");
                setResult(2, intent);
                finish();
            }
        });

        citySpellAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tapped index position is used directly as the grouped list's scroll
                // position; both adapters are built on the same list.
                rvCityAll.smoothScrollToPosition(position);
            }
        });
    }


    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "定位";
    }

    private void locationCity() {
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.post().url(MyUrl.getCity).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the list keeps its earlier contents, which are empty on the first
                // load.
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                LocationCityBean locationCityBean = new Gson().fromJson(response, LocationCityBean.class);

                // Any code other than 0 is ignored with no message, leaving both lists as they
                // were.
                if (locationCityBean.getCode() == 0) {
                    list.clear();
                    list.addAll(locationCityBean.getData().getAddressList());
                    cityAdapter.notifyDataSetChanged();
                    citySpellAdapter.notifyDataSetChanged();


                }

            }
        });
    }
}
