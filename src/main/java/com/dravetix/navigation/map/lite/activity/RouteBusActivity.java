/*
 * Builds a read-only page for one bus path. onCreate reads the path from the extras, writes its
 * summary through BusRouteUtils and joins the names of the lines it rides into the title. It then
 * walks the path's steps in order, and addLeg adds one text row for each walk and each bus line to
 * the container. No state is kept between calls; the page is rebuilt from the extras each time it
 * is created.
 */
package com.dravetix.navigation.map.lite.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldedex.magneticcompasspro.R;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.dravetix.navigation.map.lite.base.BaseActivity;
import com.dravetix.navigation.map.lite.model.BusRouteModel;
import com.dravetix.navigation.map.lite.route.BusRouteUtils;

import java.util.List;

/** One bus plan: its summary, the lines it rides and each leg. Extras: "bus" the BusPath, "route" its BusRouteResult. */
public class RouteBusActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(R.layout.activity_route_bus);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // The null check covers an activity started with no extras at all. A missing "bus" path
        // closes the page before any view is filled.
        BusPath path = getIntentExtras() == null ? null : getIntentExtras().getParcelable("bus");
        if (path == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.text_route)).setText(BusRouteUtils.getRouteText(path));
        StringBuilder lines = new StringBuilder();
        for (BusRouteModel line : BusRouteUtils.getBusRouteModels(path)) {
            // The separator goes before every name but the first, so lines A, B and C give "A → B
            // → C". An empty model list leaves the title empty.
            lines.append(lines.length() > 0 ? " → " : "").append(line.getRouteName());
        }
        ((TextView) findViewById(R.id.tvTitle)).setText(lines);
        LinearLayout legs = findViewById(R.id.llContainer);
        List<BusStep> steps = path.getSteps();
        // A step may carry a walk, bus lines, both or neither. A null step list adds no rows.
        for (int i = 0; steps != null && i < steps.size(); i++) {
            BusStep step = steps.get(i);
            // Walks with a distance of zero are skipped. The distance is rounded to a whole
            // number, so 152.6 gives 153.
            if (step.getWalk() != null && step.getWalk().getDistance() > 0) {
                addLeg(legs, "步行" + Math.round(step.getWalk().getDistance()) + "米");
            }
            if (step.getBusLines() != null) {
                for (RouteBusLineItem line : step.getBusLines()) {
                    addLeg(legs, "乘坐" + line.getBusLineName() + "，从" + line.getDepartureBusStation().getBusStationName()
                            + "到" + line.getArrivalBusStation().getBusStationName() + "，" + line.getPassStationNum() + "站");
                }
            }
        }
    }

    /**
     * Each row is a plain TextView with 12 px of padding above and below. Rows are appended in
     * call order, so they follow the steps.
     */
    private void addLeg(LinearLayout legs, String text) {
        TextView leg = new TextView(this);
        leg.setPadding(0, 12, 0, 12);
        leg.setText(text);
        legs.addView(leg);
    }
}
