// Stand-in for IPickerViewData of the Android-PickerView library (com.bigkoo.pickerview.model): an item that
// gives its own picker text (other items show toString()).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
