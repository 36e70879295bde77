// Stand-in for com.crystal:crystalrangeseekbar, which no registry here serves:
// CrystalRangeSeekbar, a two-thumb slider over a range [min, max] holding a selection
// [selMin, selMax] inside it, reported as whole numbers (Integer). Members the app calls:
// (Context, AttributeSet) ctor, setMinValue, setMaxValue, setMinStartValue, setMaxStartValue
// (chainable), apply(), setOnRangeSeekbarChangeListener (reports the selection at once),
// setOnRangeSeekbarFinalValueListener; dragging a thumb reports valueChanged, lifting it finalValue.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {

    private static final int NONE = 0, MIN_THUMB = 1, MAX_THUMB = 2;

    private float min = 0, max = 100;
    private float minStart = -Float.MAX_VALUE, maxStart = Float.MAX_VALUE;
    private float selMin = 0, selMax = 100;
    private int pressed = NONE;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    /**
     * The constructor reads none of the view's XML attributes, so the range, start values and
     * colours come only from the setters and fixed defaults, unlike the library, whose view reads
     * them from its styled attributes.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    public CrystalRangeSeekbar setMinValue(float value) {
        min = value;
        clampSelection();
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float value) {
        max = value;
        clampSelection();
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        minStart = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        maxStart = value;
        return this;
    }

    /** Makes the start values the selection (clamped into the range) and reports it. */
    public void apply() {
        selMin = minStart;
        selMax = maxStart;
        clampSelection();
        notifyChange();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        notifyChange();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalListener = listener;
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private void clampSelection() {
        selMin = clamp(selMin);
        selMax = Math.max(selMin, clamp(selMax));
        invalidate();
    }

    private void notifyChange() {
        if (changeListener != null) changeListener.valueChanged(Math.round(selMin), Math.round(selMax));
    }

    private float barStart() {
        return getPaddingLeft() + radius;
    }

    private float barEnd() {
        return Math.max(barStart(), getWidth() - getPaddingRight() - radius);
    }

    private float toX(float value) {
        return max > min ? barStart() + (value - min) / (max - min) * (barEnd() - barStart()) : barStart();
    }

    private float toValue(float x) {
        float span = barEnd() - barStart();
        float f = span > 0 ? Math.max(0, Math.min(1, (x - barStart()) / span)) : 0;
        return min + f * (max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dMin = Math.abs(x - toX(selMin)), dMax = Math.abs(x - toX(selMax));
                pressed = dMin < dMax || (dMin == dMax && x < toX(selMin)) ? MIN_THUMB : MAX_THUMB;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressed == MIN_THUMB) selMin = Math.min(toValue(x), selMax);
                else if (pressed == MAX_THUMB) selMax = Math.max(toValue(x), selMin);
                else return false;
                invalidate();
                notifyChange();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressed == NONE) return false;
                pressed = NONE;
                invalidate();
                if (finalListener != null) finalListener.finalValue(Math.round(selMin), Math.round(selMax));
                return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float xMin = toX(selMin), xMax = toX(selMax);
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(barStart(), cy, barEnd(), cy, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(xMin, cy, xMax, cy, paint);
        canvas.drawCircle(xMin, cy, pressed == MIN_THUMB ? radius * 1.2f : radius, paint);
        canvas.drawCircle(xMax, cy, pressed == MAX_THUMB ? radius * 1.2f : radius, paint);
    }
}
