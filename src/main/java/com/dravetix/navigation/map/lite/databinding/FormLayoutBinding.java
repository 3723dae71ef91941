/*
 * Implements ViewBinding with one LinearLayout root field; getRoot returns it, narrowing the
 * interface's View return type.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FormLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
