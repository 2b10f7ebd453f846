/*
 * Handles clicks on the unlimited delivery banner of the checkout delivery screen. Both branches
 * do the same work, so actionIndex does not change the result: record an engagement event, then
 * ask the fragment to update the banner with the customer details given at construction.
 */
package com.raltevo.android.vhbuildertools.checkout

import android.view.View
import com.raltevo.android.vhbuildertools.abtesting.AbTestingServiceImpl
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.tracking.TrackingEvent

class UnlimitedDeliveryBannerClickListener(
    val host: CheckoutDeliveryFragment,
    val bannerItem: CustomerDetailsResponse,
    val actionIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                CheckoutDeliveryFragment.INITIAL_STATE
                // No context means neither tracking nor the update happens; the context is cast to
                // FragmentContextWrapper, so it must be one or the cast throws.
                host.context?.let {
                    (host.abTestingService as AbTestingServiceImpl).eventTracker.track(
                        TrackingEvent(
                            TrackingEvent.Type.USER_ENGAGEMENT, "checkout_unlimited_delivery_banner_click"
                        )
                    )
                    // The update runs after the event is tracked, with the same context.
                    host.updateUnlimitedDeliveryBanner(
                        it as FragmentContextWrapper, bannerItem
                    )
                }
            }

            else -> {
                CheckoutDeliveryFragment.INITIAL_STATE
                // Same steps as branch 0; the A/B testing service is also cast to
                // AbTestingServiceImpl here, which throws ClassCastException if another
                // implementation is set.
                host.context?.let {
                    (host.abTestingService as AbTestingServiceImpl).eventTracker.track(
                        TrackingEvent(
                            TrackingEvent.Type.USER_ENGAGEMENT, "checkout_unlimited_delivery_banner_click"
                        )
                    )
                    host.updateUnlimitedDeliveryBanner(
                        it as FragmentContextWrapper, bannerItem
                    )
                }
            }
        }
    }
}
