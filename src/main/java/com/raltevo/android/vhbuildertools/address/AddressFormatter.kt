package com.raltevo.android.vhbuildertools.address

import com.raltevo.android.vhbuildertools.address5.AddressDetails2
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.billing.BillingAddress
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse

/**
 * Address text and billing addresses for the payment step: the cart's delivery address, the
 * account address and the address a card is billed to.
 */
object AddressFormatter {

    private fun join(parts: List<String?>, separator: String): String =
        parts.filterNot { it.isNullOrBlank() }.joinToString(separator) { it!!.trim() }

    /**
     * The cart's delivery address (its shipping address lines and postcode); for click and collect
     * the chosen parcel shop's name leads. Empty without a cart or shipping address.
     */
    fun formatDeliveryAddress(cart: CheckoutCart?, isClickAndCollect: Boolean, multiLine: Boolean): String {
        val address = cart?.shippingAddress ?: return ""
        val shopName = if (isClickAndCollect) cart.hpsDeliveryDetails?.parcelShopName else null
        return join(
            listOf(
                shopName,
                address.addressLine1,
                address.addressLine2,
                address.addressLine3,
                address.town,
                address.county,
                address.postcode
            ),
            if (multiLine) "\n" else ", "
        )
    }

    /** A billing address on one line: its non-blank lines, city, county and postcode, comma-separated. */
    fun formatAddress(address: BillingAddress): String =
        join(listOf(address.addressLine1, address.addressLine2, address.city, address.county, address.postcode), ", ")

    /** The account address as the billing address of a card in the name given. */
    fun toBillingAddress(name: String, address: CustomerDetailsResponse.AccountAddress): BillingAddress =
        BillingAddress(
            name = name,
            addressLine1 = join(listOf(address.flatNumber, address.houseNumberAndSuffix, address.houseName, address.addressLine1), " "),
            addressLine2 = join(listOf(address.addressLine2, address.addressLine3), ", "),
            city = address.town,
            county = address.county,
            postcode = address.postcode,
            countryCode = address.isoCountryCode
        )

    /** An address picked in the address form as the billing address of a card in the name given. */
    fun toBillingAddress(name: String, address: AddressDetails2): BillingAddress =
        BillingAddress(
            name = name,
            addressLine1 = join(listOf(address.getFlatId(), address.getHouseNo(), address.getHouseName(), address.getAddressLine1()), " "),
            addressLine2 = join(listOf(address.getAddressLine2(), address.getAddressLine3()), ", "),
            city = address.getTown(),
            county = address.getCounty(),
            postcode = address.getPostCode(),
            countryCode = address.getCountryIso()
        )
}
