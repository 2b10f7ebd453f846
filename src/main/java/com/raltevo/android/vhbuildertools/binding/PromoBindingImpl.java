/*
 * Data-binding implementation for a promo row with title, description, read-more and spacer views
 * and no bound variables. The constructor maps view ids to slots in a bindings array and passes
 * the views to the superclass. The dirty-flag methods only track whether a rebind is pending,
 * because executeBindings has nothing to apply and just clears the flags.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class PromoBindingImpl extends InfoRowBinding {

    public static final SparseIntArray idToIndexMap;
    public long dirtyFlags = -1;

    static {
        // Slot 0 is reserved for the root, so child views use indices 1 to 4, matching the array
        // size of 5 passed to mapBindings.
        idToIndexMap = new SparseIntArray();
        idToIndexMap.put(ResourceIds.tv_promo_title, 1);
        idToIndexMap.put(ResourceIds.tv_promo_desc, 2);
        idToIndexMap.put(ResourceIds.tv_read_more_button, 3);
        idToIndexMap.put(ResourceIds.spacer, 4);
    }

    public PromoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idToIndexMap));
    }

    private PromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order: spacer (4), description (2),
        // title (1), read-more button (3).
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) { return false; }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
