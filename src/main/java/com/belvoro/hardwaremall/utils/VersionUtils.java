/*
 * Checks the server for a different app build and, if the user agrees, downloads and installs it.
 * getVersion posts to the version endpoint, and a successful reply whose number differs from the
 * installed version name opens the confirm dialog from versionUpDate. Confirming closes that
 * dialog and passes the full URL to upVersion, which saves the file under the app's external files
 * directory while a UtilBox progress dialog shows the percentage, then hands the file over for
 * installing. Declining just closes the dialog.
 */
package com.belvoro.hardwaremall.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VersionUtils
{
    public static void getVersion(final Context context)
    {
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        OkHttpUtils
                .post()
                .url(MyUrl.upDataVersion)
                .params(params)
                .tag(context)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Request request, Exception e)
                    {
                        UtilBox.TER(context);
                    }

                    @Override
                    public void onResponse(String response)
                    {
                        UtilBox.Log("版本更新" + response);
                        try
                        {
                            RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                            // A resultCode of 0 means success; any other code ends the check
                            // silently.
                            if (bean.getResultCode() == 0)
                            {
                                // This is a plain string inequality, not an ordering, so a server
                                // number older than the installed one also triggers the prompt,
                                // for example installed "1.2" against server "1.1".
                                if (!UtilBox.getVersionName(context).equals(bean.getData().getNo()))
                                {
                                    versionUpDate(context, MyUrl.imageUrl + bean.getData().getRul());
                                }
                            }
                        } catch (Exception e)
                        {
                            // Any exception while parsing or reading the reply, including a
                            // missing data object, ends up here and only shows a toast.
                            Toast.makeText(context, "版本更新失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private static void versionUpDate(final Context context, final String url)
    {
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyle2);
        View view = View.inflate(context, R.layout.dialog_version_update, null);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_ok = (TextView) view.findViewById(R.id.dialog_ok);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_write_radius_14);
        dialog_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog is closed before the download starts, so it does not stay on screen
                // behind the progress dialog.
                dialog.dismiss();
                upVersion(context, url);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private static void upVersion(final Context context, String url)
    {
        // This is opened before the request, and both onError and onResponse close it, so each
        // outcome clears it.
        UtilBox.showDialog(context, "更新中  0%");
        // The file is saved under a fixed name in the app's external files directory, so each
        // update writes to the same path.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(context.getExternalFilesDir(null)
                        .getAbsolutePath(), "app-debug.apk")
                {

                    @Override
                    public void inProgress(float progress)
                    {

                        Log.e("wujinProgress-->   ", progress + "");
                        // progress is scaled from a fraction, so 0.25f becomes "25.0" before
                        // formatMoney formats it for the text.
                        UtilBox.setDialogMsg("获取更新中  " + UtilBox.formatMoney(progress * 100 + "") + "%");
                    }

                    @Override
                    public void onError(Request request, Exception e)
                    {
                        UtilBox.dismissDialog();
                        Toast.makeText(context, "更新失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(File response)
                    {
                        UtilBox.dismissDialog();
                        UtilBox.installApk(response, context);
                    }
                });
    }
}
