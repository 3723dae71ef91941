package com.dravetix.navigation.map.lite.model2;

/**
 * Chainable result: the setter returns this, and success starts false.
 */
public class UserFeaturesEvent {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public UserFeaturesEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}
