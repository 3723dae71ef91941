/*
 * Binds a panel layout whose root is a FrameLayout, which getRoot returns from the rootView field.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BottomPointDetailBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
