/*
 * Binds the review sort bottom sheet layout without any variables: the constructor maps four views
 * into the parent binding's fields, and executeBindings only clears the dirty flag.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class SortOptionsBinding extends BottomSheetReviewSortBinding {

    // Maps view ids to their index in the mapped bindings array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // Index 0, the ConstraintLayout root, is not in this map; the constructor reads it as
        // objs[0] and clears its tag.
        viewIdMap.put(ResourceIds.layout_bottom_sheet_title, 1);
        viewIdMap.put(ResourceIds.scroll_view, 2);
        viewIdMap.put(ResourceIds.rv_sort_options, 3);
    }

    public SortOptionsBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private SortOptionsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objs) {
        // Slot 1 is wrapped by ZaldenexHeaderBinding.bind only when present, otherwise null is
        // passed; slot 3 is the RecyclerView and slot 2 the NestedScrollView.
        super(bindingComponent, root, 0, objs[1] != null ? ZaldenexHeaderBinding.bind((View) objs[1]) : null, (RecyclerView) objs[3], (NestedScrollView) objs[2]);
        ((ConstraintLayout) objs[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass consists only of clearing the flag under the lock.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // No observable is registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, yet nothing is stored and no flag is raised, so no rebind
        // follows.
        boolean variableSet = true;
        return variableSet;
    }
}
