// Stand-in for com.crystal:crystalrangeseekbar, which no registry here serves:
// the listener told of every change of the selected range (valueChanged).
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
