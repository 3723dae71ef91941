/*
 * Wraps one text string that stays null until set; setText returns this for chaining.
 */
package com.dravetix.navigation.map.lite.model2;

public class TextHolder {
    String text;

    public String getText() {
        return text;
    }

    public TextHolder setText(String text) {
        this.text = text;
        return this;
    }
}
