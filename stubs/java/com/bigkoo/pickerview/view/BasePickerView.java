// Stand-in for BasePickerView of the Android-PickerView library (com.bigkoo.pickerview.view): the picker's
// dialog at the bottom of the screen, with the default top bar (cancel, title, submit).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Always shows its content in a Dialog at the bottom of the screen, while the library's
 * BasePickerView does so only in its dialog mode and otherwise adds its view to the activity's
 * decor view.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout contentContainer;
    protected TextView tvTitle;

    protected BasePickerView(Context context) {
        this.context = context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentContainer);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /** Adds the default top bar; a null text takes the default, an empty cancel text hides the cancel button. */
    protected LinearLayout addTopBar(String cancelText, int cancelColor, String titleText, String submitText,
                                     View.OnClickListener onSubmit) {
        LinearLayout bar = new LinearLayout(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView tvCancel = new TextView(context);
        tvCancel.setText(cancelText == null ? "取消" : cancelText);
        tvCancel.setTextColor(cancelColor);
        tvCancel.setVisibility(TextUtils.isEmpty(tvCancel.getText()) ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvTitle = new TextView(context);
        tvTitle.setText(titleText);
        tvTitle.setGravity(Gravity.CENTER);
        TextView tvSubmit = new TextView(context);
        tvSubmit.setText(submitText == null ? "确定" : submitText);
        tvSubmit.setOnClickListener(onSubmit);
        bar.addView(tvCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvSubmit);
        contentContainer.addView(bar);
        return bar;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
