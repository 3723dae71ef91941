package com.dravetix.navigation.map.lite.model2;

/**
 * Chainable result: setters return this, and fields stay false/null until set.
 */
public class MergeFeatureEvent {
    private boolean success;
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public MergeFeatureEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    public MergeFeatureEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}
