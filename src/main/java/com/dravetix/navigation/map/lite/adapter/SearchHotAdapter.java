/*
 * Shows hot search keywords as a simple list, one keyword per row, inflating a row only when no
 * recycled view is passed in and then setting its text from the data at that position.
 */
package com.dravetix.navigation.map.lite.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.base.ListDataAdapter;

import java.util.List;

public class SearchHotAdapter extends ListDataAdapter<String> {

    public SearchHotAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View contentView = convertView;
        if (contentView == null) {
            contentView = getInflater().inflate(R.layout.item_search_hot, parent, false);
        }

        TextView textKeyword = (TextView) ViewFinder.findView(contentView, R.id.text_keyword);
        textKeyword.setText(getData().get(position));
        return contentView;
    }
}
