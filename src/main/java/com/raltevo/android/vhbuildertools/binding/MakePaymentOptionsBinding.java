/*
 * Binds a payment amount options layout to a PaymentAmountViewModel by observing ten LiveData
 * fields and pushing their values into view visibility, clickability and three included bindings.
 * Construction maps 24 tagged and id-indexed views, links the includes and calls invalidateAll.
 * After that, setViewModel or a LiveData change sets bits in mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears those bits, reads only the LiveData whose masks match,
 * applies the results, and then runs pending bindings in the three includes. hasPendingBindings,
 * invalidateAll and setLifecycleOwner also reach into the three includes.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.payment4.PaymentAmountViewModel;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.resources3.StringResources;

public class MakePaymentOptionsBinding extends ContentBindingBase {

    /**
     * Describes which layouts are included under the root and which binding slots receive them; it
     * is filled in by the static block.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includeLayouts;

    @NonNull
    public static final SparseIntArray viewIndices = new SparseIntArray();

    /**
     * Bit set of pending work. Bits 0 to 12 match the local field ids in onFieldChange, 0x2000
     * means the view model changed, and 0x4000 means everything was invalidated. The initial -1 is
     * replaced by invalidateAll at the end of the constructor body.
     */
    public long mDirtyFlags = -1L;

    public MakePaymentOptionsBinding(androidx.databinding.DataBindingComponent bind, @NonNull View root) {
        // Walks the root once and returns a 24-slot array of views, found by tag or by viewIndices
        // id, plus the three included bindings; the private constructor unpacks this array.
        this(bind, root, androidx.databinding.ViewDataBinding.mapBindings(bind, root, 24, includeLayouts, viewIndices));
    }

    private MakePaymentOptionsBinding(androidx.databinding.DataBindingComponent bind, View root, Object[] bindings) {
        // fieldCount 13 reserves local field ids 0 to 12, the same ids that
        // updateLiveDataRegistration and onFieldChange use below.
        super(bind, root, 13, (AppCompatButton) bindings[7], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[11], (ImageView) bindings[12], (ImageView) bindings[14], (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[23], (ProductActionsBinding) bindings[10], (TitleTextBinding) bindings[9], (SimpleContentBinding) bindings[8], (TextView) bindings[13], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[22], (View) bindings[15], (View) bindings[18], (View) bindings[21], (View) bindings[6]);
        // Clears the tags that mapBindings used to locate these views, so they no longer carry
        // binding markers.
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        // link the included bindings to this parent binding
        if (this.buttonState != null) {
            setContainedBinding(this.buttonState);
        }
        if (this.footerSection != null) {
            setContainedBinding(this.footerSection);
        }
        if (this.headerSection != null) {
            setContainedBinding(this.headerSection);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.spacerView.setTag(null);
        // Marks the root as belonging to this binding, so the binding can be found again from the
        // view.
        this.setRootTag(root);
        // Sets the full-invalidate bit, so the first pass of executeBindings reads every LiveData
        // and writes every view.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen under one lock, so a bit set by onFieldChange after
        // this point stays set for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults apply when the view model or a LiveData is null: false for the flags, and
        // null for the text and for the raw Boolean.
        boolean currentBalanceSelected = false;
        boolean continueEnabled = false;
        String greenInfoText = null;
        boolean minBalanceClickable = false;
        boolean paymentsUpToDate = false;
        boolean paymentsNotUpToDate = false;
        boolean minimumSelected = false;
        boolean greenInfoVisible = false;
        Boolean continueItemVisibleValue = null;
        boolean showContinueItem = false;
        boolean warningInfoVisible = false;
        boolean currentBalanceClickable = false;
        PaymentAmountViewModel viewModel = this.viewModel;
        // 0x7adf is the union of every read mask below. It leaves out bits 5, 8 and 10, which
        // belong to the included bindings, so a change in those alone skips every read here.
        if ((0x7adfL & dirtyFlags) != 0) {
            // Each mask joins one LiveData bit with 0x2000 and 0x4000. For example, 0x6001 fires
            // on bit 0, on a new view model or on invalidateAll.
            if ((dirtyFlags & 0x6001L) != 0) {
                androidx.lifecycle.LiveData currentBalancePaymentSelectedObservable;
                if (viewModel != null) {
                    currentBalancePaymentSelectedObservable = viewModel.currentBalancePaymentSelected;
                } else {
                    currentBalancePaymentSelectedObservable = null;
                }
                // Points slot 0 at the current LiveData and drops any observer on an earlier one,
                // so later changes arrive in onFieldChange with localFieldId 0.
                this.updateLiveDataRegistration(0, currentBalancePaymentSelectedObservable);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // leaves the flag false.
                currentBalanceSelected = androidx.databinding.ViewDataBinding.safeUnbox(currentBalancePaymentSelectedObservable != null ? (Boolean) currentBalancePaymentSelectedObservable.getValue() : null);
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                androidx.lifecycle.LiveData continueButtonEnabledObservable;
                if (viewModel != null) {
                    continueButtonEnabledObservable = viewModel.paymentBtnEnabledLive;
                } else {
                    continueButtonEnabledObservable = null;
                }
                this.updateLiveDataRegistration(1, continueButtonEnabledObservable);
                continueEnabled = androidx.databinding.ViewDataBinding.safeUnbox(continueButtonEnabledObservable != null ? (Boolean) continueButtonEnabledObservable.getValue() : null);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                androidx.lifecycle.LiveData greenInfoBoxTextObservable;
                if (viewModel != null) {
                    greenInfoBoxTextObservable = viewModel.greenInfoBoxText;
                } else {
                    greenInfoBoxTextObservable = null;
                }
                this.updateLiveDataRegistration(2, greenInfoBoxTextObservable);
                // The text stays null when the LiveData is absent, and that null is passed on as
                // the footer title.
                if (greenInfoBoxTextObservable != null) {
                    greenInfoText = (String) greenInfoBoxTextObservable.getValue();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                androidx.lifecycle.LiveData minBalanceClickableObservable;
                if (viewModel != null) {
                    minBalanceClickableObservable = viewModel.minBalanceClickableObserver;
                } else {
                    minBalanceClickableObservable = null;
                }
                this.updateLiveDataRegistration(3, minBalanceClickableObservable);
                minBalanceClickable = androidx.databinding.ViewDataBinding.safeUnbox(minBalanceClickableObservable != null ? (Boolean) minBalanceClickableObservable.getValue() : null);
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                androidx.lifecycle.LiveData paymentsUpToDateObservable;
                if (viewModel != null) {
                    paymentsUpToDateObservable = viewModel.paymentsUpToDateObserver;
                } else {
                    paymentsUpToDateObservable = null;
                }
                this.updateLiveDataRegistration(4, paymentsUpToDateObservable);
                paymentsUpToDate = androidx.databinding.ViewDataBinding.safeUnbox(paymentsUpToDateObservable != null ? (Boolean) paymentsUpToDateObservable.getValue() : null);
                // It is derived once, so the footer and spacer always get the opposite of the
                // action button's visibility value.
                paymentsNotUpToDate = !paymentsUpToDate;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                androidx.lifecycle.LiveData minimumPaymentSelectedObservable;
                if (viewModel != null) {
                    minimumPaymentSelectedObservable = viewModel.minimumPaymentSelected;
                } else {
                    minimumPaymentSelectedObservable = null;
                }
                this.updateLiveDataRegistration(6, minimumPaymentSelectedObservable);
                minimumSelected = androidx.databinding.ViewDataBinding.safeUnbox(minimumPaymentSelectedObservable != null ? (Boolean) minimumPaymentSelectedObservable.getValue() : null);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                androidx.lifecycle.LiveData greenInfoBoxVisibleObservable;
                if (viewModel != null) {
                    greenInfoBoxVisibleObservable = viewModel.greenInfoBoxVisible;
                } else {
                    greenInfoBoxVisibleObservable = null;
                }
                this.updateLiveDataRegistration(7, greenInfoBoxVisibleObservable);
                greenInfoVisible = androidx.databinding.ViewDataBinding.safeUnbox(greenInfoBoxVisibleObservable != null ? (Boolean) greenInfoBoxVisibleObservable.getValue() : null);
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                androidx.lifecycle.LiveData continueItemVisibleObservable;
                if (viewModel != null) {
                    continueItemVisibleObservable = viewModel.payAmountSelected;
                } else {
                    continueItemVisibleObservable = null;
                }
                this.updateLiveDataRegistration(9, continueItemVisibleObservable);
                // The raw Boolean is kept alongside its unboxed form: the include's setVisible
                // receives the value that may be null, while the include root's visibility uses
                // the unboxed one.
                if (continueItemVisibleObservable != null) {
                    continueItemVisibleValue = (Boolean) continueItemVisibleObservable.getValue();
                }
                showContinueItem = androidx.databinding.ViewDataBinding.safeUnbox(continueItemVisibleValue);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                androidx.lifecycle.LiveData warningInfoBoxVisibleObservable;
                if (viewModel != null) {
                    warningInfoBoxVisibleObservable = viewModel.warningInfoBoxVisible;
                } else {
                    warningInfoBoxVisibleObservable = null;
                }
                this.updateLiveDataRegistration(11, warningInfoBoxVisibleObservable);
                warningInfoVisible = androidx.databinding.ViewDataBinding.safeUnbox(warningInfoBoxVisibleObservable != null ? (Boolean) warningInfoBoxVisibleObservable.getValue() : null);
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                androidx.lifecycle.LiveData currentBalanceClickableObservable = null;
                if (viewModel != null) {
                    currentBalanceClickableObservable = viewModel.currentBalanceClickableObserver;
                }
                this.updateLiveDataRegistration(12, currentBalanceClickableObservable);
                currentBalanceClickable = androidx.databinding.ViewDataBinding.safeUnbox(currentBalanceClickableObservable != null ? (Boolean) currentBalanceClickableObservable.getValue() : null);
            }
        }
        // Each write uses the same mask as its read above, so a view is touched only when its
        // source may have changed. For example, onFieldChange on field 4 sets 0x10, so only the
        // paymentsUpToDate read and this block run.
        if ((dirtyFlags & 0x6010L) != 0) {
            BindingAdapters.setVisible(this.actionButton, paymentsUpToDate);
            BindingAdapters.setVisible(this.footerLayout, paymentsNotUpToDate);
            BindingAdapters.setVisible(this.spacerView, paymentsNotUpToDate);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            this.contentLayout.setClickable(currentBalanceClickable);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.headerLayout.setClickable(minBalanceClickable);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            BindingAdapters.setVisible(this.iconThree, currentBalanceSelected);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            BindingAdapters.setVisible(this.iconFour, minimumSelected);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // Both writes use mask 0x6200. The first passes the nullable value into the include's
            // variable, and the second sets the include root's visibility from the unboxed value.
            this.buttonState.setVisible(continueItemVisibleValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            BindingAdapters.setVisible(this.buttonState.getRoot(), showContinueItem);
        }
        // Only the full-invalidate bit sets this title, because it comes from a string resource
        // rather than from the model; a new view model alone does not rewrite it.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.buttonState.setTitle(getRoot().getResources().getString(StringResources.pay_by_card));
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.buttonState.setSelected(continueEnabled);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.footerSection.setTitle(greenInfoText);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            BindingAdapters.setVisible(this.footerSection.getRoot(), greenInfoVisible);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            BindingAdapters.setVisible(this.headerSection.getRoot(), warningInfoVisible);
        }
        // These calls run after the new values are set on the includes, so each include applies
        // them within this same pass rather than waiting for its own rebind.
        executeBindingsOn(this.headerSection);
        executeBindingsOn(this.footerSection);
        executeBindingsOn(this.buttonState);
    }

    /**
     * Reports pending work if this binding's own flags are non-zero or if any of the three
     * includes has pending bindings; the lock covers only the read of the own flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerSection.hasPendingBindings()) {
            return true;
        }
        if (this.footerSection.hasPendingBindings()) {
            return true;
        }
        if (this.buttonState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 0x4000 alone is enough because every mask in
            // executeBindings contains it.
            this.mDirtyFlags = 16384L;
        }
        // The includes are invalidated too, so their own views refresh as well.
        this.headerSection.invalidateAll();
        this.footerSection.invalidateAll();
        this.buttonState.invalidateAll();
        // Schedules executeBindings for later instead of running it here.
        this.requestRebind();
    }

    /**
     * Maps a callback for local field N to dirty bit 1 << N; for example, field 9 gives 512
     * (0x200), which drives the payAmountSelected read and the two buttonState writes. Only
     * fieldId 0 sets a bit. Any other fieldId or unknown localFieldId returns false and leaves the
     * flags unchanged.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = false;
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData observable = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    variableSet = true;
                }
                break;
            }
            case 1: {
                androidx.lifecycle.LiveData observable = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    variableSet = true;
                }
                break;
            }
            case 2: {
                androidx.lifecycle.LiveData observable = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    variableSet = true;
                }
                break;
            }
            case 3: {
                androidx.lifecycle.LiveData observable = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    variableSet = true;
                }
                break;
            }
            case 4: {
                androidx.lifecycle.LiveData observable = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                    variableSet = true;
                }
                break;
            }
            // Cases 5, 8 and 10 carry the included bindings, typed by the casts in each case.
            // Their bits, 32, 256 and 1024, fall outside every read mask in executeBindings.
            case 5: {
                ProductActionsBinding include = (ProductActionsBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                    variableSet = true;
                }
                break;
            }
            case 6: {
                androidx.lifecycle.LiveData observable = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64L;
                    }
                    variableSet = true;
                }
                break;
            }
            case 7: {
                androidx.lifecycle.LiveData observable = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128L;
                    }
                    variableSet = true;
                }
                break;
            }
            case 8: {
                TitleTextBinding include = (TitleTextBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256L;
                    }
                    variableSet = true;
                }
                break;
            }
            case 9: {
                androidx.lifecycle.LiveData observable = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 512L;
                    }
                    variableSet = true;
                }
                break;
            }
            case 10: {
                SimpleContentBinding include = (SimpleContentBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024L;
                    }
                    variableSet = true;
                }
                break;
            }
            case 11: {
                androidx.lifecycle.LiveData observable = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2048L;
                    }
                    variableSet = true;
                }
                break;
            }
            case 12: {
                androidx.lifecycle.LiveData observable = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4096L;
                    }
                    variableSet = true;
                }
                break;
            }
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to the includes as well, so LiveData inside them is observed with the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerSection.setLifecycleOwner(lifecycleOwner);
        this.footerSection.setLifecycleOwner(lifecycleOwner);
        this.buttonState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the model and sets 0x2000, which reruns every read and write in executeBindings
     * except the pay_by_card title.
     */
    @Override
    public final void setViewModel(PaymentAmountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        // Notifies listeners with id 55, the same id that setVariable accepts for the view model.
        this.notifyPropertyChanged(55);
        this.requestRebind();
    }

    /**
     * Accepts only variable id 55 and casts the value to PaymentAmountViewModel, so a value of
     * another type throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((PaymentAmountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        // The three include names line up by position with slots 8, 9 and 10 and with the three
        // layout ids below, all under the root at index 0.
        String[] includedLayoutVariables = new String[]{"include_minimum_payment_info", "include_current_balance_info", "item_make_a_payment_choose_amount_continue"};

        // Sized 24 to match the slot count passed to mapBindings.
        includeLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        includeLayouts.setIncludes(0, includedLayoutVariables, new int[]{8, 9, 10}, new int[]{LayoutIds.include_minimum_payment_info, LayoutIds.include_current_balance_info, LayoutIds.item_make_a_payment_choose_amount_continue});
        // Ids 11 to 23 fill the slots after the tagged views 0 to 7 and the includes 8 to 10. The
        // constructor casts each slot to a fixed type, so a layout change must keep these indices
        // in step.
        MakePaymentOptionsBinding.viewIndices.put(ResourceIds.cl_payment_options, 11);
        MakePaymentOptionsBinding.viewIndices.put(ResourceIds.iv_back_button, 12);
        MakePaymentOptionsBinding.viewIndices.put(ResourceIds.tv_choose_amount, 13);
        MakePaymentOptionsBinding.viewIndices.put(ResourceIds.iv_close_button, 14);
        MakePaymentOptionsBinding.viewIndices.put(ResourceIds.v_border, 15);
        MakePaymentOptionsBinding.viewIndices.put(ResourceIds.tv_minimum_amount, 16);
        MakePaymentOptionsBinding.viewIndices.put(ResourceIds.tv_minimum_title, 17);
        MakePaymentOptionsBinding.viewIndices.put(ResourceIds.v_border_2, 18);
        MakePaymentOptionsBinding.viewIndices.put(ResourceIds.tv_current_amount, 19);
        MakePaymentOptionsBinding.viewIndices.put(ResourceIds.tv_current_title, 20);
        MakePaymentOptionsBinding.viewIndices.put(ResourceIds.v_border_3, 21);
        MakePaymentOptionsBinding.viewIndices.put(ResourceIds.tv_other_title, 22);
        MakePaymentOptionsBinding.viewIndices.put(ResourceIds.iv_other_chevron, 23);
    }
}
