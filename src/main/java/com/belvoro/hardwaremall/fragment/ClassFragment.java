/*
 * Shows a two-pane product category browser: a left list of top-level category names and a right
 * sticky-header grid of third-level categories grouped under their second-level names.
 * onCreateView binds the views, registers for EventBus, builds the adapters, wires clicks, then
 * posts the category request. A reply with code 0 refills the lists and selects the first category
 * through setRight(0), and a ClassEvent triggers the same reload. Tapping a left row rebuilds the
 * grid for that category, and tapping a grid cell opens GoodsListActivity for that third-level
 * category. The list objects handed to the adapters are cleared and refilled in place rather than
 * replaced.
 */
package com.belvoro.hardwaremall.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.classes.GoodsListActivity;
import com.belvoro.hardwaremall.adapter.classes.ClassifivationGridViewAdapter;
import com.belvoro.hardwaremall.adapter.classes.ClassifivationLeftAdapter;
import com.belvoro.hardwaremall.bean.classes.Classificationbean;
import com.belvoro.hardwaremall.bean.classes.GoodsClassBean;
import com.belvoro.hardwaremall.bean.eventbus.ClassEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassFragment extends Fragment {

    /**
     * Set in onAttach, which the lifecycle runs before onCreateView, so initView, the request tag
     * and the intents can use it.
     */
    Context mContext;
    /**
     * Holds the bindings from onCreateView until onDestroyView releases them and the bound view
     * fields become null.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_class_left)
    RecyclerView rvClassLeft;
    @BindView(R.id.sgv_class_right)
    StickyGridHeadersGridView sgvClassRight;
    @BindView(R.id.tv_class_noData)
    TextView tvClassNoData;

    ClassifivationLeftAdapter mLeftAdapter;
    ClassifivationGridViewAdapter gridViewAdapter;

    /**
     * Parallel to mDataBeanList: index i in both is the same top-level category, so a left-row
     * position can index mDataBeanList directly.
     */
    ArrayList<String> mLeftList = new ArrayList<>();
    private ArrayList<GoodsClassBean.DataBean.ClassifytListBean> mDataBeanList = new ArrayList<>();
    /**
     * Second-level categories of the currently selected top-level category only.
     */
    private ArrayList<GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean> mTwoList = new ArrayList<>();
    /**
     * Flat grid rows: one entry per third-level category, each carrying its second-level name and
     * that level's index i for the sticky header grouping.
     */
    private List<Classificationbean> mThreeList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View thisView = inflater.inflate(R.layout.fragment_class, null);
        unbinder = ButterKnife.bind(this, thisView);
        //注册event
        EventBus.getDefault().register(this);

        // initView must run before initClick, which sets a listener on mLeftAdapter; the request
        // goes last so its reply finds the adapters ready.
        initView();
        initClick();
        GoodsClassify();
        return thisView;
    }

    //接收刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(ClassEvent callBack) {
        GoodsClassify();
    }

    private void initView() {

        rvClassLeft.setLayoutManager(new LinearLayoutManager(mContext));
        mLeftAdapter = new ClassifivationLeftAdapter(mContext);
        mLeftAdapter.setList(mLeftList);
        rvClassLeft.setAdapter(mLeftAdapter);

        // The grid adapter receives the screen width in pixels along with the shared row list.
        gridViewAdapter = new ClassifivationGridViewAdapter(mContext, mThreeList, mContext.getResources().getDisplayMetrics().widthPixels);
        sgvClassRight.setAdapter(gridViewAdapter);
    }

    private void initClick() {
        mLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Highlight the tapped row first, then rebuild the grid for the same index.
                mLeftAdapter.setIndex(position);
                setRight(position);
            }
        });

        sgvClassRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mThreeList, so a placeholder cell added in setRight opens the
                // list with that empty bean's name and id.
                startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("title", mThreeList.get(position).getThreeListBean().getClassifyName()).
                        putExtra("classifyId", mThreeList.get(position).getThreeListBean().getClassifyId() + ""));
            }
        });
    }

    /**
     * Position must index mDataBeanList; it rebuilds the flat grid list from that category's
     * second and third levels. With no categories loaded the grid is emptied.
     */
    public void setRight(int position) {
        mTwoList.clear();
        if (mDataBeanList.size() > 0) {
            mTwoList.addAll(mDataBeanList.get(position).getTwoClassify());
        }
        // The no-data text reflects second levels only; a second level without children still
        // produces one grid cell.
        if (mTwoList.size() == 0) {
            tvClassNoData.setVisibility(View.VISIBLE);
        } else {
            tvClassNoData.setVisibility(View.GONE);
        }
        mThreeList.clear();
        for (int i = 0; i < mTwoList.size(); i++) {
            List<GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean.ThreeClassifyIdBean> threeListBeen = mTwoList.get(i).getThreeClassifyId();
            // A second level with no children gets one empty placeholder so its header still
            // shows; it is added to the bean's own list, so later calls see size 1. Example: A
            // with 3 children and B with none give 4 rows, three with index 0 and one with index
            // 1.
            if (threeListBeen.size() == 0) {
                GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean.ThreeClassifyIdBean threeClassifyIdBean = new GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean.ThreeClassifyIdBean();
                threeListBeen.add(threeClassifyIdBean);
            }
            for (int j = 0; j < threeListBeen.size(); j++) {
                Classificationbean classificationbean = new Classificationbean(threeListBeen.get(j), mTwoList.get(i).getClassifyName(), i);
                mThreeList.add(classificationbean);
            }
        }
        // The grid adapter was given this same list object, so notifying is enough to redraw.
        gridViewAdapter.notifyDataSetChanged();
    }

    private void GoodsClassify() {
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils
                .post()
                .url(MyUrl.GoodsClassify)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the lists and current selection are left unchanged.
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("分类" + response);
                        GoodsClassBean bean = new Gson().fromJson(response, GoodsClassBean.class);
                        // Only code 0 replaces the data; on any other code the current lists and
                        // selection stay as they are. A reply after onDestroyView (views unbound) is
                        // dropped: the next view loads the categories again.
                        if (bean.getCode() == 0 && tvClassNoData != null) {
                            mLeftList.clear();
                            mDataBeanList.clear();
                            // Names and beans are appended in the same order, keeping the index
                            // alignment setRight depends on.
                            for (int i = 0; i < bean.getData().getClassifytList().size(); i++) {
                                mLeftList.add(bean.getData().getClassifytList().get(i).getClassifyName());
                                mDataBeanList.add(bean.getData().getClassifytList().get(i));
                            }
                            mLeftAdapter.setList(mLeftList);
                            mLeftAdapter.setIndex(0);
                            // With an empty category list, setRight(0) skips the lookup, empties
                            // the grid and shows the no-data text.
                            setRight(0);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which the response handler tests through tvClassNoData.
        unbinder.unbind();
        //反注册event
        EventBus.getDefault().unregister(this);
    }
}
