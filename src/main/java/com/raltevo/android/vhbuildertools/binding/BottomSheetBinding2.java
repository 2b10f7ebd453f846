/*
 * Data-binding class for a bottom-sheet container layout that has no binding variables, so it only
 * maps views and tracks a dirty flag. The public constructor has the library's mapBindings collect
 * six view slots, using sViewsWithIds to place the children that have ids, and passes them to the
 * base class. invalidateAll, executeBindings and hasPendingBindings share mDirtyFlags under the
 * instance lock: invalidation sets it, the rebind pass clears it, and the pending check reads it.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class BottomSheetBinding2 extends BottomSheetContainerBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slots 1 to 5 come from
     * these ids, and slot 0 holds the root, which the private constructor casts to RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        BottomSheetBinding2.sViewsWithIds.put(ResourceIds.bottomsheet_close_button, 1);
        BottomSheetBinding2.sViewsWithIds.put(ResourceIds.layout_title_close_button, 2);
        BottomSheetBinding2.sViewsWithIds.put(ResourceIds.bottomsheet_title_close_button, 3);
        BottomSheetBinding2.sViewsWithIds.put(ResourceIds.layout_bottomsheet_container, 4);
        BottomSheetBinding2.sViewsWithIds.put(ResourceIds.fragContainer, 5);
    }
    
    /**
     * Starts at -1, and invalidateAll in the constructor sets it to 1; zero means no rebind is
     * pending.
     */
    public long mDirtyFlags = -1L;
    public BottomSheetBinding2(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, BottomSheetBinding2.sViewsWithIds));
    }
    private BottomSheetBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order follows the id map above: bindings[1] is the image view, bindings[3] the
        // image button, bindings[5] the frame, and bindings[2] and [4] the other relative layouts.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (RelativeLayout)bindings[0], (ImageButton)bindings[3], (FrameLayout)bindings[5], (RelativeLayout)bindings[4], (RelativeLayout)bindings[2]);
        // Clears the view tag on headerLayout once mapping has read it.
        this.headerLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables, a rebind pass has nothing to write and only clears the flag.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it here.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set, without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
