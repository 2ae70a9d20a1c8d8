/*
 * Robolectric tests of the main screen against the in-process shop server, covering the feed and
 * unread badge, location and city choice, and the taps that open other screens. Each test starts
 * MainActivity and settles pending requests. It then checks views, saved preferences or the intent
 * of the next started activity. The location tests share one Location object whose coordinates
 * only locationAllowed fills in.
 */
package com.belvoro.hardwaremall.account;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.MainActivity;
import com.belvoro.hardwaremall.activity.home.CityActivity;
import com.belvoro.hardwaremall.activity.home.ClassActivity;
import com.belvoro.hardwaremall.activity.home.NewsActivity;
import com.belvoro.hardwaremall.activity.home.SearchActivity;
import com.belvoro.hardwaremall.activity.home.ShopGoodsActivity;
import com.belvoro.hardwaremall.activity.home.ShopListActivity;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static shopserver.ShopServer.state;

public class HomeTest extends AccountTest {
    /**
     * Shared by the tests and given its coordinates and time only in locationAllowed, so that call
     * must come before the object is used.
     */
    private static final Location QINGDAO = new Location(LocationManager.GPS_PROVIDER);

    /** The app may read the location; the GPS is on and has no fix yet. */
    private static LocationManager locationAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        QINGDAO.setLatitude(36.07);
        QINGDAO.setLongitude(120.38);
        QINGDAO.setTime(1000);
        return manager;
    }

    @Test
    public void homeShowsFeedAndUnreadBadge() throws Exception {
        logIn("1");
        MainActivity main = start(MainActivity.class);
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rv_home_class)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv_home_shop)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_home_msgNum).getVisibility());
        assertEquals("1", text(main, R.id.tv_home_msgNum));
        // After the server marks its first message read for user 1, the posted "msgRefresh" event
        // and a settle must leave the badge hidden.
        state().readMessages.put("1", Collections.singleton(state().messages.get(0).getString("id")));
        EventBus.getDefault().post("msgRefresh");
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.tv_home_msgNum).getVisibility());
    }

    @Test
    public void locationSavesPositionAndCity() throws Exception {
        LocationManager manager = locationAllowed();
        MainActivity main = start(MainActivity.class);
        // The fix is delivered after the screen has started, unlike the city test, which sets a
        // last known location before start.
        shadowOf(manager).simulateLocation(QINGDAO);
        settle();
        assertEquals("青岛市", text(main, R.id.tv_home_city));
        assertEquals("36.07", SharedPreferenceUtil.getStringData("latitude"));
        assertEquals("120.38", SharedPreferenceUtil.getStringData("longitude"));
        assertEquals("370200", SharedPreferenceUtil.getStringData("cityId"));
    }

    @Test
    public void locationRefusedShowsFailure() throws Exception {
        // No permission is granted in this test, so the screen asks for it, and the test answers
        // that request itself.
        MainActivity main = start(MainActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Both results are refusals, returned with the request's own code and permission list.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("定位失败", text(main, R.id.tv_home_city));
    }

    @Test
    public void cityChosenFromTheListIsShownAndKept() throws Exception {
        shadowOf(locationAllowed()).setLastKnownLocation(LocationManager.GPS_PROVIDER, QINGDAO);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_home_city);
        // next checks the started class, and the same intent is reused both to start CityActivity
        // and to match the result later.
        Intent asked = next(main, CityActivity.class);
        CityActivity city = start(CityActivity.class, asked);
        assertEquals("青岛市", text(city, R.id.tv_city_locationCity));
        RecyclerView groups = city.findViewById(R.id.rv_city_all);
        // The list is measured and laid out by hand so that findViewHolderForAdapterPosition has
        // bound rows to return.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 1920);
        RecyclerView jGroup = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_rv_city);
        jGroup.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_tv_city2).performClick();
        // Robolectric does not pass results between activities, so receiveResult hands the city
        // screen's code 2 and intent to MainActivity.
        assertEquals(2, shadowOf(city).getResultCode());
        shadowOf(main).receiveResult(asked, 2, shadowOf(city).getResultIntent());
        settle();
        assertEquals("济南市", text(main, R.id.tv_home_city));
        assertEquals("370100", SharedPreferenceUtil.getStringData("cityId"));
    }

    /**
     * A tall 4000-pixel layout makes rows further down bound too; a position outside the laid-out
     * area would give a null holder and fail here.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchBarOpensSearch() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_home_search);
        next(main, SearchActivity.class);
    }

    @Test
    public void messageIconOpensTheMessageCentre() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_home_msg);
        next(main, NewsActivity.class);
    }

    @Test
    public void categoryIconOpensItsGroupAndMoreOpensTheFirst() throws Exception {
        MainActivity main = start(MainActivity.class);
        RecyclerView classes = main.findViewById(R.id.rv_home_class);
        click(row(classes, 1).findViewById(R.id.item_llayout_homeClass));
        // The icon at position 1 sends its position as a string extra, while the icon at position
        // 3 sends none.
        assertEquals("1", next(main, ClassActivity.class).getStringExtra("position"));
        click(row(classes, 3).findViewById(R.id.item_llayout_homeClass));
        assertNull(next(main, ClassActivity.class).getStringExtra("position"));
    }

    @Test
    public void nearbyShopsOpenTheCityShopList() throws Exception {
        SharedPreferenceUtil.SaveData("cityId", "370200");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_home_nearShop);
        assertEquals("370200", next(main, ShopListActivity.class).getStringExtra("cityId"));
    }

    @Test
    public void recommendedShopAndBannerOpenTheShop() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(row((RecyclerView) main.findViewById(R.id.rv_home_shop), 0).findViewById(R.id.item_llayout_homeShop));
        assertEquals("1", next(main, ShopGoodsActivity.class).getStringExtra("storeId"));
        ViewGroup banner = main.findViewById(R.id.banner_home);
        // The banner is laid out so that its pages exist; the first child of its first child is
        // clicked and must open the same shop as the recommended row.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        assertEquals("1", next(main, ShopGoodsActivity.class).getStringExtra("storeId"));
    }
}
