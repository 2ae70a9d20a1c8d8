package com.belvoro.hardwaremall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.squareup.okhttp.Dispatcher;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.net.URI;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the shop server stand-in runs in-process at MyUrl's address, fresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ShopServer server;
    private static boolean external;

    @Before
    public void startServer() throws Exception {
        if (server == null && !external) {
            try {
                server = ShopServer.start(URI.create(MyUrl.server).getPort());
            } catch (BindException e) {
                external = true; // a server started by hand (README) answers at that address
            }
        }
        if (server != null) {
            ShopServer.reset();
        }
    }

    /** Takes the server away, so that requests fail as on a lost network, until online() or the next test. */
    protected static void offline() {
        if (server != null) {
            server.stop();
        }
        server = null;
    }

    protected static void online() throws Exception {
        server = ShopServer.start(URI.create(MyUrl.server).getPort());
    }

    /** A load-more that fails as on a lost network, then another once the server is back (a screen that left the first running starts nothing). */
    protected static void loadMoreFailsThenAgain(TwinklingRefreshLayout refresh) throws Exception {
        offline();
        refresh.startLoadMore();
        settle();
        online();
        refresh.startLoadMore();
        settle();
    }

    /** Starts a load-more that fails as on a lost network, closes the screen before the failure is handled, and gives the toast. */
    protected static String loadMoreFailingAfterClosing(ActivityController<?> screen, TwinklingRefreshLayout refresh) throws Exception {
        offline();
        refresh.startLoadMore();
        screen.pause().stop().destroy();
        settle();
        return toast();
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Lets every request under way come back and be handled (and the main looper run dry). */
    protected static void settle() throws Exception {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().getDispatcher();
        long start = System.currentTimeMillis();
        int quiet = 0;
        while (quiet < 3 || System.currentTimeMillis() - start < 300) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = calls.getRunningCallCount() == 0 && calls.getQueuedCallCount() == 0;
            quiet = idle ? quiet + 1 : 0;
            assertTrue("requests still under way", System.currentTimeMillis() - start < 15000);
            Thread.sleep(15);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> type) throws Exception {
        return start(type, new Intent());
    }

    protected static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        settle();
    }

    protected static void click(View view) throws Exception {
        view.performClick();
        settle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void logIn(String userId) {
        SharedPreferenceUtil.SaveData("userId", userId);
    }
}
