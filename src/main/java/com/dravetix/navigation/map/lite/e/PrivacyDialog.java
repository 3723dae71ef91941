/*
 * Shows a centered consent dialog at 90% of the display width, with a welcome line built from the
 * app name. The two buttons dismiss it and then tell the listener whether the user agreed or
 * declined. The two text links open ProtocolActivity pages and leave the dialog up. Because
 * setCancelable(false) blocks the back button and outside touches, one of the buttons or a dismiss
 * from code is the only way to close it.
 */
package com.dravetix.navigation.map.lite.e;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.activity.ProtocolActivity;
import com.dravetix.navigation.map.lite.util.AppUtils;

public class PrivacyDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private PrivacyActionListener listener;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            wlp = window.getAttributes();
        }
        if (wlp != null) {
            // The context is cast to Activity to read the display metrics, so it must be an
            // Activity. Only the width is set: a 1080 px display gives 972 px.
            DisplayMetrics d = new DisplayMetrics();
            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(d);
            int width = d.widthPixels;
            wlp.width = (int) (width * 0.9);
            window.setAttributes(wlp);
        }
        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        findViewById(R.id.tvUserAgreement).setOnClickListener(this);
        findViewById(R.id.btOpen).setOnClickListener(this);
        findViewById(R.id.btClose).setOnClickListener(this);

        TextView tvWelcome=findViewById(R.id.tvWelcome);
        // The welcome text is a fixed prefix followed by AppUtils.getAppName(), and it replaces
        // whatever text the layout held.
        String sText="感谢您使用"+AppUtils.getAppName();
        tvWelcome.setText(sText);

    }

    public PrivacyDialog setListener(PrivacyActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btClose:
                // Dismiss is called before the callback, so the listener runs after the dialog has
                // been asked to close; the agree button keeps the same order.
                dismiss();
                if (listener!=null) listener.onDecline();
                break;

            case R.id.btOpen:
                dismiss();
                if (listener!=null) listener.onAgree();
                break;

            case R.id.tvPrivacy:
                // ProtocolActivity gets 2 for the privacy link and 1 for the user agreement link,
                // and this dialog stays open underneath.
                ProtocolActivity.start(context,2);
                break;

            case R.id.tvUserAgreement:
                ProtocolActivity.start(context,1);
                break;
        }
    }


    public interface PrivacyActionListener {
        void onAgree();
        void onDecline();
    }

}
