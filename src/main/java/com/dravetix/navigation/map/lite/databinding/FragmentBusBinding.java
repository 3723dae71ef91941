/*
 * Abstract data-binding base for a layout with a list view and a text view; its constructor
 * forwards only the component, root and local field count to ViewDataBinding.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBusBinding extends ViewDataBinding {
  protected FragmentBusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listBusRoute, TextView textData) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
