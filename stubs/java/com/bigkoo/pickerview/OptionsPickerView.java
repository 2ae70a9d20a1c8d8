// Stand-in for OptionsPickerView of the Android-PickerView library (com.bigkoo.pickerview): a dialog with one
// list per level (up to three linked levels); returnData() or the submit button hands the chosen indexes to the
// OnOptionsSelectListener. A custom layout (setLayoutRes) takes the place of the default top bar.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private String cancelText;
        private int cancelColor = 0xFF057DFF;
        private String titleText;
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        // The lists have no wheel dividers to style.
        public Builder setDividerType(WheelView.DividerType dividerType) {
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            this.layoutRes = res;
            this.customListener = listener;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final OnOptionsSelectListener optionsSelectListener;
    private final ListView[] lists = new ListView[3];
    private final int[] current = new int[3];
    private List<?> options1Items;
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        optionsSelectListener = builder.optionsSelectListener;
        contentContainer.setBackgroundColor(Color.WHITE);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            builder.customListener.customLayout(custom);
        } else {
            addTopBar(builder.cancelText, builder.cancelColor, builder.titleText, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
        }
        LinearLayout row = new LinearLayout(context);
        int height = (int) (220 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < lists.length; i++) {
            final int level = i;
            lists[i] = new ListView(context);
            lists[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    current[level] = position;
                    for (int j = level + 1; j < current.length; j++) {
                        current[j] = 0;
                    }
                    fillLists(level + 1);
                }
            });
            row.addView(lists[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        contentContainer.addView(row);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        current[0] = current[1] = current[2] = 0;
        fillLists(0);
    }

    /** Fills the lists from level `from` on, each from the choice above it; a level without data is hidden. */
    private void fillLists(int from) {
        for (int i = from; i < lists.length; i++) {
            List<?> items = null;
            if (i == 0) {
                items = options1Items;
            } else if (i == 1 && options2Items != null && current[0] < options2Items.size()) {
                items = options2Items.get(current[0]);
            } else if (i == 2 && options3Items != null && current[0] < options3Items.size()
                    && current[1] < options3Items.get(current[0]).size()) {
                items = options3Items.get(current[0]).get(current[1]);
            }
            lists[i].setVisibility(items == null ? View.GONE : View.VISIBLE);
            List<String> texts = new ArrayList<>();
            if (items != null) {
                for (Object item : items) {
                    texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                            : String.valueOf(item));
                }
            }
            lists[i].setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, texts));
            if (!texts.isEmpty()) {
                lists[i].setItemChecked(current[i], true);
            }
        }
    }

    /** Hands the current choice of each level to the OnOptionsSelectListener. */
    public void returnData() {
        // Unlike the library's returnData, there is no check for a null listener, and the view
        // passed on is always null, not the clicked view.
        optionsSelectListener.onOptionsSelect(current[0], current[1], current[2], null);
    }
}
