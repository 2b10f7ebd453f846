package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.extensions.BindingAdapters;
import com.raltevo.android.vhbuildertools.payment3.PaymentCreditViewModel;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;

public class PaymentCreditBindingImpl extends ViewModelSectionsBinding {

    /**
     * Describes which child layouts are included at slots 1-4 of the root at slot 0; the
     * constructor casts the five-entry bindings array by these same slot numbers.
     */
    public static final com.raltevo.android.vhbuildertools.x5.n.i sIncludes;
    /**
     * Starts at -1 so every bit is set and the first pass of d() treats every value as changed.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = new com.raltevo.android.vhbuildertools.x5.n.i(5);
        String[] includedNames = {"include_payment_credit_new", "include_payment_credit_exist_full", "include_payment_credit_exist_part", "include_payment_credit_arrears"};
        sIncludes.a(0, new int[]{1, 2, 3, 4}, new int[]{LayoutIds.include_payment_credit_new, LayoutIds.include_payment_credit_exist_full, LayoutIds.include_payment_credit_exist_part, LayoutIds.include_payment_credit_arrears}, includedNames);
    }

    public PaymentCreditBindingImpl(com.raltevo.android.vhbuildertools.x5.e bindingComponent, @NonNull View view) {
        this(bindingComponent, view, com.raltevo.android.vhbuildertools.x5.n.m(view, 5, sIncludes, null));
    }

    private PaymentCreditBindingImpl(com.raltevo.android.vhbuildertools.x5.e bindingComponent, View view, Object[] bindings) {
        // Seven observed local fields: ids 0, 4 and 5 are the three observables read in d(), ids
        // 1, 2, 3 and 6 are the included bindings, matching the switch in n().
        super(bindingComponent, view, 7, (InfoBoxBinding2) bindings[4], (TitleBindingBase) bindings[2], (InfoBoxBinding) bindings[3], (RecyclerFragmentBinding) bindings[1]);

        com.raltevo.android.vhbuildertools.x5.n extendedHeaderBinding = this.header;
        if (extendedHeaderBinding != null) {
            extendedHeaderBinding.R = this;
        }
        com.raltevo.android.vhbuildertools.x5.n extendedContentBinding = this.content;
        if (extendedContentBinding != null) {
            extendedContentBinding.R = this;
        }
        com.raltevo.android.vhbuildertools.x5.n extendedFooterBinding = this.footer;
        if (extendedFooterBinding != null) {
            extendedFooterBinding.R = this;
        }
        com.raltevo.android.vhbuildertools.x5.n extendedSummaryBinding = this.summary;
        if (extendedSummaryBinding != null) {
            extendedSummaryBinding.R = this;
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Tagging the root and scheduling the first full pass must come after the included
        // bindings are linked back to this one.
        u(view);
        k();
    }

    @Override
    public final void d() {
        // The flags are copied and cleared under the lock so a change signalled while d() runs
        // sets new bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PaymentViewModel2 vm = this.viewModel;
        PaymentCreditViewModel paymentCreditModel = null;

        // Mask 0x1b1 covers the three credit observables, the view model itself and the initial
        // 0x100 bit, so any of them forces the credit state to be reread.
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
            com.raltevo.android.vhbuildertools.t6.k existCreditVal = null;
            if (paymentCreditModel != null) {
                existCreditVal = paymentCreditModel.isExistCreditCustomer;
            }

            // Registering id 5 makes a later change to this observable call
            // onChangeExistCreditCustomer, which sets bit 0x20.
            v(5, existCreditVal);

            Boolean exist = null;
            if (existCreditVal != null) {
                exist = (Boolean) existCreditVal.d();
            }
            hasSufficientCredit = com.raltevo.android.vhbuildertools.x5.n.r(exist);

            if ((dirtyFlags & 0x1b0L) != 0L) {
                // The ternary sets bits above 0x400 that record which branch was taken, so the
                // later steps only read the observables that this branch needs.
                dirtyFlags |= hasSufficientCredit ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x1b1L) != 0L) {
                dirtyFlags |= hasSufficientCredit ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                paymentContinue = !hasSufficientCredit;
            }
        }

        // Arrears are read only when the customer has sufficient credit (0x1000 or 0x10000);
        // otherwise that observable stays unregistered and its changes are ignored.
        if ((dirtyFlags & 0x11000L) != 0L) {
            com.raltevo.android.vhbuildertools.t6.k hasArrearsVal = null;
            if (paymentCreditModel != null) {
                hasArrearsVal = paymentCreditModel.isCreditArrears;
            }

            v(4, hasArrearsVal);

            Boolean hasArrearsBool = null;
            if (hasArrearsVal != null) {
                hasArrearsBool = (Boolean) hasArrearsVal.d();
            }
            hasArrears = com.raltevo.android.vhbuildertools.x5.n.r(hasArrearsBool);

            if ((dirtyFlags & 0x10000L) != 0L) {
                paymentContinueArrear = !hasArrears;
            }
        }

        // Arrears visibility is forced false when the customer lacks sufficient credit, whatever
        // the arrears value was.
        if ((dirtyFlags & 0x1b0L) == 0L || !hasSufficientCredit) {
            hasArrears = false;
        }

        if ((dirtyFlags & 0x1b1L) != 0L) {
            if (!hasSufficientCredit) {
                paymentContinueArrear = false;
            }
            // 0x4400 requests the part-payment read below; 0x2200 skips it, so isPartPay and
            // notPartPay stay false.
            dirtyFlags |= paymentContinueArrear ? 0x4400L : 0x2200L;
        } else {
            paymentContinueArrear = false;
        }

        if ((dirtyFlags & 0x4400L) != 0L) {
            com.raltevo.android.vhbuildertools.t6.k isPartPayVal = null;
            if (paymentCreditModel != null) {
                isPartPayVal = paymentCreditModel.isPartPayment;
            }

            v(0, isPartPayVal);

            Boolean isPartPayBool = null;
            if (isPartPayVal != null) {
                isPartPayBool = (Boolean) isPartPayVal.d();
            }
            isPartPay = com.raltevo.android.vhbuildertools.x5.n.r(isPartPayBool);

            if ((dirtyFlags & 0x400L) != 0L) {
                notPartPay = !isPartPay;
            }
        }

        if ((dirtyFlags & 0x1b1L) != 0L) {
            // At most one of the two is true: for example, with credit, no arrears and part
            // payment, the footer shows and the content stays hidden.
            partPayText = paymentContinueArrear && isPartPay;
            fullPayText = paymentContinueArrear && notPartPay;
        }

        if ((dirtyFlags & 0x180L) != 0L) {
            // Passed to the included bindings only when the view model itself changed (0x80) or on
            // the first pass (0x100).
            header.setViewModel(vm);
            content.setViewModel(vm);
            footer.setViewModel(vm);
            summary.setViewModel(vm);
        }

        if ((dirtyFlags & 0x1b0L) != 0L) {
            BindingAdapters.setVisible(header.M, hasArrears);
        }

        if ((dirtyFlags & 0x1b1L) != 0L) {
            BindingAdapters.setVisible(content.M, fullPayText);
            BindingAdapters.setVisible(footer.M, partPayText);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            BindingAdapters.setVisible(summary.M, paymentContinue);
        }
        // Included bindings run their own pending passes after this one has updated their view
        // model and visibility.
        this.summary.e();
        this.content.e();
        this.footer.e();
        this.header.e();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            // Pending work in any included binding also counts, so the check has to reach down
            // into each of them after its own flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.summary.h()) return true;
        if (this.content.h()) return true;
        if (this.footer.h()) return true;
        if (this.header.h()) return true;
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // 0x100 is the full-refresh bit; it is included in every mask tested in d().
            this.dirtyFlags = 0x100L;
        }
        this.summary.k();
        this.content.k();
        this.footer.k();
        this.header.k();
        p();
    }

    @Override
    public final boolean n(int localFieldId, int bindingModel, Object evalEvent) {
        switch (localFieldId) {
            case 0: {
                return onChangePartPayment((com.raltevo.android.vhbuildertools.t6.k) evalEvent, bindingModel);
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
                return onChangeCreditArrears((com.raltevo.android.vhbuildertools.t6.k) evalEvent, bindingModel);
            }
            case 5: {
                return onChangeExistCreditCustomer((com.raltevo.android.vhbuildertools.t6.k) evalEvent, bindingModel);
            }
            case 6: {
                return onChangeInfoBox((InfoBoxBinding) evalEvent, bindingModel);
            }
        }
        return false;
    }

    private boolean onChangePartPayment(com.raltevo.android.vhbuildertools.t6.k localFieldObject, int dataChange) {
        // Only a change code of 0 marks the field dirty; other codes are ignored.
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

    private boolean onChangeCreditArrears(com.raltevo.android.vhbuildertools.t6.k localFieldObject, int dataChange) {
        if (dataChange == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExistCreditCustomer(com.raltevo.android.vhbuildertools.t6.k localFieldObject, int dataChange) {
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
    public final void t(LifecycleOwner lifecycleOwner) {
        super.t(lifecycleOwner);
        summary.t(lifecycleOwner);
        content.t(lifecycleOwner);
        footer.t(lifecycleOwner);
        header.t(lifecycleOwner);
    }

    @Override
    public final void setViewModel(PaymentViewModel2 vm) {
        this.viewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        // 55 is the property id sent to change listeners for the view model.
        c(55);
        p();
    }

}
