/*
 * Browses the goods category tree in two panes and opens GoodsListActivity for a chosen leaf
 * category. One POST to MyUrl.GoodsClassify fills mLeftList with first-level names and
 * mDataBeanList with the matching entries, index for index. setRight flattens the selected entry's
 * second-level groups and their third-level items into mThreeList, which backs the sticky-header
 * grid. A tap on a left item highlights it and rebuilds the grid. A tap on a grid cell opens the
 * goods list for that cell's third-level category. The first selection comes from the "position"
 * extra, or is index 0 without it.
 */
package com.belvoro.hardwaremall.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.activity.classes.GoodsListActivity;
import com.belvoro.hardwaremall.adapter.classes.ClassifivationGridViewAdapter;
import com.belvoro.hardwaremall.adapter.classes.ClassifivationLeftAdapter;
import com.belvoro.hardwaremall.bean.classes.Classificationbean;
import com.belvoro.hardwaremall.bean.classes.GoodsClassBean;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.belvoro.hardwaremall.view.StickyHeaderGridView.StickyGridHeadersGridView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品分类
 */

public class ClassActivity extends BaseActivity {

    @BindView(R.id.activity_class)
    RelativeLayout activityClass;

    @BindView(R.id.rv_goodsClass_left)
    RecyclerView rvGoodsClassLeft;
    @BindView(R.id.sgv_goodsClass_right)
    StickyGridHeadersGridView sgvGoodsClassRight;
    @BindView(R.id.tv_goodsClass_noData)
    TextView tvGoodsClassNoData;

    ClassifivationLeftAdapter mLeftAdapter;
    ClassifivationGridViewAdapter gridViewAdapter;

    /**
     * Parallel to mDataBeanList: index i holds the name of entry i, so a left-list position can be
     * passed straight to setRight.
     */
    ArrayList<String> mLeftList = new ArrayList<>();
    /**
     * Flattened grid cells. Each one wraps a third-level bean together with its second-level
     * parent's name and that parent's index in mTwoList.
     */
    private List<Classificationbean> mThreeList;

    //二级
    private ArrayList<GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean> mTwoList = new ArrayList<>();
    //获取的数据集合
    private ArrayList<GoodsClassBean.DataBean.ClassifytListBean> mDataBeanList = new ArrayList<>();


    @Override
    public int setBaseView() {
        return R.layout.activity_class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initClick();
        GoodsClassify();
    }

    private void initView() {
        rvGoodsClassLeft.setLayoutManager(new LinearLayoutManager(mContext));
        mLeftAdapter = new ClassifivationLeftAdapter(mContext);
        mLeftAdapter.setList(mLeftList);
        rvGoodsClassLeft.setAdapter(mLeftAdapter);


        mThreeList = new ArrayList<>();
        gridViewAdapter = new ClassifivationGridViewAdapter(mContext, mThreeList, mContext.getResources().getDisplayMetrics().widthPixels);
        sgvGoodsClassRight.setAdapter(gridViewAdapter);

    }


    private void initClick() {

        mLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                mLeftAdapter.setIndex(position);

                setRight(position);
            }
        });

        sgvGoodsClassRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes mThreeList directly. classifyId is appended to "" so
                // it is sent as a String, which GoodsListActivity reads with getStringExtra.
                startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("title", mThreeList.get(position).getThreeListBean().getClassifyName()).putExtra("classifyId", mThreeList.get(position).getThreeListBean().getClassifyId() + ""));
            }
        });
    }


    /**
     * 设置右边的UI
     */
    public void setRight(int mPosition) {
        // mPosition must index mDataBeanList, which is filled only after the response arrives; an
        // out-of-range value throws IndexOutOfBoundsException.
        mTwoList.clear();  //清空
        mTwoList.addAll(mDataBeanList.get(mPosition).getTwoClassify());
        // With no second-level groups the no-data text is shown and the loop below leaves
        // mThreeList empty, so the grid clears.
        if (mTwoList.size() == 0) {
            tvGoodsClassNoData.setVisibility(View.VISIBLE);
        } else {
            tvGoodsClassNoData.setVisibility(View.GONE);
        }
        mThreeList.clear();  //清空
        for (int i = 0; i < mTwoList.size(); i++) {
            List<GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean.ThreeClassifyIdBean> threeListBeen = mTwoList.get(i).getThreeClassifyId();
            // A group with no third-level items gets one empty ThreeClassifyIdBean, so it still
            // yields one cell. Example: group A with 3 items and group B with none give 4 cells:
            // (item, A, 0) three times and (empty, B, 1).
            if (threeListBeen.size() == 0) {
                GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean.ThreeClassifyIdBean threeClassifyIdBean = new GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean.ThreeClassifyIdBean();
                threeListBeen.add(threeClassifyIdBean);
            }

            for (int j = 0; j < threeListBeen.size(); j++) {
                Classificationbean classificationbean = new Classificationbean(threeListBeen.get(j), mTwoList.get(i).getClassifyName(), i);
                mThreeList.add(classificationbean);
            }
        }
        gridViewAdapter.notifyDataSetChanged();
    }

    private void GoodsClassify() {

        HashMap<String, String> map = new HashMap<>();
        map.put("", "");

        OkHttpUtils.post().url(MyUrl.GoodsClassify).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {

                UtilBox.Log("分类" + response);
                GoodsClassBean classBean = new Gson().fromJson(response, GoodsClassBean.class);

                // Any other code leaves both panes empty, with no message.
                if (classBean.getCode() == 0) {

                    // The lists are appended, not cleared, and GoodsClassify runs only from
                    // onCreate, so each first-level entry appears once.
                    for (int i = 0; i < classBean.getData().getClassifytList().size(); i++) {
                        mLeftList.add(classBean.getData().getClassifytList().get(i).getClassifyName());
                        mDataBeanList.add(classBean.getData().getClassifytList().get(i));
                    }

                    mLeftAdapter.setList(mLeftList);

                    // "position" arrives as a String and is parsed with Integer.valueOf. A
                    // non-numeric value throws NumberFormatException, and the value must be below
                    // the number of first-level entries.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("position"))) {

                        mLeftAdapter.setIndex(Integer.valueOf(getIntent().getStringExtra("position")));
                        setRight(Integer.valueOf(getIntent().getStringExtra("position")));
                    } else {

                        mLeftAdapter.setIndex(0);
                        setRight(0);
                    }
                }
            }
        });
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "商品分类";
    }
}
