/*
 * Runs a two-tab search screen, shops first and goods second, where each search is broadcast on
 * the default EventBus as a SearchBean carrying the current tab index and the typed text. The type
 * field follows the selected page. A search is posted on the keyboard's send or Enter action, on
 * the search button, and whenever the text becomes empty. The soft keyboard is raised shortly
 * after creation and hidden when a search is submitted or the screen is closed.
 */
package com.belvoro.hardwaremall.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.adapter.TabFragmentAdapter;
import com.belvoro.hardwaremall.bean.eventbus.SearchBean;
import com.belvoro.hardwaremall.fragment.home.GoodsListFragment;
import com.belvoro.hardwaremall.fragment.home.ShopListFragment;
import com.belvoro.hardwaremall.utils.UtilBox;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tabLayout_search)
    TabLayout tabLayoutSearch;
    @BindView(R.id.viewPager_search)
    ViewPager viewPagerSearch;
    @BindView(R.id.iv_search_clean)
    ImageView ivSearchClean;

    TabFragmentAdapter tabFragmentAdapter;
    /**
     * Index of the selected tab, 0 for shops and 1 for goods given the order the tabs are added;
     * it starts at 0 to match the first page.
     */
    int type = 0;

    @Override
    public int setBaseView() {
        return R.layout.activity_search;
    }

    @Override
    public boolean showTitle() {
        return false;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initClick();
        // 延迟弹出软键盘
        Timer timer = new Timer();
        // Runs once on the Timer's own background thread, 500 ms after being scheduled, and asks
        // the input method to show the keyboard for etSearch.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) etSearch.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etSearch, 0);
            }
        }, 500);
    }

    private void initView() {
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        tabFragmentAdapter.addTab(new ShopListFragment(), "店铺", "");
        tabFragmentAdapter.addTab(new GoodsListFragment(), "商品", "");
        viewPagerSearch.setAdapter(tabFragmentAdapter);
        tabLayoutSearch.setupWithViewPager(viewPagerSearch);
        viewPagerSearch.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, swiping to the goods page sets type to 1, so the next search posts
                // SearchBean(1, text).
                type = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initClick() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard is hidden for any editor action, even one that is then left
                // unhandled.
                boolean handled = false;
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // keyEvent is null when the action comes from the soft keyboard's action button,
                // so it is checked before its key code is read; other actions return false and get
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    EventBus.getDefault().post(new SearchBean(type, etSearch.getText().toString()));
                    handled = true;
                }
                return handled;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field, by deleting or through the clean button, posts a search with
                // empty text for the current tab; non-empty text only shows the clean button and
                // searches nothing until it is submitted.
                if (TextUtils.isEmpty(s)) {
                    ivSearchClean.setVisibility(View.GONE);
                    EventBus.getDefault().post(new SearchBean(type, etSearch.getText().toString()));

                } else {
                    ivSearchClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.tv_search, R.id.iv_search_back, R.id.iv_search_clean})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_back:
                // finish only schedules the close, so the keyboard can still be hidden with this
                // window's token afterwards.
                finish();
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
            case R.id.iv_search_clean:
                // Setting empty text fires onTextChanged, which hides this button and posts the
                // empty search.
                etSearch.setText("");
                break;
            case R.id.tv_search:
                // The search button posts the same event as the keyboard's send or Enter action.
                UtilBox.HideSoftInputFromWindow(this);
                EventBus.getDefault().post(new SearchBean(type, etSearch.getText().toString()));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
