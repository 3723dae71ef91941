/*
 * Declares one int accessor with no backing state.
 */
package com.dravetix.navigation.map.lite.model2;

public class Placeholder {

    public int getValue() {
        throw null;
    }
}
