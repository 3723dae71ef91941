/*
 * Lists search result points with a name, an optional address, a distance tag and an action
 * button. The constructors fix whether the button shows, whether the favorite icon is hidden and
 * an origin point; the second constructor also sets a mode. Mode decides both the button label and
 * which OnSelectPoiListener callback dispatchSelect fires. Distance is measured from the origin,
 * or from MyApplication.getPointModel() when no origin was given. Bus and subway line results get
 * neither a distance nor a button.
 */
package com.dravetix.navigation.map.lite.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.MyApplication;
import com.dravetix.navigation.map.lite.base.ListDataAdapter;
import com.dravetix.navigation.map.lite.model.PointModel;
import com.dravetix.navigation.map.lite.model.TypePoi;

import java.util.List;

public class SearchResultAdapter extends ListDataAdapter<PointModel> {
    private boolean showNavButton;
    /**
     * Stays -1 unless the second constructor sets it; 0 selects a start point, 1 an end point, and
     * any other value means navigate.
     */
    private int mode = -1;
    private boolean hideFavorite;
    private PointModel origin;

    public SearchResultAdapter(Context context, List<PointModel> data, boolean showNavButton, boolean hideFavorite, PointModel origin) {
        super(context, data);
        this.showNavButton = showNavButton;
        this.hideFavorite = hideFavorite;
        this.origin = origin;
    }

    public SearchResultAdapter(Context context, List<PointModel> data, boolean showNavButton, boolean hideFavorite, int mode, PointModel pointModel) {
        super(context, data);
        this.showNavButton = showNavButton;
        this.mode = mode;
        this.hideFavorite = hideFavorite;
        this.origin = pointModel;
    }

    public interface OnSelectPoiListener {
        public void onNavigateTo(PointModel pointModel);

        public void onSetStart(PointModel pointModel);

        public void onSetEnd(PointModel pointModel);
    }

    private OnSelectPoiListener selectListener;

    public void setOnSelectPoiListener(OnSelectPoiListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Nothing happens if no listener has been set, and mode is read at click time.
     */
    private void dispatchSelect(PointModel pointModel, View view) {
        if (selectListener != null) {
            if (mode == 0) {
                selectListener.onSetStart(pointModel);
            } else if (mode == 1) {
                selectListener.onSetEnd(pointModel);
            } else {
                selectListener.onNavigateTo(pointModel);
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View contentView = convertView;
        // A null convertView means a fresh row is inflated; otherwise every field below is
        // overwritten, so the recycled row shows nothing from its old item.
        if (convertView == null) {
            contentView = getInflater().inflate(R.layout.item_search_result, parent, false);
        }
        TextView tvName = (TextView) ViewFinder.findView(contentView, R.id.tvName);
        TextView text_address = (TextView) ViewFinder.findView(contentView, R.id.text_address);
        TextView tvInfo = (TextView) ViewFinder.findView(contentView, R.id.tvInfo);
        TextView tvRouteText = (TextView) ViewFinder.findView(contentView, R.id.tvRouteText);
        LinearLayout llGo = (LinearLayout) ViewFinder.findView(contentView, R.id.llGo);
        // The label follows the same mode rule as dispatchSelect: set as start for 0, set as end
        // for 1, navigate here otherwise.
        tvRouteText.setText(mode == 0 ? "选为起点" : (mode == 1 ? "选为终点" : "导航到此"));
        ImageView ivFavorite = (ImageView) ViewFinder.findView(contentView, R.id.ivFavorite);
        ivFavorite.setVisibility(hideFavorite ? View.GONE : View.VISIBLE);
        PointModel pointModel = getData().get(position);
        tvName.setText(pointModel.getName());
        // An address that is null or empty hides the address line instead of showing a blank row.
        if (pointModel.getAddress() == null || pointModel.getAddress().isEmpty()) {
            text_address.setVisibility(View.GONE);
        } else {
            text_address.setVisibility(View.VISIBLE);
            text_address.setText(pointModel.getAddress());
        }
        // A given origin takes priority over the application's stored point, and both branches
        // exclude bus and subway line results.
        if (origin != null && (!(pointModel.getTypePoi() == TypePoi.BUS_LINE || pointModel.getTypePoi() == TypePoi.SUBWAY_LINE))) {
            LatLng startLatLng = new LatLng(origin.getLatitude(), origin.getLongitude());
            LatLng endLatLng = new LatLng(pointModel.getLatitude(), pointModel.getLongitude());
            // The straight-line distance in metres is truncated to int, so 0.6 m becomes 0 and
            // hides the tag.
            int distance = (int) AMapUtils.calculateLineDistance(startLatLng, endLatLng);
            if (1000 > distance && distance > 0) {
                tvInfo.setText("[" + distance + "米]");
                tvInfo.setVisibility(View.VISIBLE);
            } else if (1000 <= distance) {
                // Integer division drops the remainder, so 2500 m shows as 2 km and 1999 m as 1
                // km.
                tvInfo.setText("[" + distance / 1000 + "公里]");
                tvInfo.setVisibility(View.VISIBLE);
            } else {
                tvInfo.setVisibility(View.GONE);
            }
        } else if (MyApplication.getPointModel() != null && (!(pointModel.getTypePoi() == TypePoi.BUS_LINE || pointModel.getTypePoi() == TypePoi.SUBWAY_LINE))) {

            LatLng startLatLng = new LatLng(MyApplication.getPointModel().getLatitude(), MyApplication.getPointModel().getLongitude());
            LatLng endLatLng = new LatLng(pointModel.getLatitude(), pointModel.getLongitude());
            int distance = (int) AMapUtils.calculateLineDistance(startLatLng, endLatLng);
            if (1000 > distance && distance > 0) {
                tvInfo.setText("[" + distance + "米]");
                tvInfo.setVisibility(View.VISIBLE);
            } else if (1000 <= distance) {
                tvInfo.setText("[" + distance / 1000 + "公里]");
                tvInfo.setVisibility(View.VISIBLE);
            } else {
                tvInfo.setVisibility(View.GONE);
            }
        } else {
            tvInfo.setVisibility(View.GONE);
        }

        // Line results hide the action button. For other results, the click listener is rebound on
        // each bind to the current point, and showNavButton alone decides whether the button
        // shows.
        if (pointModel.getTypePoi() == TypePoi.BUS_LINE || pointModel.getTypePoi() == TypePoi.SUBWAY_LINE) {
            llGo.setVisibility(View.GONE);
        } else {
            llGo.setOnClickListener(view -> dispatchSelect(pointModel, view));
            if (showNavButton) {
                llGo.setVisibility(View.VISIBLE);
            } else {
                llGo.setVisibility(View.GONE);
            }
        }
        return contentView;
    }

}
