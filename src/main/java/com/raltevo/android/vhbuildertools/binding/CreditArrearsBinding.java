/*
 * Binds the credit-arrears section of a payment layout to a PaymentViewModel2. The view model's
 * creditViewState supplies four LiveData values: one gives an admin-charge text, and the other
 * three set the visibility of two sections and a message. The view model is also passed on to an
 * included phone-call layout. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later snapshots and clears those bits under the object's lock
 * and updates only the views whose inputs changed. The included binding is invalidated, given the
 * lifecycle owner and executed along with this one.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import androidx.lifecycle.LiveData;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.payment3.PaymentCreditViewModel;

public class CreditArrearsBinding extends IncludedBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized for nine slots, the same count mapBindings receives in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        String[] layouts = new String[]{"include_phone_call"};
        int[] layoutIds = new int[]{com.raltevo.android.vhbuildertools.resources3.LayoutIds.include_phone_call};
        // The view in slot 1 hosts include_phone_call, and that include's binding is stored in
        // slot 5.
        sIncludes.setIncludes(1, layouts, new int[]{5}, layoutIds);
        // These three view ids map to slots 6, 7 and 8, where the constructor picks up the
        // more-info text view and the two payment buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.resources3.ResourceIds.tv_credit_arrears_restricted_more_info, 6);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.resources3.ResourceIds.btn_credit_arrears_make_payment, 7);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.resources3.ResourceIds.btn_credit_arrears_fail_payment, 8);
    }

    /**
     * Bit set of pending updates: 1, 2, 8 and 16 mark a change in one of the four observed
     * LiveData values, 4 a change reported for local field 2, 32 a new view model and 64 a full
     * refresh.
     */
    public long mDirtyFlags;

    public CreditArrearsBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 9, CreditArrearsBinding.sIncludes, CreditArrearsBinding.sViewsWithIds));
    }

    private CreditArrearsBinding(DataBindingComponent component, View root, Object[] binds) {
        // Five local fields are reserved, one for each id (0 to 4) that onFieldChange handles;
        // slot 0 holds the layout root and is not kept in a field.
        super(component, root, 5, (AppCompatButton) binds[8], (AppCompatButton) binds[7], (ConstraintLayout) binds[2], (ConstraintLayout) binds[1], (ButtonRelativeBinding) binds[5], (AppCompatTextView) binds[4], (AppCompatTextView) binds[3], (AppCompatTextView) binds[6]);
        // invalidateAll at the end of the constructor replaces this with 64, so the first
        // executeBindings sees a full refresh.
        this.mDirtyFlags = -1L;
        this.primarySection.setTag(null);
        this.secondarySection.setTag(null);
        ViewDataBinding included = this.optionSection;
        // Makes this binding the container of the included one; the null check covers an empty
        // slot 5.
        if (included != null) {
            setContainedBinding(included);
        }

        ((ConstraintLayout) binds[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        // Runs last, so every view field is assigned before the first rebind is requested.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and clearing the flags in one synchronized block means a change reported while
        // the views are being updated sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PaymentViewModel2 vm = this.viewModel;
        Spanned adminCharge;
        boolean showAlternativeMessage;
        boolean showPhoneNumber;
        boolean showMakePayment;
        boolean showAdminCharge;
        // 123 is 64+32+16+8+2+1, meaning a full refresh, a new view model or any of the four
        // LiveData changes; bit 4 on its own skips every value read.
        if ((123L & flags) != 0L) {
            PaymentCreditViewModel creditState;
            if (vm != null) {
                creditState = vm.creditViewState;
            } else {
                creditState = null;
            }

            // 97 is 64+32+1. The LiveData is fetched again and re-registered whenever the view
            // model changes, so the observer follows the current creditViewState.
            if ((97L & flags) != 0L) {
                LiveData adminChargeLive;
                if (creditState != null) {
                    adminChargeLive = creditState.arrearsAdminChargeText;
                } else {
                    adminChargeLive = null;
                }

                // Moves the observer for local field 0 to this LiveData, so its later emissions
                // arrive through onFieldChange case 0.
                this.updateLiveDataRegistration(0, adminChargeLive);
                if (adminChargeLive != null) {
                    adminCharge = (Spanned) adminChargeLive.getValue();
                } else {
                    adminCharge = null;
                }

                // TextUtils.isEmpty treats null and zero-length text alike, so the title text is
                // shown only when there is real charge text.
                showAdminCharge = !TextUtils.isEmpty(adminCharge);
            } else {
                showAdminCharge = false;
                adminCharge = null;
            }

            if ((flags & 98L) != 0L) {
                LiveData alternativeMessageLive;
                if (creditState != null) {
                    alternativeMessageLive = creditState.arrearsShowAlternativePaymentMessage;
                } else {
                    alternativeMessageLive = null;
                }

                this.updateLiveDataRegistration(1, alternativeMessageLive);
                // safeUnbox turns a null Boolean into false, whether the view model, the state or
                // the value is missing, so the message stays hidden until a true value arrives.
                showAlternativeMessage = ViewDataBinding.safeUnbox(alternativeMessageLive != null ? (Boolean) alternativeMessageLive.getValue() : null);
            } else {
                showAlternativeMessage = false;
            }

            // Example: a new arrearsShowMakeAPaymentBtn value sets only bit 8. Both 123&8 and
            // 104&8 are non-zero, but the 97, 98 and 112 masks are not, so only the primary
            // section's visibility is updated.
            if ((104L & flags) != 0L) {
                LiveData makePaymentLive;
                if (creditState != null) {
                    makePaymentLive = creditState.arrearsShowMakeAPaymentBtn;
                } else {
                    makePaymentLive = null;
                }

                this.updateLiveDataRegistration(3, makePaymentLive);
                showMakePayment = ViewDataBinding.safeUnbox(makePaymentLive != null ? (Boolean) makePaymentLive.getValue() : null);
            } else {
                showMakePayment = false;
            }

            if ((flags & 112L) != 0L) {
                LiveData phoneNumberLive;
                if (creditState != null) {
                    phoneNumberLive = creditState.arrearsShowPhoneNumberMessage;
                } else {
                    phoneNumberLive = null;
                }

                this.updateLiveDataRegistration(4, phoneNumberLive);
                showPhoneNumber = ViewDataBinding.safeUnbox(phoneNumberLive != null ? (Boolean) phoneNumberLive.getValue() : null);
            } else {
                showPhoneNumber = false;
            }
        } else {
            adminCharge = null;
            showPhoneNumber = false;
            showAdminCharge = false;
            showAlternativeMessage = false;
            showMakePayment = false;
        }

        // Each view update below uses the same mask as the read that produced its value, so the
        // defaults from skipped branches never reach a view.
        if ((flags & 104L) != 0L) {
            BindingAdapters.setVisible(this.primarySection, showMakePayment);
        }

        if ((flags & 112L) != 0L) {
            BindingAdapters.setVisible(this.secondarySection, showPhoneNumber);
        }

        // 96 is 64+32, so the included phone-call binding gets the view model only on a full
        // refresh or when a new one is set.
        if ((flags & 96L) != 0L) {
            this.optionSection.setViewModel(vm);
        }

        if ((flags & 97L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, adminCharge);
            BindingAdapters.setVisible(this.titleText, showAdminCharge);
        }

        if ((flags & 98L) != 0L) {
            BindingAdapters.setVisible(this.subtitleText, showAlternativeMessage);
        }

        // Runs on every pass, so the included binding flushes its own pending changes in the same
        // pass.
        executeBindingsOn(this.optionSection);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding also counts, so anyone waiting on this binding
        // waits for it too.
        if (this.optionSection.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 64 on its own is part of every mask in
            // executeBindings.
            this.mDirtyFlags = 64L;
        }

        this.optionSection.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit: 0→1, 1→2, 2→4, 3→8 and 4→16. Only fieldId 0
        // counts as a change; any other fieldId or local field id returns false and sets no bit.
        switch (localFieldId) {
            case 0: {
                LiveData adminChargeLive = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }

                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                LiveData alternativeMessageLive = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }

                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                ButtonRelativeBinding phoneCall = (ButtonRelativeBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            case 3: {
                LiveData makePaymentLive = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            }
            case 4: {
                LiveData phoneNumberLive = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }

                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData observers start and stop
        // with this binding's owner.
        this.optionSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(PaymentViewModel2 vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 32 makes the next executeBindings read every value again from the new model.
            this.mDirtyFlags |= 32L;
        }
        // Reports property id 55, the same id that setVariable accepts.
        this.notifyPropertyChanged(55);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (55 == variableId) {
            setViewModel((PaymentViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
