/* Stand-in for the AMap 3D map SDK's UI settings (a renderer, not served): keeps what is set. */
package com.amap.api.maps;

/**
 * Each setter only stores its value and nothing reads it back, so gestures and controls stay as
 * they were, unlike the SDK, where these switch them on or off.
 */
public class UiSettings {
    private boolean scaleControls;
    private boolean zoomGestures = true;
    private boolean tiltGestures = true;
    private boolean rotateGestures = true;
    private boolean zoomControls = true;
    private boolean indoorSwitch = true;
    private boolean myLocationButton;
    private int logoLeftMargin;
    private int logoBottomMargin;

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setIndoorSwitchEnabled(boolean enabled) {
        indoorSwitch = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setLogoLeftMargin(int px) {
        logoLeftMargin = px;
    }

    public void setLogoBottomMargin(int px) {
        logoBottomMargin = px;
    }
}
