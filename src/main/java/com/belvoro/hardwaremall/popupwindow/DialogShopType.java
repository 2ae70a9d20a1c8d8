package com.belvoro.hardwaremall.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.Window;

import com.belvoro.hardwaremall.R;

/**
 * 选择店铺类型: 普通店铺 / 工厂直营 / 旗舰店. Shows itself when built; a pick closes it and hands the
 * clicked view (ids pw_dialogShopType_common / _factory / _flagship) to the listener.
 */
public class DialogShopType extends android.app.Dialog {

    public interface setOnDialogClickListener {
        void onClick(View v);
    }

    public DialogShopType(Context context, final setOnDialogClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shop_type);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(v);
            }
        };
        findViewById(R.id.pw_dialogShopType_common).setOnClickListener(onClick);
        findViewById(R.id.pw_dialogShopType_factory).setOnClickListener(onClick);
        findViewById(R.id.pw_dialogShopType_flagship).setOnClickListener(onClick);
        show();
    }
}
