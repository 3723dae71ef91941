/* Stand-in for the Baidu walk navigation SDK (a navigation engine, not served, not rebuilt). */
package com.baidu.mapapi.walknavi.model;

public class WalkNaviDisplayOption {
    private boolean showImageToAr = true;

    public WalkNaviDisplayOption showImageToAr(boolean show) {
        showImageToAr = show;
        return this;
    }

    public boolean isShowImageToAr() {
        return showImageToAr;
    }
}
