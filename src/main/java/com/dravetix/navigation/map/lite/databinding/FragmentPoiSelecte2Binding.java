/*
 * Abstract data-binding base for a layout with a map, a toolbar with back icon and search field, a
 * result list, a history panel, empty-state text and zoom, compass and location controls. The
 * constructor receives all sixteen views but stores only the one passed as line, in the public
 * line field.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravetix.navigation.map.lite.view.LoadMoreListView;
import com.dravetix.navigation.map.lite.view.XEditText;

public abstract class FragmentPoiSelecte2Binding extends ViewDataBinding {
  @NonNull
  public final View line;
  protected FragmentPoiSelecte2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnZoomIn, Button btnZoomOut,
      CardView cardZoom, XEditText editSearch,
      FloatingActionButton fabLocation,
      ImageView imageCompass, ImageView ivBack,
      View line, LoadMoreListView listResult,
      LinearLayout llHistory, MapView map,
      CardView searchTopContainer, Toolbar toolbar,
      TextView tvEmpty, TextView tvMapGaodeNo,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
  }
}
