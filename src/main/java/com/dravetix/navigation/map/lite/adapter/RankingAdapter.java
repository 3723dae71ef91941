/*
 * Displays donation ranking entries, each row showing the donor's nickname, message, amount and
 * creation time formatted to the minute. getView recycles rows through a tagged holder and passes
 * the entry at the position to bindRankingItem to fill them.
 */
package com.dravetix.navigation.map.lite.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.base.ListDataAdapter;
import com.dravetix.navigation.map.lite.util.TimeFormatter;
import com.dravetix.navigation.map.lite.net.net.common.vo.DashangVO;

import java.util.List;

/**
 * 打赏榜.
 */
public class RankingAdapter extends ListDataAdapter<DashangVO> {
    public RankingAdapter(Context context, List<DashangVO> list) {
        super(context, list);
    }


    private void bindRankingItem(RankingHolder holder, DashangVO dashang, int position) {
        holder.nickView.setText(dashang.getNickName());
        holder.wishesView.setText(dashang.getRemark());
        // The price is concatenated as it is into the label, so its own string form decides which
        // digits are shown.
        holder.sumView.setText("打赏￥" + dashang.getPrice() + "元");
        // The creation time's getTime() value is formatted with the pattern "yyyy-MM-dd HH:mm", a
        // 24-hour clock, so 2 PM appears as "14:00".
        holder.dateView.setText(TimeFormatter.format(dashang.getCreateTime().getTime(), "yyyy-MM-dd HH:mm"));
    }

    @Override
    public Object getItem(int position) {
        return getData().get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankingHolder holder;
        // A new row inflates the layout and stores its holder as the tag; a recycled row reuses
        // that holder.
        if (convertView == null) {
            holder = new RankingHolder();
            convertView = getInflater().inflate(R.layout.item_dashang_ranking, parent, false);
            holder.nickView = convertView.findViewById(R.id.tvNick);
            holder.wishesView = convertView.findViewById(R.id.tvWishes);
            holder.dateView = convertView.findViewById(R.id.tvDate);
            holder.sumView = convertView.findViewById(R.id.tvMoneySum);
            convertView.setTag(holder);
        } else {
            holder = (RankingHolder) convertView.getTag();
        }

        DashangVO dashang = getData().get(position);
        bindRankingItem(holder, dashang, position);
        return convertView;
    }

    /**
     * Item ids are just positions, so an entry's id changes whenever the list order changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class RankingHolder {
        TextView nickView;
        TextView wishesView;
        TextView sumView;
        TextView dateView;
    }
}
