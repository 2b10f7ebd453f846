/*
 * Maps an address record from the lookup service's JSON onto the app's utils Address. Moshi fills
 * fifteen required strings from keys such as "SubBuilding" and "PostalCode". toUtilsAddress then
 * picks, trims and truncates some of them into fixed-width fields.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is a non-null String, so a record with any key missing or null is rejected when
 * parsed.
 */
@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "Label") val label: String,
    @Json(name = "SubBuilding") val subBuilding: String,
    @Json(name = "BuildingNumber") val buildingNumber: String,
    @Json(name = "BuildingName") val buildingName: String,
    @Json(name = "Company") val company: String,
    @Json(name = "Line1") val line1: String,
    @Json(name = "Line2") val line2: String,
    @Json(name = "Street") val street: String,
    @Json(name = "District") val district: String,
    @Json(name = "City") val city: String,
    @Json(name = "AdminAreaName") val adminArea: String,
    @Json(name = "Province") val province: String,
    @Json(name = "PostalCode") val postcode: String,
    @Json(name = "CountryIso2") val countryCode: String,
    @Json(name = "CountryName") val country: String,
) {
    fun toUtilsAddress(): uk.co.ralvavio.nbrownapp.utils.Address {
        // Long sub-building values lose their descriptive prefix so they fit the seven-character house number
        val houseNumber = when {
            // Length is tested before trimming, and each removePrefix strips only a word at the
            // current start. So "Flat 12A" (8 chars) becomes " 12A" and then "12A", while "Unit 3"
            // (6 chars) is kept whole.
            subBuilding.length > 7 -> subBuilding
                .removePrefix("Office")
                .removePrefix("Suite")
                .removePrefix("Unit")
                .removePrefix("Room")
                .removePrefix("House")
                .removePrefix("Apartment")
                .removePrefix("Block")
                .removePrefix("Flat")
                .trim()
                .take(7)
            else -> subBuilding.trim()
        }
        // take leaves shorter strings as they are, so "12" stays "12" but "12345" becomes "1234".
        val streetNumber = buildingNumber.take(4)
        // Company is used only when all three building fields are empty; otherwise the building
        // name is used, even when it is empty.
        val recipient = if (subBuilding.isEmpty() && buildingName.isEmpty() && buildingNumber.isEmpty() && company.isNotEmpty()) {
            company.take(54)
        } else {
            buildingName.take(54)
        }
        val addressLine1 = street.take(36)
        val addressLine2 = district.take(30)
        val addressLine3 = city.take(30)
        val county = province.take(20)
        val postcode = postcode.take(8)
        return uk.co.ralvavio.nbrownapp.utils.Address(
            houseNumber,
            streetNumber,
            recipient,
            addressLine1,
            null,
            addressLine2,
            addressLine3,
            county,
            postcode,
            countryCode,
        )
    }

    companion object
}
