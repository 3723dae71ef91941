/*
 * Builds the VIP label shown for the logged-in user from the first feature in the cached login
 * data. A time-limited feature gives a label with its expiry date; a feature with neither a time
 * nor an amount limit is labelled permanent. Otherwise the plain label stays.
 */
package com.dravetix.navigation.map.lite.util;

import com.dravetix.navigation.map.lite.net.net.CacheUtils;
import com.dravetix.navigation.map.lite.net.net.common.vo.UserFeatureVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VipStatusUtils {

    public static String getVipStatus() {
        List<UserFeatureVO> u = CacheUtils.getLoginData().getUserFeatures();
        String vipStatus = "VIP用户";
        // A null or empty feature list keeps the plain "VIP用户" label.
        if (u != null && u.size() > 0) {
            if (u.get(0).isLimitExpireTime()) {
                String time = u.get(0).getExpireTime().toString();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date t = null;
                try {
                    // parse(String) stops after the yyyy-MM-dd pattern, so any trailing time text
                    // is dropped and formatting back gives the date alone.
                    t = sdf.parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (t != null) {
                    time = sdf.format(t);
                } else {
                    // An expiry text that cannot be parsed leaves the label ending in "截止" with
                    // nothing after it.
                    time = "";
                }
                vipStatus = "VIP用户 截止" + time;
            } else {
                u.get(0).isLimitAmount();
            }
            // Checked after the branch above, so no time limit and no amount limit give the
            // permanent label.
            if (!u.get(0).isLimitExpireTime() && !u.get(0).isLimitAmount()) {
                vipStatus = "VIP永久会员";
            }
        }
        return vipStatus;
    }
}
