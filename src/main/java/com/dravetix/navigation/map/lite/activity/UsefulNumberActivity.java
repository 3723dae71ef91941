/*
 * Lists categories of phone numbers parsed with Gson from the usefulnumber.json asset and handed
 * to UsefulNumberAdapter. Tapping a number requests CALL_PHONE through RxPermissions and dials
 * only if it is granted. The subscription is held in a field so onDestroy can dispose it. onCreate
 * must call initViews, then setupRecyclerView, then loadUsefulNumbers, because each step uses the
 * view or adapter the previous one created.
 */
package com.dravetix.navigation.map.lite.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.aldedex.magneticcompasspro.R;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravetix.navigation.map.lite.adapter.UsefulNumberAdapter;
import com.dravetix.navigation.map.lite.base.BaseActivity;
import com.dravetix.navigation.map.lite.util.AppUtils;
import com.dravetix.navigation.map.lite.model.UsefulNumberModel;

public class UsefulNumberActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private UsefulNumberAdapter adapter;
    /**
     * Each tap overwrites this field, so only the most recent permission subscription is disposed
     * in onDestroy.
     */
    Disposable permissionDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useful_number);

        initViews();
        setupRecyclerView();
        loadUsefulNumbers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (permissionDisposable != null) {
            permissionDisposable.dispose();
        }
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recycler);
        findViewById(R.id.ivBack).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void setupRecyclerView() {
        adapter = new UsefulNumberAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new UsefulNumberAdapter.NumberClickListener() {
            @Override
            public void onNumberClick(String phone) {
                // The permission request is started per tap, so a denied permission is asked for
                // again the next time a number is tapped.
                permissionDisposable = new RxPermissions(UsefulNumberActivity.this).request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                // On denial nothing happens and no message is shown.
                                if (granted) {
                                    AppUtils.dialPhone(UsefulNumberActivity.this, phone);
                                }
                            }
                        });
            }
        });
    }

    private void loadUsefulNumbers() {
        String json = AppUtils.readAssetLines(this, "usefulnumber.json");
        // TextUtils.isEmpty covers both null and "", so a missing or unreadable asset leaves the
        // list empty instead of passing bad input to Gson.
        if (!TextUtils.isEmpty(json)) {
            UsefulNumberModel numberModel = new Gson().fromJson(json, UsefulNumberModel.class);
            if (numberModel != null) {
                // The adapter receives the category list from the model's usefulnumber section;
                // items are replaced wholesale by setItems.
                adapter.setItems(numberModel.getUsefulnumber().getCategoryList());
            }
        }
    }


}
