/*
 * Lets one list of plain Objects show rows of several kinds by registering the ServiceBagAdapter,
 * SubServiceBagAdapter and SignInfoDividerAdapter delegates, which handle each row's view.
 */
package com.ralbedor.healthserviceresident.adapter.sign;

import android.content.Context;

import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;

import java.util.List;

public class SignInfoAdapter extends MultiItemTypeAdapter<Object> {
    public SignInfoAdapter(Context context, List<Object> datas) {
        super(context, datas);
        addItemViewDelegate(new ServiceBagAdapter());
        addItemViewDelegate(new SubServiceBagAdapter());
        addItemViewDelegate(new SignInfoDividerAdapter());
    }
}
