/*
 * Item click callback that reports the view plus two separate position values.
 */
package com.belvoro.hardwaremall.utils;

import android.view.View;

public interface OnItemClickListener2 {
    void onItemClick(View view, int layoutPosition, int position);
}
