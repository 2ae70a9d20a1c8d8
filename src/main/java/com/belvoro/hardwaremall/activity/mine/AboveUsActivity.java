/*
 * Shows either the registration agreement or the about-us page in a WebView. The "type" intent
 * extra picks the page: "1" means the agreement and any other value means about-us. onCreate reads
 * that extra, sets the title and starts the POST in initData, then configures the WebView and
 * attaches the progress client from jindu. The page HTML arrives in the request's response and is
 * loaded then, and the progress bar follows the WebView's load until it reaches 100.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.bean.AboveUsBean;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class AboveUsActivity extends BaseActivity {

    @BindView(R.id.above_web)
    WebView aboveWeb;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * The "2" default is replaced in onCreate by the intent extra, so it never reaches the
     * request.
     */
    String type = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // type must be set before initData, because initData sends it as the "type" request
        // parameter.
        type = getIntent().getStringExtra("type");

        //type  为1表示  注册协议、  其他表示关于我们
        if("1".equals(type)){
            setTitle("注册协议");
        }else {
            setTitle("关于我们");
        }
        setTitleText();

        initData();
        WebSettings webSettings = aboveWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);//可用JS
        aboveWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        WebSettings setting = aboveWeb.getSettings();
        //使用宽视口
        setting.setUseWideViewPort(true);
        //自适应屏幕
        setting.setLoadWithOverviewMode(true);
        //自动加载图片
        setting.setLoadsImagesAutomatically(true);

        //设置字号
        setting.setTextSize(WebSettings.TextSize.LARGEST);

        jindu();
    }

    /**
     * Posts type to the aboutMe endpoint. On resultCode 0, the HttpAddress field of the data is
     * loaded into the WebView as HTML markup, not opened as a URL. Any other result code leaves
     * the page empty, and network errors go to UtilBox.TER.
     */
    private void initData() {
        Map<String,String> map=new HashMap<>();
        map.put("type",type);
        OkHttpUtils.post().url(MyUrl.aboutMe).params(map).tag(this).build().execute(
                new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(AboveUsActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("关于我们"+response);
                        AboveUsBean bean=new Gson().fromJson(response,AboveUsBean.class);
                        if(bean.getResultCode()==0){
                            // With a null base URL, relative links in the returned markup have no
                            // site to resolve against.
                            aboveWeb.loadDataWithBaseURL(null,bean.getData().getHttpAddress(), "text/html", "utf-8", null);
                        }
                    }
                }
        );

    }

    /**
     * Sets a WebChromeClient so the progress bar mirrors the WebView's loading progress.
     */
    private void jindu() {
        aboveWeb.setWebChromeClient(new WebChromeClient() {
            // 载入进度改变而触发
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(aboveWeb, newProgress);
                // For example, progress 40 sets the bar to 40, and progress 100 hides it with
                // GONE. Only an INVISIBLE bar is made visible again here, so a bar that is already
                // GONE stays hidden.
                if (newProgress == 100) {
                    // 网页加载完毕，隐藏进度条
                    progressBar.setVisibility(View.GONE);
                } else {
                    // 开始加载
                    if (View.INVISIBLE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    // 更新进度
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_above_us;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    /**
     * Uses the same "1" test as onCreate, so BaseActivity gets a title that matches the page
     * shown.
     */
    @Override
    public String setTitleText() {
        return "1".equals(type)?"注册协议":"关于我们";
    }
}
