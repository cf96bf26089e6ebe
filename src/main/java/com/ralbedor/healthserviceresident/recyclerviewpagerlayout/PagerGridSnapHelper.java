/*
 * Snaps a pager grid's scrolling to page starts by passing each snap question to the layout
 * manager: nearestPageStart and flingPageStart choose the page, and distanceToPage turns that
 * page's first item into the scroll still needed. Every cast expects the RecyclerView to use a
 * PagerGridLayoutManager.
 */
package com.ralbedor.healthserviceresident.recyclerviewpagerlayout;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Makes a PagerGridLayoutManager stop on whole pages: a fling moves one page, a drag settles on
 * the nearest.
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return ((PagerGridLayoutManager) layoutManager).distanceToPage(layoutManager.getPosition(targetView));
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.findViewByPosition(((PagerGridLayoutManager) layoutManager).nearestPageStart());
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Only the velocity along the axis the manager scrolls on matters, and flingPageStart gets
        // just its sign, so a zero velocity counts as not positive.
        int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
        return ((PagerGridLayoutManager) layoutManager).flingPageStart(velocity > 0);
    }
}
