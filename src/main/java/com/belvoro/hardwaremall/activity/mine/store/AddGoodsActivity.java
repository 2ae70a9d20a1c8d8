/*
 * Collects a new store product's name, category, listing status, main picture, up to five display
 * pictures, deposit flag, purchase rule and one or more specification rows, then submits them.
 * Pressing save runs the form checks, then three chained POSTs: commitPic uploads the main
 * picture, its success calls commitImage to upload the display pictures, and that success calls
 * commit with both returned image URLs to create the product. The shared list of display-picture
 * paths ends in a placeholder entry while fewer than five pictures are chosen. Its adapter and the
 * upload and status popups are also shared between click handlers and their callbacks. A
 * successful create closes the screen and posts "goodManagerRefresh" on EventBus.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.adapter.AddGoodPicAdapter;
import com.belvoro.hardwaremall.adapter.mine.store.AddGoodsAttrAdapter;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.belvoro.hardwaremall.bean.UpImageBean;
import com.belvoro.hardwaremall.bean.mine.store.StoreAddGoodsAttrBean;
import com.belvoro.hardwaremall.popupwindow.CheckState;
import com.belvoro.hardwaremall.popupwindow.Dialog;
import com.belvoro.hardwaremall.popupwindow.UploadPic;
import com.belvoro.hardwaremall.utils.Glide.BitmapUtils;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.T;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName:      AddGoodsActivity
 * Package:        com.belvoro.hardwaremall.activity.mine.store
 * Description:    五金商城添加产品界面
 */

public class AddGoodsActivity extends BaseActivity {


    @BindView(R.id.addGoodsSelectTypeTv)
    TextView mAddGoodsSelectTypeTv;
    @BindView(R.id.addGoodsSelectStatusTv)
    TextView mAddGoodsSelectStatusTv;

    @BindView(R.id.addGoodsNameEt)
    EditText mAddGoodsNameEt;
    @BindView(R.id.addGoodsPriceEt)
    EditText mAddGoodsPriceEt;

    @BindView(R.id.add_main_pic)
    ImageView mAddMainPic;

    @BindView(R.id.addGoodsSaveTv)
    TextView mAddGoodsSaveTv;

    @BindView(R.id.add_goods_detail_pic_rv)
    RecyclerView mAddGoodsDetailPicRv;

    /**
     * Rebuilt on each open, so the dismiss calls in onClickListenerMain and onClickListenerImage
     * act on the most recently shown popup.
     */
    private UploadPic uploadPic;     //上传图片

    /**
     * Local file path of the chosen main picture; an empty value blocks saving.
     */
    private String mainPicStr = "";
    private String detailPic = "";

    /**
     * Filled from onActivityResult; sent as shopTypeId in commit.
     */
    private String goodsType = "";     //商品类型id
    private String goodsBuyAttr = "";  //商品规则属性
    /**
     * "1" for on shelf and "2" for off shelf, set by onClickListenerStatus.
     */
    private String goodsStatus = "";   //商品状态
    @BindView(R.id.goodsAttrRv)
    RecyclerView goodsAttrRv;

    @BindView(R.id.addGoodsNv)
    NestedScrollView addGoodsNv;
    @BindView(R.id.add_attr_tv)
    TextView mAddAttrTv;
    private AddGoodsAttrAdapter mAddGoodsAttrAdapter;
    @BindView(R.id.buy_ruler_et)
    EditText mBuyRulerEt;
    /**
     * Number of "|"-separated parts in the purchase rule, computed on save and compared against
     * every specification row.
     */
    private int mAttrCount;

    /**
     * Backing list of the specification adapter; onCreate seeds it with one empty row so the form
     * starts with one specification.
     */
    private List<StoreAddGoodsAttrBean> goodsAttrList = new ArrayList<>();
    /**
     * Deposit flag sent as isPreMoney: "1" while mAddGoodsBuyIv is selected, "2" otherwise.
     */
    String isPreMoney = "2";
    @BindView(R.id.add_goods_buy_iv)
    ImageView mAddGoodsBuyIv;

    @BindView(R.id.add_goods_buy_ll)
    LinearLayout mAddGoodsBuyLl;

