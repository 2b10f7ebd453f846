/*
 * Data binding for a layout whose root ConstraintLayout holds one ComposeView,
 * compose_view_bottomsheet. The public constructor maps the view tree into a slot array and passes
 * the ComposeView up to ComposeContainerBinding. After that the class only tracks whether a rebind
 * is pending through dirtyFlags4: invalidateAll sets it to 1 and executeBindings clears it to 0,
 * and no view values are set.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class ComposeBottomSheetBinding2 extends ComposeContainerBinding {

    /**
     * Puts compose_view_bottomsheet in slot 1, since slot 0 is the root; that is why mapBindings
     * is asked for 2 slots.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1; any non-zero value means a
     * rebind is pending.
     */
    public long dirtyFlags4 = -1L;

    static {
        final SparseIntArray viewIndexMap2 = new SparseIntArray();
        viewIndexMap = viewIndexMap2;
        viewIndexMap2.put(ResourceIds.compose_view_bottomsheet, 1);
    }

    public ComposeBottomSheetBinding2(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIndexMap));
    }

    private ComposeBottomSheetBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (ComposeView) array[1]);
        ((ConstraintLayout) array[0]).setTag((Object) null);
        // Registers this binding on the root view so the library can find it from that view later.
        this.setRootTag(view);

        // Leaves the flag at 1, so hasPendingBindings reports true until the first executeBindings
        // runs.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags4 = 0L;

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags4 != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags4 = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int i, final Object o, final int j) {
        // No observable fields are watched, so a field change never requests a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
