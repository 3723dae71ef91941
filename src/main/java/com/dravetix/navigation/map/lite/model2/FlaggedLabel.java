/*
 * Holds a label and an enabled flag that starts false; both setters return this, so calls chain as
 * setLabel(x).setEnabled(true).
 */
package com.dravetix.navigation.map.lite.model2;

public class FlaggedLabel {
    private boolean enabled;
    private String label;

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public FlaggedLabel setLabel(String label) {
        this.label = label;
        return this;
    }

    public FlaggedLabel setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
