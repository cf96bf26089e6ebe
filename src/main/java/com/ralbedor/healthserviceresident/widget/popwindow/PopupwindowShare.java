/*
 * Lists four fixed share targets in a grid inside a full-width focusable popup. Each grid item is
 * a map holding the target name under "ItemText", which the SimpleAdapter copies into text1 of the
 * platform's simple_list_item_1 row. This popup does not dim the screen.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.hechuan.mandala.healthserviceresident.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A bottom popup of the share targets; each item is a map whose "ItemText" names the target.
 */
public class PopupwindowShare extends PopupWindow {

    /**
     * This order fixes the grid positions: position 0 is the first name here and position 3 the
     * last.
     */
    private static final String[] TARGETS = {"微信好友", "朋友圈", "QQ空间", "QQ"};

    private final Activity activity;
    private final GridView gridView;

    public PopupwindowShare(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(0));
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        for (String target : TARGETS) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("ItemText", target);
            items.add(item);
        }
        gridView = (GridView) getContentView().findViewById(R.id.gv_share);
        gridView.setAdapter(new SimpleAdapter(activity, items, android.R.layout.simple_list_item_1,
                new String[]{"ItemText"}, new int[]{android.R.id.text1}));
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showPopupWindow() {
        // Anchored to the activity's decor view and placed at the bottom edge with no offset.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The listener gets the grid position, and parent.getItemAtPosition(position) returns that
     * item's map. Picking an item does not close the popup.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }
}
