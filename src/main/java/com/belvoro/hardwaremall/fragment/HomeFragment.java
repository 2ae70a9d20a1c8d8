/*
 * Drives the home screen. When the view is created it binds views, sets up two grids, finds the
 * user's position, and loads the home data and unread-message count. The position is the newest
 * last-known fix from the enabled providers, or else one fresh update. Its latitude and longitude
 * go to SharedPreferenceUtil and then to a server lookup that returns the city name and cityId.
 * The city, located here or picked in CityActivity, is stored as cityId, and each initData posts
 * it to refill lists the adapters share. Between onCreateView and onDestroyView, EventBus strings
 * refresh the badge.
 */
package com.belvoro.hardwaremall.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.home.CityActivity;
import com.belvoro.hardwaremall.activity.home.ClassActivity;
import com.belvoro.hardwaremall.activity.home.NewsActivity;
import com.belvoro.hardwaremall.activity.home.SearchActivity;
import com.belvoro.hardwaremall.activity.home.ShopGoodsActivity;
import com.belvoro.hardwaremall.activity.home.ShopListActivity;
import com.belvoro.hardwaremall.adapter.home.HomeClassesAdapter;
import com.belvoro.hardwaremall.adapter.home.HomeShopAdapter;
import com.belvoro.hardwaremall.bean.BannerBean;
import com.belvoro.hardwaremall.bean.HomeListBean;
import com.belvoro.hardwaremall.bean.SysMsgBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: 定位城市、搜索、消息角标、轮播图、分类入口、附近店铺、推荐店铺
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * 定位权限的请求码
     */
    private static final int REQUEST_LOCATION = 1;
    /**
     * 选择城市的请求码, CityActivity 以结果码 2 返回 City 和 CityId
     */
    private static final int REQUEST_CITY = 2;

    /**
     * Set in onAttach; every request, Intent and adapter below uses it, so nothing here works
     * before attach.
     */
    Context mContext;
    TextView tvHomeCity;
    TextView tvHomeMsgNum;
    ConvenientBanner bannerHome;
    RecyclerView rvHomeClass;
    RecyclerView rvHomeShop;

    /**
     * Both adapters get classList and shopList by reference, so initData must refill those same
     * lists and notify rather than assign new ones.
     */
    HomeClassesAdapter homeClassesAdapter;
    HomeShopAdapter homeShopAdapter;
    /**
     * Refilled in place by initData; the banner pages and the banner click handler read it by
     * position.
     */
    List<BannerBean> bannerList = new ArrayList<>();
    List<HomeListBean.DataBean.ClassifyListBean> classList = new ArrayList<>();
    List<HomeListBean.DataBean.StoreListBean> shopList = new ArrayList<>();

    /**
     * 定位得到的城市和编码, 交给 CityActivity 显示为"当前定位城市"
     */
    String locationCity = "";
    /**
     * Both stay empty until getCityCode succeeds, so CityActivity may be opened with empty
     * strings.
     */
    String locationCityId = "";

    public HomeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept here because onCreateView and every network callback use the context.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // EventBus rejects registering the same subscriber twice, so this must stay paired with
        // the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        tvHomeCity = (TextView) view.findViewById(R.id.tv_home_city);
        tvHomeMsgNum = (TextView) view.findViewById(R.id.tv_home_msgNum);
        bannerHome = (ConvenientBanner) view.findViewById(R.id.banner_home);
        rvHomeClass = (RecyclerView) view.findViewById(R.id.rv_home_class);
        rvHomeShop = (RecyclerView) view.findViewById(R.id.rv_home_shop);
        tvHomeCity.setOnClickListener(this);
        view.findViewById(R.id.tv_home_search).setOnClickListener(this);
        view.findViewById(R.id.rl_home_msg).setOnClickListener(this);
        view.findViewById(R.id.tv_home_nearShop).setOnClickListener(this);
        // Order matters: initView creates the adapters that initData's callback notifies. location
        // may later start a second initData once the city is known.
        initView();
        location();
        initData();
        initMsg();
        return view;
    }

    private void initView() {
        // Five categories per row; nested scrolling is off so this grid does not take scroll
        // gestures of its own.
        rvHomeClass.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvHomeClass.setNestedScrollingEnabled(false);
        homeClassesAdapter = new HomeClassesAdapter(mContext, classList);
        rvHomeClass.setAdapter(homeClassesAdapter);
        homeClassesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(mContext, ClassActivity.class);
                // "more" 打开分类首项, 其他项带一级分类下标
                if (!"more".equals(classList.get(position).getClassifyHeadImage())) {
                    // The index travels as a String, e.g. position 3 is sent as "3".
                    intent.putExtra("position", position + "");
                }
                startActivity(intent);
            }
        });

        // Three stores per row, with nested scrolling off like the category grid.
        rvHomeShop.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvHomeShop.setNestedScrollingEnabled(false);
        homeShopAdapter = new HomeShopAdapter(mContext, shopList);
        rvHomeShop.setAdapter(homeShopAdapter);
        homeShopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                startActivity(new Intent(mContext, ShopGoodsActivity.class).putExtra("storeId", shopList.get(position).getStoreId()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_city://选择城市
                // CityActivity gets the located name and code under "City" and "cityCode"; its
                // pick comes back through onActivityResult with REQUEST_CITY.
                startActivityForResult(new Intent(mContext, CityActivity.class).putExtra("City", locationCity).putExtra("cityCode", locationCityId), REQUEST_CITY);
                break;
            case R.id.tv_home_search://搜索
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.rl_home_msg://消息
                startActivity(new Intent(mContext, NewsActivity.class));
                break;
            case R.id.tv_home_nearShop://附近店铺
                // cityId is read at click time, so it reflects the latest located or chosen city.
                startActivity(new Intent(mContext, ShopListActivity.class).putExtra("cityId", SharedPreferenceUtil.getStringData("cityId")));
                break;
        }
    }

    /**
     * 重新加载首页数据和消息数
     */
    public void refresh() {
        // Public so a host can reload. It does not re-run location, so the stored coordinates and
        // cityId are reused.
        initData();
        initMsg();
    }

    //消息页打开或登录后刷新角标
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgRefresh(String s) {
        // Other strings on the bus are ignored, and both accepted ones reload only the badge, not
        // the home lists.
        if ("msgRefresh".equals(s) || "mineRefresh".equals(s)) {
            initMsg();
        }
    }

    /**
     * 没有定位权限时先申请, 有权限时取最近一次位置
     */
    private void location() {
        // A request is made only when neither fine nor coarse location is granted; holding either
        // one goes straight to getLocation.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        } else {
            getLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_LOCATION) {
            // One granted permission is enough, e.g. coarse granted and fine denied still locates.
            // An empty grantResults, as when the request is cancelled, falls through to the
            // failure text.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    getLocation();
                    return;
                }
            }
            tvHomeCity.setText("定位失败");
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 取各个可用定位方式中最新的一次位置, 保存经纬度后查询城市编码
     */
    private void getLocation() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            // getProviders(true) lists only enabled providers. The loop keeps the fix with the
            // greatest getTime, e.g. a network fix at 2000 ms beats a GPS fix at 1000 ms.
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            // A SecurityException counts as no fix, so the flow drops into waitLocation.
            location = null;
        }
        if (location == null) {
            // Returns early; saveLocation then runs from the listener only if a fresh fix arrives.
            waitLocation(locationManager);
            return;
        }
        saveLocation(location);
    }

    /**
     * 没有最近一次位置时(如刚开机)等待一次新的定位
     */
    private void waitLocation(LocationManager locationManager) {
        // Network is preferred and GPS is used only when network is off. If GPS is off too, the
        // failure text is shown and nothing is requested.
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        if (!locationManager.isProviderEnabled(provider)) {
            tvHomeCity.setText("定位失败");
            return;
        }
        try {
            // requestSingleUpdate delivers at most one fix, on the main looper, so the callback
            // may touch views.
            locationManager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // The fix can arrive after the fragment has left its activity; isAdded stops
                    // saveLocation and the request and view updates that follow from it.
                    if (isAdded()) {
                        saveLocation(location);
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            tvHomeCity.setText("定位失败");
        }
    }

    private void saveLocation(Location location) {
        // Coordinates are stored as Strings; getCityCode and initData read them back from
        // SharedPreferenceUtil, not from this Location.
        SharedPreferenceUtil.SaveData("latitude", location.getLatitude() + "");
        SharedPreferenceUtil.SaveData("longitude", location.getLongitude() + "");
        getCityCode();
    }

    /**
     * 按经纬度查询所在城市, 保存 cityId 并刷新首页
     */
    private void getCityCode() {
        Map<String, String> map = new HashMap<>();
        map.put("longitude", SharedPreferenceUtil.getStringData("longitude"));
        map.put("latitude", SharedPreferenceUtil.getStringData("latitude"));
        OkHttpUtils.post().url(MyUrl.getCityCode).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On a request error the stored cityId stays as it was and the home data is not
                // reloaded.
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("城市编码" + response);
                JSONObject bean = JSON.parseObject(response);
                // Only code 0 with a data object changes state; any other reply leaves the city
                // text, the fields and cityId unchanged.
                if (bean.getIntValue("code") == 0 && bean.getJSONObject("data") != null) {
                    locationCity = bean.getJSONObject("data").getString("cityName");
                    locationCityId = bean.getJSONObject("data").getString("cityId");
                    // cityId is saved before initData so that the reload posts the located city.
                    SharedPreferenceUtil.SaveData("cityId", locationCityId);
                    tvHomeCity.setText(locationCity);
                    initData();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with an Intent counts as a pick; backing out returns nothing and
        // keeps the current city.
        if (requestCode == REQUEST_CITY && resultCode == 2 && data != null) {
            tvHomeCity.setText(data.getStringExtra("City"));
            // Saved before initData so that the reload posts the chosen city.
            SharedPreferenceUtil.SaveData("cityId", data.getStringExtra("CityId"));
            initData();
        }
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Every value is read from SharedPreferenceUtil at call time, so the last stored user,
        // coordinates and city are sent.
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("longitude", SharedPreferenceUtil.getStringData("longitude"));
        map.put("latitude", SharedPreferenceUtil.getStringData("latitude"));
        map.put("city", SharedPreferenceUtil.getStringData("cityId"));
        OkHttpUtils.post().url(MyUrl.homeList).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("首页" + response);
                HomeListBean bean = new Gson().fromJson(response, HomeListBean.class);
                // On any non-zero code all three lists keep their previous contents.
                if (bean.getCode() == 0) {
                    // Each list is cleared and refilled in place because the adapters and the
                    // banner hold these same list objects.
                    bannerList.clear();
                    bannerList.addAll(bean.getData().getBannerList());
                    classList.clear();
                    classList.addAll(bean.getData().getClassifyList());
                    shopList.clear();
                    shopList.addAll(bean.getData().getStoreList());
                    homeClassesAdapter.notifyDataSetChanged();
                    homeShopAdapter.notifyDataSetChanged();
                    // Runs after every successful load, so the banner pages are set again and
                    // turning restarts each time.
                    initBanner();
                }
            }
        });
    }

    private void initBanner() {
        // Pages come from bannerList and turn every 3000 ms, with two indicator drawables centred
        // below them.
        bannerHome.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                // The banner calls this once per page it builds.
                return new BannerHolder();
            }
        }, bannerList).setPointViewVisible(true).setPageIndicator(new int[]{R.drawable.banner_white, R.drawable.banner_gray}).startTurning(3000).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // 轮播图指向店铺时进入店铺
                        if (!TextUtils.isEmpty(bannerList.get(position).getShopId())) {
                            startActivity(new Intent(mContext, ShopGoodsActivity.class).putExtra("storeId", bannerList.get(position).getShopId()));
                        }
                    }
                });
    }

    /**
     * 首页未读消息数, 为 "0" 或空时隐藏角标
     */
    private void initMsg() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.homeMsg).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("首页消息" + response);
                SysMsgBean bean = new Gson().fromJson(response, SysMsgBean.class);
                // A non-zero code leaves the badge as it was.
                if (bean.getCode() == 0) {
                    String num = bean.getData().getMessageNum();
                    if (TextUtils.isEmpty(num) || "0".equals(num)) {
                        tvHomeMsgNum.setVisibility(View.GONE);
                    } else {
                        tvHomeMsgNum.setVisibility(View.VISIBLE);
                        tvHomeMsgNum.setText(num);
                    }
                }
            }
        });
    }

    /**
     * 轮播图的一页: 图片为 MyUrl.imageUrl + PictureUrl
     */
    class BannerHolder implements Holder<BannerBean> {
        /**
         * Created in createView and reused by UpdateUI, so createView must run first for each
         * holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerBean data) {
            // Runs per page position and loads into the view that createView made for this holder.
            GlideUtil.ShowImage(context, MyUrl.imageUrl + data.getPictureUrl(), imageView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, strings posted on the bus no longer reach msgRefresh.
        EventBus.getDefault().unregister(this);
    }
}
