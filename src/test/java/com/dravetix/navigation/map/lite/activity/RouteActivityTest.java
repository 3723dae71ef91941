/*
 * Robolectric tests of RouteActivity that seed the "location_cache" shared preferences with a JSON
 * route history, open the activity with or without start and end points, and check the history
 * list, the bus plan list and the bus detail screen. Lists are laid out at a fixed 720x1200 size
 * so their rows exist to read and click. Planning finishes asynchronously, so waitForPlans polls
 * until the plan list has an adapter before any test reads it. The preferences and MyApplication's
 * current point are shared state that the tests write before opening the activity.
 */
package com.dravetix.navigation.map.lite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.magneticcompasspro.R;
import com.amap.api.services.route.BusPath;
import com.dravetix.navigation.map.lite.MyApplication;
import com.dravetix.navigation.map.lite.TestSupport;
import com.dravetix.navigation.map.lite.fragment.RoutePlanBusFragment;
import com.dravetix.navigation.map.lite.model.PointModel;
import com.dravetix.navigation.map.lite.model.TypeMap;
import com.dravetix.navigation.map.lite.remote.LocationCache;
import com.dravetix.navigation.map.lite.route.BusRouteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {
    /**
     * Two saved routes in the JSON shape the history reads. Each has start and end names and
     * coordinates but no city, and the first entry is expected in the top row.
     */
    private static final String TWO_ROUTES = "["
            + "{\"nameStart\":\"人民广场\",\"latStart\":31.2326,\"lngStart\":121.4751,\"nameEnd\":\"陆家嘴\",\"latEnd\":31.2378,\"lngEnd\":121.5015},"
            + "{\"nameStart\":\"徐家汇\",\"latStart\":31.1940,\"lngStart\":121.4375,\"nameEnd\":\"静安寺\",\"latEnd\":31.2235,\"lngEnd\":121.4455}]";

    /**
     * commit() writes synchronously, so an activity built right after this call already reads the
     * new history.
     */
    private static void saveRoutes(String json) {
        RuntimeEnvironment.getApplication().getSharedPreferences("location_cache", Context.MODE_PRIVATE)
                .edit().putString(LocationCache.KEY_HISTORY, json).commit();
    }

    /**
     * With no start or end extras the activity shows the saved-route history rather than a plan.
     */
    private static RouteActivity open() {
        return Robolectric.buildActivity(RouteActivity.class).setup().get();
    }

    /**
     * Builds an AMap-typed point with only a name and coordinates set, which is all the tests pass
     * as route ends.
     */
    private static PointModel point(String name, double latitude, double longitude) {
        PointModel point = new PointModel(TypeMap.TYPE_AMAP);
        point.setName(name);
        point.setLatitude(latitude);
        point.setLongitude(longitude);
        return point;
    }

    private static RouteActivity open(PointModel start, PointModel end) throws Exception {
        // The two points travel as the "start" and "end" extras. setup() runs the activity through
        // create, start and resume before waitForPlans polls for the plan list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class).putExtra("start", start).putExtra("end", end);
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, intent).setup().get();
        waitForPlans(activity);
        return activity;
    }

    private static void waitForPlans(RouteActivity activity) throws Exception {
        // The bus list view exists only once a plan is shown, and its adapter is set only when
        // paths arrive, so both checks are needed.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.list_bus_route) != null
                && busList(activity).getAdapter() != null);
    }

    /** Goes back from a plan and reads the start of each saved route the history shows. */
    private static List<String> backToHistoryStarts(RouteActivity activity) {
        // Back returns from the plan to the history; idling the main looper lets that change and
        // the list refresh run before rows are read.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = history(activity);
        List<String> starts = new ArrayList<>();
        // getChildCount counts only the rows laid out in the 1200-pixel height, which is enough
        // for the two routes these tests save.
        for (int i = 0; i < list.getChildCount(); i++) {
            starts.add(((TextView) list.getChildAt(i).findViewById(R.id.tvStart)).getText().toString());
        }
        return starts;
    }

    private static RecyclerView history(RouteActivity activity) {
        // Laying out at 720x1200 makes getChildAt return real row views; the list is laid out
        // again on every call so rows reflect the latest adapter.
        return TestSupport.laidOut(activity.findViewById(R.id.recyclerHistory), 720, 1200);
    }

    private static ListView busList(RouteActivity activity) {
        return TestSupport.laidOut(activity.findViewById(R.id.list_bus_route), 720, 1200);
    }

    @Test
    public void listsTheSavedRoutesAndDeletesOne() {
        // Deleting the first row must remove that route from the adapter and from the stored
        // history, leaving the second route.
        saveRoutes(TWO_ROUTES);
        RouteActivity activity = open();
        RecyclerView list = history(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("人民广场", ((TextView) list.getChildAt(0).findViewById(R.id.tvStart)).getText().toString());
        list.getChildAt(0).findViewById(R.id.btn_close).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, history(activity).getAdapter().getItemCount());
        // Reading the preferences shows the deletion was written through, and the remaining entry
        // is the second saved route.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("location_cache", Context.MODE_PRIVATE).getString(LocationCache.KEY_HISTORY, "").contains("徐家汇"));
    }

    @Test
    public void withNoSavedRouteOrAnUnreadableHistoryTheEmptyTextShows() {
        // With no history key stored, the empty text is shown.
        RouteActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
        // Truncated JSON must not break the screen; the activity falls back to the same empty
        // text.
        saveRoutes("[{\"nameStart\":");
        RouteActivity unreadable = open();
        assertEquals(View.VISIBLE, unreadable.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void aGivenRouteIsPlannedAndKeptOnceNewestFirstInTheHistory() throws Exception {
        RouteActivity activity = open(point("人民广场站", 31.2326, 121.4751), point("陆家嘴站", 31.2378, 121.5015));
        // At least one bus path must come back before the history is checked; planning a route
        // also records it.
        assertTrue(busList(activity).getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("人民广场站"), backToHistoryStarts(activity));

        // openRoute on the same activity plans a second route, which goes to the top of the
        // history.
        activity.openRoute(point("徐家汇站", 31.194, 121.4375), point("静安寺站", 31.2235, 121.4455));
        waitForPlans(activity);
        assertEquals(Arrays.asList("徐家汇站", "人民广场站"), backToHistoryStarts(activity));

        // Row 1 is the older route; replanning it moves it to the front and still leaves only two
        // entries, so a route is kept once.
        history(activity).getChildAt(1).performClick();
        waitForPlans(activity);
        assertEquals(Arrays.asList("人民广场站", "徐家汇站"), backToHistoryStarts(activity));
    }

    @Test
    public void aMyPlaceStartIsPlannedAfterItsCityIsLookedUp() throws Exception {
        // The current point's city is cleared while its coordinates are set, so the city has to be
        // looked up.
        TestSupport.forgetCurrentPoint();
        MyApplication.getPointModel().setLatitude(31.2304);
        MyApplication.getPointModel().setLongitude(121.4737);
        // A start with this name at 0,0 stands for the current point; the test expects the city to
        // be filled in before plans appear.
        RouteActivity activity = open(point("我的位置", 0, 0), point("陆家嘴站", 31.2378, 121.5015));
        assertEquals("上海市", MyApplication.getPointModel().getCity());
        assertTrue(busList(activity).getAdapter().getCount() > 0);
    }

    @Test
    public void tappingARoutePlansItAndAPathOpensItsDetail() throws Exception {
        saveRoutes(TWO_ROUTES);
        RouteActivity activity = open();
        // Tapping the first saved route plans it, and the plan fragment replaces the history in
        // the container.
        history(activity).getChildAt(0).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.list_bus_route) != null
                && busList(activity).getAdapter() != null);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof RoutePlanBusFragment);
        PointModel start = shown.getArguments().getParcelable("start");
        // The saved start has no city: it was looked up near the start point before planning.
        assertEquals("上海市", start.getCity());
        ListView paths = busList(activity);
        // This route is expected to give two bus paths.
        assertEquals(2, paths.getAdapter().getCount());

        // Clicking position 1 opens RouteBusActivity with the chosen path as "bus" and the route
        // as "route".
        paths.performItemClick(paths.getChildAt(1), 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouteBusActivity.class.getName(), detail.getComponent().getClassName());
        BusPath path = detail.getParcelableExtra("bus");
        assertNotNull(detail.getParcelableExtra("route"));
        RouteBusActivity bus = Robolectric.buildActivity(RouteBusActivity.class, detail).setup().get();
        // The detail screen shows BusRouteUtils' text for the same path, and this path gives three
        // views in its container.
        assertEquals(BusRouteUtils.getRouteText(path), ((TextView) bus.findViewById(R.id.text_route)).getText().toString());
        assertEquals(3, ((android.view.ViewGroup) bus.findViewById(R.id.llContainer)).getChildCount());
    }
}
