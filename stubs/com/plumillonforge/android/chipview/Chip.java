// Stand-in for com.plumillonforge.android:ChipView, which no registry here serves:
// the Chip interface (getText()).
package com.plumillonforge.android.chipview;

public interface Chip {
    String getText();
}
