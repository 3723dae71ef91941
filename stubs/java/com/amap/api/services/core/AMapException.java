/* Stand-in for the AMap search SDK's error. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_INVALID_USER_PARAMETER = 1901;

    public AMapException(String message) {
        super(message);
    }
}
