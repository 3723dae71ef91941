/*
 * Shows a list of cities in a centered dialog that covers 90% of the display in each direction,
 * and reports the position of the tapped row to a listener set by the caller. The constructor
 * stores both lists and builds the view straight away, so the lists must be passed in at
 * construction. The adapter receives only the lists that are non-null. A tap goes through
 * onCityClicked, which notifies the listener if one is set and then always closes the dialog.
 */
package com.dravetix.navigation.map.lite.e;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.adapter.ChooseCityAdapter;
import com.dravetix.navigation.map.lite.model.CityBean;
import com.dravetix.navigation.map.lite.model.CityCodeBean;

import java.util.List;

public class ChooseCityDialog extends Dialog {
    private Context context;
    private OnCityPickedListener listener;
    private List<CityBean.DataBean.AllRealtimeCityBean> realtimeCityList;
    private List<CityCodeBean.CitylistBean> cityCodeList;

    /**
     * The fields are assigned before initView because initView hands them to the adapter; calling
     * it first would give the adapter nulls.
     */
    public ChooseCityDialog(@NonNull Context context, List<CityCodeBean.CitylistBean> cityCodeList, List<CityBean.DataBean.AllRealtimeCityBean> realtimeCityList) {
        super(context,R.style.myDialogTheme);
        this.context = context;
        this.realtimeCityList = realtimeCityList;
        this.cityCodeList = cityCodeList;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_choose_city);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            wlp = window.getAttributes();
        }
        if (wlp != null) {
            // The display size is read through the Activity's window manager, so the context
            // passed in must be an Activity for the cast on the next line. Example: a 1080 by 2340
            // pixel display gives a 972 by 2106 pixel window.
            DisplayMetrics d = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d);
            int width = d.widthPixels;
            int height = d.heightPixels;
            wlp.width = (int) (width * 0.9);
            wlp.height = (int) (height * 0.9);
            window.setAttributes(wlp);
        }

        RecyclerView recyclerView = findViewById(R.id.recycler);
        ChooseCityAdapter mAdapter = new ChooseCityAdapter(context);
        // A null list is skipped, so the adapter keeps whatever it started with for that list.
        if (cityCodeList!=null) mAdapter.setCityCodeList(cityCodeList);
        if (realtimeCityList!=null) mAdapter.setRealtimeCityList(realtimeCityList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        // The position is the adapter's row index and is passed to the listener unchanged.
        mAdapter.setOnItemClickListener(position -> onCityClicked(position));
    }

    private void onCityClicked(int position) {
        if (listener != null) {
            listener.onCityPicked(position);
        }
        dismiss();
    }

    /**
     * Returns this so it can be chained after the constructor; without a listener, a tap still
     * dismisses the dialog.
     */
    public ChooseCityDialog setListener(OnCityPickedListener listener) {
        this.listener = listener;
        return this;
    }


    public interface OnCityPickedListener {
        void onCityPicked(int position);
    }
}
