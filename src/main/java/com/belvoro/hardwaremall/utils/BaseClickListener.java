/*
 * Callback for a click that reports only the clicked view.
 */
package com.belvoro.hardwaremall.utils;

import android.view.View;

public interface BaseClickListener {

    void onItemClick(View view);
}
