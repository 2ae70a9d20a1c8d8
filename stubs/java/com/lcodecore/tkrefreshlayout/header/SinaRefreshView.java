// Stand-in for SinaRefreshView of the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout.header): the pull-to-refresh header
// view handed to TwinklingRefreshLayout; a plain empty view here.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.widget.FrameLayout;

public class SinaRefreshView extends FrameLayout {

    public SinaRefreshView(Context context) {
        super(context);
    }
}
