/*
 * RecyclerView adapter over one of two city lists. A non-null cityCodeList takes precedence over
 * the realtime list for both the row count and the bound names, so it hides the realtime list
 * whenever both are set. Each setter replaces its reference and refreshes every row. A tap reports
 * the row position to the single registered listener, if there is one.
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
import com.dravetix.navigation.map.lite.model.CityBean;
import com.dravetix.navigation.map.lite.model.CityCodeBean;

import java.util.List;

/** The cities to pick from: subway cities when given, else realtime-bus cities. */
public class ChooseCityAdapter extends RecyclerView.Adapter<ChooseCityAdapter.ViewHolder> {
    private final Context context;
    private List<CityCodeBean.CitylistBean> cityCodeList;
    private List<CityBean.DataBean.AllRealtimeCityBean> realtimeCityList;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ChooseCityAdapter(Context context) {
        this.context = context;
    }

    public void setCityCodeList(List<CityCodeBean.CitylistBean> cityCodeList) {
        this.cityCodeList = cityCodeList;
        notifyDataSetChanged();
    }

    public void setRealtimeCityList(List<CityBean.DataBean.AllRealtimeCityBean> realtimeCityList) {
        this.realtimeCityList = realtimeCityList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This uses the same precedence as getItemCount, so the realtime list is read only when
        // cityCodeList is null. In that case a non-zero count means the realtime list isn't null
        // either.
        holder.name.setText(cityCodeList != null ? cityCodeList.get(position).getCityname()
                : realtimeCityList.get(position).getCityName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, not captured at bind time, so it stays right
                // after rows move. It can be NO_POSITION (-1) while the row is being removed.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (cityCodeList != null) {
            return cityCodeList.size();
        }
        // With neither list set the adapter shows no rows. An empty cityCodeList also gives zero
        // rows and does not fall back to the realtime list.
        return realtimeCityList == null ? 0 : realtimeCityList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain a TextView with the id tvName.
            name = itemView.findViewById(R.id.tvName);
        }
    }
}
