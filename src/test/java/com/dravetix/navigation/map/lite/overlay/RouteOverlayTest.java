/*
 * Builds a ride route and a walk route by hand and draws each onto an AMap taken from a MapView in
 * the test application. The tests count the markers and the points of the single polyline, move
 * the camera with zoomToRoute and read its target. The ride test also clears the overlay and
 * expects an empty map. All three points lie on one line, so the box around the route is centred
 * on MIDDLE.
 */
package com.dravetix.navigation.map.lite.overlay;

import static org.junit.Assert.assertEquals;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RouteOverlayTest {
    private static final LatLonPoint START = new LatLonPoint(31.2300, 121.4700);
    private static final LatLonPoint MIDDLE = new LatLonPoint(31.2350, 121.4800);
    private static final LatLonPoint END = new LatLonPoint(31.2400, 121.4900);

    private static AMap map() {
        return new MapView(RuntimeEnvironment.getApplication()).getMap();
    }

    private static void assertDrawn(AMap map, int steps, int points) {
        // Each step gets a marker, plus the start and end markers, and the route is one line.
        assertEquals(steps + 2, map.getMapScreenMarkers().size());
        assertEquals(1, map.getPolylines().size());
        assertEquals(points, map.getPolylines().get(0).getPoints().size());
    }

    @Test
    public void rideOverlayDrawsItsStepsAndZoomsToTheRoute() {
        RideStep a = new RideStep();
        a.setPolyline(Arrays.asList(START, MIDDLE));
        a.setAction("直行");
        a.setRoad("南京路");
        RideStep b = new RideStep();
        b.setPolyline(Arrays.asList(MIDDLE, END));
        RidePath path = new RidePath();
        path.setSteps(Arrays.asList(a, b));
        AMap map = map();
        RideRouteOverlay overlay = new RideRouteOverlay(RuntimeEnvironment.getApplication(), map, path, START, END);
        overlay.drawRoute();
        // The 6 points are START, plus the two points of each step, plus END: 1 + 2 + 2 + 1, with
        // MIDDLE counted once per step.
        assertDrawn(map, 2, 6);
        // Markers keep the order they were added in, so the first step's marker comes before the
        // start and end markers, and its title joins action and road on two lines.
        assertEquals("方向:直行\n道路:南京路", map.getMapScreenMarkers().get(0).getTitle());
        overlay.zoomToRoute();
        // The route's box runs from 31.23 to 31.24 in latitude and from 121.47 to 121.49 in
        // longitude, and its centre (31.235, 121.48) is MIDDLE.
        assertEquals(31.2350, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(121.4800, map.getCameraPosition().target.longitude, 1e-9);
        // Clearing must remove every marker and line the overlay added, not only hide them.
        overlay.clearOverlay();
        assertEquals(0, map.getMapScreenMarkers().size());
        assertEquals(0, map.getPolylines().size());
    }

    @Test
    public void walkOverlayDrawsItsStepsAndZoomsToTheRoute() {
        WalkStep a = new WalkStep();
        a.setPolyline(Arrays.asList(START, MIDDLE, END));
        WalkPath path = new WalkPath();
        path.setSteps(Arrays.asList(a));
        AMap map = map();
        WalkRouteOverlay overlay = new WalkRouteOverlay(RuntimeEnvironment.getApplication(), map, path, START, END);
        overlay.drawRoute();
        // One step of three points gives 1 + 3 + 1 = 5 line points, and one step marker plus start
        // and end gives 3 markers.
        assertDrawn(map, 1, 5);
        overlay.zoomToRoute();
        assertEquals(31.2350, map.getCameraPosition().target.latitude, 1e-9);
    }
}
