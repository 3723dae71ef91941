/*
 * Declares a type with no state or behaviour of its own.
 */
package com.dravetix.navigation.map.lite.model2;

public class EmptyMarker {
}
