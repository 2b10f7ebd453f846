/*
 * Data binding for a delivery options section that has no bound variables. The constructor maps
 * the layout's tagged and id-bearing views into a six-slot array and passes the typed slots to
 * LayoutBindingBase. dirtyFlags records whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it because there are no expressions to
 * evaluate.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class DeliveryOptionsBinding extends LayoutBindingBase {

    /**
     * Maps each view id to its slot in the array built by mapBindings, using slots 1 to 5; slot 0
     * is not listed here and is filled from the root's own tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.layout_unlimited_delivery, 1);
        VIEWS_WITH_IDS.put(ResourceIds.layout_title, 2);
        VIEWS_WITH_IDS.put(ResourceIds.tv_delivery_title, 3);
        VIEWS_WITH_IDS.put(ResourceIds.v_separator, 4);
        VIEWS_WITH_IDS.put(ResourceIds.rv_delivery_options, 5);
    }

    /**
     * Starts at -1, with all bits set, so a fresh binding reports pending work; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    public DeliveryOptionsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total slot count, and null means no layouts are declared as includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }
    private DeliveryOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , bindings[1] != null ? UnlimitedInfoBinding.bind((android.view.View) bindings[1]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.view.View) bindings[4]);
        // Clears the layout tag that mapBindings used to find this view.
        this.container.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to run, so executing only clears the pending flag, under
            // the same lock that invalidateAll uses to write it.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and does not store the value.
        boolean variableSet = true;
        return variableSet;
    }
}
