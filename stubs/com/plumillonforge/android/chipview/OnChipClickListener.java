// Stand-in for com.plumillonforge.android:ChipView, which no registry here serves:
// the OnChipClickListener interface (onChipClick(Chip)).
package com.plumillonforge.android.chipview;

public interface OnChipClickListener {
    void onChipClick(Chip chip);
}
