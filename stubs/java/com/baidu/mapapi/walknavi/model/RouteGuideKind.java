/* Stand-in for the Baidu walk navigation SDK (a navigation engine, not served, not rebuilt). */
package com.baidu.mapapi.walknavi.model;

public enum RouteGuideKind {
    NONE, TURN_LEFT, TURN_RIGHT, STRAIGHT, ARRIVE
}
