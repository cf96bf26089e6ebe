/*
 * Turns an AppCompatEditText into a one-line search field that forwards its events to a single
 * OnSearchClickListener. The constructor chain ends in the three-argument constructor, which hooks
 * up a TextWatcher and an editor-action listener. The touch and click overrides report taps on the
 * box. Every forward first checks the listener for null, so events that arrive before
 * setOnSearchClickListener, or after it is set to null, are dropped.
 */
package com.ralbedor.healthserviceresident.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * A search box: reports its text changes, a tap on it, and the keyboard's search key.
 */
public class SearchEditText extends AppCompatEditText {

    /**
     * The only receiver of every event; setting a new one replaces the previous one.
     */
    private OnSearchClickListener listener;

    public interface OnSearchClickListener {
        void onSearchClick(android.view.View view);

        void beforeTextChanged(String text);

        void afterTextChanged(String text);

        void onTextChanged(String text);

        void viewClick();
    }

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        // Passing the platform editTextStyle keeps the normal edit-text look when the view is
        // built without a style of its own.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        // Asks the keyboard for a search key, whose press then arrives as IME_ACTION_SEARCH in the
        // editor-action listener below.
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Each callback passes the whole current text, not the changed range: beforeTextChanged
        // gives the old text, and the other two give the new text.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (listener != null) listener.beforeTextChanged(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.onTextChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.afterTextChanged(s.toString());
            }
        });
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only here, which marks the search key as handled; other actions, or
                // any action while no listener is set, fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
                    listener.onSearchClick(v);
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reports a tap on each finger lift, then lets the base class move the cursor and show the
        // keyboard as usual.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.viewClick();
        }
        return super.onTouchEvent(event);
    }

    /** A click that comes without a touch (accessibility, a test) is a tap on the box too. */
    @Override
    public boolean performClick() {
        if (listener != null) {
            listener.viewClick();
        }
        return super.performClick();
    }

    /**
     * Back to the untouched box: no text, no focus.
     */
    public void setDefault() {
        // Setting empty text runs the TextWatcher, so the listener sees an empty string before
        // focus is cleared.
        setText("");
        clearFocus();
    }
}
