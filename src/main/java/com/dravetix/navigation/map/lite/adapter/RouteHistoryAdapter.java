/*
 * RecyclerView adapter over a LinkedList of saved routes that it keeps for its whole life.
 * updateData and getData both work on that same list, and a list passed to the constructor is
 * shared with the caller. Each row shows the start and end names. Tapping the row reports its
 * position to the item listener; tapping the close view hands the route object itself to the
 * delete listener. Neither updateData nor the click handlers refresh the views, so changes show
 * only after a notify call on the adapter.
 */
package com.dravetix.navigation.map.lite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.callback.RouteHistoryItemListener;
import com.dravetix.navigation.map.lite.model.RouteHistoryModel;

import java.util.LinkedList;
import java.util.List;

/** The saved routes, each with its start and end, tappable and deletable. */
public class RouteHistoryAdapter extends RecyclerView.Adapter<RouteHistoryAdapter.ViewHolder> {
    private final Context context;
    private final LinkedList<RouteHistoryModel> data;
    private RouteHistoryDeleteListener deleteListener;
    private RouteHistoryItemListener itemClickListener;

    public interface RouteHistoryDeleteListener {
        void onDelete(RouteHistoryModel model);
    }

    public RouteHistoryAdapter(Context context, LinkedList<RouteHistoryModel> data) {
        this.context = context;
        // A null list becomes a new empty one, so data is never null and getItemCount can always
        // read its size.
        this.data = data == null ? new LinkedList<>() : data;
    }

    public void setOnRouteHistoryDeleteListener(RouteHistoryDeleteListener listener) {
        deleteListener = listener;
    }

    public void setItemClickListener(RouteHistoryItemListener listener) {
        itemClickListener = listener;
    }

    /**
     * Returns the live list, not a copy. Changes made through it show only after a notify call.
     */
    public List<RouteHistoryModel> getData() {
        return data;
    }

    /** Replaces the routes when reset, else appends them. */
    public void updateData(List<RouteHistoryModel> routes, boolean reset) {
        // With reset false the routes are appended after the existing ones. A null routes list
        // with reset true just empties the list.
        if (reset) {
            data.clear();
        }
        if (routes != null) {
            data.addAll(routes);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_route_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RouteHistoryModel model = data.get(position);
        holder.start.setText(model.getNameStart());
        holder.end.setText(model.getNameEnd());
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is looked up at tap time, so it matches the row's current place
                // after inserts or removals.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (deleteListener != null) {
                // The delete listener gets the route object at the row's current position, not an
                // index.
                deleteListener.onDelete(data.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView start;
        final TextView end;
        final View delete;

        ViewHolder(View itemView) {
            super(itemView);
            start = itemView.findViewById(R.id.tvStart);
            end = itemView.findViewById(R.id.tvEnd);
            // The row layout must provide tvStart, tvEnd and btn_close. The close control may be
            // any View type.
            delete = itemView.findViewById(R.id.btn_close);
        }
    }
}
