/*
 * A configurable notice popup whose look is set by calls made after construction and before
 * showing. The constructor finds every view once and gives all three buttons the same dismiss
 * handler. setCancelListener, setSubmitListener and setSureListener replace that handler, so a
 * replacement must call dismiss itself to close the popup. The layout decides which parts show
 * (title, input row, two-button row or single sure button) until a visibility setter changes them.
 * showAtLocation dims the activity window, and the dismiss listener undims it.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;

/**
 * A notice popup: title, text, an input row, and either cancel and submit or one sure button.
 */
public class NoticeDialog extends PopupWindow {

    /**
     * Kept to reach the window whose alpha is changed.
     */
    private final Activity activity;
    private final TextView tvTitle;
    private final TextView tvNoticeContent;
    private final LinearLayout llInput;
    private final EditText etInput;
    private final LinearLayout llBottomButton;
    private final Button btnCancel;
    private final Button btnSubmit;
    private final TextView tvSure;

    public NoticeDialog(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_notice_dialog, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        View view = getContentView();
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvNoticeContent = (TextView) view.findViewById(R.id.tv_notice_content);
        llInput = (LinearLayout) view.findViewById(R.id.ll_input);
        etInput = (EditText) view.findViewById(R.id.et_input);
        llBottomButton = (LinearLayout) view.findViewById(R.id.ll_bottom_button);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // One shared handler, so each button closes the popup until a caller replaces its
        // listener.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        btnCancel.setOnClickListener(dismiss);
        btnSubmit.setOnClickListener(dismiss);
        tvSure.setOnClickListener(dismiss);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        // Setting a title also shows it, even if setTitleVisible hid it before.
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public void setTitleVisible(int visibility) {
        tvTitle.setVisibility(visibility);
    }

    public void setNoticeContent(String content) {
        tvNoticeContent.setText(content);
    }

    public void setLinearLayoutInputVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE so the hidden row takes no space.
        llInput.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public String getInputContent() {
        // Returns the current text of the input field, an empty string when nothing has been
        // typed; the popup does not clear the field between shows.
        return etInput.getText().toString();
    }

    public void setCancelButtonText(String text) {
        btnCancel.setText(text);
    }

    public void setSubmitButtonText(String text) {
        btnSubmit.setText(text);
    }

    public void setSubmitButtonTextColor(int color) {
        btnSubmit.setTextColor(color);
    }

    public void setCancelListener(View.OnClickListener listener) {
        btnCancel.setOnClickListener(listener);
    }

    public void setSubmitListener(View.OnClickListener listener) {
        btnSubmit.setOnClickListener(listener);
    }

    public void setBottomButtonLayoutVisible(boolean visible) {
        llBottomButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTvSureContentVisible(boolean visible) {
        tvSure.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSureButtonText(String text) {
        tvSure.setText(text);
    }

    public void setSureListener(View.OnClickListener listener) {
        tvSure.setOnClickListener(listener);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims first, then shows; only this way of showing dims the screen.
        backgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Dims the screen behind the popup; 1 restores it.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
