/* Stand-in for the Baidu car navigation SDK (a navigation engine, not served, not rebuilt). */
package com.baidu.navisdk.adapter.struct;

public class BNHighwayInfo {
}
