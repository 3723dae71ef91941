package com.dravetix.navigation.map.lite.net.net.common.vo;

/** A tip somebody gave. */
public class DashangVO {
}
