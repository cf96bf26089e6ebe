package com.ralbedor.healthserviceresident.recyclerviewbaseadapter;

/**
 * One kind of row of a MultiItemTypeAdapter.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
