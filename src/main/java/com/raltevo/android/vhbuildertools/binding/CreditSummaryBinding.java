/*
 * Wires three text views from an id-mapped layout into its parent binding, and keeps the
 * dirty-flag bookkeeping of a binding with no expressions. invalidateAll sets the mask and
 * schedules a pass, and executeBindings only clears it. The views therefore keep whatever the
 * layout set unless other code writes to them.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CreditSummaryBinding extends TripleTextBinding {

    /**
     * Slots 1, 2 and 3 receive the views with ids tv_account_balance, tv_credit_amount and
     * tv_maximum_credit; slot 0 holds the ConstraintLayout root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.resources3.ResourceIds.tv_account_balance, 1);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.resources3.ResourceIds.tv_credit_amount, 2);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.resources3.ResourceIds.tv_maximum_credit, 3);
    }

    public long mDirtyFlags = -1L;

    public CreditSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CreditSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // With the root's lookup tag cleared just above, setRootTag stores this binding on root so
        // that DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole of a pass here, so hasPendingBindings turns false
            // after the first executeBindings.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
