/*
 * Shows an AMap map with a keyword place search and a paged result list, keeps the shared
 * current-location point up to date and reports picked places to the hosting SelectHomeActivity.
 * Typing in the search box sends a search through PoiSearcher, with this fragment as the listener.
 * onPointsLoaded only stores the list in pointList, and onError with type "search" draws that
 * stored list through showResults. pageIndex decides whether a drawn page replaces the list or is
 * appended to it. The firstLocate and locatePending flags decide which location fixes move the
 * camera, and cameraFromTouch decides whether a camera stop is reverse geocoded. onCreateView must
 * run before the other callbacks, because it sets up the views and the map.
 */
package com.dravetix.navigation.map.lite.fragment;

import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.SuggestionCity;
import com.aldedex.magneticcompasspro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yingyongduoduo.ad.config.AdConfig;
import com.dravetix.navigation.map.lite.MyApplication;
import com.dravetix.navigation.map.lite.activity.SelectHomeActivity;
import com.dravetix.navigation.map.lite.adapter.SearchResultAdapter;
import com.dravetix.navigation.map.lite.base.BaseFragment;
import com.dravetix.navigation.map.lite.remote.LocationCache;
import com.dravetix.navigation.map.lite.remote.MapSettings;
import com.dravetix.navigation.map.lite.remote.PoiSearcher;
import com.dravetix.navigation.map.lite.callback.PoiSearchListener;
import com.dravetix.navigation.map.lite.util.DensityUtils;
import com.dravetix.navigation.map.lite.util.NetworkUtils;
import com.dravetix.navigation.map.lite.model.PointModel;
import com.dravetix.navigation.map.lite.model.TypeMap;
import com.dravetix.navigation.map.lite.view.LoadMoreListView;
import com.dravetix.navigation.map.lite.view.XEditText;

import java.util.List;

/**
 * Registers itself as the listener for clicks, map load, location fixes, camera moves, editor
 * actions, text changes, list paging, item clicks and PoiSearcher results.
 */
