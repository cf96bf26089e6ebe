/*
 * Draws a vertical strip of 27 letters and maps touch positions to letters. onDraw splits the
 * view's height into equal slots, one per letter, and colours the slot held in choose.
 * onTouchEvent works out the slot under the finger, updates choose, shows or hides the bubble
 * TextView and calls the listener. It then redraws the strip.
 */
package com.ralbedor.healthserviceresident.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index beside a list: touching a letter shows it in the bubble and tells the
 * listener.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index of the highlighted letter; -1 means none, as after a lift or a cancel.
     */
    private int choose = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = (float) getHeight() / LETTERS.length;
        // Text fills 80% of a slot but never exceeds 12sp. For example, a 540 px view gives 20 px
        // slots, so the text is at most 16 px.
        paint.setTextSize(Math.min(height * 0.8f, getResources().getDisplayMetrics().scaledDensity * 12));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#0f8cd4") : Color.parseColor("#666666"));
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            // The baseline sits a fifth of a slot above the slot's bottom: with 20 px slots, A is
            // drawn at 16 and B at 36.
            canvas.drawText(LETTERS[i], x, height * (i + 1) - height * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales the position to a slot: y 100 in a 540 px view gives 100 / 540 × 27 = 5, which is
        // the letter F.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
        // Claiming every event keeps the whole gesture, moves included, coming to this view.
        return true;
    }
}
