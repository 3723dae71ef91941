/*
 * Opens a street-view panorama for the PointModel passed in the "poi" extra, and finishes at once
 * when that extra is missing. initContent registers with EventBus, wires the views and calls
 * loadPanoramaForPoint. That method converts the point, falls back to the cached location when
 * either coordinate is zero, and, if a network is connected, fetches panorama data on a background
 * thread from Mercator x/y values. The reply comes back as a TextHolder event on the main thread,
 * where the first panorama ID is parsed into a street-view URL that loadPanoramaUrl opens in an
 * AgentWeb view with a custom client and settings.
 */
package com.dravetix.navigation.map.lite.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.aldedex.magneticcompasspro.R;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.yingyongduoduo.ad.config.AdConfig;
import com.yingyongduoduo.ad.utils.NetUtils;
import com.dravetix.navigation.map.lite.base.BaseActivity;
import com.dravetix.navigation.map.lite.model2.TextHolder;
import com.dravetix.navigation.map.lite.remote.LocationCache;
import com.dravetix.navigation.map.lite.util.AppUtils;
import com.dravetix.navigation.map.lite.util.CoordinateConverter;
import com.dravetix.navigation.map.lite.util.MercatorUtils;
import com.dravetix.navigation.map.lite.util.NetworkUtils;
import com.dravetix.navigation.map.lite.util.PreferenceUtils;
import com.dravetix.navigation.map.lite.util.StatusBarUtils;
import com.dravetix.navigation.map.lite.model.PointModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PanoramaActivity extends BaseActivity {

    private TextView loadingText;
    private AgentWeb agentWeb;

    /**
     * Returns the "ID" of the first object in the "content" array, e.g. {"content":[{"ID":"abc"}]}
     * gives "abc". Malformed JSON, a missing or empty array, or a first element that is not an
     * object all give "".
     */
    private String parsePanoId(String json){
        try {
            JSONObject jsonObj = new JSONObject(json);
            JSONArray contentObj = jsonObj.optJSONArray("content");
            if (contentObj != null && contentObj.length() > 0){
                JSONObject jsonitem = contentObj.optJSONObject(0);
                if (jsonitem != null) {
                    return jsonitem.optString("ID");
                }
            }
        } catch (JSONException e) {

        }
        return "";
    }

    private void loadPanoramaForPoint() {
        Bundle bundle = getIntentExtras();
        PointModel poi = null;
        if(bundle != null) {
            poi = bundle.getParcelable("poi");
        }
        if(poi == null) {
            finish();
        } else {
            // transformOffset returns latitude at index 0 and longitude at index 1.
            double[] point = CoordinateConverter.transformOffset(poi.getLatitude(), poi.getLongitude());
            double latitude = point[0];
            double longitude = point[1];
            // If either converted coordinate is zero, both are replaced by the cached location.
            if (!(latitude != 0 && longitude != 0)) {
                LocationCache locationCache = new LocationCache(this);
                latitude = locationCache.getLatitude();
                longitude = locationCache.getLongitude();
            }
            loadingText.setVisibility(View.VISIBLE);
            if (NetworkUtils.isWifiConnected(this) || NetworkUtils.isMobileConnected(this)) {
                fetchBaiduLocation(latitude, longitude);
            } else {
                // Offline, the loading text stays visible with a not-connected message and no
                // request is made.
                loadingText.setText("网络未连接");
            }
        }
    }

    /**
     * Matching is by substring, so any URL containing one of these prefixes counts. The client
     * returns true for a match, which stops that navigation, and null is treated as a match.
     */
    private boolean isWhitelistedUrl(String url) {
        if (null == url) return true;
        List<String> whitelist = new ArrayList<>();
        whitelist.add("https://map.baidu.com/zt/client/index");
        whitelist.add("http://map.baidu.com/zt/client/index");
        whitelist.add("https://itunes.apple.com/cn/app");
        whitelist.add("http://itunes.apple.com/cn/app");
        whitelist.add("https://itunes.apple.com/cn/app/apple-store");
        whitelist.add("http://itunes.apple.com/cn/app/apple-store");
        whitelist.add("https://scenes.map.baidu.com/static/h5-project/map-unauth");
        whitelist.add("https://clientmap.baidu.com/map/maplink.php");
        whitelist.add("http://clientmap.baidu.com/map/maplink.php");

        for (String s : whitelist) {
            if (url.contains(s)) return true;
        }
        return false;
    }

    private void loadPanoramaUrl(String url) {
        System.out.println("-----" + url);
        LinearLayout webLayout = findViewById(R.id.web_layout);
        AgentWeb.CommonBuilder builder = AgentWeb
                .with(this)//传入Activity
                .setAgentWebParent(webLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String requestUrl = request.getUrl().toString();
                        Log.e("PanoramaActivity", requestUrl);

                        // This check runs before everything else, so matched URLs are stopped even
                        // if they use the scheme handled below.
                        if (isWhitelistedUrl(requestUrl)) return true;
                        if (TextUtils.isEmpty(requestUrl)) {
                            return super.shouldOverrideUrlLoading(view, request);
                        }
                        if (requestUrl.startsWith("baidumap")) {
                            // The "isFirstLoad" preference is stored, so the panorama URL is
                            // reloaded for this scheme only the first time across app runs; after
                            // that the request is simply consumed.
                            boolean isFirstLoad = (Boolean) PreferenceUtils.getValue("isFirstLoad", true);
                            if (isFirstLoad) {
                                agentWeb.getUrlLoader().loadUrl(url);
                                PreferenceUtils.putValue("isFirstLoad", false);
                            }
                            return true;
                        }
                        // 其他scheme，如https, inline等走父类逻辑
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                        // AgentWeb's default settings are applied first, and the lines below
                        // override parts of them.
                        super.toSetting(agentWeb.getWebCreator().getWebView());
                        WebSettings settings = getWebSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        //自动加载图片
                        settings.setLoadsImagesAutomatically(true);
                        settings.setBlockNetworkImage(false);
                        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
                        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
                        // With caching off, each load fetches the page again.
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        // The page receives a mobile iOS Safari-style user agent instead of the
                        // device's own.
                        settings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
                    }
                });
        AgentWeb.PreAgentWeb preparer = builder.createAgentWeb();
        preparer.ready();
        agentWeb = preparer.go(url);
    }

    private void fetchBaiduLocation(double latitude, double longitude) {
        // The map is read by the keys "x" and "y", and each value is truncated to an int, so
        // 12958160.97 becomes 12958160.
        Map<String, Double> point = MercatorUtils.toMercator(longitude, latitude);
        int x = point.get("x").intValue();
        int y = point.get("y").intValue();
        String url = String.format("http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1", x, y);
        // The request runs off the main thread. On an IOException the loading text stays visible
        // and says that loading failed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = NetUtils.fetchString(url);
                    EventBus eventBus = EventBus.getDefault();
                    TextHolder holder = new TextHolder();
                    holder.setText(result);
                    eventBus.post(holder);
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> loadingText.setText("加载失败"));
                }
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getBaiduLocationData(TextHolder result) {
        // The loading text is hidden even when no ID was parsed; an empty ID still opens the URL
        // with an empty pid.
        loadingText.setVisibility(View.GONE);
        String panoId = parsePanoId(result.getText());
        String agentWebUrl = "https://map.baidu.com/mobile/webapp/index/streetview/ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1&pid=" + panoId;
        loadPanoramaUrl(agentWebUrl);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(R.layout.activity_panorama);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            agentWeb.destroy();
            agentWeb = null;
        }
        // The isRegistered check covers the case where onCreate finished before initContent
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is requested again on every resume.
        adManager.showBanner(findViewById(R.id.adLinearLayout), this);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initContent(@LayoutRes int resLayoutId) {
        super.initContent(resLayoutId);
        StatusBarUtils.setColor(this, Color.TRANSPARENT);
        // The guard prevents a second registration if initContent runs more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        findView(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        loadingText = (TextView) findView(R.id.text_loading);
        ((TextView)findView(R.id.ivLogo)).setVisibility(AdConfig.isLogoVisible() ? View.VISIBLE : View.INVISIBLE);
        ((TextView)findView(R.id.ivLogo)).setText(AppUtils.getAppName());

        // This has to run after loadingText is assigned, because loadPanoramaForPoint writes to
        // it.
        loadPanoramaForPoint();
    }

    @Override
    public boolean needsAdManager() {
        return true;
    }
}
