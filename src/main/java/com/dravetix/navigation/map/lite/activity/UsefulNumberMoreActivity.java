/*
 * Shows the phone entries of a single category, passed in through start() as a Parcelable list
 * together with the category name used as the title. readIntentExtras must run first in onCreate
 * because initViews reads category and setupRecyclerView reads categories. Tapping an entry
 * requests CALL_PHONE via RxPermissions and dials only when it is granted; the subscription is
 * disposed in onDestroy.
 */
package com.dravetix.navigation.map.lite.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.aldedex.magneticcompasspro.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravetix.navigation.map.lite.adapter.UsefulNumberMoreAdapter;
import com.dravetix.navigation.map.lite.base.BaseActivity;
import com.dravetix.navigation.map.lite.util.AppUtils;
import com.dravetix.navigation.map.lite.model.UsefulNumberModel;

import java.util.ArrayList;
import java.util.List;

public class UsefulNumberMoreActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TextView titleView;
    private UsefulNumberMoreAdapter adapter;
    /**
     * Filled from the "list" extra; stays null when the activity is opened without it.
     */
    private List<UsefulNumberModel.UsefulNumber.CategoryListBean.CategoryBean.ListBean> categories;
    private String category;
    private Disposable permissionDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useful_number_more);

        readIntentExtras();
        initViews();
        setupRecyclerView();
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
        titleView = findViewById(R.id.tvTitle);
        // Runs after readIntentExtras, so the title is the category name passed to start().
        titleView.setText(category);
        findViewById(R.id.ivBack).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void setupRecyclerView() {
        adapter = new UsefulNumberMoreAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // A vertical divider decoration draws a line between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter.setClickListener(new UsefulNumberMoreAdapter.MorePhoneClickListener() {
            @Override
            public void onPhoneClick(String phone) {
                permissionDisposable = new RxPermissions(UsefulNumberMoreActivity.this).request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    AppUtils.dialPhone(UsefulNumberMoreActivity.this, phone);
                                }
                            }
                        });
            }
        });

        // Guards against a missing "list" extra, which leaves the adapter empty instead of passing
        // null.
        if(categories != null){
            adapter.setPhones(categories);
        }
    }

    /**
     * The only place that writes the "list" and "category" keys, which readIntentExtras reads back
     * by the same names.
     */
    public static void start(Context context, List<UsefulNumberModel.UsefulNumber.CategoryListBean.CategoryBean.ListBean> children, String category) {
        Intent intent = new Intent(context, UsefulNumberMoreActivity.class);
        // The cast requires children to actually be an ArrayList, or it throws ClassCastException;
        // ListBean must be Parcelable for the extra to be written.
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) children);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            // getParcelableArrayListExtra returns null when the key is absent, which
            // setupRecyclerView checks before setting phones.
            categories = getIntent().getParcelableArrayListExtra("list");
            category = getIntent().getStringExtra("category");
        }
    }
}
