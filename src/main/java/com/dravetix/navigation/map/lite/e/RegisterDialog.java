/*
 * Checks three trimmed fields, a username, a password and its confirmation. Only when all three
 * are filled and the two passwords match exactly does it send the username and password to
 * AccountService.register. The result returns as a RegisterEvent on EventBus, received from
 * construction until the dialog is detached. On success it shows a toast, calls the listener if
 * one is set and dismisses; on failure it shows the message and keeps the fields for editing. The
 * go-to-login link and the close button both just dismiss.
 */
package com.dravetix.navigation.map.lite.e;

import android.app.Dialog;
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
import com.dravetix.navigation.map.lite.model2.RegisterEvent;
import com.dravetix.navigation.map.lite.remote.AccountService;
import com.dravetix.navigation.map.lite.util.DensityUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * This is not a LoadingDialog, so no progress is shown while the request runs. The result arrives
 * as a RegisterEvent.
 */
public class RegisterDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private AppCompatEditText phoneInput, passwordInput, confirmInput;
    private OnRegisterSuccessListener listener;

    public RegisterDialog(@NonNull Context context) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        initView();
    }

    /**
     * Returns void, so unlike the other setters here it cannot be chained onto the constructor.
     */
    public void setListener(OnRegisterSuccessListener listener) {
        this.listener = listener;
    }

    private void initView() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_register_login);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            wlp = window.getAttributes();
        }
        if (wlp != null) {
            wlp.width = (int) (DensityUtils.getScreenWidth(context) * 0.95);
            // The height is the screen height minus dp2px(50) and the status bar height. For
            // example, 2340 - 150 - 72 = 2118 px when dp2px(50) returns 150 and the status bar is
            // 72 px.
            wlp.height = DensityUtils.getScreenHeight(context)-DensityUtils.dp2px(50.0F)-DensityUtils.getStatusBarHeight(context);
            window.setAttributes(wlp);
        }

        // etName2 holds the confirmation, etName the password and etPhone the username, and the
        // register call in onClick depends on this mapping.
        confirmInput = findViewById(R.id.etName2);
        passwordInput = findViewById(R.id.etName);
        phoneInput = findViewById(R.id.etPhone);

        findViewById(R.id.tvRegisterAndLogin).setOnClickListener(this);
        findViewById(R.id.tvGoLogin).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);

    }

    private void register(String username, String password, String confirmPassword) {
        // The checks run top to bottom and stop at the first failure, so each tap shows at most
        // one toast.
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(context, "用户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(context, "确认密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison is exact and case-sensitive on the trimmed text: "abc " and "abc" match
        // after trimming, but "abc" and "ABC" do not.
        if (!password.equals(confirmPassword)) {
            Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the username and password are sent; the confirmation is used just for the local
        // check.
        AccountService.register(username, password);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loginEvent(RegisterEvent event) {
        // A null event is ignored, and there is no progress to close.
        if (event != null) {
            if (!event.isSuccess()) {
                Toast.makeText(context, "" + event.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(context, "注册成功", Toast.LENGTH_SHORT).show();
            if (listener != null) listener.onRegisterSuccess();
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRegisterAndLogin:
                register(phoneInput.getText().toString().trim(), passwordInput.getText().toString().trim(), confirmInput.getText().toString().trim());
                break;

            // tvGoLogin falls through to the close case, so both only dismiss.
            case R.id.tvGoLogin:
            case R.id.close:
                dismiss();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribing stops later RegisterEvents from reaching a detached dialog.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    public interface OnRegisterSuccessListener {
        void onRegisterSuccess();
    }
}
