/*
 * Shows one of three agreement pages in a WebView, picked by an int carried in the launching
 * intent. start builds that intent. initContent reads the type, wires the toolbar back arrow,
 * hides the bottom row and its buttons, then configures the WebView before loading the page. A
 * JsBridge registered under a fixed name passes the app name and two manifest metadata strings to
 * the page's JavaScript. Ticking the checkbox enables the accept button, which opens MainActivity
 * and closes this screen.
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
import androidx.appcompat.widget.Toolbar;

import com.aldedex.magneticcompasspro.MainActivity;
import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.base.BaseActivity;
import com.dravetix.navigation.map.lite.util.AppUtils;

public class ProtocolActivity extends BaseActivity {

    /**
     * Defaults to 1, so a null intent or a missing extra shows the first agreement.
     */
    private int agreementType = 1;

    /**
     * The type travels as the "type" extra that initContent reads back; 1, 2 and 3 are the handled
     * values.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(R.layout.activity_protocol);
    }

    @Override
    protected void initContent(int layoutId) {
        super.initContent(layoutId);

        if (getIntent() != null) {
            // getIntExtra returns 1 when the extra is absent, for example when the activity is
            // launched without start.
            agreementType = getIntent().getIntExtra("type", 1);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        final CheckBox cbProtocol = findViewById(R.id.cbProtocol);
        Button ok = findViewById(R.id.bt_ok);
        Button cannel = findViewById(R.id.bt_cancel);
        cannel.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        LinearLayout llBottom = findViewById(R.id.llBottom);
        // With the bottom row gone, the user leaves through the toolbar back arrow, which only
        // finishes this activity.
        llBottom.setVisibility(View.GONE);


        cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Keeps accept enabled exactly while the box is ticked.
                ok.setEnabled(isChecked);
            }
        });

        ok.setOnClickListener(v -> goToMain(v));
        cannel.setOnClickListener(v -> onCancelClick(v));

        final WebView webView = findViewById(R.id.webView);
        // Registered before loadUrl so the loaded page can reach it as DuanZiObject; the three
        // strings are read once, here.
        webView.addJavascriptInterface(new JsBridge(this, AppUtils.getAppName(), AppUtils.getMetaDataString("COMPANY_NAME"), AppUtils.getMetaDataString("KEFU_QQ")), "DuanZiObject");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);

        // These names are ones that older system WebViews inject on their own; removing them
        // leaves the bridge above as the only added object.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // Type 1 loads a bundled asset. Types 2 and 3 load remote pages with the app name, company
        // and KEFU_QQ value appended as n, gs and qq. Any other type leaves the title unset and
        // loads nothing.
        if (agreementType == 1) {
            toolbar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        } else if (agreementType == 2) {
            toolbar.setTitle("隐私政策");
            webView.loadUrl("http://agreements.example/navigation.html?n=" + AppUtils.getAppName() + "&gs=" + AppUtils.getMetaDataString("COMPANY_NAME") + "&qq=" + AppUtils.getMetaDataString("KEFU_QQ"));
        } else if (agreementType == 3) {
            toolbar.setTitle("会员服务协议");
            webView.loadUrl("http://agreements.example/vip_agreement.html?n=" + AppUtils.getAppName() + "&gs=" + AppUtils.getMetaDataString("COMPANY_NAME") + "&qq=" + AppUtils.getMetaDataString("KEFU_QQ"));
        }


    }

    private void onCancelClick(View v) {
        finish();
    }

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * finish after starting MainActivity, so Back from the main screen does not return here.
     */
    private void goToMain(View v) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Holds the three strings given at construction, and each annotated getter returns one
     * unchanged to page scripts.
     */
    public static class JsBridge {

        private String appName;
        private String companyName;
        private String kefuQq;

        public JsBridge(Context context, String appName, String companyName, String kefuQq) {
            this.appName = appName;
            this.companyName = companyName;
            this.kefuQq = kefuQq;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompanyName() {
            return companyName;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }

    }
}
