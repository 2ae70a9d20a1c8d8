/*
 * Hosts the five main tabs as fragments in one container. All of them are added at start, and
 * afterwards tabs are switched only by showing one fragment and hiding the rest. TAB_IDS and
 * fragments share indexes, so index i is both a tab label and its page. showTab applies a choice,
 * marks the selected label and refreshes the page when the tab actually changes. Clicks come
 * through onClick, which checks login for the cart and mine tabs, and the "goCar" extra picks the
 * cart at start or on a new intent.
 */
package com.belvoro.hardwaremall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.eventbus.ClassEvent;
import com.belvoro.hardwaremall.fragment.ClassFragment;
import com.belvoro.hardwaremall.fragment.HomeFragment;
import com.belvoro.hardwaremall.fragment.MineFragment;
import com.belvoro.hardwaremall.fragment.ShoppingCartFragment;
import com.belvoro.hardwaremall.fragment.SupplyDemandFragment;
import com.belvoro.hardwaremall.popupwindow.Dialog;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页面: 首页、分类、供求、购物车、我的 五个标签页。
 * 各标签页的视图一直保留(显示/隐藏切换), 因为购物车和供求页在 onCreateView 中注册 EventBus。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final int[] TAB_IDS = {R.id.tv_main_home, R.id.tv_main_class, R.id.tv_main_supply,
            R.id.tv_main_car, R.id.tv_main_mine};
    /**
     * Indexes 0 to 4 match TAB_IDS in order: home, class, supply, cart, mine.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * Index of the visible tab, -1 until the first showTab; used to skip the refresh when the tab
     * does not change.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments[0] = new HomeFragment();
        fragments[1] = new ClassFragment();
        fragments[2] = new SupplyDemandFragment();
        fragments[3] = new ShoppingCartFragment();
        fragments[4] = new MineFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_main, fragment).hide(fragment);
        }
        // commitNow makes the fragments exist before showTab runs its own transaction right after.
        transaction.commitNow();
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // Only the extra value "0" opens the cart (index 3); a missing or different value opens
        // home.
        showTab("0".equals(getIntent().getStringExtra("goCar")) ? 3 : 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 注册、退出登录后回到首页, 与重新打开主页面一样; 商品详情"去购物车"打开购物车
        showTab("0".equals(intent.getStringExtra("goCar")) ? 3 : 0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                // 购物车和我的需要登录
                if ((i == 3 || i == 4) && TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    // Reached when no userId is saved: the tab does not change, and instead a
                    // confirm Dialog is created whose click opens LoginActivity.
                    new Dialog(mContext, "登录", "是否确认登录?", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View v1) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    });
                } else {
                    showTab(i);
                }
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            ((TextView) findViewById(TAB_IDS[i])).setSelected(i == index);
        }
        transaction.commitNow();
        // Refreshes only on a real switch: on the first call current is -1, and tapping the
        // visible tab again leaves current equal to index. For example, with home showing, tapping
        // supply refreshes SupplyDemandFragment, but tapping supply again does not. Class is
        // refreshed through a ClassEvent on EventBus rather than a direct call.
        if (current != -1 && current != index) {
            if (index == 0) {
                ((HomeFragment) fragments[0]).refresh();
            } else if (index == 1) {
                EventBus.getDefault().post(new ClassEvent());
            } else if (index == 2) {
                ((SupplyDemandFragment) fragments[2]).refresh();
            } else if (index == 3) {
                ((ShoppingCartFragment) fragments[3]).refresh();
            } else if (index == 4) {
                ((MineFragment) fragments[4]).refresh();
            }
        }
        current = index;
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_main;
    }

    @Override
    public boolean showTitle() {
        return false;
    }

    @Override
    public String setTitleText() {
        return null;
    }
}
