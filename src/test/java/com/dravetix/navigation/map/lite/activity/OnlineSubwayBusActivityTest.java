/*
 * Tests the screen that shows a bus page (type 1) or a subway page (type 2) in a WebView for a
 * city. Setup starts the local web server, stores a city, area code and coordinates in
 * LocationCache, then clears the app's current point, so the screen sees only what a fresh run
 * would. Helpers find the WebView under the web layout, read the URL it last loaded, and fetch the
 * JavaScript bridge registered as Android. The tests check the URLs built for the city, the values
 * the bridge returns, switching city from a menu dialog, and the retry button when the city list
 * is missing or empty.
 */
package com.dravetix.navigation.map.lite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.TestSupport;
import com.dravetix.navigation.map.lite.remote.LocationCache;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import localserver.WebServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineSubwayBusActivityTest {
    /**
     * Kept so that a test can remove and restore entries in the server's data.
     */
    private WebServer web;

    @Before
    public void setUp() throws Exception {
        web = WebServer.startShared();
        // The current place as an earlier run of the app stored it.
        LocationCache cache = new LocationCache(RuntimeEnvironment.getApplication());
        // These cached values are what the URLs and bridge answers are checked against below: area
        // code 310000, latitude 31.2304, longitude 121.4737.
        cache.setCity("上海市");
        cache.setAdcode("310000");
        cache.setLatitude(31.2304);
        cache.setLongitude(121.4737);
        TestSupport.forgetCurrentPoint();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetEventBus();
    }

    /**
     * type selects the page: 1 gives the bus page and 2 the subway page, as the tests use them.
     */
    private static OnlineSubwayBusActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineSubwayBusActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(OnlineSubwayBusActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null. It is
     * package-private so that PanoramaActivityTest can reuse it.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String loaded(OnlineSubwayBusActivity activity) {
        WebView view = webView(activity.findViewById(R.id.webLayout));
        // Gives null while no WebView has been added yet, which lets waitUntil keep polling until
        // the page exists.
        return view == null ? null : shadowOf(view).getLastLoadedUrl();
    }

    private static OnlineSubwayBusActivity.SubwayJsBridge bridge(OnlineSubwayBusActivity activity) {
        // Returns the object registered under the name Android, cast to the screen's bridge class.
        return (OnlineSubwayBusActivity.SubwayJsBridge) shadowOf(webView(activity.findViewById(R.id.webLayout))).getJavascriptInterface("Android");
    }

    @Test
    public void busPageLoadsTheRealtimePageOfTheCurrentCity() throws Exception {
        OnlineSubwayBusActivity activity = open(1);
        // The bus URL is only loaded after the city data arrives, so the test waits for any URL
        // before checking its parts.
        TestSupport.waitUntil(() -> loaded(activity) != null);
        assertTrue(loaded(activity).startsWith("http://web.chelaile.net.cn/ch5/index.html?"));
        // The cityId part depends on the server's realtimeCities data, as the retry test shows by
        // removing and restoring it.
        assertTrue(loaded(activity).contains("cityName=上海&cityId=034"));
        assertTrue(loaded(activity).contains("lat=31.2304&lng=121.4737"));
        assertEquals("上海公交", activity.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btRetry).getVisibility());
    }

    /** Opens the city list from the menu and picks the city at the given row. */
    private static void pickCity(OnlineSubwayBusActivity activity, int row) throws Exception {
        // The dialog seen before the menu action is kept, so a newly opened dialog can be told
        // apart from an older one.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // The menu action is repeated on each poll until a new dialog appears, so the test still
        // passes if earlier tries open nothing.
        TestSupport.waitUntil(() -> {
            activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_change_city));
            return ShadowDialog.getLatestDialog() != before;
        });
        RecyclerView cities = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        // The dialog's RecyclerView is measured and laid out at 600x1000 so that its row views
        // exist and can be clicked.
        TestSupport.laidOut(cities, 600, 1000);
        // The list holds three cities; row 0 is the current city.
        assertEquals(3, cities.getAdapter().getItemCount());
        cities.getChildAt(row).performClick();
    }

    @Test
    public void subwayPageAnswersTheCityCodeAndChangesCity() throws Exception {
        OnlineSubwayBusActivity activity = open(2);
        assertEquals("file:///android_asset/subway.html", loaded(activity));
        // The bridge returns the cached area code as a number, and the position as longitude then
        // latitude.
        assertEquals(310000, bridge(activity).getCode());
        assertEquals("121.4737,31.2304", bridge(activity).getPosition());
        // isCenter stays true while the shown city is the current one.
        assertTrue(bridge(activity).isCenter());
        assertEquals("上海市地铁路线", activity.getSupportActionBar().getTitle().toString());

        // The current city picked from the list gives the page the same code, title and centre.
        pickCity(activity, 0);
        assertEquals(310000, bridge(activity).getCode());
        assertTrue(bridge(activity).isCenter());
        assertEquals("上海市地铁路线", activity.getSupportActionBar().getTitle().toString());

        // Picking row 1 switches to another city, so the code becomes 110000, isCenter turns false
        // and the title changes.
        pickCity(activity, 1);
        assertEquals(110000, bridge(activity).getCode());
        assertEquals(false, bridge(activity).isCenter());
        assertEquals("北京市地铁路线", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void noCityDataShowsRetryAndRetryFetchesAgain() throws Exception {
        // remove returns the stored element, which is kept so it can be put back. The finally
        // block restores it even if an assertion fails, because the web server is shared across
        // tests.
        JsonElement cities = web.data.remove("realtimeCities");
        try {
            OnlineSubwayBusActivity activity = open(1);
            TestSupport.waitUntil(() -> activity.findViewById(R.id.btRetry).getVisibility() == View.VISIBLE);
            assertEquals("获取数据失败，请重试！", ShadowToast.getTextOfLatestToast());
            web.data.add("realtimeCities", cities);
            // With the data back, retry fetches the list again, hides the button and loads the
            // page.
            activity.findViewById(R.id.btRetry).performClick();
            TestSupport.waitUntil(() -> activity.findViewById(R.id.btRetry).getVisibility() == View.GONE);
            assertTrue(loaded(activity).contains("cityId=034"));

            // A city list that comes back empty is no data either.
            web.data.add("realtimeCities", new JsonArray());
            // A new screen is opened so the empty list is read during setup, and it has to show
            // retry as well.
            OnlineSubwayBusActivity empty = open(1);
            TestSupport.waitUntil(() -> empty.findViewById(R.id.btRetry).getVisibility() == View.VISIBLE);
        } finally {
            web.data.add("realtimeCities", cities);
        }
    }
}
