/*
 * Shows one supply or demand post fetched with the needId and type extras of the launching intent.
 * It displays the title, contact name, phone, content, a formatted time and a three-column grid of
 * images. The images come from one comma-separated string split into the shared list that
 * ShopPicAdapter renders. Tapping an image opens UtilBox.showBigPic on that list at the tapped
 * position.
 */
package com.belvoro.hardwaremall.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.adapter.ShopPicAdapter;
import com.belvoro.hardwaremall.bean.SupplyDemandDetailsBean;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplyDemandDetailsActivity extends BaseActivity {
    @BindView(R.id.supply_details_title)
    TextView supplyDetailsTitle;
    @BindView(R.id.supply_details_name)
    TextView supplyDetailsName;
    @BindView(R.id.supply_details_phone)
    TextView supplyDetailsPhone;
    @BindView(R.id.supply_details_content)
    TextView supplyDetailsContent;
    @BindView(R.id.supply_details_time)
    TextView supplyDetailsTime;
    @BindView(R.id.activity_supply_demand_details)
    RelativeLayout activitySupplyDemandDetails;
    @BindView(R.id.rv_img_supply_details)
    RecyclerView rvImgSupplyDetails;
    @BindView(R.id.lv_img_supply_details)
    LinearLayout lvImgSupplyDetails;
    /**
     * Image addresses shown by the grid; the adapter and the large-picture viewer both read this
     * same list, so it is filled in place and followed by notifyDataSetChanged.
     */
    List<String> list = new ArrayList<>();
    ShopPicAdapter shopPicAdapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_supply_demand_details;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "需求详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        rvImgSupplyDetails.setFocusable(false);
        rvImgSupplyDetails.setLayoutManager(new GridLayoutManager(mContext, 3));
        shopPicAdapter = new ShopPicAdapter(mContext, list);
        rvImgSupplyDetails.setAdapter(shopPicAdapter);
        shopPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UtilBox.showBigPic(SupplyDemandDetailsActivity.this, list, position);
            }
        });
    }

    /**
     * Sends both intent extras as given; the response is applied only when resultCode is 0.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("needId", getIntent().getStringExtra("needId"));
        map.put("type", getIntent().getStringExtra("type"));
        OkHttpUtils.post().url(MyUrl.needDetail).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(SupplyDemandDetailsActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("需求详情" + response);
                SupplyDemandDetailsBean bean = new Gson().fromJson(response, SupplyDemandDetailsBean.class);
                if (bean.getResultCode() == 0) {
                    // An empty image string hides the image block. Otherwise each comma-separated
                    // piece is added, e.g. "a.jpg,b.jpg" gives two grid cells, and the block is
                    // shown once at least one was added.
                    if (!TextUtils.isEmpty(bean.getData().getNeedImg())) {
                        String[] img = bean.getData().getNeedImg().split(",");
                        for (int i = 0; i < img.length; i++) {
                            list.add(img[i]);
                        }
                        shopPicAdapter.notifyDataSetChanged();
                        if (list.size() > 0) {
                            lvImgSupplyDetails.setVisibility(View.VISIBLE);
                        }
                    } else {
                        lvImgSupplyDetails.setVisibility(View.GONE);
                    }
                    supplyDetailsTitle.setText(bean.getData().getNeedTitle());
                    supplyDetailsName.setText(bean.getData().getLinkman());
                    supplyDetailsPhone.setText(bean.getData().getTelPhone());
                    supplyDetailsContent.setText(bean.getData().getNeedContent());
                    // needTimer is parsed as a long and formatted as yyyy-MM-dd HH:mm; an empty
                    // value leaves the time view as the layout set it.
                    if (!TextUtils.isEmpty(bean.getData().getNeedTimer())) {
                        supplyDetailsTime.setText(UtilBox.getDateStr(Long.valueOf(bean.getData().getNeedTimer()),
                                "yyyy-MM-dd HH:mm"));
                    }
                }
            }
        });
    }
}
