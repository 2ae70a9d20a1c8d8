/*
 * Lets a store buy an advertising slot. initData loads the slot's price and duration for the saved
 * user, the UploadPic popup takes an image from the camera or the gallery, and the pay button
 * uploads that image and then creates an order. commitPic and commit form a chain in which each
 * success callback starts the next step, and the wait dialog is closed by whichever step ends the
 * chain. ADid and price come from initData, are sent with the order and are passed on to
 * PayActivity. The activity listens on EventBus for PayCode and finishes when code 0 arrives.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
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
import com.belvoro.hardwaremall.activity.mine.PayActivity;
import com.belvoro.hardwaremall.bean.BuySeverBean;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.belvoro.hardwaremall.bean.UpImageBean;
import com.belvoro.hardwaremall.popupwindow.UploadPic;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.PayCode;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreBuyAdvertiseActivity extends BaseActivity {
    @BindView(R.id.buyAdvertiseTimeTv)
    TextView mBuyAdvertiseTimeTv;
    @BindView(R.id.buyAdvertiseMoneyTv)
    TextView mBuyAdvertiseMoneyTv;
    @BindView(R.id.buyAdvertiseAddPicTv)
    ImageView mBuyAdvertiseAddPicTv;
    @BindView(R.id.buyAdvertisePayTv)
    TextView mBuyAdvertisePayTv;

    UploadPic uploadPic;
    /**
     * Local file path of the chosen image; while it is empty the pay button shows a toast instead
     * of uploading.
     */
    String picUrl = "";
    /**
     * Stays empty until initData succeeds; commit sends whatever value it holds at that moment.
     */
    String ADid = "";
    /**
     * Raw price string forwarded to PayActivity; it keeps "0.00" if initData never succeeds.
     */
    String price ="0.00";

    @Override
    public int setBaseView() {
        return R.layout.activity_buy_advertise;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "广告位购买";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy, so PayCode events stop
        // reaching a destroyed screen.
        EventBus.getDefault().register(this);

        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payCode(PayCode code) {
        // Only code 0 closes the screen; any other code leaves it open so the user can try again.
        if (code.getCode() == 0) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils
                .post().url(MyUrl.buyServer)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(StoreBuyAdvertiseActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("购买服务" + response);
                        BuySeverBean bean = new Gson().fromJson(response, BuySeverBean.class);
                        if (bean.getResultCode() == 0) {
                            // The formatted amount is only for display; the raw string is stored
                            // in price for payment.
                            mBuyAdvertiseMoneyTv.setText("¥ " + UtilBox.formatMoney(bean.getData().getADPrice()));
                            mBuyAdvertiseTimeTv.setText(bean.getData().getADmonth() + "天");
                            // ADid and price are set only on code 0; on an error or another code
                            // they keep their defaults.
                            ADid = bean.getData().getADid();
                            price = bean.getData().getADPrice();
                        }
                    }
                });
    }

    private View.OnClickListener onClickListenerPic = new View.OnClickListener() {
        public void onClick(View v) {
            // Cancel dismisses the popup. Camera and gallery open GalleryFinal with request codes
            // 0 and 1, and the popup is dismissed on success and on failure.
            switch (v.getId()) {
                case R.id.tv_pw_uploadPic_cancel:
                    uploadPic.dismiss();
                    break;
                case R.id.tv_pw_uploadPic_camera:
                    GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            // Only the first returned photo is used; its path both fills picUrl
                            // and is shown in the image view.
                            picUrl = resultList.get(0).getPhotoPath().toString();//拍照返回图片路径
                            GlideUtil.ShowImage(StoreBuyAdvertiseActivity.this, resultList.get(0).getPhotoPath(), mBuyAdvertiseAddPicTv);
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
                            GlideUtil.ShowImage(StoreBuyAdvertiseActivity.this, resultList.get(0).getPhotoPath(), mBuyAdvertiseAddPicTv);
                            uploadPic.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.buyAdvertiseAddPicTv, R.id.buyAdvertisePayTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buyAdvertiseAddPicTv:
                // A new popup is created on every tap, and onClickListenerPic dismisses whichever
                // one is current.
                uploadPic = new UploadPic(StoreBuyAdvertiseActivity.this, onClickListenerPic);
                uploadPic.showAtLocation(mBuyAdvertiseAddPicTv, Gravity.CENTER, 0, 0);
                break;
            case R.id.buyAdvertisePayTv:
                // Only the image is checked here; ADid is not checked before the upload starts.
                if (TextUtils.isEmpty(picUrl)) {
                    Toast.makeText(this, "请选择广告位图片", Toast.LENGTH_SHORT).show();
                } else {
                    commitPic();
                }
                break;
        }
    }

    /**
     * Second step, run only after a successful upload. Creates the order from the uploaded image
     * URL and ADid. It dismisses the wait dialog opened in commitPic on both outcomes.
     */
    private void commit(String imageUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("imageUrl", imageUrl);
        map.put("ADid", ADid);

        OkHttpUtils
                .post().url(MyUrl.ADPayOrder)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        UtilBox.TER(StoreBuyAdvertiseActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                        if (bean.getResultCode() == 0) {

                            // PayActivity gets the new orderId together with the price loaded by
                            // initData and the fixed extras type "2" and buyService "0".
                            startActivity(new Intent(mContext, PayActivity.class).putExtra("orderId", bean.getData().getOrderId()).putExtra("price", price).putExtra("type","2").putExtra("buyService","0"));
                        } else {
                            // A non-zero order code shows the server's msg; the dialog was already
                            // dismissed above.
                            Toast.makeText(StoreBuyAdvertiseActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * First step. Shows the wait dialog and uploads the chosen file as part "image1". On success
     * the dialog stays open until commit finishes. On a non-zero code it is dismissed with no
     * message.
     */
    private void commitPic() {
        UtilBox.showDialog(this, "请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // The file is read from the local picUrl path and always sent under the name image1.png.
        OkHttpUtils.post().url(MyUrl.upLoadImage).params(map).addFile("image1", "image1.png", new File(picUrl))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        UtilBox.TER(StoreBuyAdvertiseActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UpImageBean bean = new Gson().fromJson(response, UpImageBean.class);
                        if (bean.getResultCode() == 0) {
                            // Passes the server-side image URL, not the local path, on to the
                            // order step.
                            commit(bean.getData().getImageUrl());
                        } else {
                            UtilBox.dismissDialog();
                        }
                    }
                });
    }
}
