/*
 * Exercises the signed-in user's screens: the mine tab, settings with version update and logout,
 * password change, profile editing, feedback and the about page. Tests log in with logIn(id),
 * drive the activities, then check both the UI and what the test server recorded in its users,
 * files, feedback and seed data. Several tests detach a view, destroy an activity or go offline
 * before an answer arrives, to check that late or failed answers are dropped without a crash. The
 * version tests put an OkHttp interceptor on the shared client and remove it in a finally block,
 * so later requests reach the server again.
 */
package com.belvoro.hardwaremall.account;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.MainActivity;
import com.belvoro.hardwaremall.activity.mine.AboveUsActivity;
import com.belvoro.hardwaremall.activity.mine.FeedbackActivity;
import com.belvoro.hardwaremall.activity.mine.ModifyPasswordActivity;
import com.belvoro.hardwaremall.activity.mine.SeetingActivity;
import com.belvoro.hardwaremall.activity.mine.UserInfoActivity;
import com.belvoro.hardwaremall.activity.mine.store.StoreCenterActivity;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shopserver.ShopServer.state;

public class MineTest extends AccountTest {
    @Test
    public void mineTabShowsProfileAndOpensTheStoreCentre() throws Exception {
        // User 2's profile gives storeId "1", which opening the mine tab must save in shared
        // preferences.
        logIn("2");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_mine);
        assertEquals("五金老李", text(main, R.id.mine_name));
        assertEquals("1", SharedPreferenceUtil.getStringData("storeId"));
        click(main, R.id.mine_business);
        next(main, StoreCenterActivity.class);
        click(main, R.id.mine_setting);
        next(main, SeetingActivity.class);
    }

    @Test
    public void profileAnswerAfterTheViewIsGoneKeepsTheValues() throws Exception {
        logIn("2");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_mine);
        click(main, R.id.tv_main_home);
        // The nickname is changed on the server after the first load, so the next answer can be
        // told apart from the first.
        state().users.get("2").put("nickName", "老李");
        FragmentManager fm = main.getSupportFragmentManager();
        // Fragment 4 is the mine tab, as MainActivityTest also checks.
        Fragment mine = fm.getFragments().get(4);
        // The click sends a profile request, and detaching at once removes the view before
        // settle() lets the answer come in.
        main.findViewById(R.id.tv_main_mine).performClick();
        fm.beginTransaction().detach(mine).commitNow();
        settle();
        // The late answer still saves the new userName even though there is no view to show it.
        assertEquals("老李", SharedPreferenceUtil.getStringData("userName"));
        fm.beginTransaction().attach(mine).commitNow();
        settle();
        // After reattaching, the fresh view shows the updated name.
        assertEquals("老李", ((TextView) mine.getView().findViewById(R.id.mine_name)).getText().toString());
    }

    @Test
    public void failedProfileLoadAfterLeavingTheAppIsDropped() throws Exception {
        logIn("2");
        // This test has no assertion: it passes if the failed profile reload, answered after the
        // activity is destroyed, throws nothing.
        ActivityController<MainActivity> leaving = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        offline();
        EventBus.getDefault().post("mineRefresh");
        leaving.pause().stop().destroy();
        settle();
    }

    @Test
    public void versionCheckOffersANewerVersionAndInstallsIt() throws Exception {
        SeetingActivity seeting = start(SeetingActivity.class);
        // Version "1.0" is not offered as an update, so no dialog appears; "2.0" is offered and
        // opens the dialog.
        state().seed.getJSONObject("version").put("no", "1.0");
        click(seeting, R.id.seeting_version_update);
        assertNull(ShadowDialog.getLatestDialog());
        state().seed.getJSONObject("version").put("no", "2.0");
        click(seeting, R.id.seeting_version_update);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        // Child 1 of the progress dialog's first content view holds its text, and the download is
        // complete at 100.00% by the time the click returns.
        ViewGroup progress = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("获取更新中  100.00%", ((TextView) progress.getChildAt(1)).getText().toString());
        // The install intent uses the APK MIME type and a content URI; a file URI would be refused
        // by StrictMode on API 24 and up.
        Intent install = shadowOf(seeting).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The downloaded APK lands in the app's external files directory and is not empty.
        assertTrue(new File(seeting.getExternalFilesDir(null), "app-debug.apk").length() > 0);
    }

    @Test
    public void versionCheckWithAnEmptyOrHtmlAnswerShowsItFailed() throws Exception {
        SeetingActivity seeting = start(SeetingActivity.class);
        // A one-element array lets the lambda read a body the test changes later, because a local
        // captured by a lambda must be effectively final.
        String[] body = {""};
        // Every request through the shared client gets a 200 text/html answer with the current
        // body, without reaching the server.
        Interceptor answer = chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                .body(ResponseBody.create(MediaType.parse("text/html"), body[0])).build();
        OkHttpUtils.getOkHttpClient().interceptors().add(answer);
        try {
            click(seeting, R.id.seeting_version_update);
            assertEquals("版本更新失败", toast());
            // Resetting makes the second assertion read the toast from the second click, not the
            // first.
            ShadowToast.reset();
            body[0] = "<html><body>服务器维护中</body></html>";
            click(seeting, R.id.seeting_version_update);
            assertEquals("版本更新失败", toast());
        } finally {
            // The interceptor sits on the shared OkHttpUtils client, so it must come off even when
            // an assertion fails, or later tests would get these answers.
            OkHttpUtils.getOkHttpClient().interceptors().remove(answer);
        }
        // Neither bad answer opened an update dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void logoutClearsTheUserAndGoesBackToMain() throws Exception {
        logIn("1");
        // Built through a controller, so the logout intent can be handed to this same instance
        // later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tv_main_mine);
        SeetingActivity seeting = start(SeetingActivity.class);
        click(seeting, R.id.seeting_logout_login);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        assertEquals("", userId());
        Intent back = next(seeting, MainActivity.class);
        // The flags must equal CLEAR_TOP exactly, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        assertTrue(seeting.isFinishing());
        // Delivers the logout intent to the existing main screen, which must switch to home and
        // hide the mine tab.
        main.newIntent(back);
        assertTrue(main.get().findViewById(R.id.tv_main_home).isSelected());
        assertFalse(main.get().getSupportFragmentManager().getFragments().get(4).isVisible());
    }

    @Test
    public void modifyPasswordChangesItAndCloses() throws Exception {
        logIn("1");
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class);
        type(modify, R.id.modify_old_password, "123456");
        type(modify, R.id.modify_new_password, "abc123");
        type(modify, R.id.modify_new_password2, "abc123");
        click(modify, R.id.modify_preservation);
        assertEquals("密码修改成功", toast());
        // The server now stores the new password for user 1.
        assertEquals("abc123", state().users.get("1").getString("password"));
        assertTrue(modify.isFinishing());
    }

    @Test
    public void modifyPasswordChecksNewAndOldPasswords() throws Exception {
        logIn("1");
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class);
        // The checks come in order: the new password's length first ("abc12" has 5 characters),
        // then the repeat, and the old password only after both pass.
        type(modify, R.id.modify_old_password, "654321");
        type(modify, R.id.modify_new_password, "abc12");
        click(modify, R.id.modify_preservation);
        assertEquals("请输入6~20位数字和字母组合", toast());
        type(modify, R.id.modify_new_password, "abc123");
        type(modify, R.id.modify_new_password2, "abc124");
        click(modify, R.id.modify_preservation);
        assertEquals("两次输入的密码不一致", toast());
        type(modify, R.id.modify_new_password2, "abc123");
        click(modify, R.id.modify_preservation);
        assertEquals("原密码错误", toast());
        assertFalse(modify.isFinishing());
    }

    @Test
    public void profileSavesGalleryAvatarNicknameSexAndRegion() throws Exception {
        logIn("2");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Three bytes are written, because the upload is later checked to be exactly 3 bytes long.
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            out.write(new byte[]{7, 7, 7});
        }
        UserInfoActivity info = start(UserInfoActivity.class);
        // The profile screen asks for the camera permission as soon as it starts.
        assertTrue(Arrays.asList(shadowOf(info).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        assertEquals("五金老李", text(info, R.id.user_info_name));
        assertEquals("山东省青岛市崂山区", text(info, R.id.user_info_ads));
        click(info, R.id.user_info_heard);
        // Choosing the gallery entry of this popup ends with the me.png written above, as the
        // 3-byte check at the end shows.
        PopupWindow photo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(photo.getContentView().findViewById(R.id.tv_pw_uploadPic_picture));
        click(info, R.id.user_info_sex);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pw_sex_woman));
        click(info, R.id.user_info_ads);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Finishing the picker untouched yields downId 370202 and its address, not the user's
        // earlier district.
        click(picker.findViewById(R.id.tv_finish));
        type(info, R.id.user_info_name, "老李");
        click(info, R.id.user_info_preservation);
        assertEquals("修改成功", toast());
        JSONObject user = state().users.get("2");
        assertEquals("老李", user.getString("nickName"));
        // Choosing the woman entry saves sex as "2".
        assertEquals("2", user.getString("sex"));
        assertEquals("370202", user.getString("downId"));
        assertEquals("山东省青岛市市南区", user.getString("address"));
        // headImg is a key into the server's uploaded files, so this checks the picture's bytes
        // arrived.
        assertEquals(3, state().files.get(user.getString("headImg")).length);
        assertTrue(info.isFinishing());
    }

    @Test
    public void profileWithAFailedAvatarUploadClosesTheWaitAndSays() throws Exception {
        logIn("2");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The picture is an empty file this time, and the save is expected to fail its upload.
        new File(pictures, "me.png").createNewFile();
        UserInfoActivity info = start(UserInfoActivity.class);
        click(info, R.id.user_info_heard);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pw_uploadPic_picture));
        click(info, R.id.user_info_preservation);
        assertEquals("图片上传失败", toast());
        // After the failure the wait dialog is closed and the screen stays open for another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(info.isFinishing());
    }

    @Test
    public void profileRegionPickerBeforeTheRegionsCameChoosesNothing() throws Exception {
        logIn("2");
        // Offline only while the screen starts, so the region list never arrives, then back online
        // for the rest.
        offline();
        UserInfoActivity info = start(UserInfoActivity.class);
        online();
        click(info, R.id.user_info_ads);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        // With no regions loaded, finishing the picker chooses nothing and the field stays empty.
        assertEquals("", text(info, R.id.user_info_ads));
    }

    @Test
    public void feedbackIsSentAndCloses() throws Exception {
        logIn("1");
        FeedbackActivity feedback = start(FeedbackActivity.class);
        click(feedback, R.id.tv_include_button);
        assertEquals("反馈意见不能为空", toast());
        type(feedback, R.id.et_feedback, "希望多些电钻");
        click(feedback, R.id.tv_include_button);
        assertEquals("提交成功，感谢您的反馈", toast());
        // The message is saved as the first feedback record on the server.
        assertEquals("希望多些电钻", state().feedback.get(0).getString("message"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutUsShowsTheAboutPage() throws Exception {
        SeetingActivity seeting = start(SeetingActivity.class);
        click(seeting, R.id.seeting_about_us);
        AboveUsActivity page = start(AboveUsActivity.class, next(seeting, AboveUsActivity.class));
        assertEquals("关于我们", text(page, R.id.tv_base_title));
        WebView web = page.findViewById(R.id.above_web);
        // The page is loaded as HTML data through loadDataWithBaseURL, so its text is read from
        // that call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("五金商城是"));
    }
}
