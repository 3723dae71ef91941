/* Stand-in for the Baidu car navigation SDK (a navigation engine, not served, not rebuilt). */
package com.baidu.navisdk.adapter;

public final class BaiduNaviManagerFactory {
    private static final IBNRouteGuideManager ROUTE_GUIDE = new IBNRouteGuideManager();
    private static final IBNCommonSettingManager COMMON_SETTINGS = new IBNCommonSettingManager();

    private BaiduNaviManagerFactory() {
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE;
    }

    public static IBNCommonSettingManager getCommonSettingManager() {
        return COMMON_SETTINGS;
    }
}
