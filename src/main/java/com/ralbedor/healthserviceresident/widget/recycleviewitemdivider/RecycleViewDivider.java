/*
 * Adds a solid line after every row of a RecyclerView, and optionally before the first row, in
 * vertical or horizontal layout. getItemOffsets reserves the line's thickness next to each child,
 * and onDraw paints a rectangle into that reserved space, so both methods must agree on height and
 * side.
 */
package com.ralbedor.healthserviceresident.widget.recycleviewitemdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the given height and colour between the rows of a list.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int orientation;
    private final int height;
    private boolean drawFirstLine;

    public RecycleViewDivider(Context context, int orientation) {
        // Defaults to a 2 px line coloured #eeeeee.
        this(orientation, 2, Color.parseColor("#eeeeee"));
    }

    public RecycleViewDivider(int orientation, int height, int color) {
        this.orientation = orientation;
        this.height = height;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Whether a line also goes above (or before) the first row; off unless set. */
    public void setDrawFirstLine(boolean drawFirstLine) {
        this.drawFirstLine = drawFirstLine;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int first = drawFirstLine && parent.getChildAdapterPosition(view) == 0 ? height : 0;
        // Any orientation other than VERTICAL is handled as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            // With height 2, each row gets 2 px below it; the first row also gets 2 px above it
            // when drawFirstLine is set.
            outRect.set(0, first, 0, height);
        } else {
            outRect.set(first, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children currently laid out are drawn, so the lines follow scrolling.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (drawFirstLine && parent.getChildAdapterPosition(child) == 0) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    // Fills the space above the first row that getItemOffsets reserved, spanning
                    // the width inside the padding.
                    c.drawRect(parent.getPaddingLeft(), child.getTop() - height, parent.getWidth() - parent.getPaddingRight(), child.getTop(), paint);
                } else {
                    c.drawRect(child.getLeft() - height, parent.getPaddingTop(), child.getLeft(), parent.getHeight() - parent.getPaddingBottom(), paint);
                }
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // A row with bottom 100 and height 2 gets a line from 100 to 102.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + height, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
