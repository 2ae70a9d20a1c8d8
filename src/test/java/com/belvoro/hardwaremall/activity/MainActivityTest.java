/*
 * Checks MainActivity as the app's launcher and its five tab fragments: which tab shows at start,
 * the goCar extra, and the login gate on the mine tab. Indices 0 to 4 of the support fragment
 * manager's list are the tabs, with the home tab at 0 and the mine tab at 4. The login test uses
 * real typing and clicks, then returns to the same MainActivity to see the tab open.
 */
package com.belvoro.hardwaremall.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.belvoro.hardwaremall.AppTest;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.fragment.MineFragment;
import com.belvoro.hardwaremall.fragment.ShoppingCartFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    @Test
    public void launcherShowsFiveTabsWithHomeFirst() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Asks the package manager which activities answer MAIN/LAUNCHER in this package; the
        // first must be MainActivity.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        MainActivity main = start(MainActivity.class);
        // subList(0, 5) keeps only the five tab fragments, leaving out any added later.
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments().subList(0, 5);
        assertTrue(tabs.get(4) instanceof com.belvoro.hardwaremall.fragment.MineFragment);
        assertTrue(tabs.get(0).isVisible());
        assertTrue(main.findViewById(R.id.tv_main_home).isSelected());
    }

    @Test
    public void goCarShowsTheCart() throws Exception {
        logIn("1");
        // A goCar extra opens the main screen on the cart; the test logs in first.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("goCar", "0"));
        for (Fragment tab : main.getSupportFragmentManager().getFragments().subList(0, 5)) {
            // Each tab is visible exactly when it is the cart, so the cart is the only one shown.
            assertEquals(tab instanceof ShoppingCartFragment, tab.isVisible());
        }
    }

    @Test
    public void mineTabNeedsLoginThenShowsTheUser() throws Exception {
        MainActivity main = start(MainActivity.class);
        Fragment mine = main.getSupportFragmentManager().getFragments().get(4);
        click(main, R.id.tv_main_mine);
        // With no user the mine tab stays hidden and a dialog asks to log in; confirming it opens
        // LoginActivity.
        assertFalse(mine.isVisible());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = start(LoginActivity.class, toLogin);
        ((EditText) login.findViewById(R.id.et_login_tel)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        click(login, R.id.tv_include_button);
        // After login, the same MainActivity opens the mine tab and shows user 1's nickname.
        click(main, R.id.tv_main_mine);
        assertTrue(mine instanceof MineFragment && mine.isVisible());
        assertEquals("买家小王", ((TextView) main.findViewById(R.id.mine_name)).getText().toString());
    }
}
