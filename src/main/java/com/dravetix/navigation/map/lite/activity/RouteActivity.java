package com.dravetix.navigation.map.lite.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.fragment.RouteHistoryFragment;
import com.dravetix.navigation.map.lite.fragment.RoutePlanBusFragment;
import com.dravetix.navigation.map.lite.model.PointModel;

/** Routes: the saved routes first; a route opened from them is planned in its place. */
public class RouteActivity extends FragmentActivity {
    /** True while car navigation runs inside this screen. */
    public boolean isNavigating;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, RouteHistoryFragment.newInstance()).commit();
        }
    }

    /** Plans the bus route from start to end. */
    public void openRoute(PointModel start, PointModel end) {
        RoutePlanBusFragment fragment = RoutePlanBusFragment.newInstance();
        Bundle args = new Bundle();
        args.putParcelable("start", start);
        args.putParcelable("end", end);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).addToBackStack("route").commit();
    }
}