    @Override
    public int setBaseView() {
        return R.layout.activity_add_goods;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "添加商品";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Lets the specification list scroll with the enclosing NestedScrollView rather than on
        // its own.
        goodsAttrRv.setNestedScrollingEnabled(false);
        goodsAttrList.add(new StoreAddGoodsAttrBean());
        mAddGoodsAttrAdapter = new AddGoodsAttrAdapter(mContext, goodsAttrList);
        goodsAttrRv.setAdapter(mAddGoodsAttrAdapter);
        // The adapter reports the delete button of a row; the row at the reported position is
        // removed only after the user confirms in the dialog.
        mAddGoodsAttrAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
            //删除按钮
                new Dialog(mContext, "确定", "是否删除规格？", new Dialog.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除选中
                        goodsAttrList.remove(position);
                        mAddGoodsAttrAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        initView();
    }

    private void initView() {
        // Seeds the picture grid with the placeholder tile, the mipmap resource id as a string,
        // which the adapter shows as the add button.
        list.add(String.valueOf(R.mipmap.add_pic));
        adapter = new AddGoodPicAdapter(this, list);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mAddGoodsDetailPicRv.setLayoutManager(manager);
        mAddGoodsDetailPicRv.setAdapter(adapter);
        // addPic opens the picture-source popup for display pictures; deletePic removes that
        // entry.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                switch (v.getId()) {
                    case R.id.addPic:
                        //上传图片
                        uploadPic = new UploadPic(mContext, onClickListenerImage);
                        uploadPic.showAtLocation(mAddGoodsDetailPicRv, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.deletePic:
                        list.remove(position);
                        // Puts the add tile back when the removed item left no placeholder at the
                        // end. For example, five photos with no tile become four photos plus the
                        // tile.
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
     * Kept as a field so onClickListenerStatus can dismiss the popup it was shown from.
     */
    CheckState checkState;

    @OnClick({R.id.addGoodsSelectTypeTv, R.id.addGoodsSelectStatusTv, R.id.add_main_pic
            , R.id.add_goods_buy_ll, R.id.add_goods_buy_iv
            , R.id.add_attr_tv, R.id.addGoodsSaveTv})
    public void onClick(View view) {
        switch (view.getId()) {
            //选择商品分类
            case R.id.addGoodsSelectTypeTv:
                // Request code 0x1001 is matched in onActivityResult to read the chosen category.
                startActivityForResult(new Intent(mContext, SelectGoodsTypeActivity.class), 0x1001);
                break;
            //选择商品状态
            case R.id.addGoodsSelectStatusTv:
                checkState = new CheckState(this, onClickListenerStatus);
                checkState.showAtLocation(mAddGoodsSelectStatusTv, Gravity.CENTER, 0, 0);
                break;

            //上传主图
            case R.id.add_main_pic:
                uploadPic = new UploadPic(mContext, onClickListenerMain);
                uploadPic.showAtLocation(addGoodsNv, Gravity.CENTER, 0, 0);
                break;
            // The row and its icon share one toggle; the icon's selected state is the source of
            // truth for isPreMoney.
            case R.id.add_goods_buy_ll:
            case R.id.add_goods_buy_iv:
                if (mAddGoodsBuyIv.isSelected()) {
                    mAddGoodsBuyIv.setSelected(false);
                    isPreMoney = "2";
                } else {
                    mAddGoodsBuyIv.setSelected(true);
                    isPreMoney = "1";
                }
                break;
            case R.id.add_attr_tv:
                // Appends an empty specification row and scrolls to it so the new inputs are
                // visible.
                goodsAttrList.add(goodsAttrList.size(), new StoreAddGoodsAttrBean());
                mAddGoodsAttrAdapter.notifyDataSetChanged();
                goodsAttrRv.scrollToPosition(goodsAttrRv.getAdapter().getItemCount() - 1);
                break;
            //提交
            case R.id.addGoodsSaveTv:
                //做非空判断
                if (!TextUtils.isEmpty(mBuyRulerEt.getText().toString().trim())) {
                    // String.split drops trailing empty parts, so "color|size|" counts 2, the same
                    // as "color|size".
                    mAttrCount = mBuyRulerEt.getText().toString().trim().split("\\|").length;
                }
                // Checks run in order and stop at the first failure with a toast. The category
                // check reads the label text, not goodsType.
                if (TextUtils.isEmpty(mAddGoodsNameEt.getText().toString().trim())) {
                    T.shortToast(mContext, "请填写商品名称");
                } else if (TextUtils.isEmpty(mAddGoodsSelectTypeTv.getText().toString())) {
                    T.shortToast(mContext, "请选择商品分类");
                } else if (TextUtils.isEmpty(mAddGoodsSelectStatusTv.getText().toString().trim())) {
                    T.shortToast(mContext, "请选择商品状态");
                } else if (TextUtils.isEmpty(mainPicStr)) {
                    T.shortToast(mContext, "请上传商品主图");
                } else if (list.size() == 1) {
                    T.shortToast(mContext, "请上传商品展示图片");
                } else if (TextUtils.isEmpty(mBuyRulerEt.getText().toString().trim())) {
                    T.shortToast(mContext, "请填写商品购买属性规则");
                } else if (goodsAttrList.size() == 0) {
                    T.shortToast(mContext, "请填写商品购买属性");

                } else {
                    // Every row must have a specification with the same part count as the rule,
                    // then stock, then price. With rule "color|size", the row "red|L" passes but
                    // "red" fails. The first failing row stops the save.
                    for (StoreAddGoodsAttrBean bean : goodsAttrList) {
                        if (TextUtils.isEmpty(bean.getGoodsAttr())|| mAttrCount != bean.getGoodsAttr().split("\\|").length) {
                            T.shortToast(mContext, "请填写购买规格");
                            return;
                        } else {
                            if (TextUtils.isEmpty(bean.getGoodsTotal())) {
                                Toast.makeText(mContext, "请填写库存", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                if (TextUtils.isEmpty(bean.getGoodsPrice())) {
                                    Toast.makeText(mContext, "请填写价格", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                    // Hides the keyboard before the blocking progress dialog is shown.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    UtilBox.showDialog(this, "提交中,请稍候");
                    // Starts the upload chain; the progress dialog is dismissed only on an error
                    // or failure, or after the final create response.
                    commitPic();
                }
                break;
        }
    }

    /**
     * Uploads the compressed main picture alone as form part "image1". On resultCode 0 it passes
     * the returned imageUrl to commitImage; otherwise, or on a network error, it dismisses the
     * dialog and the chain stops.
     */
    private void commitPic() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("", "");
        OkHttpUtils.post()//
                .url(MyUrl.upLoadImage)//
                .params(params)//
                .addFile("image1", "image1.png", new File(BitmapUtils.compressImage(mainPicStr)))//
                .tag(this)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        UtilBox.TER(AddGoodsActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {

                        UtilBox.Log("图片上传" + response);
                        UpImageBean  bean = new Gson().fromJson(response, UpImageBean.class);
                        if (bean.getResultCode() == 0){
                            commitImage(bean.getData().getImageUrl());
                        } else {
                            UtilBox.dismissDialog();
                            T.shortToast(mContext, "图片上传失败");
                        }
                    }
                });
    }

    /**
     * Uploads every display picture in one multipart request and, on resultCode 0, forwards both
     * URLs to commit. mainPic is the URL returned by commitPic.
     */
    private void commitImage(final String mainPic) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("", "");
        PostFormBuilder builder = OkHttpUtils.post();
        // Part names follow list positions and skip the placeholder, so [a, b, tile] sends image1
        // and image2.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.equals(list.get(i), String.valueOf(R.mipmap.add_pic))) {
                builder.addFile("image" + (i + 1), "image" + (i + 1) + ".png", new File(BitmapUtils.compressImage(list.get(i))));

            }
        }

        // The server's single imageUrl for this batch becomes detailImage in commit.
        builder.url(MyUrl.upLoadImage)//
                .params(params)//
                .tag(this)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        UtilBox.TER(AddGoodsActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UpImageBean  bean = new Gson().fromJson(response, UpImageBean.class);
                        if (bean.getResultCode() == 0){
                            commit(mainPic,bean.getData().getImageUrl());
                        } else {
                            UtilBox.dismissDialog();
                            T.shortToast(mContext, "图片上传失败");
                        }

                    }
                });
    }

    /**
     * Serialises each specification row into a JSON array and posts it together with the form
     * fields and the two uploaded image URLs. A JSONException returns before any request is sent.
     */
    private void commit(String mainPic, String picUrl) {
        JSONArray jsonArray = new JSONArray();
        try {
            // Each row becomes an object with keys rule (specification), scket (stock) and
            // prePreice (price), in list order.
            for (int i = 0; i < goodsAttrList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("rule", goodsAttrList.get(i).getGoodsAttr());
                jsonObject.put("scket", goodsAttrList.get(i).getGoodsTotal());
                jsonObject.put("prePreice", goodsAttrList.get(i).getGoodsPrice());
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // The top-level price is always "0"; per-specification prices travel inside detailRule.
        params.put("price", "0");
        params.put("shopTypeId", goodsType);
        params.put("state", goodsStatus);
        params.put("mainImageV", mainPic);
        params.put("detailImage", picUrl);
        params.put("isPreMoney", isPreMoney);
        // Sent untrimmed, unlike the copy used for the part count on save.
        params.put("rule", mBuyRulerEt.getText().toString() + "");
        params.put("detailRule", jsonArray.toString() + "");
        params.put("name", mAddGoodsNameEt.getText().toString().trim());
        OkHttpUtils.post().url(MyUrl.addShopping)
                .params(params)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
                UtilBox.TER(AddGoodsActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                UtilBox.Log("添加商品" + response);
                RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                Toast.makeText(AddGoodsActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                // The server message is shown in every case; only resultCode 0 closes the screen
                // and asks product lists to refresh.
                if (bean.getResultCode() == 0) {
                    finish();
                    EventBus.getDefault().post("goodManagerRefresh");
                }
            }
        });
    }

    /**
     * Handles the two buttons of the status popup, setting both the visible label and the code
     * sent as state.
     */
    private View.OnClickListener onClickListenerStatus = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pw_sex_man:
                    //上架
                    mAddGoodsSelectStatusTv.setText("上架");
                    goodsStatus = "1";
                    checkState.dismiss();
                    break;
                case R.id.pw_sex_woman:
                    //下架
                    mAddGoodsSelectStatusTv.setText("下架");
                    goodsStatus = "2";
                    checkState.dismiss();
                    break;
            }
        }
    };

