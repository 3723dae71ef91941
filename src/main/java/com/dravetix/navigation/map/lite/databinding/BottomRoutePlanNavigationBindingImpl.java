/*
 * Wires the route plan bottom panel layout to its binding. A static table maps view ids to slots
 * in the array that mapBindings fills. The constructor hands those slots to the parent as typed
 * views or wrapped include bindings. With no variables or observed fields, rebinding only tracks a
 * dirty flag under the instance lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.navisdk.embed.R;

public class BottomRoutePlanNavigationBindingImpl extends BottomRoutePlanNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the bindings array, for example
        // R.id.btNavigation with 14, which the constructor casts to Button; slots 0 to 3 and 8
        // have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.route_0, 4);
        sViewsWithIds.put(R.id.route_1, 5);
        sViewsWithIds.put(R.id.route_2, 6);
        sViewsWithIds.put(com.baidu.bikenavi.R.id.line, 7);
        sViewsWithIds.put(com.aldedex.magneticcompasspro.R.id.lay_plan_0, 9);
        sViewsWithIds.put(com.aldedex.magneticcompasspro.R.id.text_duration, 10);
        sViewsWithIds.put(com.aldedex.magneticcompasspro.R.id.tvInfo, 11);
        sViewsWithIds.put(com.aldedex.magneticcompasspro.R.id.rlBottom, 12);
        sViewsWithIds.put(com.aldedex.magneticcompasspro.R.id.tvRouteDetail, 13);
        sViewsWithIds.put(com.aldedex.magneticcompasspro.R.id.btNavigation, 14);
        sViewsWithIds.put(com.aldedex.magneticcompasspro.R.id.recycler_details, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public BottomRoutePlanNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array, indices 0 to 15, each index being one of the slot
        // numbers the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BottomRoutePlanNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to their view types in the parent's parameter order; the line and route
        // slots are wrapped through ViewLineBinding.a or ItemRouteResultTabBinding.a only when
        // present, otherwise null is passed, e.g. slot 9 becomes layPlan0 and slot 4 route0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , bindings[7] != null ? ViewLineBinding.a((View) bindings[7]) : null
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , bindings[4] != null ? ItemRouteResultTabBinding.a((View) bindings[4]) : null
            , bindings[5] != null ? ItemRouteResultTabBinding.a((View) bindings[5]) : null
            , bindings[6] != null ? ItemRouteResultTabBinding.a((View) bindings[6]) : null
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Tags on the views found without an id entry are reset to null once mapping is done.
        this.layRoot.setTag(null);
        this.rlDetail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 8 holds a second line view; ViewLineBinding.a runs on it when present, but its
        // result is not kept.
        if (bindings[8] != null) {
            ViewLineBinding.a((View) bindings[8]);
        }
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used: with no variables, one flag is enough to record that a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind was requested but executeBindings has not yet
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as set though nothing is stored, since this binding has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observed field changes are ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, executing only clears the dirty flags and leaves the
        // views as inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All 64 bits start set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1 and executeBindings clears it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
