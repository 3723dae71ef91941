/*
 * Concrete data binding for the route layout that nests an included bottom navigation binding.
 * mapBindings fills ten slots: the root, the overlay frame containing the include, the include's
 * own binding, and seven id-mapped views. The outer binding forwards invalidation, pending-work
 * checks, lifecycle owner and execution to the included binding, and keeps its own flag bits under
 * the instance lock: bit 1 for a full invalidation and bit 0 for a change reported by the include
 * through local field 0.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.mapapi.map.MapView;
import com.aldedex.magneticcompasspro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentRoutePlanBindingImpl extends FragmentRoutePlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten entries match the ten slots; setIncludes records that the view in slot 1 contains
        // the bottom_route_plan_navigation layout, whose binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"bottom_route_plan_navigation"},
            new int[] {2},
            new int[] { R.layout.bottom_route_plan_navigation});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 3 to 9, after the root, the overlay frame and the include.
        sViewsWithIds.put(R.id.map_amap, 3);
        sViewsWithIds.put(R.id.fragmentContent, 4);
        sViewsWithIds.put(R.id.image_compass, 5);
        sViewsWithIds.put(R.id.card_zoom, 6);
        sViewsWithIds.put(R.id.btn_zoom_in, 7);
        sViewsWithIds.put(R.id.btn_zoom_out, 8);
        sViewsWithIds.put(R.id.fabLocation, 9);
    }
    @NonNull
    private final CoordinatorLayout rootLayout;

    public FragmentRoutePlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRoutePlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the field that onFieldChange dispatches as local id 0, the
        // included binding.
        super(bindingComponent, root, 1
            , (BottomRoutePlanNavigationBinding) bindings[2]
            , (FrameLayout) bindings[1]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (CardView) bindings[6]
            , (FloatingActionButton) bindings[9]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[5]
            , (MapView) bindings[3]
            );
        // Registers this binding as the container of the included binding, so the two are rebound
        // together.
        setContainedBinding(this.bottomNavigation);
        // Slot 1 has no id in the table and was located through its binding tag; the tag is
        // cleared once captured, as for the root below.
        this.overlayLayout.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full invalidation; the included binding is invalidated too
                // so both rebind in the next pass.
                mDirtyFlags = 0x2L;
        }
        bottomNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this binding's own flags
        // are zero.
        if (bottomNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so owner-bound updates inside it
        // follow this binding's owner.
        this.bottomNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other local id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomNavigation((BottomRoutePlanNavigationBinding) object, fieldId);
        }
        return false;
    }
    // Field id 0 means the whole included binding changed.
    private boolean onChangeBottomNavigation(BottomRoutePlanNavigationBinding binding, int fieldId) {
        // Example: fieldId 0 turns flags 0x0 into 0x1, so hasPendingBindings returns true until
        // executeBindings clears them; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change it reports during its own
            // pass sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pending work as part of this pass.
        executeBindingsOn(bottomNavigation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
