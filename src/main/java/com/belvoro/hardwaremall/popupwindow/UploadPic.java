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
 * 选择图片：拍照 / 相册 / 取消. Clicks on tv_pw_uploadPic_camera, tv_pw_uploadPic_picture and
 * tv_pw_uploadPic_cancel go to the listener, which dismisses it.
 * Shown by the caller with showAtLocation; a touch outside also closes it.
 */
public class UploadPic extends PopupWindow {

    public UploadPic(Context context, View.OnClickListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pw_upload_pic, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.tv_pw_uploadPic_camera).setOnClickListener(listener);
        getContentView().findViewById(R.id.tv_pw_uploadPic_picture).setOnClickListener(listener);
        getContentView().findViewById(R.id.tv_pw_uploadPic_cancel).setOnClickListener(listener);
    }
}
