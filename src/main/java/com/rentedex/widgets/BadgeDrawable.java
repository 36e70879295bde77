/*
 * Draws an unread-style count badge. setCount turns the number into the text to draw and requests
 * a redraw. draw places an accent-coloured circle in the top right corner and centres the white
 * text on it.
 */
package com.rentedex.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.rentedex.R;

/** A count in a filled circle at the top right of its bounds; nothing is drawn for a count of 0. */
public class BadgeDrawable extends Drawable {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private String count = "";

    public BadgeDrawable(Context context) {
        badgePaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text is 10sp, so it scales with the user's font size.
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCount(int count) {
        // 0 or a negative count gives "" and nothing is drawn; 7 gives "7", and 150 gives "99+".
        this.count = count > 0 ? (count > 99 ? "99+" : String.valueOf(count)) : "";
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (count.isEmpty()) {
            return;
        }
        Rect bounds = getBounds();
        // The radius is a quarter of the shorter side. For example, 48 by 48 bounds give a radius
        // of 12 and a centre at right minus 12, top plus 12, so the circle touches the top and
        // right edges.
        float radius = Math.min(bounds.width(), bounds.height()) / 4f;
        float centerX = bounds.right - radius;
        float centerY = bounds.top + radius;
        canvas.drawCircle(centerX, centerY, radius, badgePaint);
        textPaint.getTextBounds(count, 0, count.length(), textBounds);
        // drawText takes a baseline, so moving it down by half the text height centres the glyphs
        // on the circle.
        canvas.drawText(count, centerX, centerY + textBounds.height() / 2f, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Only the circle covers part of the bounds, so the drawable reports itself as
        // translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
