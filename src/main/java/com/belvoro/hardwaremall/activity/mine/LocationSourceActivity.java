/*
 * Lets the user pick province, city and district from a server list, add a detail line, and
 * returns the address together with stored coordinates and the three region ids. onCreate wires
 * the region text to the picker, fills the position from shared preferences and starts the area
 * request. The picker cannot open until the response fills three index-aligned lists. A pick
 * writes the ids into fields, and the confirm action checks that a city was chosen before it packs
 * everything into the result Intent.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.bean.AdsBean;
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

/**
 * 选择店铺地址: 省市区 + 详细地址, 经纬度取首页定位保存的位置(无位置时为 0)。
 * 以 RESULT_OK 返回 address, latitude, longitude, proId, cityId, townId。
 */
public class LocationSourceActivity extends BaseActivity {

    TextView tvLocationSourceRegion;
    EditText etLocationSourceDetail;
    TextView tvLocationSourcePosition;

    /**
     * These stay "" until a pick is made, and moretextListener treats an empty cityId as nothing
     * chosen. townId can still be "" after a pick when the city had no districts.
     */
    String proId = "";
    String cityId = "";
    String townId = "";
    /**
     * "0" is the no-position marker tested in showPosition, and it is also the value returned when
     * no location was saved.
     */
    String latitude = "0";
    String longitude = "0";

    private OptionsPickerView mPvOptions;
    /**
     * The three lists are kept index-aligned: cityList.get(i) holds the cities of
     * provinceList.get(i), and townList.get(i).get(j) holds the districts of that city. The
     * picker's indexes rely on this.
     */
    private List<AdsBean.DataBean.ProvinceListBean> provinceList = new ArrayList<>();
    private List<List<AdsBean.DataBean.ProvinceListBean.CityListBean>> cityList = new ArrayList<>();
    private List<List<List<AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>>> townList = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_location_source;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "选择地址";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvLocationSourceRegion = (TextView) findViewById(R.id.tv_locationSource_region);
        etLocationSourceDetail = (EditText) findViewById(R.id.et_locationSource_detail);
        tvLocationSourcePosition = (TextView) findViewById(R.id.tv_locationSource_position);
        setMoreText("确定");
        tvLocationSourceRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkArea();
            }
        });
        // location runs before initArea, so the position text is filled at once without waiting
        // for the network.
        location();
        initArea();
    }

    /**
     * 位置取首页定位时保存的经纬度(设备的定位), 没有时为 0
     */
    private void location() {
        // Only the latitude key is tested. When it is present, both values are taken from
        // preferences; otherwise both stay "0".
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("latitude"))) {
            latitude = SharedPreferenceUtil.getStringData("latitude");
            longitude = SharedPreferenceUtil.getStringData("longitude");
        }
        showPosition();
    }

    private void showPosition() {
        // Both values must be "0" for the placeholder to appear. For example, latitude "0" with
        // longitude "114.3" still shows the coordinates.
        if ("0".equals(latitude) && "0".equals(longitude)) {
            tvLocationSourcePosition.setText("未获取到当前位置");
        } else {
            tvLocationSourcePosition.setText("经度: " + longitude + "  纬度: " + latitude);
        }
    }

    /**
     * 省市区列表, 区县为空的城市补一个空项, 使三级列表一一对应
     */
    private void initArea() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.post().url(MyUrl.getProAddressList).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the lists stay empty, so checkArea keeps showing the loading toast
                // instead of opening the picker.
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("省市县" + response);
                AdsBean bean = new Gson().fromJson(response, AdsBean.class);
                // A non-zero result code leaves the lists as they were, which is empty on first
                // load.
                if (bean.getResultCode() == 0) {
                    // Clearing all three lists before refilling keeps them aligned if a response
                    // arrives more than once.
                    provinceList.clear();
                    cityList.clear();
                    townList.clear();
                    provinceList.addAll(bean.getData().getProvinceList());
                    for (int i = 0; i < provinceList.size(); i++) {
                        List<AdsBean.DataBean.ProvinceListBean.CityListBean> cities = provinceList.get(i).getCityList();
                        List<List<AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>> towns = new ArrayList<>();
                        for (int j = 0; j < cities.size(); j++) {
                            List<AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean> districts = new ArrayList<>();
                            // A city with no districts, or a null district list, gets one blank
                            // DistrictListBean. This gives the third wheel an index 0 to select,
                            // and the blank's null id and name are turned into "" at selection.
                            if (cities.get(j).getDistrictList() == null || cities.get(j).getDistrictList().size() == 0) {
                                districts.add(new AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean());
                            } else {
                                districts.addAll(cities.get(j).getDistrictList());
                            }
                            towns.add(districts);
                        }
                        // cityList gets the response's own city list, while townList gets the
                        // padded copy built above.
                        cityList.add(cities);
                        townList.add(towns);
                    }
                }
            }
        });
    }

    private void checkArea() {
        // Before the response arrives, the lists are empty and the picker would have nothing to
        // show.
        if (provinceList.size() == 0) {
            Toast.makeText(mContext, "地区加载中,请稍候", Toast.LENGTH_SHORT).show();
            return;
        }
        // Hides the keyboard left open by the detail EditText so it does not cover the picker.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        // A new picker is built on each tap. The mPvOptions field is what lets the custom layout's
        // finish button reach it.
        mPvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the province, option2 a city within it, and options3 a district
                // within that city. For example, (0,1,0) reads provinceList[0], cityList[0][1] and
                // townList[0][1][0].
                AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean district = townList.get(options1).get(option2).get(options3);
                proId = provinceList.get(options1).getProvinceId();
                cityId = cityList.get(options1).get(option2).getCityId();
                // The blank padding item has a null id, so townId "" means the city had no
                // district to choose.
                townId = district.getDistrictId() == null ? "" : district.getDistrictId();
                // Names are joined with no separator. This text later becomes the start of the
                // returned address.
                tvLocationSourceRegion.setText(provinceList.get(options1).getProvince() + cityList.get(options1).get(option2).getCity()
                        + (district.getDistrict() == null ? "" : district.getDistrict()));
            }
        })
                .setCancelText("")
                .setCancelColor(0xff2fc26e)
                .setDividerType(WheelView.DividerType.WRAP)
                .setLayoutRes(R.layout.custom_area_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The custom layout provides its own finish button, so this click
                                // calls returnData to deliver the wheel positions to
                                // onOptionsSelect, then closes the picker.
                                mPvOptions.returnData();
                                mPvOptions.dismiss();
                            }
                        });
                    }
                })
                .setTitleText("选择地址")
                .build();
        // Passing three linked levels makes the city and district wheels follow the selected
        // province and city.
        mPvOptions.setPicker(provinceList, cityList, townList);
        mPvOptions.show();
    }

    /**
     * 确定: 返回所选地址和经纬度
     */
    @Override
    public void moretextListener() {
        // Only cityId is checked, because a pick always sets proId and cityId together while
        // townId may legitimately be "".
        if (TextUtils.isEmpty(cityId)) {
            Toast.makeText(mContext, "请选择所在地区", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // The address is the region text followed by the trimmed detail, with nothing in between;
        // an empty detail leaves just the region.
        intent.putExtra("address", tvLocationSourceRegion.getText().toString() + etLocationSourceDetail.getText().toString().trim());
        // These are the coordinates from preferences, or "0" when none were saved; they are not
        // tied to the picked region.
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("proId", proId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("townId", townId);
        // This is the only place a result is set; leaving any other way returns the default
        // canceled result.
        setResult(RESULT_OK, intent);
        finish();
    }
}
