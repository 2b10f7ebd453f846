package com.raltevo.android.vhbuildertools.addressapi

import com.raltevo.android.vhbuildertools.address5.AddressDetails2
import com.raltevo.android.vhbuildertools.address5.CustomerAddress2
import com.raltevo.android.vhbuildertools.basket.AddShippingAddressRequest
import com.raltevo.android.vhbuildertools.billing.BillingAddress
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.region.Region
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop

/**
 * Address helpers shared by the address book, the address form and the address lists.
 */
object AddressApi {

    // Cuts a value to the field length the address service accepts
    fun truncate(maxLength: Int, value: String): String = value.take(maxLength)

    /** A parcel shop's address on one line: its non-blank lines and postcode, comma-separated. */
    fun fullAddress(address: ParcelShop.ParcelShopAddress?): String =
        listOfNotNull(address?.line1, address?.line2, address?.postcode).filter { it.isNotBlank() }.joinToString(", ")

    /** A card's billing address on one line: its non-blank address line and postcode, comma-separated. */
    fun fullAddress(address: BillingAddress): String =
        listOfNotNull(address.addressLine1, address.postcode).filter { it.isNotBlank() }.joinToString(", ")

    fun buildFullName(firstName: String?, lastName: String?): String =
        listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    /**
     * The non-blank parts of the address in postal order, one per line when multiLine is set,
     * otherwise comma-separated (the form splits them at the commas).
     */
    fun formatAddress(details: AddressDetails2, multiLine: Boolean): String =
        listOf(
            details.getFlatId(),
            details.getHouseNo(),
            details.getHouseName(),
            details.getAddressLine1(),
            details.getAddressLine2(),
            details.getAddressLine3(),
            details.getTown(),
            details.getCounty(),
            details.getPostCode()
        ).filterNot { it.isNullOrBlank() }
            .map { it!!.trim() }
            .joinToString(if (multiLine) "\n" else ", ")

    // The recipient's name leads the formatted address
    fun formatAddress(name: String?, details: AddressDetails2, multiLine: Boolean): String {
        val address = formatAddress(details, multiLine)
        return if (name.isNullOrBlank()) address else name + (if (multiLine) "\n" else ", ") + address
    }

    fun buildCustomerAddress(
        addressId: String,
        recipient: String,
        addressLabel: String,
        addressDetails: AddressDetails2,
        addressFormat: Region
    ): CustomerAddress2 =
        CustomerAddress2(addressId, addressLabel, addressFormat.value, recipient, addressDetails)

    /**
     * The delivery address request for the cart cartId (the cart goes in the call's path, the
     * site in the body). The account address has the id "-1" in the address
     * book; any other id is a third-party address (TPA) and is sent as tpaID.
     */
    fun buildUpdateRequest(
        cartId: String,
        addressId: String,
        recipient: String,
        addressDetails: AddressDetails2
    ): AddShippingAddressRequest {
        val isTpa = addressId != "-1"
        return AddShippingAddressRequest(
            houseNumber = addressDetails.getHouseNo(),
            houseName = addressDetails.getHouseName(),
            flatNumber = addressDetails.getFlatId(),
            addressLine1 = addressDetails.getAddressLine1(),
            addressLine2 = addressDetails.getAddressLine2(),
            addressLine3 = addressDetails.getAddressLine3(),
            town = addressDetails.getTown(),
            county = addressDetails.getCounty(),
            postcode = addressDetails.getPostCode(),
            country = addressDetails.getCountryIso(),
            firstName = recipient,
            tpaIndicator = isTpa,
            tpaID = if (isTpa) addressId else null,
            siteId = BrandHelper.getCurrentBrandKey()
        )
    }
}
