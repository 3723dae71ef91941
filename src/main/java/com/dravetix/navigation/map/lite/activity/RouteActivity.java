package com.dravetix.navigation.map.lite.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.fragment.RouteHistoryFragment;
import com.dravetix.navigation.map.lite.fragment.RoutePlanBusFragment;
import com.dravetix.navigation.map.lite.model.PointModel;
import com.dravetix.navigation.map.lite.model.RouteHistoryModel;
import com.dravetix.navigation.map.lite.remote.LocationCache;

import org.json.JSONException;

/**
 * Routes: the saved routes first; a route opened from them, or given as the "start" and "end"
 * extras, is saved and planned over them.
 */
public class RouteActivity extends FragmentActivity {
    /** True while car navigation runs inside this screen. */
    public boolean isNavigating;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, RouteHistoryFragment.newInstance(), "history").commitNow();
            PointModel start = getIntent().getParcelableExtra("start");
            PointModel end = getIntent().getParcelableExtra("end");
            if (start != null && end != null) {
                openRoute(start, end);
            }
        }
    }

    /** Saves the route from start to end as the newest in the history and plans it by bus. */
    public void openRoute(PointModel start, PointModel end) {
        RouteHistoryModel history = new RouteHistoryModel();
        history.setNameStart(start.getName());
        history.setLatStart(start.getLatitude());
        history.setLngStart(start.getLongitude());
        history.setNameEnd(end.getName());
        history.setLatEnd(end.getLatitude());
        history.setLngEnd(end.getLongitude());
        try {
            new LocationCache(this).addHistory(history);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RoutePlanBusFragment fragment = RoutePlanBusFragment.newInstance();
        Bundle args = new Bundle();
        args.putParcelable("start", start);
        args.putParcelable("end", end);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .hide(getSupportFragmentManager().findFragmentByTag("history"))
                .add(R.id.fragment_container, fragment).addToBackStack("route").commit();
    }
}
