/*
 * Plans public-transport routes between two points with the AMap RouteSearch service and lists the
 * results. onCreateView binds the views, then initRouteSearch creates the searcher, registers this
 * fragment as its listener and reads the arguments. handleArguments may replace the start point
 * with the app's current location. If the start city is known, the search starts at once;
 * otherwise a reverse geocode runs first, and onPointsLoaded fills in the city before searching.
 * onBusRouteSearched either fills the list or shows the text view. Tapping a path opens
 * RouteBusActivity with that path and the full result.
 */
package com.dravetix.navigation.map.lite.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.MyApplication;
import com.dravetix.navigation.map.lite.activity.RouteBusActivity;
import com.dravetix.navigation.map.lite.adapter.BusPathAdapter;
import com.dravetix.navigation.map.lite.base.BaseFragment;
import com.dravetix.navigation.map.lite.callback.PoiSearchListener;
import com.dravetix.navigation.map.lite.model.PointModel;
import com.dravetix.navigation.map.lite.model.TypeMap;
import com.dravetix.navigation.map.lite.remote.PoiSearcher;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanBusFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        RouteSearch.OnRouteSearchListener, PoiSearchListener {

    /**
     * Stays null if the RouteSearch constructor throws AMapException.
     */
    private RouteSearch routeSearch;

    /**
     * Read from the "start" and "end" arguments; the start may later be swapped for the app's
     * current location.
     */
    private PointModel startPoint, endPoint;

    private TextView textData;
    private ListView busList;
    private BusPathAdapter busAdapter;
    /**
     * The latest result, sent along with the chosen path when a row is tapped.
     */
    private BusRouteResult routeResult;

    private void initRouteSearch() {

        try {
            routeSearch = new RouteSearch(this.getActivity());
            routeSearch.setRouteSearchListener(this);
            handleArguments(getArguments());

        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public static RoutePlanBusFragment newInstance() {
        return new RoutePlanBusFragment();
    }

    /**
     * A search needs both points; the progress dialog shown here is dismissed in
     * onBusRouteSearched. The query uses the start point's city, which either came with the point
     * or was filled in by onPointsLoaded.
     */
    private void searchBusRoute() {
        if (startPoint != null && endPoint != null) {
            showProgressDialog(true);

            LatLonPoint from = new LatLonPoint(startPoint.getLatitude(), startPoint.getLongitude());
            LatLonPoint to = new LatLonPoint(endPoint.getLatitude(), endPoint.getLongitude());

            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, RouteSearch.BUS_DEFAULT,
                    startPoint.getCity(), 1);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算

            if (routeSearch != null) {
                routeSearch.calculateBusRouteAsyn(query);
            }
        } else {
            Toast.makeText(getContext(), "请选择目的地", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The first result creates the adapter; later results replace its data and refresh the list.
     */
    private void showBusRoutes(List<BusPath> busPlists, BusRouteResult result) {
        routeResult = result;
        if (busAdapter == null) {
            busAdapter = new BusPathAdapter(getActivity(), busPlists);
            busList.setAdapter(busAdapter);
        } else {
            busAdapter.updateData(busPlists, true);
            busAdapter.notifyDataSetChanged();
        }

        busList.setVisibility(View.VISIBLE);
        textData.setVisibility(View.GONE);
    }

    @Override
    public void onPointsLoaded(List<PointModel> items) {
        // Uses the city of the first geocode result; a null or empty result starts no search.
        if (items != null && !items.isEmpty()) {
            startPoint.setCity(items.get(0).getCity());
            searchBusRoute();
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
        // Three cases hide the list and show the text view: a failed error code, a null result or
        // path list, or an empty path list. The dialog is dismissed in every case.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (busRouteResult != null && busRouteResult.getPaths() != null) {
                if (busRouteResult.getPaths().size() > 0) {
                    final BusPath path = new BusPath();
                    path.setCost(0.0f);
                    path.setBusDistance(0.0f);
                    path.setNightBus(false);
                    path.setWalkDistance(0.0f);
                    path.setSteps(null);
                    List<BusPath> resultPaths = new ArrayList<>();
                    // Copies the paths into a new list, so the adapter does not hold the result's
                    // own list.
                    resultPaths.addAll(busRouteResult.getPaths());
                    showBusRoutes(resultPaths, busRouteResult);
                } else {
                    textData.setVisibility(View.VISIBLE);
                    busList.setVisibility(View.GONE);
                }
            } else {
                textData.setVisibility(View.VISIBLE);
                busList.setVisibility(View.GONE);
            }
        } else {
            textData.setVisibility(View.VISIBLE);
            busList.setVisibility(View.GONE);
        }
        dismissProgressDialog();

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

    }

    @Override
    public void onSuggestionCities(List<SuggestionCity> cities) {

    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus, container, false);
        bindViews(view);
        initRouteSearch();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The list becomes visible only after showBusRoutes has created busAdapter, so i indexes
        // its current paths.
        final BusPath item = (BusPath) busAdapter.getData().get(i);

        Bundle bundle = new Bundle();
        bundle.putParcelable("bus", item);
        bundle.putParcelable("route", routeResult);
        // RouteBusActivity receives the chosen path under "bus" and the full result under "route".
        startPage(RouteBusActivity.class, bundle, false);
    }

    protected void bindViews(View view) {
        textData = (TextView) findView(view, R.id.text_data);
        busList = (ListView) findView(view, R.id.list_bus_route);
        // The fragment itself handles row taps through onItemClick.
        busList.setOnItemClickListener(this);
    }

    public void handleArguments(Bundle args) {
        if (args != null) {
            startPoint = args.getParcelable("start");
            endPoint = args.getParcelable("end");
        }

        // The start is replaced when it is missing or carries the fixed current-location name, but
        // only if MyApplication has a stored point.
        if (startPoint==null || "我的位置".equals(startPoint.getName())) {
            if (MyApplication.getPointModel()!=null) {
                startPoint = MyApplication.getPointModel();
            }
        }

        // With a known city, the search runs immediately. With no city, a reverse geocode of the
        // start coordinates is sent, and its result comes back through onPointsLoaded. If there is
        // still no start point, nothing is searched.
        if (startPoint!=null && startPoint.getCity()!=null) {
            searchBusRoute();

        } else if (startPoint!=null) {
            new PoiSearcher(getActivity(), TypeMap.TYPE_AMAP)
                    .reverseGeocode(startPoint.getLatitude(), startPoint.getLongitude(), 1, false, this);
        }

    }
}
