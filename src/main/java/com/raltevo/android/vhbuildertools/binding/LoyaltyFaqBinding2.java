/*
 * Binds a scrollable layout holding two lists, with no variables or observers. The constructor
 * maps the views into slots, hands them to the base class and schedules one pass, which only
 * clears the dirty flags.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class LoyaltyFaqBinding2 extends ListScreenBinding2 {
    /**
     * Slots 1 and 2 are the two RecyclerViews, found by id; slot 0, the NestedScrollView root, is
     * found by its binding tag, hence 3 slots.
     */
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.rv_loyalty_faq_top, 1);
        sparseIntArray.put(ResourceIds.rv_loyalty_faq_content, 2);
    }

    public LoyaltyFaqBinding2(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private LoyaltyFaqBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 is passed before slot 1, so the base constructor's first list argument is the
        // content list and its second the top list.
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[2], (RecyclerView) objArr[1], (NestedScrollView) objArr[0]);
        this.mDirtyFlags = -1;
        // Clearing the root's tag removes the binding marker once mapping is done.
        this.scrollContainer.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 2 is the only flag this binding ever sets; the pass it requests just clears it again.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
