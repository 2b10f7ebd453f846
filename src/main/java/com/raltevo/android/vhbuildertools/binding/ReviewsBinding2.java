/*
 * Data binding for a reviews bottom sheet whose header, scroll view and review list are located by
 * mapBindings and handed to BottomSheetBinding3. It binds no variables. invalidateAll sets one
 * dirty bit and requests a rebind, executeBindings clears the flags, and hasPendingBindings
 * reports whether any are still set. Every access to the flags is synchronized on the binding.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class ReviewsBinding2 extends BottomSheetBinding3 {

    /**
     * Maps each child view id to its slot in the array mapBindings returns; slot 0 is the root, so
     * the children take slots 1 to 3 and the count passed is 4.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.layout_bottom_sheet_title, 1);
        sparseIntArray.put(ResourceIds.scroll_view, 2);
        sparseIntArray.put(ResourceIds.rv_reviews, 3);
    }

    public ReviewsBinding2(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and fills a four-entry array by slot; the private
        // constructor unpacks it.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, ReviewsBinding2.viewsWithIds));
    }

    private ReviewsBinding2(DataBindingComponent component, View view, Object[] array) {
        // The header slot is null when no view with that id was mapped, and then null is passed
        // instead of a header binding; slots 2 and 3 are cast without a check.
        super(component, view, 0, array[1] != null ? ZaldenexHeaderBinding.bind((View) array[1]) : null, (RecyclerView) array[3], (NestedScrollView) array[2]);
        ((RelativeLayout) array[0]).setTag(null);
        // setRootTag stores this binding on the root view, so it can later be retrieved from that
        // view through DataBindingUtil.
        setRootTag(view);
        // Sets the dirty bit and requests a rebind, so executeBindings runs on a later pass and
        // hasPendingBindings is true until then.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no variables to push into views, running the bindings only resets the dirty
            // state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
