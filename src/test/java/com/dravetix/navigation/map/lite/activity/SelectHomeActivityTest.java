/*
 * Robolectric tests of the map screen that SelectHomeActivity hosts in SelectHomeFragment: first
 * location fix, keyword search with paging, picking a result, panning, and the map buttons. setUp
 * grants fine location, gives MyApplication's current point a city and coordinates, builds the
 * activity and takes the fragment's AMap. It also sets the map-touched flag on; only the panning
 * test clears it before moving the camera. Searches and lookups finish asynchronously, so tests
 * poll with TestSupport.waitUntil before asserting.
 */
package com.dravetix.navigation.map.lite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldedex.magneticcompasspro.R;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.dravetix.navigation.map.lite.MyApplication;
import com.dravetix.navigation.map.lite.TestSupport;
import com.dravetix.navigation.map.lite.fragment.SelectHomeFragment;
import com.dravetix.navigation.map.lite.model.PointModel;
import com.dravetix.navigation.map.lite.remote.LocationCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectHomeActivityTest {
    private SelectHomeActivity activity;
    private SelectHomeFragment fragment;
    /**
     * AMap from the fragment's MapView, used to move the camera and read its position.
     */
    private AMap map;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PointModel here = MyApplication.getPointModel();
        here.setCity("上海市");
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        activity = Robolectric.buildActivity(SelectHomeActivity.class).setup().get();
        fragment = (SelectHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        map = ((MapView) fragment.getView().findViewById(R.id.map)).getMap();
        // Stays on for every test except panningLooksUpThePointsNearTheNewCentre, which turns it
        // off.
        fragment.setMapTouched(true);
    }

    private View find(int id) {
        return fragment.getView().findViewById(id);
    }

    private ListView results() {
        // Lays the result list out at 720x720 on every call, so rows match the current adapter
        // after each search or new page.
        return TestSupport.laidOut((ListView) find(R.id.list_result), 720, 720);
    }

    private int resultCount() {
        // Before any search the list has no adapter, which counts as zero results.
        return results().getAdapter() == null ? 0 : results().getAdapter().getCount();
    }

    /**
     * A GPS-provider fix stamped with the current time, for feeding the shadow LocationManager.
     */
    private static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void theMapCentresOnTheFirstFixAndStoresItWithItsCity() throws Exception {
        // Clears the stored current point before the first fix is sent.
        TestSupport.forgetCurrentPoint();
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation delivers the fix to the listeners the screen registered with the
        // LocationManager.
        shadowOf(lm).simulateLocation(fix(31.2400, 121.4900));
        // Exact equality works because the camera is moved to the fix's own coordinates.
        TestSupport.waitUntil(() -> map.getCameraPosition().target.latitude == 31.2400);
        assertEquals(121.4900, map.getCameraPosition().target.longitude, 1e-9);
        // A new LocationCache reads what the screen stored, so this checks the persisted fix and
        // not just the in-memory point.
        LocationCache cache = new LocationCache(activity);
        assertEquals(31.2400, cache.getLatitude(), 1e-9);
        assertEquals(121.4900, cache.getLongitude(), 1e-9);
        // The city comes from a later lookup near the fix, so it is polled; the adcode is stored
        // with it.
        TestSupport.waitUntil(() -> "上海市".equals(cache.getCity()));
        assertEquals("310000", cache.getAdcode());
        assertEquals("上海市", MyApplication.getPointModel().getCity());
        // Later fixes leave the camera where the user put it.
        shadowOf(lm).simulateLocation(fix(31.3000, 121.5000));
        // The camera stays at the first fix after the second fix.
        assertEquals(31.2400, map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void aKeywordListsPlacesWithDistanceAndPagesOnScroll() throws Exception {
        ((EditText) find(R.id.editSearch)).setText("站");
        TestSupport.waitUntil(() -> resultCount() == 20);
        assertEquals(View.VISIBLE, find(R.id.searchTopContainer).getVisibility());
        TextView distance = results().getChildAt(0).findViewById(R.id.tvInfo);
        // Each row's distance reads as digits and a unit in brackets, with the unit either metres
        // or kilometres.
        assertTrue(distance.getText().toString().matches("\\[\\d+(米|公里)\\]"));

        ListView list = results();
        // Selecting the last row of the first page and laying out again scrolls to the end, which
        // loads the next page; 24 in total means it added four.
        list.setSelection(19);
        results();
        TestSupport.waitUntil(() -> resultCount() == 24);

        ((EditText) find(R.id.editSearch)).setText("");
        assertEquals(View.GONE, find(R.id.searchTopContainer).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void aKeywordWithNoMatchShowsNoList() throws Exception {
        ((EditText) find(R.id.editSearch)).setText("天安门");
        // The pause gives the search time to run before the empty state is checked.
        Thread.sleep(300);
        TestSupport.waitUntil(() -> find(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals(0, resultCount());
        assertEquals(View.GONE, find(R.id.searchTopContainer).getVisibility());
    }

    @Test
    public void tappingAResultMovesThereAndHandsTheResultsOn() throws Exception {
        ((EditText) find(R.id.editSearch)).setText("博物馆");
        TestSupport.waitUntil(() -> resultCount() == 1);
        ListView list = results();
        // Clicking the single result centres the camera on it and passes the results on to the
        // activity's points list.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(31.2282, map.getCameraPosition().target.latitude, 1e-9);
        ListView handed = activity.findViewById(R.id.list_points);
        assertEquals(1, handed.getAdapter().getCount());
        assertEquals("上海博物馆", ((PointModel) handed.getAdapter().getItem(0)).getName());
    }

    @Test
    public void panningLooksUpThePointsNearTheNewCentre() throws Exception {
        // With the flag off, the camera move below counts as a pan and starts a lookup near the
        // new centre.
        fragment.setMapTouched(false);
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(31.2326, 121.4751)));
        ListView handed = activity.findViewById(R.id.list_points);
        // The lookup of the map's first centre may land first; the new centre's points follow it.
        TestSupport.waitUntil(() -> handed.getAdapter() != null && handed.getAdapter().getCount() > 0
                && "人民广场站".equals(((PointModel) handed.getAdapter().getItem(0)).getName()));
        assertEquals(View.VISIBLE, handed.getVisibility());
    }

    @Test
    public void theMapButtonsActOnTheMap() {
        float zoom = map.getCameraPosition().zoom;
        find(R.id.btn_zoom_in).performClick();
        // One zoom-in adds 1; two zoom-outs then leave the zoom 1 below where it started.
        assertEquals(zoom + 1, map.getCameraPosition().zoom, 0.01);
        find(R.id.btn_zoom_out).performClick();
        find(R.id.btn_zoom_out).performClick();
        assertEquals(zoom - 1, map.getCameraPosition().zoom, 0.01);

        map.moveCamera(CameraUpdateFactory.changeBearing(45));
        // The compass button turns the bearing back to 0.
        find(R.id.image_compass).performClick();
        assertEquals(0, map.getCameraPosition().bearing, 0.01);

        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.9, 116.4)));
        // The location button recentres on the current point set in setUp.
        find(R.id.btn_location).performClick();
        assertEquals(31.2304, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(121.4737, map.getCameraPosition().target.longitude, 1e-9);
    }
}
