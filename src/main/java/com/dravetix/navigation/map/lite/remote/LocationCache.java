package com.dravetix.navigation.map.lite.remote;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravetix.navigation.map.lite.model.RouteHistoryModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedList;

/** The last known city and position, and the routes searched before, kept in SharedPreferences. */
public class LocationCache {
    public static final String KEY_HISTORY = "route_history";
    private final SharedPreferences prefs;

    public LocationCache(Context context) {
        prefs = context.getSharedPreferences("location_cache", Context.MODE_PRIVATE);
    }

    /** The current city, null until one is stored. */
    public String getCity() {
        return prefs.getString("city", null);
    }

    public void setCity(String city) {
        prefs.edit().putString("city", city).apply();
    }

    public String getAdcode() {
        return prefs.getString("adcode", null);
    }

    public void setAdcode(String adcode) {
        prefs.edit().putString("adcode", adcode).apply();
    }

    public double getLatitude() {
        return Double.longBitsToDouble(prefs.getLong("latitude", Double.doubleToLongBits(0)));
    }

    public void setLatitude(double latitude) {
        prefs.edit().putLong("latitude", Double.doubleToLongBits(latitude)).apply();
    }

    public double getLongitude() {
        return Double.longBitsToDouble(prefs.getLong("longitude", Double.doubleToLongBits(0)));
    }

    public void setLongitude(double longitude) {
        prefs.edit().putLong("longitude", Double.doubleToLongBits(longitude)).apply();
    }

    /** The saved routes, newest first, from a JSON array of {nameStart, latStart, lngStart, nameEnd, latEnd, lngEnd}. */
    public LinkedList<RouteHistoryModel> loadHistory() throws JSONException {
        LinkedList<RouteHistoryModel> list = new LinkedList<>();
        JSONArray array = new JSONArray(prefs.getString(KEY_HISTORY, "[]"));
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            RouteHistoryModel m = new RouteHistoryModel();
            m.setNameStart(o.getString("nameStart"));
            m.setLatStart(o.getDouble("latStart"));
            m.setLngStart(o.getDouble("lngStart"));
            m.setNameEnd(o.getString("nameEnd"));
            m.setLatEnd(o.getDouble("latEnd"));
            m.setLngEnd(o.getDouble("lngEnd"));
            list.add(m);
        }
        return list;
    }

    /** Saves a route as the newest, in place of any saved route with the same start and end. */
    public void addHistory(RouteHistoryModel model) throws JSONException {
        JSONArray list = new JSONArray().put(new JSONObject().put("nameStart", model.getNameStart())
                .put("latStart", model.getLatStart()).put("lngStart", model.getLngStart())
                .put("nameEnd", model.getNameEnd()).put("latEnd", model.getLatEnd()).put("lngEnd", model.getLngEnd()));
        JSONArray others = historyWithout(model);
        for (int i = 0; i < others.length(); i++) {
            list.put(others.get(i));
        }
        prefs.edit().putString(KEY_HISTORY, list.toString()).apply();
    }

    /** Removes every saved route with the same start and end as the given one. */
    public void deleteHistory(RouteHistoryModel model) throws JSONException {
        prefs.edit().putString(KEY_HISTORY, historyWithout(model).toString()).apply();
    }

    /** The saved routes as stored, less those with the same start and end as the given one. */
    private JSONArray historyWithout(RouteHistoryModel model) throws JSONException {
        JSONArray array = new JSONArray(prefs.getString(KEY_HISTORY, "[]"));
        JSONArray kept = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            boolean same = o.getString("nameStart").equals(model.getNameStart())
                    && o.getString("nameEnd").equals(model.getNameEnd())
                    && o.getDouble("latStart") == model.getLatStart() && o.getDouble("lngStart") == model.getLngStart()
                    && o.getDouble("latEnd") == model.getLatEnd() && o.getDouble("lngEnd") == model.getLngEnd();
            if (!same) {
                kept.put(o);
            }
        }
        return kept;
    }
}
