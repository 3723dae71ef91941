/*
 * Base for dialogs that show a spinner while a request runs. A separate ProgressDialog is created
 * on the first showProgress and reused after that, and dismissProgress does nothing before that
 * first show.
 */
package com.dravetix.navigation.map.lite.e;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class LoadingDialog extends Dialog {
    private ProgressDialog progressDialog;

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        // If the spinner is already up it is dismissed and shown again, so repeated calls leave a
        // single progress window.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.show();
    }
}
