/*
 * Binds a payment-credit screen to a PaymentViewModel2 through four included layout bindings,
 * showing or hiding each section from the view model's credit LiveData. A new view model,
 * invalidateAll, or an observed LiveData or child binding change each ORs a bit into dirtyFlags.
 * executeBindings reads isExistCreditCustomer, isCreditArrears and isPartPayment as a chain,
 * reading each later value only when the earlier results call for it, then sets each child root's
 * visibility. Invalidation, the lifecycle owner, pending checks and rebinding are all passed on to
 * the children.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.payment3.PaymentCreditViewModel;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;

public class PaymentCreditBindingImpl extends ViewModelSectionsBinding {

    /**
     * Describes the four included layouts: all sit inside slot 0, the root, and fill slots 1 to 4
     * of the bindings array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Input bits are 0x1 isPartPayment, 0x2, 0x4, 0x8 and 0x40 the child bindings, 0x10
     * isCreditArrears, 0x20 isExistCreditCustomer, 0x80 viewModel and 0x100 a full rebind.
     * executeBindings adds the bits 0x800 to 0x10000 only to its local copy, to record which
     * branch each value took.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        String[] includedNames = {"include_payment_credit_new", "include_payment_credit_exist_full", "include_payment_credit_exist_part", "include_payment_credit_arrears"};
        sIncludes.setIncludes(0, includedNames, new int[]{1, 2, 3, 4}, new int[]{LayoutIds.include_payment_credit_new, LayoutIds.include_payment_credit_exist_full, LayoutIds.include_payment_credit_exist_part, LayoutIds.include_payment_credit_arrears});
    }

    public PaymentCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, null));
    }

    private PaymentCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are seven observed local fields: the LiveData ids 0, 4 and 5, and the four child
        // bindings at ids 1, 2, 3 and 6.
        super(bindingComponent, view, 7, (InfoBoxBinding2) bindings[4], (TitleBindingBase) bindings[2], (InfoBoxBinding) bindings[3], (RecyclerFragmentBinding) bindings[1]);

        androidx.databinding.ViewDataBinding extendedHeaderBinding = this.header;
        if (extendedHeaderBinding != null) {
            // Registering each include as a contained binding routes the include's rebind requests
            // through this binding.
            setContainedBinding(extendedHeaderBinding);
        }
        androidx.databinding.ViewDataBinding extendedContentBinding = this.content;
        if (extendedContentBinding != null) {
            setContainedBinding(extendedContentBinding);
        }
        androidx.databinding.ViewDataBinding extendedFooterBinding = this.footer;
        if (extendedFooterBinding != null) {
            setContainedBinding(extendedFooterBinding);
        }
        androidx.databinding.ViewDataBinding extendedSummaryBinding = this.summary;
        if (extendedSummaryBinding != null) {
            setContainedBinding(extendedSummaryBinding);
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PaymentViewModel2 vm = this.viewModel;
        PaymentCreditViewModel paymentCreditModel = null;

        // 0x1b1 joins 0x1, 0x10, 0x20, 0x80 and 0x100, every input that can change which section
        // is shown. A null view model leaves every LiveData null, so hasSufficientCredit is false
        // and, when the 0x1a0 group is dirty, paymentContinue is true and only the summary becomes
        // visible.
        if ((dirtyFlags & 0x1b1L) != 0L) {
            if (vm != null) {
                paymentCreditModel = vm.creditViewState;
            }
        }

        boolean hasSufficientCredit = false;
        boolean paymentContinue = false;
        boolean hasArrears = false;
        boolean paymentContinueArrear = false;
        boolean isPartPay = false;
        boolean notPartPay = false;
        boolean partPayText = false;
        boolean fullPayText = false;

        if ((dirtyFlags & 0x1b1L) != 0L) {
            androidx.lifecycle.LiveData existCreditVal = null;
            if (paymentCreditModel != null) {
                existCreditVal = paymentCreditModel.isExistCreditCustomer;
            }

            updateLiveDataRegistration(5, existCreditVal);

            Boolean exist = null;
            if (existCreditVal != null) {
                exist = (Boolean) existCreditVal.getValue();
            }
            hasSufficientCredit = androidx.databinding.ViewDataBinding.safeUnbox(exist);

            if ((dirtyFlags & 0x1b0L) != 0L) {
                // Records the existing-customer branch as 0x1000 or 0x800, and again as 0x10000 or
                // 0x8000 under the wider mask. Only the true-branch bits 0x1000 and 0x10000 let
                // the arrears read below run.
                dirtyFlags |= hasSufficientCredit ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x1b1L) != 0L) {
                dirtyFlags |= hasSufficientCredit ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                paymentContinue = !hasSufficientCredit;
            }
        }

        // 0x11000 matches only when hasSufficientCredit was true, so isCreditArrears is
        // re-registered and read only for existing credit customers.
        if ((dirtyFlags & 0x11000L) != 0L) {
            androidx.lifecycle.LiveData hasArrearsVal = null;
            if (paymentCreditModel != null) {
                hasArrearsVal = paymentCreditModel.isCreditArrears;
            }

            updateLiveDataRegistration(4, hasArrearsVal);

            Boolean hasArrearsBool = null;
            if (hasArrearsVal != null) {
                hasArrearsBool = (Boolean) hasArrearsVal.getValue();
            }
            hasArrears = androidx.databinding.ViewDataBinding.safeUnbox(hasArrearsBool);

            if ((dirtyFlags & 0x10000L) != 0L) {
                paymentContinueArrear = !hasArrears;
            }
        }

        // Arrears count only in a pass where the 0x1b0 group is dirty and the customer exists; in
        // every other case the header root is hidden.
        if ((dirtyFlags & 0x1b0L) == 0L || !hasSufficientCredit) {
            hasArrears = false;
        }

        // paymentContinueArrear ends true only for an existing customer without arrears. It then
        // chooses 0x4400, which reads part payment, or 0x2200, which skips it.
        if ((dirtyFlags & 0x1b1L) != 0L) {
            if (!hasSufficientCredit) {
                paymentContinueArrear = false;
            }
            dirtyFlags |= paymentContinueArrear ? 0x4400L : 0x2200L;
        } else {
            paymentContinueArrear = false;
        }

        // Worked example: isExistCreditCustomer true, isCreditArrears false and isPartPayment
        // false give hasArrears false, paymentContinue false and paymentContinueArrear true. Bit
        // 0x400 is then set, so notPartPay is true, the content section is shown and the header,
        // footer and summary are hidden.
        if ((dirtyFlags & 0x4400L) != 0L) {
            androidx.lifecycle.LiveData isPartPayVal = null;
            if (paymentCreditModel != null) {
                isPartPayVal = paymentCreditModel.isPartPayment;
            }

            updateLiveDataRegistration(0, isPartPayVal);

            Boolean isPartPayBool = null;
            if (isPartPayVal != null) {
                isPartPayBool = (Boolean) isPartPayVal.getValue();
            }
            isPartPay = androidx.databinding.ViewDataBinding.safeUnbox(isPartPayBool);

            if ((dirtyFlags & 0x400L) != 0L) {
                notPartPay = !isPartPay;
            }
        }

        // At most one of partPayText and fullPayText is true, because isPartPay and notPartPay
        // come from one value. Both stay false when part payment was not read.
        if ((dirtyFlags & 0x1b1L) != 0L) {
            partPayText = paymentContinueArrear && isPartPay;
            fullPayText = paymentContinueArrear && notPartPay;
        }

        if ((dirtyFlags & 0x180L) != 0L) {
            // Only a new view model or a full rebind forwards vm to the children; the footer's
            // binding takes it through setModel.
            header.setViewModel(vm);
            content.setViewModel(vm);
            footer.setModel(vm);
            summary.setViewModel(vm);
        }

        if ((dirtyFlags & 0x1b0L) != 0L) {
            BindingAdapters.setVisible(header.getRoot(), hasArrears);
        }

        if ((dirtyFlags & 0x1b1L) != 0L) {
            BindingAdapters.setVisible(content.getRoot(), fullPayText);
            BindingAdapters.setVisible(footer.getRoot(), partPayText);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            BindingAdapters.setVisible(summary.getRoot(), paymentContinue);
        }
        // Runs each child's own pending bindings after this pass has set their view model and
        // visibility.
        executeBindingsOn(this.summary);
        executeBindingsOn(this.content);
        executeBindingsOn(this.footer);
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while any included binding has unapplied
        // changes.
        if (this.summary.hasPendingBindings()) return true;
        if (this.content.hasPendingBindings()) return true;
        if (this.footer.hasPendingBindings()) return true;
        if (this.header.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 alone satisfies every mask in executeBindings, and each child is invalidated
            // too so its own views refresh.
            this.dirtyFlags = 0x100L;
        }
        this.summary.invalidateAll();
        this.content.invalidateAll();
        this.footer.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object evalEvent, int bindingModel) {
        // Field ids match the registrations: 0, 4 and 5 are the LiveData ids passed to
        // updateLiveDataRegistration, and the rest are the four included bindings. Each handler
        // records its bit only for dataChange 0.
        switch (localFieldId) {
            case 0: {
                return onChangePartPayment((androidx.lifecycle.LiveData) evalEvent, bindingModel);
            }
            case 1: {
                return onChangeInfoBox2((InfoBoxBinding2) evalEvent, bindingModel);
            }
            case 2: {
                return onChangeRecyclerFragment((RecyclerFragmentBinding) evalEvent, bindingModel);
            }
            case 3: {
                return onChangeTitle((TitleBindingBase) evalEvent, bindingModel);
            }
            case 4: {
                return onChangeCreditArrears((androidx.lifecycle.LiveData) evalEvent, bindingModel);
            }
            case 5: {
                return onChangeExistCreditCustomer((androidx.lifecycle.LiveData) evalEvent, bindingModel);
            }
            case 6: {
                return onChangeInfoBox((InfoBoxBinding) evalEvent, bindingModel);
            }
        }
        return false;
    }

    private boolean onChangePartPayment(androidx.lifecycle.LiveData localFieldObject, int dataChange) {
        if (dataChange == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoBox2(InfoBoxBinding2 host, int dataChange) {
        if (dataChange == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecyclerFragment(RecyclerFragmentBinding host, int dataChange) {
        if (dataChange == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(TitleBindingBase host, int dataChange) {
        if (dataChange == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCreditArrears(androidx.lifecycle.LiveData localFieldObject, int dataChange) {
        if (dataChange == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExistCreditCustomer(androidx.lifecycle.LiveData localFieldObject, int dataChange) {
        if (dataChange == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoBox(InfoBoxBinding host, int dataChange) {
        if (dataChange == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to each child lets their LiveData bindings observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        summary.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(PaymentViewModel2 vm) {
        this.viewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        // 55 matches the id setVariable accepts; any other id returns false.
        notifyPropertyChanged(55);
        requestRebind();
    }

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
