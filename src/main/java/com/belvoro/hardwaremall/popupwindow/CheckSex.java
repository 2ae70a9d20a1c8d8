package com.belvoro.hardwaremall.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belvoro.hardwaremall.R;

/**
 * 选择性别：男 (pw_sex_man) / 女 (pw_sex_woman). Clicks go to the listener, which dismisses it.
 * Shown by the caller with showAtLocation; a touch outside also closes it.
 */
public class CheckSex extends PopupWindow {

    public CheckSex(Context context, View.OnClickListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pw_check_sex, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.pw_sex_man).setOnClickListener(listener);
        getContentView().findViewById(R.id.pw_sex_woman).setOnClickListener(listener);
    }
}
