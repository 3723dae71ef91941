/*
 * Turns a bus plan into the lines it rides and a one-line summary, keeping no state.
 * getBusRouteModels walks each step's lines in order, trims each name and maps its type text
 * through typeOf. getRouteText joins time, distance, walking and fare, with formatFare trimming
 * the fare.
 */
package com.dravetix.navigation.map.lite.route;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.dravetix.navigation.map.lite.model.BusRouteModel;
import com.dravetix.navigation.map.lite.model.BusType;

import java.util.ArrayList;
import java.util.List;

/** Reads a bus plan: the lines it rides, and a one-line summary. */
public class BusRouteUtils {

    /** Each line ridden, in order, named without its terminus part: "地铁2号线(A--B)" is "地铁2号线". */
    public static List<BusRouteModel> getBusRouteModels(BusPath path) {
        List<BusRouteModel> lines = new ArrayList<>();
        // A plan without steps gives an empty list rather than failing.
        if (path.getSteps() == null) {
            return lines;
        }
        for (BusStep step : path.getSteps()) {
            if (step.getBusLines() == null) {
                continue;
            }
            for (RouteBusLineItem line : step.getBusLines()) {
                String name = line.getBusLineName() == null ? "" : line.getBusLineName();
                // A bracket at index 0, or none (-1), leaves the name whole; a null name becomes
                // an empty route name.
                int bracket = name.indexOf('(');
                lines.add(new BusRouteModel()
                        .setRouteName(bracket > 0 ? name.substring(0, bracket) : name)
                        .setBusType(typeOf(line.getBusLineType())));
            }
        }
        return lines;
    }

    private static BusType typeOf(String lineType) {
        if (lineType == null) {
            return BusType.busway;
        }
        // The subway test runs first, so a type text holding both words counts as subway; null or
        // any other text is busway.
        if (lineType.contains("地铁")) {
            return BusType.subway;
        }
        return lineType.contains("铁路") ? BusType.railway : BusType.busway;
    }

    /** "{minutes}分钟 | {km}公里 | 步行{m}米", plus " | {yuan}元" when it has a fare. */
    public static String getRouteText(BusPath path) {
        StringBuilder text = new StringBuilder();
        // Divides the duration by 60 and rounds, with a floor of 1: 1500 gives 25, while 20 rounds
        // to 0 and shows as 1.
        text.append(Math.max(1, Math.round(path.getDuration() / 60f))).append("分钟");
        // Locale.CHINA keeps a full stop as the decimal point; 12345 becomes "12.3".
        text.append(" | ").append(String.format(java.util.Locale.CHINA, "%.1f", path.getDistance() / 1000f)).append("公里");
        text.append(" | 步行").append(Math.round(path.getWalkDistance())).append("米");
        if (path.getCost() > 0) {
            text.append(" | ").append(formatFare(path.getCost())).append("元");
        }
        return text.toString();
    }

    private static String formatFare(float cost) {
        // A whole fare drops its decimals, 2.0 giving "2", while 2.5 stays "2.5".
        return cost == Math.floor(cost) ? String.valueOf((int) cost) : String.valueOf(cost);
    }
}
