/*
 * Feeds an expandable list of administrative regions: each group row shows a region's name, and
 * its children are the strings in that region's child list. Both kinds of row use the platform's
 * simple list layouts and write to text1. Counts and child lookups treat a missing child list as
 * empty.
 */
package com.dravetix.navigation.map.lite.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetix.navigation.map.lite.base.ExpandableListDataAdapter;
import com.dravetix.navigation.map.lite.model.MyRegionModel;

import java.util.List;

/**
 * 行政区域折叠适配器.
 */
public class RegionExpandableAdapter extends ExpandableListDataAdapter<MyRegionModel> {
    public RegionExpandableAdapter(Context context, List<MyRegionModel> list) {
        super(context, list);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the data list is null or the region has no child list; the group index
        // still has to be in range.
        if (null != getData() && getData().get(groupPosition).getChild() != null)
            return getData().get(groupPosition).getChild().get(childPosition);
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the child's index, so it is unique within one group only.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView tvRoute = (TextView) ExpandableListDataAdapter.ViewFinder.findView(convertView, android.R.id.text1);
        // No null check is needed here because getChildrenCount reports 0 for a region without
        // children, so no child view is requested for it.
        tvRoute.setText(getData().get(groupPosition).getChild().get(childPosition));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children, so such a group expands to nothing.
        if (null != getData() && getData().get(groupPosition).getChild() != null)
            return getData().get(groupPosition).getChild().size();
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        TextView tvGroup = (TextView) ExpandableListDataAdapter.ViewFinder.findView(convertView, android.R.id.text1);
        tvGroup.setText(getData().get(groupPosition).getName());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, so child click callbacks fire for all of them.
        return true;
    }
}
