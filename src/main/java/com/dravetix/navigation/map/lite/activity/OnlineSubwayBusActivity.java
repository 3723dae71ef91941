/*
 * Shows either a remote real-time bus page or a bundled subway map page inside an AgentWeb view,
 * chosen by the integer "type" extra (2 means subway, anything else means bus). initViews reads
 * the type, registers with EventBus and asks CityListLoader for the matching city data. That data
 * comes back on the main thread through getCityAdCodeList or getCityList and feeds the change-city
 * dialog. The first page load builds the AgentWeb view, and later loads reuse it. Each page start
 * makes sure a handler loop is running, and that loop injects script every 50 ms to hide page
 * elements until onDestroy clears the handler.
 */
package com.dravetix.navigation.map.lite.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.aldedex.magneticcompasspro.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.dravetix.navigation.map.lite.MyApplication;
import com.dravetix.navigation.map.lite.base.BaseActivity;
import com.dravetix.navigation.map.lite.e.ChooseCityDialog;
import com.dravetix.navigation.map.lite.remote.CityListLoader;
import com.dravetix.navigation.map.lite.model.CityBean;
import com.dravetix.navigation.map.lite.model.CityCodeBean;
import com.dravetix.navigation.map.lite.model.PointModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.List;

public class OnlineSubwayBusActivity extends BaseActivity {

    private LinearLayout webLayout;
    private ProgressBar progressBar;
    private Button retryButton;

    /**
     * Only the value 2 selects the subway branches; every other value, including the default 1
     * used when the extra is absent, takes the bus branches.
     */
    private int pageType = 1;// 1:实时公交 2:地铁路线
    /**
     * Built lazily by whichever load method runs first, and set back to null in onDestroy after it
     * is destroyed.
     */
    private AgentWeb agentWeb;
    /**
     * Assigned only when a received list holds at least one city, so a null here means the
     * change-city menu must request the list again.
     */
    private CityBean cityList;
    private CityCodeBean cityCodes;
    /**
     * Stays null until getCityList finds a city matching the current location or the user picks
     * one; loadRealtimeCityPage does nothing while it is null.
     */
    private CityBean.DataBean.AllRealtimeCityBean selectedCity;

    /**
     * Drives the repeating element-hiding loop; it is created in initViews, before any page can
     * start and post to it.
     */
    private ActivityHandler handler;

