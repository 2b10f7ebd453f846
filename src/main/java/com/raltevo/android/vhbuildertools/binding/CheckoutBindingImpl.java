/*
 * Binds a checkout layout to a DeliveryViewModel and keeps seven included child bindings, a
 * container view and a ComposeView in step with the model's LiveData values. Changes arrive
 * through setViewModel, invalidateAll or onFieldChange. Each of these ORs bits into the shared
 * dirtyFlags mask and requests a rebind. executeBindings later takes and clears that mask, reads
 * only the LiveData whose bits are set, and pushes text and visibility into the included bindings.
 * It then runs their own pending bindings. After the field initializer, every read and write of
 * dirtyFlags happens under synchronized(this), so setters can add bits while a pass runs.
 */
package com.raltevo.android.vhbuildertools.binding;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class CheckoutBindingImpl extends ComposeBottomSheetBinding  {

    /**
     * Eleven matches the slot count passed to mapBindings. Each slot of the resulting array holds
     * either a view or an included binding.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout at index 0 includes item_continue_to_payment, and its binding lands in slot
        // 9.
        sIncludes.setIncludes(0, new String[]{"item_continue_to_payment"}, new int[]{9}, new int[]{LayoutIds.item_continue_to_payment});
        // These three arrays are parallel: the n-th layout name goes to the n-th slot in indexArr1
        // and uses the n-th layout id. So item_floating_address_bar fills slot 3 and
        // include_delivery_next_day_cc fills slot 8. Reordering one array without the others
        // breaks the casts in the private constructor.
        String[] indexArr = new String[]{"item_floating_address_bar", "include_error_box",
                "include_checkout_delivery_method", "include_delivery_options", "include_delivery_click_and_collect",
                "include_delivery_next_day_cc"};
        int[] indexArr1 = new int[]{3, 4, 5, 6, 7, 8};
        int[] indexArr2 = new int[]{LayoutIds.item_floating_address_bar, LayoutIds.include_error_box,
                LayoutIds.include_checkout_delivery_method, LayoutIds.include_delivery_options, LayoutIds.include_delivery_click_and_collect,
                LayoutIds.include_delivery_next_day_cc};
        sIncludes.setIncludes(1, indexArr, indexArr1, indexArr2);
        sViewsWithIds = new SparseIntArray();
        // nested_scroll_view has an id but no binding expression, so it is mapped by id into slot
        // 10, the NestedScrollView constructor argument.
        sViewsWithIds.put(ResourceIds.nested_scroll_view, 10);
    }

    /**
     * Bits 0x1 to 0x10000 match local field ids 0 to 16 in onFieldChange. 0x20000 marks a new view
     * model and 0x40000 a full invalidation. Bits from 0x80000 to 0x400000 are added only inside
     * executeBindings to pick visibility branches. The constructor's invalidateAll replaces the
     * initial -1 with 0x40000.
     */
    public long dirtyFlags = -1L;


    /**
     * mapBindings walks the root view and fills an 11-slot array using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its expected type.
     */
    public CheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] set) {
        // 17 is the number of local field ids the base binding tracks, matching cases 0 through 16
        // in onFieldChange. The slot casts follow sIncludes: slots 3 to 9 are included bindings, 1
        // and 2 are tagged views, and 10 is the id-mapped scroll view.
        super(bindingComponent, root, 17
                , (com.raltevo.android.vhbuildertools.binding.LabelBindingBase) set[3], (com.raltevo.android.vhbuildertools.binding.ContinueToPaymentBinding) set[9]
                , (com.raltevo.android.vhbuildertools.binding.BasePaymentBinding) set[5], (com.raltevo.android.vhbuildertools.binding.TabbedListBinding) set[7]
                , (com.raltevo.android.vhbuildertools.binding.ViewModelListBinding) set[6], (com.raltevo.android.vhbuildertools.binding.FilterToggleBinding) set[4]
                , (com.raltevo.android.vhbuildertools.binding.AddressListBinding2) set[8], (LinearLayout) set[1], (NestedScrollView) set[10]
                , (ComposeView) set[2]);
        // Marking each included binding as contained makes this binding its container. The null
        // checks skip any slot the layout did not produce.
        if (this.headerBar != null) {
            setContainedBinding(this.headerBar);
        }
        if (this.summaryBar != null) {
            setContainedBinding(this.summaryBar);
        }
        if (this.ratingSummary != null) {
            setContainedBinding(this.ratingSummary);
        }
        if (this.filterSection != null) {
            setContainedBinding(this.filterSection);
        }
        if (this.sortSection != null) {
            setContainedBinding(this.sortSection);
        }
        if (this.actionBar != null) {
            setContainedBinding(this.actionBar);
        }
        if (this.footerBar != null) {
            setContainedBinding(this.footerBar);
        }
        // Clearing these tags removes the binding markers that mapBindings read to locate the
        // views.
        this.contentContainer.setTag(null);
        ((ConstraintLayout) set[0]).setTag(null);
        this.composeView.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll must come last because
        // it calls into every included binding, which must already be assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any earlier bits with the single full-invalidation
                // bit. Every LiveData mask in executeBindings includes 0x40000, so each value is
                // read and applied again.
                dirtyFlags = 0x40000L;
        }
        // Children are invalidated too so their own bindings rerun; requestRebind then schedules
        // this binding's pass.
        this.headerBar.invalidateAll();
        this.actionBar.invalidateAll();
        this.ratingSummary.invalidateAll();
        this.sortSection.invalidateAll();
        this.filterSection.invalidateAll();
        this.footerBar.invalidateAll();
        this.summaryBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true when this binding has dirty bits or when any of the seven included bindings
        // reports pending work. The children are checked after the lock is released.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (ratingSummary.hasPendingBindings()) {
            return true;
        }
        if (sortSection.hasPendingBindings()) {
            return true;
        }
        if (filterSection.hasPendingBindings()) {
            return true;
        }
        if (footerBar.hasPendingBindings()) {
            return true;
        }
        if (summaryBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under. Ids 1, 2, 4, 6, 9, 10, 11, 12,
        // 14 and 15 are LiveData registered in executeBindings; the other cases take included
        // binding objects. Each handler sets bit 1 << localFieldId, and any id outside 0 to 16
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryBar((com.raltevo.android.vhbuildertools.binding.ContinueToPaymentBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSummaryBarPrice((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSummaryBarAddressButtonText((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeActionBottomBarPaymentPanel((com.raltevo.android.vhbuildertools.binding.BasePaymentBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsDeliveryAddressVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeHeaderBarAddressInfo((LabelBindingBase) object, fieldId);
            case 6 :
                return onChangeViewModelIsClickAndCollect((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onChangeContentContainer((com.raltevo.android.vhbuildertools.binding.ViewModelListBinding) object, fieldId);
            case 8 :
                return onChangeRatingSummaryAddressList((com.raltevo.android.vhbuildertools.binding.AddressListBinding2) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowErrorNotification((androidx.lifecycle.LiveData) object, fieldId);
            case 10 :
                return onChangeViewModelSearchText((androidx.lifecycle.LiveData) object, fieldId);
            case 11 :
                return onChangeViewModelBindingdeliveryViewModelFeatureNextDay((androidx.lifecycle.LiveData) object, fieldId);
            case 12 :
                return onChangeViewModelIsShowDeliveryAddress((androidx.lifecycle.LiveData) object, fieldId);
            case 13 :
                return onChangeActionBottomBarTabbedList((com.raltevo.android.vhbuildertools.binding.TabbedListBinding) object, fieldId);
            case 14 :
                return onChangeViewModelCheckoutTotalPrice((androidx.lifecycle.LiveData) object, fieldId);
            case 15 :
                return onChangeViewModelIsErrorBoxVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 16 :
                return onChangeRatingSummaryFilterToggle((com.raltevo.android.vhbuildertools.binding.FilterToggleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler here follows the same rule. For fieldId 0, the whole-object change id in data
     * binding, it ORs its bit into dirtyFlags under the lock and returns true. For example, a
     * change to isClickAndCollect arrives as localFieldId 6 with fieldId 0 and sets 0x40.
     */
    private boolean onChangeSummaryBar(com.raltevo.android.vhbuildertools.binding.ContinueToPaymentBinding SummaryBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryBarPrice(androidx.lifecycle.LiveData ViewModelSummaryBarPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryBarAddressButtonText(androidx.lifecycle.LiveData ViewModelSummaryBarAddressButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBottomBarPaymentPanel(com.raltevo.android.vhbuildertools.binding.BasePaymentBinding ActionBottomBarPaymentPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeliveryAddressVisible(androidx.lifecycle.LiveData ViewModelIsDeliveryAddressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarAddressInfo(com.raltevo.android.vhbuildertools.binding.LabelBindingBase HeaderBarAddressInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsClickAndCollect(androidx.lifecycle.LiveData ViewModelIsClickAndCollect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentContainer(com.raltevo.android.vhbuildertools.binding.ViewModelListBinding ContentContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingSummaryAddressList(com.raltevo.android.vhbuildertools.binding.AddressListBinding2 RatingSummaryAddressList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowErrorNotification(androidx.lifecycle.LiveData ViewModelIsShowErrorNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.LiveData ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is part of the click-and-collect mask 0x60840, so a next-day change reruns the
     * whole click-and-collect visibility step.
     */
    private boolean onChangeViewModelBindingdeliveryViewModelFeatureNextDay(androidx.lifecycle.LiveData ViewModelBindingdeliveryViewModelFeatureNextDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowDeliveryAddress(androidx.lifecycle.LiveData ViewModelIsShowDeliveryAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBottomBarTabbedList(com.raltevo.android.vhbuildertools.binding.TabbedListBinding ActionBottomBarTabbedList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckoutTotalPrice(androidx.lifecycle.LiveData ViewModelCheckoutTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsErrorBoxVisible(androidx.lifecycle.LiveData ViewModelIsErrorBoxVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingSummaryFilterToggle(com.raltevo.android.vhbuildertools.binding.FilterToggleBinding RatingSummaryFilterToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Setting 0x20000 makes the next pass fetch every LiveData from the new model and re-register
     * it. Property 55 is the same id setVariable accepts.
     */
    @Override
    public final void setViewModel(com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to all seven included bindings so their LiveData observers follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBar.setLifecycleOwner(lifecycleOwner);
        this.actionBar.setLifecycleOwner(lifecycleOwner);
        this.ratingSummary.setLifecycleOwner(lifecycleOwner);
        this.sortSection.setLifecycleOwner(lifecycleOwner);
        this.filterSection.setLifecycleOwner(lifecycleOwner);
        this.footerBar.setLifecycleOwner(lifecycleOwner);
        this.summaryBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared in one locked step. A change that lands while the pass
        // runs then sets fresh bits in the field and is not wiped by this pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // vm may be null; each read below guards on it and falls back to null or false.
        com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel vm = this.viewModel;
        java.lang.Boolean vmSummaryBarPriceD;
        java.lang.String vmSummaryBarAddressButtonTextD;
        boolean vmIsDeliveryAddressVisibleD;
        boolean vmIsClickAndCollectD2;
        boolean vmIsShowErrorNotificationD;
        java.lang.String vmSearchTextD;
        boolean vmIsShowDeliveryAddressD;
        java.lang.String vmCheckoutTotalPriceD;
        boolean vmIsErrorBoxVisibleD;

        // 0x6de56 is the OR of all view-model LiveData bits plus 0x20000 and 0x40000. When none is
        // set, the block is skipped and the else branch supplies defaults.
        if ((dirtyFlags & 0x6de56L) != 0) {
            // Each inner mask is 0x60000 plus one LiveData bit; for example, 0x60002 fires on a
            // new model, a full invalidation or a paymentBtnEnabled change.
            // updateLiveDataRegistration moves the observer on slot 1 to the current LiveData,
            // which is how later changes return through onFieldChange case 1.
            if ((dirtyFlags & 0x60002L) != 0) {
                androidx.lifecycle.LiveData observableVmSummaryBarPrice = vm != null ? vm.getPaymentBtnEnabled() : null;
                updateLiveDataRegistration(1, observableVmSummaryBarPrice);
                vmSummaryBarPriceD = observableVmSummaryBarPrice != null ? (java.lang.Boolean) observableVmSummaryBarPrice.getValue() : null;
            } else {
                vmSummaryBarPriceD = null;
            }

            if ((dirtyFlags & 0x60004L) != 0) {
                androidx.lifecycle.LiveData observableVmSummaryBarAddressButtonText = vm != null ? vm.getDeliveryAddress() : null;
                updateLiveDataRegistration(2, observableVmSummaryBarAddressButtonText);
                vmSummaryBarAddressButtonTextD = observableVmSummaryBarAddressButtonText != null ? (java.lang.String) observableVmSummaryBarAddressButtonText.getValue() : null;
            } else {
                vmSummaryBarAddressButtonTextD = null;
            }

            if ((dirtyFlags & 0x60010L) != 0) {
                androidx.lifecycle.LiveData observableVmIsDeliveryAddressVisible = vm != null ? vm.isDelivery() : null;
                updateLiveDataRegistration(4, observableVmIsDeliveryAddressVisible);
                // A null view model, observable or value all end up in the safeUnbox() call.
                vmIsDeliveryAddressVisibleD = androidx.databinding.ViewDataBinding.safeUnbox(observableVmIsDeliveryAddressVisible != null ? (java.lang.Boolean) observableVmIsDeliveryAddressVisible.getValue() : null);
            } else {
                vmIsDeliveryAddressVisibleD = false;
            }

            // 0x60840 also contains 0x800, the next-day bit. So a next-day change reruns this read
            // and the branch choice below even when click-and-collect itself did not change.
            if ((dirtyFlags & 0x60840L) != 0) {
                androidx.lifecycle.LiveData observableVmIsClickAndCollect = vm != null ? vm.isClickAndCollect() : null;
                updateLiveDataRegistration(6, observableVmIsClickAndCollect);
                vmIsClickAndCollectD2 = androidx.databinding.ViewDataBinding.safeUnbox(observableVmIsClickAndCollect != null ? (java.lang.Boolean) observableVmIsClickAndCollect.getValue() : null);

                // choose which dependent visibility bindings must be recalculated
                if ((dirtyFlags & 0x60840L) != 0) {
                    // Click-and-collect true adds 0x500000 (0x100000 plus 0x400000), which enables
                    // the next-day block below. False adds 0x280000, which shares no bit with
                    // 0x500000, so that block is skipped and both results stay false.
                    if(vmIsClickAndCollectD2) {
                            dirtyFlags |= 0x500000L;
                    }
                    else {
                            dirtyFlags |= 0x280000L;
                    }
                }
            } else {
                vmIsClickAndCollectD2 = false;
            }

            if ((dirtyFlags & 0x60200L) != 0) {
                androidx.lifecycle.LiveData observableVmIsShowErrorNotification = vm != null ? vm.isShowErrorNotification() : null;
                updateLiveDataRegistration(9, observableVmIsShowErrorNotification);
                vmIsShowErrorNotificationD = androidx.databinding.ViewDataBinding.safeUnbox(observableVmIsShowErrorNotification != null ? (java.lang.Boolean) observableVmIsShowErrorNotification.getValue() : null);
            } else {
                vmIsShowErrorNotificationD = false;
            }

            if ((dirtyFlags & 0x60400L) != 0) {
                androidx.lifecycle.LiveData observableVmSearchText = vm != null ? vm.getSearchText() : null;
                updateLiveDataRegistration(10, observableVmSearchText);
                vmSearchTextD = observableVmSearchText != null ? (java.lang.String) observableVmSearchText.getValue() : null;
            } else {
                vmSearchTextD = null;
            }

            if ((dirtyFlags & 0x61000L) != 0) {
                androidx.lifecycle.LiveData observableVmIsShowDeliveryAddress = vm != null ? vm.isShowDeliveryAddress() : null;
                updateLiveDataRegistration(12, observableVmIsShowDeliveryAddress);
                vmIsShowDeliveryAddressD = androidx.databinding.ViewDataBinding.safeUnbox(observableVmIsShowDeliveryAddress != null ? (java.lang.Boolean) observableVmIsShowDeliveryAddress.getValue() : null);
            } else {
                vmIsShowDeliveryAddressD = false;
            }

            if ((dirtyFlags & 0x64000L) != 0) {
                androidx.lifecycle.LiveData observableVmCheckoutTotalPrice = vm != null ? vm.getCheckoutTotalPrice() : null;
                updateLiveDataRegistration(14, observableVmCheckoutTotalPrice);
                // String.valueOf is applied only to a non-null value, so a missing price stays
                // null rather than becoming the text "null".
                vmCheckoutTotalPriceD = observableVmCheckoutTotalPrice != null && observableVmCheckoutTotalPrice.getValue() != null ? String.valueOf(observableVmCheckoutTotalPrice.getValue()) : null;
            } else {
                vmCheckoutTotalPriceD = null;
            }

            if ((dirtyFlags & 0x68000L) != 0) {
                androidx.lifecycle.LiveData observableVmIsErrorBoxVisible = vm != null ? vm.isErrorBoxVisible() : null;
                updateLiveDataRegistration(15, observableVmIsErrorBoxVisible);
                vmIsErrorBoxVisibleD = androidx.databinding.ViewDataBinding.safeUnbox(observableVmIsErrorBoxVisible != null ? (java.lang.Boolean) observableVmIsErrorBoxVisible.getValue() : null);
            } else {
                vmIsErrorBoxVisibleD = false;
            }
        } else {
            // These defaults are never written to views: every setter below is guarded by a mask
            // lying inside 0x6de56, and none of those bits is set here.
            vmSummaryBarPriceD = null;
            vmSummaryBarAddressButtonTextD = null;
            vmSearchTextD = null;
            vmCheckoutTotalPriceD = null;
            vmIsErrorBoxVisibleD = false;
            vmIsDeliveryAddressVisibleD = false;
            vmIsShowErrorNotificationD = false;
            vmIsClickAndCollectD2 = false;
            vmIsShowDeliveryAddressD = false;
        }

        boolean featureNextDayEnabled;
        boolean vmShowClickAndCollect;
        // Runs only when click-and-collect was true this pass. It reads the next-day flag from the
        // nested deliverySubscriptionVm and registers it under id 11, so its changes come back as
        // bit 0x800. With next day true, featureNextDayEnabled is true and vmShowClickAndCollect
        // is false; with next day false, it is the reverse.
        if ((dirtyFlags & 0x500000L) != 0) {
            com.raltevo.android.vhbuildertools.clickandcollect.ClickAndCollectViewModel clickAndCollectViewModel = vm != null ? vm.deliverySubscriptionVm : null;
            androidx.lifecycle.LiveData observableVmFeatureNextDay = clickAndCollectViewModel != null ? clickAndCollectViewModel.getFeatureNextDayEnabled() : null;
            updateLiveDataRegistration(11, observableVmFeatureNextDay);
            boolean vmFeatureNextDayD = androidx.databinding.ViewDataBinding.safeUnbox(observableVmFeatureNextDay != null ? (java.lang.Boolean) observableVmFeatureNextDay.getValue() : null);
            featureNextDayEnabled = (dirtyFlags & 0x100000L) != 0 && vmFeatureNextDayD;
            vmShowClickAndCollect = (dirtyFlags & 0x400000L) != 0 ? !vmFeatureNextDayD : false;
        } else {
            vmShowClickAndCollect = false;
            featureNextDayEnabled = false;
        }
        // This uses the same mask as the click-and-collect read, so the two visibility values are
        // applied only on passes that recomputed them. When click-and-collect is false, both end
        // false.
        boolean clickAndCollectChanged = (dirtyFlags & 0x60840L) != 0;
        if (clickAndCollectChanged) {
            if (!vmIsClickAndCollectD2) {
                featureNextDayEnabled = false;
            }
            if (!vmIsClickAndCollectD2) {
                vmShowClickAndCollect = false;
            }
        } else {
            vmShowClickAndCollect = false;
            featureNextDayEnabled = false;
        }

        // Each LiveData-driven update uses the same mask that read its value, so a value left at
        // its default is never written.
        if ((dirtyFlags & 0x60004L) != 0) {
            this.headerBar.setText(vmSummaryBarAddressButtonTextD);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            BindingAdapters.setVisible(this.headerBar.getRoot(), vmIsShowDeliveryAddressD);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            this.summaryBar.setPriceText(vmCheckoutTotalPriceD);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            this.summaryBar.setDiscountVisible(vmSummaryBarPriceD);
        }
        // Only invalidateAll sets 0x40000. These fixed values for pay visibility, enabled state
        // and loading are therefore written on the first pass and after each full invalidation,
        // not on a model change.
        if ((dirtyFlags & 0x40000L) != 0) {
            java.lang.Boolean falseValue = java.lang.Boolean.FALSE;
            this.summaryBar.setPayVisible(falseValue);
            this.summaryBar.setPayEnabled(java.lang.Boolean.TRUE);
            this.summaryBar.setPayLoading(falseValue);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            this.summaryBar.setTotalText(vmSearchTextD);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            // A new model or a full invalidation hands vm to three included bindings, which bind
            // their own views from it.
            this.ratingSummary.setViewModel(vm);
            this.filterSection.setViewState(vm);
            this.sortSection.setViewModel(vm);
        }
        if (clickAndCollectChanged) {
            // Click-and-collect true with next day false shows filterSection and hides footerBar.
            // With next day true, the two are swapped. With click-and-collect false, both get
            // false.
            BindingAdapters.setVisible(this.filterSection.getRoot(), vmShowClickAndCollect);
            BindingAdapters.setVisible(this.footerBar.getRoot(), featureNextDayEnabled);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            BindingAdapters.setVisible(this.sortSection.getRoot(), vmIsDeliveryAddressVisibleD);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            BindingAdapters.setVisible(this.actionBar.getRoot(), vmIsErrorBoxVisibleD);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            BindingAdapters.setVisible(this.composeView, vmIsShowErrorNotificationD);
        }
        // Included bindings run after this pass has pushed values into them, so they apply those
        // values now instead of waiting for their own rebind.
        executeBindingsOn(this.headerBar);
        executeBindingsOn(this.actionBar);
        executeBindingsOn(this.ratingSummary);
        executeBindingsOn(this.sortSection);
        executeBindingsOn(this.filterSection);
        executeBindingsOn(this.footerBar);
        executeBindingsOn(this.summaryBar);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
