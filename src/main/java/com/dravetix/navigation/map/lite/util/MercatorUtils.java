/*
 * Converts BD-09 longitude and latitude in degrees to Baidu Mercator metres. toMercator normalises
 * the longitude, clamps the latitude, picks one COEFFICIENTS row by the latitude's band, then gets
 * x as a linear function of |lng| and y as a sixth-degree polynomial in a scaled |lat|, restoring
 * the signs last. Each call returns a new map.
 */
package com.dravetix.navigation.map.lite.util;

import java.util.HashMap;
import java.util.Map;

/** BD-09 longitude/latitude in degrees to Baidu Mercator metres, by latitude band. */
public class MercatorUtils {
    /**
     * Descending band floors in degrees, one per COEFFICIENTS row; both arrays must stay in the
     * same order.
     */
    private static final double[] BANDS = {75, 60, 45, 30, 15, 0};
    private static final double[][] COEFFICIENTS = {
            {-0.0015702102444, 111320.7020616939, 1704480524535203.0, -10338987376042340.0, 26112667856603880.0,
                    -35149669176653700.0, 26595700718403920.0, -10725012454188240.0, 1800819912950474.0, 82.5},
            {0.0008277824516172526, 111320.7020463578, 647795574.6671607, -4082003173.641316, 10774905663.51142,
                    -15171875531.51559, 12053065338.62167, -5124939663.577472, 913311935.9512032, 67.5},
            {0.00337398766765, 111320.7020202162, 4481351.045890365, -23393751.19931662, 79682215.47186455,
                    -115964993.2797253, 97236711.15602145, -43661946.33752821, 8477230.501135234, 52.5},
            {0.00220636496208, 111320.7020209128, 51751.86112841131, 3796837.749470245, 992013.7397791013,
                    -1221952.21711287, 1340652.697009075, -620943.6990984312, 144416.9293806241, 37.5},
            {-0.0003441963504368392, 111320.7020576856, 278.2353980772752, 2485758.690035394, 6070.750963243378,
                    54821.18345352118, 9540.606633304236, -2710.55326746645, 1405.483844121726, 22.5},
            {-0.0003218135878613132, 111320.7020701615, 0.00369383431289, 823725.6402795718, 0.46104986909093,
                    2351.343141331292, 1.58060784298199, 8.77738589078284, 0.37238884252424, 7.45}};

    /** Returns "x" (east) and "y" (north) in metres. */
    public static Map<String, Double> toMercator(double lng, double lat) {
        // Wraps longitude into [-180, 180], so 190 becomes -170.
        while (lng > 180) {
            lng -= 360;
        }
        while (lng < -180) {
            lng += 360;
        }
        lat = Math.max(-74, Math.min(74, lat));
        double[] c = COEFFICIENTS[COEFFICIENTS.length - 1];
        // Takes the first band whose floor |lat| reaches: latitude 50 misses 75 and 60, matches 45
        // and uses row 2.
        for (int i = 0; i < BANDS.length; i++) {
            if (Math.abs(lat) >= BANDS[i]) {
                c = COEFFICIENTS[i];
                break;
            }
        }
        double x = c[0] + c[1] * Math.abs(lng);
        // Scales |lat| by the row's last entry; for latitude 50 that is 50 / 52.5, about 0.952,
        // used as t in the polynomial of entries 2 to 8.
        double t = Math.abs(lat) / c[9];
        double y = c[2] + c[3] * t + c[4] * t * t + c[5] * t * t * t + c[6] * t * t * t * t
                + c[7] * t * t * t * t * t + c[8] * t * t * t * t * t * t;
        Map<String, Double> point = new HashMap<>();
        // The signs come from the inputs, so x is exactly 0 at longitude 0 and y exactly 0 at
        // latitude 0.
        point.put("x", x * Math.signum(lng));
        point.put("y", y * Math.signum(lat));
        return point;
    }
}
