package com.belvoro.hardwaremall.view.StickyHeaderGridView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * An adapter for {@link StickyGridHeadersGridView}: consecutive items with the same header id
 * form a group, shown under the header view made for its first item.
 */
public interface StickyGridHeadersSimpleAdapter extends ListAdapter {

    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
