/*
 * Picks one string from a list with a NumberPicker in a full-width focusable popup, under a title
 * that may be empty. The picker's value is an index into the list, and submit reports both the
 * string and that index.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;

import java.util.ArrayList;

/**
 * A bottom popup that picks one text of a list; the title may be empty.
 */
public class SingleTextViewPicker extends PopupWindow {

    private buttonClickInterface mbuttonClickInterface;

    public interface buttonClickInterface {
        void submitClick(String text, int index);
    }

    public SingleTextViewPicker(Activity activity, final ArrayList<String> list, String title) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_single_text_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        final NumberPicker picker = (NumberPicker) view.findViewById(R.id.np_picker);
        // An empty list leaves the picker's range unset, and submit then just closes the popup.
        if (!list.isEmpty()) {
            // The names go in before the range: a three-item list shows its three strings over
            // values 0 to 2.
            picker.setDisplayedValues(list.toArray(new String[0]));
            picker.setMinValue(0);
            picker.setMaxValue(list.size() - 1);
        }
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so no
        // keyboard opens and values cannot be typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.isEmpty()) {
                    dismiss();
                } else if (mbuttonClickInterface != null) {
                    // Submit does not close the popup; the receiver has to dismiss it.
                    mbuttonClickInterface.submitClick(list.get(picker.getValue()), picker.getValue());
                }
            }
        });
    }

    public void setMbuttonClickInterface(buttonClickInterface mbuttonClickInterface) {
        this.mbuttonClickInterface = mbuttonClickInterface;
    }
}
