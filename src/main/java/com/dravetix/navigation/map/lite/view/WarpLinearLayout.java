/*
 * Flows its visible children left to right in rows, breaking to a new row when the next child
 * would pass the width. onMeasure measures each child and adds up row heights to size the group;
 * onLayout repeats the same break rule with the final width to place them. The two passes must
 * stay in step, or rows won't match the measured height. GONE children take no space.
 */
package com.dravetix.navigation.map.lite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children out left to right, starting a new row when one doesn't fit. */
public class WarpLinearLayout extends ViewGroup {
    /**
     * Space in pixels between children in a row and between rows.
     */
    private static final int GAP = 8;

    public WarpLinearLayout(Context context) {
        super(context);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // With an unspecified width nothing wraps; x > 0 lets a child wider than the limit sit
            // alone on its row. For widths 40, 40, 40 in 100, the first two fit and the third (96
            // + 40) wraps.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + GAP;
                rowHeight = 0;
            }
            x += w + GAP;
            // Row width without the trailing gap: after two 40-wide children x is 96 and the width
            // 88.
            widest = Math.max(widest, x - GAP);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is the last row's y plus its tallest child.
        int width = unbounded ? widest : resolveSize(widest, widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l;
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Uses the laid-out width in place of the measure spec, with the same break rule as
            // onMeasure.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + GAP;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + GAP;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
