package com.dravetix.navigation.map.lite.model;

/** Which map SDK a point belongs to. */
public enum TypeMap {
    TYPE_AMAP
}
