/*
 * Binds a checkout screen's layout to a CheckoutViewModel, where three LiveData fields drive the
 * title text, the title's visibility and a loading view. setViewModel, invalidateAll and observed
 * LiveData changes each set a bit in dirtyFlags under the instance lock. executeBindings then
 * takes and clears those bits and refreshes only the views whose bits were set. Each LiveData is
 * registered under a local field id (0 pending result, 1 error message, 2 loading), and
 * onFieldChange maps that id back to its dirty bit.
 */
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
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public class CheckoutActivityBindingImpl extends ToolbarLoadingBinding {

    /**
     * Maps the toolbar, close button and fragment container ids to slots 3, 4 and 5 of the array
     * mapBindings fills; slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 is pendingResult, 0x2 errorMessage, 0x4 isLoading, 0x8 viewModel and 0x10 a full
     * rebind. It starts with every bit set until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(ResourceIds.toolbar, 3);
        sViewsWithIds.put(ResourceIds.iv_close_button, 4);
        sViewsWithIds.put(ResourceIds.checkout_fragment_container, 5);
    }

    public CheckoutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: index 0 is the root, 1 the title text, 2 the loading view, and 3 to 5 the ids
        // mapped above.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private CheckoutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (FragmentContainerView) bindings[5], (TextView) bindings[1], (ImageView) bindings[4], (Toolbar) bindings[3], (LoadingView) bindings[2]);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under one lock means a change that arrives during this
        // pass marks a new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CheckoutViewModel checkoutViewModel = this.viewModel;
        String pendingTitle = null;

        // 0x1f is the union of every bit, and each mask below pairs one LiveData bit with 0x8 and
        // 0x10, so a new view model or a full rebind refreshes all three views. Example:
        // onChangeIsLoading alone yields 0x4, which passes only the 0x1c checks.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                androidx.lifecycle.LiveData pendingResult = null;
                if (checkoutViewModel != null) {
                    pendingResult = checkoutViewModel.pendingResult;
                }
                // Re-registering under field id 0 moves observation to the current view model's
                // LiveData, which is the id onFieldChange routes to onChangePendingResult.
                updateLiveDataRegistration(0, pendingResult);

                if (pendingResult != null) {
                    pendingTitle = (String) pendingResult.getValue();
                }
            }

            boolean hasError = false;
            if ((dirtyFlags & 0x1aL) != 0L) {
                androidx.lifecycle.LiveData errorMsg = null;
                if (checkoutViewModel != null) {
                    errorMsg = checkoutViewModel.errorMessage;
                }
                updateLiveDataRegistration(1, errorMsg);

                Boolean errorVal = null;
                if (errorMsg != null) {
                    errorVal = (Boolean) errorMsg.getValue();
                }
                // safeUnbox turns a null value, from a missing view model or an unset LiveData,
                // into false.
                hasError = androidx.databinding.ViewDataBinding.safeUnbox(errorVal);
            }

            boolean isLoading = false;
            if ((dirtyFlags & 0x1cL) != 0L) {
                androidx.lifecycle.LiveData loadingObj = null;
                if (checkoutViewModel != null) {
                    loadingObj = checkoutViewModel.isLoading;
                }
                updateLiveDataRegistration(2, loadingObj);

                Boolean loadingVal = null;
                if (loadingObj != null) {
                    loadingVal = (Boolean) loadingObj.getValue();
                }
                isLoading = androidx.databinding.ViewDataBinding.safeUnbox(loadingVal);
            }

            if ((dirtyFlags & 0x1aL) != 0L) {
                // The title's visibility follows the error flag, while its text follows
                // pendingResult below.
                BindingAdapters.setVisible(this.titleText, hasError);
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pendingTitle);
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                BindingAdapters.setVisible(this.loadingView, isLoading);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them, because bit 0x10 alone already
            // satisfies every mask in executeBindings.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object evalEvent, int bindingModel) {
        switch (localFieldId) {
            case 0: {
                return onChangePendingResult((androidx.lifecycle.LiveData) evalEvent, bindingModel);
            }
            case 1: {
                return onChangeErrorMessage((androidx.lifecycle.LiveData) evalEvent, bindingModel);
            }
            case 2: {
                return onChangeIsLoading((androidx.lifecycle.LiveData) evalEvent, bindingModel);
            }
        }
        return false;
    }

    private boolean onChangePendingResult(androidx.lifecycle.LiveData localFieldObject, int dataChange) {
        // Only dataChange 0 marks bit 0x1, and returning true tells the framework to schedule a
        // rebind; any other code is ignored.
        if (dataChange == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorMessage(androidx.lifecycle.LiveData localFieldObject, int dataChange) {
        if (dataChange == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(androidx.lifecycle.LiveData localFieldObject, int dataChange) {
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
            this.dirtyFlags |= 0x8L;
        }
        // 55 is the same variable id setVariable accepts, so both entry points set the view model
        // the same way.
        notifyPropertyChanged(55);
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((CheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
