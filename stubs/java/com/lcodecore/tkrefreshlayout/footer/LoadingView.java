// Stand-in for LoadingView of the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout.footer): the load-more footer
// view handed to TwinklingRefreshLayout; a plain empty view here.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.widget.FrameLayout;

public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        super(context);
    }
}
