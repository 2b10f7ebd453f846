/*
 * Binds a payment view model's credit state to an arrears info box layout that holds one included
 * sub-binding. Setting the view model, or a change in any of four observed LiveData values, sets
 * bits in dirtyFlags and requests a rebind. executeBindings then reads only the values whose bits
 * are set, re-registers those LiveData observers, and pushes the results into the warning message,
 * the title text, the included layout's view model and its visibility. dirtyFlags is shared
 * between observer callbacks and the binding pass, and is only touched under the object's lock.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.payment3.PaymentCreditViewModel;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public class CreditArrearsBinding2 extends InfoBoxBinding2 {
    /**
     * Describes the single included layout: the view in slot 1 hosts it, and its binding is stored
     * in slot 4 of the 8-slot array built by mapBindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Maps ids of views that carry no binding expression to their slots 5 to 7, so the constructor
     * can cast them to their widget types.
     */
    public static final SparseIntArray viewIdIndexes;
    /**
     * Bits: 0x1 included binding, 0x2 isCreditArrears, 0x4 isExistCreditCustomer, 0x8
     * arrearsWarningText, 0x10 existPayWithTitle, 0x20 view model, 0x40 full invalidation; 0x80
     * and 0x100 are set only inside executeBindings to record which branch of the arrears
     * condition was taken.
     */
    public long dirtyFlags;

    static {
        INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"include_payment_credit_arrears_content"}, new int[]{4}, new int[]{LayoutIds.include_payment_credit_arrears_content});
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(ResourceIds.cl_credit_arrears_top, 5);
        viewIdIndexes.put(ResourceIds.cl_credit_arrears_order_summary, 6);
        viewIdIndexes.put(ResourceIds.btn_credit_arrears_order_summary, 7);
    }

    public CreditArrearsBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 8-slot array, which the private constructor
        // then casts slot by slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDED_LAYOUTS, viewIdIndexes));
    }

    private CreditArrearsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable fields, matching ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (AppCompatButton) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (CloseableInfoBoxView) bindings[3]
                , (IncludedBinding) bindings[4]
                , (AppCompatTextView) bindings[2]
        );
        // Every bit is set until invalidateAll below narrows the flags to 0x40, which is part of
        // every mask, so the first pass evaluates every expression.
        this.dirtyFlags = -1L;
        // Tags used only to locate views during mapping are cleared once the views are held in
        // fields.
        this.containerSideBar.setTag(null);
        this.infoBox.setTag(null);
        androidx.databinding.ViewDataBinding _internalIncludedBinding = this.infoboxCardIncluded;
        if (_internalIncludedBinding != null) {
            // Registers the included binding as a child, so its changes are routed through this
            // binding.
            setContainedBinding(_internalIncludedBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Snapshots and clears dirtyFlags under the lock, so a change that arrives while the pass runs
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentViewModel2 paymentViewModel = this.viewModel;
        Spanned arrearsWarningText = null;
        String if_text = null;
        boolean creditStateIsExistCreditCustomer = false;
        boolean creditStateIsCreditArrears = false;
        PaymentCreditViewModel creditState = null;
        // 0x7e covers every bit except the included binding's 0x1; the included layout runs its
        // own bindings through executeBindingsOn at the end.
        if ((0x7e & currentDirtyFlags) != 0) {
            if (paymentViewModel != null) {
                creditState = paymentViewModel.creditViewState;
            }
            // 0x66: the existing-customer flag is needed when either arrears LiveData, the view
            // model or a full invalidation changed.
            long _else_cond = currentDirtyFlags & 0x66;
            if (_else_cond != 0) {
                androidx.lifecycle.LiveData isExistCreditCustomer = null;

                if (creditState != null) {
                    isExistCreditCustomer = creditState.isExistCreditCustomer;
                }
                // Re-registering on each pass moves the observer to whichever LiveData the current
                // credit state holds, or drops it when that is null.
                updateLiveDataRegistration(2, isExistCreditCustomer);

                // safeUnbox turns a null holder or a null value into false.
                creditStateIsExistCreditCustomer = androidx.databinding.ViewDataBinding.safeUnbox(isExistCreditCustomer != null ? (Boolean) isExistCreditCustomer.getValue() : null);
                if (_else_cond != 0) {
                    // 0x100: the arrears flag is needed as well, 0x80: it is not
                    if (creditStateIsExistCreditCustomer) {
                        // Example: an existing customer sets 0x100, so isCreditArrears is read and
                        // observed below; a non-existing customer sets 0x80 and isCreditArrears is
                        // neither read nor observed.
                        currentDirtyFlags |= 0x100;
                    } else {
                        currentDirtyFlags |= 0x80;
                    }
                }
            }
            // 0x68: the warning text, the view model or a full invalidation changed.
            if (  (currentDirtyFlags & 0x68) != 0) {
                androidx.lifecycle.LiveData arrearsWarningTextData;
                if (creditState != null) {
                    arrearsWarningTextData = creditState.arrearsWarningText;
                } else {
                    arrearsWarningTextData = null;
                }
                updateLiveDataRegistration(3, arrearsWarningTextData);
                if (arrearsWarningTextData != null) {
                    arrearsWarningText = (Spanned) arrearsWarningTextData.getValue();
                } else {
                    arrearsWarningText = null;
                }
            }
            // 0x70: the title text, the view model or a full invalidation changed.
            if (  (currentDirtyFlags & 0x70) != 0) {
                androidx.lifecycle.LiveData existPayWithTitle;
                if (creditState != null) {
                    existPayWithTitle = creditState.existPayWithTitle;
                } else {
                    existPayWithTitle = null;
                }
                updateLiveDataRegistration(4, existPayWithTitle);
                if (existPayWithTitle != null) {
                    if_text = (String) existPayWithTitle.getValue();
                } else {
                    if_text = null;
                }
            }
        }
        // Reached only when the existing-customer branch above set 0x100.
        if ((currentDirtyFlags & 0x100) != 0) {
            androidx.lifecycle.LiveData isCreditArrears = null;
            if (creditState != null) {
                isCreditArrears = creditState.isCreditArrears;
            }
            updateLiveDataRegistration(1, isCreditArrears);
            creditStateIsCreditArrears = androidx.databinding.ViewDataBinding.safeUnbox(isCreditArrears != null ? (Boolean) isCreditArrears.getValue() : null);
        }
        // Example: existing customer true and arrears true gives true; existing customer false
        // gives false, and the arrears value keeps its default of false.
        boolean showCreditArrears = (currentDirtyFlags & 0x66) != 0 && (creditStateIsExistCreditCustomer ? creditStateIsCreditArrears : false);
        if (  (currentDirtyFlags & 0x68) != 0) {
            this.infoBox.setMessage(arrearsWarningText);
        }
        // The included layout receives the same view model, but only when the view model changed
        // or on a full invalidation.
        if (  (currentDirtyFlags & 0x60) != 0) {
            this.infoboxCardIncluded.setViewModel(paymentViewModel);
        }
        if (  (currentDirtyFlags & 0x66) != 0) {
            // Visibility is applied to the included layout's root view.
            BindingAdapters.setVisible(this.infoboxCardIncluded.getRoot(), showCreditArrears);
        }
        if (  (currentDirtyFlags & 0x70) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, if_text);
        }
        // Runs the included binding's own pending work after its view model may have been
        // replaced.
        executeBindingsOn(this.infoboxCardIncluded);
    }

    /**
     * Reports pending work if this binding has dirty bits or the included binding does.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.infoboxCardIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates the included binding as well, so both recompute everything on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x40;
        }
        this.infoboxCardIncluded.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration, or 0 for the included
     * binding; each handler sets its own dirty bit and returns true, so a rebind is requested.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedBinding((IncludedBinding) object, fieldId);
            case 1:
                return onChangeViewModelCreditViewStateIsCreditArrears((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeViewModelCreditViewStateIsExistCreditCustomer((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeViewModelCreditViewStateArrearsWarningText((androidx.lifecycle.LiveData) object, fieldId);
            case 4:
                return onChangeViewModelCreditViewStateExistPayWithTitle((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedBinding(IncludedBinding includedBinding, int fieldId) {
        // fieldId 0 means the whole observed object changed; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCreditViewStateIsCreditArrears(androidx.lifecycle.LiveData isCreditArrears, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCreditViewStateIsExistCreditCustomer(androidx.lifecycle.LiveData isExistCreditCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCreditViewStateArrearsWarningText(androidx.lifecycle.LiveData arrearsWarningText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCreditViewStateExistPayWithTitle(androidx.lifecycle.LiveData existPayWithTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner, so the included binding's LiveData observers follow the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.infoboxCardIncluded.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Marks 0x20, which is part of every mask read in executeBindings, so all values are re-read
     * from the new model.
     */
    @Override
    public final void setViewModel(PaymentViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        // property id of the view model variable
        notifyPropertyChanged(55);
        requestRebind();
    }
    /**
     * Only variable id 55 is accepted; any other id leaves the binding unchanged and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((PaymentViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
