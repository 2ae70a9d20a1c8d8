package com.belvoro.hardwaremall.view.StickyHeaderGridView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid with a header above each group of a {@link StickyGridHeadersSimpleAdapter}. The grid is
 * laid out as one column of rows: a full-width header row starts each group, followed by rows of
 * numColumns cells. Item clicks report the position in the adapter given to setAdapter.
 */
public class StickyGridHeadersGridView extends GridView {

    /** Cells per row; set through setNumColumns, which GridView's constructor calls from the layout. */
    private int mColumns;

    public StickyGridHeadersGridView(Context context) {
        super(context);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setNumColumns(int numColumns) {
        // AUTO_FIT has no count of its own here, so it gets 3.
        mColumns = numColumns > 0 ? numColumns : 3;
        super.setNumColumns(1);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof StickyGridHeadersSimpleAdapter) {
            adapter = new RowAdapter((StickyGridHeadersSimpleAdapter) adapter);
        }
        super.setAdapter(adapter);
    }

    /** Turns the items of the wrapped adapter into header rows and rows of cells. */
    private class RowAdapter extends BaseAdapter {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_CELLS = 1;

        private final StickyGridHeadersSimpleAdapter mAdapter;
        /** Per row: {type, first item, end item (exclusive)}. */
        private final List<int[]> mRows = new ArrayList<>();

        RowAdapter(StickyGridHeadersSimpleAdapter adapter) {
            mAdapter = adapter;
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    buildRows();
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    buildRows();
                    notifyDataSetInvalidated();
                }
            });
            buildRows();
        }

        private void buildRows() {
            mRows.clear();
            int count = mAdapter.getCount();
            int start = 0;
            while (start < count) {
                long headerId = mAdapter.getHeaderId(start);
                int end = start + 1;
                while (end < count && mAdapter.getHeaderId(end) == headerId) {
                    end++;
                }
                mRows.add(new int[]{TYPE_HEADER, start, start + 1});
                for (int i = start; i < end; i += mColumns) {
                    mRows.add(new int[]{TYPE_CELLS, i, Math.min(i + mColumns, end)});
                }
                start = end;
            }
        }

        @Override
        public int getCount() {
            return mRows.size();
        }

        @Override
        public Object getItem(int row) {
            return mAdapter.getItem(mRows.get(row)[1]);
        }

        @Override
        public long getItemId(int row) {
            return row;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int row) {
            return mRows.get(row)[0];
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        /** Rows themselves are not clickable; the cells in them are. */
        @Override
        public boolean isEnabled(int row) {
            return false;
        }

        @Override
        public View getView(int row, View convertView, ViewGroup parent) {
            int[] r = mRows.get(row);
            if (r[0] == TYPE_HEADER) {
                return mAdapter.getHeaderView(r[1], convertView, parent);
            }
            LinearLayout rowView;
            View[] old = new View[mColumns];
            if (convertView instanceof LinearLayout) {
                rowView = (LinearLayout) convertView;
                for (int i = 0; i < rowView.getChildCount() && i < mColumns; i++) {
                    // Only cells made by the adapter are handed back to it; blanks are not.
                    old[i] = rowView.getChildAt(i) instanceof Blank ? null : rowView.getChildAt(i);
                }
                rowView.removeAllViews();
            } else {
                rowView = new LinearLayout(parent.getContext());
                rowView.setOrientation(LinearLayout.HORIZONTAL);
                rowView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            for (int i = 0; i < mColumns; i++) {
                final int position = r[1] + i;
                View cell;
                if (position < r[2]) {
                    cell = mAdapter.getView(position, old[i], rowView);
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            performItemClick(v, position, mAdapter.getItemId(position));
                        }
                    });
                } else {
                    cell = new Blank(parent.getContext());
                }
                int height = cell.getLayoutParams() != null ? cell.getLayoutParams().height : LinearLayout.LayoutParams.WRAP_CONTENT;
                rowView.addView(cell, new LinearLayout.LayoutParams(0, height, 1f));
            }
            return rowView;
        }
    }

    /** Fills the rest of a group's last row. */
    private static class Blank extends View {
        Blank(Context context) {
            super(context);
        }
    }
}
