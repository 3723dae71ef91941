/*
 * Concrete data binding for the search layout: the static table assigns sixteen view ids to slots
 * 1 to 16, mapBindings fills a seventeen-slot array from the inflated root, and the private
 * constructor casts every slot into the base constructor. A single dirty-flag long, always
 * accessed under the instance lock, records pending work: invalidateAll sets it and requests a
 * rebind, hasPendingBindings tests it, and executeBindings clears it. No variables or observables
 * are bound, so setVariable accepts any id and onFieldChange reports no change.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.aldedex.magneticcompasspro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravetix.navigation.map.lite.view.LoadMoreListView;
import com.dravetix.navigation.map.lite.view.XEditText;

public class FragmentPoiSelecte2BindingImpl extends FragmentPoiSelecte2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 16 hold the id-mapped views and slot 0 the root FrameLayout, giving the 17
        // passed to mapBindings.
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.editSearch, 4);
        // This id is taken from com.baidu.bikenavi.R rather than the app's R class, so the
        // layout's line view must resolve to that id for slot 5 to hold it.
        sViewsWithIds.put(com.baidu.bikenavi.R.id.line, 5);
        sViewsWithIds.put(R.id.tvSearch, 6);
        sViewsWithIds.put(R.id.tvMapGaodeNo, 7);
        sViewsWithIds.put(R.id.searchTopContainer, 8);
        sViewsWithIds.put(R.id.llHistory, 9);
        sViewsWithIds.put(R.id.list_result, 10);
        sViewsWithIds.put(R.id.tvEmpty, 11);
        sViewsWithIds.put(R.id.image_compass, 12);
        sViewsWithIds.put(R.id.fabLocation, 13);
        sViewsWithIds.put(R.id.card_zoom, 14);
        sViewsWithIds.put(R.id.btn_zoom_in, 15);
        sViewsWithIds.put(R.id.btn_zoom_out, 16);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public FragmentPoiSelecte2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPoiSelecte2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the search
        // field is slot 4 but the fourth argument, while line is slot 5 but the eighth; each cast
        // must match the view type in its slot or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (Button) bindings[16]
            , (CardView) bindings[14]
            , (XEditText) bindings[4]
            , (FloatingActionButton) bindings[13]
            , (ImageView) bindings[12]
            , (ImageView) bindings[3]
            , (View) bindings[5]
            , (LoadMoreListView) bindings[10]
            , (LinearLayout) bindings[9]
            , (MapView) bindings[1]
            , (CardView) bindings[8]
            , (Toolbar) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // Slot 0 is the root; clearing its tag and then setting the root tag marks the root as
        // owned by this binding.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; overwriting the initial all-ones value still leaves the
                // flags nonzero until executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock that invalidateAll and executeBindings use, so it
            // never sees a half-written flag value.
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
            // Clearing to zero is the whole pass, as no expressions are bound to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
