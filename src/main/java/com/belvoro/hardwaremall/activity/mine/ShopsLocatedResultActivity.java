/*
 * Activity that shows the outcome of a shop application. Its layout and title come from the
 * BaseActivity hooks below, and ButterKnife binds its five views in onCreate. A tap on the retry
 * text only shows a short toast with a fixed message.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;

/**
 * Description: 入驻结果
 */
public class ShopsLocatedResultActivity extends BaseActivity {

    @BindView(R.id.iv_shopsLocatedResult)
    ImageView ivShopsLocatedResult;
    @BindView(R.id.tv_shopsLocatedResult_hint1)
    TextView tvShopsLocatedResultHint1;
    @BindView(R.id.tv_shopsLocatedResult_hint2)
    TextView tvShopsLocatedResultHint2;
    @BindView(R.id.tv_shopsLocatedResult_again)
    TextView tvShopsLocatedResultAgain;
    @BindView(R.id.activity_shops_located_result)
    RelativeLayout activityShopsLocatedResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's view tree, so every bound id must exist in the layout by
        // now, or binding throws.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_shopsLocatedResult_again)
    public void OnClick(View view) {
        // Only one id is handled. A click from any other view falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_shopsLocatedResult_again:
                Toast.makeText(mContext, "重新认证", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public int setBaseView() {
        // The base class uses this layout resource, and its ids must match the @BindView fields
        // above.
        return R.layout.activity_shops_located_result;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "店铺入驻";
    }
}
