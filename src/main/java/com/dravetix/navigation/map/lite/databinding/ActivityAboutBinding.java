/*
 * Binds a screen layout whose root is a LinearLayout, which getRoot returns from the rootView
 * field.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
