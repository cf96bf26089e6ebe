/*
 * Holds a SignaturePad in a full-width focusable popup with a clear button and a save button. Save
 * refuses an empty pad with a toast; otherwise it converts the pad's bitmap to Base64 and passes
 * it to the OnButtonClickListener. Showing through showAtLocation dims the activity window to
 * half, and the dismiss listener undims it.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.Base64BitmapUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;

/**
 * A bottom popup with a signature pad; submit hands on the signature in Base64.
 */
public class SignaturepadWindow extends PopupWindow {

    private final Activity activity;
    private OnButtonClickListener onButtonClickListener;

    public interface OnButtonClickListener {
        void onSubmitButtonClick(String signImage);
    }

    public SignaturepadWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_signaturepad, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(0));
        View view = getContentView();
        // Final so the click handlers below can reach the pad.
        final SignaturePad signaturePad = (SignaturePad) view.findViewById(R.id.signature_pad);
        view.findViewById(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
            }
        });
        view.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pad, including one just cleared, shows a toast and sends nothing.
                if (signaturePad.isEmpty()) {
                    ToastUtil.showShortToast("请签名");
                } else if (onButtonClickListener != null) {
                    // The popup stays open after sending; with no listener set, saving a signed
                    // pad does nothing.
                    onButtonClickListener.onSubmitButtonClick(Base64BitmapUtil.bitmapToBase64(signaturePad.getSignatureBitmap()));
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims before showing; other ways of showing are not dimmed.
        backgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
