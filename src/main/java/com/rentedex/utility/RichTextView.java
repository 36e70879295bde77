/*
 * Spannable string that styles a keyword inside its own text, with each setter returning this so
 * calls can be chained. Every setter finds the keyword with indexOf on the original text and spans
 * from there for the keyword's length.
 */
package com.rentedex.utility;

import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;

public class RichTextView extends SpannableString {

    private String syntax;

    public RichTextView(String syntax) {
        super(syntax);
        this.syntax = syntax;
    }

    public RichTextView setTextColor(String keyWord, @ColorInt int color) {
        // Only the first occurrence is styled; for "Pay 50 now" and keyword "50", indexOf gives 4
        // and the span covers 4 to 6. The keyword must be present, since a missing one gives -1
        // and setSpan rejects a negative start.
        this.setSpan(new ForegroundColorSpan(color), syntax.indexOf(keyWord), syntax.indexOf(keyWord) + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public RichTextView setSize(String keyWord, float size) {
        this.setSpan(new RelativeSizeSpan(size), syntax.indexOf(keyWord), syntax.indexOf(keyWord) + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public RichTextView setStrikeOut(String keyWord) {
        this.setSpan(new StrikethroughSpan(), syntax.indexOf(keyWord), syntax.indexOf(keyWord) + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public RichTextView setUrl(String keyWord, String url) {
        this.setSpan(new URLSpan(url), syntax.indexOf(keyWord), syntax.indexOf(keyWord) + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public RichTextView setBold(String keyWord) {
        this.setSpan(new StyleSpan(Typeface.BOLD), syntax.indexOf(keyWord), syntax.indexOf(keyWord) + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Clicks reach this span only when the TextView showing the text uses a movement method such
     * as LinkMovementMethod.
     */
    public RichTextView setClickable(String keyWord, final setOnLinkClickListener listener) {
        this.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // With a null listener the text still gets link styling, but a click does nothing.
                if (listener != null) {
                    listener.onLinkClicked();
                }
            }
        }, syntax.indexOf(keyWord), syntax.indexOf(keyWord) + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public interface setOnLinkClickListener {
        void onLinkClicked();
    }
}
