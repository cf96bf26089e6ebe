/*
 * Adapter with a single row type: it registers one delegate that accepts every item and forwards
 * drawing to the subclass's convert.
 */
package com.ralbedor.healthserviceresident.recyclerviewbaseadapter;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/**
 * A list adapter with one kind of row.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;
    protected LayoutInflater mInflater;

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(context);
        // isForViewType always answers true, so every item gets view type 0 and this layout;
        // delegates added later are never chosen.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Fills one recycled row for item t. It runs on every bind, so it must set every view the row
     * shows.
     */
    protected abstract void convert(ViewHolder holder, T t, int position);
}
