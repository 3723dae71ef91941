package com.dravetix.navigation.map.lite.model2;

/**
 * Chainable flag: the setter returns this, and enabled starts false.
 */
public class FlagHolder {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public FlagHolder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
