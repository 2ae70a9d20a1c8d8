/*
 * Lets a seller view and edit their store profile. On creation it posts the saved user id to fetch
 * the current details, then fills the form, the icon and a grid of store pictures. The pictures
 * live in one string list shared with StoreManagerAdapter. In that list a placeholder entry (the
 * add_pic resource id as text) stands for the add button and sits last while fewer than six
 * entries are real pictures. Saving checks the fields in a fixed order, then runs a chain of
 * asynchronous steps: an optional icon upload, a background task that turns every grid entry into
 * a file, a batch picture upload, and finally the form post, with each step passing the returned
 * server path to the next. A successful save posts "storeRefresh" on the default EventBus and
 * closes the screen.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.activity.mine.LocationSourceActivity;
import com.belvoro.hardwaremall.adapter.StoreManagerAdapter;
import com.belvoro.hardwaremall.bean.BaseBean;
import com.belvoro.hardwaremall.bean.StoreCenterBean;
import com.belvoro.hardwaremall.bean.UpImageBean;
import com.belvoro.hardwaremall.popupwindow.UploadPic;
import com.belvoro.hardwaremall.utils.CashierInputFilter;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺管理
 */

public class StoreManageActivity extends BaseActivity {

    /**
     * Renders list in a three-column grid. Every change to list below is followed by
     * notifyDataSetChanged so the grid stays in step with it.
     */
    StoreManagerAdapter adapter;
    /**
     * Store type code sent on save. Only the detail load assigns it; "1", "2" and "3" pick the
     * label shown in the type field.
     */
    String storeType = "1";
    /**
     * Coordinates kept as text. They stay "0.0" until the detail load or an address pick replaces
     * them, and are sent unchanged by upData.
     */
    String longitude = "0.0";
    String latitude = "0.0";
    /**
     * Grid entries in display order: full image URLs from the server, local photo paths, and at
     * most one placeholder entry that marks the add button.
     */
    List<String> list = new ArrayList<>();
    /**
     * Local file path of a newly picked icon. Empty means the icon was not changed, so save skips
     * upHead and resends headHttp instead.
     */
    String headUrl = "";
    /**
     * Set by the detail load and sent back unchanged in upData.
     */
    String codeId = "";
    /**
     * Icon path as returned by the server, without the MyUrl.imageUrl prefix. It is resubmitted as
     * storeIconUrl when no new icon was picked.
     */
    String headHttp = "";
    /**
     * Province, city and town ids. The detail load sets them, an address pick overwrites them, and
     * upData sends them as pro, city and Down.
     */
    String proId = "";
    String cityId = "";
    String townId = "";
    @BindView(R.id.storeManageShopIconLl)
    LinearLayout mStoreManageShopIconLl;
    @BindView(R.id.storeManageShopIconIv)
    ImageView mStoreManageShopIconIv;
    @BindView(R.id.storeManageNameEt)
    EditText mStoreManageNameEt;
    @BindView(R.id.storeManageShopPicRv)
    RecyclerView mStoreManageShopPicRv;
    @BindView(R.id.storeManageShopTypeTv)
    TextView mStoreManageShopTypeTv;
    @BindView(R.id.store_manage_shop_type_ll)
    LinearLayout mStoreManageShopTypeLl;
    @BindView(R.id.storeManageContactEt)
    EditText mStoreManageContactEt;
    @BindView(R.id.storeManagePhoneEt)
    EditText mStoreManagePhoneEt;
    @BindView(R.id.storeManageEmailEt)
    EditText mStoreManageEmailEt;
    @BindView(R.id.storeManageAddressLl)
    LinearLayout mStoreManageAddressLl;
    @BindView(R.id.storeAddressCityTv)
    TextView mStoreAddressCityTv;
    @BindView(R.id.storeAddressDetailTv)
    TextView mStoreAddressDetailTv;
    @BindView(R.id.storeManageFreightEt)
    EditText mStoreManageFreightEt;
    @BindView(R.id.storeManagePrePayEt)
    EditText mStoreManagePrePayEt;
    @BindView(R.id.storeManageBankCodeEt)
    EditText mStoreManageBankCodeEt;
    @BindView(R.id.storeManageShopIntroduceEt)
    EditText mStoreManageShopIntroduceEt;
    @BindView(R.id.storeManageSaveTv)
    TextView mStoreManageSaveTv;
    @BindView(R.id.storeManageBankNameEt)
    EditText storeManageBankNameEt;
    @BindView(R.id.storeManageBankPeopleEt)
    EditText storeManageBankPeopleEt;

