/*
 * Part of the AMap search stand-in: the small place list in amap-places.json that its searches
 * answer from, and a way to deliver answers on the main thread as the SDK does.
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.poisearch.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    private static List<PoiItem> all;

    private Places() {
    }

    public static synchronized List<PoiItem> all() {
        if (all == null) {
            List<PoiItem> list = new ArrayList<>();
            try (InputStream in = Places.class.getClassLoader().getResourceAsStream("amap-places.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                int n;
                while ((n = in.read(b)) > 0) {
                    out.write(b, 0, n);
                }
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    list.add(new PoiItem("P" + i, new LatLonPoint(o.getDouble("lat"), o.getDouble("lng")),
                            o.getString("name"), o.getString("address"), o.getString("city"), o.getString("adcode")));
                }
            } catch (Exception e) {
                throw new IllegalStateException("amap-places.json", e);
            }
            all = Collections.unmodifiableList(list);
        }
        return all;
    }

    /** Runs the work on a background thread and its answer on the main thread. */
    public static void async(final Runnable work) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> main.post(work)).start();
    }
}
