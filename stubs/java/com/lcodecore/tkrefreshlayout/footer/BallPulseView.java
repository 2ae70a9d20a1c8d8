// Stand-in for BallPulseView of the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout.footer): the load-more footer
// view handed to TwinklingRefreshLayout; a plain empty view here.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.widget.FrameLayout;

public class BallPulseView extends FrameLayout {

    public BallPulseView(Context context) {
        super(context);
    }
}