public class SelectHomeFragment extends BaseFragment implements View.OnClickListener, AMap.OnMapLoadedListener, AMap.OnMyLocationChangeListener,
        PoiSearchListener, AMap.OnCameraChangeListener, TextView.OnEditorActionListener, TextWatcher,
        LoadMoreListView.OnLoadMoreListener, AdapterView.OnItemClickListener {

    private MapView mapView;
    private AMap aMap;
    private MyLocationStyle locationStyle;
    /**
     * Starts true so the first usable fix centres the map, and is cleared once that fix has been
     * handled.
     */
    private boolean firstLocate = true;
    /**
     * Set by requestLocation so the next usable fix centres the map again, even after the first
     * fix has passed.
     */
    private boolean locatePending = false;

    private FloatingActionButton locateButton;
    private CardView searchContainer;

    private LoadMoreListView resultListView;
    private XEditText searchEditText;
    private LinearLayout historyLayout;
    private LinearLayout controlsLayout;
    private TextView emptyView;

    private SearchResultAdapter adapter;

    private PoiSearcher geocoder;

    /**
     * While true, onCameraChangeFinish skips reverse geocoding; it is set through setMapTouched,
     * and any touch on the map resets it to false.
     */
    private boolean cameraFromTouch = false;
    /**
     * One-based result page; 1 replaces the list shown, and any higher value appends to it.
     */
    private int pageIndex = 1;


    /**
     * Last list passed to onPointsLoaded; onError draws it or hands it to the activity.
     */
    private List<PointModel> pointList;

    public static SelectHomeFragment newInstance() {
        return new SelectHomeFragment();
    }
    /**
     * If the location style already exists, the camera jumps to the cached point at once, and the
     * pending flag also makes the next good fix centre it; otherwise only the style is set up, and
     * the camera waits for that fix.
     */
    public void requestLocation() {
        locatePending = true;
        if (locationStyle != null) {
            moveToPoint(MyApplication.getPointModel());
        } else {
            initLocationStyle();
        }
    }

    public void bindMapNumber(View view) {
        TextView mapNumber = view.findViewById(R.id.tvMapGaodeNo);
        if (mapNumber != null) {
            // Visibility and text come from AdConfig separately, so an empty number leaves the
            // layout's own text in place.
            mapNumber.setVisibility(AdConfig.isShowMapNo() ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(AdConfig.getMapNo())) {
                mapNumber.setText(AdConfig.getMapNo());
            }
        }
    }

    public SelectHomeFragment setMapTouched(boolean touched) {
        this.cameraFromTouch = touched;
        // Returns this so the call can be chained after newInstance.
        return this;
    }

    /**
     * true shows the history list and search bar and hides the locate button and empty label;
     * false does the reverse.
     */
    public void updateListVisibility(boolean visible) {
        if (visible) {
            locateButton.hide();
        } else {
            locateButton.show();
        }
        historyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(visible ? View.GONE : View.VISIBLE);
        searchContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the box hides the list; any other text restarts the search at page 1.
        if (s.toString().length() == 0) {
            updateListVisibility(false);
        } else {
            // geocoder is created in initMap, which runs after bindViews registers this watcher,
            // so text changes before then are ignored.
            if (geocoder != null) {
                pageIndex = 1;
                searchPois();
            }
        }
    }

    private void showResults(List<PointModel> list) {
        // If the box was cleared while a search was running, the list is emptied here so no stale
        // rows appear; this changes the caller's list itself.
        if (searchEditText.getText().toString().isEmpty()) {
            list.clear();
        }
        // A page holds at most 20 rows, so a short page ends paging: 20 rows allow load-more, 7
        // rows turn it off.
        if (list.size() < 20) {
            resultListView.setCanLoad(false);
        } else {
            resultListView.setCanLoad(true);
        }
        // The first call creates the adapter with this list, whatever pageIndex is.
        if (adapter == null) {
            adapter = new SearchResultAdapter(getActivity(), list, false, false, null);
            resultListView.setAdapter(adapter);
        } else {
            if (1 == pageIndex) {
                adapter.setData(list);
                adapter.notifyDataSetChanged();
                resultListView.setSelection(0);
            } else if (1 < pageIndex) {
                adapter.addData(list);
                adapter.notifyDataSetChanged();
            }
        }
        // The adapter's total count after the merge, not this page's size, picks the view: any
        // rows show the list and tell the activity to hide its own results, and no rows do the
        // reverse.
        if (adapter.getCount() > 0) {
            updateListVisibility(true);
            ((SelectHomeActivity) getActivity()).setResultsVisible(false);
        } else {
            updateListVisibility(false);
            ((SelectHomeActivity) getActivity()).setResultsVisible(true);
        }
    }

    @Override
    public void onLoadMore() {
        // Raises the page before searching the same text again, so showResults appends the new
        // rows.
        pageIndex++;
        searchPois();
    }

    @Override
    public void onError(String type) {
        // "search" draws the stored pointList in the list, and "change" passes it to the activity
        // with position 0.
        if ("search".equals(type)) {
            showResults(pointList);
        } else if ("change".equals(type)) {
            ((SelectHomeActivity) getActivity()).showSearchResults(0, pointList);
        }
    }

    @Override
    public void onPointsLoaded(List<PointModel> list) {
        pointList = list;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Camera stops flagged through setMapTouched are skipped; other stops ask for one nearby
        // place at the camera target, and the result comes back to this fragment.
        if (cameraFromTouch) return;
        geocoder.reverseGeocode(cameraPosition.target.latitude, cameraPosition.target.longitude, 1, true, this);
    }

    @Override
    public void onSuggestionCities(List<SuggestionCity> list) {
    }

    private void searchPois() {
        // The city comes from the shared point, which the reverse geocode of a location fix fills
        // in.
        geocoder.searchKeyword(searchEditText.getText().toString().trim(), MyApplication.getPointModel().getCity(), pageIndex, this);
    }

    private void zoomToDefault() {
        // Jumps to zoom level 17 without animation.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_location:
                requestLocation();
                break;
            case R.id.btn_zoom_in:
                // Zoom changes only when the map is not already at its limit, and the compass
                // animates back to north only when the map is rotated.
                if (aMap.getMaxZoomLevel() > aMap.getCameraPosition().zoom) {
                    aMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
                break;
            case R.id.btn_zoom_out:
                if (aMap.getMinZoomLevel() < aMap.getCameraPosition().zoom) {
                    aMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
                break;
            case R.id.image_compass:
                if (aMap.getCameraPosition().bearing != 0) {
                    aMap.animateCamera(CameraUpdateFactory.changeBearing(0));
                }
                break;
            case R.id.ivBack:
                getActivity().finish();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poi_selecte2, container, false);
        // bindViews must run before initMap, which reads mapView; the map view then gets the saved
        // state.
        bindViews(view);
        initMap();
        mapView.onCreate(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The location layer is switched off before the map view is destroyed.
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
        }
        if (aMap != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The Done action or an Enter key only hides the keyboard and consumes the event; other
        // actions return false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // 自动隐藏键盘
            NetworkUtils.hideKeyboard(searchEditText, getActivity());
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // 地址列表item点击事件
        if (R.id.list_result == parent.getId()) {
            // Positions at or past the adapter count are ignored; a valid pick moves the camera
            // and passes the index and full list to the activity.
            if (position < adapter.getCount()) {
                moveToPoint((PointModel) adapter.getData().get(position));
                ((SelectHomeActivity) getActivity()).showSearchResults(position, adapter.getData());
            }
            // 自动隐藏键盘
            NetworkUtils.hideKeyboard(searchEditText, getActivity());
        }
    }

    @Override
    public void onMapLoaded() {
        // Runs once the map has loaded: settings first, then the default zoom, then the location
        // marker style.
        applyMapSettings();
        zoomToDefault();
        initLocationStyle();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Every fix updates the shared point and gives it a fixed label, but the camera moves only
        // for the first fix or one asked for by requestLocation.
        if (location != null && aMap != null) {
            MyApplication.getPointModel().setLongitude(location.getLongitude());
            MyApplication.getPointModel().setLatitude(location.getLatitude());
            MyApplication.getPointModel().setName("我的位置");
            if (firstLocate || locatePending) {
                // A latitude or longitude of 0 or Double.MIN_VALUE counts as no fix: a toast is
                // shown and both flags stay set, so the next fix tries again.
                if (location.getLatitude() == 0 || location.getLongitude() == 0 || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                    showToast("无法获取当前位置，请检查网络或位置权限后再试");
                } else {
                    moveToPoint(MyApplication.getPointModel());
                    // Coordinates are saved now, while city and adcode are saved later, when the
                    // reverse geocode returns; an empty result leaves them unchanged.
                    LocationCache locationCache = new LocationCache(getActivity());
                    locationCache.setLatitude(location.getLatitude());
                    locationCache.setLongitude(location.getLongitude());
                    // The city of the nearest place becomes the current city, kept for later runs.
                    geocoder.reverseGeocode(location.getLatitude(), location.getLongitude(), 1, false, new PoiSearchListener() {
                        @Override
                        public void onPointsLoaded(List<PointModel> list) {
                            if (!list.isEmpty()) {
                                PointModel nearest = list.get(0);
                                MyApplication.getPointModel().setCity(nearest.getCity());
                                MyApplication.getPointModel().setAdcode(nearest.getAdcode());
                                locationCache.setCity(nearest.getCity());
                                locationCache.setAdcode(nearest.getAdcode());
                            }
                        }

                        @Override
                        public void onSuggestionCities(List<SuggestionCity> list) {
                        }
                    });
                    // The flags are cleared as soon as the request is sent, without waiting for
                    // its answer.
                    locatePending = false;
                    firstLocate = false;
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Location updates stop while paused, and onResume turns them back on.
        mapView.onPause();
        aMap.setMyLocationEnabled(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        aMap.setMyLocationEnabled(true);
        // Settings are read again on each resume, so changes made while away take effect.
        applyMapSettings();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mapView is null if no view was ever created.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private void applyMapSettings() {
        // A new MapSettings is read on each call; a map type of 2 selects night mode, and any
        // other value selects normal.
        MapSettings settings = new MapSettings(getActivity());
        aMap.getUiSettings().setScaleControlsEnabled(settings.isScaleControlsEnabled());
        aMap.getUiSettings().setZoomGesturesEnabled(settings.isZoomGesturesEnabled());
        aMap.getUiSettings().setTiltGesturesEnabled(settings.isTiltGesturesEnabled());
        aMap.getUiSettings().setRotateGesturesEnabled(settings.isRotateGesturesEnabled());
        aMap.setTrafficEnabled(settings.isTrafficEnabled());
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setIndoorSwitchEnabled(false);
        if (settings.getMapType() == 2) {
            aMap.setMapType(AMap.MAP_TYPE_NIGHT);
        } else {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        }
        aMap.getUiSettings().setLogoLeftMargin(DensityUtils.dp2px(25));
        aMap.getUiSettings().setLogoBottomMargin(DensityUtils.dp2px(- 16));
        // New FrameLayout params replace the controls' existing ones, pinning them to the right or
        // left edge, centred vertically, with a 10dp margin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (settings.isControlsOnRight()) {
            layoutParams.rightMargin = DensityUtils.dp2px(10);
            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        } else {
            layoutParams.leftMargin = DensityUtils.dp2px(10);
            layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        }
        controlsLayout.setLayoutParams(layoutParams);
    }
    /**
     * 初始化aMap对象
     */
    private void initMap() {
        // The PoiSearcher is made here too, so searching and reverse geocoding work only after
        // this runs.
        aMap = mapView.getMap();
        geocoder = new PoiSearcher(getActivity(), TypeMap.TYPE_AMAP);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setMyLocationEnabled(true);
        aMap.showIndoorMap(true);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch clears the flag, so the next camera stop after a drag is reverse
                // geocoded.
                cameraFromTouch = false;
            }
        });
        //默认禁用高德默认定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * 初始化定位蓝点样式类myLocationStyle
     */
    public void initLocationStyle() {
        // 初始化定位蓝点样式类
        locationStyle = new MyLocationStyle();
        // 连续定位，间隔3秒
        locationStyle.interval(3000);
        locationStyle.myLocationType(5);

        // 设置定位蓝点的Style
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_marker));
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(locationStyle);
    }

    /**
     * Each cast must match the view type in the layout, or a ClassCastException is thrown.
     */
    protected void bindViews(View view) {
        mapView = (MapView) findView(view, R.id.map);
        searchEditText = (XEditText) findView(view, R.id.editSearch);
        resultListView = (LoadMoreListView) findView(view, R.id.list_result);
        historyLayout = (LinearLayout) findView(view, R.id.llHistory);
        controlsLayout = (LinearLayout) findView(view, R.id.llControls);
        locateButton = (FloatingActionButton) findView(view, R.id.btn_location);
        emptyView = (TextView) findView(view, R.id.tvEmpty);
        searchContainer = (CardView) findView(view, R.id.searchTopContainer);
        // 点击事件
        findView(view, R.id.ivBack).setOnClickListener(this);
        findView(view, R.id.btn_location).setOnClickListener(this);
        findView(view, R.id.image_compass).setOnClickListener(this);
        findView(view, R.id.btn_zoom_in).setOnClickListener(this);
        findView(view, R.id.btn_zoom_out).setOnClickListener(this);
        // 编辑动作监听
        searchEditText.setOnEditorActionListener(this);
        // 编辑变化监听
        searchEditText.addTextChangedListener(this);
        // 设置列表分页监听器
        resultListView.setOnLoadMoreListener(this);
        // 设置列表item选中监听器
        resultListView.setOnItemClickListener(this);
        // The map number label is set after every listener has been attached.
        bindMapNumber(view);
    }

    /**
     * 移动地图到地点
     *
     */
    public void moveToPoint(PointModel pointModel) {
        // A null point is ignored; the move keeps the current zoom and does not animate.
        if (pointModel != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(pointModel.getLatitude(), pointModel.getLongitude())));
        }
    }
}
