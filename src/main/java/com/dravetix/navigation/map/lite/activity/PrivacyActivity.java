/*
 * Shows the bundled privacy.html in a WebView with JavaScript enabled, exposing the app name to
 * the page through an AppNameBridge registered as DuanZiObject. The toolbar back icon closes the
 * screen. The bottom bar with the consent checkbox and buttons starts hidden; its OK button opens
 * MainActivity.
 */
package com.dravetix.navigation.map.lite.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.aldedex.magneticcompasspro.MainActivity;
import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.base.BaseActivity;
import com.dravetix.navigation.map.lite.util.AppUtils;

public class PrivacyActivity extends BaseActivity {

    /**
     * The name is fixed when the bridge is built; the context argument is not kept.
     */
    public static class AppNameBridge {
        private String appName;
        public AppNameBridge(Context context, String appName) {
            this.appName = appName;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }
    }

    /**
     * Starts the main screen and finishes this one, so going back from there does not return here.
     */
    private void onOkClicked(View view) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void onCancelClicked(View view) {
        finish();
    }

    private void onNavigationClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(R.layout.activity_privacy);
    }

    @Override
    protected void initContent(int layoutRes) {
        super.initContent(layoutRes);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        toolbar.setTitle("隐私政策");

        CheckBox ckOk = (AppCompatCheckBox) findViewById(R.id.cbProtocol);
        Button btOk = findViewById(R.id.bt_ok);
        Button btCalcel = findViewById(R.id.bt_cancel);
        LinearLayout llBottom = findViewById(R.id.llBottom);
        llBottom.setVisibility(View.GONE);

        // OK is enabled only while the consent box is ticked.
        ckOk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btOk.setEnabled(isChecked);
            }
        });
        btOk.setOnClickListener(v -> onOkClicked(v));
        btCalcel.setOnClickListener(v -> onCancelClicked(v));

        WebView webView = findViewById(R.id.webView);
        // The bridge must be added before loadUrl so the page's scripts can reach it once loaded.
        webView.addJavascriptInterface(new AppNameBridge(this, AppUtils.getAppName()), "DuanZiObject");
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setGeolocationEnabled(true);
        // 开启 DOM storage API 功能
        mWebSettings.setDomStorageEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.loadUrl("file:///android_asset/privacy.html");
    }
}
