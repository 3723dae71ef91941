/*
 * Concrete data binding for the map layout: the static table assigns eight view ids to slots 1 to
 * 8, mapBindings fills a nine-slot array from the inflated root, and the private constructor casts
 * each slot into the base constructor, which keeps the map view. A single dirty-flag long, guarded
 * by the instance lock, tracks pending work: invalidateAll sets bit 0 and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it. Nothing observable is bound, so
 * setVariable accepts any id and onFieldChange reports no change.
 */
package com.dravetix.navigation.map.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.aldedex.magneticcompasspro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentMapAmapBindingImpl extends FragmentMapAmapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root FrameLayout, so ids take slots 1 to 8 and mapBindings is sized at 9.
        sViewsWithIds.put(R.id.mapAmap, 1);
        sViewsWithIds.put(R.id.image_compass, 2);
        sViewsWithIds.put(R.id.card_zoom, 3);
        sViewsWithIds.put(R.id.btn_zoom_in, 4);
        sViewsWithIds.put(R.id.btn_zoom_out, 5);
        sViewsWithIds.put(R.id.card_floor, 6);
        sViewsWithIds.put(R.id.list_floors, 7);
        sViewsWithIds.put(R.id.fabLocation, 8);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public FragmentMapAmapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMapAmapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: zoom-in is slot
        // 4 and the floor card slot 6 yet they come first and third; a mismatched cast throws
        // ClassCastException or hands the wrong view to mapView.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (CardView) bindings[6]
            , (CardView) bindings[3]
            , (FloatingActionButton) bindings[8]
            , (ImageView) bindings[2]
            , (ListView) bindings[7]
            , (TextureMapView) bindings[1]
            );
        // Slot 0 is the root view; its tag is cleared after capture and the root tag is then set
        // to this binding.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so a full invalidation is the value 1.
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
