/*
 * Login answer, also cached whole by CacheUtils; configs and features can be replaced later with
 * the answers of their own endpoints.
 */
package com.dravetix.navigation.map.lite.net.net.common.vo;

import java.util.List;
import java.util.Map;

/** The signed-in user: id, features and the app's configs. */
public class LoginVO {
    private String userId;
    private Map<String, String> configs;
    private List<UserFeatureVO> userFeatures;

    public String getUserId() {
        return userId;
    }

    public void setConfigs(Map<String, String> configs) {
        this.configs = configs;
    }

    public String getConfig(String key, String defaultValue) {
        // A key that is present with a null value returns null, not the default.
        return configs != null && configs.containsKey(key) ? configs.get(key) : defaultValue;
    }

    public boolean getConfigBoolean(String key, boolean defaultValue) {
        String value = getConfig(key, null);
        // Boolean.parseBoolean is true only for "true" in any letter case, so "yes" or "1" read as
        // false; a missing key gives defaultValue.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }
}
