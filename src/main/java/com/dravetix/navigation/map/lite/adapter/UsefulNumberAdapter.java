/*
 * Lists phone number categories in a RecyclerView, each row showing the category name above a
 * nested two-column grid of that category's numbers. onBindViewHolder builds a new
 * UsefulNumberChildAdapter on every bind and forwards its phone taps to this adapter's
 * NumberClickListener. Categories flagged as having more entries get an arrow icon and open
 * UsefulNumberMoreActivity with the full list. setItems replaces the data and refreshes the whole
 * list.
 */
package com.dravetix.navigation.map.lite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.activity.UsefulNumberMoreActivity;
import com.dravetix.navigation.map.lite.model.UsefulNumberModel;

import java.util.List;

/**
 * 常用电话列表适配器
 */
public class UsefulNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<UsefulNumberModel.UsefulNumber.CategoryListBean> items;
    private NumberClickListener clickListener;

    public UsefulNumberAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list wholesale and redraws everything; null is allowed and shows no rows.
     */
    public UsefulNumberAdapter setItems(List<UsefulNumberModel.UsefulNumber.CategoryListBean> items) {
        this.items = items;
        notifyDataSetChanged();
        return this;
    }

    public UsefulNumberAdapter setClickListener(NumberClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0: items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        final UsefulNumberModel.UsefulNumber.CategoryListBean item = items.get(position);
        vh.categoryView.setText(item.getCategory().getCategoryName());

        // A category with more entries gets the ic_more drawable at the right end of its label.
        // The else branch clears it because the holder may be recycled from a row that had one.
        final boolean hasMore = item.getCategory().isHasMore();
        if (hasMore) {
            vh.categoryView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_more), null);
        } else {
            vh.categoryView.setCompoundDrawables(null, null, null, null);
        }

        // A new grid layout and child adapter are created on every bind, so the nested list always
        // shows this position's category, which the child adapter caps at six entries.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2); // 2列
        final UsefulNumberChildAdapter adapter = new UsefulNumberChildAdapter(context, item.getCategory().getList());
        vh.childList.setAdapter(adapter);
        vh.childList.setLayoutManager(layoutManager);

        // Phone taps in the nested grid are relayed outward. clickListener is read at tap time, so
        // a listener set after binding still receives them.
        adapter.setClickListener(new UsefulNumberChildAdapter.ChildPhoneClickListener() {
            @Override
            public void onPhoneClick(String phone) {
                if (clickListener != null) {
                    clickListener.onNumberClick(phone);
                }
            }
        });

        if (hasMore) {
            vh.categoryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity receives the category's full number list and its name, not the
                    // six-entry preview.
                    UsefulNumberMoreActivity.start(context, item.getCategory().getList(), item.getCategory().getCategoryName());
                }
            });
        } else {
            // Clearing the listener stops a recycled header from still opening the previous
            // category.
            vh.categoryView.setOnClickListener(null);
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_useful_number, parent, false);
        return new ViewHolder(v);
    }

    public interface NumberClickListener {
        void onNumberClick(String number);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView categoryView;
        private RecyclerView childList;

        public ViewHolder(View itemView) {
            super(itemView);
            categoryView = itemView.findViewById(R.id.tvCategory);
            childList = itemView.findViewById(R.id.chileRecycler);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
