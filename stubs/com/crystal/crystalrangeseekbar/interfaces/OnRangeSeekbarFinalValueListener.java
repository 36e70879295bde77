// Stand-in for com.crystal:crystalrangeseekbar, which no registry here serves:
// the listener told of the selected range when a drag ends (finalValue).
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
