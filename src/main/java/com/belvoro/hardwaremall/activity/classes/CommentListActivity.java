/*
 * Shows every comment for one goods item, fetched from the server, with pull-down refresh and a
 * full-screen viewer for a comment's pictures. The `onCreate` method binds the views, then
 * `initView` wires the RecyclerView, the refresh header and both listeners, and then `initData`
 * posts the request. A successful response replaces the contents of `list` in place and notifies
 * `commentAdapter`. Both the adapter and the image-tap handler read that same list. Pulling down
 * resets `page` to 1 and runs `initData` again. Tapping an image splits that comment's
 * comma-separated image string and opens the chosen picture in a dialog.
 */
package com.belvoro.hardwaremall.activity.classes;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.adapter.classes.CommentAdapter;
import com.belvoro.hardwaremall.bean.CommentBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListActivity extends BaseActivity
{
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.refresh_comment)
    TwinklingRefreshLayout refreshComment;
    int page = 1;
    /**
     * The same instance is handed to `CommentAdapter`, so it is only ever cleared and refilled,
     * never reassigned; a new list object would leave the adapter showing the old one.
     */
    List<CommentBean.DataBean.CommentListBean> list;
    CommentAdapter commentAdapter;
    /**
     * Scratch list rebuilt on every image tap from the tapped comment's image string; it holds
     * nothing between taps.
     */
    List<String> listImg = new ArrayList();
    @Override
    public int setBaseView()
    {
        return R.layout.activity_comment_list;
    }

    @Override
    public boolean showTitle()
    {
        return true;
    }

    @Override
    public String setTitleText()
    {
        return "全部评价";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before `initView` and `initData`, which use `rvComment` and
        // `refreshComment` straight away and would hit null fields otherwise.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView()
    {
        SinaRefreshView sinaRefreshView = new SinaRefreshView(mContext);
        refreshComment.setHeaderView(sinaRefreshView);
        // Only the pull-down gesture is active, so every load comes from `onCreate` or a refresh.
        refreshComment.setEnableLoadmore(false);
        // Created before the adapter below, because the adapter is given this exact list.
        list = new ArrayList();
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(mContext, list);
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setAdapter(commentAdapter);

        refreshComment.setOnRefreshListener(
                new RefreshListenerAdapter()
                {
                    @Override
                    public void onRefresh(TwinklingRefreshLayout refreshLayout)
                    {
                        super.onRefresh(refreshLayout);
                        // A refresh re-requests the full list, and the response replaces
                        // everything shown.
                        page = 1;
                        initData();
                    }
                }
        );

        commentAdapter.setOnItemClickListener(new OnItemClickListener2()
        {
            @Override
            public void onItemClick(View view, int commentPosition, int imagePosition) {
                // Cleared first so pictures from a previously tapped comment never mix in.
                listImg.clear();
                // A comment with an empty or null image string ignores the tap. For "a.jpg,b.jpg"
                // with `imagePosition` 1, `listImg` becomes [a.jpg, b.jpg] and the dialog loads
                // `MyUrl.imageUrl` + "b.jpg". `imagePosition` must index into the split pieces.
                if(!TextUtils.isEmpty(list.get(commentPosition).getCommentImageArr())){
                    String[] strings = list.get(commentPosition).getCommentImageArr().split(",");
                    for (String string : strings) {
                        listImg.add(string);
                    }
                    showBigImg(MyUrl.imageUrl+listImg.get(imagePosition));
                }
            }
        });
    }

    private void initData()
    {
        Map<String, String> map = new HashMap<>();
        // The goods id comes from the launching Intent's "goodsId" extra and is the only parameter
        // sent.
        map.put("goodsId", getIntent().getStringExtra("goodsId"));
        OkHttpUtils
                .post()
                .url(MyUrl.getAllComment)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Request request, Exception e)
                    {
                        UtilBox.TER(CommentListActivity.this);
                        // The refresh animation is stopped on failure as well, so the header does
                        // not spin forever. The null check covers a callback arriving when the
                        // view field is no longer set.
                        if(refreshComment != null)
                        {
                            refreshComment.finishRefreshing();
                            refreshComment.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response)
                    {
                        UtilBox.Log("全部评价"+response);
                        // The body is parsed before the code is checked. `getCode` is then read
                        // from the parsed object, and `getData().getCommentList()` is read only
                        // when that code is 0.
                        CommentBean bean = (new Gson()).fromJson(response, CommentBean.class);
                        if(refreshComment != null)
                        {
                            refreshComment.finishRefreshing();
                            refreshComment.finishLoadmore();
                        }
                        // Any code other than 0 leaves the list as it was.
                        if(bean.getCode() == 0){
                            // The list is replaced rather than appended to, so each response shows
                            // exactly the server's current list.
                            list.clear();
                            list.addAll(bean.getData().getCommentList());
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * Opens one picture in a dialog styled `BigPicStyle`. Tapping the picture or touching outside
     * it closes the dialog, and an empty URL opens nothing. `UtilBox.setMatch` is applied only
     * after `show()`.
     */
    private void showBigImg(String picurl){
        if(!TextUtils.isEmpty(picurl)){
            final Dialog dialog = new Dialog(this, R.style.BigPicStyle);
            View view = View.inflate(this, R.layout.img_dialog, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_dialog);
            GlideUtil.ShowImage(this,picurl,imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            UtilBox.setMatch(dialog);
        }

    }
}
