package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.raltevo.android.vhbuildertools.checkout2.CheckoutViewModel;
import com.raltevo.android.vhbuildertools.extensions.BindingAdapters;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public class CheckoutActivityBindingImpl extends ToolbarLoadingBinding {

    /**
     * Slots 3-5 are views with ids that have no expressions; slots 1 and 2 are bound views and
     * slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit starts set so the first pass evaluates all three observables.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(ResourceIds.toolbar, 3);
        sViewsWithIds.put(ResourceIds.iv_close_button, 4);
        sViewsWithIds.put(ResourceIds.checkout_fragment_container, 5);
    }

    public CheckoutActivityBindingImpl(com.raltevo.android.vhbuildertools.x5.e bindingComponent, @NonNull View view) {
        this(bindingComponent, view, com.raltevo.android.vhbuildertools.x5.n.m(view, 6, null, sViewsWithIds));
    }

    private CheckoutActivityBindingImpl(com.raltevo.android.vhbuildertools.x5.e bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (FragmentContainerView) bindings[5], (TextView) bindings[1], (ImageView) bindings[4], (Toolbar) bindings[3], (LoadingView) bindings[2]);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingView.setTag(null);
        u(view);
        k();
    }

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CheckoutViewModel checkoutViewModel = this.viewModel;
        String pendingTitle = null;

        // 0x1f covers the three observable bits, the view model bit 0x8 and the initial bit 0x10;
        // each inner mask adds only the one observable bit it uses.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                com.raltevo.android.vhbuildertools.t6.k pendingResult = null;
                if (checkoutViewModel != null) {
                    pendingResult = checkoutViewModel.pendingResult;
                }
                // Registering at id 0 routes changes to onChangePendingResult; a null view model
                // clears the registration and shows a null title.
                v(0, pendingResult);

                if (pendingResult != null) {
                    pendingTitle = (String) pendingResult.d();
                }
            }

            boolean hasError = false;
            if ((dirtyFlags & 0x1aL) != 0L) {
                com.raltevo.android.vhbuildertools.t6.k errorMsg = null;
                if (checkoutViewModel != null) {
                    errorMsg = checkoutViewModel.errorMessage;
                }
                v(1, errorMsg);

                Boolean errorVal = null;
                if (errorMsg != null) {
                    errorVal = (Boolean) errorMsg.d();
                }
                // A null observable or value gives false here, so the title is hidden.
                hasError = com.raltevo.android.vhbuildertools.x5.n.r(errorVal);
            }

            boolean isLoading = false;
            if ((dirtyFlags & 0x1cL) != 0L) {
                com.raltevo.android.vhbuildertools.t6.k loadingObj = null;
                if (checkoutViewModel != null) {
                    loadingObj = checkoutViewModel.isLoading;
                }
                v(2, loadingObj);

                Boolean loadingVal = null;
                if (loadingObj != null) {
                    loadingVal = (Boolean) loadingObj.d();
                }
                isLoading = com.raltevo.android.vhbuildertools.x5.n.r(loadingVal);
            }

            if ((dirtyFlags & 0x1aL) != 0L) {
                // The title's visibility follows the error flag while its text comes from the
                // pending result, and each is updated under its own mask.
                BindingAdapters.setVisible(this.titleText, hasError);
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                com.raltevo.android.vhbuildertools.y5.g.a(this.titleText, pendingTitle);
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                BindingAdapters.setVisible(this.loadingView, isLoading);
            }
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // 0x10 is the full-refresh bit, set in all three masks in d().
            this.dirtyFlags = 0x10L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int bindingModel, Object evalEvent) {
        switch (localFieldId) {
            case 0: {
                return onChangePendingResult((com.raltevo.android.vhbuildertools.t6.k) evalEvent, bindingModel);
            }
            case 1: {
                return onChangeErrorMessage((com.raltevo.android.vhbuildertools.t6.k) evalEvent, bindingModel);
            }
            case 2: {
                return onChangeIsLoading((com.raltevo.android.vhbuildertools.t6.k) evalEvent, bindingModel);
            }
        }
        return false;
    }

    private boolean onChangePendingResult(com.raltevo.android.vhbuildertools.t6.k localFieldObject, int dataChange) {
        if (dataChange == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorMessage(com.raltevo.android.vhbuildertools.t6.k localFieldObject, int dataChange) {
        if (dataChange == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(com.raltevo.android.vhbuildertools.t6.k localFieldObject, int dataChange) {
        if (dataChange == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(CheckoutViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            // 0x8 appears in every mask, so a new view model rereads all three observables and
            // re-registers them.
            this.dirtyFlags |= 0x8L;
        }
        c(55);
        p();
    }
}
