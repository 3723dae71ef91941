/* Stand-in for the Baidu car navigation SDK (a navigation engine, not served, not rebuilt). */
package com.baidu.navisdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The plain guidance view the stand-in helpers return, filling its parent: a title, the map logo and the app name. */
public final class GuidanceView {
    private GuidanceView() {
    }

    public static FrameLayout create(Context context, String title) {
        FrameLayout view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        view.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        TextView guidance = new TextView(context);
        guidance.setText(title);
        guidance.setTextColor(Color.WHITE);
        guidance.setTextSize(22);
        view.addView(guidance, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        view.addView(label(context, "bnav_rg_baidu_map_logo", "地图"), new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
        view.addView(label(context, "app_name", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()),
                new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        return view;
    }

    private static TextView label(Context context, String idName, String text) {
        TextView label = new TextView(context);
        label.setId(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
        label.setText(text);
        label.setTextColor(Color.LTGRAY);
        label.setPadding(12, 12, 12, 12);
        return label;
    }
}
