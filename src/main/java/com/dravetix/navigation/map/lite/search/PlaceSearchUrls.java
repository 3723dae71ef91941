/*
 * Builds the URL for a place search from a search term and a city.
 */
package com.dravetix.navigation.map.lite.search;

import android.net.Uri;
import android.text.TextUtils;

import com.yingyongduoduo.ad.bean.PublicConfigBean;
import com.yingyongduoduo.ad.config.AdConfig;
import com.dravetix.navigation.map.lite.MyApplication;

public class PlaceSearchUrls {
    /**
     * The path is computed when the class is first loaded, so the MyApplication instance must
     * already exist at that point.
     */
    public static final String nickFilePath = MyApplication.getInstance().getCacheDir().getAbsolutePath() + "/nick.txt";

    // 优先使用配置下发的搜索地址模板，否则使用百度地点输入提示接口
    public static String buildSearchUrl(String term, String city) {
        PublicConfigBean config = AdConfig.publicConfig;
        if (config != null && !TextUtils.isEmpty(config.searchbaidudomestic)) {
            // The template gets the term, then the city, in that order, each URL-encoded. An empty
            // city is replaced with "全国".
            return String.format(AdConfig.publicConfig.searchbaidudomestic, Uri.encode(term), Uri.encode(TextUtils.isEmpty(city) ? "全国" : city));
        }
        // The fallback URL encodes the term and city the same way as the template branch, uses
        // "全国" for an empty city, and asks for JSON output with a page size of 20.
        return String.format("http://api.map.baidu.com/place/v2/suggestion?query=%s&region=%s&output=json&page_size=20&ak=YOUR_BAIDU_AK", Uri.encode(term), Uri.encode(TextUtils.isEmpty(city) ? "全国" : city));
    }
}
