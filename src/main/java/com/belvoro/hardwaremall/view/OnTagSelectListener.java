package com.belvoro.hardwaremall.view;

import java.util.List;

/**
 * Told the indexes of the selected tags after every tap in a {@link FlowTagLayout}.
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
