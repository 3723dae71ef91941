/*
 * Base for the app's fragments, built like BaseActivity. An AdManager is made only when
 * needsAdManager is overridden to return true. A progress dialog is created on first use against
 * the host activity and dismissed in onDestroyView. showProgressDialog and showToast check
 * getActivity first and do nothing while the fragment is detached.
 */
package com.dravetix.navigation.map.lite.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yingyongduoduo.ad.AdManager;

/** The app's fragments: a progress dialog, toasts, view lookup and opening screens. */
public class BaseFragment extends Fragment {
    protected AdManager adManager;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needsAdManager()) {
            adManager = new AdManager();
        }
    }

    /** Whether this fragment shows ads, and so needs an AdManager. */
    public boolean needsAdManager() {
        return false;
    }

    public View findView(View parent, int id) {
        return parent.findViewById(id);
    }

    public void showProgressDialog(boolean cancelable) {
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            // The dialog belongs to the activity that first showed it and is reused on every later
            // call.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中...");
        }
        // The cancelable flag is set on every call, so a reused dialog always takes the latest
        // value.
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Opens a screen with the given extras; finish also closes the current one. */
    public void startPage(Class<?> page, Bundle extras, boolean finish) {
        Intent intent = new Intent(getActivity(), page);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        // The new screen is started first; the host is finished only when asked and while still
        // attached.
        if (finish && getActivity() != null) {
            getActivity().finish();
        }
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed together with the view, so a dialog shown by this fragment does
        // not stay up over what comes next.
        dismissProgressDialog();
        super.onDestroyView();
    }
}
