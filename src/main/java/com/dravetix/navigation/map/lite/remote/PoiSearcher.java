/*
 * Wraps the AMap PoiSearch SDK behind two entry points, nearby search and keyword search. Both go
 * through one private search routine, which turns each PoiItem into a PointModel tagged with the
 * given map type. Results come back through PoiSearchListener. On every path the listener gets
 * onPointsLoaded and then onError with a tag naming the search, even after a success, so callers
 * can treat onError as the end signal. Suggestion cities are passed on only when a successful
 * search finds no points.
 */
package com.dravetix.navigation.map.lite.remote;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dravetix.navigation.map.lite.callback.PoiSearchListener;
import com.dravetix.navigation.map.lite.model.PointModel;
import com.dravetix.navigation.map.lite.model.TypeMap;

import java.util.ArrayList;
import java.util.List;

/** Searches places by keyword or near a spot through the map's search SDK, 20 to a page. */
public class PoiSearcher {
    /**
     * Page size sent to the SDK, and also the most points kept from a page.
     */
    static final int PAGE_SIZE = 20;
    /**
     * Radius of the SearchBound circle drawn around the spot in reverseGeocode.
     */
    static final int NEARBY_RADIUS = 3000;
    private final Context context;
    private final TypeMap typeMap;

    public PoiSearcher(Context context, TypeMap typeMap) {
        this.context = context;
        this.typeMap = typeMap;
    }

    /**
     * The points near a spot, nearest first; with withPois false only the nearest, which gives the
     * spot's city and address. Ends with the listener's onError("change").
     */
    public void reverseGeocode(double latitude, double longitude, int page, final boolean withPois, final PoiSearchListener listener) {
        // An empty keyword, category and city, together with the bound set in search, make this a
        // search around the point instead of by text.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(page);
        // withPois false caps the result at one point: a page of 20 nearby places yields only its
        // first.
        search(query, new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), NEARBY_RADIUS), withPois ? PAGE_SIZE : 1, "change", listener);
    }

    /** One page of the places matching a keyword in a city. Ends with the listener's onError("search"). */
    public void searchKeyword(String keyword, String city, int page, PoiSearchListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(page);
        search(query, null, PAGE_SIZE, "search", listener);
    }

    private void search(PoiSearch.Query query, PoiSearch.SearchBound bound, final int limit, final String type,
                        final PoiSearchListener listener) {
        try {
            PoiSearch search = new PoiSearch(context, query);
            if (bound != null) {
                search.setBound(bound);
            }
            search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int errorCode) {
                    List<PointModel> points = new ArrayList<>();
                    if (errorCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
                        for (PoiItem item : result.getPois()) {
                            // Keeps iterating once limit is reached but adds nothing more.
                            if (points.size() < limit) {
                                points.add(toPoint(item));
                            }
                        }
                        if (points.isEmpty() && !result.getSearchSuggestionCitys().isEmpty()) {
                            listener.onSuggestionCities(result.getSearchSuggestionCitys());
                        }
                    }
                    listener.onPointsLoaded(points);
                    listener.onError(type);
                }

                @Override
                public void onPoiItemSearched(PoiItem item, int errorCode) {
                }
            });
            search.searchPOIAsyn();
        } catch (AMapException e) {
            listener.onPointsLoaded(new ArrayList<>());
            listener.onError(type);
        }
    }

    private PointModel toPoint(PoiItem item) {
        PointModel point = new PointModel(typeMap);
        point.setName(item.getTitle());
        point.setAddress(item.getSnippet());
        point.setCity(item.getCityName());
        point.setAdcode(item.getAdCode());
        point.setLatitude(item.getLatLonPoint().getLatitude());
        point.setLongitude(item.getLatLonPoint().getLongitude());
        return point;
    }
}
