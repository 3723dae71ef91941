/*
 * Lists every phone number of one category with its name and number, without the six-entry cap
 * used by the preview grid. setPhones replaces the list and refreshes it, and tapping a number
 * hands its displayed text to the MorePhoneClickListener.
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
import com.dravetix.navigation.map.lite.model.UsefulNumberModel;

import java.util.List;

/**
 * 常用电话-更多领域列表适配器
 */
public class UsefulNumberMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<UsefulNumberModel.UsefulNumber.CategoryListBean.CategoryBean.ListBean> phones;
    private MorePhoneClickListener clickListener;

    public UsefulNumberMoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * Accepts null, which leaves the list empty; the whole list is redrawn after each call.
     */
    public UsefulNumberMoreAdapter setPhones(List<UsefulNumberModel.UsefulNumber.CategoryListBean.CategoryBean.ListBean> phones) {
        this.phones = phones;
        notifyDataSetChanged();
        return this;
    }

    public UsefulNumberMoreAdapter setClickListener(MorePhoneClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public int getItemCount() {
        return phones == null ? 0 : phones.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        UsefulNumberModel.UsefulNumber.CategoryListBean.CategoryBean.ListBean bean = phones.get(position);
        vh.nameView.setText(bean.getName());
        vh.phoneView.setText(bean.getPhone());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_useful_number_more, parent, false);
        return new ViewHolder(v);
    }

    public interface MorePhoneClickListener {
        void onPhoneClick(String phone);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView, phoneView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            phoneView = itemView.findViewById(R.id.tvPhone);
            // The holder is its own click listener and is attached once when the row view is
            // created, so binding only changes the texts.
            if (!phoneView.hasOnClickListeners()) {
                phoneView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // The listener is read at tap time and receives the trimmed on-screen number; taps are
            // ignored until a listener is set.
            if (clickListener != null) {
                clickListener.onPhoneClick(phoneView.getText().toString().trim());
            }
        }
    }
}
