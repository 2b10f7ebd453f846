/*
 * Builds the JSON request objects sent to the Google Pay API and reads values back out of its
 * payment results. The card payment method is the shared core. The readiness request uses it bare.
 * The payment data request adds a gateway tokenization spec and transaction info. Both top-level
 * builders copy baseRequest before adding to it. Each call rebuilds the method objects, so it
 * reads the current remote config flag and brand region each time. Failures are logged as
 * non-fatal reports that include device details.
 */
package com.raltevo.android.vhbuildertools.payment

import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.region.CountryCode
import com.raltevo.android.vhbuildertools.region.Region
import com.raltevo.android.vhbuildertools.billing.BillingAddress
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GooglePayRequests {
    companion object {

        const val PAYMENT_GATEWAY_TOKENISATION = "PAYMENT_GATEWAY"

        const val PAYMENT_GATEWAY = "cybersource"

        /**
         * This one mutable object is shared by every caller. The builders below parse a copy from
         * its string form, so their additions never stay in it.
         */
        @JvmField
        val baseRequest: JSONObject = JSONObject().apply {
            put("apiVersion", 2)
            put("apiVersionMinor", 0)
        }

        fun cardPaymentMethod(cardNetworks: JSONArray): JSONObject = JSONObject().apply {
            val parameters = JSONObject().apply {

                // The flag is read on every build, so a flag change takes effect at the next
                // request. When it is on, the list is [PAN_ONLY, CRYPTOGRAM_3DS]; when off, it is
                // [CRYPTOGRAM_3DS].
                val useExpandedAuthSet = FeatureFlags.RemoteConfig.isActive(RemoteConfigManager.getInstance(), FeatureFlags.RemoteConfig.google_pay_auth_pan_only)

                val authMethods = if (useExpandedAuthSet) listOf(
                    "PAN_ONLY",
                    "CRYPTOGRAM_3DS"
                ) else listOf(
                    "CRYPTOGRAM_3DS"
                )

                put("allowedAuthMethods", JSONArray(authMethods))
                put("allowedCardNetworks", cardNetworks)
                // Asking for a FULL billing address makes Google Pay return info.billingAddress,
                // which retrieveBillingAddress reads.
                put("billingAddressRequired", true)
                put("billingAddressParameters", JSONObject().apply {
                    put("format", "FULL")
                })
            }

            put("type", "CARD")
            put("parameters", parameters)
        }

        /**
         * The method is built fresh by cardPaymentMethod and extended here, so the readiness
         * request's method never carries a tokenization spec.
         */
        fun tokenizedCardPaymentMethod(
            cardNetworks: JSONArray,
            merchantId: String
        ): JSONObject = cardPaymentMethod(cardNetworks).apply {
            put("tokenizationSpecification", JSONObject().apply {
                put("type", PAYMENT_GATEWAY_TOKENISATION)
                // Tells Google Pay which gateway receives the token and under which merchant id.
                put("parameters", JSONObject(mapOf(
                    "gateway" to PAYMENT_GATEWAY,
                    "gatewayMerchantId" to merchantId
                )))
            })
        }

        fun transactionInfo(orderTotal: String, totalPriceStatus: String): JSONObject = JSONObject().apply {
            put("totalPrice", orderTotal)
            put("totalPriceStatus", totalPriceStatus)

            // The branches differ only in country code; both take the currency from the brand
            // helper.
            if (BrandHelper.getRegion() == Region.IRISH) {
                put("countryCode", CountryCode.IRISH.countryIso)
                put("currencyCode", BrandHelper.getCurrencyCode())
            } else {
                put("countryCode", CountryCode.UK.countryIso)
                put("currencyCode", BrandHelper.getCurrencyCode())
            }
        }

        /** The readiness request: the base request allowing cards of the given networks. */
        fun isReadyToPayRequest(allowedCardNetworks: JSONArray): JSONObject? = try {
            // The copy through toString and re-parse keeps allowedPaymentMethods out of the shared
            // baseRequest. Without it, every later request would inherit these keys.
            JSONObject(baseRequest.toString()).apply {
                put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod(allowedCardNetworks)))
            }
        } catch (e: JSONException) {
            // A JSON failure yields null instead of throwing, so callers must handle a missing
            // request.
            null
        }

        /**
         * The payment sheet request: cards of the given networks tokenised for this merchant, and
         * the price with its status (e.g. FINAL).
         */
        fun getPaymentDataRequest(
            merchantId: String,
            allowedCardNetworks: JSONArray,
            price: String,
            priceStatus: String
        ): JSONObject? = try {
            // This uses the same copy step as the readiness request, for the same reason.
            JSONObject(baseRequest.toString()).apply {
                put("allowedPaymentMethods", JSONArray().put(tokenizedCardPaymentMethod(allowedCardNetworks, merchantId)))
                put("transactionInfo", transactionInfo(price, priceStatus))
            }
        } catch (e: JSONException) {
            null
        }

        /** The gateway token of a Google Pay result's paymentMethodData; null when absent. */
        fun retrieveEncryptedNetworkToken(paymentMethodData: JSONObject): String? =
            paymentMethodData.optJSONObject("tokenizationData")?.optString("token")?.takeIf { it.isNotEmpty() }

        /** The card's billing address from a Google Pay result's paymentMethodData; null when absent. */
        fun retrieveBillingAddress(paymentMethodData: JSONObject): BillingAddress? {
            // The chain stops with null as soon as either info or billingAddress is missing.
            val address = paymentMethodData.optJSONObject("info")?.optJSONObject("billingAddress") ?: return null
            // The one name fills both name and cardHoldersName. Fields that are absent become
            // empty strings through optString, not null.
            val name = address.optString("name")
            return BillingAddress(
                name = name,
                cardHoldersName = name,
                addressLine1 = address.optString("address1"),
                postcode = address.optString("postalCode"),
                countryCode = address.optString("countryCode")
            )
        }

        fun logPaymentError(message: String, payload: String, errorString: String) {
            // The Exception is never thrown. It only carries the combined message, payload and
            // device details into the non-fatal report tagged google_pay_error.
            val extraInfo = ErrorReporter.describeDevice() + ", " + errorString
            ErrorReporter.logNonFatal(
                "google_pay_error",
                "Error",
                Exception("$message - error: ($payload) , $extraInfo")
            )
        }

    }
}
