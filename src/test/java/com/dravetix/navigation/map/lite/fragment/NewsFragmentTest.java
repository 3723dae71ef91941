/*
 * Runs a news fragment under Robolectric with two titled URLs and checks three things: its tab
 * titles, the address each pager page loads into its web view, and the share intent its button
 * starts. setUp calls AdConfig.loadConfig before the fragment is built and adds the fragment to a
 * bare FragmentActivity. tearDown nulls the two static AdConfig fields so values from one test do
 * not reach the next. page() changes the pager's page and idles the main looper before it reads
 * the adapter's current fragment.
 */
package com.dravetix.navigation.map.lite.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.aldedex.magneticcompasspro.R;
import com.google.android.material.tabs.TabLayout;
import com.yingyongduoduo.ad.bean.ZiXunListItemBean;
import com.yingyongduoduo.ad.config.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    private FragmentActivity activity;
    private NewsFragment news;

    @Before
    public void setUp() {
        // This runs before the fragment exists, so configData and publicConfig already hold values
        // when the share test writes into them without checking for null.
        AdConfig.loadConfig(RuntimeEnvironment.getApplication(), "daohang", "daohang");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment's views, including the TabLayout, inflate under this theme rather than
        // under the bare activity's default.
        activity.setTheme(R.style.AppTheme);
        news = NewsFragment.newInstance(new ArrayList<>(Arrays.asList(
                new ZiXunListItemBean("头条", "http://news.example/top"),
                new ZiXunListItemBean("科技", "http://news.example/tech"))));
        // commitNow attaches the fragment synchronously, so news.getView() is usable when setUp
        // returns; idle() then runs the work that layout posted to the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Static fields outlive a test, so clearing them keeps the share test's "fenxiang" flag
        // and share text out of later tests.
        AdConfig.configData = null;
        AdConfig.publicConfig = null;
    }

    private Fragment page(int index) {
        ViewPager pager = news.getView().findViewById(R.id.pager);
        // Passing false skips the smooth scroll so the page changes at once; idling then lets the
        // adapter create and attach that page before getCurrentFragment is read.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return news.getPagerAdapter().getCurrentFragment();
    }

    private static WebView web(Fragment page) {
        return page.getView().findViewById(R.id.cpuWebview);
    }

    @Test
    public void showsATabPerItemAndEachPageLoadsItsUrl() {
        TabLayout tabs = news.getView().findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("头条", tabs.getTabAt(0).getText().toString());
        assertEquals("科技", tabs.getTabAt(1).getText().toString());
        // The shadow records the last URL passed to loadUrl, so each page is expected to load the
        // URL given as its item's second argument.
        assertEquals("http://news.example/top", shadowOf(web(page(0))).getLastLoadedUrl());
        assertEquals("http://news.example/tech", shadowOf(web(page(1))).getLastLoadedUrl());
    }

    @Test
    public void shareSendsTheUrlWithTheShareTextWhenEnabled() {
        Fragment first = page(0);
        first.getView().findViewById(R.id.btn_fenxiang).performClick();
        // getNextStartedActivity removes the intent it returns, so the second click's intent is
        // read on its own below.
        Intent plain = shadowOf(activity).getNextStartedActivity();
        assertEquals("text/plain", plain.getType());
        assertEquals("推荐给您一个有趣的网页:http://news.example/top", plain.getStringExtra(Intent.EXTRA_TEXT));

        // With the flag set to "1" and a share text, the expected message becomes that text, then
        // CRLF, then the URL in 【】 brackets, instead of the plain sentence.
        AdConfig.configData.put("fenxiang", "1");
        AdConfig.publicConfig.fenxiangInfo = "好应用推荐";
        first.getView().findViewById(R.id.btn_fenxiang).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals("好应用推荐\r\n在这里我们发现一款好棒的节目:【http://news.example/top】推荐给您",
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
