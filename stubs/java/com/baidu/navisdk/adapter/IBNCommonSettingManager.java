/* Stand-in for the Baidu car navigation SDK (a navigation engine, not served, not rebuilt). */
package com.baidu.navisdk.adapter;

public class IBNCommonSettingManager {
    private boolean multiRoute;

    public void setMultiRouteEnable(boolean enable) {
        multiRoute = enable;
    }
}
