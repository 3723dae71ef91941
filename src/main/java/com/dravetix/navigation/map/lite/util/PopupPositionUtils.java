/*
 * Computes the screen x and y for a popup: below the anchor by default, above it when the space
 * under the anchor is shorter than the popup. The left edge starts at the anchor and is pulled
 * left so the popup's right edge stays on screen.
 */
package com.dravetix.navigation.map.lite.util;

import android.view.View;

/**
 * 描述：页面弹窗位置移动
 */
public class PopupPositionUtils {
    public static int[] calculatePopupPosition(View anchor, View popupContentView) {
        int[] position = new int[2];

        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);

        int anchorHeight = anchor.getHeight();
        int screenHeight = ScreenUtils.getScreenHeight(anchor.getContext());
        int screenWidth = ScreenUtils.getScreenWidth(anchor.getContext());

        // Measured without constraints, so width and height are the content's natural size.
        popupContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = popupContentView.getMeasuredHeight();
        int popupWidth = popupContentView.getMeasuredWidth();

        // With screen height 1920, anchor top 1500, anchor height 100 and popup height 400, only
        // 320 remains below, so the popup goes above at y 1100.
        boolean isNeedShowUp = (screenHeight - anchorLocation[1] - anchorHeight < popupHeight);
        int offsetX = anchorLocation[0];

        if (offsetX > screenWidth - popupWidth) {
            // With anchor x 900, screen width 1080 and popup width 300, x is clamped to 780.
            offsetX = screenWidth - popupWidth;
        }

        if (isNeedShowUp) {
            position[0] = offsetX;
            position[1] = anchorLocation[1] - popupHeight;
        } else {
            position[0] = offsetX;
            position[1] = anchorLocation[1] + anchorHeight;
        }

        return position;
    }
}