    /**
     * The pageType argument is stored under the "type" extra that initViews reads back.
     */
    public static void launch(Context context, int pageType) {
        Intent intent = new Intent(context, OnlineSubwayBusActivity.class);
        intent.putExtra("type", pageType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(R.layout.activity_online_subway);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_subway_bus, menu);
        // The refresh item reloads the real-time bus page, so it is hidden on the subway page.
        if (pageType == 2) {
            menu.findItem(R.id.action_refresh_location).setVisible(false);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            agentWeb.destroy();
            agentWeb = null;
        }
        if (handler != null) {
            // removeCallbacksAndMessages(null) also clears message 1, which stops the
            // self-rescheduling loop in ActivityHandler from running after the view is gone.
            handler.removeMessages(1);
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the web page history and only closes the activity when
            // there is nothing left to go back to.
            if(agentWeb != null && agentWeb.getWebCreator().getWebView().canGoBack()) {
                agentWeb.back();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (android.R.id.home == id) {
            finish();
            return true;
        } else if(R.id.action_change_city == id) {
            if (pageType == 2) {
                // If the data has not arrived yet, the list is requested again and a toast is
                // shown; the user has to tap the menu again after the event is delivered.
                if (cityCodes != null) {
                    ChooseCityDialog dialog = new ChooseCityDialog(this, cityCodes.getCitylist(), null);
                    dialog.setListener(this::selectCityByCode);
                    dialog.show();
                } else {
                    CityListLoader.loadCityCodes();
                    Toast.makeText(OnlineSubwayBusActivity.this, "获取数据失败，请检查网络连接！", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (cityList != null) {
                    ChooseCityDialog dialog = new ChooseCityDialog(this, null, cityList.getData().getAllRealtimeCity());
                    dialog.setListener(this::selectRealtimeCity);
                    dialog.show();
                } else {
                    CityListLoader.loadCityList();
                    Toast.makeText(OnlineSubwayBusActivity.this, "获取数据失败，请检查网络连接！", Toast.LENGTH_SHORT).show();
                }
            }
        } else if(R.id.action_refresh_location == id) {
            loadRealtimeCityPage();
        }
        // The superclass result is returned even when the item was handled above.
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        if (getIntent() != null) {
            pageType = getIntent().getIntExtra("type", 1);
        }

        handler = new ActivityHandler(this);
        // Registration comes before the CityListLoader calls below, so the replies they post can
        // reach this activity's subscriber methods.
        EventBus.getDefault().register(this);
        retryButton = findViewById(R.id.btRetry);
        webLayout = findViewById(R.id.webLayout);
        progressBar = findViewById(R.id.progress_bar);
        // Retry only requests the city data again; the page itself loads when the event arrives.
        retryButton.setOnClickListener(this::onNavigationClick);

        if (pageType == 2) {
            CityListLoader.loadCityCodes();
        } else {
            CityListLoader.loadCityList();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        PointModel pointModel = MyApplication.getPointModel();
        // The subway page loads at once from the app's current point, centred on it; the bus page
        // waits until getCityList has picked a city.
        if (pageType == 2) {
            loadSubwayPage(pointModel.getCity(), pointModel.getAdcode(), pointModel.getLongitude() + "," + pointModel.getLatitude(), true);
        } else {
            setToolbarTitle("深圳公交");
        }
    }

    private void hideExtraElements() {
        //执行js
        agentWeb.getUrlLoader().loadUrl("javascript:function hideChangeCity() {var btnRight = document.getElementsByClassName('switch-city fg-white');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        agentWeb.getUrlLoader().loadUrl("javascript:hideChangeCity()");

        agentWeb.getUrlLoader().loadUrl("javascript:function hideCheLaiLe() {var btnRight = document.getElementsByClassName('ico-chelaile-container ng-scope');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        agentWeb.getUrlLoader().loadUrl("javascript:hideCheLaiLe()");
    }

    /**
     * The position sent to the page is always the current location. center is true only when the
     * current city name contains the chosen name; for example, a location city of "Shenzhen City"
     * and a choice of "Shenzhen" gives true.
     */
    private void selectCityByCode(int position) {
        CityCodeBean.CitylistBean city = cityCodes.getCitylist().get(position);
        if (city != null) {
            if (!(MyApplication.getPointModel() == null || TextUtils.isEmpty(MyApplication.getPointModel().getCity())) && MyApplication.getPointModel().getCity().contains(city.getCityname()))
                loadSubwayPage(city.getCityname(), city.getAdcode(), MyApplication.getPointModel().getLongitude() + "," + MyApplication.getPointModel().getLatitude(), true);
            else
                loadSubwayPage(city.getCityname(), city.getAdcode(), MyApplication.getPointModel().getLongitude() + "," + MyApplication.getPointModel().getLatitude(), false);
        }
    }

    private void selectRealtimeCity(int position) {
        // The position is the list index shown by the dialog, so it relies on cityList being the
        // list the dialog was built from.
        selectedCity = cityList.getData().getAllRealtimeCity().get(position);
        loadRealtimeCityPage();
    }

    private void loadRealtimeCityPage() {
        if (selectedCity != null) {
            // The URL carries the chosen city's name, id and version plus the current latitude and
            // longitude.
            String formatUrl = String.format("http://web.chelaile.net.cn/ch5/index.html?utm_source=webapp_huawei_map&src=webapp_huawei_map&utm_medium=menu&hideFooter=1&gpstype=gcj&cityName=%s&cityId=%s&supportSubway=1&cityVersion=%s&lat=%s&lng=%s", selectedCity.getCityName(), selectedCity.getCityId(), selectedCity.getCityVersion(), MyApplication.getPointModel().getLatitude(), MyApplication.getPointModel().getLongitude());
            // A new view is built only once; later city changes or refreshes load the new URL into
            // the existing view.
            if (agentWeb == null) {
                AgentWeb.CommonBuilder builder = AgentWeb
                        .with(this)//传入Activity
                        .setAgentWebParent(webLayout, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(-1, 3)
                        .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                        .setWebViewClient(webClient)
                        .setWebChromeClient(chromeClient);
                AgentWeb.PreAgentWeb preparer = builder.createAgentWeb();
                preparer.ready();
                agentWeb = preparer.go(formatUrl);
            } else {
                agentWeb.getUrlLoader().loadUrl(formatUrl);
            }
            // Once a page is loading, the retry button is hidden and the title changes to the
            // chosen city.
            retryButton.setVisibility(View.GONE);
            setToolbarTitle(selectedCity.getCityName() + "公交");
        }
    }

    private void loadSubwayPage(String cityName, String citycode, String position, boolean center) {
        String formatUrl = "file:///android_asset/subway.html";
        // A null citycode makes the bridge's getCode fall back to its default value.
        if (agentWeb == null) {
            AgentWeb.CommonBuilder builder = AgentWeb
                    .with(this)//传入Activity
                    .setAgentWebParent(webLayout, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator(-1, 3)
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .setWebViewClient(webClient)
                    .setWebChromeClient(chromeClient);
            // The bridge is exposed to page script as "Android" before the view is created, so the
            // asset page can read it on its first load.
            builder.addJavascriptInterface("Android", new SubwayJsBridge(this, citycode, position, center));
            AgentWeb.PreAgentWeb preparer = builder.createAgentWeb();
            preparer.ready();
            agentWeb = preparer.go(formatUrl);
        } else {
            // When the view already exists, the bridge is replaced under the same name and the
            // asset page is reloaded, so the script reads the new city, position and centre flag.
            agentWeb.getJsInterfaceHolder().addJavaObject("Android", new SubwayJsBridge(this, citycode, position, center));
            agentWeb.getUrlLoader().loadUrl(formatUrl);
        }
        // This title is temporary on the subway page, because onReceivedTitle replaces it with the
        // page's own title.
        setToolbarTitle(TextUtils.isEmpty(cityName) ? "地铁路线" : cityName + "地铁路线");
    }

    WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            if (progressBar == null) {
                return;
            }
            // For example, progress 40 shows the bar (if hidden) at 40, and progress 100 hides it.
            if (100 != progress) {
                if (ProgressBar.GONE == progressBar.getVisibility()) {
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                }
                progressBar.setProgress(progress);
            } else {
                progressBar.setVisibility(ProgressBar.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Only the subway page takes the document title; the bus page keeps the city title set
            // when it was loaded.
            if (pageType == 2) {
                setToolbarTitle(title);
            }
        }
    };

    WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressBar != null) {
                progressBar.setVisibility(ProgressBar.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (progressBar != null) {
                progressBar.setVisibility(ProgressBar.VISIBLE);
            }
            // The hasMessages check keeps repeated page starts from running more than one copy of
            // the loop.
            if (handler != null && !handler.hasMessages(1)) {
                handler.sendEmptyMessageDelayed(1, 50);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = null;
            // Below API 21 the URL stays null, so the method returns false and the WebView handles
            // the request itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            }
            if (url == null) return false;
            if (url.startsWith("tel:")) {
                // A failure to start the dialer is only printed, and the request is still reported
                // as handled.
                try {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith("baidumap")) {
                return false;
            } else if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
            } else if (url.startsWith("file")) {//file://

                if (url.startsWith("http://m.amap.com/index/index/")) {

                } else if (isAssetUrl(url)) {
                    view.loadUrl(url);
                }
            }
            return true;
        }

    };

    private static boolean isAssetUrl(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        return "file".equalsIgnoreCase(uri.getScheme())
                && TextUtils.isEmpty(uri.getAuthority())
                && path != null
                && path.startsWith("/android_asset/")
                && !uri.getPathSegments().contains("..");
    }

    private void onNavigationClick(View view) {
        if (pageType == 2) {
            CityListLoader.loadCityCodes();
        } else {
            CityListLoader.loadCityList();
        }
    }

    /**
     * Whatever arrives, including null, replaces the stored codes; a null makes the change-city
     * menu request them again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getCityAdCodeList(CityCodeBean list) {
        cityCodes = list;
    }

    /**
     * A null list, null data or an empty city list shows the retry button, so the inserts at
     * indexes 1 to 3 always find at least one entry. Only a list with cities is kept for the
     * change-city menu, which otherwise asks for the list again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getCityList(CityBean list) {
        boolean hasCity = false;
        if (list != null && list.getData() != null) {
            List<CityBean.DataBean.AllRealtimeCityBean> list2 = list.getData().getAllRealtimeCity();
            if (list2 != null && !list2.isEmpty()) {
                cityList = list;
                hasCity = true;
                // The three fixed cities are inserted after the first entry, so every original
                // entry from index 1 on moves down by three places.
                list2.add(1, new CityBean.DataBean.AllRealtimeCityBean().setCityName("广州").setCityId("040").setCityVersion(0));
                list2.add(2, new CityBean.DataBean.AllRealtimeCityBean().setCityName("深圳").setCityId("014").setCityVersion(0));
                list2.add(3, new CityBean.DataBean.AllRealtimeCityBean().setCityName("天津").setCityId("006").setCityVersion(0));

                // Picks the first city, in list order, whose name appears in the current
                // location's city name. If none matches, selectedCity keeps its previous value.
                for (CityBean.DataBean.AllRealtimeCityBean city : list2)
                    if (!(MyApplication.getPointModel() == null || TextUtils.isEmpty(MyApplication.getPointModel().getCity())) && MyApplication.getPointModel().getCity().contains(city.getCityName())) {
                        selectedCity = city;
                        break;
                    }
            }
        }
        if (hasCity) {
            retryButton.setVisibility(View.GONE);
            loadRealtimeCityPage();
        } else {
            retryButton.setVisibility(View.VISIBLE);
            Toast.makeText(OnlineSubwayBusActivity.this, "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Read by the subway asset page through the "Android" name. Each load passes a fresh instance,
     * so the values are fixed per page load.
     */
    public class SubwayJsBridge {
        //定义js需要调用的方法
        //被js调用的方法必须加入@JavascriptInterface注解
        private String code;
        private String position;
        private boolean center;

        public SubwayJsBridge(Context context, String citycode, String position, boolean center) {
            this.code = citycode;
            this.position = position;
            this.center = center;
        }

        @JavascriptInterface
        public int getCode() {
            // An empty or null code returns 1100; a non-numeric code makes Integer.valueOf throw
            // NumberFormatException.
            return TextUtils.isEmpty(code) ? 1100 : Integer.valueOf(code);
        }

        @JavascriptInterface
        public String getPosition() {
            return position;
        }

        @JavascriptInterface
        public boolean isCenter() {
            return center;
        }
    }

    @Override
    public boolean needsAdManager() {
        return true;
    }

    /**
     * Holds the activity weakly so pending messages do not keep it alive. Each message hides the
     * page elements and schedules the next one 50 ms later, so once started the loop runs until
     * its messages are removed.
     */
    private static class ActivityHandler extends Handler {

        private WeakReference<OnlineSubwayBusActivity> activityRef;

        public ActivityHandler(OnlineSubwayBusActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // If the activity has been collected, the loop stops because no new message is
            // scheduled.
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().hideExtraElements();
            sendEmptyMessageDelayed(1, 50);
        }
    }

}
