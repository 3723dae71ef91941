/*
 * Shows a list of floor names and highlights the one equal to the selected floor, which defaults
 * to "F1" when none is given.
 */
package com.dravetix.navigation.map.lite.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.base.ListDataAdapter;

import java.util.List;

/**
 * 楼层列表数据适配器.
 */
public class FloorAdapter extends ListDataAdapter<String> {

    /**
     * 选中楼层
     */
    private String selectedFloor;

    /**
     * 构造方法.
     */
    public FloorAdapter(Context context, List<String> list, String selectedFloor, String floorTitle) {
        super(context, list);
        // The selection goes through the setter so a null or blank value is already replaced by
        // "F1" at construction.
        this.setSelectedFloor(selectedFloor);
        this.setFloorTitle(floorTitle);
    }


    public String getSelectedFloor() {
        return selectedFloor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_indoor_floor, parent, false);
        }

        TextView tvFloor = (TextView) ListDataAdapter.ViewFinder.findView(convertView, R.id.text_floor);
        tvFloor.setText(getData().get(position));
        // Matching uses plain string equality with the stored selection. The non-matching branch
        // resets to transparent because a recycled view may still carry the highlight.
        if (getData().get(position).equals(getSelectedFloor())) {
            tvFloor.setBackgroundColor(getContext().getResources().getColor(R.color.colorPressed));
        } else {
            tvFloor.setBackgroundColor(Color.TRANSPARENT);
        }

        return convertView;
    }

    public void setSelectedFloor(String selectedFloor) {
        this.selectedFloor = selectedFloor;
        // Null, empty or whitespace-only input such as "  " falls back to "F1"; other values are
        // kept untrimmed. Changing the selection does not redraw the list by itself.
        if (selectedFloor == null || selectedFloor.trim().isEmpty()) {
            this.selectedFloor = "F1";
        }
    }

    public void setFloorTitle(String floorTitle) {
    }
}
