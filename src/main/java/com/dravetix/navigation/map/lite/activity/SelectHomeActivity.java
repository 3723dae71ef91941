/*
 * Hosts SelectHomeFragment with a list of points below it; results come in through
 * showSearchResults, and setResultsVisible toggles the list. The adapter is created on the first
 * batch and reused afterwards. Until a non-empty batch has arrived, setResultsVisible keeps the
 * list hidden. The fragment is added only on first creation, because on recreation the fragment
 * manager restores it.
 */
package com.dravetix.navigation.map.lite.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.MyApplication;
import com.dravetix.navigation.map.lite.adapter.SearchResultAdapter;
import com.dravetix.navigation.map.lite.base.BaseActivity;
import com.dravetix.navigation.map.lite.fragment.SelectHomeFragment;
import com.dravetix.navigation.map.lite.model.PointModel;

import java.util.ArrayList;
import java.util.List;

/** Pick a place on the map: the map fragment, with the points it hands over listed below it. */
public class SelectHomeActivity extends BaseActivity {
    private ListView resultsView;
    private SearchResultAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(R.layout.activity_select_home);
        resultsView = findViewById(R.id.list_points);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, SelectHomeFragment.newInstance()).commitNow();
        }
    }

    /** Shows or hides the list of handed-over points. */
    public void setResultsVisible(boolean visible) {
        // The list shows only when asked and when the adapter holds at least one point. Before any
        // results arrive the adapter is null and the list stays gone.
        resultsView.setVisibility(visible && adapter != null && adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /** Lists the points, the one at position selected. */
    public void showSearchResults(int position, List<PointModel> points) {
        // The points are copied, so later changes to the caller's list don't reach the adapter.
        // Null is taken as an empty list.
        List<PointModel> copy = points == null ? new ArrayList<>() : new ArrayList<>(points);
        if (adapter == null) {
            adapter = new SearchResultAdapter(this, copy, false, true, MyApplication.getPointModel());
            resultsView.setAdapter(adapter);
        } else {
            adapter.updateData(copy, true);
        }
        resultsView.setVisibility(copy.isEmpty() ? View.GONE : View.VISIBLE);
        // An out-of-range position such as -1 leaves the check state unchanged, but the list still
        // shows. A position of 2 in a list of 5 is checked and scrolled to.
        if (position >= 0 && position < copy.size()) {
            resultsView.setItemChecked(position, true);
            resultsView.setSelection(position);
        }
    }
}
