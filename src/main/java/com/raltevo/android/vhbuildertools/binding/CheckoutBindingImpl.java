package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources.ViewIds;

public class CheckoutBindingImpl extends ComposeBottomSheetBinding  {

    /**
     * Sized to the 11 view slots that the binding helper fills for this layout, matching the count
     * passed in the constructor below.
     */
    public static final com.raltevo.android.vhbuildertools.x5.n.i sIncludes = new com.raltevo.android.vhbuildertools.x5.n.i(11);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each row's three arrays line up by position. Here slot 9 of the view under index 0 holds
        // the inflated continue-to-payment include.
        sIncludes.a(0, new int[]{9}, new int[]{LayoutIds.item_continue_to_payment}, new String[]{"item_continue_to_payment"});
        // The names, slot indexes and layout ids must stay in the same order: the n-th name goes
        // with the n-th slot and the n-th layout.
        String[] indexArr = new String[]{"item_floating_address_bar", "include_error_box",
                "include_checkout_delivery_method", "include_delivery_options", "include_delivery_click_and_collect",
                "include_delivery_next_day_cc"};
        int[] indexArr1 = new int[]{3, 4, 5, 6, 7, 8};
        int[] indexArr2 = new int[]{LayoutIds.item_floating_address_bar, LayoutIds.include_error_box,
                LayoutIds.include_checkout_delivery_method, LayoutIds.include_delivery_options, LayoutIds.include_delivery_click_and_collect,
                LayoutIds.include_delivery_next_day_cc};
        // Slots 3 to 8 are filled from includes under the view at index 1. The constructor casts
        // these same slot numbers to their binding types.
        sIncludes.a(1, indexArr1, indexArr2, indexArr);
        sViewsWithIds = new SparseIntArray();
        // The nested scroll view has an id but no binding expression, so it only gets a fixed slot
        // (10).
        sViewsWithIds.put(ViewIds.nested_scroll_view, 10);
    }

    /**
     * Every bit starts set, so nothing counts as clean before the first rebind.
     */
    public long dirtyFlags = -1L;


    public CheckoutBindingImpl(com.raltevo.android.vhbuildertools.x5.e bindingComponent, @NonNull View root) {
        // The 11 must equal the size of sIncludes and cover the highest slot used (10).
        this(bindingComponent, root, com.raltevo.android.vhbuildertools.x5.n.m(root, 11, sIncludes, sViewsWithIds));
    }
    private CheckoutBindingImpl(com.raltevo.android.vhbuildertools.x5.e bindingComponent, View root, Object[] set) {
        // 17 is the number of observable local field ids, 0 to 16, handled in n().
        super(bindingComponent, root, 17
                , (com.raltevo.android.vhbuildertools.binding.LabelBindingBase) set[3], (com.raltevo.android.vhbuildertools.binding.ContinueToPaymentBinding) set[9]
                , (com.raltevo.android.vhbuildertools.binding.BasePaymentBinding) set[5], (com.raltevo.android.vhbuildertools.binding.TabbedListBinding) set[7]
                , (com.raltevo.android.vhbuildertools.binding.ViewModelListBinding) set[6], (com.raltevo.android.vhbuildertools.binding.FilterToggleBinding) set[4]
                , (com.raltevo.android.vhbuildertools.binding.AddressListBinding2) set[8], (LinearLayout) set[1], (NestedScrollView) set[10]
                , (ComposeView) set[2]);
        // Each child binding gets this binding as its parent reference.
        if (this.headerBar != null) {
            this.headerBar.R = this;
        }
        if (this.summaryBar != null) {
            this.summaryBar.R = this;
        }
        if (this.ratingSummary != null) {
            this.ratingSummary.R = this;
        }
        if (this.filterSection != null) {
            this.filterSection.R = this;
        }
        if (this.sortSection != null) {
            this.sortSection.R = this;
        }
        if (this.actionBar != null) {
            this.actionBar.R = this;
        }
        if (this.footerBar != null) {
            this.footerBar.R = this;
        }
        // Clearing the layout tags marks these views as bound.
        this.contentContainer.setTag(null);
        ((ConstraintLayout) set[0]).setTag(null);
        this.composeView.setTag(null);
        // Ties the binding to its root view before the first rebind request.
        u(root);
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                // 0x40000 is the "initial bind" bit. It is assigned rather than OR-ed in, so all
                // other pending bits are dropped; d() then treats every 0x60000 check as true.
                dirtyFlags = 0x40000L;
        }
        // Children are invalidated too, so their own first pass runs when this binding executes.
        this.headerBar.k();
        this.actionBar.k();
        this.ratingSummary.k();
        this.sortSection.k();
        this.filterSection.k();
        this.footerBar.k();
        this.summaryBar.k();
        p();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in any child also count as pending work here.
        if (headerBar.h()) {
            return true;
        }
        if (actionBar.h()) {
            return true;
        }
        if (ratingSummary.h()) {
            return true;
        }
        if (sortSection.h()) {
            return true;
        }
        if (filterSection.h()) {
            return true;
        }
        if (footerBar.h()) {
            return true;
        }
        if (summaryBar.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // The local field id selects which dirty bit to set: id n sets bit 1<<n, so id 0 is 0x1
        // and id 16 is 0x10000. These ids must match the v(id, ...) calls in d().
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryBar((com.raltevo.android.vhbuildertools.binding.ContinueToPaymentBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSummaryBarPrice((com.raltevo.android.vhbuildertools.t6.k) object, fieldId);
            case 2 :
                return onChangeViewModelSummaryBarAddressButtonText((com.raltevo.android.vhbuildertools.t6.k) object, fieldId);
            case 3 :
                return onChangeActionBottomBarPaymentPanel((com.raltevo.android.vhbuildertools.binding.BasePaymentBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsDeliveryAddressVisible((com.raltevo.android.vhbuildertools.t6.k) object, fieldId);
            case 5 :
                return onChangeHeaderBarAddressInfo((LabelBindingBase) object, fieldId);
            case 6 :
                return onChangeViewModelIsClickAndCollect((com.raltevo.android.vhbuildertools.t6.k) object, fieldId);
            case 7 :
                return onChangeContentContainer((com.raltevo.android.vhbuildertools.binding.ViewModelListBinding) object, fieldId);
            case 8 :
                return onChangeRatingSummaryAddressList((com.raltevo.android.vhbuildertools.binding.AddressListBinding2) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowErrorNotification((com.raltevo.android.vhbuildertools.t6.k) object, fieldId);
            case 10 :
                return onChangeViewModelSearchText((com.raltevo.android.vhbuildertools.t6.k) object, fieldId);
            case 11 :
                return onChangeViewModelBindingdeliveryViewModelFeatureNextDay((com.raltevo.android.vhbuildertools.t6.k) object, fieldId);
            case 12 :
                return onChangeViewModelIsShowDeliveryAddress((com.raltevo.android.vhbuildertools.t6.k) object, fieldId);
            case 13 :
                return onChangeActionBottomBarTabbedList((com.raltevo.android.vhbuildertools.binding.TabbedListBinding) object, fieldId);
            case 14 :
                return onChangeViewModelCheckoutTotalPrice((com.raltevo.android.vhbuildertools.t6.k) object, fieldId);
            case 15 :
                return onChangeViewModelIsErrorBoxVisible((com.raltevo.android.vhbuildertools.t6.k) object, fieldId);
            case 16 :
                return onChangeRatingSummaryFilterToggle((com.raltevo.android.vhbuildertools.binding.FilterToggleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryBar(com.raltevo.android.vhbuildertools.binding.ContinueToPaymentBinding SummaryBar, int fieldId) {
        // Only field id 0 (the whole object) is handled; other property ids are ignored and report
        // no change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryBarPrice(com.raltevo.android.vhbuildertools.t6.k ViewModelSummaryBarPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryBarAddressButtonText(com.raltevo.android.vhbuildertools.t6.k ViewModelSummaryBarAddressButtonText, int fieldId) {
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
    private boolean onChangeViewModelIsDeliveryAddressVisible(com.raltevo.android.vhbuildertools.t6.k ViewModelIsDeliveryAddressVisible, int fieldId) {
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
    private boolean onChangeViewModelIsClickAndCollect(com.raltevo.android.vhbuildertools.t6.k ViewModelIsClickAndCollect, int fieldId) {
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
    private boolean onChangeViewModelIsShowErrorNotification(com.raltevo.android.vhbuildertools.t6.k ViewModelIsShowErrorNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(com.raltevo.android.vhbuildertools.t6.k ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingdeliveryViewModelFeatureNextDay(com.raltevo.android.vhbuildertools.t6.k ViewModelBindingdeliveryViewModelFeatureNextDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowDeliveryAddress(com.raltevo.android.vhbuildertools.t6.k ViewModelIsShowDeliveryAddress, int fieldId) {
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
    private boolean onChangeViewModelCheckoutTotalPrice(com.raltevo.android.vhbuildertools.t6.k ViewModelCheckoutTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsErrorBoxVisible(com.raltevo.android.vhbuildertools.t6.k ViewModelIsErrorBoxVisible, int fieldId) {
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

    @Override
    public final void setViewModel(com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel ViewModel) {
        this.ViewModel = ViewModel;
        synchronized(this) {
            // 0x20000 marks the view model as replaced. Every observable read in d() includes this
            // bit in its mask, so all of them are re-read and re-registered.
            dirtyFlags |= 0x20000L;
        }
        // 55 is the property id passed on to change listeners for the view model.
        c(55);
        p();
    }

    @Override
    public final void t(LifecycleOwner lifecycleOwner) {
        super.t(lifecycleOwner);
        // Children need the same lifecycle owner so their observables follow it.
        this.headerBar.t(lifecycleOwner);
        this.actionBar.t(lifecycleOwner);
        this.ratingSummary.t(lifecycleOwner);
        this.sortSection.t(lifecycleOwner);
        this.filterSection.t(lifecycleOwner);
        this.footerBar.t(lifecycleOwner);
        this.summaryBar.t(lifecycleOwner);
    }

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change arriving during this
            // pass sets bits again and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel vm = this.ViewModel;
        java.lang.Boolean vmSummaryBarPriceD;
        java.lang.String vmSummaryBarAddressButtonTextD;
        boolean vmIsDeliveryAddressVisibleD;
        boolean vmIsClickAndCollectD2;
        boolean vmIsShowErrorNotificationD;
        java.lang.String vmSearchTextD;
        boolean vmIsShowDeliveryAddressD;
        java.lang.String vmCheckoutTotalPriceD;
        boolean vmIsErrorBoxVisibleD;

        // 0x6de56 is every view-model observable bit (0xde56) plus the view-model and initial bits
        // (0x60000). If none of them is set, no observable needs reading.
        if ((dirtyFlags & 0x6de56L) != 0) {
            // The mask is the field's own bit plus 0x60000, so a new view model or the first bind
            // also re-reads it.
            if ((dirtyFlags & 0x60002L) != 0) {
                com.raltevo.android.vhbuildertools.t6.k observableVmSummaryBarPrice = vm != null ? vm.checkoutPaymentButtonIsEnabled : null;
                // Re-registers the listener for slot 1 on the current observable; a null view
                // model gives a null observable.
                v(1, observableVmSummaryBarPrice);
                vmSummaryBarPriceD = observableVmSummaryBarPrice != null ? (java.lang.Boolean) observableVmSummaryBarPrice.d() : null;
            } else {
                vmSummaryBarPriceD = null;
            }

            if ((dirtyFlags & 0x60004L) != 0) {
                com.raltevo.android.vhbuildertools.t6.k observableVmSummaryBarAddressButtonText = vm != null ? vm.addressButtonText : null;
                v(2, observableVmSummaryBarAddressButtonText);
                vmSummaryBarAddressButtonTextD = observableVmSummaryBarAddressButtonText != null ? (java.lang.String) observableVmSummaryBarAddressButtonText.d() : null;
            } else {
                vmSummaryBarAddressButtonTextD = null;
            }

            if ((dirtyFlags & 0x60010L) != 0) {
                com.raltevo.android.vhbuildertools.t6.k observableVmIsDeliveryAddressVisible = vm != null ? vm.isDeliveryAddressVisible : null;
                v(4, observableVmIsDeliveryAddressVisible);
                // A null view model, observable or value all end up in the r() call.
                vmIsDeliveryAddressVisibleD = com.raltevo.android.vhbuildertools.x5.n.r(observableVmIsDeliveryAddressVisible != null ? (java.lang.Boolean) observableVmIsDeliveryAddressVisible.d() : null);
            } else {
                vmIsDeliveryAddressVisibleD = false;
            }

            // 0x60840 includes the next-day bit (0x800), so a next-day change also reruns the
            // click-and-collect branch.
            if ((dirtyFlags & 0x60840L) != 0) {
                com.raltevo.android.vhbuildertools.t6.k observableVmIsClickAndCollect = vm != null ? vm.isClickAndCollect : null;
                v(6, observableVmIsClickAndCollect);
                vmIsClickAndCollectD2 = com.raltevo.android.vhbuildertools.x5.n.r(observableVmIsClickAndCollect != null ? (java.lang.Boolean) observableVmIsClickAndCollect.d() : null);

                // choose which dependent visibility bindings must be recalculated
                if ((dirtyFlags & 0x60840L) != 0) {
                    if(vmIsClickAndCollectD2) {
                            // When true, bits 0x100000 and 0x400000 request the next-day read
                            // below. When false, 0x200000 and 0x80000 are set instead, and no mask
                            // checked below tests them.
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
                com.raltevo.android.vhbuildertools.t6.k observableVmIsShowErrorNotification = vm != null ? vm.isShowErrorNotification : null;
                v(9, observableVmIsShowErrorNotification);
                vmIsShowErrorNotificationD = com.raltevo.android.vhbuildertools.x5.n.r(observableVmIsShowErrorNotification != null ? (java.lang.Boolean) observableVmIsShowErrorNotification.d() : null);
            } else {
                vmIsShowErrorNotificationD = false;
            }

            if ((dirtyFlags & 0x60400L) != 0) {
                com.raltevo.android.vhbuildertools.t6.k observableVmSearchText = vm != null ? vm.searchText : null;
                v(10, observableVmSearchText);
                vmSearchTextD = observableVmSearchText != null ? (java.lang.String) observableVmSearchText.d() : null;
            } else {
                vmSearchTextD = null;
            }

            if ((dirtyFlags & 0x61000L) != 0) {
                com.raltevo.android.vhbuildertools.t6.k observableVmIsShowDeliveryAddress = vm != null ? vm.isShowDeliveryAddress : null;
                v(12, observableVmIsShowDeliveryAddress);
                vmIsShowDeliveryAddressD = com.raltevo.android.vhbuildertools.x5.n.r(observableVmIsShowDeliveryAddress != null ? (java.lang.Boolean) observableVmIsShowDeliveryAddress.d() : null);
            } else {
                vmIsShowDeliveryAddressD = false;
            }

            if ((dirtyFlags & 0x64000L) != 0) {
                com.raltevo.android.vhbuildertools.t6.k observableVmCheckoutTotalPrice = vm != null ? vm.checkoutTotalPrice : null;
                v(14, observableVmCheckoutTotalPrice);
                vmCheckoutTotalPriceD = observableVmCheckoutTotalPrice != null ? (java.lang.String) observableVmCheckoutTotalPrice.d() : null;
            } else {
                vmCheckoutTotalPriceD = null;
            }

            if ((dirtyFlags & 0x68000L) != 0) {
                com.raltevo.android.vhbuildertools.t6.k observableVmIsErrorBoxVisible = vm != null ? vm.isErrorBoxVisible : null;
                v(15, observableVmIsErrorBoxVisible);
                vmIsErrorBoxVisibleD = com.raltevo.android.vhbuildertools.x5.n.r(observableVmIsErrorBoxVisible != null ? (java.lang.Boolean) observableVmIsErrorBoxVisible.d() : null);
            } else {
                vmIsErrorBoxVisibleD = false;
            }
        } else {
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
        // The next-day observable is only read and listened to while click-and-collect is true.
        if ((dirtyFlags & 0x500000L) != 0) {
            com.raltevo.android.vhbuildertools.clickandcollect.ClickAndCollectViewModel clickAndCollectViewModel = vm != null ? vm.clickAndCollectViewModel : null;
            com.raltevo.android.vhbuildertools.t6.k observableVmFeatureNextDay = clickAndCollectViewModel != null ? clickAndCollectViewModel.featureNextDay : null;
            v(11, observableVmFeatureNextDay);
            boolean vmFeatureNextDayD = com.raltevo.android.vhbuildertools.x5.n.r(observableVmFeatureNextDay != null ? (java.lang.Boolean) observableVmFeatureNextDay.d() : null);
            // Example: click-and-collect true and next-day true gives next-day shown and
            // click-and-collect hidden. With next-day false, the two are reversed.
            featureNextDayEnabled = (dirtyFlags & 0x100000L) != 0 && vmFeatureNextDayD;
            vmShowClickAndCollect = (dirtyFlags & 0x400000L) != 0 ? !vmFeatureNextDayD : false;
        } else {
            vmShowClickAndCollect = false;
            featureNextDayEnabled = false;
        }
        // Both visibility values are used only when this group changed. Otherwise they are forced
        // false and left unapplied.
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

        if ((dirtyFlags & 0x60004L) != 0) {
            this.headerBar.setLabel(vmSummaryBarAddressButtonTextD);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            com.raltevo.android.vhbuildertools.util.BindingAdapters.setVisible(this.headerBar.M, vmIsShowDeliveryAddressD);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            this.summaryBar.setTotalPrice(vmCheckoutTotalPriceD);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            this.summaryBar.setPaymentButtonEnabled(vmSummaryBarPriceD);
        }
        // Constant values are applied only on the first bind (0x40000), never on later passes.
        if ((dirtyFlags & 0x40000L) != 0) {
            java.lang.Boolean falseValue = java.lang.Boolean.FALSE;
            this.summaryBar.setVisible(falseValue);
            this.summaryBar.setShouldDisplayFindTab(java.lang.Boolean.TRUE);
            this.summaryBar.setSummaryBarVisible(falseValue);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            this.summaryBar.setSearchText(vmSearchTextD);
        }
        // Children get the view model on the first bind and whenever it is replaced.
        if ((dirtyFlags & 0x60000L) != 0) {
            this.ratingSummary.setViewModel(vm);
            this.filterSection.setViewModel(vm);
            this.sortSection.setViewModel(vm);
        }
        if (clickAndCollectChanged) {
            com.raltevo.android.vhbuildertools.util.BindingAdapters.setVisible(this.filterSection.M, vmShowClickAndCollect);
            com.raltevo.android.vhbuildertools.util.BindingAdapters.setVisible(this.footerBar.M, featureNextDayEnabled);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            com.raltevo.android.vhbuildertools.util.BindingAdapters.setVisible(this.sortSection.M, vmIsDeliveryAddressVisibleD);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            com.raltevo.android.vhbuildertools.util.BindingAdapters.setVisible(this.actionBar.M, vmIsErrorBoxVisibleD);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            com.raltevo.android.vhbuildertools.util.BindingAdapters.setVisible(this.composeView, vmIsShowErrorNotificationD);
        }
        // Children then run their own pending bindings within this pass.
        this.headerBar.e();
        this.actionBar.e();
        this.ratingSummary.e();
        this.sortSection.e();
        this.filterSection.e();
        this.footerBar.e();
        this.summaryBar.e();
    }
}
