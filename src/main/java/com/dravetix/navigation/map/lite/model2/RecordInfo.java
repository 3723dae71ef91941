/*
 * Holds a title, a subtitle and an enabled flag; every setter returns this so calls chain, and
 * unset strings stay null while enabled starts false.
 */
package com.dravetix.navigation.map.lite.model2;

public class RecordInfo {
    private boolean enabled;
    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public RecordInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public RecordInfo setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public RecordInfo setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
