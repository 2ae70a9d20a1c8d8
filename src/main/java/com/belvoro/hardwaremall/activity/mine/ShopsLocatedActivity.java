/*
 * Runs the shop onboarding screen. Based on the StoreState extra, it shows either the application
 * form or a status panel for a pending, rejected or approved application. The form keeps a list of
 * chosen licence photo paths that backs the RecyclerView adapter, with a placeholder entry at the
 * end standing for the add button; the gallery, camera and delete handlers all edit that shared
 * list and then refresh the adapter. Submitting validates each field in turn. commitImage then
 * uploads the photos in one multipart request, and only on success does commit post the form with
 * the returned image URL. The shop address and coordinates come back from LocationSourceActivity
 * through onActivityResult.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.adapter.mine.ShopsLocatedAddPicAdapter;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.belvoro.hardwaremall.bean.UpImageBean;
import com.belvoro.hardwaremall.popupwindow.DialogShopType;
import com.belvoro.hardwaremall.popupwindow.UploadPic;
import com.belvoro.hardwaremall.utils.BankCardUtils;
import com.belvoro.hardwaremall.utils.Glide.BitmapUtils;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Form and status views are bound by ButterKnife. Once onCreate matches a known state, only one of
 * shopsLocatedLv (the form) and shopsLocatedLvStatu (the status panel) is visible.
 */
public class ShopsLocatedActivity extends BaseActivity {

    @BindView(R.id.tv_shopsLocated_type)
    TextView tvShopsLocatedType;
    @BindView(R.id.tv_shopsLocated_license)
    TextView tvShopsLocatedLicense;
    @BindView(R.id.rv_shopsLocated_license)
    RecyclerView rvShopsLocatedLicense;
    @BindView(R.id.et_shopsLocated_title)
    EditText etShopsLocatedTitle;
    @BindView(R.id.et_shopsLocated_name)
    EditText etShopsLocatedName;
    @BindView(R.id.et_shopsLocated_tel)
    EditText etShopsLocatedTel;
    @BindView(R.id.tv_shopsLocated_address)
    TextView tvShopsLocatedAddress;
    @BindView(R.id.et_shopsLocated_addressDetail)
    EditText etShopsLocatedAddressDetail;
    @BindView(R.id.et_shopsLocated_idCard)
    EditText etShopsLocatedIdCard;
    @BindView(R.id.et_shopsLocated_bankCard)
    EditText etShopsLocatedBankCard;
    @BindView(R.id.tv_shopsLocated_confirm)
    TextView tvShopsLocatedConfirm;
    @BindView(R.id.et_shopsLocated_bankName)
    EditText etShopsLocatedBankName;
    @BindView(R.id.et_shopsLocated_bankPeople)
    EditText etShopsLocatedBankPeople;
    @BindView(R.id.shopsLocated_statu_img)
    ImageView shopsLocatedStatuImg;
    @BindView(R.id.shopsLocated_statu_tv)
    TextView shopsLocatedStatuTv;
    @BindView(R.id.shopsLocated_statu_tv2)
    TextView shopsLocatedStatuTv2;
    @BindView(R.id.shopsLocated_statu_tv3)
    TextView shopsLocatedStatuTv3;
    @BindView(R.id.shopsLocated_lv_statu)
    RelativeLayout shopsLocatedLvStatu;
    @BindView(R.id.shopsLocated_lv)
    LinearLayout shopsLocatedLv;
    @BindView(R.id.activity_shops_located)
    LinearLayout activityShopsLocated;
    /**
     * Photo paths in display order. While fewer than ten photos are held, the last entry is the
     * placeholder String.valueOf(R.mipmap.picture_add), so size() is one more than the photo
     * count; at ten photos the placeholder is dropped.
     */
    private List<String> list;
    ShopsLocatedAddPicAdapter shopsLocatedAddPicAdapter;
    UploadPic uploadPic;
    /**
     * Filled from the location picker result and sent as they are; they stay empty strings until a
     * location is returned.
     */
    String longitude = "";
    String latitude = "";
    String StoreState = "0";


