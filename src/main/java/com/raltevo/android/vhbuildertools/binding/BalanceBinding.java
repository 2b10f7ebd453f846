/*
 * Keeps the visibility of a balance layout's action button in step with two observed values
 * through the data-binding runtime. Observer callbacks in onFieldChange and the reset in
 * invalidateAll only set bits in dirtyFlags. executeBindings takes and clears those bits under the
 * object lock, recomputes only what the set bits touch, and applies the result through
 * BindingAdapters.setVisible. Bits 1 and 2 belong to observer slots 0 and 1, and bit 8 means
 * rebind everything; bits 16 and 32 live only inside one executeBindings pass.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class BalanceBinding extends ButtonLayoutBinding {

    /**
     * Maps layout ids to slots of the array that mapBindings fills, so the balance container,
     * balance text and after-payment text land in slots 2 to 4, which the private constructor
     * casts and hands to the parent.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-change bits guarded by synchronized(this); any non-zero value makes
     * hasPendingBindings report true.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(ResourceIds.ll_balance, 2);
        sparseIntArray.put(ResourceIds.tv_balance, 3);
        sparseIntArray.put(ResourceIds.tv_balance_after_payment, 4);
    }

    public BalanceBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // The array has five slots: 0 is the root layout and 1 the action button, both cast in the
        // private constructor, and 2 to 4 come from viewIdMap.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
    }

    private BalanceBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The 2 is the number of observer slots, matching the field ids 0 and 1 that onFieldChange
        // accepts.
        super(component, root, 2, (AppCompatButton) bindings[1], (LinearLayout) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the -1 set above with 8, so the first executeBindings
        // recomputes the button visibility.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dynamic;
        boolean visible = false;
        boolean isBalanceLessThanZero;
        boolean isBalanceAfterPaymentLessThanZero;
        synchronized (this) {
            // The bits are swapped out under the lock, so a change that arrives during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            dynamic = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        long balanceDirty = dynamic & 15;
        if (balanceDirty != 0) {
            updateLiveDataRegistration(1, null);
            // safeUnbox turns a null Boolean into false, so with nothing registered the balance
            // counts as not negative.
            isBalanceLessThanZero = androidx.databinding.ViewDataBinding.safeUnbox((Boolean) null);
            if (balanceDirty != 0) {
                // Bit 32 or 16 records which side of the OR below is taken; the after-payment
                // value is read only when the balance is not negative (bit 16), like a
                // short-circuit.
                if (isBalanceLessThanZero) {
                    dynamic |= 32;
                } else {
                    dynamic |= 16;
                }
            }
        } else {
            isBalanceLessThanZero = false;
        }
        if ((16 & dynamic) != 0) {
            updateLiveDataRegistration(0, null);
            isBalanceAfterPaymentLessThanZero = androidx.databinding.ViewDataBinding.safeUnbox((Boolean) null);
        } else {
            isBalanceAfterPaymentLessThanZero = false;
        }
        long visibilityDirty = dynamic & 15;
        if (visibilityDirty != 0) {
            // True when either value is negative; for example, a negative balance gives true
            // without the second value being read.
            visible = !isBalanceLessThanZero ? isBalanceAfterPaymentLessThanZero : true;
        }
        if (visibilityDirty != 0) {
            BindingAdapters.setVisible(this.actionButton, visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, but it falls inside mask 15, so every binding in executeBindings
            // reruns.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Only change code 0 from slot 0 or 1 marks a bit, and returning true tells the runtime a
        // rebind is needed; any other slot or code is ignored with false.
        if (localFieldId == 0) {
            androidx.lifecycle.LiveData observableValue = (androidx.lifecycle.LiveData) obj;
            if (i != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId != 1) {
            return false;
        }
        androidx.lifecycle.LiveData observableValue2 = (androidx.lifecycle.LiveData) obj;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, yet every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }
}
