/*
 * Binds each bus route plan in the list to a row that shows a wrapped chain of line tags and a
 * route summary text. getView reuses or inflates the row and clears its tag container. When the
 * plan has steps, it asks BusRouteUtils for the ordered line models and the summary text.
 * addRouteTags then turns those models into styled TextViews joined by arrow images.
 */
package com.dravetix.navigation.map.lite.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.dravetix.navigation.map.lite.base.ListDataAdapter;
import com.dravetix.navigation.map.lite.model.BusRouteModel;
import com.dravetix.navigation.map.lite.model.BusType;
import com.dravetix.navigation.map.lite.route.BusRouteUtils;
import com.dravetix.navigation.map.lite.util.DensityUtils;
import com.dravetix.navigation.map.lite.view.WarpLinearLayout;

import java.util.List;

public class BusPathAdapter extends ListDataAdapter<BusPath> {
    public BusPathAdapter(Context context, List<BusPath> data) {
        super(context, data);
    }


    /**
     * Rows are recycled, so the tag container is emptied on every bind; without that, tags from
     * the row's previous position would stay in front of the new ones.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView = convertView;
        if (contentView == null) {
            contentView = getInflater().inflate(com.aldedex.magneticcompasspro.R.layout.item_bus_route_new, parent, false);
        }
        WarpLinearLayout llContainer = (WarpLinearLayout) ViewFinder.findView(contentView, com.aldedex.magneticcompasspro.R.id.llContainer);
        llContainer.removeAllViews();
        TextView textRoutes = (TextView) ViewFinder.findView(contentView, com.aldedex.magneticcompasspro.R.id.text_route);
        // A plan with null steps gets no tags and no new summary text.
        if (getData().get(position).getSteps() != null) {
            List<BusRouteModel> lineList = BusRouteUtils.getBusRouteModels(getData().get(position));
            addRouteTags(contentView, llContainer, lineList);
            textRoutes.setText(BusRouteUtils.getRouteText(getData().get(position)));
        }
        return contentView;
    }

    /**
     * Appends one tag per model in list order, and an arrow after every tag but the last, so three
     * lines give tag, arrow, tag, arrow, tag.
     */
    private void addRouteTags(View contentView, ViewGroup container, List<BusRouteModel> busRoutes) {
        for (int i = 0; i < busRoutes.size(); i++) {
            BusRouteModel busRoute = busRoutes.get(i);
            TextView textRoute = new TextView(contentView.getContext());
            textRoute.setPadding(DensityUtils.dp2px(4.0F), DensityUtils.dp2px(2.0F), DensityUtils.dp2px(4.0F), DensityUtils.dp2px(2.0F));
            textRoute.setText(busRoute.getRouteName());
            textRoute.setTextSize(DensityUtils.dp2px(5.0F));
            // Subway tags use white text, and only the tag at index 0 gets the start background,
            // so a subway line at index 2 uses the end background. Other types use the primary
            // color on the primary background.
            if (busRoute.getBusType() == BusType.subway) {
                textRoute.setTextColor(contentView.getContext().getResources().getColor(com.aldedex.magneticcompasspro.R.color.white));
                if (i == 0) {
                    textRoute.setBackground(contentView.getContext().getResources().getDrawable(com.aldedex.magneticcompasspro.R.drawable.subway_start_bg));
                } else {
                    textRoute.setBackground(contentView.getContext().getResources().getDrawable(com.aldedex.magneticcompasspro.R.drawable.subway_end_bg));
                }
            } else {
                textRoute.setTextColor(contentView.getContext().getResources().getColor(com.aldedex.magneticcompasspro.R.color.colorPrimary));
                textRoute.setBackground(contentView.getContext().getResources().getDrawable(com.aldedex.magneticcompasspro.R.drawable.primary_bg));
            }
            container.addView(textRoute);
            if (i != busRoutes.size() - 1) {
                ImageView imageView = new ImageView(contentView.getContext());
                imageView.setImageDrawable(contentView.getContext().getResources().getDrawable(com.aldedex.magneticcompasspro.R.drawable.ic_history_arrow));
                container.addView(imageView);
            }
        }
    }
}
