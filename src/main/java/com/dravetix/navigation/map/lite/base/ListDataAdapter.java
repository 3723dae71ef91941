/*
 * Abstract BaseAdapter over a list of items; subclasses supply getView. setData swaps the list
 * reference and addData appends to it, and both refresh the views; updateData chooses between
 * them. ViewFinder caches a row's child views in a SparseArray stored under the tag
 * R.id.view_finder, so repeated lookups on a recycled row skip findViewById.
 */
package com.dravetix.navigation.map.lite.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.aldedex.magneticcompasspro.R;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over a list of items; subclasses build the rows. */
public abstract class ListDataAdapter<T> extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private List<T> data;

    public ListDataAdapter(Context context, List<T> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list becomes an empty ArrayList, so data is never null. A non-null list is kept
        // rather than copied, so the caller's changes to it show up here.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> more) {
        if (more != null) {
            // Items are appended to the current list, so that list must support addAll.
            data.addAll(more);
        }
        notifyDataSetChanged();
    }

    /** Replaces the items when reset, else appends them. */
    public void updateData(List<T> items, boolean reset) {
        if (reset) {
            // On reset the items are copied into a new ArrayList, so later addData calls never
            // change the caller's list. A null items list empties the adapter.
            setData(items == null ? null : new ArrayList<>(items));
        } else {
            addData(items);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable when the data changes.
        return position;
    }

    /** Finds a row's child views once and keeps them in the row's tag. */
    public static class ViewFinder {
        @SuppressWarnings("unchecked")
        public static <V extends View> V findView(View row, int id) {
            SparseArray<View> holder = (SparseArray<View>) row.getTag(R.id.view_finder);
            // Storing the cache under its own tag id keeps it apart from any plain setTag the row
            // also uses.
            if (holder == null) {
                holder = new SparseArray<>();
                row.setTag(R.id.view_finder, holder);
            }
            View view = holder.get(id);
            // A child that isn't found is stored as null, which reads back as a miss, so it is
            // searched again on every call.
            if (view == null) {
                view = row.findViewById(id);
                holder.put(id, view);
            }
            return (V) view;
        }
    }
}
