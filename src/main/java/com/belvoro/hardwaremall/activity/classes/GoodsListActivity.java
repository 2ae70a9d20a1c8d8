/*
 * Shows the goods of one category in four swipeable tabs and drives their sort order over the
 * default EventBus. Each tab is a GoodsListFragment given the classifyId from the launching
 * intent. Selecting a page posts a plain string key for that page. Tapping the already-selected
 * price or distance tab flips a direction flag, swaps the arrow icon and posts a ShopGoodsBean
 * with a numeric code. The page listener writes type, priceType and distanceType on page changes
 * and the reselect listener reads them, so a reselect acts only after its page has been selected.
 */
package com.belvoro.hardwaremall.activity.classes;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.adapter.TabFragmentAdapter;
import com.belvoro.hardwaremall.bean.eventbus.ShopGoodsBean;
import com.belvoro.hardwaremall.fragment.home.GoodsListFragment;

import org.greenrobot.eventbus.EventBus;

public class GoodsListActivity extends BaseActivity {


    @BindView(R.id.tabLayout_goodsList)
    TabLayout tabLayoutGoodsList;
    @BindView(R.id.iv_goodsList_price)
    ImageView ivGoodsListPrice;
    @BindView(R.id.iv_goodsList_distance)
    ImageView ivGoodsListDistance;
    /**
     * Index of the current page as last reported by onPageSelected. Reselects act only on 2 and 3,
     * so the starting value 1 makes them do nothing until a page change arrives.
     */
    int type = 1;
    /**
     * Price direction flag: 0 goes with the price_shang icon and 1 with price_xia. It is reset to
     * 0 each time the price page is entered; distanceType works the same way for the distance
     * page.
     */
    int priceType = 0;
    int distanceType = 0;

    @BindView(R.id.viewPager_goodsList)
    ViewPager viewPagerGoodsList;

    TabFragmentAdapter tabFragmentAdapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        setTitle(getIntent().getStringExtra("title"));
        // Passed unchanged to all four tabs, so each tab is built for the same category; it is
        // null if the extra is absent.
        final String classifyId = getIntent().getStringExtra("classifyId");

        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());

        tabFragmentAdapter.addTab(new GoodsListFragment(), "默认", classifyId);
        tabFragmentAdapter.addTab(new GoodsListFragment(), "销量", classifyId);
        tabFragmentAdapter.addTab(new GoodsListFragment(), "价格", classifyId);
        tabFragmentAdapter.addTab(new GoodsListFragment(), "距离", classifyId);

        viewPagerGoodsList.setAdapter(tabFragmentAdapter);
        tabLayoutGoodsList.setupWithViewPager(viewPagerGoodsList);

        // With four pages, a limit of 4 keeps every other page retained, so fragments are not torn
        // down when swiping between distant tabs.
        viewPagerGoodsList.setOffscreenPageLimit(4);
        viewPagerGoodsList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                type = position;
                // Entering the price page always restarts at flag 0 with the up icon and key "2",
                // whatever direction was chosen on an earlier visit.
                if (position == 2) {
                    priceType = 0;
                    ivGoodsListPrice.setImageResource(R.mipmap.price_shang);
                    //根据所在区域,价格从低到高 包含 价格从高到低
                    EventBus.getDefault().post("2");
                } else {
                    // Leaving the price page only resets the icon to price_nor; priceType keeps
                    // its value until the next entry resets it.
                    ivGoodsListPrice.setImageResource(R.mipmap.price_nor);
                }

                if (position == 3) {
                    distanceType = 0;
                    //根据所在区域,离当前位置最近的SPU,从近到远 包含 从远到近
                    EventBus.getDefault().post("4");

                    ivGoodsListDistance.setImageResource(R.mipmap.price_shang);
                } else {
                    ivGoodsListDistance.setImageResource(R.mipmap.price_nor);
                }

                // Pages 0 and 1 have no direction toggle. They post only their key ("1" or "0"),
                // and reselecting them does nothing.
                if (position == 1) {
                    //根据所在区域,根据销售量计算功能排序	包含	根据销售量计算功能排序
                    EventBus.getDefault().post("1");
                }

                if (position == 0) {
                    //默认
                    EventBus.getDefault().post("0");
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // TabLayout calls onTabReselected when the selected tab is tapped again. Page switching
        // itself is handled by the ViewPager listener above.
        tabLayoutGoodsList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                // Example: entering the price page posts "2" (low to high) with priceType 0.
                // Tapping again sets 1 and posts ShopGoodsBean(2), i.e. sort "3" (high to low). A
                // third tap sets 0 and posts (3), back to sort "2".
                if (type == 2) {
                    // Price toggle: 0→1 shows price_xia and posts code 2; 1→0 shows price_shang
                    // and posts code 3.
                    if (priceType == 0) {

                        priceType = 1;
                        ivGoodsListPrice.setImageResource(R.mipmap.price_xia);

                        EventBus.getDefault().post(new ShopGoodsBean(2, ""));
                    } else {

                        priceType = 0;
                        ivGoodsListPrice.setImageResource(R.mipmap.price_shang);

                        EventBus.getDefault().post(new ShopGoodsBean(3, ""));
                    }
                }
                // Distance trace: entering posts "4" with flag 0. The first reselect sets 1, shows
                // price_xia and posts code 5. The next sets 0, shows price_shang and posts code 4,
                // and then the cycle repeats.
                if (type == 3) {
                    if (distanceType == 0) {
                        distanceType = 1;
                        ivGoodsListDistance.setImageResource(R.mipmap.price_xia);
                        EventBus.getDefault().post(new ShopGoodsBean(5, ""));
                    } else {
                        distanceType = 0;
                        ivGoodsListDistance.setImageResource(R.mipmap.price_shang);
                        EventBus.getDefault().post(new ShopGoodsBean(4, ""));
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
        return "商品列表";
    }
}
