/*
 * Shows and edits the signed-in user's profile: on creation it loads the profile from the server,
 * and it also loads a province/city/district tree for a three-column address picker. The user can
 * edit the nickname, choose sex in a popup, choose an address in the picker, and take or pick a
 * head image. The fields picUrl, headUrl, sexId and the three region codes are filled from the
 * profile, replaced by these choices, and read by commit. Saving first validates the form; if a
 * new image was picked, it is uploaded and its returned URL is submitted, otherwise the existing
 * headUrl is submitted. A successful save closes the screen and broadcasts "mineRefresh".
 */
package com.belvoro.hardwaremall.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.bean.AdsBean;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.belvoro.hardwaremall.bean.UpImageBean;
import com.belvoro.hardwaremall.bean.UserInfoBean;
import com.belvoro.hardwaremall.popupwindow.CheckSex;
import com.belvoro.hardwaremall.popupwindow.UploadPic;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：个人资料页面
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Bound in onCreate by ButterKnife.bind; tapping it opens the image-source popup, and it
     * previews the loaded or newly picked head image.
     */
    @BindView(R.id.user_info_heard)
    ImageView userInfoHeard;
    @BindView(R.id.user_info_name)
    EditText userInfoName;
    @BindView(R.id.user_info_phone_number)
    TextView userInfoPhoneNumber;
    @BindView(R.id.user_info_sex)
    TextView userInfoSex;
    @BindView(R.id.user_info_ads)
    TextView userInfoAds;
    @BindView(R.id.user_info_lv)
    LinearLayout userInfoLv;
    @BindView(R.id.user_info_preservation)
    TextView userInfoPreservation;
    @BindView(R.id.activity_user_info)
    RelativeLayout activityUserInfo;
    /**
     * Recreated on every tap of the sex row; onClickListenerSex dismisses whichever instance was
     * created last.
     */
    private CheckSex checkSex;
    private OptionsPickerView mPvOptions;
    /**
     * Recreated on every tap of the head image; the camera and gallery callbacks dismiss this
     * latest instance.
     */
    private UploadPic uploadPic;

    /**
     * Local file path of a newly picked head image. Empty means none was picked, so saving sends
     * headUrl and skips the upload.
     */
    String picUrl="";
    /**
     * Head image path exactly as the server returned it, possibly relative (without the image base
     * URL); commit sends it back unchanged when no new image was picked.
     */
    String headUrl="";
    /**
     * "1" for 男 and "2" for 女; starts at "1" and keeps its value when the profile holds any other
     * sex value.
     */
    String sexId="1";


    /**
     * Index-aligned with cityList and townList: cityList.get(p) holds the cities of
     * provinceList.get(p), and townList.get(p).get(c) holds the districts of that city, so picker
     * indices can be used directly on all three.
     */
    private List<AdsBean.DataBean.ProvinceListBean> provinceList = new ArrayList<AdsBean.DataBean.ProvinceListBean>();// 省级列表数据
    private List<List<AdsBean.DataBean.ProvinceListBean.CityListBean>> cityList = new ArrayList<List<AdsBean.DataBean.ProvinceListBean.CityListBean>>();// 市级列表数据
    private List<ArrayList<ArrayList<AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>>> townList = new ArrayList<ArrayList<ArrayList<AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>>>();// 县级列表数据连接

    /**
     * Start as the profile's region ids and are replaced by a picker selection; commit sends them
     * as proId, cityId and DownId.
     */
    String provinceCode="";
    String cityCode="";
    String areaCode="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData and initArea, because their callbacks write to the bound views.
        ButterKnife.bind(this);

        // The permission request does not wait for an answer; profile and region loading start
        // right away whatever the user decides.
        requestStorageAndCameraPermissions();
        initData();
        initArea();
    }

    /**
     * Posts the stored userId; when resultCode is 0 it fills the views and the state fields, any
     * other code changes nothing, and a network error only reports through UtilBox.TER.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId",SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.userInfo).params(map).tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(UserInfoActivity.this);
            }

            @Override
            public void onResponse(String response) {

                UserInfoBean bean = new Gson().fromJson(response,UserInfoBean.class);
                if (bean.getResultCode()==0){

                    if(!TextUtils.isEmpty(bean.getData().getData().getHeadImg())){
                        // A value containing "http" is used as a full URL; otherwise it is treated
                        // as relative, so "upload/a.png" loads from MyUrl.imageUrl +
                        // "upload/a.png".
                        if(bean.getData().getData().getHeadImg().contains("http")){
                            GlideUtil.ShowCircleImg(UserInfoActivity.this,bean.getData().getData().getHeadImg(),userInfoHeard,R.mipmap.icon_head_nor);
                        }else{
                            GlideUtil.ShowCircleImg(UserInfoActivity.this, MyUrl.imageUrl+bean.getData().getData().getHeadImg(),userInfoHeard,R.mipmap.icon_head_nor);
                        }
                    }else{
                        // Without a server image, the default head icon is shown.
                        userInfoHeard.setImageResource(R.mipmap.icon_head_nor);
                    }


                    // headUrl keeps the raw, unprefixed value, so an unchanged image is sent back
                    // in the same form the server gave it.
                    if(TextUtils.isEmpty(bean.getData().getData().getHeadImg())){
                        headUrl="";
                    }else{
                        headUrl=bean.getData().getData().getHeadImg();
                    }


                    userInfoName.setText(bean.getData().getData().getNickName());
                    userInfoPhoneNumber.setText(bean.getData().getData().getPhone());


                    //1 是男 2 是女
                    if("1".equals(bean.getData().getData().getSex())){
                        // Any sex value other than "1" or "2" leaves both the label and sexId as
                        // they were.
                        userInfoSex.setText("男");
                        sexId="1";
                    }else if("2".equals(bean.getData().getData().getSex())){
                        userInfoSex.setText("女");
                        sexId="2";
                    }
                    userInfoAds.setText(bean.getData().getData().getAddress());
                    // Seeding the codes from the profile lets a save that never opens the picker
                    // resend the user's current location.
                    provinceCode=bean.getData().getData().getProId();
                    cityCode=bean.getData().getData().getCityId();
                    areaCode=bean.getData().getData().getDownId();

                }
            }
        });
    }


    /**
     * Single handler for the four clickable views, wired by UserInfoActivity_ViewBinding.
     */
    @OnClick({R.id.user_info_heard, R.id.user_info_sex, R.id.user_info_ads, R.id.user_info_preservation})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.user_info_heard:
                uploadPic = new UploadPic(UserInfoActivity.this, onClickListenerHead);
                uploadPic.showAtLocation(userInfoHeard, Gravity.CENTER, 0, 0);
                break;
            case R.id.user_info_sex:
                checkSex = new CheckSex(UserInfoActivity.this, onClickListenerSex);
                checkSex.showAtLocation(userInfoSex, Gravity.CENTER, 0, 0);
                break;
            case R.id.user_info_ads:
                checkAds(userInfoAds);
                break;
            case R.id.user_info_preservation:

                // Both checks return before the progress dialog appears, so a failed validation
                // leaves no dialog to dismiss.
                if(TextUtils.isEmpty(userInfoName.getText().toString())){
                    Toast.makeText(this,"昵称不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }

                if(TextUtils.isEmpty(userInfoAds.getText().toString())){
                    Toast.makeText(this,"所在地不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request callbacks in commit dismiss this dialog, and so does a failed
                // upload.
                UtilBox.showDialog(this,"提交数据,请稍候");

                // An empty picUrl means no new image this session, so the stored headUrl is
                // submitted directly; otherwise the upload runs first and commit receives the
                // uploaded URL.
                if(TextUtils.isEmpty(picUrl)){
                    commit(headUrl);
                }else{
                    commitPic();
                }

                break;
        }
    }



    /**
     * Sends the picked local file as a multipart part named "image1". On resultCode 0 it chains
     * into commit with the server's image URL, leaving the progress dialog open until commit's
     * callback; any other code or a network error dismisses the dialog here.
     */
    private void commitPic() {
        Map<String, String> map = new HashMap<>();
        map.put("","");
        OkHttpUtils.post().url(MyUrl.upLoadImage).params(map)
                .addFile("image1", "image1.png", new File(picUrl))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        UtilBox.TER(UserInfoActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("图片上传"+response);

                        UpImageBean bean = new Gson().fromJson(response,UpImageBean.class);
                        if(bean.getResultCode()==0){

                            commit(bean.getData().getImageUrl());
                        }else{
                            UtilBox.dismissDialog();
                            Toast.makeText(UserInfoActivity.this,"图片上传失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * The parameter shadows the picUrl field and holds either headUrl or the freshly uploaded URL.
     * The phone value is read back from its label as the profile supplied it.
     */
    private void commit(String picUrl) {

        Map<String, String> map = new HashMap<>();
        map.put("userId",SharedPreferenceUtil.getStringData("userId"));
        map.put("username",userInfoName.getText().toString());
        map.put("phone",userInfoPhoneNumber.getText().toString());
        map.put("sex",sexId);
        map.put("address",userInfoAds.getText().toString());

        map.put("proId",provinceCode);
        map.put("cityId",cityCode);
        map.put("DownId",areaCode);

        map.put("imageUrl",picUrl);

        OkHttpUtils.post().url(MyUrl.EditUserAccount).params(map).tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
                UtilBox.TER(UserInfoActivity.this);
            }

            @Override
            public void onResponse(String response) {
                // The dialog is dismissed and the server message shown on every response; only
                // resultCode 0 closes the screen.
                UtilBox.dismissDialog();
                RootBean2 bean = new Gson().fromJson(response,RootBean2.class);
                Toast.makeText(UserInfoActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                if(bean.getResultCode()==0){
                    finish();
                    // Subscribers listening for "mineRefresh" can reload the profile after the
                    // edit.
                    EventBus.getDefault().post("mineRefresh");
                }
            }
        });
    }


    /**
     * Fetches the full region tree behind a blocking dialog and rebuilds the three aligned picker
     * lists from it; an error only dismisses the dialog and leaves the lists as they were.
     */
    private void initArea() {

        UtilBox.showDialog(this, "请稍候");

        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.post().url(MyUrl.getProAddressList).params(map).tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                UtilBox.Log("省市县" + response + "");

                AdsBean bean = new Gson().fromJson(response,AdsBean.class);
                if(bean.getResultCode()==0){

                    // Clearing first means a repeated load replaces the lists instead of appending
                    // duplicate provinces.
                    provinceList.clear();
                    cityList.clear();
                    townList.clear();

                    provinceList.addAll(bean.getData().getProvinceList());

                    //添加城市数据
                    for (int i = 0; i < provinceList.size(); i++) {//遍历全省市
                        // Each province gets its own city list and a district list per city, added
                        // in the same order so indices line up.
                        ArrayList<AdsBean.DataBean.ProvinceListBean.CityListBean> CityList = new ArrayList<>();//该省的城市列表
                        ArrayList<ArrayList<AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（按市分组）
                        for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                            // Copies hold only the city name and id, which is all the picker and
                            // selection code read.
                            AdsBean.DataBean.ProvinceListBean.CityListBean cityListBean = new AdsBean.DataBean.ProvinceListBean.CityListBean();//该城市对象
                            cityListBean.setCity(provinceList.get(i).getCityList().get(j).getCity());
                            cityListBean.setCityId(provinceList.get(i).getCityList().get(j).getCityId());
                            CityList.add(cityListBean);//添加城市
                            ArrayList<AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                            //如果无地区数据，添加一个空对象，防止数组越界：
                            if (provinceList.get(i).getCityList().get(j).getDistrictList() == null
                                    || provinceList.get(i).getCityList().get(j).getDistrictList().size() == 0) {
                                // The placeholder's fields are never set, so selecting it gives
                                // the district name and id whatever defaults DistrictListBean has.
                                AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean countyListBean = new AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean();
                                City_AreaList.add(countyListBean);
                            } else {
                                for (int d = 0; d < provinceList.get(i).getCityList().get(j).getDistrictList().size(); d++) {//该城市对应地区所有数据
                                    String AreaName = provinceList.get(i).getCityList().get(j).getDistrictList().get(d).getDistrict();
                                    String AreaId = provinceList.get(i).getCityList().get(j).getDistrictList().get(d).getDistrictId();
                                    AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean countyListBean = new AdsBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean();
                                    countyListBean.setDistrictId(AreaId);
                                    countyListBean.setDistrict(AreaName);
                                    City_AreaList.add(countyListBean);
                                }

                            }
                            // Added once per city, including the placeholder case, so
                            // townList.get(p) always has exactly as many entries as
                            // cityList.get(p).
                            Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                        }

                        //添加城市数据
                        cityList.add(CityList);
                        //添加地区数据
                        townList.add(Province_AreaList);
                    }
                }
            }
        });
    }


    /**
     * Builds a new picker on every tap and hides the soft keyboard first, since the nickname field
     * may still have focus.
     */
    private void checkAds(final TextView textView) {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView()
                .getWindowToken(), 0);

        mPvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // If the region tree has not loaded, the selection is ignored and the current
                // codes and text stay as they are.
                if(provinceList.size()==0){
                    return;
                }

                // Indices map straight through the aligned lists: a selection of (2, 0, 3) reads
                // provinceList[2], cityList[2][0] and townList[2][0][3]. The label joins the three
                // names with no separator.
                provinceCode=provinceList.get(options1).getProvinceId();
                cityCode=cityList.get(options1).get(option2).getCityId();
                areaCode=townList.get(options1).get(option2).get(options3).getDistrictId();

                textView.setText(provinceList.get(options1).getProvince() + cityList.get(options1).get(option2).getCity()
                        + townList.get(options1).get(option2).get(options3).getDistrict());
            }
        }).setCancelText("")
                .setCancelColor(0xff2fc26e)
                .setDividerType(WheelView.DividerType.WRAP)
                .setLayoutRes(R.layout.custom_area_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout's finish button passes the current wheel positions to
                        // the select listener above, then closes the picker.
                        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvOptions.returnData();
                                mPvOptions.dismiss();
                            }
                        });
                    }

                }).setTitleText("选择地址").build();

        // If initArea has not finished yet, the picker is given whatever the lists currently hold,
        // which may be nothing.
        mPvOptions.setPicker(provinceList, cityList, townList);
        mPvOptions.show();

    }




    /**
     * Updates the label and sexId together so the displayed sex and the submitted value agree;
     * taps on any other id do nothing.
     */
    private View.OnClickListener onClickListenerSex = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pw_sex_man://男
                    userInfoSex.setText("男");
                    checkSex.dismiss();
                    sexId="1";
                    break;
                case R.id.pw_sex_woman://女人
                    userInfoSex.setText("女");
                    checkSex.dismiss();
                    sexId="2";
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Camera (request code 0) and single gallery pick (request code 1) both store the first
     * result's local path in picUrl and preview it; nothing is uploaded until save. Cancel or a
     * failure just closes the popup and keeps any earlier choice.
     */
    private View.OnClickListener onClickListenerHead = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_pw_uploadPic_cancel:
                    uploadPic.dismiss();
                    break;
                case R.id.tv_pw_uploadPic_camera:
                    GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            picUrl = resultList.get(0).getPhotoPath().toString();
                            GlideUtil.ShowCircleImg(UserInfoActivity.this,resultList.get(0).getPhotoPath(),userInfoHeard);
                            uploadPic.dismiss();
                        }
                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });
                    break;
                case R.id.tv_pw_uploadPic_picture:
                    GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            picUrl = resultList.get(0).getPhotoPath().toString();

                            GlideUtil.ShowCircleImg(UserInfoActivity.this,resultList.get(0).getPhotoPath(),userInfoHeard);
                            uploadPic.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });

                    break;
            }
        }
    };


    @Override
    public int setBaseView() {
        // Layout resource supplied to BaseActivity for this screen.
        return R.layout.activity_user_info;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "个人资料";
    }


    /**
     * 存储和相机权限申请的请求码
     */
    private static final int MY_PERMISSIONS_REQUEST_STORAGE_CAMERA = 1;

    /**
     * Asks for storage and camera together whenever either one is missing.
     */
    public void requestStorageAndCameraPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //先判断有没有权限
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_STORAGE_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant or a denial for this request code takes no extra action; other request codes are
        // passed to the superclass.
        if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE_CAMERA) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //两项权限均已允许，无需额外处理
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }


    }
}
