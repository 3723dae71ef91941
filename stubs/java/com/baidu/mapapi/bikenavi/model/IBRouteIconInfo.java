/* Stand-in for the Baidu bike navigation SDK (a navigation engine, not served, not rebuilt). */
package com.baidu.mapapi.bikenavi.model;

public class IBRouteIconInfo {
}
