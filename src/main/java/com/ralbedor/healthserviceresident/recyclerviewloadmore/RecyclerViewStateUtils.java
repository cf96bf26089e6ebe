package com.ralbedor.healthserviceresident.recyclerviewloadmore;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Sets and reads the state of the load-more footer of a list whose adapter is a
 * HeaderAndFooterRecyclerViewAdapter.
 */
public class RecyclerViewStateUtils {

    /**
     * Shows the footer in the state; the footer is added only once the list holds a full page, since a
     * shorter list has no further page. The listener answers taps in the NetWorkError state.
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        HeaderAndFooterRecyclerViewAdapter adapter = adapter(recyclerView);
        if (instance == null || instance.isFinishing() || adapter == null || adapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        LoadingFooter footer = (LoadingFooter) adapter.getFooterView();
        if (footer == null) {
            footer = new LoadingFooter(instance);
            adapter.setFooterView(footer);
        }
        footer.setState(state);
        footer.setOnClickListener(state == LoadingFooter.State.NetWorkError ? errorListener : null);
    }

    /** Sets the state of a footer already shown. */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        HeaderAndFooterRecyclerViewAdapter adapter = adapter(recyclerView);
        if (adapter != null && adapter.getFooterView() != null) {
            ((LoadingFooter) adapter.getFooterView()).setState(state);
        }
    }

    /** The footer's state; Normal when there is none. */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        HeaderAndFooterRecyclerViewAdapter adapter = adapter(recyclerView);
        return adapter != null && adapter.getFooterView() != null
                ? ((LoadingFooter) adapter.getFooterView()).getState() : LoadingFooter.State.Normal;
    }

    private static HeaderAndFooterRecyclerViewAdapter adapter(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter instanceof HeaderAndFooterRecyclerViewAdapter ? (HeaderAndFooterRecyclerViewAdapter) adapter : null;
    }
}
