/*
 * A dialog that hosts a JDSelector's view inside a fixed layout with a close button. Each
 * constructor passes its theme arguments to Dialog and then calls init, which builds the content
 * and sizes the window. The window spans the full width, takes two thirds of the screen height and
 * sits at the bottom.
 */
package com.ralbedor.healthserviceresident.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.hechuan.mandala.healthserviceresident.R;
import com.selector.ui.JDSelector;

/**
 *描述：选择器弹窗
 */
public class SelectorDialog extends Dialog {
    private Context mContext;


    /**
     * Uses the R.style.bottom_dialog theme; the other constructors take a theme or cancel settings
     * from the caller instead.
     */
    public SelectorDialog(@NonNull Context context, JDSelector jdSelector) {
        super(context, R.style.bottom_dialog);
        init(context,jdSelector);
    }

    public SelectorDialog(@NonNull Context context, @StyleRes int themeResId, JDSelector jdSelector) {
        super(context, themeResId);
        init(context,jdSelector);
    }

    public SelectorDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, JDSelector jdSelector) {
        super(context, cancelable, cancelListener);
        init(context,jdSelector);
    }
    /**
     * The selector's main view must not already have a parent, because addView throws
     * IllegalStateException for a view that is attached elsewhere. A null selector leaves the
     * frame empty.
     */
    public void init(Context context, JDSelector jdSelector) {
        View   mView = LayoutInflater.from(context).inflate(R.layout.dialog_selector, null, false);
        //点击消失
        mView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (jdSelector != null) {
            ((FrameLayout) mView.findViewById(R.id.fl_selector)).addView(jdSelector.getMainView());
        }

        // The content is set before reading the window attributes so the size and gravity below
        // apply to the finished dialog window.
        setContentView(mView);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // Two thirds of the default display's height in pixels, using integer arithmetic, for
        // example 1920 * 2 / 3 = 1280.
        lp.height = metrics.heightPixels*2/3;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }




}
