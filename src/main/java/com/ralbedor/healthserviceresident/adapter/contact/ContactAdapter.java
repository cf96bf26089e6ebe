/*
 * Renders a mixed list of plain objects with two row delegates registered in the constructor,
 * ContactGroupItemDelagate and then ContactItemDelagate, which share one data list.
 */
package com.ralbedor.healthserviceresident.adapter.contact;

import android.content.Context;

import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;

import java.util.List;

/**
 * The contacts list: doctor team rows and their member rows.
 */
public class ContactAdapter extends MultiItemTypeAdapter<Object> {

    public ContactAdapter(Context context, List<Object> datas) {
        super(context, datas);
        addItemViewDelegate(new ContactGroupItemDelagate());
        addItemViewDelegate(new ContactItemDelagate());
    }
}
