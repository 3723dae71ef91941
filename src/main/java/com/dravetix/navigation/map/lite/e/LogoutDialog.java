/*
 * Takes one trimmed field as the password and asks for confirmation in a system AlertDialog. Only
 * when the positive button is pressed does it show progress and call AccountService.deleteAccount.
 * The outcome returns as a LogoutEvent on EventBus, which this dialog receives from construction
 * until it is detached from its window. On success it shows a toast, calls the listener and
 * dismisses. On failure it shows the message and stays open for another attempt.
 */
package com.dravetix.navigation.map.lite.e;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.model2.LogoutEvent;
import com.dravetix.navigation.map.lite.remote.AccountService;
import com.dravetix.navigation.map.lite.util.DensityUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Deletes the account after a second confirmation; the result comes back as a LogoutEvent.
 */
public class LogoutDialog extends LoadingDialog implements View.OnClickListener {
    private Context context;
    private AppCompatEditText nameInput;
    private OnLogoutSuccessListener listener;

    public LogoutDialog(@NonNull Context context) {
        super(context,R.style.myDialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_logout);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            wlp = window.getAttributes();
        }
        if (wlp != null) {
            // Only the width is set, to 95% of the screen width (a 1080 px screen gives 1026 px);
            // the layout decides the height.
            wlp.width = (int) (DensityUtils.getScreenWidth(context) * 0.95);
            window.setAttributes(wlp);
        }

        nameInput = findViewById(R.id.etName);

        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);

    }

    private void logout(String password) {
        // An empty password stops here with a toast, before any confirmation appears.
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The confirmation is a separate AlertDialog. Pressing the negative button sends nothing
        // and leaves this dialog unchanged.
        new AlertDialog.Builder(context)
                .setMessage("确定注销该帐号吗？\n注销后将会清空该帐号所有数据")
                .setTitle("提示")
                .setPositiveButton("注销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress starts only after confirmation, so declining never shows a
                        // spinner.
                        showProgress();
                        AccountService.deleteAccount(password);
                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }

    public LogoutDialog setListener(OnLogoutSuccessListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Runs on the main thread for any LogoutEvent posted while subscribed; a null event only
     * closes the progress.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void layoutEvent(LogoutEvent event) {
        dismissProgress();
        if (event != null) {
            // On failure the dialog stays open with the returned message. On success the listener
            // runs before dismiss.
            if (!event.isSuccess()) {
                Toast.makeText(context, "" + event.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();
            if (listener != null) listener.onLogoutSuccess();
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLogin:
                // The trimmed etName text is the password handed to logout.
                logout(nameInput.getText().toString().trim());
                break;

            case R.id.close:
                dismiss();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribing stops later LogoutEvents from reaching a dialog that is no longer
        // attached.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    public interface OnLogoutSuccessListener {
        void onLogoutSuccess();
    }

}
