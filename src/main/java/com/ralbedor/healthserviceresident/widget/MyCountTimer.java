/*
 * A countdown that drives a TextView, such as a "get verification code" button. During the count
 * it disables the view and shows the remaining whole seconds. On finish, or on
 * stopAndResetDefault, it restores the idle text, colors and background and enables the view
 * again.
 */
package com.ralbedor.healthserviceresident.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;

/**
 *描述：计时器定义，带120秒倒计时，UI变化
 */
public class MyCountTimer extends CountDownTimer {
    public static final int TIME_COUNT = 120000;//120秒=2分钟
    private TextView btn_varify;
    private int endStrRid;
    private int normalColor, normalbg, timingColor, timingbg;

    /**
     * Colors set here are applied only when non-zero. The background resources are 0 from the
     * delegated constructor, so backgrounds are never changed by this path.
     */
    public MyCountTimer(TextView button, int normalColor, int timingColor) {
        this(button);
        this.normalColor = normalColor;
        this.timingColor = timingColor;
    }

    public MyCountTimer(TextView button) {
        // Ticks every 1000 ms over TIME_COUNT and ends on the R.string.txt_getMsgCode_validate
        // text.
        this(TIME_COUNT, 1000, button, R.string.txt_getMsgCode_validate, 0, 0);
    }


    public MyCountTimer(long millisInFuture, long countDownInterval,
                        TextView button,
                        int endStrRid,
                        int normalbg, int timingbg
    ) {
        super(millisInFuture, countDownInterval);
        btn_varify = button;
        this.endStrRid = endStrRid;
        this.normalbg = normalbg;
        this.timingbg = timingbg;
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        // Colors are tested with != 0 rather than > 0, because opaque ARGB color ints are
        // negative. Resource ids are positive, so backgrounds use > 0.
        if (normalColor != 0) {
            btn_varify.setTextColor(normalColor);
        }
        if (normalbg > 0) {
            btn_varify.setBackgroundResource(normalbg);
        }
        btn_varify.setText(endStrRid);
        btn_varify.setEnabled(true);

    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        if (timingColor != 0) {
            btn_varify.setTextColor(timingColor);
        }
        if (timingbg > 0) {
            btn_varify.setBackgroundResource(timingbg);
        }
        // Integer division truncates, for example 119999 ms shows "119" and 999 ms shows "0".
        btn_varify.setText(millisUntilFinished / 1000 + "");
        btn_varify.setEnabled(false);

    }

    /**
     * Cancels first so no pending tick can overwrite the restored idle state. The restored state
     * is the same one onFinish sets.
     */
    public void stopAndResetDefault() {
        cancel();
        if (normalColor != 0) {
            btn_varify.setTextColor(normalColor);
        }
        if (normalbg > 0) {
            btn_varify.setBackgroundResource(normalbg);
        }
        btn_varify.setText(endStrRid);
        btn_varify.setEnabled(true);

    }
}
