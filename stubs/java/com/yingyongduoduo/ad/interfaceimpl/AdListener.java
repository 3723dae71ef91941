/* Stand-in for the ad SDK's ad callbacks (ad service, not rebuilt). */
package com.yingyongduoduo.ad.interfaceimpl;

public interface AdListener {
    void onAdClosed();

    void onAdShow();

    void onAdFailed(String message);

    void onAdTick(long millisUntilFinished);

    void onAdClick();
}
