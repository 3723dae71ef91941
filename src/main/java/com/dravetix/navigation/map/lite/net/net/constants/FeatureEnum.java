package com.dravetix.navigation.map.lite.net.net.constants;

/** The paid features. */
public enum FeatureEnum {
    BEIDOU
}
