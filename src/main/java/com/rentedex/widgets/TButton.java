/*
 * Button that takes the typeface TTextView.appFont returns, with the same style rules as the other
 * T widgets.
 */
package com.rentedex.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/** A Button in the app's font. */
public class TButton extends AppCompatButton {
    public TButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps a bold or italic style set in XML and falls back to NORMAL when there is no
        // typeface.
        setTypeface(TTextView.appFont(context), getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
    }
}
