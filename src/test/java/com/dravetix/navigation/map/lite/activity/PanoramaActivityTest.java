/*
 * Tests the street-view screen opened with a map point. The screen looks up a panorama for the
 * point through the local web server, loads a street-view URL carrying the found id, and hides its
 * loading text. A point with no panorama still loads the page, with an empty id. The close button
 * finishes the screen, and the logo's visibility follows AdConfig.configData. Teardown clears that
 * config and the event bus so neither carries into the next test.
 */
package com.dravetix.navigation.map.lite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.TestSupport;
import com.dravetix.navigation.map.lite.model.PointModel;
import com.dravetix.navigation.map.lite.model.TypeMap;
import com.yingyongduoduo.ad.config.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import localserver.WebServer;

@RunWith(RobolectricTestRunner.class)
public class PanoramaActivityTest {

    @Before
    public void setUp() throws Exception {
        WebServer.startShared();
    }

    @After
    public void tearDown() throws Exception {
        AdConfig.configData = null;
        TestSupport.resetEventBus();
    }

    /**
     * The point is tagged TYPE_AMAP, has only its coordinates set, and is passed whole as the poi
     * extra.
     */
    private static PanoramaActivity open(double latitude, double longitude) {
        PointModel poi = new PointModel(TypeMap.TYPE_AMAP);
        poi.setLatitude(latitude);
        poi.setLongitude(longitude);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanoramaActivity.class).putExtra("poi", poi);
        return Robolectric.buildActivity(PanoramaActivity.class, intent).setup().get();
    }

    private static String loaded(PanoramaActivity activity) {
        // The WebView is found by searching under web_layout, with the helper from the subway
        // test.
        WebView view = OnlineSubwayBusActivityTest.webView(activity.findViewById(R.id.web_layout));
        return view == null ? null : shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void loadsTheStreetViewOfTheLookedUpPanorama() throws Exception {
        PanoramaActivity activity = open(31.2304, 121.4737);
        // The URL appears only after the panorama lookup, so the test waits for it.
        TestSupport.waitUntil(() -> loaded(activity) != null);
        assertTrue(loaded(activity).startsWith("https://map.baidu.com/mobile/webapp/index/streetview/"));
        assertTrue(loaded(activity).endsWith("&pid=PANO-SH-PEOPLES-SQUARE"));
        assertEquals(View.GONE, activity.findViewById(R.id.text_loading).getVisibility());
    }

    @Test
    public void aPointWithNoPanoramaGetsNoId() throws Exception {
        PanoramaActivity activity = open(39.9, 116.4);
        TestSupport.waitUntil(() -> loaded(activity) != null);
        // These coordinates match no panorama, yet a URL is still loaded, with nothing after pid=.
        assertTrue(loaded(activity).endsWith("&pid="));
    }

    @Test
    public void closeFinishesAndTheLogoFollowsTheAdConfig() {
        PanoramaActivity activity = open(31.2304, 121.4737);
        // With no config data the logo is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivLogo).getVisibility());
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());

        // A logo value of 0 makes the logo INVISIBLE on a newly opened screen, which keeps its
        // space in the layout.
        AdConfig.configData = Collections.singletonMap("logo", "0");
        assertEquals(View.INVISIBLE, open(31.2304, 121.4737).findViewById(R.id.ivLogo).getVisibility());
    }
}
