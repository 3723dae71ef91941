/*
 * Static helpers that read facts about this app or another installed package through the
 * PackageManager of the MyApplication instance, read a text asset, or open the dialer. Each lookup
 * queries the PackageManager again, and nothing is cached. Failures are printed and turned into
 * fallback values such as false, null, an empty string, 0 or 1, depending on the method.
 */
package com.dravetix.navigation.map.lite.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravetix.navigation.map.lite.MyApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 描述：应用基本信息获取工具类
 */
public class AppUtils {
    //是否安装指定应用
    public static boolean isPackageInstalled(String packagename) {
        // A null or empty name is false without any lookup.
        if (packagename == null || "".equals(packagename)) {
            return false;
        }
        try {
            // A NameNotFoundException means not installed; the GET_UNINSTALLED_PACKAGES flag also
            // lets packages that were removed with their data kept be found.
            MyApplication.getInstance().getPackageManager().getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns null when the app's own package cannot be found; getAppIconRes and getVersionCode
     * check for this.
     */
    public static PackageInfo getPackageInfo() {
        try {
            return MyApplication.getInstance().getPackageManager()
                    .getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAppName() {
        PackageManager packageManager = MyApplication.getInstance().getPackageManager();
        String applicationName = "";
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(MyApplication.getInstance().getPackageName(),
                    PackageManager.GET_META_DATA);
            // The label is cast to String; the result stays "" if the lookup fails.
            applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return applicationName;
    }

    public static String getPackageName() {
        return MyApplication.getInstance().getPackageName();
    }

    public static int getAppIconRes() {
        // getPackageInfo runs up to three times, each a PackageManager query; 0 is returned when
        // no info is available.
        if (getPackageInfo() != null && getPackageInfo().applicationInfo != null) {
            return getPackageInfo().applicationInfo.icon;
        } else {
            return 0;
        }
    }

    public static int getVersionCode() {
        if (getPackageInfo() == null) {
            // 1 is the fallback version code when no package info is available.
            return 1;
        } else {
            return getPackageInfo().versionCode;
        }
    }

    public static String getMetaDataString(String name) {
        String str = "";
        try {
            Context context = MyApplication.getInstance();
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            // Whatever the bundle holds under name, which is null when the key is absent.
            str = bundle.getString(name);
            if (!TextUtils.isEmpty(str) && str.startsWith("QQ")) {
                // replace removes every "QQ" in the value, not only the leading one, so "QQ12QQ3"
                // becomes "123".
                str = str.replace("QQ", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return str;
    }

    public static String readAssetLines(Context context, String filename) {
        InputStream in = null;
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            in = context.getAssets().open(filename);
            reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String str = null;
            while ((str = reader.readLine()) != null) {
                // readLine drops line terminators and nothing is put between lines, so a file with
                // lines "a" and "b" gives "ab"; on failure, the text read so far is returned.
                sb.append(str);
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    //功能：拨打电话
    public static void dialPhone(Context context, String num) {
        Uri uri = Uri.parse("tel:" + num);
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        // NEW_TASK lets a context that is not an Activity start the dialer.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }
}
