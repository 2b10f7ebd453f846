package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Data binding for a RelativeLayout root with no variables and no id-mapped children.
 */
public class RelativeLayoutDataBinding extends ContainerBinding  {

    public long mDirtyFlags = -1L;
    public RelativeLayoutDataBinding(final com.raltevo.android.vhbuildertools.x5.e bindingComponent, @NonNull final View root) {
        // A count of 1 with no id map means only the root, in slot 0, is collected.
        this(bindingComponent, root, com.raltevo.android.vhbuildertools.x5.n.m(root, 1, null, null));
    }
    private RelativeLayoutDataBinding(final com.raltevo.android.vhbuildertools.x5.e bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout)bindings[0]);
        // Clears the root's tag before the binding attaches itself to the view.
        this.containerLayout.setTag((Object)null);
        this.u(root);
        this.k();
    }
    
    @Override
    public final void d() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void k() {
        synchronized (this) {
            // Invalidates everything; d() then just resets the flag since nothing is bound.
            this.mDirtyFlags = 1L;
        }
        this.p();
    }
    
    @Override
    public final boolean n(final int n, final int n2, final Object o) {
        // No observables are tracked, so this always returns false.
        return false;
    }
}
