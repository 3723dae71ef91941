/*
 * Lists saved route searches from LocationCache in a RecyclerView and lets the user reopen or
 * delete them. refreshHistory reloads the whole list when the fragment resumes, when it is shown
 * again, after a delete, and after a route is opened. Tapping a row rebuilds the start and end
 * points and passes them to the hosting RouteActivity. The adapter reports deletes through
 * onDelete. onCreateView must call bindViews before any refresh, because refreshHistory writes to
 * recyclerView and emptyView.
 */
package com.dravetix.navigation.map.lite.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.MyApplication;
import com.dravetix.navigation.map.lite.activity.RouteActivity;
import com.dravetix.navigation.map.lite.adapter.RouteHistoryAdapter;
import com.dravetix.navigation.map.lite.base.BaseFragment;
import com.dravetix.navigation.map.lite.callback.RouteHistoryItemListener;
import com.dravetix.navigation.map.lite.model.PointModel;
import com.dravetix.navigation.map.lite.model.RouteHistoryModel;
import com.dravetix.navigation.map.lite.remote.LocationCache;

import java.util.LinkedList;

import org.json.JSONException;

public class RouteHistoryFragment extends BaseFragment implements AdapterView.OnItemClickListener, RouteHistoryAdapter.RouteHistoryDeleteListener {

    private RecyclerView recyclerView;
    private TextView emptyView;

    private RouteHistoryAdapter adapter;
    /**
     * A method reference to openHistoryRoute, handed to the adapter when the adapter is created.
     */
    private RouteHistoryItemListener itemClickListener = this::openHistoryRoute;

    /**
     * position indexes the adapter's current data, and every item is cast to RouteHistoryModel;
     * the host activity must be a RouteActivity.
     */
    private void openHistoryRoute(int position) {
        Object item = adapter.getData().get(position);
        RouteHistoryModel historyModel = (RouteHistoryModel) item;
        // Both points take the current MyApplication.mapType, not a type saved with the history
        // entry.
        PointModel start = new PointModel(MyApplication.mapType);
        start.setName(historyModel.getNameStart());
        start.setLatitude(historyModel.getLatStart());
        start.setLongitude(historyModel.getLngStart());

        PointModel end = new PointModel(MyApplication.mapType);
        end.setName(historyModel.getNameEnd());
        end.setLatitude(historyModel.getLatEnd());
        end.setLongitude(historyModel.getLngEnd());

        ((RouteActivity)getActivity()).openRoute(start, end);
        // Reloads the list from the cache after the route has been handed off.
        refreshHistory();
    }

    /**
     * The first successful load creates the adapter and sets up the RecyclerView once. Later calls
     * only swap the data with updateData, so dividers and layout managers are not added again. A
     * new LocationCache is built on each call.
     */
    private void refreshHistory() {
        LocationCache locationCache = new LocationCache(getActivity());
        try {
            LinkedList<RouteHistoryModel> datas = locationCache.loadHistory();

            if (adapter == null) {
                adapter = new RouteHistoryAdapter(getActivity(), datas);
                adapter.setOnRouteHistoryDeleteListener(this);
                adapter.setItemClickListener(itemClickListener);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            } else {
                adapter.updateData(datas, true);
                adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            // On a JSON error the adapter keeps its previous rows; on the first load there is no
            // adapter yet.
            e.printStackTrace();
        }

        // The empty text is visible exactly when there is no adapter or it has no rows.
        emptyView.setVisibility(adapter != null && adapter.getItemCount()>0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Takes no arguments; all data comes from LocationCache.
     */
    public static RouteHistoryFragment newInstance() {
        return new RouteHistoryFragment();
    }

    @Override
    public void onDelete(RouteHistoryModel model) {
        // The toast and the refresh run only if deleteHistory did not throw.
        LocationCache locationCache = new LocationCache(getActivity());
        try {
            locationCache.deleteHistory(model);
            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
            refreshHistory();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_history, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment again with hide/show does not call onResume, so the list is reloaded
        // here as well.
        if (!hidden) {
            refreshHistory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHistory();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        
    }

    /**
     * Called from onCreateView, before onResume triggers the first refresh.
     */
    protected void bindViews(View view) {
        recyclerView = (RecyclerView) findView(view, R.id.recyclerHistory);
        emptyView = (TextView) findView(view, R.id.tvEmpty);
    }
}
