/*
 * Maps layout resource ids and view tags to the generated data-binding classes for five layouts. A
 * layout id is first turned into a local index from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching binding class is built. getLayoutId works the other way, from tag to layout id, through
 * InnerLayoutIdLookup. Unknown ids give null or 0, and collectDependencies adds the base adapters
 * mapper.
 */
package com.dravetix.navigation.map.lite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.databinding.BottomRoutePlanNavigationBindingImpl;
import com.dravetix.navigation.map.lite.databinding.FragmentBusBindingImpl;
import com.dravetix.navigation.map.lite.databinding.FragmentMapAmapBindingImpl;
import com.dravetix.navigation.map.lite.databinding.FragmentPoiSelecte2BindingImpl;
import com.dravetix.navigation.map.lite.databinding.FragmentRoutePlanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this mapper".
   */
  private static final int LAYOUT_BOTTOMROUTEPLANNAVIGATION = 1;

  private static final int LAYOUT_FRAGMENTBUS = 2;

  private static final int LAYOUT_FRAGMENTMAPAMAP = 3;

  private static final int LAYOUT_FRAGMENTPOISELECTE2 = 4;

  private static final int LAYOUT_FRAGMENTROUTEPLAN = 5;

  /**
   * Sized for the five entries put in the static block below: the keys are R.layout ids and the
   * values are the LAYOUT_ constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_route_plan_navigation, LAYOUT_BOTTOMROUTEPLANNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus, LAYOUT_FRAGMENTBUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_amap, LAYOUT_FRAGMENTMAPAMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poi_selecte2, LAYOUT_FRAGMENTPOISELECTE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_plan, LAYOUT_FRAGMENTROUTEPLAN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.fragment_bus gives 2, so the tag must equal
    // "layout/fragment_bus_0" and a FragmentBusBindingImpl is returned. An id not in the table
    // gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout known here must come with a tagged root view; an untagged one throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMROUTEPLANNAVIGATION: {
          if ("layout/bottom_route_plan_navigation_0".equals(tag)) {
            return new BottomRoutePlanNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_route_plan_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUS: {
          if ("layout/fragment_bus_0".equals(tag)) {
            return new FragmentBusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPAMAP: {
          if ("layout/fragment_map_amap_0".equals(tag)) {
            return new FragmentMapAmapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_amap is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOISELECTE2: {
          if ("layout/fragment_poi_selecte2_0".equals(tag)) {
            return new FragmentPoiSelecte2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poi_selecte2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTEPLAN: {
          if ("layout/fragment_route_plan_0".equals(tag)) {
            return new FragmentRoutePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_plan is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null means this mapper
    // has no binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Even when it is present no binding is created, so
      // every call that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the map both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray.get yields null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned as this mapper's single dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Kept in a nested class, so by Java's class initialization rules the map is built only when
   * getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/bottom_route_plan_navigation_0", com.aldedex.magneticcompasspro.R.layout.bottom_route_plan_navigation);
      sKeys.put("layout/fragment_bus_0", com.aldedex.magneticcompasspro.R.layout.fragment_bus);
      sKeys.put("layout/fragment_map_amap_0", com.aldedex.magneticcompasspro.R.layout.fragment_map_amap);
      sKeys.put("layout/fragment_poi_selecte2_0", com.aldedex.magneticcompasspro.R.layout.fragment_poi_selecte2);
      sKeys.put("layout/fragment_route_plan_0", com.aldedex.magneticcompasspro.R.layout.fragment_route_plan);
    }
  }
}
