/*
 * Implements ViewBinding by returning its stored LinearLayout root field from getRoot, the only
 * member required.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBusRouteBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
