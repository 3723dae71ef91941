package com.dravetix.navigation.map.lite.model2;

/**
 * Chainable toggle: setters return this, and fields stay false/null until set.
 */
public class NamedToggle {
    private boolean enabled;
    private String label;

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public NamedToggle setLabel(String label) {
        this.label = label;
        return this;
    }

    public NamedToggle setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
