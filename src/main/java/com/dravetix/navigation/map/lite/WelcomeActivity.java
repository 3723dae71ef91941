/*
 * Shows the launch screen, which waits for privacy consent, starts the SDKs, shows a splash ad and
 * then opens MainActivity. onCreate shows the privacy dialog on first launch; on later launches it
 * calls initApp directly. Agreeing stores firstLogin=false and calls initApp, while declining
 * finishes the activity. initApp sets up the map SDK and logs in or loads configs. It then starts
 * a thread that sets up analytics, crash reporting and the ad config, and back on the UI thread
 * either shows the splash ad or schedules the move on. Closing the ad, a third ad failure or
 * returning after an ad click calls goNextAfterDelay, which runs enterMainActivity after 500 ms.
 * The paused and enterPending flags hold that start back until the activity is resumed.
 */
package com.dravetix.navigation.map.lite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.aldedex.magneticcompasspro.R;
import com.google.android.material.snackbar.Snackbar;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yingyongduoduo.ad.AdManager;
import com.yingyongduoduo.ad.config.AdConfig;
import com.yingyongduoduo.ad.interfaceimpl.AdImageTransform;
import com.yingyongduoduo.ad.interfaceimpl.AdListener;
import com.yingyongduoduo.ad.utils.ActivityHelper;
import com.aldedex.magneticcompasspro.MainActivity;
import com.dravetix.navigation.map.lite.e.PrivacyDialog;
import com.dravetix.navigation.map.lite.model2.LoginEvent;
import com.dravetix.navigation.map.lite.remote.AccountService;
import com.dravetix.navigation.map.lite.remote.MapSettings;
import com.dravetix.navigation.map.lite.util.AppUtils;
import com.dravetix.navigation.map.lite.util.PreferenceUtils;
import com.dravetix.navigation.map.lite.net.net.BaseDto;
import com.dravetix.navigation.map.lite.net.net.CacheUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.concurrent.atomic.AtomicBoolean;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener {

    private PrivacyDialog privacyDialog;
    private Context context;
    private SharedPreferences prefs;
    private TextView appNameView;

    /**
     * Stops a second init thread from starting while one is running. Only the thread resets it,
     * after it posts its UI work.
     */
    private AtomicBoolean initializing = new AtomicBoolean(false);
    private AdManager adManager;
    /**
     * Counts onAdFailed calls and is never reset. Failures 1 and 2 retry the ad. On failure 3 the
     * count is 3 > 2, so the screen moves on.
     */
    private int adFailCount;
    /**
     * Set when the ad is clicked. onResume uses it to move on once the user comes back, as long as
     * no entry is already pending.
     */
    private boolean adClicked;

    AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            WelcomeActivity.this.goNextAfterDelay();
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdFailed(String p0) {
            WelcomeActivity.this.adFailCount++;
            if (WelcomeActivity.this.adFailCount > 2) {
                WelcomeActivity.this.goNextAfterDelay();
            } else if (WelcomeActivity.this.adManager != null && !WelcomeActivity.this.isFinishing()) {
                WelcomeActivity.this.adManager.showSplashAd(WelcomeActivity.this, (RelativeLayout) WelcomeActivity.this.findViewById(R.id.adsRl), null, WelcomeActivity.this.adListener);
            }
        }

        @Override
        public void onAdTick(long p0) {
        }

        @Override
        public void onAdClick() {
            Log.i("RSplashActivity", "onAdClick");
            WelcomeActivity.this.adClicked = true;
        }
    };

    private boolean paused = false;
    private boolean enterPending = false;

    /**
     * Left empty, so the back key cannot leave the launch screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
    }


    private void enterMainActivity() {
        // The pending flag is set first. While paused, no activity is started; onResume calls this
        // method again. Once MainActivity has been started, later calls (an ad that is both
        // clicked and closed schedules two) start nothing.
        enterPending = true;
        if (paused || isFinishing()) return;
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        // Finishing removes the launch screen from the back stack, so back from MainActivity does
        // not return to it.
        finish();
    }

    private void showPrivacyDialog() {
        // The dialog is built once and reused, and the isShowing check keeps it from being shown
        // twice.
        if (privacyDialog == null) {
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.setListener(new PrivacyDialog.PrivacyActionListener() {
                @Override
                public void onAgree() {
                    // Storing false means the next launch skips the dialog, and
                    // MyApplication.onCreate no longer withdraws location consent.
                    PreferenceUtils.putValue("firstLogin", false);
                    initApp();
                }

                @Override
                public void onDecline() {
                    // Declining keeps location consent withdrawn and closes the screen without
                    // starting MainActivity.
                    AMapLocationClient.updatePrivacyAgree(getApplicationContext(), false);
                    finish();
                }
            });
            privacyDialog = dialog;
        }
        if (!privacyDialog.isShowing()) {
            privacyDialog.show();
        }
    }

    private void loginWithSavedAccount() {
        // If the cached user name is empty or null, only the configs are loaded. Otherwise the app
        // logs in with the stored name and password.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            AccountService.loadConfigs();
        } else {
            AccountService.login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }
    }

    private void initSdksAsync() {
        if (initializing.get()) return;
        initializing.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread. The analytics key and channel come from manifest
                // metadata, as in MyApplication.onCreate.
                UMConfigure.init(WelcomeActivity.this, AppUtils.getMetaDataString("UMENG_APPKEY"), AppUtils.getMetaDataString("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                // Runs before the UI post, so isSplashAdEnabled is read only after loadConfig has
                // returned.
                AdConfig.loadConfig(context, "daohang", new BaseDto().application);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (AdConfig.isSplashAdEnabled()) {
                            adManager.showSplashAd(WelcomeActivity.this, (RelativeLayout) WelcomeActivity.this.findViewById(R.id.adsRl), null, adListener);
                        } else {
                            goNextAfterDelay();
                        }
                    }
                });
                // Cleared once the UI runnable is queued, not after it has run.
                initializing.set(false);
            }
        }).start();
    }

    private void initApp() {
        // The map SDK gets consent and starts before login and the ad thread begin.
        MyApplication.getInstance().initMapSdk();

        // Created before initSdksAsync, so the UI-thread runnable and the ad retries find it
        // non-null.
        adManager = new AdManager();
        loginWithSavedAccount();
        initSdksAsync();
    }

    private void goNextAfterDelay() {
        // Copies the stored "ISGiveHaoping" flag, false if absent, into the static AdManager field
        // before leaving.
        prefs = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        AdManager.giveHaoping = prefs.getBoolean("ISGiveHaoping", false);
        // appNameView only serves to post the delayed call. Two calls, such as an ad click
        // followed by a close, post enterMainActivity twice; the second starts nothing.
        appNameView.postDelayed(WelcomeActivity.this::enterMainActivity, 500L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        ImageView iv = findViewById(R.id.welcome_image_view);
        int icon = AppUtils.getAppIconRes();
        if (icon != 0) {
            RequestOptions options = new RequestOptions().centerCrop()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new AdImageTransform(10));
            Glide.with(this).load(icon).apply(options).into(iv);
        }
        // Resets the flag so MyApplication's background warning applies again from this launch.
        MyApplication.warningSuppressed = false;
        // The ad setting is copied from MapSettings before any ad code runs in initApp.
        AdConfig.adSetting = new MapSettings(this).getAdSetting();
        // Registers to receive LoginEvent, and onDestroy unregisters. This happens before initApp
        // starts the login, so a result delivered after this point can reach loginEvent.
        EventBus.getDefault().register(this);
        new ActivityHelper(this);
        context = this;
        appNameView = findViewById(R.id.txtappname);
        appNameView.setText(AppUtils.getAppName() + "(版本:2.0.5.1)");
        // This is the same firstLogin flag that MyApplication.onCreate checks to withdraw consent.
        boolean first = (Boolean) PreferenceUtils.getValue("firstLogin", true);
        if (first) {
            showPrivacyDialog();
        } else {
            initApp();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loginEvent(LoginEvent msg) {
        // A failed LoginEvent signals that initialization failed, and the user is asked to
        // restart the app.
        if (msg != null && !msg.isSuccess()) {
            Snackbar.make(appNameView, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any enterMainActivity call made while paused only marks the entry as pending.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // A deferred entry is retried first. Otherwise, returning after an ad click schedules the
        // move on.
        if (enterPending) {
            enterMainActivity();
        } else if (adClicked) {
            goNextAfterDelay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        paused = true;
    }
}
