/* Stand-in for the Baidu car navigation SDK (a navigation engine, not served, not rebuilt). */
package com.baidu.navisdk.adapter;

public interface IBNaviViewListener {
    enum Action { SHOW, HIDE }

    void onMapMoved();

    void onMapClicked(double x, double y);

    void onFullViewButtonClick(boolean isFullView);

    void onFullViewWindowClick(boolean isFullView);

    void onMainInfoPanCLick();

    void onNaviSettingClick();

    void onNaviTurnClick();

    void onNaviBackClick();

    void onBottomBarClick(Action actionMode);

    void onRefreshBtnClick();

    void onFloatViewClicked();

    void onZoomLevelChange(int level);
}
