package com.dravetix.navigation.map.lite.util.navi;

import android.content.Context;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;

/** The car navigation SDK's app-wide side. */
public class NaviSdkHelper {
    private static NaviSdkHelper instance;

    public static synchronized NaviSdkHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NaviSdkHelper();
        }
        return instance;
    }

    /** A navigation screen has gone: its listeners are dropped, so the SDK no longer calls it. */
    public void onNavigationDestroy() {
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviListener(null);
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviViewListener(null);
    }
}
