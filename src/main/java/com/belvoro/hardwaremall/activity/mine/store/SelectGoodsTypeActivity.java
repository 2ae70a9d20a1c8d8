/*
 * Shows a two-pane category picker: the left list holds first-level category names, and the right
 * sticky-header grid holds third-level entries grouped under their second-level names.
 * GoodsClassify posts to MyUrl.GoodsClassify, fills mLeftList and mDataBeanList side by side so
 * that a left-row index is also an index into the loaded categories, and then calls setRight(0). A
 * tap on a left row also calls setRight, which clears and refills mThreeList, the list object
 * given to the grid adapter, and then notifies the adapter. A tap on a grid cell marks only that
 * entry as selected, and moretextListener returns the selected entry's id and name to the caller
 * as an activity result.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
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

public class SelectGoodsTypeActivity extends BaseActivity {
    Unbinder unbinder;
    //左侧商品分类
    @BindView(R.id.rv_goodsClass_left)
    RecyclerView rvClassLeft;
    //左侧商品分类适配器
    ClassifivationLeftAdapter mLeftAdapter;
    @BindView(R.id.sgv_goodsClass_right)
    StickyGridHeadersGridView sgvClassRight;
    Context mContext;
    /**
     * Flat list of grid cells for the chosen first-level category; each entry carries its
     * second-level name, that group's index and the select flag that moretextListener reads. It is
     * created in initView, so it must exist before any click or response touches it.
     */
    private List<Classificationbean> mThreeList;
    //左侧数据源
    ArrayList<String> mLeftList = new ArrayList<>();
    //二级分类数据
    private ArrayList<GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean> mTwoList = new ArrayList<>();
    //网络请求的一级分类集合
    private ArrayList<GoodsClassBean.DataBean.ClassifytListBean> mDataBeanList = new ArrayList<>();
    //右侧的适配器
    ClassifivationGridViewAdapter gridViewAdapter;
    @BindView(R.id.tv_goodsClass_noData)
    TextView tvClassNoData;

    @Override
    public int setBaseView() {
        return R.layout.activity_class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, because initView uses rvClassLeft and sgvClassRight.
        ButterKnife.bind(this);
        mContext = this;
        setMoreText("确定");
        initView();
        initClick();
        // The request starts after initView and initClick, so both adapters and the listeners
        // exist when the response calls setRight(0).
        GoodsClassify();
    }

    private void initView() {
        //左侧商品分类
        rvClassLeft.setLayoutManager(new LinearLayoutManager(mContext));//这里用线性显示 类似于listview
        mLeftAdapter = new ClassifivationLeftAdapter(mContext);
        mLeftAdapter.setList(mLeftList);
        rvClassLeft.setAdapter(mLeftAdapter);
        //右侧分类
        mThreeList = new ArrayList<>();
        gridViewAdapter = new ClassifivationGridViewAdapter(mContext, mThreeList, getResources().getDisplayMetrics().widthPixels);
        sgvClassRight.setAdapter(gridViewAdapter);
        gridViewAdapter.setFrom("1");

        // Single selection: every flag is cleared and then only the tapped cell is set. For
        // example, with cell 1 selected, a tap on cell 3 leaves only cell 3 true.
        gridViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                for (Classificationbean classificationbean : mThreeList) {
                    classificationbean.setSelect(false);
                }
                mThreeList.get(position).setSelect(true);
                gridViewAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initClick() {
        mLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // setIndex highlights the tapped row first, and setRight then swaps the grid to
                // that category's entries.
                mLeftAdapter.setIndex(position);
                setRight(position);
            }
        });
        // Applies the same clear-then-set rule as the adapter's listener, so either click path
        // leaves exactly one entry selected.
        sgvClassRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (Classificationbean classificationbean : mThreeList) {
                    classificationbean.setSelect(false);
                }
                mThreeList.get(position).setSelect(true);
                gridViewAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * position must be a valid index into mDataBeanList, because get throws otherwise; callers
     * pass a tapped left row or 0 after checking that the list is non-empty.
     */
    public void setRight(int position) {
        mTwoList.clear();
        mTwoList.addAll(mDataBeanList.get(position).getTwoClassify());
        if (mTwoList.size() == 0) {
            tvClassNoData.setVisibility(View.VISIBLE);
        } else {
            tvClassNoData.setVisibility(View.GONE);
        }

        mThreeList.clear();
        Classificationbean classificationbean;
        for (int i = 0; i < mTwoList.size(); i++) {
            List<GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean.ThreeClassifyIdBean> threeListBeen = mTwoList.get(i).getThreeClassifyId();
            // A group with no third-level entries gets one new empty ThreeClassifyIdBean added to
            // the list returned by getThreeClassifyId, so the group still produces one cell under
            // its header.
            if (threeListBeen.size()==0){
                GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean.ThreeClassifyIdBean threeClassifyIdBean = new GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean.ThreeClassifyIdBean();
                threeListBeen.add(threeClassifyIdBean);
            }
            // Example: group A with two entries and group B with none give the cells (A,0), (A,0),
            // (B,1), which is three cells; the index i ties each cell to its group header.
            for (int j = 0; j < threeListBeen.size(); j++) {
                classificationbean = new Classificationbean(threeListBeen.get(j), mTwoList.get(i).getClassifyName(), i);
                mThreeList.add(classificationbean);
            }

        }
        gridViewAdapter.notifyDataSetChanged();
    }

    //商品分类
    private void GoodsClassify() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");

        OkHttpUtils
                .post()
                .url(MyUrl.GoodsClassify)
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Request request, Exception e) {
                                 UtilBox.TER(mContext);

                             }

                             @Override
                             public void onResponse(String response) {
                                 UtilBox.Log("分类" + response);
                                 GoodsClassBean bean = new Gson().fromJson(response, GoodsClassBean.class);
                                 // Only code 0 fills the lists; any other code leaves the left
                                 // list empty and adds no entries.
                                 if (bean.getCode() == 0) {
                                     // Names and beans are appended in the same loop, which keeps
                                     // mLeftList and mDataBeanList the same length and order.
                                     for (int i = 0; i < bean.getData().getClassifytList().size(); i++) {
                                         mLeftList.add(bean.getData().getClassifytList().get(i).getClassifyName());
                                         mDataBeanList.add(bean.getData().getClassifytList().get(i));
                                     }
                                     mLeftAdapter.setList(mLeftList);
                                     mLeftAdapter.setIndex(0);
                                     // setRight calls get on the position, so it is skipped when
                                     // no categories arrived; setIndex(0) above still runs.
                                     if (mDataBeanList.size() > 0) {
                                         setRight(0);
                                     }
                                 }

                             }

                         }

                );
    }

    @Override
    public void moretextListener() {
        // Scans every cell; if more than one were flagged the last one would win, but both click
        // handlers keep at most one flagged. If nothing is selected, typeName stays empty and the
        // toast is shown instead.
        String typeName = "";
        String typeId = "";
        for (Classificationbean classificationbean : mThreeList) {
            if (classificationbean.isSelect()) {
                // Concatenating with "" turns the id into a String for the Intent extra.
                typeId = "" + classificationbean.getThreeListBean().getClassifyId();
                typeName = "" + classificationbean.getThreeListBean().getClassifyName();
            }
        }
        if (TextUtils.isEmpty(typeName)) {
            Toast.makeText(mContext, "请选择分类", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("typeName", typeName);
            intent.putExtra("typeId", typeId);
            // The caller receives RESULT_OK with the extras "typeName" and "typeId"; finish closes
            // the picker.
            setResult(RESULT_OK, intent);
            finish();
        }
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
