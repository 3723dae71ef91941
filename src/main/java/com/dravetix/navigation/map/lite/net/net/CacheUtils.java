/*
 * Keeps the signed-in state in the "net_cache" preferences file. init must run before any other
 * method, or prefs is null and every call throws. Login data is stored as JSON and parsed again on
 * each read; HttpUtils reads it on every request for the userId header, and canUse checks its
 * feature list. Each write uses commit, so the value is on disk before the method returns.
 */
package com.dravetix.navigation.map.lite.net.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravetix.navigation.map.lite.net.net.common.dto.RegisterUserDto;
import com.dravetix.navigation.map.lite.net.net.common.vo.LoginVO;
import com.dravetix.navigation.map.lite.net.net.common.vo.UserFeatureVO;
import com.dravetix.navigation.map.lite.net.net.constants.FeatureEnum;
import com.dravetix.navigation.map.lite.util.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The signed-in user's data and saved account, kept in SharedPreferences. */
public class CacheUtils {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("net_cache", Context.MODE_PRIVATE);
    }

    /** The cached login data; an empty one when nobody is signed in. */
    public static LoginVO getLoginData() {
        // When nothing is stored, or the parse gives null, callers get an empty LoginVO instead of
        // null.
        LoginVO vo = GsonUtils.fromJsonType(prefs.getString("login", null), LoginVO.class);
        return vo == null ? new LoginVO() : vo;
    }

    public static void setLoginData(LoginVO loginVO) {
        prefs.edit().putString("login", GsonUtils.toJson(loginVO)).commit();
    }

    public static void setUserNamePassword(String userName, String password) {
        prefs.edit().putString("userName", userName).putString("password", password).commit();
    }

    public static RegisterUserDto getUserPassword() {
        return new RegisterUserDto(prefs.getString("userName", ""), prefs.getString("password", ""));
    }

    /** Forgets the login data and the saved account. */
    public static void exitLogin() {
        prefs.edit().remove("login").remove("userName").remove("password").commit();
    }

    /** Whether a feature of the user covers this one: not expired and not used up. */
    public static boolean canUse(FeatureEnum feature) {
        List<UserFeatureVO> features = getLoginData().getUserFeatures();
        if (features == null) {
            return false;
        }
        // The pattern is fixed width with the largest unit first, so string order matches time
        // order and compareTo works as a time comparison; now is taken in the device's time zone.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        for (UserFeatureVO f : features) {
            // A feature counts only if its name matches and every limit it has is met: a time
            // limit needs a non-null expireTime strictly after now, an amount limit needs amount
            // above 0. Example: limitAmount true with amount 0 fails, and the loop moves on to any
            // other entry with the same name.
            if (feature.name().equals(f.getFeature())
                    && (!f.isLimitExpireTime() || (f.getExpireTime() != null && f.getExpireTime().compareTo(now) > 0))
                    && (!f.isLimitAmount() || f.getAmount() > 0)) {
                return true;
            }
        }
        return false;
    }
}