    /**
     * Handles the main-picture popup: cancel closes it, and camera or gallery keeps the first
     * result's path and previews it. The popup is dismissed on either success or failure.
     */
    private View.OnClickListener onClickListenerMain = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_pw_uploadPic_cancel: {
                    uploadPic.dismiss();
                }

                break;
                case R.id.tv_pw_uploadPic_camera: {
                    // Request code 0 for camera capture; only the first returned photo is used.
                    GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

                            mainPicStr = resultList.get(0).getPhotoPath();
                            GlideUtil.ShowImage(mContext, resultList.get(0).getPhotoPath(), mAddMainPic);
                            uploadPic.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });

                }

                break;
                case R.id.tv_pw_uploadPic_picture: {
                    // Gallery request 1 with a maximum of one picture, since the main picture is a
                    // single image.
                    GalleryFinal.openGalleryMuti(1, 1, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            mainPicStr = resultList.get(0).getPhotoPath();
                            GlideUtil.ShowImage(mContext, resultList.get(0).getPhotoPath(), mAddMainPic);
                            uploadPic.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });

                }

                break;
            }
        }
    };

    /**
     * Handles the display-picture popup. Both camera and gallery results change the shared list
     * and refresh the grid adapter.
     */
    private View.OnClickListener onClickListenerImage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_pw_uploadPic_cancel: {
                    uploadPic.dismiss();
                }

                break;
                case R.id.tv_pw_uploadPic_camera: {
                    GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

                            // Drops the trailing add tile, appends the photo, then re-adds the
                            // tile only while fewer than five entries exist. For example, [p1, p2,
                            // p3, p4, tile] becomes five photos with no tile.
                            list.remove(list.size() - 1);
                            list.add(resultList.get(0).getPhotoPath());
                            if (list.size() < 5) {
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

                }

                break;
                case R.id.tv_pw_uploadPic_picture: {
                    // Allows at most 6 minus the current size, counting the tile. From [tile] that
                    // allows 5; from [p1, tile] it allows 4.
                    GalleryFinal.openGalleryMuti(1, 6 - list.size(), new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            for (int i = 0; i < resultList.size(); i++) {
                                // Inserting each result at index 0 keeps the tile last but stores
                                // the selected pictures in reverse order.
                                list.add(0, resultList.get(i).getPhotoPath());
                            }
                            // Reaching six entries means five photos plus the tile, so the
                            // trailing tile is dropped to cap the grid at five photos.
                            if (list.size() > 5) {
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

                }

                break;
            }
        }
    };

    /**
     * Reads the category chosen in SelectGoodsTypeActivity. A cancelled result or missing data
     * leaves the previous type and label unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x1001 && resultCode == RESULT_OK) {
            if (data != null) {
                String typeName = data.getStringExtra("typeName");
                goodsType = data.getStringExtra("typeId");
                mAddGoodsSelectTypeTv.setText(typeName);
            }
        }
    }

    /**
     * Display-picture paths shared by the grid adapter, the popup callbacks and commitImage. While
     * fewer than five photos are chosen, the last entry is the add-tile placeholder.
     */
    List<String> list = new ArrayList<>();
    AddGoodPicAdapter adapter;

}
