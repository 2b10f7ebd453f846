/*
 * Data binding for an address confirmation screen: a root LinearLayoutCompat holding a
 * ConstraintLayout with a header, two included layouts, a scroll container and a confirm button.
 * Two variables, loading and viewModel, and two LiveData values read from the view model feed
 * executeBindings, which tests bits in dirtyFlags to decide which views to update and forwards
 * values to the included bindings ratingBar and headerBar. Setters and LiveData callbacks only set
 * bits and request a rebind. executeBindings then takes and clears the bits under the lock,
 * updates the views, and runs both child bindings in the same pass.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.address2.AddressFormViewModel;
import com.raltevo.android.vhbuildertools.addressfield.AddressFieldStates;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class CheckoutConfirmBinding extends ReviewSortBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        // There are seven slots in all. Slot 1 is the ConstraintLayout that holds the two
        // includes, which mapBindings places in slots 3 and 4 with their layout ids.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(1, new String[]{"include_error_box", "include_address_manual_input"}, new int[]{3, 4}, new int[]{LayoutIds.include_error_box, LayoutIds.include_address_manual_input});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.header, 2);
        sparseIntArray.put(ResourceIds.scroll_container, 5);
        sparseIntArray.put(ResourceIds.btn_confirm, 6);
    }

    public CheckoutConfirmBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIds));
    }

    private CheckoutConfirmBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 4 reserves local observable ids 0 to 3, matching the cases in onFieldChange. The
        // header slot is bound only if its view was found; otherwise null is passed.
        super(bindingComponent, view, 4, (AppCompatButton) objArr[6], objArr[2] != null ? ZaldenexHeaderBinding.bind((View) objArr[2]) : null, (FilterToggleBinding) objArr[3], (SpinnerFormBinding) objArr[4], (NestedScrollView) objArr[5]);
        ViewDataBinding viewDataBinding = this.ratingBar;
        if (viewDataBinding != null) {
            // Links the included binding to this one so its rebinds are driven by this binding's
            // pass.
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.headerBar;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ((LinearLayoutCompat) objArr[0]).setTag((Object) null);
        ((ConstraintLayout) objArr[1]).setTag((Object) null);
        setRootTag(view);
        // Sets dirtyFlags to 64, a bit that every mask in executeBindings includes, so the first
        // pass updates every bound view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        AddressFieldStates addressFieldStates2;
        AddressFieldStates addressFieldStates3;
        AddressFieldStates addressFieldStates4;
        AddressFieldStates addressFieldStates5;
        long j;
        int i;
        boolean z;
        boolean z2;
        boolean z3;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.mLoading;
        AddressFormViewModel addressFormViewModel = this.mViewModel;
        // 105 combines bits 1, 8, 32 and 64: a change to the isSubmitting LiveData, to the
        // submitEvent LiveData, to the view model, or a full invalidation. Each of these can
        // change the container's visibility.
        long j2 = j & 105;
        boolean z4 = false;
        if (j2 != 0) {
            // Bits 32 and 64 mean the view model itself may have changed, so its four field states
            // and fieldCount are read again. z is true only when fieldCount equals 1, and a null
            // view model gives nulls and a count of 0.
            if ((j & 96) != 0) {
                if (addressFormViewModel != null) {
                    addressFieldStates4 = addressFormViewModel.titleField;
                    addressFieldStates2 = addressFormViewModel.errorField;
                    addressFieldStates5 = addressFormViewModel.statusField;
                    i = addressFormViewModel.fieldCount;
                    addressFieldStates3 = addressFormViewModel.inputField;
                } else {
                    i = 0;
                    addressFieldStates3 = null;
                    addressFieldStates5 = null;
                    addressFieldStates4 = null;
                    addressFieldStates2 = null;
                }
                z = i == 1;
            } else {
                z = false;
                i = 0;
                addressFieldStates3 = null;
                addressFieldStates5 = null;
                addressFieldStates4 = null;
                addressFieldStates2 = null;
            }
            MutableLiveData errorVisible;
            if (addressFormViewModel != null) {
                errorVisible = addressFormViewModel.isSubmitting();
            } else {
                errorVisible = null;
            }
            // Observes this LiveData under id 0 so that a later value change reaches onFieldChange
            // and sets bit 1. Passing null drops any earlier registration.
            updateLiveDataRegistration(0, errorVisible);
            // safeUnbox turns a null view model, a null LiveData or a null value into false.
            z3 = ViewDataBinding.safeUnbox(errorVisible != null ? (Boolean) errorVisible.getValue() : null);
            if (j2 != 0) {
                // Bits 256 and 128 exist only in the local copy j. They record which branch the
                // submitting flag took, so the submitEvent check below runs only while submitting.
                if (z3) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
        } else {
            z = false;
            i = 0;
            z3 = false;
            addressFieldStates3 = null;
            addressFieldStates5 = null;
            addressFieldStates4 = null;
            addressFieldStates2 = null;
        }
        // Example: with submitEvent at 3 and fieldCount at 3, z2 is true; with submitEvent at 2 it
        // is false. A null event value unboxes to 0.
        if ((256 & j) != 0) {
            MutableLiveData submitEvent;
            if (addressFormViewModel != null) {
                i = addressFormViewModel.fieldCount;
                submitEvent = addressFormViewModel.submitEvent;
            } else {
                submitEvent = null;
            }
            updateLiveDataRegistration(3, submitEvent);
            if (ViewDataBinding.safeUnbox(submitEvent != null ? (Integer) submitEvent.getValue() : null) >= i) {
                z2 = true;
            } else {
                z2 = false;
            }
        } else {
            z2 = false;
        }
        long j3 = j & 105;
        // The container is shown only when submitting is true and the submit count has reached
        // fieldCount. Otherwise z4 stays false and the container is hidden.
        if (j3 != 0 && z3) {
            z4 = z2;
        }
        if (j3 != 0) {
            BindingAdapters.setVisible(this.ratingBar.container, z4);
        }
        if ((j & 96) != 0) {
            this.ratingBar.setChecked(z);
            this.headerBar.setItems(addressFieldStates3);
            this.headerBar.setOptions(addressFieldStates2);
            this.headerBar.setSelectedItem(addressFieldStates5);
            this.headerBar.setSelection(addressFieldStates4);
        }
        // In this class only invalidateAll sets bit 64, so the constant primary flag is pushed
        // once per full invalidation.
        if ((j & 64) != 0) {
            this.headerBar.setPrimaryFlag(Boolean.TRUE);
        }
        if ((j & 80) != 0) {
            this.headerBar.setSecondaryFlag(bool);
        }
        // The children run their pending bindings here so they reflect the values just set on
        // them.
        this.ratingBar.executePendingBindings();
        this.headerBar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending work for this one.
        if (this.ratingBar.hasPendingBindings()) {
            return true;
        }
        if (this.headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        // Invalidates both children as well, so a full refresh reaches the included layouts.
        this.ratingBar.invalidateAll();
        this.headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The id is the local field id given at registration: 0 and 3 are the view model LiveData
        // values registered in executeBindings, and 1 and 2 are the included bindings. Each
        // handler sets its own dirty bit: 1, 2, 4 or 8.
        if (i == 0) {
            return onChangeViewModelErrorVisible((MutableLiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeAddressManualInput((SpinnerFormBinding) obj, i2);
        }
        if (i == 2) {
            return onChangeErrorBox((FilterToggleBinding) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeViewModelSubmitEvent((MutableLiveData) obj, i2);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on to both children so that LiveData in the included layouts follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.ratingBar.setLifecycleOwner(lifecycleOwner);
        this.headerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setLoading(Boolean bool) {
        this.mLoading = bool;
        synchronized (this) {
            // Bit 16 affects only the secondary flag on headerBar, through mask 80.
            this.dirtyFlags |= 16;
        }
        // 31 is the same id that setVariable routes to setLoading.
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void setViewModel(AddressFormViewModel addressFormViewModel) {
        this.mViewModel = addressFormViewModel;
        synchronized (this) {
            // Bit 32 falls in masks 105 and 96, so a new view model recomputes every derived
            // value.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    private boolean onChangeViewModelErrorVisible(MutableLiveData observableValue, int i) {
        // Only change id 0 marks the binding dirty; any other id is ignored and returns false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAddressManualInput(SpinnerFormBinding spinnerFormBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeErrorBox(FilterToggleBinding filterToggleBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelSubmitEvent(MutableLiveData observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, telling the caller that the variable does not belong to this
        // layout.
        if (31 == variableId) {
            setLoading((Boolean) variable);
        } else if (55 == variableId) {
            setViewModel((AddressFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
