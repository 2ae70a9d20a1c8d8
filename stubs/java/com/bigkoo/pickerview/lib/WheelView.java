// Stand-in for WheelView of the Android-PickerView library (com.bigkoo.pickerview.lib): only its DividerType,
// which the callers pass to the builders (the stand-in pickers draw no wheel dividers).
package com.bigkoo.pickerview.lib;

public class WheelView {

    public enum DividerType {
        FILL, WRAP
    }
}
