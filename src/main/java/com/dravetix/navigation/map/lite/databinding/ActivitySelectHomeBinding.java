/*
 * Binds a screen layout whose root is a CoordinatorLayout, which getRoot returns directly from the
 * rootView field.
 */
package com.dravetix.navigation.map.lite.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySelectHomeBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
