/*
 * Base fragment giving subclasses one reusable progress dialog and a delayed soft-keyboard helper.
 * showProgressDialog creates the dialog on first use and reconfigures the same instance on each
 * later call. dismissProgressDialog acts only while it is showing, so extra calls are harmless.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base of the fragments: a progress dialog and the soft keyboard.
 */
public class BasePagerFragment extends Fragment {

    private ProgressDialog progressDialog;

    public void showProgressDialog(String message, String title, DialogInterface.OnCancelListener cancelListener) {
        // A detached fragment has no activity to build the dialog on, so the call is ignored.
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        // Cancelable only when a listener is given; with null, back cannot dismiss it.
        progressDialog.setCancelable(cancelListener != null);
        progressDialog.setOnCancelListener(cancelListener);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void showKeyboardDelayed(final View focus) {
        // Runs 200 ms later on the view's queue. The activity is checked again there because the
        // fragment may have been detached during the wait.
        focus.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                focus.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }
}
