/*
 * Checks BusRouteUtils on hand-built bus paths: the list of ridden lines it extracts and the
 * one-line summary text it formats. ride() makes a step holding one bus line at a fixed stop, and
 * walk() makes a step holding only a walking leg. The expected strings show how names are
 * shortened, how line types are mapped and how time, distance, walk and fare are rounded and
 * joined.
 */
package com.dravetix.navigation.map.lite.route;

import static org.junit.Assert.assertEquals;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStationItem;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.dravetix.navigation.map.lite.model.BusRouteModel;
import com.dravetix.navigation.map.lite.model.BusType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BusRouteUtilsTest {
    private static final LatLonPoint HERE = new LatLonPoint(31.23, 121.47);

    private static BusStep ride(String name, String type) {
        BusStep step = new BusStep();
        BusStationItem stop = new BusStationItem("站", HERE);
        step.setBusLines(Collections.singletonList(new RouteBusLineItem(name, type, stop, stop, 3, 3000, 600)));
        return step;
    }

    private static BusStep walk(float metres) {
        BusStep step = new BusStep();
        step.setWalk(new RouteBusWalkItem(HERE, HERE, metres, (long) (metres / 1.2)));
        return step;
    }

    @Test
    public void namesEachRiddenLineWithItsTypeAndSkipsWalks() {
        BusPath path = new BusPath();
        // The walks at both ends yield no entry, so these five steps give three lines.
        path.setSteps(Arrays.asList(walk(200), ride("地铁2号线(徐泾东--浦东国际机场)", "地铁线路"),
                ride("71路(延安东路外滩--申昆路枢纽站)", "普通公交线路"), ride("金山铁路", "城际铁路线路"), walk(100)));
        List<BusRouteModel> lines = BusRouteUtils.getBusRouteModels(path);
        assertEquals(3, lines.size());
        // The expected name is the text before the opening bracket: "地铁2号线(徐泾东--浦东国际机场)" becomes
        // "地铁2号线".
        assertEquals("地铁2号线", lines.get(0).getRouteName());
        assertEquals(BusType.subway, lines.get(0).getBusType());
        assertEquals("71路", lines.get(1).getRouteName());
        assertEquals(BusType.busway, lines.get(1).getBusType());
        // Each type string maps to one value: "地铁线路" to subway, "普通公交线路" to busway and "城际铁路线路" to
        // railway.
        assertEquals(BusType.railway, lines.get(2).getBusType());
        path.setSteps(new ArrayList<>());
        // An empty step list gives an empty list rather than null or an error.
        assertEquals(0, BusRouteUtils.getBusRouteModels(path).size());
    }

    @Test
    public void summarisesTimeDistanceWalkAndFare() {
        BusPath path = new BusPath();
        path.setDuration(1830);
        path.setDistance(5240);
        path.setWalkDistance(412.4f);
        path.setCost(3);
        // 1830 s is 30.5 minutes, shown as 31; 5240 m is shown as 5.2 km; a 412.4 m walk is shown
        // as 412 m; a cost of 3 adds "3元".
        assertEquals("31分钟 | 5.2公里 | 步行412米 | 3元", BusRouteUtils.getRouteText(path));
        path.setCost(0);
        path.setDuration(20);
        // A cost of 0 drops the fare together with its separator, and 20 s still shows as 1 minute
        // rather than 0.
        assertEquals("1分钟 | 5.2公里 | 步行412米", BusRouteUtils.getRouteText(path));
    }
}
