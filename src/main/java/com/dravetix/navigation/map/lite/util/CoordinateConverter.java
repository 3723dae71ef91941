/*
 * Shifts a latitude and longitude through a fixed polar-form transform and returns them as {lat,
 * lon}.
 */
package com.dravetix.navigation.map.lite.util;

public class CoordinateConverter {
    private static double xPi = Math.PI * 3000.0 / 180.0;

    public static double[] transformOffset(double lat, double lon) {
        double[] result = new double[2];

        double newLat, newLon;

        double x = lon, y = lat;
        // Radius and angle of (lon, lat) each get a small sine or cosine term, and fixed offsets
        // are added after converting back.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        newLat = Math.sin(theta) * z + 0.0060;
        newLon = z * Math.cos(theta) + 0.0065;

        result[0] = newLat;
        result[1] = newLon;

        return result;
    }
}
