/*
 * First-run consent screen that shows the app name, two protocol links and three toggleable
 * permission rows, of which only the second (location) stays visible. Agreeing stores firstLogin
 * as false, then either opens WelcomeActivity at once or first asks for fine location with request
 * code 123 and moves on when the result returns. Later launches read firstLogin as false in
 * onCreate and forward straight to WelcomeActivity. Closing reports privacy as not agreed to
 * AMapLocationClient and backs out.
 */
package com.dravetix.navigation.map.lite.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatDelegate;

import com.amap.api.location.AMapLocationClient;
import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.WelcomeActivity;
import com.dravetix.navigation.map.lite.util.AppUtils;
import com.dravetix.navigation.map.lite.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次进入弹出的Activity
 */
public class SplashPermissionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Rows 1 and 3 are hidden in onCreate, so only checkBox2 affects what onAgreeClick requests;
     * checkBox1 and checkBox3 can still be toggled in code.
     */
    private CheckBox checkBox1;
    private CheckBox checkBox2;
    private CheckBox checkBox3;
    /**
     * Set to this in onCreate; it is used only for the AMap privacy call.
     */
    private Context context;

    private void goToWelcome() {
        startActivity(new Intent(this, WelcomeActivity.class));
        // Finishing removes this screen from the back stack, so Back from WelcomeActivity does not
        // return here.
        finish();
    }

    private void onAgreeClick() {
        List<String> permissions = new ArrayList<>();
        //判断定位权限是否选中
        if (checkBox2.isChecked()){
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // With location unchecked there is no permission dialog, so no result callback would ever
        // arrive; navigating directly avoids leaving the user stuck.
        if (permissions.isEmpty()) {
            goToWelcome();
        } else {
            // The code 123 must match the check in onRequestPermissionsResult, or the screen never
            // advances after the dialog.
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 123);
        }
        // finish() inside goToWelcome does not stop this method, so the flag is saved on both
        // branches.
        PreferenceUtils.putValue("firstLogin",Boolean.FALSE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPrivacy:
                // The privacy link passes 2 and the user-agreement link passes 1; ProtocolActivity
                // decides what each value shows.
                ProtocolActivity.start(this, 2);
                break;
            case R.id.tvUserAgreement:
                ProtocolActivity.start(this, 1);
                break;
            case R.id.btClose:
                AMapLocationClient.updatePrivacyAgree(context,false);
                onBackPressed();
                break;
            case R.id.btOpen:
               onAgreeClick();
                break;
            case R.id.rlPermission1:
                checkBox1.setChecked(!checkBox1.isChecked());
                break;
            case R.id.rlPermission2:
                checkBox2.setChecked(!checkBox2.isChecked());
                break;
            case R.id.rlPermission3:
                checkBox3.setChecked(!checkBox3.isChecked());
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_splash_permission);
        context = this;

        TextView tvAppName = findViewById(R.id.tvAppName);
        TextView tvPrivacy = findViewById(R.id.tvPrivacy);
        TextView tvUserAgreement = findViewById(R.id.tvUserAgreement);
        Button btOpen = findViewById(R.id.btOpen);
        tvAppName.setText(AppUtils.getAppName());
        tvPrivacy.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
        btOpen.setOnClickListener(this);
        findViewById(R.id.btClose).setOnClickListener(this);

        checkBox1 = findViewById(R.id.icon1);
        checkBox2 = findViewById(R.id.icon2);
        checkBox3 = findViewById(R.id.icon3);

        findViewById(R.id.rlPermission1).setOnClickListener(this);
        findViewById(R.id.rlPermission2).setOnClickListener(this);
        findViewById(R.id.rlPermission3).setOnClickListener(this);
        // Hiding the rows leaves their click listeners registered but unreachable by touch.
        findViewById(R.id.rlPermission1).setVisibility(View.GONE);
        findViewById(R.id.rlPermission3).setVisibility(View.GONE);

        // Defaults to TRUE, so a fresh install with nothing stored shows this screen.
        boolean firstLogin = (Boolean) PreferenceUtils.getValue("firstLogin",Boolean.TRUE);
        if (!firstLogin){
            // The layout and listeners above are already set up, so returning users briefly create
            // the views before the activity finishes.
            goToWelcome();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // The grant results are not inspected, so the user proceeds whether location was
            // granted or denied.
            goToWelcome();
        }
    }
}
