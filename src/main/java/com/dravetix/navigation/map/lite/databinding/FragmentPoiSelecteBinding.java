/*
 * Implements ViewBinding with one FrameLayout root field, which getRoot returns typed as
 * FrameLayout rather than View.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentPoiSelecteBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
