/*
 * Concrete data binding for the bus layout: a static table maps two view ids to slots in the array
 * that mapBindings fills from the inflated root, and the private constructor casts those slots
 * into the base constructor. One dirty-flag long, always read and written under the instance lock,
 * tracks pending work: invalidateAll sets it and requests a rebind, hasPendingBindings tests it,
 * and executeBindings clears it. No variables or observables are bound, so setVariable accepts any
 * id and onFieldChange reports no change.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldedex.magneticcompasspro.R;

public class FragmentBusBindingImpl extends FragmentBusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids fill slots 1 and 2 and mapBindings is asked for
        // 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_data, 1);
        sViewsWithIds.put(R.id.list_bus_route, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentBusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ListView) bindings[2]
            , (TextView) bindings[1]
            );
        // Slot 0 holds the root LinearLayout, which has no entry in the id table.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; it replaces the initial all-ones value, so the
                // flags stay nonzero until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
