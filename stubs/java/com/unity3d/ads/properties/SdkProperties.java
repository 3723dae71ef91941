/* Stand-in for the Unity Ads SDK's state (ad service, not rebuilt): only whether initialize ran. */
package com.unity3d.ads.properties;

public final class SdkProperties {
    private static boolean initialized;

    private SdkProperties() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }
}
