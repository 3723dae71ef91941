/*
 * Reads display settings from the "map_settings" preferences file. The class only reads, so each
 * getter returns its default until that key has been written. By default scale controls, controls
 * on the right and the zoom, tilt and rotate gestures are on, and traffic is off. Night mode and
 * map type default to 1, which means day mode and the normal map.
 */
package com.dravetix.navigation.map.lite.remote;

import android.content.Context;
import android.content.SharedPreferences;

/** The map's display settings, kept in SharedPreferences. */
public class MapSettings {
    private final Context context;
    private final SharedPreferences prefs;

    public MapSettings(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("map_settings", Context.MODE_PRIVATE);
    }

    public String getStorageDir() {
        // Falls back to the app's private files directory when no directory has been chosen.
        return prefs.getString("storage_dir", context.getFilesDir().getAbsolutePath());
    }

    /** 2 is night mode, anything else day mode. */
    public int getNightMode() {
        return prefs.getInt("night_mode", 1);
    }

    public int getAdSetting() {
        return prefs.getInt("ad_setting", 0);
    }

    public boolean isScaleControlsEnabled() {
        return prefs.getBoolean("scale_controls", true);
    }

    public boolean isZoomGesturesEnabled() {
        return prefs.getBoolean("zoom_gestures", true);
    }

    public boolean isTiltGesturesEnabled() {
        return prefs.getBoolean("tilt_gestures", true);
    }

    public boolean isRotateGesturesEnabled() {
        return prefs.getBoolean("rotate_gestures", true);
    }

    public boolean isTrafficEnabled() {
        return prefs.getBoolean("traffic", false);
    }

    /** 2 is the night map, anything else the normal map. */
    public int getMapType() {
        return prefs.getInt("map_type", 1);
    }

    public boolean isControlsOnRight() {
        return prefs.getBoolean("controls_right", true);
    }
}
