/*
 * When invoked, fills in the nominated-day bottom sheet. It sets the header title, hides the back
 * button and gives the day list an adapter built from the sorted slot map, the slot formatter and
 * a callback that carries provider and position. Nothing is bound unless the presenter currently
 * has a dialog.
 */
package com.raltevo.android.vhbuildertools.bagoptions;

import com.raltevo.android.vhbuildertools.basket.CheckoutCart;
import com.raltevo.android.vhbuildertools.binding.BottomSheetHeaderBinding;
import com.raltevo.android.vhbuildertools.binding.NominatedDayBottomSheetBinding;
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter;
import com.raltevo.android.vhbuildertools.checkout.CloseNominatedDayAction;
import com.raltevo.android.vhbuildertools.checkoutdelivery.NominatedDayAdapter;

import java.util.SortedMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeaderBindAction implements Function0 {
    public final NavigationHelper host;
    public final NominatedDayBottomSheetBinding binding;
    public final BottomSheetPresenter state;
    public final String title;
    /**
     * Being a SortedMap, it hands its entries to the adapter in key order.
     */
    public final SortedMap map;
    public final CheckoutCart.NominatedDaySlot formatter;
    public final int position;
    public final CloseNominatedDayAction provider;

    public HeaderBindAction(NavigationHelper navigationHelper, NominatedDayBottomSheetBinding nominatedDayBottomSheetBinding, BottomSheetPresenter bottomSheetPresenter, String str, SortedMap sortedMap, CheckoutCart.NominatedDaySlot nominatedDaySlot, int i, CloseNominatedDayAction closeNominatedDayAction) {
        this.host = navigationHelper;
        this.binding = nominatedDayBottomSheetBinding;
        this.state = bottomSheetPresenter;
        this.title = str;
        this.map = sortedMap;
        this.formatter = nominatedDaySlot;
        this.position = i;
        this.provider = closeNominatedDayAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // getClass() throws NullPointerException if host is null, before the dialog check.
        this.host.getClass();
        if (this.state.getDialog() != null) {
            NominatedDayBottomSheetBinding nominatedDayBottomSheetBinding = this.binding;
            BottomSheetHeaderBinding bottomSheetHeaderBinding = nominatedDayBottomSheetBinding.nominatedTop;
            bottomSheetHeaderBinding.titleText.setText(this.title);
            // 8 is View.GONE, so this sheet's header shows no back button.
            bottomSheetHeaderBinding.backButton.setVisibility(8);
            // ActionLambda with kind 0 carries provider and position into the callback handed to
            // the adapter.
            nominatedDayBottomSheetBinding.nominatedDayList.setAdapter(new NominatedDayAdapter(this.map, this.formatter, new ActionLambda(this.provider, this.position, 0)));
        }
        return Unit.INSTANCE;
    }
}
