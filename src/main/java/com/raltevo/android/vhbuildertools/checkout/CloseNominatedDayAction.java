/*
 * Closes the nominated-day delivery bottom sheet and records the close in analytics. The fragment
 * and the bottom-sheet presenter used for this are captured at construction.
 */
package com.raltevo.android.vhbuildertools.checkout;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetManager;
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter;

import java.math.BigDecimal;

public final class CloseNominatedDayAction {

    public final CheckoutDeliveryFragment viewModel;
    public final BigDecimal amount;
    public final BottomSheetPresenter dismissCallback;

    public CloseNominatedDayAction(CheckoutDeliveryFragment checkoutDeliveryFragment, BigDecimal bigDecimal, BottomSheetPresenter bottomSheetPresenter) {
        this.viewModel = checkoutDeliveryFragment;
        this.amount = bigDecimal;
        this.dismissCallback = bottomSheetPresenter;
    }

    public final void dismissNominatedDayDelivery() {
        // The presenter is cast to BottomSheetManager to reach dismiss. A null presenter skips the
        // dismiss, but the analytics event below is still tracked through the fragment's analytics
        // service.
        BottomSheetManager bottomSheetManager = (BottomSheetManager) this.dismissCallback;
        if (bottomSheetManager != null) {
            bottomSheetManager.dismiss();
        }
        this.viewModel.getAnalyticsService().track(new AnalyticsEvent.DeliveryInteractionEvent(AnalyticsEvent.DeliveryInteractionEvent.DeliveryType.NOMINATED_DAY_DELIVERY_CLOSED, null));
    }
}
