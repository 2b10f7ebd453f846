/*
 * Wraps a free-format list screen whose views are located by data binding's mapping instead of
 * explicit lookups. The public constructor runs mapBindings over five slots, then the private
 * constructor hands the mapped views to the RecyclerPageBinding superclass. Each of the two
 * call-to-action views gets its own sub-binding only when it is present. There are no observed
 * fields and setVariable stores nothing, so the dirty flags only record whether invalidateAll
 * requested a rebind, and executeBindings simply clears them.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class FreeFormatListBinding extends RecyclerPageBinding {

    /**
     * Maps view ids to slots in the bindings array: ids fill slots 2 to 4, while slots 0 and 1 are
     * not in this map.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.floating_call_to_action_button, 2);
        sViewsWithIds.put(ResourceIds.floating_call_to_action_two_buttons, 3);
        sViewsWithIds.put(ResourceIds.rv_free_format_list, 4);
    }
    public long mDirtyFlags;

    public FreeFormatListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FreeFormatListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false. Missing call-to-action views yield null sub-bindings instead of
        // failing, unlike the direct casts for the container and the list.
        super(bindingComponent,
                root,
                0,
                bindings[2] != null ? CallToActionBinding.bind((View) bindings[2]) : null,
                bindings[3] != null ? CtaBarBinding.bind((View) bindings[3]) : null,
                (ConstraintLayout) bindings[1],
                (RecyclerView) bindings[4]);
        this.mDirtyFlags = -1;
        // Clears the tags of the views mapBindings has already resolved; setRootTag then links
        // this binding to the root view.
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag((View) root);
        // Sets the dirty flags to 2 and schedules a rebind, so a freshly built binding reports
        // pending bindings until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data here; clearing the flags is all that makes
            // hasPendingBindings return false afterward.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
