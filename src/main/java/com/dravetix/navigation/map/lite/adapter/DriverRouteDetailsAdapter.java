/*
 * Lists route detail steps in a RecyclerView, one row per BNRouteDetail showing its icon resource
 * and description. onCreateViewHolder inflates rows from item_route_detail. onBindViewHolder fills
 * them and attaches a click handler that reports taps to an optional OnItemClickListener.
 */
package com.dravetix.navigation.map.lite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.navisdk.adapter.struct.BNRouteDetail;
import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.base.BaseRecyclerAdapter;

import java.util.List;

public class DriverRouteDetailsAdapter extends BaseRecyclerAdapter<BNRouteDetail> {
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public DriverRouteDetailsAdapter(Context mContext, List<BNRouteDetail> list) {
        super(mContext, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView iv_icon = (ImageView) ViewHolder.a(holder.j(), R.id.iv_icon);
        iv_icon.setImageResource(e().get(position).getIconId());
        TextView tv_title = (TextView) ViewHolder.a(holder.j(), R.id.tv_title);
        tv_title.setText(e().get(position).getDescription());

        // The listener is read when the click happens, so one set later still takes effect; the
        // position captured at bind time is the one reported, so rows must be rebound after the
        // list changes.
        holder.j().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, e().get(position));
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_route_detail, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped row's position and the BNRouteDetail at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, BNRouteDetail routeDetail);
    }
}
