/*
 * Callback for item clicks that reports the view and a layout position.
 */
package com.belvoro.hardwaremall.utils;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int layoutPosition);
}
