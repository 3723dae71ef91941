/*
 * Takes one trimmed text entry. If it is empty, the field gets an error and a toast is shown;
 * otherwise progress is shown and the value is passed to AccountService.mergeFeatures. The result
 * returns as a MergeFeatureEvent, delivered on the main thread while the dialog is registered,
 * which lasts from construction until it is detached from its window. On success it calls the
 * listener and dismisses without a toast of its own; on failure it shows the message as a toast
 * and stays open.
 */
package com.dravetix.navigation.map.lite.e;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.model2.MergeFeatureEvent;
import com.dravetix.navigation.map.lite.remote.AccountService;
import com.dravetix.navigation.map.lite.util.DensityUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Submits the entered value through AccountService.mergeFeatures and waits for a
 * MergeFeatureEvent.
 */
public class MergeFeatureDialog extends LoadingDialog implements View.OnClickListener {

    private Context context;
    private OnMergeSuccessListener listener;
    private AppCompatEditText accountInput;

    public MergeFeatureDialog(@NonNull Context context) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_merge_feature);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            wlp = window.getAttributes();
        }
        if (wlp != null) {
            // The width is 95% of the screen width (1080 px gives 1026 px), and the layout decides
            // the height.
            wlp.width = (int) (DensityUtils.getScreenWidth(context) * 0.95);
            window.setAttributes(wlp);
        }

        accountInput = this.findViewById(R.id.etName);
        // Text selection is only enabled above API 25
        if (Build.VERSION.SDK_INT>25) {
            // An SDK_INT above 25 means API level 26 or later.
            accountInput.setTextIsSelectable(true);
        } else accountInput.setTextIsSelectable(false);
        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);

    }

    private void submit(String password) {
        if (TextUtils.isEmpty(password)) {
            // The field error stays on the input after the toast fades.
            accountInput.setError("单号不能为空");
            Toast.makeText(context, "单号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        // The password parameter holds the trimmed etName entry from onClick and is passed on
        // unchanged.
        AccountService.mergeFeatures(password);

    }

    public MergeFeatureDialog setListener(OnMergeSuccessListener listener) {
        this.listener = listener;
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void layoutEvent(MergeFeatureEvent event) {
        // The progress closes before the event is inspected, so every delivered result closes it,
        // including a null one.
        dismissProgress();
        if (event != null) {
            if (!event.isSuccess()) {
                Toast.makeText(context, "" + event.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // No success toast is shown here; the listener call and the dismiss are the only
            // result of success.
            if (listener != null) listener.onMergeSuccess();
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLogin:
                submit(accountInput.getText().toString().trim());
                break;

            case R.id.close:
                dismiss();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribing stops later MergeFeatureEvents from reaching a detached dialog.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    public interface OnMergeSuccessListener {
        void onMergeSuccess();
    }

}
