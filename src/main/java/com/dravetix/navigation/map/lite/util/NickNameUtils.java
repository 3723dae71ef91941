/*
 * Returns the device nickname, kept in the file at PlaceSearchUrls.nickFilePath when external
 * storage is mounted and in the "nick" shared preferences otherwise. When nothing is stored,
 * ensureNickName builds a numeric name from formatNow("ddHHmmss") plus a random suffix. It saves
 * that name to the same place the read used.
 */
package com.dravetix.navigation.map.lite.util;

import android.text.TextUtils;

import com.yingyongduoduo.ad.utils.SharedPreferencesUtils;
import com.dravetix.navigation.map.lite.MyApplication;
import com.dravetix.navigation.map.lite.search.PlaceSearchUrls;

import java.io.File;
import java.util.Random;

public class NickNameUtils {

    public static String getNickName() {
        String nickName = "";
        SharedPreferencesUtils shared = new SharedPreferencesUtils(MyApplication.getInstance(), "nick");
        try {
            if (FileUtils.isSdCardMounted()) {
                nickName = FileUtils.readFileText(new File(PlaceSearchUrls.nickFilePath));
            } else {
                nickName = shared.getString("nick", "");
            }
            // readFileText can return null, which isEmpty treats the same as an empty string.
            nickName = ensureNickName(nickName);

        } catch (Exception e) {
            e.printStackTrace();
            if (TextUtils.isEmpty(nickName)) {
                nickName = TimeFormatter.formatNow("ddHHmmss");
            }
            ensureNickName(nickName);
        }
        return nickName;
    }

    /**
     * 生成0~99999的随机整数
     */
    private static int randomSuffix() {
        Random random = new Random();
        // The bound is exclusive, so the suffix runs from 0 to 99999.
        int num = random.nextInt(100000);
        return num;
    }

    /**
     * 确保返回非空的昵称，没有获得到昵称时生成一个新的昵称并保存
     */
    private static String ensureNickName(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            int random = randomSuffix();
            int date = Integer.valueOf(TimeFormatter.formatNow("ddHHmmss"));
            // The two numbers are added, not joined: "15093012" with suffix 4321 gives "15097333";
            // the largest sum, 31235959 + 99999, fits in an int.
            nickName = String.valueOf(date + random);

            if (!TextUtils.isEmpty(nickName)) {
                if (FileUtils.isSdCardMounted()) {
                    FileUtils.writeFileText(new File(PlaceSearchUrls.nickFilePath), nickName);
                } else {
                    new SharedPreferencesUtils(MyApplication.getInstance(), "nick").putString("nick", nickName);
                }
            }
        }

        return nickName;
    }
}
