/*
 * Checks that MercatorUtils.toMercator turns a longitude and latitude into "x" and "y" map entries
 * near known values, and that negating both inputs negates both outputs.
 */
package com.dravetix.navigation.map.lite.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Map;

public class MercatorUtilsTest {

    @Test
    public void convertsAKnownPointAndKeepsTheSigns() {
        // Tian'anmen in BD-09 is at about (12958175, 4825923) in Baidu Mercator.
        Map<String, Double> beijing = MercatorUtils.toMercator(116.404, 39.915);
        assertEquals(12958175, beijing.get("x"), 1);
        assertEquals(4825923, beijing.get("y"), 1);
        Map<String, Double> south = MercatorUtils.toMercator(-116.404, -39.915);
        assertEquals(-12958175, south.get("x"), 1);
        assertEquals(-4825923, south.get("y"), 1);
    }
}