    int storeType = 1;//STORETYPE;1:普通、2：自营、3：旗舰

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which configures the bound RecyclerView.
        ButterKnife.bind(this);
        initView();
        // State codes: 0 shows the empty form, 1 means pending review, 2 means rejected (with the
        // reason from StoreNoDetail and a re-certify link) and 3 means approved. Any other value,
        // including null when the extra is absent, changes neither container, so both keep their
        // layout visibility.
        StoreState = getIntent().getStringExtra("StoreState");
        if ("0".equals(StoreState)) {
            shopsLocatedLv.setVisibility(View.VISIBLE);
            shopsLocatedLvStatu.setVisibility(View.GONE);
        } else if ("1".equals(StoreState)) {
            shopsLocatedLv.setVisibility(View.GONE);
            shopsLocatedLvStatu.setVisibility(View.VISIBLE);
            shopsLocatedStatuTv3.setVisibility(View.GONE);
            shopsLocatedStatuImg.setImageResource(R.mipmap.audit);
            shopsLocatedStatuTv.setText("入驻审核中");
            shopsLocatedStatuTv2.setVisibility(View.VISIBLE);
            shopsLocatedStatuTv2.setText("平台入驻审核中,请耐心等待");
        } else if ("2".equals(StoreState)) {
            shopsLocatedStatuTv3.setVisibility(View.VISIBLE);
            shopsLocatedLv.setVisibility(View.GONE);
            shopsLocatedLvStatu.setVisibility(View.VISIBLE);
            shopsLocatedStatuImg.setImageResource(R.mipmap.not_through);
            shopsLocatedStatuTv.setText("审核失败,请重新认证");
            // The rejection reason is supplied by the caller; the re-certify text in
            // shopsLocatedStatuTv3 leads back to the form through OnClick.
            shopsLocatedStatuTv2.setText(getIntent().getStringExtra("StoreNoDetail"));
        } else if ("3".equals(StoreState)) {
            shopsLocatedStatuTv3.setVisibility(View.GONE);
            shopsLocatedLv.setVisibility(View.GONE);
            shopsLocatedLvStatu.setVisibility(View.VISIBLE);
            shopsLocatedStatuImg.setImageResource(R.mipmap.approved);
            shopsLocatedStatuTv.setText("审核通过");
            shopsLocatedStatuTv2.setText("恭喜您成为我们的商家");
        }
    }

    /**
     * Handles the three buttons of the UploadPic popup. Cancel, and both success and failure of a
     * pick, dismiss the popup, which is created anew on every add-picture tap.
     */
    private View.OnClickListener onClickListenerPic = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_pw_uploadPic_picture:
                    // The cap of 11 - list.size() keeps the total at ten photos plus the
                    // placeholder. For example, with 3 photos and the placeholder (size 4), up to
                    // 7 may be picked.
                    GalleryFinal.openGalleryMuti(1, 11 - list.size(), new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            for (int i = 0; i < resultList.size(); i++) {
                                // Inserting at index 0 keeps the placeholder last and puts the new
                                // batch ahead of earlier photos, in reverse order of selection.
                                list.add(0, resultList.get(i).getPhotoPath());
                            }
                            // Only the placeholder can be trimmed here. For example, 3 photos plus
                            // the placeholder plus 7 picks gives size 11; removing the last entry
                            // leaves exactly ten photos and no add button.
                            if (list.size() > 10) {
                                list.remove(list.size() - 1);
                            }
                            shopsLocatedAddPicAdapter.notifyDataSetChanged();
                            uploadPic.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });
                    break;
                case R.id.tv_pw_uploadPic_camera:
                    GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            // Drops the trailing placeholder before appending the new photo, then
                            // restores it unless the photo brought the count to ten. For example,
                            // 9 photos plus the placeholder become 10 photos and no placeholder.
                            list.remove(list.size() - 1);
                            list.add(resultList.get(0).getPhotoPath());
                            if (list.size() < 10) {
                                list.add(String.valueOf(R.mipmap.picture_add));
                            }
                            shopsLocatedAddPicAdapter.notifyDataSetChanged();
                            uploadPic.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });
                    break;
                case R.id.tv_pw_uploadPic_cancel:
                    uploadPic.dismiss();
                    break;
            }
        }
    };

    /**
     * ButterKnife routes clicks on the four listed views here.
     */
    @OnClick({R.id.tv_shopsLocated_type, R.id.tv_shopsLocated_confirm, R.id.tv_shopsLocated_address, R.id.shopsLocated_statu_tv3})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shopsLocated_type:
                //选择店铺类型
                UtilBox.HideSoftInputFromWindow(this);
                // The storeType set here decides the licence prompt shown now and, at submit time,
                // both the minimum photo count and which image field carries the upload URL.
                new DialogShopType(mContext, new DialogShopType.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.pw_dialogShopType_common:
                                storeType = 1;
                                tvShopsLocatedType.setText("普通店铺");
                                tvShopsLocatedLicense.setText("请上传营业执照");
                                break;
                            case R.id.pw_dialogShopType_factory:
                                storeType = 2;
                                tvShopsLocatedType.setText("工厂直营");
                                tvShopsLocatedLicense.setText("请上传经销营业执照、工厂营业执照、授权协议");
                                break;
                            case R.id.pw_dialogShopType_flagship:
                                storeType = 3;
                                tvShopsLocatedType.setText("旗舰店");
                                tvShopsLocatedLicense.setText("请上传营业执照、商标注册证明");
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_shopsLocated_confirm:


                // Checks stop at the first failure and show its toast, so the user fixes fields
                // one at a time in form order.
                if (TextUtils.isEmpty(etShopsLocatedTitle.getText().toString())) {
                    Toast.makeText(this, "请输入店铺名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvShopsLocatedType.getText().toString())) {
                    Toast.makeText(this, "请选择店铺类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etShopsLocatedName.getText().toString())) {
                    Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etShopsLocatedTel.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvShopsLocatedAddress.getText().toString())) {
                    Toast.makeText(this, "请选择店铺地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etShopsLocatedAddressDetail.getText().toString())) {
                    Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The ID number is lowercased and trimmed only for validation; commit sends the
                // raw text. A ParseException is printed and does not block submission.
                try {
                    if (!UtilBox.IDCardValidate(etShopsLocatedIdCard.getText().toString().toLowerCase().trim())) {
                        Toast.makeText(this, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(etShopsLocatedBankCard.getText().toString())) {
                    Toast.makeText(this, "请输入正确银行卡号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty card number is already caught above with the same message, so
                // checkBankCard only ever sees non-empty input.
                if (!BankCardUtils.checkBankCard(etShopsLocatedBankCard.getText().toString())) {
                    Toast.makeText(this, "请输入正确银行卡号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(etShopsLocatedBankName.getText().toString())) {
                    Toast.makeText(this, "请输入开户行", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etShopsLocatedBankPeople.getText().toString())) {
                    Toast.makeText(this, "请输入持卡人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // These counts include the placeholder while it is present. Type 1 needs one photo
                // (size 2), type 2 needs three (size 4) and type 3 needs two (size 3).
                if (storeType == 1 && list.size() < 2) {
                    Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (storeType == 2 && list.size() < 4) {
                    Toast.makeText(this, "请上传经销营业执照、工厂营业执照、授权协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (storeType == 3 && list.size() < 3) {
                    Toast.makeText(this, "请上传营业执照、商标注册证明", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The progress dialog stays up across both requests. It is dismissed by
                // commitImage's failure paths or by commit's callbacks.
                UtilBox.showDialog(this, "上传中,请稍候");
                commitImage();
                break;
            // Only reachable from the rejected state; it swaps the status panel for the form
            // without resetting any field.
            case R.id.shopsLocated_statu_tv3:
                //重新认证
                shopsLocatedLvStatu.setVisibility(View.GONE);
                shopsLocatedLv.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_shopsLocated_address:
                // Request code 1 is matched in onActivityResult, which reads the chosen address
                // and coordinates.
                startActivityForResult(new Intent(mContext, LocationSourceActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null result leaves the previous address and coordinates unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                tvShopsLocatedAddress.setText(data.getStringExtra("address"));
                latitude = data.getStringExtra("latitude");
                longitude = data.getStringExtra("longitude");
            }
        }
    }

    String imageUrl = "";

    /**
     * First step of submission: uploads every photo in one multipart request, then passes the
     * returned URL to commit.
     */
    private void commitImage() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        PostFormBuilder builder = OkHttpUtils.post();

        // the trailing "add picture" placeholder is skipped while the list ends with it
        for (int i = 0; i < (list.get(list.size() - 1).equals(String.valueOf(R.mipmap.picture_add)) ? list.size() - 1 : list.size()); i++) {
            // Each photo, excluding a trailing placeholder, is passed through
            // BitmapUtils.compressImage. The file at the returned path is sent as part image1,
            // image2 and so on, numbered in list order.
            builder.addFile("image" + (i + 1), "image" + (i + 1) + ".png", new File(BitmapUtils.compressImage(list.get(i))));
        }
        builder.url(MyUrl.upLoadImage).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
                UtilBox.TER(ShopsLocatedActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("图片上传" + response);
                UpImageBean bean = new Gson().fromJson(response, UpImageBean.class);
                // Success requires resultCode 0 and a non-empty imageUrl. A single URL comes back
                // for all uploaded files, and storeType decides which of commit's three image
                // parameters carries it.
                if (bean.getResultCode() == 0) {
                    if (!TextUtils.isEmpty(bean.getData().getImageUrl())) {
                        //上传成功,请求接口
                        switch (storeType) {
                            case 1://普通店铺
                                commit(bean.getData().getImageUrl(), "", "");
                                break;
                            case 2://自营店铺
                                commit("", bean.getData().getImageUrl(), "");
                                break;
                            case 3://旗舰店
                                commit("", "", bean.getData().getImageUrl());
                                break;
                        }
                        // Returning here leaves the progress dialog open for commit's callbacks to
                        // dismiss. Falling through to the lines below means the upload failed.
                        return;
                    }
                }
                UtilBox.dismissDialog();
                Toast.makeText(ShopsLocatedActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Second step: sends the form fields plus the image URL. When called from commitImage,
     * exactly one of the three image arguments is non-empty.
     */
    private void commit(String businessLicenceImage, String rigsterLicenceImage, String agreementImage) {
        Map<String, String> map = new HashMap<>();
        // userId is read from SharedPreferenceUtil rather than from the form.
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("storeName", etShopsLocatedTitle.getText().toString());
        map.put("storeType", storeType + "");
        map.put("realName", etShopsLocatedName.getText().toString());
        map.put("phone", etShopsLocatedTel.getText().toString());
        map.put("mainAddress", tvShopsLocatedAddress.getText().toString());
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("addressDetail", etShopsLocatedAddressDetail.getText().toString());
        // The ID and card numbers are sent as typed, not in the lowercased, trimmed form used for
        // validation.
        map.put("codeId", etShopsLocatedIdCard.getText().toString());
        map.put("bankCode", etShopsLocatedBankCard.getText().toString());
        map.put("businessLicenceImage", businessLicenceImage);
        map.put("rigsterLicenceImage", rigsterLicenceImage);
        map.put("agreementImage", agreementImage);
        map.put("bankName", etShopsLocatedBankName.getText().toString());
        map.put("cardholder", etShopsLocatedBankPeople.getText().toString());
        OkHttpUtils.post()
                .url(MyUrl.StoreJoin)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(ShopsLocatedActivity.this);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The server message is toasted whatever the result code. Only code 0
                        // posts "mineRefresh" on the default EventBus and closes the screen, so a
                        // rejected submission keeps the form filled in for another try.
                        UtilBox.dismissDialog();
                        RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                        Toast.makeText(ShopsLocatedActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getResultCode() == 0) {
                            EventBus.getDefault().post("mineRefresh");
                            finish();
                        }
                    }
                });
    }

    /**
     * Starts the list with only the placeholder, so the adapter shows a single add button. The
     * adapter and this activity share the same list instance, so every edit needs only
     * notifyDataSetChanged.
     */
    private void initView() {
        list = new ArrayList<>();
        list.add(String.valueOf(R.mipmap.picture_add));
        shopsLocatedAddPicAdapter = new ShopsLocatedAddPicAdapter(this, list);
        rvShopsLocatedLicense.setLayoutManager(new LinearLayoutManager(this));
        rvShopsLocatedLicense.setAdapter(shopsLocatedAddPicAdapter);
        shopsLocatedAddPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                UtilBox.HideSoftInputFromWindow(ShopsLocatedActivity.this);
                switch (v.getId()) {
                    case R.id.addPic:
                        // A new popup is created on each tap and kept in uploadPic so the photo
                        // callbacks can dismiss it.
                        uploadPic = new UploadPic(mContext, onClickListenerPic);
                        uploadPic.showAtLocation(rvShopsLocatedLicense, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.deletePic:
                        // After a deletion, a list that held ten photos has no placeholder, so one
                        // is appended again. For example, 10 photos become 9 photos plus the add
                        // button.
                        list.remove(position);
                        if (!list.get(list.size() - 1).equals(String.valueOf(R.mipmap.picture_add))) {
                            list.add(String.valueOf(R.mipmap.picture_add));
                        }
                        shopsLocatedAddPicAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * These overrides supply BaseActivity with the layout, title visibility and title text.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_shops_located;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "店铺入驻";
    }
}
