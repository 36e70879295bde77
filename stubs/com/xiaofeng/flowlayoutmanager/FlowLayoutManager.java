// Stand-in for com.xiaofeng:flowlayoutmanager, which no registry here serves:
// FlowLayoutManager, a RecyclerView.LayoutManager placing items left to right in rows that wrap when
// the next item does not fit the width; members the app calls: ctor, setAlignment(Alignment),
// removeItemPerLineLimit() and the inherited setAutoMeasureEnabled. It lays out every item, measures
// wrap_content through auto-measure and scrolls vertically when the rows are taller than the view.
package com.xiaofeng.flowlayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private Alignment alignment = Alignment.LEFT;
    private int scrollOffset;
    private int contentHeight;

    public FlowLayoutManager setAlignment(Alignment alignment) {
        this.alignment = alignment;
        requestLayout();
        return this;
    }

    /** Rows here never have an item limit; they hold as many items as fit the width. */
    public FlowLayoutManager removeItemPerLineLimit() {
        return this;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int y = getPaddingTop();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child);
            if (!row.isEmpty() && left + rowWidth + w > right) {
                layoutRow(row, rowWidth, y, left, right);
                y += rowHeight;
                row.clear();
                rowWidth = 0;
                rowHeight = 0;
            }
            row.add(child);
            rowWidth += w;
            rowHeight = Math.max(rowHeight, outerHeight(child));
        }
        layoutRow(row, rowWidth, y, left, right);
        contentHeight = y + rowHeight - getPaddingTop();
        scrollOffset = Math.min(Math.max(scrollOffset, 0), maxScroll());
        offsetChildrenVertical(-scrollOffset);
    }

    private void layoutRow(List<View> row, int rowWidth, int top, int left, int right) {
        int x = alignment == Alignment.RIGHT ? Math.max(left, right - rowWidth) : left;
        for (View child : row) {
            int w = outerWidth(child);
            layoutDecoratedWithMargins(child, x, top, x + w, top + outerHeight(child));
            x += w;
        }
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) return 0;
        int target = Math.min(Math.max(scrollOffset + dy, 0), maxScroll());
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
