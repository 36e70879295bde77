/*
 * TextInputEditText that takes the typeface TTextView.appFont returns.
 */
package com.rentedex.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

/** A TextInputEditText in the app's font. */
public class TTextInputEditText extends TextInputEditText {
    public TTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps a bold or italic style set in XML and falls back to NORMAL when there is no
        // typeface.
        setTypeface(TTextView.appFont(context), getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
    }
}
