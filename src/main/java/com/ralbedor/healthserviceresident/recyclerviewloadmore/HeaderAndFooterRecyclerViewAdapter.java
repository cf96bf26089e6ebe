/*
 * Wraps another adapter so that one footer row can follow its rows; the wrapped adapter creates
 * and binds every other row at the same positions. Change notifications from the wrapped adapter
 * are re-sent from this adapter, which is the one the RecyclerView observes.
 */
package com.ralbedor.healthserviceresident.recyclerviewloadmore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps an adapter and shows a footer view (the load-more footer) below its rows. Changes of the
 * inner adapter are passed on.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inner view types must differ from this value, or the footer cannot be told apart from them.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter innerAdapter;
    private View footerView;

    @SuppressWarnings("rawtypes")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
        // Positions can be forwarded unchanged because no row comes before the inner rows.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }
        });
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View view) {
        footerView = view;
        // A full refresh is used because the row count changes by one when a footer appears or
        // goes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer's position equals the inner row count: with 10 rows, position 10 is the
        // footer. getItemCount counts that position only when a footer is set.
        return position == innerAdapter.getItemCount() ? TYPE_FOOTER : innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // RecyclerView.ViewHolder is abstract, so an empty subclass wraps the footer view.
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer needs no binding, because its state is set directly on the view.
        if (position < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }
}
