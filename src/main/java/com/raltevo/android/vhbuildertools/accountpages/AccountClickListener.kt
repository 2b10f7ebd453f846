/*
 * Handles clicks for two screens, with kind set by the constructor used: 0 for an account page's
 * sign-in/sign-out button and 1 for choosing home delivery at checkout. onClick casts the stored
 * target back to the fragment type that matches kind. Only the private constructor sets the
 * fields, and each public constructor fixes kind to match its target type, so the casts hold.
 */
package com.raltevo.android.vhbuildertools.accountpages

import android.view.View
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analyticsparams.AnalyticsEventBuilder
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.checkout.CheckoutDeliveryFragment
import com.raltevo.android.vhbuildertools.delivery.DeliveryOption
import com.raltevo.android.vhbuildertools.delivery.SelectedDeliveryOption
import com.raltevo.android.vhbuildertools.deliverytypes.DeliveryType
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

class AccountClickListener : View.OnClickListener {

    val target: BaseFragment
    val kind: Int
    val signedIn: Boolean

    private constructor(kind: Int, signedIn: Boolean, target: BaseFragment) {
        this.kind = kind
        this.signedIn = signedIn
        this.target = target
    }

    constructor(target: CheckoutDeliveryFragment, signedIn: Boolean) : this(1, signedIn, target)

    constructor(signedIn: Boolean, target: AccountFragment) : this(0, signedIn, target)

    override fun onClick(view: View) {
        val signedIn = this.signedIn
        val target = this.target
        // Any kind other than 0 is treated as checkout delivery, though only 0 and 1 are ever set.
        when (this.kind) {
            0 -> {
                val fragment = target as AccountFragment
                // signedIn is the state captured when the listener was created, not read again
                // here; AccountSignInObserver sets a new listener each time it refreshes the
                // button.
                if (signedIn) {
                    fragment.loginUserHelper.signOut(fragment.requireContext())
                    FirebaseEventTracker.Companion.getInstance().defaultAnalytics.logEvent(AnalyticsEventBuilder().bundle, "click_sign_out")
                } else {
                    FirebaseEventTracker.Companion.getInstance().defaultAnalytics.logEvent(AnalyticsEventBuilder().bundle, "click_sign_in")
                    fragment.baseActivity?.navigator?.openLogin(null)
                }
            }
            else -> {
                val fragment = target as CheckoutDeliveryFragment
                fragment.viewModel.onDeliverySelected()
                fragment.viewModel.collectionSelected.value = false
                // Auto-selects the first option when none is chosen, falling back to STANDARD when
                // its deliveryType is null. For example, a first option with a null type and id 7
                // becomes SelectedDeliveryOption(STANDARD, 7) at index 0. An element that is not a
                // DeliveryOption throws on the cast.
                if (fragment.viewModel.deliveryState.selectedOption == null && fragment.viewModel.deliveryState.options.size > 0) {
                    val dom = (fragment.viewModel.deliveryState.options[0] as DeliveryOption).let { SelectedDeliveryOption(it.deliveryType ?: DeliveryType.STANDARD, it.id) }
                    fragment.selectDeliveryOption(dom, 0, true)
                }
                // Also runs when there are no options at all
                if (fragment.viewModel.deliveryState.options.none { (it as DeliveryOption).isSelected }) {
                    fragment.refreshDeliveryOptions(signedIn, false)
                }
                // Summary and views are refreshed on every click, after any selection change
                // above.
                fragment.refreshSummary()
                fragment.updateViews()
                fragment.analytics.track(AnalyticsEvent.DeliveryMethod(AnalyticsEvent.DeliveryMethod.AmendEvent.DELIVERY_METHOD_DELIVERY))
            }
        }
    }
}
