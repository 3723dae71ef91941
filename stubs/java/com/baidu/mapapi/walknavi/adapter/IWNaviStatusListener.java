/* Stand-in for the Baidu walk navigation SDK (a navigation engine, not served, not rebuilt). */
package com.baidu.mapapi.walknavi.adapter;

import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener;

public interface IWNaviStatusListener {
    void onNaviExit();

    void onWalkNaviModeChange(int mode, WalkNaviModeSwitchListener listener);
}
