/*
 * Stand-in for the ad SDK's configuration (an ad service, not rebuilt here). loadConfig leaves an
 * ad-free configuration: no splash ad, the logo shown, no map number, sharing off.
 */
package com.yingyongduoduo.ad.config;

import android.app.Application;
import android.content.Context;

import com.yingyongduoduo.ad.bean.PublicConfigBean;

import java.util.HashMap;
import java.util.Map;

public final class AdConfig {
    /** The app's ad setting (MapSettings.getAdSetting). */
    public static int adSetting;
    /** The loaded configuration: null until loadConfig, then switches by name ("1" is on). */
    public static Map<String, String> configData;
    public static PublicConfigBean publicConfig;

    private AdConfig() {
    }

    public static void init(Application app) {
    }

    public static void loadConfig(Context context, String channel, String application) {
        Map<String, String> config = new HashMap<>();
        config.put("kaiping", "0");
        config.put("logo", "1");
        config.put("mapno", "0");
        config.put("fenxiang", "0");
        PublicConfigBean publicBean = new PublicConfigBean();
        publicBean.searchbaidudomestic = "http://map.baidu.com/m?word=%s&region=%s";
        publicConfig = publicBean;
        configData = config;
    }

    private static boolean on(String key) {
        return configData != null && "1".equals(configData.get(key));
    }

    public static boolean isSplashAdEnabled() {
        return on("kaiping");
    }

    public static boolean isLogoVisible() {
        return configData == null || on("logo");
    }

    public static boolean isShowMapNo() {
        return on("mapno");
    }

    public static String getMapNo() {
        return configData == null ? "" : configData.get("mapnotext");
    }

    public static boolean isShareEnabled() {
        return on("fenxiang");
    }
}
