/*
 * Builds a full-width popup from a list of strings, with one inflated row per string in list
 * order, plus a cancel row. Showing it through showAtLocation dims the activity window to half.
 * The dismiss listener restores full alpha, so every way of closing the popup undims the screen.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;

import java.util.List;

/**
 * A bottom popup listing options and a cancel row; a tap on an option goes to the listener.
 */
public class ChooseCardWindow extends PopupWindow {

    private final Activity activity;
    private OnItemClickListener onItemClickListener;

    public ChooseCardWindow(Activity activity, List<String> items) {
        // The fourth argument makes the popup focusable, so it takes key input such as back.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_choose_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        // A transparent background leaves all drawing to the layout.
        setBackgroundDrawable(new ColorDrawable(0));
        LinearLayout llItems = (LinearLayout) getContentView().findViewById(R.id.ll_items);
        for (final String item : items) {
            TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.listitem_popup_option, llItems, false);
            tv.setText(item);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap reports the row's own string but does not close the popup; the
                    // listener has to call dismiss.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(item);
                    }
                }
            });
            llItems.addView(tv);
        }
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A subclass that calls setOnDismissListener replaces this handler and loses the undim.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims before showing, so the popup appears over an already dimmed screen; a popup shown
        // another way is not dimmed.
        backgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Dims the screen behind the popup; 1 restores it.
     */
    public void backgroundAlpha(float alpha) {
        // The alpha applies to the activity's window; the popup is its own window and stays
        // opaque.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public interface OnItemClickListener {
        void onItemClick(String text);
    }
}
