/*
 * Loads saved payment cards and hands them, or an error, to the constructor lambdas through a
 * PaymentCardsCallback. Outside the mock environment, ServiceDispatcher runs the PaymentCardStore
 * list call, and the callback refreshes the shared CardTypeRegistry from the reply. In the mock
 * environment, an empty registry with the mock flag set to Yes is filled with five sample cards
 * under tokens "0" to "4". Whatever the registry then holds is posted to the callback on the main
 * thread. Later mock loads reuse those cards without rebuilding them.
 */
package com.raltevo.android.vhbuildertools.checkout.callbacks

import com.raltevo.android.vhbuildertools.address3.AddressBook
import com.raltevo.android.vhbuildertools.address5.AccountAddress
import com.raltevo.android.vhbuildertools.address5.AddressAndLabel
import com.raltevo.android.vhbuildertools.address5.AddressDetails
import com.raltevo.android.vhbuildertools.address5.CustomerAddress
import com.raltevo.android.vhbuildertools.addressmapping.AddressApi
import com.raltevo.android.vhbuildertools.address.AddressType
import com.raltevo.android.vhbuildertools.addresstypes.Region
import com.raltevo.android.vhbuildertools.cardscheme.CardScheme
import com.raltevo.android.vhbuildertools.config.AppConfig
import com.raltevo.android.vhbuildertools.deeplink.ServiceDispatcher
import com.raltevo.android.vhbuildertools.errormapping.CardTypeRegistry
import com.raltevo.android.vhbuildertools.errormapping.PaymentCardStore
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.i60.PaymentCardResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds only the two result lambdas; the data source, flags and stores are read from shared
 * singletons and AppConfig each time load runs.
 */
