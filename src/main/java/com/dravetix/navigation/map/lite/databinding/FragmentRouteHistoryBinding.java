/*
 * Implements ViewBinding by returning its private LinearLayout root field from getRoot; no child
 * views are exposed here.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentRouteHistoryBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
