/*
 * Base for the app's activities. onCreate makes an AdManager only when a subclass overrides
 * needsAdManager to return true; otherwise adManager stays null. The progress dialog is built on
 * the first showProgress, reused afterwards, and dismissed in onDestroy so that it doesn't outlive
 * the window. Subclasses set their layout through initContent and share the title, extras and
 * dialog helpers.
 */
package com.dravetix.navigation.map.lite.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.aldedex.magneticcompasspro.R;
import com.yingyongduoduo.ad.AdManager;

/** The app's screens: content, toolbar title, a progress dialog and message dialogs. */
public class BaseActivity extends AppCompatActivity {
    /**
     * This is null unless needsAdManager returned true when onCreate ran, so subclasses must check
     * it before use.
     */
    protected AdManager adManager;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // needsAdManager is called from onCreate before a subclass's own onCreate body runs. Its
        // answer must therefore not depend on fields set there.
        if (needsAdManager()) {
            adManager = new AdManager();
        }
    }

    /** Whether this screen shows ads, and so needs an AdManager. */
    public boolean needsAdManager() {
        return false;
    }

    protected void initContent(@LayoutRes int layoutId) {
        setContentView(layoutId);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // The cast is unchecked: the caller picks T, and a wrong type fails with a
        // ClassCastException at the call site, not here.
        return (T) findViewById(id);
    }

    public Bundle getIntentExtras() {
        return getIntent() == null ? null : getIntent().getExtras();
    }

    public void setToolbarTitle(String title) {
        View toolbar = findViewById(R.id.toolbar);
        // Sets the title on a Toolbar with the id toolbar if the layout has one, and also on the
        // support action bar if one is set. Either, both or neither may apply.
        if (toolbar instanceof Toolbar) {
            ((Toolbar) toolbar).setTitle(title);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        // Showing is skipped when the dialog is already visible or the activity is finishing,
        // because a dialog can't be shown on a window that is going away.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showDialog(String title, String message, DialogInterface.OnClickListener okListener,
                           DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton("确定", okListener);
        // With a null cancel listener the dialog has only the positive button.
        if (cancelListener != null) {
            builder.setNegativeButton("取消", cancelListener);
        }
        builder.show();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it is gone before the window it
        // belongs to.
        dismissProgressDialog();
        super.onDestroy();
    }
}