class PaymentCardsLoader(
    private val onPaymentCardSuccess: (List<PaymentCardResponse>) -> Unit,
    private val onFailure: (String, Int) -> Unit
) {
    /**
     * The mock check is made per call, so a change of environment between calls takes effect on
     * the next load; results are delivered through the callback, not returned.
     */
    suspend fun load() {
        val paymentCardStore = PaymentCardStore.getInstance()
        // One callback serves both paths, so mock and real results reach the same lambdas through
        // the same registry handling.
        val previousPaymentCardSuccessCallback = PaymentCardsCallback(
            onSuccessHandler = onPaymentCardSuccess,
            onErrorHandler = onFailure
        )
        // In this branch the callback skips its registry refresh, so exactly what is built below
        // is what gets reported.
        if (CartResponseHelper.isMockEnvironment()) {
            // Seed mock saved cards when none are stored yet
            if (CardTypeRegistry.getInstance().cards.isEmpty()) {
                // With any flag value other than Yes nothing is seeded, and an empty registry
                // yields an empty list for the callback.
                if(AppConfig.mockFlag == AppConfig.YesNo.Yes){
                    CardTypeRegistry.getInstance().let { cardTypeRegistry ->
                        AddressBook.getInstance()
                        // The account address is not marked default and becomes the first entry,
                        // from which the card with token "0" takes its billing address.
                        val accountAddressDetails = AddressDetails(
                            null, "10", "Example House", "Sample St", "Line 2", null, "City", "Manchester",
                            "ZZ1 1ZZ", "United Kingdom", "GB",
                            addressType = AddressType.ACCOUNT.code,
                            isDefault = false
                        )
                        // Order matters: the cards below read billingAddresses[0] to [4], so the
                        // account address must stay first, followed by delivery addresses A, B, C
                        // and D. Adding or removing an entry shifts which card gets which billing
                        // address, and fewer than five entries makes the last lookup throw.
                        val billingAddresses: MutableList<AddressAndLabel> = arrayListOf(
                            AccountAddress(
                                addressDetails = accountAddressDetails,
                            )
                        )

                        // Every delivery address is marked default, unlike the account address, so
                        // the list holds several defaults at once.
                        val addressDetails = AddressDetails(
                            null, "123", "House A", "Street A", null, null, "Town A", "Manchester",
                            "M1 AA", "United Kingdom", "GB",
                            addressType = AddressType.DELIVERY.code,
                            isDefault = true
                        )
                        // Wrapped with a label, region and addressee, this becomes index 1, used
                        // by the card with token "1".
                        billingAddresses.add(
                            CustomerAddress(
                                addressLabel = "A",
                                addressRemark = "",
                                region = Region.UK.code,
                                addresseeName = "A AA",
                                addressDetails = addressDetails
                            )
                        )

                        // This and the next two addresses use apply so that this refers to the new
                        // AddressDetails when it is wrapped and added; the value of the expression
                        // itself is discarded.
                        AddressDetails(
                            null, "456", "House B", "Street B", null, null, "Town B", "Manchester",
                            "M2 BB", "United Kingdom", "GB",
                            addressType = AddressType.DELIVERY.code,
                            isDefault = true
                        ).apply {
                            // Index 2, the billing address of the card with token "2".
                            billingAddresses.add(
                                CustomerAddress(
                                    addressLabel = "B",
                                    addressRemark = "",
                                    region = Region.UK.code,
                                    addresseeName = "B BB",
                                    addressDetails = this
                                )
                            )
                        }

                        AddressDetails(
                            null, "789", "House C", "Street C", null, null, "Town C", "Manchester",
                            "M3 CC", "United Kingdom", "GB",
                            addressType = AddressType.DELIVERY.code,
                            isDefault = true
                        ).apply {
                            // Index 3, the billing address of the card with token "3".
                            billingAddresses.add(
                                CustomerAddress(
                                    addressLabel = "C",
                                    addressRemark = "",
                                    region = Region.UK.code,
                                    addresseeName = "C CC",
                                    addressDetails = this
                                )
                            )
                        }

                        AddressDetails(
                            null, "147", "House D", "Street D", null, null, "Town D", "Manchester",
                            "M4 DD", "United Kingdom", "GB",
                            addressType = AddressType.DELIVERY.code,
                            isDefault = true
                        ).apply {
                            // Index 4, the last entry, used by the card with token "4".
                            billingAddresses.add(
                                CustomerAddress(
                                    addressLabel = "D",
                                    addressRemark = "",
                                    region = Region.UK.code,
                                    addresseeName = "D DD",
                                    addressDetails = this
                                )
                            )
                        }
                        // The first card's billing address comes from the bare account details at
                        // index 0 plus a separate holder name, not from a CustomerAddress wrapper.
                        val billingAddress = AddressApi.createBillingAddress("Sam Example", billingAddresses[0].addressDetails)
                        // card is reassigned for each sample, and each instance is stored before
                        // being overwritten, so all five remain in the registry. Card "0" is the
                        // only one with defaultIndicator true.
                        var card = PaymentCardResponse(
                            firstSixDigits = "445653",
                            lastFourDigits = "1005",
                            token = "0",
                            expiryDate = "202512",
                            cardType = CardScheme.VISA.code,
                            cardDisplayName = CardScheme.VISA.displayName,
                            cardStatus = "Active",
                            billingAddress = billingAddress,
                            vhCardIndicator = "A1234567",
                            defaultIndicator = true,
                            cardBrandWallet = "abc",
                            cardSuccessIndicator = true,
                            remark = "",
                            validationInstructionResponse = 3,
                            messageCode = "SUCCESS",
                            messageText = "Success"
                        )

                        if (card.token != null) {
                            // Entries are keyed by token, and every sample has a distinct token,
                            // so no later put replaces an earlier card.
                            cardTypeRegistry.cards[card.token!!] = card
                        }
                        // Token "1" takes the delivery address at index 1, with that address's
                        // addressee as holder name.
                        card = PaymentCardResponse(
                            firstSixDigits = "520000",
                            lastFourDigits = "1005",
                            token = "1",
                            expiryDate = "202512",
                            cardType = CardScheme.MASTER.code,
                            cardDisplayName = CardScheme.MASTER.displayName,
                            cardStatus = "Active",
                            billingAddress = AddressApi.createBillingAddress("A AA", billingAddresses[1].addressDetails),
                            vhCardIndicator = "A1234567",
                            defaultIndicator = false,
                            cardBrandWallet = "abc",
                            cardSuccessIndicator = true,
                            remark = "",
                            validationInstructionResponse = 3,
                            messageCode = "SUCCESS",
                            messageText = "Success"
                        )

                        if (card.token != null) {
                            cardTypeRegistry.cards[card.token!!] = card
                        }

                        // Token "2" takes the delivery address at index 2.
                        card = PaymentCardResponse(
                            firstSixDigits = "445653",
                            lastFourDigits = "1096",
                            token = "2",
                            expiryDate = "202512",
                            cardType = CardScheme.VISA.code,
                            cardDisplayName = CardScheme.MASTER.displayName,
                            cardStatus = "Active",
                            billingAddress = AddressApi.createBillingAddress("B BB", billingAddresses[2].addressDetails),
                            vhCardIndicator = "A1234567",
                            defaultIndicator = false,
                            cardBrandWallet = "abc",
                            cardSuccessIndicator = true,
                            remark = "",
                            validationInstructionResponse = 3,
                            messageCode = "SUCCESS",
                            messageText = "Success"
                        )

                        if (card.token != null) {
                            cardTypeRegistry.cards[card.token!!] = card
                        }

                        // Token "3" takes the delivery address at index 3.
                        card = PaymentCardResponse(
                            firstSixDigits = "520000",
                            lastFourDigits = "1013",
                            token = "3",
                            expiryDate = "202512",
                            cardType = CardScheme.MASTER.code,
                            cardDisplayName = CardScheme.MASTER.displayName,
                            cardStatus = "Active",
                            billingAddress = AddressApi.createBillingAddress("C CC", billingAddresses[3].addressDetails),
                            vhCardIndicator = "A1234567",
                            defaultIndicator = false,
                            cardBrandWallet = "abc",
                            cardSuccessIndicator = true,
                            remark = "",
                            validationInstructionResponse = 3,
                            messageCode = "SUCCESS",
                            messageText = "Success"
                        )

                        if (card.token != null) {
                            cardTypeRegistry.cards[card.token!!] = card
                        }
                        // Token "4" has its own expiry value and scheme and takes index 4, the
                        // last address.
                        card = PaymentCardResponse(
                            firstSixDigits = "499999",
                            lastFourDigits = "1010",
                            token = "4",
                            expiryDate = "200907",
                            cardType = CardScheme.MAESTRO.code,
                            cardDisplayName = CardScheme.MAESTRO.displayName,
                            cardStatus = "Active",
                            billingAddress = AddressApi.createBillingAddress("D DD", billingAddresses[4].addressDetails),
                            vhCardIndicator = "A1234567",
                            defaultIndicator = false,
                            cardBrandWallet = "abc",
                            cardSuccessIndicator = true,
                            remark = "",
                            validationInstructionResponse = 3,
                            messageCode = "SUCCESS",
                            messageText = "Success"
                        )

                        if (card.token != null) {
                            // After this put the registry holds five entries, so a later mock load
                            // finds it non-empty and skips seeding.
                            cardTypeRegistry.cards[card.token!!] = card
                        }
                    }
                }
            }
            // Launched on the main dispatcher without waiting. The registry values are copied into
            // a list only when the coroutine runs, in the map's own iteration order.
            CoroutineScope(Dispatchers.Main).launch {
                previousPaymentCardSuccessCallback.onSuccess(
                    CardTypeRegistry.getInstance().cards.values.toList()
                )
            }
        } else {
            // The real path reports through the same callback, which clears and refills the
            // registry from the store's list before calling onPaymentCardSuccess.
            ServiceDispatcher.dispatch(
                service = paymentCardStore,
                serviceCall = paymentCardStore::list,
                callback = previousPaymentCardSuccessCallback
            )
        }
    }
}
