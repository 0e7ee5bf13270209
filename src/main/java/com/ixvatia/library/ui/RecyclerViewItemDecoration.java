/*
 * Divider decoration for a vertical RecyclerView. getItemOffsets reserves a strip thickness px
 * tall above each item that gets a top line, and below the last item when asked. onDraw paints a
 * rectangle in the paint's colour into each reserved strip. hasTopLine and hasBottomLine decide
 * both steps, so the offsets and the drawing match. The constructor is package-private, so
 * instances come from Builder or other classes in this package.
 */
package com.ixvatia.library.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.library.R;

/**
 * Lines between the items of a vertical list, inset by paddingStart/paddingEnd (px); optional
 * lines above the first and below the last item.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int paddingStart;
    private final int paddingEnd;
    private final int thickness;
    private final boolean firstLineVisible;
    private final boolean lastLineVisible;

    RecyclerViewItemDecoration(int color, int paddingStart, int paddingEnd, int thickness,
                               boolean firstLineVisible, boolean lastLineVisible) {
        paint.setColor(color);
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.thickness = thickness;
        this.firstLineVisible = firstLineVisible;
        this.lastLineVisible = lastLineVisible;
    }

    /**
     * Every item but the first has a line above it; the first gets one only when firstLineVisible
     * is set.
     */
    private boolean hasTopLine(int position) {
        return position > 0 || firstLineVisible;
    }

    /**
     * Uses the adapter's total count, not the visible children, so only the true last item gets a
     * bottom line. Example: 3 items, thickness 2, first line off and last line on give top insets
     * of 0, 2 and 2, plus a bottom inset of 2 on item 2.
     */
    private boolean hasBottomLine(int position, RecyclerView.State state) {
        return lastLineVisible && position == state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view leaving the list can have no adapter position; such a view gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.set(0, hasTopLine(position) ? thickness : 0, 0, hasBottomLine(position, state) ? thickness : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Example: width 1080, no list padding, paddingStart 32 and paddingEnd 16 draw from x 32
        // to x 1064.
        int left = parent.getPaddingLeft() + paddingStart;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (hasTopLine(position)) {
                // Decoration insets lie outside the item's margins, so the strip just above the
                // top margin is exactly the space reserved in getItemOffsets.
                int bottom = child.getTop() - params.topMargin;
                c.drawRect(left, bottom - thickness, right, bottom, paint);
            }
            if (hasBottomLine(position, state)) {
                // Mirrors the top case, placing the strip just below the bottom margin.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + thickness, paint);
            }
        }
    }

    public static class Builder {
        private int color;
        private int paddingStart;
        private int paddingEnd;
        private int thickness = 1;
        private boolean firstLineVisible;
        private boolean lastLineVisible;

        /**
         * The default colour is resolved from the divider_line resource, which is why a Context is
         * needed; thickness defaults to 1 px, and both end lines are off.
         */
        public Builder(Context context) {
            color = ContextCompat.getColor(context, R.color.divider_line);
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder paddingStart(int paddingStart) {
            this.paddingStart = paddingStart;
            return this;
        }

        public Builder paddingEnd(int paddingEnd) {
            this.paddingEnd = paddingEnd;
            return this;
        }

        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder firstLineVisible(boolean firstLineVisible) {
            this.firstLineVisible = firstLineVisible;
            return this;
        }

        public Builder lastLineVisible(boolean lastLineVisible) {
            this.lastLineVisible = lastLineVisible;
            return this;
        }

        public RecyclerViewItemDecoration create() {
            return new RecyclerViewItemDecoration(color, paddingStart, paddingEnd, thickness, firstLineVisible, lastLineVisible);
        }
    }
}
