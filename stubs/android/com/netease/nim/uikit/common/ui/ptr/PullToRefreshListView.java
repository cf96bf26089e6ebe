/*
 * Stand-in for the NetEase NIM UI kit's pull-to-refresh list: a plain ListView.
 */
package com.netease.nim.uikit.common.ui.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends ListView {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
