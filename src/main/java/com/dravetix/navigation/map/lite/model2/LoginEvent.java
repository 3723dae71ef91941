package com.dravetix.navigation.map.lite.model2;

/**
 * Chainable result: setters return this, and fields stay false/null until set.
 */
public class LoginEvent {
    private boolean success;
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public LoginEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    public LoginEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}
