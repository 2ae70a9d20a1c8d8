package com.belvoro.hardwaremall.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belvoro.hardwaremall.R;

/**
 * 确认弹窗. It shows itself when built: a message, a cancel button and a confirm button whose
 * text is given (e.g. "确定", "删除"). Either button closes it; confirm then calls the listener.
 */
public class Dialog extends android.app.Dialog {

    public interface setOnDialogClickListener {
        void onClick(View v);
    }

    public Dialog(Context context, String sure, String msg, final setOnDialogClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_dialog_msg)).setText(msg);
        TextView tvSure = (TextView) findViewById(R.id.tv_dialog_sure);
        tvSure.setText(sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }
}
