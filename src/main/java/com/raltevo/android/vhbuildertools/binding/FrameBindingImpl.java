package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class FrameBindingImpl extends FrameContainerBinding  {

    /**
     * Every bit starts set, so the first check sees pending work.
     */
    public long dirtyFlags = -1L;


    public FrameBindingImpl(com.raltevo.android.vhbuildertools.x5.e bindingComponent, @NonNull View root) {
        // One slot for the root frame; no includes and no extra ids.
        this(bindingComponent, root, com.raltevo.android.vhbuildertools.x5.n.m(root, 1, null, null));
    }
    private FrameBindingImpl(com.raltevo.android.vhbuildertools.x5.e bindingComponent, View root, Object[] set) {
        super(bindingComponent, root, 0
                , (FrameLayout) set[0]);
        this.container.setTag(null);
        u(root);
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                // This layout has no expressions; the single bit only records that an initial pass
                // is pending.
                dirtyFlags = 0x1L;
        }
        p();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // No observables are registered, so no change is ever reported.
        return false;
    }


    @Override
    public final void d() {
        // There is nothing to apply; the pass only clears the pending bit.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
