/*
 * Collects a consignee name, phone, province/city/district and detailed address, and posts them to
 * the AddUserAddress endpoint. The "isAdd" extra set to "1" means editing: the form and region
 * codes are prefilled from the intent and the stored id is sent. Otherwise the id is sent empty.
 * initArea loads the region tree and reshapes it into three index-aligned lists for the
 * OptionsPickerView. checkAds shows that picker and stores the chosen codes, which addAds sends
 * later. The isAdding flag blocks a second submit while a request is in flight.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.bean.AdsBean;
import com.belvoro.hardwaremall.bean.RootBean2;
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

public class AddAndEditAdsActivity extends BaseActivity {

    @BindView(R.id.add_ads_name)
    EditText addAdsName;
    @BindView(R.id.add_ads_phone)
    EditText addAdsPhone;
    @BindView(R.id.add_ads_check)
    TextView addAdsCheck;
    @BindView(R.id.add_ads_address)
    EditText addAdsAddress;
    @BindView(R.id.add_lv)
    LinearLayout addLv;
    @BindView(R.id.add_ads_ok)
    TextView addAdsOk;
    @BindView(R.id.activity_add_and_edit)
    RelativeLayout activityAddAndEdit;
    /**
     * Set to "1" for edit mode. Any other value, including null when the extra is absent, means
     * add mode.
     */
    String isAdd = "0";
    /**
     * These region codes come from the intent extras in edit mode or from the picker, and addAds
     * sends them as they are. In add mode they stay empty until a region is picked.
     */
    String provinceCode="";
    String cityCode="";
    String areaCode="";
    /**
     * Holds the id of the address being edited, and stays empty in add mode.
     */
    String adsId="";
    private OptionsPickerView mPvOptions;
    private List<AdsBean.DataBean.ProvinceListBean> provinceList = new ArrayList<>();
    /**
     * cityList.get(i) holds the cities of provinceList.get(i).
     */
    private List<List<AdsBean.DataBean.ProvinceListBean.CityListBean>> cityList = new ArrayList<>();
    /**
     * townList.get(i).get(j) holds the districts of city j in province i. All three lists share
     * indexes, so picker positions map onto them directly.
     */
    private List<ArrayList<ArrayList<AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>>> townList = new ArrayList<>();
/**
 * 0 when idle and 1 while a save request runs. Both request callbacks set it back to 0.
 */
