/*
 * Shows saved search keywords, one per row, each with a close button that reports its keyword to
 * an optional delete listener. The adapter does not remove the item itself; the listener decides
 * what happens.
 */
package com.dravetix.navigation.map.lite.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.base.ListDataAdapter;

import java.util.List;

public class SearchHistoryAdapter extends ListDataAdapter<String> {

    public SearchHistoryAdapter(Context context, List<String> data) {
        super(context, data);
    }

    /**
     * Read when the button is clicked, not when the row is bound, so a listener set after rows
     * exist still receives clicks.
     */
    private OnSearchHistoryDeleteListener deleteListener;

    public interface OnSearchHistoryDeleteListener {
        void onDelete(String keyword);
    }

    public void setOnSearchHistoryDeleteListener(OnSearchHistoryDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View contentView = convertView;
        if (contentView == null) {
            contentView = getInflater().inflate(R.layout.item_search_history, parent, false);
        }
        TextView tvStart = (TextView) ViewFinder.findView(contentView, R.id.tvStart);
        ImageView btnClose = (ImageView) ViewFinder.findView(contentView, R.id.btn_close);
        tvStart.setText(getData().get(position));
        // Each bind replaces the click listener, so a recycled row reports the keyword at its
        // current position.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(getData() != null ? getData().get(position) : "");
                }
            }
        });
        return contentView;
    }


}
