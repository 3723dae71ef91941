/*
 * Implements ViewBinding whose root is a single TextView, which getRoot returns with the narrower
 * type.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemIndoorFloorBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
