/*
 * Shows a dialog anchored to the bottom at the full screen width, asking the user to confirm. The
 * card button calls the listener and then dismisses, and the cancel button only dismisses. The
 * agreement link opens ProtocolActivity with 3 and leaves the dialog open. No EventBus
 * subscription is made here, so the result is reported only through the listener.
 */
package com.dravetix.navigation.map.lite.e;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.util.DensityUtils;
import com.dravetix.navigation.map.lite.activity.ProtocolActivity;

public class VipAgreementDialog extends LoadingDialog implements View.OnClickListener {
    private Context context;
    private OnVipConfirmListener listener;

    public VipAgreementDialog(@NonNull Context context) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        // Only touches outside are blocked; the dialog stays cancelable, so the back button can
        // still close it without calling the listener.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_vip_agreement);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            wlp = window.getAttributes();
        }
        if (wlp != null) {
            // The width is the full screen width rather than a fraction, so the dialog spans the
            // screen edge to edge.
            wlp.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(wlp);
        }

        findViewById(R.id.cardGoVip).setOnClickListener(this);
        findViewById(R.id.btCancel).setOnClickListener(this);
        // This link uses a method reference instead of the shared onClick, so it has no case in
        // the switch below.
        findViewById(R.id.tvVipAgreement).setOnClickListener(this::openVipAgreement);

    }

    private void openVipAgreement(View view) {
        ProtocolActivity.start(context,3);
    }

    public VipAgreementDialog setListener(OnVipConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardGoVip:
                // The listener is called before dismiss, and only this button calls it.
                if (listener!=null) listener.onVipConfirmed();
                dismiss();
                break;

            case R.id.btCancel:
                dismiss();
                break;
        }
    }

    public interface OnVipConfirmListener {
        void onVipConfirmed();
    }
}
