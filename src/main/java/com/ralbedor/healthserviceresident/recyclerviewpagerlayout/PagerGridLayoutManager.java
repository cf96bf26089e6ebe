/*
 * Layout manager that splits items into pages of rows times columns cells, lays out only the items
 * that overlap the visible page window, and scrolls by moving a pixel offset along its
 * orientation. onLayoutChildren recounts the pages, clamps the offset and fills; scrolling moves
 * the offset and refills. Whenever a layout ends or scrolling stops, the page nearest the offset
 * is reported. The package-level helpers turn the offset into distances and page start positions.
 */
package com.ralbedor.healthserviceresident.recyclerviewpagerlayout;

import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Lays items out in pages of rows x columns, row by row, the pages side by side (HORIZONTAL) or
 * one below the other (VERTICAL); scrolls across the pages.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    private final int orientation;
    /**
     * Cells per page: 2 rows by 4 columns give 8.
     */
    private final int onePageSize;
    /** How far the pages are scrolled, along the orientation. */
    private int offset;
    /**
     * Starts at -1 so the listener hears the first count, even zero.
     */
    private int pageCount = -1;
    /**
     * Also starts at -1 so the first selected page is reported.
     */
    private int pageIndex = -1;
    private PageListener pageListener;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
        this.onePageSize = rows * columns;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageExtent() {
        return orientation == HORIZONTAL ? pageWidth() : pageHeight();
    }

    /** Where the item lies when the pages are not scrolled. */
    private Rect itemRect(int position) {
        // Example: rows 2, columns 4, horizontal, page 400 by 200 px. Position 13 is on page 1 at
        // index 5, with cells of 100 by 100. So left = 1*100 + 400 = 500 and top = 1*100 = 100,
        // giving (500, 100, 600, 200).
        int page = position / onePageSize;
        int index = position % onePageSize;
        // Integer division leaves any leftover pixels empty at the right and bottom of a page.
        int width = pageWidth() / columns;
        int height = pageHeight() / rows;
        int left = index % columns * width + (orientation == HORIZONTAL ? page * pageWidth() : 0);
        int top = index / columns * height + (orientation == VERTICAL ? page * pageHeight() : 0);
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Pre-layout is skipped, so item changes are not animated predictively.
        if (state.isPreLayout()) {
            return;
        }
        // Rounded up: 13 items at 8 per page make 2 pages, and 0 items make 0.
        int count = (getItemCount() + onePageSize - 1) / onePageSize;
        if (count != pageCount) {
            pageCount = count;
            if (pageListener != null) {
                pageListener.onPageSizeChanged(pageCount);
            }
        }
        // Keeps the offset within the last page after items are removed. With no pages the upper
        // bound is negative, and the offset becomes 0.
        offset = Math.max(0, Math.min(offset, (pageCount - 1) * pageExtent()));
        fill(recycler);
        selectPage();
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every view is detached first and re-added only if still visible, so views that left the
        // window stay in scrap and are recycled below.
        detachAndScrapAttachedViews(recycler);
        int dx = orientation == HORIZONTAL ? offset : 0;
        int dy = orientation == VERTICAL ? offset : 0;
        Rect visible = new Rect(dx, dy, dx + pageWidth(), dy + pageHeight());
        // Every position is tested, so the cost of each fill grows with the item count.
        for (int i = 0; i < getItemCount(); i++) {
            Rect rect = itemRect(i);
            // Rect.intersects needs real overlap, not a shared edge, so at an exact page offset
            // the neighbouring pages are not laid out.
            if (!Rect.intersects(visible, rect)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Each child is measured exactly to its cell, whatever its own size.
            child.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
            layoutDecorated(child, rect.left - dx + getPaddingLeft(), rect.top - dy + getPaddingTop(),
                    rect.right - dx + getPaddingLeft(), rect.bottom - dy + getPaddingTop());
        }
        // The scrap list is copied because recycling removes holders from it.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // Clamped between the first and last page; the returned amount tells RecyclerView how far
        // the content really moved. Example: offset 350, extent 400 and two pages with delta 100
        // give target 400 and consumed 50.
        int target = Math.max(0, Math.min(offset + delta, (pageCount - 1) * pageExtent()));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps to the start of the item's page; the layout that follows clamps the offset.
        offset = position / onePageSize * pageExtent();
        requestLayout();
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            selectPage();
        }
    }

    private void selectPage() {
        int extent = pageExtent();
        // Rounds to the nearest page: offset 250 with extent 400 gives (250 + 200) / 400 = 1. A
        // zero extent, before the view is measured, counts as page 0.
        int index = extent <= 0 ? 0 : (offset + extent / 2) / extent;
        // Nothing is reported while there are no pages.
        if (index != pageIndex && pageCount > 0) {
            pageIndex = index;
            if (pageListener != null) {
                pageListener.onPageSelect(pageIndex);
            }
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Only the sign matters: -1, 0 or 1 toward the target's page along the scrolling axis.
        int direction = Integer.signum(targetPosition / onePageSize * pageExtent() - offset);
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    /** The distance from where the pages are to where the item's page starts. */
    int[] distanceToPage(int position) {
        // Example: offset 250, extent 400 and position 13 (page 1) give 400 - 250 = 150.
        int distance = position / onePageSize * pageExtent() - offset;
        return orientation == HORIZONTAL ? new int[]{distance, 0} : new int[]{0, distance};
    }

    /** The first position of the page nearest to where the pages are. */
    int nearestPageStart() {
        int extent = pageExtent();
        // Same rounding as selectPage, scaled to a position: with 8 cells per page, page 1 starts
        // at 8.
        return extent <= 0 ? 0 : (offset + extent / 2) / extent * onePageSize;
    }

    /** The first position of the page a fling goes to: the next one forward, else this one. */
    int flingPageStart(boolean forward) {
        int extent = pageExtent();
        // offset / extent is the page whose start lies at or before the offset. With offset 250
        // and extent 400, a forward fling goes to page 1 and a backward one to page 0.
        int page = extent <= 0 ? 0 : offset / extent + (forward ? 1 : 0);
        // Clamped to the existing pages; with no pages the result is 0.
        return Math.max(0, Math.min(page, pageCount - 1)) * onePageSize;
    }
}
