package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class SinglePromoBindingImpl extends ButtonPairBinding {
    /**
     * Maps view ids to slots 1-4 of the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(ResourceIds.tv_single_promo_code, 1);
        sViewsWithIds.put(ResourceIds.tv_single_promo_title, 2);
        sViewsWithIds.put(ResourceIds.btn_single_promo_copy, 3);
        sViewsWithIds.put(ResourceIds.btn_single_promo_terms, 4);
    }

    public SinglePromoBindingImpl(com.raltevo.android.vhbuildertools.x5.e bindingComponent, @NonNull View root) {
        this(bindingComponent, root, com.raltevo.android.vhbuildertools.x5.n.m(root, 5, null, sViewsWithIds));
    }

    private SinglePromoBindingImpl(com.raltevo.android.vhbuildertools.x5.e bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why n() always returns false.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        u(root);
        k();
    }

    /**
     * There are no expressions to evaluate, so a pass only clears the pending flag.
     */
    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Set to 1 so h() reports pending work until the first pass runs.
            this.dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int bindingModel, Object evalEvent) {
        return false;
    }
}