int isAdding=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        isAdd = getIntent().getStringExtra("isAdd");

        if ("1".equals(isAdd)) {
            addAdsOk.setText("保存");
            initData();
        } else {
            addAdsOk.setText("完成");

        }

        // The listeners are live before the asynchronous area request returns. Opening the picker
        // earlier shows empty columns, and confirming does nothing because provinceList is empty.
        initView();
        initArea();
    }

    /**
     * Prefills the form from the caller's extras, including the region codes. Saving without
     * reopening the picker therefore keeps the old region.
     */
    private void initData() {
        adsId=getIntent().getStringExtra("addressid");
        addAdsName.setText(getIntent().getStringExtra("name"));
        addAdsCheck.setText(getIntent().getStringExtra("ads"));
        addAdsAddress.setText(getIntent().getStringExtra("adsInfo"));
        addAdsPhone.setText(getIntent().getStringExtra("phone"));

        provinceCode = getIntent().getStringExtra("proviencCode");
        cityCode = getIntent().getStringExtra("cityCode");
        areaCode = getIntent().getStringExtra("areaCode");
    }

    /**
     * Fetches the province/city/district tree behind a wait dialog, which is dismissed on success
     * or error.
     */
    private void initArea() {
        UtilBox.showDialog(this, "请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.post().url(MyUrl.getProAddressList).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                UtilBox.Log("省市县" + response);
                AdsBean bean = new Gson().fromJson(response, AdsBean.class);
                if (bean.getResultCode() == 0) {
                    // Clearing all three lists together keeps their indexes aligned if the data is
                    // loaded again.
                    provinceList.clear();
                    cityList.clear();
                    townList.clear();
                    provinceList.addAll(bean.getData().getProvinceList());
                    for (int i = 0; i < provinceList.size(); i++) {
                        ArrayList<AdsBean.DataBean.ProvinceListBean.CityListBean> CityList = new ArrayList<>();
                        ArrayList<ArrayList<AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>> Province_AreaList = new ArrayList<>();
                        for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {
                            // Only the city's name and id are copied, because its districts are
                            // kept separately in townList.
                            AdsBean.DataBean.ProvinceListBean.CityListBean cityListBean = new AdsBean.DataBean.ProvinceListBean.CityListBean();
                            cityListBean.setCity(provinceList.get(i).getCityList().get(j).getCity());
                            cityListBean.setCityId(provinceList.get(i).getCityList().get(j).getCityId());
                            CityList.add(cityListBean);
                            //该城市的所有地区列表
                            ArrayList<AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean> City_AreaList = new ArrayList<>();

                            //判断 区县为空的时候 ，如果为空 就添加一个空项
                            if (provinceList.get(i).getCityList().get(j).getDistrictList() == null || provinceList.get(i).getCityList().get(j).getDistrictList().size() == 0) {
                                AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean countyListBean = new AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean();
                                City_AreaList.add(countyListBean);

                            } else {
                                // 区县不为空的时候，逐个添加
                                for (int d = 0; d < provinceList.get(i).getCityList().get(j).getDistrictList().size(); d++) {
                                    String AreaName = provinceList.get(i).getCityList().get(j).getDistrictList().get(d).getDistrict();
                                    String AreaId=provinceList.get(i).getCityList().get(j).getDistrictList().get(d).getDistrictId();
                                    //添加该城市的所有区县

                                    AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean countyListBean = new AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean();
                                    countyListBean.setDistrictId(AreaId);
                                    countyListBean.setDistrict(AreaName);
                                    City_AreaList.add(countyListBean);
                                }
                            }

                            Province_AreaList.add(City_AreaList);

                        }
                        // Both lists are added once per province after its cities are processed,
                        // which keeps index i aligned with provinceList.
                        cityList.add(CityList);
                        townList.add(Province_AreaList);
                    }

                }
            }
        });
    }

    private void initView() {
        addAdsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(addAdsCheck);
            }
        });
        addAdsOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failure is shown as a toast. The
                // phone number must also pass UtilBox.isMobileNO.
                if(TextUtils.isEmpty(addAdsName.getText().toString().trim())){
                    Toast.makeText(AddAndEditAdsActivity.this, "请输入收货人", Toast.LENGTH_SHORT).show();
                }else  if(TextUtils.isEmpty(addAdsPhone.getText().toString().trim())){
                    Toast.makeText(AddAndEditAdsActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                }else if(!UtilBox.isMobileNO(addAdsPhone.getText().toString().trim())){
                    Toast.makeText(AddAndEditAdsActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(addAdsCheck.getText().toString().trim())){
                    Toast.makeText(AddAndEditAdsActivity.this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(addAdsAddress.getText().toString().trim())){
                    Toast.makeText(AddAndEditAdsActivity.this, "请输入具体收货地址", Toast.LENGTH_SHORT).show();
                } else {
                    // A tap while isAdding is 1 is ignored, so one request runs at a time.
                    if(isAdding==0){
                        isAdding=1;
                        if ("1".equals(isAdd)) {
                            // Edit mode sends the stored adsId, and add mode sends an empty id.
                            addAds(adsId);

                        } else {
                            addAds("");

                        }
                    }

                }
            }
        });
    }

    /**
     * Posts the form, the region codes and memberId from the stored "userId". The server's msg is
     * shown as a toast whichever way the call ends, and only resultCode 0 closes the screen.
     */
    private void addAds(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("name", addAdsName.getText().toString().trim());
        map.put("phone", addAdsPhone.getText().toString().trim());
        map.put("proviencCode", provinceCode);
        map.put("cityCode",cityCode);
        map.put("areaCode", areaCode);
        map.put("memberId", SharedPreferenceUtil.getStringData("userId"));
        map.put("areaInfo", addAdsAddress.getText().toString().trim());
        map.put("id", id);

        OkHttpUtils.post().url(MyUrl.AddUserAddress).params(map).tag(this).build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(AddAndEditAdsActivity.this);
                isAdding=0;
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("地址操作"+response);
                RootBean2 bean=new Gson().fromJson(response,RootBean2.class);
                Toast.makeText(AddAndEditAdsActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if(bean.getResultCode()==0){
                    finish();
                }
                // The flag is reset after every response so the user can submit again after a
                // failed save.
                isAdding=0;
            }
        });
    }

    /**
     * Hides the soft keyboard, then builds a new three-column picker on each call and writes the
     * chosen region into textView and the code fields.
     */
    private void checkAds(TextView textView) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);//强制隐藏键盘
        //条件选择器初始化
        mPvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (provinceList.size() == 0) {
                    return;
                }

                provinceCode = provinceList.get(options1).getProvinceId();
                cityCode = cityList.get(options1).get(option2).getCityId();
                areaCode = townList.get(options1).get(option2).get(options3).getDistrictId();

                String provinceName = provinceList.get(options1).getProvince();
                String cityName = cityList.get(options1).get(option2).getCity();
                String areaName = townList.get(options1).get(option2).get(options3).getDistrict();

                // The three names are joined with no separator.
                textView.setText(provinceName + cityName + areaName);
            }
        })
                .setCancelText("")//取消按钮文字
                .setCancelColor(0xff2fc26e)
                .setDividerType(WheelView.DividerType.WRAP)
                .setLayoutRes(R.layout.custom_area_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final View tvFinish = v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvOptions.returnData();
                                mPvOptions.dismiss();
                            }
                        });
                    }
                })
                .setTitleText("选择地址")
                .build();

        // Passes the three index-aligned lists as the linked province, city and district columns.
        mPvOptions.setPicker(provinceList, cityList, townList);//三级选择器
        mPvOptions.show();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_add_and_edit;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    /**
     * Reads the extra again instead of the isAdd field; "1" gives the edit title, anything else
     * the add title.
     */
    @Override
    public String setTitleText() {
        return "1".equals(getIntent().getStringExtra("isAdd")) ? "编辑收货地址" : "添加收货地址";
    }
}
