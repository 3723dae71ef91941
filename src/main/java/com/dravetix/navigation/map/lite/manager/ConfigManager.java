package com.dravetix.navigation.map.lite.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dravetix.navigation.map.lite.model2.RecordInfo;
import com.dravetix.navigation.map.lite.net.net.CacheUtils;
import com.dravetix.navigation.map.lite.net.net.common.vo.ConfirmOrderVO;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * Hands a confirmed order to the Alipay or WeChat pay SDK and reports the outcome as a RecordInfo
 * event: enabled with the order number as subtitle when the SDK reports it paid, otherwise not
 * enabled with the SDK's message as title.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private Activity activity;
    private Callback callback;

    /** Told of each outcome, besides the event. */
    public interface Callback {
        void onPayResult(RecordInfo result);
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Runs Alipay's pay step; call it off the main thread, as the SDK waits for the payment. */
    public void payByAlipay(ConfirmOrderVO order) {
        Map<String, String> result = new PayTask(activity).payV2(order.getPayInfo(), true);
        if ("9000".equals(result.get("resultStatus"))) {
            report(new RecordInfo().setEnabled(true).setSubtitle(order.getOrderNo()));
        } else {
            String memo = result.get("memo");
            report(new RecordInfo().setEnabled(false)
                    .setTitle(TextUtils.isEmpty(memo) ? "支付未完成(" + result.get("resultStatus") + ")" : memo));
        }
    }

    /** Hands the order to WeChat, which answers later; reports at once when it can't take it. */
    public void payByWechat(ConfirmOrderVO order) {
        String appId = CacheUtils.getLoginData().getConfig("wxappId", "");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        if (!api.isWXAppInstalled()) {
            report(new RecordInfo().setEnabled(false).setTitle("未安装微信"));
            return;
        }
        api.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.prepayId = order.getOrderNo();
        request.packageValue = "Sign=WXPay";
        request.extData = order.getPayInfo();
        if (!api.sendReq(request)) {
            report(new RecordInfo().setEnabled(false).setTitle("微信支付请求失败"));
        }
    }

    private void report(RecordInfo info) {
        if (callback != null) {
            callback.onPayResult(info);
        }
        EventBus.getDefault().post(info);
    }
}
