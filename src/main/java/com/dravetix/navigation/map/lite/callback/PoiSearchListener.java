package com.dravetix.navigation.map.lite.callback;

import com.amap.api.services.core.SuggestionCity;
import com.dravetix.navigation.map.lite.model.PointModel;

import java.util.List;

/** Hears how a place search by PoiSearcher went. */
public interface PoiSearchListener {
    /** The points found, an empty list when none. */
    void onPointsLoaded(List<PointModel> list);

    /** Other cities where a keyword that found nothing here does match. */
    void onSuggestionCities(List<SuggestionCity> list);

    /**
     * The search of that type ("search" for a keyword, "change" for points near a spot) has ended,
     * after onPointsLoaded. Listeners that only need the points leave it empty.
     */
    default void onError(String type) {
    }
}
