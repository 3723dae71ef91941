/*
 * Implements ViewBinding with one RelativeLayout root field, which getRoot returns typed as
 * RelativeLayout rather than View.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDashangRankingBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
