/*
 * Binds a layout made of an add button, a title and a recycler view, with no data-binding
 * variables. The views are resolved once through mapBindings into a four-slot array and handed to
 * ButtonRecyclerViewBinding. After that, the dirty-flag methods only track whether the first bind
 * has run, since executeBindings has nothing to apply and just clears the flag.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class AddressListBinding extends ButtonRecyclerViewBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings builds. Slot 0 is not listed
     * here; it is cast to the ConstraintLayout below.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.btn_add_address, 1);
        sparseIntArray.put(ResourceIds.tv_address_title, 2);
        sparseIntArray.put(ResourceIds.rv_address_list, 3);
    }

    public AddressListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    /**
     * The casts must agree with sViewsWithIds: slot 1 is the button, 2 the title and 3 the list. A
     * view of another type throws ClassCastException.
     */
    private AddressListBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view,0,
                (AppCompatButton) views[1],
                (ConstraintLayout) views[0],
                (RecyclerView) views[3],
                (AppCompatTextView) views[2]
        );
        // The all-ones value is at once replaced by 2 in invalidateAll, so hasPendingBindings
        // reports true until the first executeBindings clears it.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();

    }


    @Override
    public final boolean onFieldChange(int index, Object obj, int localFieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
