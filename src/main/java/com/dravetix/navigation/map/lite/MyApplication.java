/*
 * Holds the process-wide state for the app and starts its SDKs. The static fields keep the current
 * instance, a location point built on first use from cached location data, and a list of
 * activities that register themselves so that finishAll can close them. onCreate stores the
 * instance and registers itself for lifecycle callbacks. It sets up the preference and cache
 * helpers and pre-initializes analytics. On first launch it withdraws location privacy consent
 * until the welcome screen records agreement. initMapSdk is called later, after consent, and
 * grants consent to the map, location, services and navigation SDKs. The lifecycle callbacks count
 * started activities, and when the count reaches zero they post a delayed check that may show a
 * warning toast.
 */
package com.dravetix.navigation.map.lite;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.StrictMode;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.NaviSetting;
import com.amap.api.services.core.ServiceSettings;
import com.aldedex.magneticcompasspro.R;
import com.umeng.commonsdk.UMConfigure;
import com.yingyongduoduo.ad.config.AdConfig;
import com.aldedex.magneticcompasspro.MainActivity;
import com.dravetix.navigation.map.lite.remote.LocationCache;
import com.dravetix.navigation.map.lite.remote.MapSettings;
import com.dravetix.navigation.map.lite.util.AppUtils;
import com.dravetix.navigation.map.lite.util.ScreenChecks;
import com.dravetix.navigation.map.lite.util.PreferenceUtils;
import com.dravetix.navigation.map.lite.model.PointModel;
import com.dravetix.navigation.map.lite.model.TypeMap;
import com.dravetix.navigation.map.lite.net.net.CacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    //地图类型
    public static TypeMap mapType = TypeMap.TYPE_AMAP;
    //当前位置点模型
    private static PointModel pointModel;
    //当前应用实例
    private static MyApplication instance;
    /**
     * Only activities passed to addActivity appear here; the lifecycle callbacks never touch this
     * list. Entries stay until removeActivity is called, because the list is static.
     */
    private static List<Activity> activities = new ArrayList<Activity>();//活动的List
    /**
     * When true, onActivityStopped skips the background warning check. WelcomeActivity sets it
     * back to false in its onCreate.
     */
    public static boolean warningSuppressed = false;

    public static void addActivity(Activity mActivity) {
        activities.add(mActivity);
    }

    public static void finishAll() {
        // Walks from the end, so the most recently added activity finishes first. finish() does
        // not remove entries from this list.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity mActivity = activities.get(i);
            if (mActivity instanceof MainActivity) {
                MainActivity.exitRequested = true;
            }
            mActivity.finish();
        }
    }

    //获取实例
    public static MyApplication getInstance() {
        return instance;
    }

    //获取当前位置点模型
    public static PointModel getPointModel() {
        // Built only once, from LocationCache. Later calls return the same object, so changes made
        // through its setters are seen by every caller. This needs instance to be set, so onCreate
        // must already have run.
        if (pointModel == null) {
            pointModel = new PointModel(TypeMap.TYPE_AMAP);
            LocationCache locationCache = new LocationCache(instance);
            pointModel.setCity(locationCache.getCity());
            pointModel.setAdcode(locationCache.getAdcode());
            pointModel.setLatitude(locationCache.getLatitude());
            pointModel.setLongitude(locationCache.getLongitude());
        }
        return pointModel;
    }

    public static void removeActivity(Activity mActivity) {
        activities.remove(mActivity);
    }

    /**
     * 将Context附加到当前应用中
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time
        // onCreate runs.
        super.attachBaseContext(base);
        //设置支持多Dex
        MultiDex.install(this);
    }

    /**
     * 初始化地图SDK
     */
    public void initMapSdk() {
        // Read first so the map SDK's storage path can be set at the end. A directory "/x" gives
        // "/x" + File.separator + "Amap", which is "/x/Amap" on Android.
        String storageDir = new MapSettings(getInstance().getApplicationContext()).getStorageDir();
        try {
            // Sets the show and agree consent flags to true for each SDK. In the shown code this
            // runs from WelcomeActivity.initApp, after the privacy dialog was accepted or on a
            // later launch.
            ServiceSettings.updatePrivacyAgree(getApplicationContext(), true);
            ServiceSettings.updatePrivacyShow(getApplicationContext(), true, true);

            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);

            NaviSetting.updatePrivacyAgree(getApplicationContext(), true);
            NaviSetting.updatePrivacyShow(getApplicationContext(), true, true);

            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            MapsInitializer.initialize(getInstance().getApplicationContext());
        } catch (RemoteException e) {
            // initialize declares RemoteException. A failure is only printed, so sdcardDir below
            // is still set.
            e.printStackTrace();
        }

        MapsInitializer.sdcardDir = storageDir + File.separator + "Amap";
    }

    /**
     * 根据夜间模式调整APP
     */
    public void applyNightMode() {
        // update theme mode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MapSettings mapSettings = new MapSettings(this);
            // Only the value 2 selects night mode; every other value forces day mode. Below
            // Lollipop nothing is set, and the AppCompat default applies.
            if (mapSettings.getNightMode() == 2) {
                //APP设置为夜间模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                //APP设置为非夜间模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
    }

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped. Zero means no
     * activity is started.
     */
    private int startedCount;
    /**
     * Set when startedCount drops to zero and cleared on resume. The delayed check re-reads it, so
     * an activity that resumes within 500 ms cancels the toast.
     */
    private boolean inBackground;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // An activity destroyed while none is started clears the flag, so a pending warning check
        // shows nothing.
        if (startedCount == 0) {
            inBackground = false;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        inBackground = false;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            inBackground = true;
            if (warningSuppressed) {
                return;
            }
            // Posted on the main looper and run 500 ms later. The toast shows only if
            // ScreenChecks.isSafe returns false and the app is still in the background. Its text
            // is the app name followed by the warning string resource.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!ScreenChecks.isSafe(getApplicationContext()) && inBackground) {
                        Toast.makeText(activity, AppUtils.getAppName() + getResources().getString(R.string.activity_safe_warning), Toast.LENGTH_SHORT).show();
                    }
                }
            }, 500L);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        this.registerActivityLifecycleCallbacks(this);
        PreferenceUtils.init(this);
        CacheUtils.init(this);
        // Pre-initializes only, using the key and channel from manifest metadata. The full init
        // happens later on WelcomeActivity's background thread.
        UMConfigure.preInit(this, AppUtils.getMetaDataString("UMENG_APPKEY"), AppUtils.getMetaDataString("UMENG_CHANNEL"));
        // A missing value defaults to true, so a launch with no stored flag counts as the first
        // one.
        boolean first = (Boolean) PreferenceUtils.getValue("firstLogin", true);
        if (first) {
            // Withdraws location consent until the privacy dialog's agree action sets firstLogin
            // to false.
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), false, false);
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), false);
        }


        inBackground = false;
        // Runs before any activity is created, so the chosen default night mode applies to the
        // first screen.
        applyNightMode();

        AdConfig.init(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }
}
