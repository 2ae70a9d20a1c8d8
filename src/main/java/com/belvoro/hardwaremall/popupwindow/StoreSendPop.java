package com.belvoro.hardwaremall.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.utils.StoreSendPopCallback;

/**
 * 发货: asks for the express company and the tracking number. Shows itself when built. Confirm
 * hands (company, number) to the callback and leaves closing to the caller, which first checks
 * that both are filled; cancel closes it.
 */
public class StoreSendPop extends android.app.Dialog {

    public StoreSendPop(Activity activity, final StoreSendPopCallback callback) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pw_store_send);
        final EditText etCompany = (EditText) findViewById(R.id.et_pw_storeSend_company);
        final EditText etCode = (EditText) findViewById(R.id.et_pw_storeSend_code);
        findViewById(R.id.tv_pw_storeSend_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSendInfoResult(etCompany.getText().toString().trim(), etCode.getText().toString().trim());
            }
        });
        findViewById(R.id.tv_pw_storeSend_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }
}
