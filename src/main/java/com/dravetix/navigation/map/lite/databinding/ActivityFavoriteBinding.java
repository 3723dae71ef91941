/*
 * Binds a screen layout with a RelativeLayout root view, which getRoot returns from the rootView
 * field.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
