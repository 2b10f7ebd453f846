package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

/**
 * Data binding for a bottom sheet whose only mapped child is a ComposeView.
 */
public class ComposeBottomSheetBinding2 extends ComposeContainerBinding {

    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags4 = -1L;

    static {
        final SparseIntArray viewIndexMap2 = new SparseIntArray();
        viewIndexMap = viewIndexMap2;
        // The ComposeView occupies slot 1, and slot 0 is the ConstraintLayout root.
        viewIndexMap2.put(ResourceIds.compose_view_bottomsheet, 1);
    }

    public ComposeBottomSheetBinding2(final com.raltevo.android.vhbuildertools.x5.e bindingComponent, @NonNull final View view) {
        // A count of 2 covers the root plus one mapped id.
        this(bindingComponent, view, com.raltevo.android.vhbuildertools.x5.n.m(view, 2, null, viewIndexMap));
    }

    private ComposeBottomSheetBinding2(final com.raltevo.android.vhbuildertools.x5.e bindingComponent, final View view, final Object[] array) {
        // array[1] must be the ComposeView, as mapped above. A cast mismatch throws
        // ClassCastException.
        super(bindingComponent, view, 0, (ComposeView) array[1]);
        ((ConstraintLayout) array[0]).setTag((Object) null);
        this.u(view);

        // Marks the binding dirty after setup, so the first p() call sees the constructed state.
        this.k();
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags4 = 0L;

        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return dirtyFlags4 != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags4 = 1L;
        }
        this.p();
    }

    @Override
    public final boolean n(final int i, final int j, final Object o) {
        return false;
    }
}
