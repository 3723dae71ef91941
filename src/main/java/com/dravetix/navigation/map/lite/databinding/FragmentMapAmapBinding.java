/*
 * Abstract data-binding base for a map layout with zoom buttons, floor and zoom cards, a location
 * button, a compass image and a floor list. Of these constructor arguments it keeps only the
 * TextureMapView, as the public mapView field.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMapAmapBinding extends ViewDataBinding {
  @NonNull
  public final TextureMapView mapView;
  protected FragmentMapAmapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnZoomIn, Button btnZoomOut,
      CardView cardFloor, CardView cardZoom,
      FloatingActionButton fabLocation,
      ImageView imageCompass, ListView listFloors,
      TextureMapView mapAmap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapAmap;
  }
}
