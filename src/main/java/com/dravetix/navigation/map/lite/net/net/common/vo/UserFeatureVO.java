package com.dravetix.navigation.map.lite.net.net.common.vo;

/** A feature the user holds, maybe until a time ("yyyy-MM-dd HH:mm:ss") or for an amount. */
public class UserFeatureVO {
    private String feature;
    private boolean limitExpireTime;
    private String expireTime;
    private boolean limitAmount;
    private int amount;

    public String getFeature() {
        return feature;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public int getAmount() {
        return amount;
    }
}
