/*
 * Shows a health-card QR code in a full-width focusable popup and turns the screen brightness up
 * while it is open. The constructor saves the current brightness and auto-brightness flag, sets
 * brightness to 255, draws the first code and starts a 60-second countdown. When the countdown
 * ends, the listener is told, and a call to updateQRCord draws the next code and restarts the
 * countdown. Dismissing cancels the countdown, sets the window alpha back to 1 and restores the
 * saved brightness.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.encode.QRCodeEncoder;
import com.hechuan.mandala.healthserviceresident.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * The health card's QR code, shown at full brightness; when the code's time runs out the owner is
 * told so that it can fetch a new one.
 */
public class QRCodeForHealthCardWindow extends PopupWindow {

    /** A code is shown for this long before it is fetched again. */
    public static final long QRCODE_VALID_MILLIS = 60000;

    private final Activity activity;
    private final ImageView ivQRcode;
    private final TextView tvInfo;
    /**
     * Side of the QR code in pixels: the height given, or 400 when that height is zero or
     * negative.
     */
    private final int size;
    private int brightness;
    private boolean autoBrightness;
    private InterfaceHealthCardWiindow interfaceHealthCardWiindow;
    /**
     * The ticks each second do nothing; only onFinish, which runs once per start, has an effect.
     */
    private final CountDownTimer timer = new CountDownTimer(QRCODE_VALID_MILLIS, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (interfaceHealthCardWiindow != null) {
                interfaceHealthCardWiindow.onTimerFinish();
            }
        }
    };

    public interface InterfaceHealthCardWiindow {
        void onTimerFinish();
    }

    public QRCodeForHealthCardWindow(Activity activity, String qrcode, int height) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_qrcode_health_card, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        size = height > 0 ? height : 400;
        ivQRcode = (ImageView) getContentView().findViewById(R.id.iv_qrcode);
        tvInfo = (TextView) getContentView().findViewById(R.id.tv_info);
        setBackgroundDrawable(new ColorDrawable(0));
        // Read before the brightness is raised below, so it holds the value to return to.
        brightness = ScreenUtil.getScreenBrightness(activity);
        autoBrightness = ScreenUtil.isAutoBrightness(activity);
        ScreenUtil.setBrightness(activity, 255);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                timer.cancel();
                backgroundAlpha(1f);
                restoreBrightness();
            }
        });
        updateQRCord(qrcode);
    }

    public void setTvInfo(String text) {
        tvInfo.setText(text);
    }

    public void setInterfaceHealthCardWiindow(InterfaceHealthCardWiindow interfaceHealthCardWiindow) {
        this.interfaceHealthCardWiindow = interfaceHealthCardWiindow;
    }

    /** Shows a new code and starts its time again. */
    public void updateQRCord(String qrcode) {
        // A null code is encoded as an empty string.
        ivQRcode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(qrcode == null ? "" : qrcode, size, null));
        // Cancelling first stops the running countdown, so only one onFinish follows.
        timer.cancel();
        timer.start();
    }

    /** The system brightness to go back to when the window closes. */
    public void setCurrentBrightnessAndAutoBrightness(int brightness, boolean autoBrightness) {
        // Overrides the values the constructor saved; a call made after construction decides what
        // restoreBrightness returns to.
        this.brightness = brightness;
        this.autoBrightness = autoBrightness;
    }

    private void restoreBrightness() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // With auto brightness on, removing the window's override hands control back to the system
        // setting; otherwise the saved level is set again through ScreenUtil.
        if (autoBrightness) {
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            activity.getWindow().setAttributes(params);
        } else {
            ScreenUtil.setBrightness(activity, brightness);
        }
    }

    /**
     * Sets the activity window's alpha; this class calls it only with 1, on dismiss.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
