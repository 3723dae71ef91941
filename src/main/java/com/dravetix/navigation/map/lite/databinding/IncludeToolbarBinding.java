/*
 * Implements ViewBinding by returning its private AppBarLayout root field from getRoot, typed as
 * AppBarLayout rather than View.
 */
package com.dravetix.navigation.map.lite.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private AppBarLayout rootView;

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }
}
