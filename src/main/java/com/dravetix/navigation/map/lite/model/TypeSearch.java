/*
 * Two search scopes a caller picks between; ordinal order is CITY, then NEARBY.
 */
package com.dravetix.navigation.map.lite.model;

public enum TypeSearch {
    /**
     * 本地搜索
     */
    CITY,
    /**
     * （周边搜索）
     */
    NEARBY
}
