/* Stand-in for the Baidu walk navigation SDK (a navigation engine, not served, not rebuilt). */
package com.baidu.platform.comapi.walknavi;

public interface WalkNaviModeSwitchListener {
    void onSuccess();

    void onFailed();
}
