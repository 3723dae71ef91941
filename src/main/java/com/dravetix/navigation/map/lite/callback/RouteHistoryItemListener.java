package com.dravetix.navigation.map.lite.callback;

/** Hears a tap on a saved route. */
public interface RouteHistoryItemListener {
    void onItemClick(int position);
}
