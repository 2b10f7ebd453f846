/*
 * Data binding for a prompt with a title, body text and a make-payment button, built on
 * ButtonWithTwoTextsBinding. The public constructor maps the views by id into a four-slot array
 * and hands the slots to the private constructor. The private constructor clears the root's tag
 * and marks the binding dirty. Executing bindings only clears the dirty flag, and no variable or
 * observed field feeds the views.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class PaymentPromptBinding extends ButtonWithTwoTextsBinding {

    /**
     * Indexes start at 1 because the private constructor reads slot 0 as the root
     * ConstraintLayout; changing an index here means changing the matching cast there.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Maps each view id to its index in the mapped bindings array.
    static {
        VIEW_IDS.put(ResourceIds.tv_title, 1);
        VIEW_IDS.put(ResourceIds.tv_body_text, 2);
        VIEW_IDS.put(ResourceIds.btn_make_payment, 3);
    }

    /**
     * -1 has every bit set, so the binding counts as pending from construction until
     * executeBindings runs.
     */
    public long dirtyFlags = -1;

    public PaymentPromptBinding(DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, VIEW_IDS));
    }

    private PaymentPromptBinding(DataBindingComponent bindingComponent,
            View rootView, Object[] objects) {
        // The slots are passed as button, body text and title, matching VIEW_IDS indexes 3, 2 and
        // 1.
        super(bindingComponent, rootView, 0,
                (AppCompatButton) objects[3],
                (AppCompatTextView) objects[2],
                (AppCompatTextView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // All access to dirtyFlags locks on this instance, so invalidateAll, hasPendingBindings
        // and executeBindings see a consistent value.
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
    public final boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    ) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
