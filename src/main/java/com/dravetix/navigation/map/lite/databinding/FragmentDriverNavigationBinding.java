/*
 * Implements ViewBinding by returning its private RelativeLayout root field from getRoot, with no
 * child view fields.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDriverNavigationBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
