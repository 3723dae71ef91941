/*
 * Takes two trimmed text fields, checks that neither is empty, then shows the inherited progress
 * and passes the values to AccountService.login. The outcome returns later as a LoginEvent on
 * EventBus. The dialog subscribes while it is being built and unsubscribes when it is detached
 * from its window, so results posted after that are not received. On success it shows a toast,
 * calls the listener and dismisses; on failure it stays open. The register link opens a
 * RegisterDialog on top without closing this one.
 */
package com.dravetix.navigation.map.lite.e;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.model2.LoginEvent;
import com.dravetix.navigation.map.lite.remote.AccountService;
import com.dravetix.navigation.map.lite.util.DensityUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Sends credentials through AccountService and learns the result from a LoginEvent.
 */
public class LoginDialog extends LoadingDialog implements View.OnClickListener {
    private Context context;
    private AppCompatEditText phoneInput, nameInput;
    private OnLoginSuccessListener listener;

    public LoginDialog(@NonNull Context context) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        // The registration is guarded because EventBus rejects registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_login);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            wlp = window.getAttributes();
        }
        if (wlp != null) {
            wlp.width = (int) (DensityUtils.getScreenWidth(context) * 0.95);
            // The height is the screen height minus dp2px(50) and the status bar height. Example:
            // a 2340 px screen, with dp2px(50) returning 150 and a 72 px status bar, gives 2118
            // px.
            wlp.height = DensityUtils.getScreenHeight(context)-DensityUtils.dp2px(50.0F)-DensityUtils.getStatusBarHeight(context);
            window.setAttributes(wlp);
        }

        phoneInput = findViewById(R.id.etPhone);
        nameInput = findViewById(R.id.etName);

        findViewById(R.id.tvRegisterAndLogin).setOnClickListener(this);
        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);

    }

    private void login(String account, String password) {
        // The checks run in order and stop at the first empty value, so at most one toast appears
        // and nothing is sent.
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(context, "用户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress stays up until loginEvent calls dismissProgress.
        showProgress();
        AccountService.login(account, password);
    }

    public LoginDialog setListener(OnLoginSuccessListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Delivered on the main thread, so toasts and dismiss are allowed here. Any LoginEvent
     * posted while this dialog is subscribed arrives here.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loginEvent(LoginEvent event) {
        // The progress closes before the event is inspected, so it goes away for success, failure
        // and a null event alike.
        dismissProgress();
        if (event != null) {
            if (!event.isSuccess()) {
                // A failed result keeps the dialog open and shows its message; the empty-string
                // prefix turns a null message into "null".
                Toast.makeText(context, "" + event.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
            // The listener is called before dismiss, while the dialog is still showing.
            if (listener != null) listener.onLoginSuccess();
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRegisterAndLogin:
                // The register dialog is opened without a listener, and this dialog only
                // subscribes to LoginEvent, so a successful registration does not notify it.
                new RegisterDialog(context)
                        .show();
                break;

            case R.id.tvLogin:
                // The trimmed etPhone text is sent as the account and the trimmed etName text as
                // the password.
                login(phoneInput.getText().toString().trim(), nameInput.getText().toString().trim());
                break;

            case R.id.close:
                dismiss();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This pairs with the register call in initView; the guard keeps a repeated detach
        // harmless.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    public interface OnLoginSuccessListener {
        void onLoginSuccess();
    }

}
