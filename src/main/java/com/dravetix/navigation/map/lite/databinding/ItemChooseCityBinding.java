/*
 * Implements ViewBinding whose root is a single TextView, returned from getRoot with no other view
 * fields.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemChooseCityBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
