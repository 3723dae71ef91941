/*
 * Abstract data-binding base for a route layout holding a map, zoom, compass and location
 * controls, a content frame, an overlay frame and an included bottom navigation binding. Of the
 * constructor's arguments it keeps three as public fields: the included binding, the overlay frame
 * and the content frame, which callers reach directly.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentRoutePlanBinding extends ViewDataBinding {
  @NonNull
  public final BottomRoutePlanNavigationBinding bottomNavigation;
  @NonNull
  public final FrameLayout overlayLayout;
  @NonNull
  public final FrameLayout fragmentContent;
  protected FragmentRoutePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomRoutePlanNavigationBinding bottomNavigation,
      FrameLayout overlayLayout, Button btnZoomIn,
      Button btnZoomOut, CardView cardZoom,
      FloatingActionButton fabLocation,
      FrameLayout fragmentContent, ImageView imageCompass,
      MapView mapAmap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.overlayLayout = overlayLayout;
    this.fragmentContent = fragmentContent;
  }
}