    /**
     * Most recently created picker popup. Both picker listeners dismiss whatever instance is
     * stored here, so each new popup replaces the previous one.
     */
    UploadPic uploadPic;

    @Override
    public int setBaseView() {
        return R.layout.activity_store_manage;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "店铺管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView and initData run, because both write to the bound
        // fields and the detail callback fills them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // 预付金预付比例最大不能是1
        mStoreManagePrePayEt.setFilters(
                new InputFilter[]{new CashierInputFilter()});
        // Keeps the deposit ratio below 1. CashierInputFilter shapes the typed characters, and
        // this watcher rejects any whole value of 1 or more.
        mStoreManagePrePayEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (Double.valueOf(editable.toString()) >= 1) {
                        // Clearing the field re-enters afterTextChanged with empty text, which the
                        // isEmpty check skips, so the reset does not loop. Example: typing 1 or
                        // 1.5 empties the field, while 0.35 stays.
                        mStoreManagePrePayEt.setText("");
                    }
                }
            }
        });
        // Starts the grid with only the placeholder, so an empty store shows just the add button
        // until the details arrive.
        list.add(String.valueOf(R.mipmap.add_pic));
        adapter = new StoreManagerAdapter(this, list);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mStoreManageShopPicRv.setLayoutManager(manager);
        mStoreManageShopPicRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                switch (view.getId()) {
                    case R.id.addPic:
                        // Tapping the add tile opens the picker popup wired to
                        // onClickListenerImage, so a chosen photo goes into the grid rather than
                        // the icon.
                        uploadPic = new UploadPic(mContext, onClickListenerImage);
                        uploadPic.showAtLocation(mStoreManageShopPicRv, Gravity.CENTER, 0, 0);
                        break;

                    case R.id.deletePic:
                        // Removes the tapped entry, then restores the placeholder if the new last
                        // entry is a real picture. Example: six pictures a to f with no
                        // placeholder; deleting a leaves b to f, and since f is not the
                        // placeholder one is appended.
                        list.remove(position);
                        if (!list.get(list.size() - 1).equals(String.valueOf(R.mipmap.add_pic))) {
                            list.add(String.valueOf(R.mipmap.add_pic));
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * 获取详情数据
     */
    private void initData() {
        // Asks the server for the current store details of the logged-in user. The response fills
        // the form and the fields that save sends back.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));

        OkHttpUtils.post()
                .url(MyUrl.storeManagerDetail)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(StoreManageActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("店铺管理详情" + response);
                        // Only resultCode 0 fills the screen. Any other code leaves the defaults
                        // from the field initialisers and initView in place.
                        StoreCenterBean bean = new Gson().fromJson(response, StoreCenterBean.class);
                        if (bean.getResultCode() == 0) {
                            //  店铺头像路径,供数据上传使用
                            headHttp = bean.getData().getStoreIconUrl();
                            GlideUtil.ShowImage(
                                    StoreManageActivity.this,
                                    MyUrl.imageUrl + bean.getData().getStoreIconUrl(),
                                    mStoreManageShopIconIv
                            );
                            // 店铺名称
                            mStoreManageNameEt.setText(bean.getData().getStoreName());
                            // 店铺类型
                            storeType = bean.getData().getStoreType();
                            // Any value other than "1", "2" or "3" leaves the type text as the
                            // layout set it.
                            switch (storeType) {
                                case "1":
                                    mStoreManageShopTypeTv.setText("普通店铺");
                                    break;
                                case "2":
                                    mStoreManageShopTypeTv.setText("工厂直营");
                                    break;
                                case "3":
                                    mStoreManageShopTypeTv.setText("旗舰店");
                                    break;
                            }
                            //省id
                            proId = bean.getData().getProId();
                            //市id
                            cityId = bean.getData().getCityId();
                            // 镇区id
                            townId = bean.getData().getDownId();
                            // No other step in this screen changes codeId; it round-trips to
                            // upData.
                            codeId = bean.getData().getCodeId();
                            // 联系人
                            mStoreManageContactEt.setText(bean.getData().getRealName());
                            // 电话
                            mStoreManagePhoneEt.setText(bean.getData().getPhone());
                            // 邮箱
                            mStoreManageEmailEt.setText(bean.getData().getMailbox());
                            // 地址
                            mStoreAddressCityTv.setText(bean.getData().getMainAddress());
                            //银行卡号
                            mStoreManageBankCodeEt.setText(bean.getData().getBankCode());
                            // 详细地址
                            mStoreAddressDetailTv.setText(bean.getData().getAddressDetail());
                            // 经度
                            longitude = bean.getData().getLongitude();
                            // 纬度
                            latitude = bean.getData().getLatitude();
                            // 运费
                            mStoreManageFreightEt.setText(bean.getData().getExpressMoney());
                            // 定金比例
                            mStoreManagePrePayEt.setText(bean.getData().getDingjinProportion());
                            // 店铺详情
                            mStoreManageShopIntroduceEt.setText(bean.getData().getStoreDetail());
                            //开户行
                            storeManageBankNameEt.setText(bean.getData().getBankName());
                            //持卡人
                            storeManageBankPeopleEt.setText(bean.getData().getCardholder());

                            // If the store has no saved pictures, the list keeps only the
                            // placeholder added in initView.
                            if (!TextUtils.isEmpty(bean.getData().getStoreImage())) {
                                list.clear();
                                // Saved paths arrive comma-separated and are prefixed with the
                                // image host. Example: "a.png,b.png" becomes [imageUrl+a.png,
                                // imageUrl+b.png, placeholder], three entries, since two is fewer
                                // than six.
                                String[] str = bean.getData().getStoreImage().split(",");
                                for (String string : str) {
                                    list.add(MyUrl.imageUrl + string);
                                }
                                if (list.size() < 6) {
                                    list.add(String.valueOf(R.mipmap.add_pic));
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.storeManageShopIconLl, R.id.storeManageAddressLl, R.id.storeManageSaveTv, R.id.store_manage_shop_type_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            // 店铺头像
            case R.id.storeManageShopIconLl:
                uploadPic = new UploadPic(this, onClickListenerHead);
                uploadPic.showAtLocation(mStoreManageShopIconIv, Gravity.CENTER, 0, 0);
                break;

            // 店铺地址
            case R.id.storeManageAddressLl:
                // Request code 2. onActivityResult reads the picked address, coordinates and
                // region ids from the returned intent.
                startActivityForResult(new Intent(mContext, LocationSourceActivity.class), 2);
                break;

            // 保存
            case R.id.storeManageSaveTv:
                // Each check stops at the first failure and shows its toast; nothing is sent until
                // every check passes.
                if (TextUtils.isEmpty(mStoreManageNameEt.getText().toString())) {
                    Toast.makeText(this, "店铺名称不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mStoreManageShopTypeTv.getText().toString())) {
                    Toast.makeText(this, "请选择店铺类型", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mStoreManageContactEt.getText().toString())) {
                    Toast.makeText(this, "联系人不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mStoreManagePhoneEt.getText().toString())) {
                    Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(mStoreManageEmailEt.getText().toString())
                        && !UtilBox.isEmail(mStoreManageEmailEt.getText().toString())) {
                    Toast.makeText(this, "邮箱格式错误", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mStoreManageBankCodeEt.getText().toString())) {
                    Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.checkBankCard(mStoreManageBankCodeEt.getText().toString())) {
                    Toast.makeText(this, "请输入正确银行卡号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(storeManageBankNameEt.getText().toString())) {
                    Toast.makeText(this, "请输入开户行", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(storeManageBankPeopleEt.getText().toString())) {
                    Toast.makeText(this, "请输入持卡人姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mStoreAddressCityTv.getText().toString())) {
                    Toast.makeText(this, "请选择店铺地址", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mStoreAddressDetailTv.getText().toString())) {
                    Toast.makeText(this, "请输入店铺详细地址", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mStoreManageFreightEt.getText().toString())) {
                    Toast.makeText(this, "请输入运费", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mStoreManagePrePayEt.getText().toString())
                        || ("0").equals(mStoreManagePrePayEt.getText().toString())) {
                    Toast.makeText(this, "请输入定金比例", Toast.LENGTH_SHORT).show();
                } else {
                    // Hides the soft keyboard before the blocking dialog appears.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                    // The dialog is closed by any onError callback in the chain or by the final
                    // response in upData.
                    UtilBox.showDialog(this, "保存中,请稍候");
                    // Save chain: upHead uploads a new icon first. If the grid holds more than
                    // the placeholder, GetImageCacheTask turns its entries into files and upImage
                    // uploads them. upData then sends the form with the returned paths. With no
                    // new icon, the stored headHttp path is reused.
                    if (!TextUtils.isEmpty(headUrl)) {
                        upHead();
                    } else {
                        // More than one entry means the grid holds at least one real picture
                        // besides the placeholder, so the pictures must be uploaded before the
                        // form.
                        if (TextUtils.isEmpty(headUrl) && list.size() > 1) {
                            new GetImageCacheTask(this, headHttp).execute(list);
                        } else {
                            // No new icon and no pictures: the form goes out directly, with the
                            // stored icon path and an empty picture string.
                            upData(headHttp, "");
                        }
                    }
                }
                break;
        }
    }


    /**
     * 头像选择相机的监听事件
     */
    private View.OnClickListener onClickListenerHead = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Handles the popup opened from the icon row. A successful pick only records the path
            // and previews it; the upload waits for save.
            switch (v.getId()) {
                case R.id.tv_pw_uploadPic_cancel:
                    uploadPic.dismiss();
                    break;
                case R.id.tv_pw_uploadPic_camera:
                    // Camera capture uses request code 0. Only the first result entry is used.
                    GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            // Setting headUrl here is what makes the save button choose upHead.
                            headUrl = resultList.get(0).getPhotoPath().toString();
                            GlideUtil.ShowImage(StoreManageActivity.this, resultList.get(0).getPhotoPath(), mStoreManageShopIconIv);
                            uploadPic.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });
                    break;
                case R.id.tv_pw_uploadPic_picture:
                    // Single gallery pick with request code 1, handled the same way as the camera
                    // result.
                    GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            headUrl = resultList.get(0).getPhotoPath().toString();
                            GlideUtil.ShowImage(StoreManageActivity.this, resultList.get(0).getPhotoPath(), mStoreManageShopIconIv);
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

    /**
     * 拍照或从相册选择图片的监听事件
     */
    private View.OnClickListener onClickListenerImage = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Handles the popup opened from the grid's add tile. Both branches add local paths to
            // list, which GetImageCacheTask later turns into files.
            switch (v.getId()) {
                case R.id.tv_pw_uploadPic_cancel:
                    uploadPic.dismiss();
                    break;
                case R.id.tv_pw_uploadPic_camera:
                    GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            // Drops the last entry (the placeholder), appends the photo, then
                            // re-adds the placeholder while there is room. Example: [a,
                            // placeholder] becomes [a], then [a, photo], and with size 2 below 6
                            // the placeholder returns.
                            list.remove(list.size() - 1);
                            list.add(resultList.get(0).getPhotoPath());
                            if (list.size() < 6) {
                                list.add(String.valueOf(R.mipmap.add_pic));
                            }
                            adapter.notifyDataSetChanged();
                            uploadPic.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });
                    break;
                case R.id.tv_pw_uploadPic_picture:
                    // The pick limit is 7 minus the list size. That counts the placeholder, so
                    // real pictures top out at six. Example: [a, b, placeholder] allows 7 - 3 = 4
                    // picks.
                    GalleryFinal.openGalleryMuti(1, 7 - list.size(), new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            for (int i = 0; i < resultList.size(); i++) {
                                // Each pick is inserted at index 0, so new pictures appear in
                                // front of existing ones, in reverse pick order.
                                list.add(0, resultList.get(i).getPhotoPath());
                            }
                            // At most one entry is removed, which is the placeholder at the end.
                            // Example: [a, b, placeholder] plus four picks gives seven entries;
                            // the placeholder is dropped and six pictures remain.
                            if (list.size() > 6) {
                                list.remove(list.size() - 1);
                            }
                            adapter.notifyDataSetChanged();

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

    // 店铺地址选择返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any result that is OK and carries data updates the
        // address, coordinates and region ids, while the detail address text stays as it was.
        if (data != null && resultCode == Activity.RESULT_OK) {
            mStoreAddressCityTv.setText(data.getStringExtra("address"));
            latitude = data.getStringExtra("latitude");
            longitude = data.getStringExtra("longitude");
            cityId = data.getStringExtra("cityId");
            proId = data.getStringExtra("proId");
            townId = data.getStringExtra("townId");
        }
    }


    /**
     * 上传头像查询图片地址
     */
    private void upHead() {
        // The form carries one pair with an empty key and an empty value alongside the file part.
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // Sends the picked icon as a single file part named image1 with the file name image1.png.
        OkHttpUtils.post()
                .url(MyUrl.upLoadImage)
                .params(map)
                .addFile("image1", "image1.png", new File(headUrl))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        UtilBox.TER(StoreManageActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UpImageBean bean = new Gson().fromJson(response, UpImageBean.class);
                        if (bean.getResultCode() == 0) {
                            // A list of size 1 holds only the placeholder, so there are no
                            // pictures to upload and the form is posted with the new icon path.
                            // Otherwise the new icon path travels through GetImageCacheTask and
                            // upImage to upData.
                            if (list.size() == 1) {
                                upData(bean.getData().getImageUrl(), "");
                            } else {
                                new GetImageCacheTask(StoreManageActivity.this, bean.getData().getImageUrl()).execute(list);
                            }
                        }
                    }
                });
    }

    /**
     * 上传从相册选择的图片
     *
     * @param list 选择的图片文件
     */
    private void upImage(final String headUrl, List<File> list) {
        // Receives the files produced by GetImageCacheTask together with the icon path to forward.
        // The parameter headUrl shadows the field.
        if (list != null) {
            Map<String, String> map = new HashMap<>();
            map.put("", "");
            PostFormBuilder builder = OkHttpUtils.post();

            for (int i = 0; i < list.size(); i++) {
                // Parts are numbered from 1 in list order. Example: three files become image1.png,
                // image2.png and image3.png.
                builder.addFile("image" + (i + 1), "image" + (i + 1) + ".png", list.get(i));
            }
            builder.url(MyUrl.upLoadImage)
                    .params(map)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            UtilBox.dismissDialog();
                            UtilBox.TER(StoreManageActivity.this);
                        }

                        @Override
                        public void onResponse(String response) {
                            UtilBox.Log("图片上传" + response);
                            UpImageBean bean = new Gson().fromJson(response, UpImageBean.class);
                            if (bean.getResultCode() == 0) {
                                // The server's imageUrl for the batch becomes storeImage in the
                                // form, and the icon path carried through the task is passed on
                                // unchanged.
                                upData(headUrl, bean.getData().getImageUrl());
                            }
                        }
                    });
        }
    }

    /**
     * 数据请求
     *
     * @param headUrl  头像链接
     * @param imageUrl 图片链接
     */
    private void upData(String headUrl, String imageUrl) {
        // Builds the full store form from the current field texts and from the state fields set by
        // the load, the pickers and the address result.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("storeName", mStoreManageNameEt.getText().toString());
        map.put("storeIconUrl", headUrl);
        map.put("storeType", storeType);
        map.put("realName", mStoreManageContactEt.getText().toString());
        map.put("phone", mStoreManagePhoneEt.getText().toString());
        map.put("mailbox", mStoreManageEmailEt.getText().toString());
        map.put("mainAddress", mStoreAddressCityTv.getText().toString());
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("addressDetail", mStoreAddressDetailTv.getText().toString());
        map.put("codeId", codeId);
        map.put("bankCode", mStoreManageBankCodeEt.getText().toString());
        map.put("expressMoney", mStoreManageFreightEt.getText().toString());
        map.put("dingjinProportion", mStoreManagePrePayEt.getText().toString());
        map.put("storeDetail", mStoreManageShopIntroduceEt.getText().toString());
        // An empty string here means the grid had no pictures to upload.
        map.put("storeImage", imageUrl);
        map.put("pro", proId);
        map.put("city", cityId);
        map.put("Down", townId);
        map.put("bankName", storeManageBankNameEt.getText().toString());
        map.put("cardholder", storeManageBankPeopleEt.getText().toString());

        OkHttpUtils.post()
                .url(MyUrl.StoreManager)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        UtilBox.TER(StoreManageActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        // Whatever the outcome, the dialog is dismissed and the server's message
                        // is shown.
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        Toast.makeText(StoreManageActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (baseBean.getResultCode() == 0) {
                            // Other listeners get the "storeRefresh" string event. The screen
                            // closes only on resultCode 0, so a rejected save keeps the form for
                            // editing.
                            EventBus.getDefault().post("storeRefresh");
                            finish();
                        }
                    }
                });
    }


    /**
     * 获得图片本地路径需要使用异步线程
     */
    private class GetImageCacheTask extends AsyncTask<List<String>, Void, List<File>> {
        /**
         * The task resolves grid entries into files off the main thread. Glide's blocking get()
         * waits for each download, and a call like that cannot run on the UI thread. It is used
         * for remote URLs and local paths alike, so every picture, old or new, is uploaded again.
         */
        private final Context context;
        /**
         * Icon path to pass through to upImage once the files are ready.
         */
        private String headUrl;

        public GetImageCacheTask(Context context, String headUrl) {
            this.context = context;
            this.headUrl = headUrl;
        }

        @Override
        protected List<File> doInBackground(List<String>... params) {
            // Only the first list passed to execute is read.
            List<String> imgUrl = params[0];
            List<File> list = new ArrayList<File>();
            for (int i = 0; i < imgUrl.size(); i++) {
                try {
                    // downloadOnly at SIZE_ORIGINAL returns the file Glide downloads or caches for
                    // the entry, at full size.
                    list.add(Glide.with(context)
                            .load(imgUrl.get(i))
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get());
                } catch (Exception ex) {
                    // An entry that fails is skipped and only logged. The result can therefore be
                    // shorter than the input, and the part numbers in upImage follow the surviving
                    // files.
                    ex.printStackTrace();
                }
            }
            return list;
        }

        /**
         * Runs on the main thread after the downloads finish and hands the files to upImage to
         * continue the save chain.
         */
        @Override
        protected void onPostExecute(List<File> result) {
            if (result != null) {
                upImage(headUrl, result);
            }
        }
    }

}
