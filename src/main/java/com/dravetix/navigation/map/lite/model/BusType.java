/*
 * Three transit kinds; lowercase constant names mean name() and valueOf() work with lowercase
 * text.
 */
package com.dravetix.navigation.map.lite.model;

public enum BusType {
    /**
     * 地铁
     */
    subway,
    /**
     * 公交
     */
    busway,

    /**
     * 铁路
     */
    railway
}
