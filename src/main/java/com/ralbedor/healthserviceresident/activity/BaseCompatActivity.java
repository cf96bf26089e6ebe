/*
 * Shared base for the screens. Subclasses call setToolBar after setContentView; it blanks the
 * toolbar's own title and wires the arrow to onNavigateUpClicked, which acts as the back key by
 * default. One ProgressDialog is created lazily and reused by every showProgressDialog call.
 * onDestroy dismisses it, so a dialog still up when the screen goes away is closed.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Base of the screens: the toolbar with its back arrow, and a progress dialog.
 */
public abstract class BaseCompatActivity extends AppCompatActivity {

    /**
     * Null until the first showProgressDialog call, which is why dismissProgressDialog checks for
     * null.
     */
    private ProgressDialog progressDialog;

    protected void setToolBar(int toolbarId, boolean showBack) {
        Toolbar toolbar = (Toolbar) findViewById(toolbarId);
        // If the layout has no such id, this is a silent no-op and the screen simply gets no
        // toolbar setup.
        if (toolbar == null) {
            return;
        }
        // The title is cleared so that only the layout's own toolbar_title TextView, which
        // subclasses fill, shows text.
        toolbar.setTitle("");
        if (showBack) {
            toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigateUpClicked();
                }
            });
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * Subclasses can override this to change what the arrow does; the default goes through
     * onBackPressed.
     */
    public void onNavigateUpClicked() {
        onBackPressed();
    }

    protected String getMobclickPageName() {
        return getClass().getSimpleName();
    }

    public void showProgressDialog(String message, String title, DialogInterface.OnCancelListener cancelListener) {
        // Showing a dialog on an activity that is finishing is skipped.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        // A null listener makes the dialog uncancelable, so it stays until dismissProgressDialog
        // is called. Passing a listener lets back cancel the dialog and run that listener.
        progressDialog.setCancelable(cancelListener != null);
        progressDialog.setOnCancelListener(cancelListener);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
