/*
 * Robolectric tests of the bike, walk and car guidance screens and of car guidance embedded in
 * RouteActivity. The tests read guidance titles, the keep-screen-on window flag, and the
 * visibility of two logo views that the car screens must keep hidden. Callbacks are driven through
 * the navigation SDK's managers and the default EventBus. The bus is reset after every test so
 * subscribers from one test do not reach the next.
 */
package com.dravetix.navigation.map.lite.activity.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.aldedex.magneticcompasspro.R;
import com.baidu.mapapi.bikenavi.BikeNavigateHelper;
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.dravetix.navigation.map.lite.TestSupport;
import com.dravetix.navigation.map.lite.activity.RouteActivity;
import com.dravetix.navigation.map.lite.event.HideLogoEvent;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationScreensTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.resetEventBus();
    }

    private static String guidanceTitle(Activity activity) {
        // The title is taken as the first child of the first view under the content root, so it
        // depends on that layout order.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    private static boolean keepsScreenOn(Activity activity) {
        // Tests the FLAG_KEEP_SCREEN_ON bit in the window's layout flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /**
     * Forces both logos visible so a later hide can be seen.
     */
    private static void showLogos(View root) {
        root.findViewById(R.id.bnav_rg_baidu_map_logo).setVisibility(View.VISIBLE);
        root.findViewById(R.id.app_name).setVisibility(View.VISIBLE);
    }

    private static void assertLogosHidden(View root) {
        // The logos are set INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.bnav_rg_baidu_map_logo).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.app_name).getVisibility());
    }

    @Test
    public void bikeScreenShowsGuidanceKeepsTheScreenOnAndQuits() {
        ActivityController<BikeNavigationActivity> controller = Robolectric.buildActivity(BikeNavigationActivity.class).setup();
        BikeNavigationActivity activity = controller.get();
        assertEquals("骑行导航", guidanceTitle(activity));
        // Opening the screen starts bike guidance and keeps the screen on; pausing clears the flag
        // and destroying stops the guidance.
        assertTrue(BikeNavigateHelper.getInstance().isRunning());
        assertTrue(keepsScreenOn(activity));
        controller.pause();
        assertFalse(keepsScreenOn(activity));
        controller.stop().destroy();
        assertFalse(BikeNavigateHelper.getInstance().isRunning());
    }

    @Test
    public void walkScreenShowsGuidanceWithoutArAndQuits() {
        ActivityController<WalkNavigationActivity> controller = Robolectric.buildActivity(WalkNavigationActivity.class).setup();
        assertEquals("步行导航", guidanceTitle(controller.get()));
        // Walk guidance runs while the screen is open and stops once it is destroyed.
        assertTrue(WalkNavigateHelper.getInstance().isRunning());
        controller.pause().stop().destroy();
        assertFalse(WalkNavigateHelper.getInstance().isRunning());
    }

    @Test
    public void carScreenHidesLogosOnGuidanceAndEndsWith1010() {
        DriverNavigationActivity activity = Robolectric.buildActivity(DriverNavigationActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        assertEquals("导航中", guidanceTitle(activity));
        // The logos are already hidden once the screen opens.
        assertLogosHidden(root);
        // The listener the car screen registered with the route guide manager; each guidance
        // callback below must hide the logos again.
        IBNaviListener listener = BaiduNaviManagerFactory.getRouteGuideManager().getNaviListener();
        showLogos(root);
        listener.onRemainInfoUpdate(1200, 300);
        assertLogosHidden(root);
        showLogos(root);
        listener.onRoadNameUpdate("南京路");
        assertLogosHidden(root);

        // Back press finishes the screen with result code 1010.
        activity.onBackPressed();
        assertEquals(1010, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void embeddedCarNavigationMarksTheRouteScreenAndPopsAtTheEnd() {
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class).setup().get();
        DriverNavigationFragment fragment = new DriverNavigationFragment();
        // The fragment is added to the back stack under "navi"; idling the main looper runs the
        // commit and marks the activity as navigating.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).addToBackStack("navi").commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isNavigating);
        View root = fragment.getView();
        showLogos(root);
        // Posting HideLogoEvent on the default bus hides the fragment's logos once the main looper
        // has run.
        EventBus.getDefault().post(new HideLogoEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertLogosHidden(root);

        // The end of guidance pops the fragment off the container and clears the navigating mark.
        BaiduNaviManagerFactory.getRouteGuideManager().getNaviListener().onNaviGuideEnd();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isNavigating);
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DriverNavigationFragment);
    }
}
