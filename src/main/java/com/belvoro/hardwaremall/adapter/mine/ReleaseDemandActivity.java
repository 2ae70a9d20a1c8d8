/*
 * Screen for posting a demand: the user fills in a title, contact name, phone and details, can
 * attach up to 12 photos in a three-column grid, and submits. Photo paths are kept in one list
 * whose last entry is normally an add-tile marker. The gallery, camera and delete handlers each
 * rewrite that list and then refresh the adapter. On submit the fields are validated in order.
 * Then either the photos are uploaded first and the returned image URL is passed to publish, or
 * publish is called directly with an empty image value. A successful publish closes the screen and
 * posts an event on the default EventBus.
 */
package com.belvoro.hardwaremall.adapter.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import com.belvoro.hardwaremall.bean.RootBean;
import com.belvoro.hardwaremall.bean.UpImageBean;
import com.belvoro.hardwaremall.popupwindow.UploadPic;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReleaseDemandActivity extends BaseActivity {


    @BindView(R.id.et_releaseDemand_title)
    EditText etReleaseDemandTitle;
    @BindView(R.id.et_releaseDemand_name)
    EditText etReleaseDemandName;
    @BindView(R.id.et_releaseDemand_tel)
    EditText etReleaseDemandTel;

    @BindView(R.id.et_releaseDemand_msg)
    EditText etReleaseDemandMsg;
    @BindView(R.id.tv_include_button)
    TextView tvIncludeButton;
    @BindView(R.id.rv_add_img_msg)
    RecyclerView rvAddImgMsg;
    @BindView(R.id.activity_release_demand)
    LinearLayout activityReleaseDemand;


    /**
     * Photo paths in display order, plus the add-tile marker, which is the add_pic resource id
     * turned into a string. The list holds at most 12 entries, and the marker is dropped once 12
     * photos are held.
     */
    List<String> list = new ArrayList<>();
    AddGoodPicAdapter adapter;
    /**
     * Picker popup, replaced by a new one on every add-tile tap; each option handler dismisses the
     * current one.
     */
    UploadPic uploadPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate because the views are looked up by id in the window,
        // and a missing required id throws.
        ButterKnife.bind(this);

        tvIncludeButton.setText("发布");
        initView();
    }

    private void initView() {

        // Seed the list with the marker alone, so the grid starts as a single add tile.
        list.add(String.valueOf(R.mipmap.add_pic));
        adapter = new AddGoodPicAdapter(this, list);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rvAddImgMsg.setLayoutManager(manager);
        rvAddImgMsg.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click is told apart by the id of the tapped view, not by the item's content.
                switch (view.getId()) {
                    case R.id.addPic:
                        uploadPic = new UploadPic(mContext, onClickListenerImage);
                        uploadPic.showAtLocation(activityReleaseDemand, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.deletePic:
                        // After a photo is removed, the marker is put back at the end if it was
                        // gone; e.g. with 12 photos and no marker, deleting one leaves 11 photos
                        // and the marker is appended.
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
    private View.OnClickListener onClickListenerImage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_pw_uploadPic_picture:
                    // The pick limit is 13 minus the list size, so photos never exceed 12; with 3
                    // photos plus the marker (size 4), up to 9 may be picked.
                    GalleryFinal.openGalleryMuti(1, 13 - list.size(), new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            // Each pick is inserted at the front, so the picked photos end up in
                            // reverse pick order ahead of the existing ones and the marker stays
                            // last.
                            for (int i = 0; i < resultList.size(); i++) {
                                list.add(0, resultList.get(i).getPhotoPath());
                            }
                            // A size above 12 can only mean 12 photos plus the marker, so dropping
                            // the last entry removes the marker.
                            if (list.size() > 12) {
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
                case R.id.tv_pw_uploadPic_camera:
                    GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            // Replace the marker with the new photo, then re-add the marker only
                            // while fewer than 12 entries remain; e.g. 11 photos plus the marker
                            // becomes 12 photos and no marker.
                            list.remove(list.size() - 1);
                            list.add(resultList.get(0).getPhotoPath());
                            if (list.size() < 12) {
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
                case R.id.tv_pw_uploadPic_cancel:
                    uploadPic.dismiss();
                    break;
                default:
            }
        }
    };


    @OnClick(R.id.tv_include_button)
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.tv_include_button:
                String title = etReleaseDemandTitle.getText().toString();
                String name = etReleaseDemandName.getText().toString();
                String tel = etReleaseDemandTel.getText().toString();
                String msg = etReleaseDemandMsg.getText().toString();

                // The checks run in this order and only the first failing one shows a toast; the
                // phone must also pass UtilBox.isMobileNO.
                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(mContext, "请输入需求标题", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(name)) {
                    Toast.makeText(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tel)) {
                    Toast.makeText(mContext, "请输入联系电话", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(tel)) {
                    Toast.makeText(mContext, "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(mContext, "请输入详细内容", Toast.LENGTH_SHORT).show();
                } else {
                    // More than one entry means at least one photo, because a lone entry can only
                    // be the marker; otherwise publish is called with no image.
                    if (list.size() > 1) {
                        upLoadImg();
                    } else {
                        publish("");
                    }
                }


                break;
            default:

        }
    }

    private void upLoadImg() {//上传图片
        // The progress dialog opened here stays up through publish and is closed by whichever
        // callback ends the chain.
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("", "");

        PostFormBuilder builder = OkHttpUtils.post();
        for (int i = 0; i < list.size(); i++) {
            // Every entry except the marker is compressed and sent as a file part named image plus
            // its one-based list index; since the marker is last, the names run image1, image2 and
            // so on without gaps.
            if (!TextUtils.equals(list.get(i), String.valueOf(R.mipmap.add_pic))) {
                builder.addFile("image" + (i + 1), "image" + (i + 1) + ".png", new File(BitmapUtils.compressImage(list.get(i))));
            }
        }

        builder.url(MyUrl.upLoadImage)
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UpImageBean bean = new Gson().fromJson(response, UpImageBean.class);
                        // A result code of 0 hands the returned URL to publish, which keeps the
                        // dialog open; any other code only closes the dialog and shows no message.
                        if (bean.getResultCode() == 0) {
                            publish(bean.getData().getImageUrl());
                        } else {
                            UtilBox.dismissDialog();
                        }
                    }
                });


    }

    /**
     * Sends the demand with the given image URL and the user id stored in shared preferences. The
     * field values are read again from the inputs at send time. The contact-name input is sent
     * under personPhone, and the phone input goes under phone.
     */
    private void publish(String img) {
        Map<String, String> params = new HashMap<>();
        params.put("needImg", img);
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("needTitle", etReleaseDemandTitle.getText().toString());
        params.put("personPhone", etReleaseDemandName.getText().toString());
        params.put("phone", etReleaseDemandTel.getText().toString());
        params.put("needDetail", etReleaseDemandMsg.getText().toString());
        OkHttpUtils.post()
                .url(MyUrl.publishNeed)
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(ReleaseDemandActivity.this);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        UtilBox.Log("发布需求" + response);
                        // The server message is shown whatever the code; only code 0 closes the
                        // screen and posts the string event isMember.
                        RootBean bean = new Gson().fromJson(response, RootBean.class);
                        Toast.makeText(ReleaseDemandActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getCode() == 0) {
                            finish();
                            EventBus.getDefault().post("isMember");
                        }
                    }
                });

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_release_demand;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "发布";
    }


}
