/*
 * A text view that replaces its font with a single typeface, loaded once from the app's assets and
 * shared by every instance, while keeping the style its inflated attributes gave it.
 */
package com.rentedex.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.rentedex.R;

/** A TextView in the app's font (assets/fonts/ named by R.string.font_NotoSansRegular). */
public class TTextView extends AppCompatTextView {
    private static Typeface appFont;

    public TTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(appFont(context), getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
    }

    /**
     * This is synchronized so two threads can't both see null and each build a typeface. The first
     * caller's context supplies the assets for all later views.
     */
    static synchronized Typeface appFont(Context context) {
        if (appFont == null) {
            appFont = Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getString(R.string.font_NotoSansRegular));
        }
        return appFont;
    }
}
