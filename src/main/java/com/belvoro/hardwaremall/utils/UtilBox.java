package com.belvoro.hardwaremall.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.adapter.BigPicAdapter;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UtilBox {

    private static final String TAG = "wujin";

    /** The one loading dialog that showDialog opens and dismissDialog closes. */
    private static Dialog loadingDialog;
    private static TextView loadingMsg;

    /**
     * The toast shown when a request fails to reach the server.
     */
    public static void TER(Context context) {
        Toast.makeText(context, "网络连接出错,请检查网络", Toast.LENGTH_SHORT).show();
    }

    public static void Log(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Shows a modal loading dialog (a spinner and msg; msg may be empty). A dialog that is still
     * open is closed first.
     */
    public static void showDialog(Context context, String msg) {
        dismissDialog();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        loadingMsg = new TextView(context);
        loadingMsg.setGravity(Gravity.CENTER);
        loadingMsg.setPadding(0, pad / 2, 0, 0);
        layout.addView(loadingMsg);
        setDialogMsg(msg);

        loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(layout);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Changes the text of the open loading dialog (e.g. download progress).
     */
    public static void setDialogMsg(String msg) {
        if (loadingMsg != null) {
            loadingMsg.setText(msg);
            loadingMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        }
    }

    public static void dismissDialog() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // its activity's window is already gone
            }
            loadingDialog = null;
            loadingMsg = null;
        }
    }

    /**
     * A mainland mobile number: 11 digits starting with 13..19.
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
    }

    /**
     * A password of 6 to 20 characters made of letters and digits, with at least one of each.
     */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,20}$");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static boolean checkBankCard(String cardId) {
        return BankCardUtils.checkBankCard(cardId);
    }

    /**
     * A resident ID number: 15 digits (old form), or 17 digits and a check character (digit or
     * lower-case x) with a real birth date in digits 7-14 and a matching ISO 7064 check.
     */
    public static boolean IDCardValidate(String idCard) throws ParseException {
        if (idCard == null) {
            return false;
        }
        if (idCard.matches("\\d{15}")) {
            return true;
        }
        if (!idCard.matches("\\d{17}[0-9x]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date birth = format.parse(idCard.substring(6, 14));
        Calendar min = Calendar.getInstance();
        min.set(1900, Calendar.JANUARY, 1);
        if (birth.after(new Date()) || birth.before(min.getTime())) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10x98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return checks.charAt(sum % 11) == idCard.charAt(17);
    }

    /**
     * A number as text with two decimals ("12" -> "12.00"); empty or null gives "0.00", text that
     * is not a number is returned as it is.
     */
    public static String formatMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0.00";
        }
        try {
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /**
     * A price with two decimals.
     */
    public static String big2(double d) {
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Formats epoch milliseconds with the given pattern, e.g. "yyyy-MM-dd HH:mm".
     */
    public static String getDateStr(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * A "yyyy-MM-dd" date as epoch milliseconds (start of that day); 0 when the text is empty or
     * not such a date.
     */
    public static long getTime(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Sizes view as a square whose side is (screen width - usedPx) * scale.
     */
    public static void setViewWidthHeight(Context context, View view, int usedPx, float scale) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int side = (int) ((screenWidth - usedPx) * scale);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(side, side);
        } else {
            params.width = side;
            params.height = side;
        }
        view.setLayoutParams(params);
    }

    public static void HideSoftInputFromWindow(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Makes the dialog's window fill the screen.
     */
    public static void setMatch(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Makes the dialog's window as wide as the screen; its height follows its content.
     */
    public static void setMatchWidth(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Full-screen pager of the pictures (paths relative to MyUrl.imageUrl), opened at position;
     * tapping a picture closes it.
     */
    public static void showBigPic(Context context, List<String> imgList, int position) {
        if (imgList == null || imgList.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.BigPicStyle);
        View view = View.inflate(context, R.layout.dialog_show_big_img, null);
        ViewPager vp = (ViewPager) view.findViewById(R.id.show_big_img);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            views.add(View.inflate(context, R.layout.adapter_big_img, null));
        }
        BigPicAdapter adapter = new BigPicAdapter(context, views, imgList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                dialog.dismiss();
            }
        });
        vp.setAdapter(adapter);
        vp.setCurrentItem(position);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        setMatch(dialog);
    }

    public static String getVersionName(Context context) throws Exception {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * Hands the downloaded apk to the system installer.
     */
    public static void installApk(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
