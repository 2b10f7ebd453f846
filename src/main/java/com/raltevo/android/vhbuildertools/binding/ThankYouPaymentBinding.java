/*
 * Data binding for a payment confirmation screen with no bound variables. It maps twelve ID'd
 * views plus the root and hands them to the ButtonImageTextBinding superclass, then schedules one
 * initial pass. With nothing bound, executeBindings only zeroes the dirty flags. onFieldChange
 * reports no change, since localFieldCount is 0 and no observable fields exist.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class ThankYouPaymentBinding extends ButtonImageTextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the array mapBindings fills; slot 0 is the root, hence
        // 13 slots. The superclass constructor takes the slots in its own order, not table order:
        // for example, the button in slot 12 is its first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.tv_title, 2);
        sViewsWithIds.put(ResourceIds.iv_close_button, 3);
        sViewsWithIds.put(ResourceIds.cl_thank_you_for_payment, 4);
        sViewsWithIds.put(ResourceIds.iv_tick, 5);
        sViewsWithIds.put(ResourceIds.tv_thank_you_title, 6);
        sViewsWithIds.put(ResourceIds.tv_payment_of, 7);
        sViewsWithIds.put(ResourceIds.cl_payment_method, 8);
        sViewsWithIds.put(ResourceIds.tv_payment_method_title, 9);
        sViewsWithIds.put(ResourceIds.tv_payment_method, 10);
        sViewsWithIds.put(ResourceIds.tv_payments_message, 11);
        sViewsWithIds.put(ResourceIds.btn_floating_continue_checkout, 12);
    }

    /**
     * Starts with every bit set, so the binding is pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ThankYouPaymentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ThankYouPaymentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (AppCompatButton) objArr[12], (ConstraintLayout) objArr[8], (ConstraintLayout) objArr[4], (ImageView) objArr[3], (ImageView) objArr[5], (ConstraintLayout) objArr[1], (TextView) objArr[10], (TextView) objArr[9], (TextView) objArr[7], (TextView) objArr[11], (TextView) objArr[6], (TextView) objArr[2]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // The root's tag is cleared first, then setRootTag stores this binding on the root view.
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings sets the
            // flags back to 0.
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
