/*
 * Shows a title, a text and a QR code in a full-width focusable popup. The image stays empty until
 * GenerateQRcode is called with the content to encode.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.encode.QRCodeEncoder;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.DensityUtil;

/**
 * A text drawn as a QR code, with a title above and an explanation below; a tap outside closes it.
 */
public class GenerateQRCodeWindow extends PopupWindow {

    private final ImageView ivQRcode;

    public GenerateQRCodeWindow(Activity activity, String title, String logText) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_generate_qrcode, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        // With the non-null background set above, touches outside the popup close it.
        setOutsideTouchable(true);
        ((TextView) getContentView().findViewById(R.id.tv_title)).setText(title);
        ((TextView) getContentView().findViewById(R.id.tv_info)).setText(logText);
        ivQRcode = (ImageView) getContentView().findViewById(R.id.iv_qrcode);
    }

    public void GenerateQRcode(String content) {
        // The code is 200 dp square, converted to pixels for this screen's density; each call
        // replaces the previous image.
        ivQRcode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(content, DensityUtil.dip2px(getContentView().getContext(), 200), null));
    }
}
