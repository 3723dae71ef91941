/*
 * Stand-in for the AMap search SDK's place search (its server can't be had here): keyword and
 * nearby searches answered from the place list of stubs/resources/amap-places.json.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int errorCode);

        void onPoiItemSearched(PoiItem item, int errorCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * The type argument is ignored here, so results are not narrowed to a place category as
         * they are in the AMap SDK.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        /** Pages count from 1. */
        public void setPageNum(int num) {
            pageNum = num;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * Never throws in this stub, whereas the AMap SDK throws this exception when its privacy
     * settings have not been set.
     */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    private static boolean sameCity(String city, PoiItem p) {
        return city.isEmpty() || p.getCityName().contains(city) || city.contains(p.getCityName()) || city.equals(p.getAdCode());
    }

    /** Answers on the main thread: a page of places, with other matching cities when none here. */
    public void searchPOIAsyn() {
        Places.async(() -> {
            PoiResult result = search();
            if (listener != null) {
                // Always reports success, even for no matches, where the SDK also reports failure
                // codes such as network errors.
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    PoiResult search() {
        List<PoiItem> matches = new ArrayList<>();
        Map<String, SuggestionCity> elsewhere = new LinkedHashMap<>();
        for (PoiItem p : Places.all()) {
            // A blank keyword lists the places near a bound, and finds nothing without one.
            boolean keywordMatches = query.keyword.trim().isEmpty() ? bound != null
                    : p.getTitle().contains(query.keyword) || p.getSnippet().contains(query.keyword);
            if (!keywordMatches) {
                continue;
            }
            if (bound != null) {
                int distance = (int) Math.round(bound.center.distanceTo(p.getLatLonPoint()));
                if (distance <= bound.radius) {
                    PoiItem near = new PoiItem(p.getPoiId(), p.getLatLonPoint(), p.getTitle(), p.getSnippet(), p.getCityName(), p.getAdCode());
                    near.setDistance(distance);
                    matches.add(near);
                }
            } else if (sameCity(query.city, p)) {
                matches.add(p);
            } else {
                SuggestionCity c = elsewhere.get(p.getCityName());
                elsewhere.put(p.getCityName(), new SuggestionCity(p.getCityName(), p.getAdCode(), c == null ? 1 : c.getSuggestionNum() + 1));
            }
        }
        if (bound != null) {
            matches.sort((a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (query.pageNum - 1) * query.pageSize;
        for (int i = from; i < matches.size() && i < from + query.pageSize; i++) {
            page.add(matches.get(i));
        }
        int pages = (matches.size() + query.pageSize - 1) / query.pageSize;
        List<SuggestionCity> suggestions = matches.isEmpty() ? new ArrayList<>(elsewhere.values()) : new ArrayList<>();
        return new PoiResult(page, suggestions, pages);
    }
}
