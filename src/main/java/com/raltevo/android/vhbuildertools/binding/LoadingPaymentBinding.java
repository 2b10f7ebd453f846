package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.raltevo.android.vhbuildertools.makeAPayment.PaymentViewModel;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.sk.BindingAdapters;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

/**
 * Shows the loading view while the payment view model reports it is loading.
 */
public class LoadingPaymentBinding extends LoadingFragmentBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit 1 means the loading value changed, bit 2 means the view model was replaced, bit 4 means
     * rebind everything; -1 sets all bits before the first bind.
     */
    public long dirtyFlags;

    // Views without binding expressions, mapped to their slot in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.native_make_payment_fragment_container, 2);
    }

    public LoadingPaymentBinding(com.raltevo.android.vhbuildertools.x5.e dataBindingComponent, @NonNull View view) {
        // Three view slots: 0 the root, 1 the loading view, 2 the fragment container from
        // VIEWS_WITH_IDS.
        this(dataBindingComponent, view, com.raltevo.android.vhbuildertools.x5.n.m(view, 3, null, VIEWS_WITH_IDS));
    }

    private boolean onChangeViewModelLoading(com.raltevo.android.vhbuildertools.t6.k observableValue, int i) {
        // Only field 0, the value itself, marks the binding dirty; other field changes are
        // ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void d() {
        boolean z;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentViewModel paymentViewModel = this.viewModel;
        // Mask 7 covers all three bits, so any change re-reads loading.
        long j2 = j & 7;
        if (j2 != 0) {
            // Registering the observable, even when it is null, keeps the subscription in slot 0
            // in step with the current view model.
            com.raltevo.android.vhbuildertools.t6.k observableValue = paymentViewModel != null ? paymentViewModel.loading : null;
            v(0, observableValue);
            // A null view model or null value counts as false, so the view is hidden.
            z = com.raltevo.android.vhbuildertools.x5.n.r(observableValue != null ? (Boolean) observableValue.d() : null);
        } else {
            z = false;
        }
        if (j2 != 0) {
            BindingAdapters.bindVisibility(this.loadingView, z);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Replaces rather than ORs, so the next d() does a full rebind.
            this.dirtyFlags = 4L;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        // Slot 0 is the only observed value.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelLoading((com.raltevo.android.vhbuildertools.t6.k) obj, i2);
    }

    @Override
    public final void setViewModel(PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 55 is passed as the id of the changed property, announcing the view model change.
        c(55);
        p();
    }

    private LoadingPaymentBinding(com.raltevo.android.vhbuildertools.x5.e dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (FragmentContainerView) objArr[2], (LoadingView) objArr[1]);
        // All bits set, so nothing is skipped before k() resets the flags.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.loadingView.setTag(null);
        u(view);
        k();
    }
}
