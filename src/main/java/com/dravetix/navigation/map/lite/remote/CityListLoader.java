/*
 * Fetches two city lists over HTTP on the network I/O executor, parses the JSON with Gson and
 * posts the resulting bean on the default EventBus. loadCityCodes and loadCityList are independent
 * of each other, and subscribers tell the results apart by the posted type, CityCodeBean or
 * CityBean.
 */
package com.dravetix.navigation.map.lite.remote;

import com.yingyongduoduo.ad.utils.NetUtils;
import com.dravetix.navigation.map.lite.model.CityBean;
import com.dravetix.navigation.map.lite.model.CityCodeBean;
import com.dravetix.navigation.map.lite.net.net.AppExecutors;
import com.dravetix.navigation.map.lite.util.GsonUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

public class CityListLoader {
    /**
     * This is the fixed source used by loadCityList. It is static and not final, so it could be
     * reassigned.
     */
    private static String citylistUrl = "http://web.chelaile.net.cn/cdatasource/citylist";

    public static void loadCityCodes() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    // The current time in milliseconds is added as the uid parameter, so each
                    // request URL differs from the last.
                    String url = String.format("http://webapi.amap.com/subway/data/citylist.json?uid=%s", System.currentTimeMillis());
                    String resp = NetUtils.fetchString(url);
                    CityCodeBean cityCodeBean = GsonUtils.fromJson(resp, CityCodeBean.class);
                    EventBus.getDefault().post(cityCodeBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void loadCityList() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    String resp = NetUtils.fetchString(citylistUrl);
                    CityBean cityBean = GsonUtils.fromJson(resp, CityBean.class);
                    EventBus.getDefault().post(cityBean);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A list without data tells the subscribers that loading failed.
                    EventBus.getDefault().post(new CityBean());
                }
            }
        });
    }
}
