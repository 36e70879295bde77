/*
 * EditText that takes the typeface TTextView.appFont returns.
 */
package com.rentedex.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/** An EditText in the app's font. */
public class TEditText extends AppCompatEditText {
    public TEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps a bold or italic style set in XML and falls back to NORMAL when there is no
        // typeface.
        setTypeface(TTextView.appFont(context), getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
    }
}
