/*
 * Success handler shared by two PaymentViewModel2 init requests, with id picking the branch. The
 * customer-details branch may first start the MID details load. It then stores the response in the
 * owner's live data, checkout state, account repository and credit view state, and marks
 * INIT_CUSTOMER_DETAILS successful. The card branch picks a card from CardTypeRegistry for
 * selectedCardLive, then either completes INIT_CARD or only sets loading to false, depending on
 * isCardFlow.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.apierror.ApiResult
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.errormapping.CardTypeRegistry

class InitResponseHandler(
    private val owner: PaymentViewModel2,
    private val isCardFlow: Boolean,
    // 0 handles the customer details response, any other value the card list
    private val id: Int
) : (Any) -> Unit {

    override fun invoke(response: Any) {
        when (id) {
            0 -> {
                // The cast throws a ClassCastException if id 0 is paired with another response
                // type.
                response as CustomerDetailsResponse

                // MID details start only when four things hold: Google Pay is enabled, no MID
                // details are held, INIT_MID_DETAILS is in WAIT_FOR_OTHER, and the trading title
                // id is not empty. A blank title id leaves that step unchanged here.
                if (FeatureFlags.isGooglePayEnabled && owner.midDetailsResponseLive.value == null) {
                    val midStepState =
                        owner.stepResults[PaymentStep.INIT_MID_DETAILS.ordinal]
                    if (midStepState?.status == ApiStatus.WAIT_FOR_OTHER &&
                        response.accountTradingTitleId.isNotEmpty()
                    ) {
                        owner.initMidDetails(response.accountTradingTitleId,isCardFlow)
                    }
                }

                // Every store is written before the success result is emitted, so observers of
                // that result can already read the details.
                owner.selectedPaymentOptionLive.value = response
                owner.checkoutState.customerDetails = response
                owner.accountRepository.customerDetails = response
                owner.creditViewState.creditAccountLive.value = response.creditAccount
                owner.emitResult(
                    PaymentStep.INIT_CUSTOMER_DETAILS.ordinal, ApiResult(
                        ApiStatus.SUCCESS, null
                    )
                )
            }

            else -> {

                owner.cardViewState.loadingLive.value = false
                val cards = CardTypeRegistry.instance.cards
                val selectedCardLive = owner.paymentUseCases.selectedCardLive
                if (cards.isNotEmpty()) {
                    // Prefer the card marked as default, else the first stored card
                    val defaultCard = cards.values.firstOrNull { it.isDefault == true }
                    // Example: with cards A (isDefault null) and B (isDefault true), B is chosen.
                    // If none is true, the first value in the map's iteration order is used.
                    selectedCardLive.value = Event(
                        Pair(true, defaultCard ?: cards.values.first())
                    )
                } else {
                    // An empty registry still emits a selection event, with a null card.
                    selectedCardLive.value = Event(
                        Pair(true, null)
                    )
                }
                if (isCardFlow) {
                    owner.emitResult(
                        PaymentStep.INIT_CARD.ordinal, ApiResult(
                            ApiStatus.SUCCESS, null
                        )
                    )
                } else {
                    owner.loadingLive.value = Event(false)
                }
            }
        }
    }
}
