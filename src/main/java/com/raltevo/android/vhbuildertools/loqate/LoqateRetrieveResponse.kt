package com.raltevo.android.vhbuildertools.loqate

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Loqate "retrieve" response model: [LoqateRetrieve] list.
 * @property items Address details list
 */
data class LoqateRetrieveResponse(
    @JsonName("Items")
    val items: List<LoqateRetrieve>,
) : Serializable {
    data class LoqateRetrieve(
        @JsonName("Id")
        val id: String,
        @JsonName("DomesticId")
        val domesticId: String,
        @JsonName("Label")
        val label: String,
        @JsonName("SubBuilding")
        val subBuilding: String,
        @JsonName("BuildingNumber")
        val buildingNumber: String,
        @JsonName("BuildingName")
        val buildingName: String,
        @JsonName("Company")
        val companyName: String,
        @JsonName("Line1")
        val line1: String,
        @JsonName("Line2")
        val line2: String,
        @JsonName("Line3")
        val line3: String,
        @JsonName("Street")
        val street: String,
        @JsonName("District")
        val district: String,
        @JsonName("City")
        val city: String,
        @JsonName("AdminAreaName")
        val adminAreaName: String,
        @JsonName("Province")
        val province: String,
        @JsonName("PostalCode")
        val postalCode: String,
        @JsonName("CountryIso2")
        val countryIso2: String,
        @JsonName("CountryIso3")
        val countryIso3: String,
        @JsonName("CountryName")
        val countryName: String,
    ) : Serializable
}
