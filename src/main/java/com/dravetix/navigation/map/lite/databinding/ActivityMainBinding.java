/*
 * Binds a screen layout whose root is a DrawerLayout, which getRoot returns from the rootView
 * field.
 */
package com.dravetix.navigation.map.lite.databinding;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private DrawerLayout rootView;

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }
}
