/*
 * Lets the user write a review, a star rating and up to three photos for each item of one order,
 * then submits them all in one request. onCreate builds the list from an order JSON passed in the
 * intent, and the adapter callbacks edit that list in place. The publish button starts a chain:
 * upPic handles one item at a time, uploading its photos if it has any and appending a JSON entry,
 * then calls itself for the next index. When every item is done, commit posts the array. The
 * fields pushing, picPosition and jsonArray are shared by that chain, and position links the photo
 * popup to the item that opened it.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.adapter.mine.EvaluateAdapter;
import com.belvoro.hardwaremall.bean.MyOrderBean;
import com.belvoro.hardwaremall.bean.MyOrderDetailsBean;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.belvoro.hardwaremall.bean.TestBean;
import com.belvoro.hardwaremall.bean.UpImageBean;
import com.belvoro.hardwaremall.popupwindow.UploadPic;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;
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
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 评价页面
 */
public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.evaluate_rv)
    RecyclerView evaluateRv;
    @BindView(R.id.activity_evaluate)
    RelativeLayout activityEvaluate;
    EvaluateAdapter adapter;
    /**
     * One TestBean per order item. Its photos list holds local file paths followed by a last
     * entry, the add-picture drawable id as a string, so an item with no photos has size 1.
     */
    List<TestBean> list = new ArrayList<>();
    Context context;
    /**
     * Popup with camera, gallery and cancel choices. It is recreated each time the add slot is
     * tapped and dismissed by onClickListenerPic.
     */
    UploadPic uploadPic;
    /**
     * Index of the item whose photo area was last tapped. The camera and gallery callbacks add
     * their results to this item.
     */
    int position = 0;
    String picUrl = "";
    JSONObject object = new JSONObject();
    /**
     * Collects one JSON object per item while upPic walks the list. commit sends it as the "Data"
     * field.
     */
    JSONArray jsonArray = new JSONArray();
    /**
     * 1 while an upload or submit is running, so repeated taps on the "发布" button are ignored. It
     * is reset to 0 on any network error, on a failed upload and when the submit response
     * arrives.
     */
    int pushing=0;
    /**
     * Index of the next item for upPic. Each publish starts it again at 0, with an empty jsonArray.
     */
    int picPosition=0;

    @Override
    public int setBaseView() {
        return R.layout.activity_evaluate;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {

        return "发布评价";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        // The title bar's extra text acts as the publish button, and its taps arrive in
        // moretextListener.
        setMoreText("发布");
        setMoreTextColor(R.color.themeColor);
        initView();
        // An isDetails extra of "0" means the JSON is an order-list response and an index picks
        // the order. Any other value, including a missing extra, reads it as a single
        // order-details response.
        if ("0".equals(getIntent().getStringExtra("isDetails"))) {
            initData();
        } else {
            initData2();
        }
    }

    /**
     * Publishes only when every item has non-empty text and a star rating. The first item missing
     * either shows a toast and stops the publish. A star count of 0 means no star was chosen,
     * since the star listener only sets 1 to 5.
     */
    @Override
    public void moretextListener() {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getContent())) {
                Toast.makeText(this, "请输入商品评价", Toast.LENGTH_SHORT).show();
                return;
            } else if (list.get(i).getStars() == 0) {
                Toast.makeText(this, "请选择商品评分", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        UtilBox.HideSoftInputFromWindow(this);
        // A publish already in progress makes this tap a no-op. Otherwise the walk restarts from
        // the first item with a fresh array, so entries from an earlier failed attempt are not
        // sent again.
        if(pushing==0) {
            pushing=1;
            picPosition=0;
            jsonArray=new JSONArray();
            upPic();
        }
    }

    /**
     * Handles the item at picPosition, then calls itself with the next index, and hands over to
     * commit once the index reaches list.size(). Example with two items, the first with two photos
     * and the second with none: item 0 uploads two files and adds its entry in the response
     * callback. Item 1 then adds an entry with an empty imagUrl right away, and commit sends both.
     */
    private void upPic() {
        if(picPosition>=list.size()){
            commit();
        }else {
        // Size 1 means only the add-picture entry is present, so no upload is made and the entry
        // is built at once with an empty imagUrl. This step recurses synchronously.
        if (list.get(picPosition).getPhotos().size() == 1) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("imagUrl", "");
                jsonObject.put("ID", list.get(picPosition).getOrderGoodsId());
                jsonObject.put("comment", list.get(picPosition).getContent());
                jsonObject.put("point", "" + list.get(picPosition).getStars());
                jsonArray.put(jsonObject);
                picPosition++;
                upPic();
            }catch (Exception e){
                pushing=0;
                e.printStackTrace();
                Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
            }
        }else{
        Map<String,String> map=new HashMap<>();
        map.put("","");
        PostFormBuilder builder=OkHttpUtils
        .post();
        // The loop stops one short of the size to leave out the add-picture entry. Photos go up as
        // image1, image2, image3 in list order, all in one request, and the response is read for a
        // single imageUrl for the whole item.
        for (int i=0;i<list.get(picPosition).getPhotos().size()-1;i++){
            builder.addFile("image"+(i+1),"image"+(i+1)+".png",new File(list.get(picPosition).getPhotos().get(i)));
        }
        builder.url(MyUrl.upLoadImage)
        .params(map)
        .tag(this)
        .build()
        .execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
                UtilBox.TER(EvaluateActivity.this);
                pushing=0;
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("图片上传"+response);
                UpImageBean bean=new Gson().fromJson(response,UpImageBean.class);
                // An entry is added only for result code 0 with a non-empty URL. Otherwise the
                // publish stops here, so that no item goes without its review.
                if(bean.getResultCode()==0&&!TextUtils.isEmpty(bean.getData().getImageUrl())){
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("imagUrl", bean.getData().getImageUrl());
                        jsonObject.put("ID", list.get(picPosition).getOrderGoodsId());
                        jsonObject.put("comment", list.get(picPosition).getContent());
                        jsonObject.put("point", "" + list.get(picPosition).getStars());
                        jsonArray.put(jsonObject);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    pushing=0;
                    Toast.makeText(EvaluateActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Advancing only after the response keeps picPosition pointing at the item that
                // owned this upload while its entry was built. No other upload can start
                // meanwhile, because pushing stays 1.
                picPosition++;
                upPic();
            }
        });
        }

    }}

    /**
     * Sends the collected entries as a JSON string in the Data field, together with the stored
     * userId. On result code 0 the activity closes and the string "myOrderRefresh" is posted on
     * EventBus for its subscribers. Any other code only clears pushing and leaves the entered
     * reviews on screen for another try.
     */
    private void commit() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("Data",jsonArray.toString());
        OkHttpUtils
                .post()
                .url(MyUrl.orderComment)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        pushing=0;
                        UtilBox.TER(EvaluateActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        // Cleared before parsing, so a later publish is possible whatever the
                        // response holds.
                        pushing=0;
                        UtilBox.Log("订单评价" + response);
                        RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                        if (bean.getResultCode() == 0) {
                            EvaluateActivity.this.finish();
                            EventBus.getDefault().post("myOrderRefresh");
                        }
                    }
                });
    }

    /**
     * Builds one list entry per goods item of the order at the intent's position index inside a
     * MyOrderBean response. Any exception during parsing or indexing is only logged and leaves the
     * list empty. With an empty list the publish checks pass and commit sends an empty array.
     */
    private void initData() {
        // This local shadows the position field. It indexes the order list, not an item.
        int position = getIntent().getIntExtra("position", 0);//父布局position
        if (!TextUtils.isEmpty(getIntent().getStringExtra("response"))) {
            try {
                MyOrderBean bean = new Gson()
                        .fromJson(getIntent().getStringExtra("response"), MyOrderBean.class);
                if (bean.getResultCode() == 0) {
                    List<MyOrderBean.DataBean.OrderListBean.GoodsListBean> goodsListBeans =

                            bean.getData()
                                    .getOrderList()
                                    .get(position)
                                    .getGoodsList();
                    for (int i = 0; i < goodsListBeans.size(); i++) {
                        List<String> photos = new ArrayList<>();
                        // Each item starts with only the add-picture placeholder, stored as the
                        // drawable id in string form.
                        photos.add(String.valueOf(R.mipmap.add_pic));
                        TestBean testBean = new TestBean();
                        testBean.setName(goodsListBeans.get(i).getGoodsName());
                        testBean.setPrice(goodsListBeans.get(i).getGoodsPrice());
                        testBean.setPic(goodsListBeans.get(i).getPicUrl());
                        testBean.setOrderGoodsId(goodsListBeans.get(i).getOrderGoodsId());
                        testBean.setPhotos(photos);
                        list.add(testBean);
                    }
                    // The adapter was created over this same list in initView, so refreshing it is
                    // enough to show the new items.
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                UtilBox.Log("EvaluateActivity  数据解析失败");
            }
        }
    }

    /**
     * Same steps as initData, but reads a MyOrderDetailsBean whose data holds the goods list
     * directly. The title and picture come from that bean's own getters.
     */
    private void initData2() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("response"))) {
            try {
                MyOrderDetailsBean bean = new Gson()
                        .fromJson(getIntent().getStringExtra("response"), MyOrderDetailsBean.class);
                if (bean.getResultCode() == 0) {
                    List<MyOrderDetailsBean.DataBean.GoodsListBean> goodsListBeans =

                            bean.getData()
                                    .getGoodsList();
                    for (int i = 0; i < goodsListBeans.size(); i++) {
                        List<String> photos = new ArrayList<>();
                        photos.add(String.valueOf(R.mipmap.add_pic));
                        TestBean testBean = new TestBean();
                        testBean.setName(goodsListBeans.get(i).getGoodsTitle());
                        testBean.setPrice(goodsListBeans.get(i).getGoodsPrice());
                        testBean.setPic(goodsListBeans.get(i).getGoods_pic());
                        testBean.setOrderGoodsId(goodsListBeans.get(i).getOrderGoodsId());
                        testBean.setPhotos(photos);
                        list.add(testBean);
                    }
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                UtilBox.Log("EvaluateActivity  数据解析失败");
            }
        }
    }

    /**
     * Creates the adapter over the shared list and wires two callbacks. One sets the star rating
     * of the tapped item; the other opens the photo popup or deletes a photo.
     */
    private void initView() {
        adapter = new EvaluateAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        evaluateRv.setLayoutManager(manager);
        evaluateRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UtilBox.HideSoftInputFromWindow(EvaluateActivity.this);
                // Star views 1 to 5 map directly to ratings 1 to 5. A tap on any other view only
                // hides the keyboard and refreshes.
                switch (view.getId()) {
                    case R.id.item_evaluate_star1:
                        list.get(position).setStars(1);
                        break;
                    case R.id.item_evaluate_star2:
                        list.get(position).setStars(2);
                        break;
                    case R.id.item_evaluate_star3:
                        list.get(position).setStars(3);
                        break;
                    case R.id.item_evaluate_star4:
                        list.get(position).setStars(4);
                        break;
                    case R.id.item_evaluate_star5:
                        list.get(position).setStars(5);
                        break;
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position, int positionPic) {
                // Stored for onClickListenerPic, which runs later and needs to know which item the
                // chosen photos belong to.
                EvaluateActivity.this.position = position;
                UtilBox.HideSoftInputFromWindow(EvaluateActivity.this);
                switch (view.getId()) {
                    case R.id.photo:
                        // Only the last slot, the add-picture entry, opens the popup, and only
                        // while size is at most 3, that is, at most two photos. A new shot or pick
                        // then brings the item to at most three photos.
                        if (positionPic == list.get(position).getPhotos().size() - 1
                                && list.get(position).getPhotos().size() <= 3) {
                            //上传图片
                            uploadPic=new UploadPic(context, onClickListenerPic);
                            uploadPic.showAtLocation(evaluateRv,
                                    Gravity.CENTER,
                                    0,
                                    0);
                        }
                        break;
                    case R.id.photo_delete:
                        try {
                            // Integer.valueOf succeeds when the last entry is the placeholder id,
                            // and then only the tapped photo is removed. If it throws, the last
                            // entry is a path, so the placeholder is appended again after the
                            // removal.
                            Integer.valueOf(list.get(position).getPhotos().get(list.get(position).getPhotos().size()-1));
                            list.get(position).getPhotos().remove(positionPic);
                        }catch (Exception e){
                            list.get(position).getPhotos().remove(positionPic);
                            list.get(position).getPhotos().add(String.valueOf(R.mipmap.add_pic));
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }
    /**
     * Handles the popup's buttons for the item at position. Each success callback removes the
     * trailing placeholder, appends the new paths and then appends the placeholder again, keeping
     * it last.
     */
    private View.OnClickListener onClickListenerPic = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_pw_uploadPic_camera:// 相机
                    // The camera returns one photo, so only resultList.get(0) is used.
                    GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            list.get(position).getPhotos()
                                    .remove(list.get(position).getPhotos().size() - 1);
                            list.get(position).getPhotos()
                                    .add(resultList.get(0).getPhotoPath());
                            list.get(position).getPhotos()
                                    .add(String.valueOf(R.mipmap.add_pic));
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
                    // The limit is 3 minus the current photo count, which is size minus the
                    // placeholder. Example: one photo gives size 2, so 3-(2-1)=2 more may be
                    // picked.
                    GalleryFinal.openGalleryMuti(1,
                            3-(list.get(position).getPhotos().size()-1),
                            new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            list.get(position).getPhotos()
                                    .remove(list.get(position).getPhotos().size() - 1);
                            for (int i=0;i< resultList.size();i++) {
                                list.get(position).getPhotos()
                                        .add(resultList.get(i).getPhotoPath());
                            }
                            list.get(position).getPhotos()
                                    .add(String.valueOf(R.mipmap.add_pic));
                            adapter.notifyDataSetChanged();
                            uploadPic.dismiss();
                        }
                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });
                    break;
                case R.id.tv_pw_uploadPic_cancel://取消
                    uploadPic.dismiss();
                    break;
            }
        }
    };
}
