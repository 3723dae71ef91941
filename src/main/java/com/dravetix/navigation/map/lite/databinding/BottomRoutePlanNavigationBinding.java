/*
 * Declares the data binding for the route plan bottom panel. Its public final fields hold the
 * navigation button, plan and root layouts, the detail container, the detail RecyclerView and
 * three route tab bindings. A subclass supplies these views to the constructor, which passes the
 * binding component, root and local field count on to ViewDataBinding.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomRoutePlanNavigationBinding extends ViewDataBinding {
  @NonNull
  public final Button btNavigation;

  @NonNull
  public final LinearLayout layPlan0;

  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RecyclerView recyclerDetails;

  /**
   * route0 to route2 are include bindings; the subclass passes null for any whose view is absent,
   * despite the NonNull annotation.
   */
  @NonNull
  public final ItemRouteResultTabBinding route0;

  @NonNull
  public final ItemRouteResultTabBinding route1;

  @NonNull
  public final ItemRouteResultTabBinding route2;

  /**
   * line, rlBottom, textDuration, tvInfo and tvRouteDetail are accepted but not stored, so callers
   * can reach only the eight views kept as fields.
   */
  protected BottomRoutePlanNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNavigation, LinearLayout layPlan0, LinearLayout layRoot, ViewLineBinding line,
      RelativeLayout rlDetail, RecyclerView recyclerDetails, RelativeLayout rlBottom, ItemRouteResultTabBinding route0,
      ItemRouteResultTabBinding route1, ItemRouteResultTabBinding route2, TextView textDuration, TextView tvInfo,
      TextView tvRouteDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNavigation = btNavigation;
    this.layPlan0 = layPlan0;
    this.layRoot = layRoot;
    this.rlDetail = rlDetail;
    this.recyclerDetails = recyclerDetails;
    this.route0 = route0;
    this.route1 = route1;
    this.route2 = route2;
  }
}
