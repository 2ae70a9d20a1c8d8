/*
 * Builds every screen from one shell layout: a title bar with back button, title and right-side
 * text, plus a content frame filled with the layout a subclass names. The three abstract methods
 * are read once inside onCreate, and clicks on back and on the right-side text go to overridable
 * hooks.
 */
package com.belvoro.hardwaremall.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.hardwaremall.R;

/**
 * 所有页面的基类: 标题栏(返回、标题、右侧文字) + setBaseView() 给出的内容
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private TextView tvTitle;
    private TextView tvMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_base);
        View titleBar = findViewById(R.id.rl_base_title);
        tvTitle = (TextView) findViewById(R.id.tv_base_title);
        tvMore = (TextView) findViewById(R.id.tv_base_more);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_base_back);
        titleBar.setVisibility(showTitle() ? View.VISIBLE : View.GONE);
        // showTitle, setTitleText and setBaseView run here, before a subclass's own onCreate body,
        // so they must not rely on fields that body sets.
        tvTitle.setText(setTitleText());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backListener();
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moretextListener();
            }
        });
        // Attaches the subclass layout under fl_base_content, so subclasses can look up or bind
        // their views only after super.onCreate returns.
        LayoutInflater.from(this).inflate(setBaseView(), (FrameLayout) findViewById(R.id.fl_base_content), true);
    }

    public abstract int setBaseView();

    public abstract boolean showTitle();

    public abstract String setTitleText();

    public void setTitle(String title) {
        super.setTitle(title);
        tvTitle.setText(title);
    }

    public void setMoreText(String text) {
        tvMore.setText(text);
        tvMore.setVisibility(View.VISIBLE);
    }

    public void setMoreTextColor(int colorId) {
        // colorId is a color resource id that is resolved here, not a color value.
        tvMore.setTextColor(getResources().getColor(colorId));
    }

    public void moretextListener() {
    }

    public void backListener() {
        finish();
    }
}
