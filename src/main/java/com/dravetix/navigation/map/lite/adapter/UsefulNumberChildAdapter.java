/*
 * Shows a preview of one category's phone numbers in a grid, with a name and number for each and
 * at most six entries. Odd positions show a divider view, and tapping a number passes its
 * displayed text to the ChildPhoneClickListener.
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
 * 常用电话子列表适配器
 */
public class UsefulNumberChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<UsefulNumberModel.UsefulNumber.CategoryListBean.CategoryBean.ListBean> phones;
    private ChildPhoneClickListener clickListener;


    public UsefulNumberChildAdapter(Context context, List<UsefulNumberModel.UsefulNumber.CategoryListBean.CategoryBean.ListBean> phones) {
        this.context = context;
        this.phones = phones;
    }

    public UsefulNumberChildAdapter setClickListener(ChildPhoneClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public int getItemCount() {
        // Caps the count at six, so a category with 10 numbers shows positions 0 to 5 only; a null
        // list shows nothing.
        return phones == null ? 0:
                (phones.size() > 6 ? 6: phones.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        final UsefulNumberModel.UsefulNumber.CategoryListBean.CategoryBean.ListBean phone = phones.get(position);
        vh.phoneView.setText(phone.getPhone());
        vh.nameView.setText(phone.getName());
        // In the two-column grid set up by UsefulNumberAdapter, odd positions (1, 3, 5) sit in the
        // right column, so only those rows show the line view. The other rows hide it with GONE,
        // which also resets recycled holders.
        if (position % 2 == 1) {
            // 偶数列, 尾列
            vh.line.setVisibility(View.VISIBLE);
        } else {
            vh.line.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_useful_number_child, parent, false);
        return new ViewHolder(v);
    }

    public interface ChildPhoneClickListener {
        void onPhoneClick(String phone);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;
        private View line;
        private TextView phoneView;


        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            line = itemView.findViewById(R.id.line);
            phoneView = itemView.findViewById(R.id.tvPhone);
            // A freshly inflated view has no listener yet, so the holder registers itself once
            // here rather than on every bind.
            if (!phoneView.hasOnClickListeners()) {
                phoneView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // The number reported is the trimmed text on screen, not the bound item, and taps do
            // nothing until a listener is set.
            if (clickListener != null) {
                clickListener.onPhoneClick(phoneView.getText().toString().trim());
            }
        }
    }
}
