/*
 * Gson reads a retrieve call's JSON into one LoqateRetrieve per returned address, matching each
 * key by its @SerializedName string; the Kotlin property names can change freely, but changing an
 * annotation string stops that key being read.
 */
package com.raltevo.android.vhbuildertools.loqate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Loqate "retrieve" response model: [LoqateRetrieve] list.
 * @property items Address details list
 */
data class LoqateRetrieveResponse(
    @SerializedName("Items")
    val items: List<LoqateRetrieve>,
) : Serializable {
    /**
     * Property names mirror the JSON keys except companyName, which is read from the Company key;
     * the country appears three ways, as two- and three-letter ISO codes and as a name, and the
     * class is Serializable so the parent response can be Java-serialized whole.
     */
    data class LoqateRetrieve(
        @SerializedName("Id")
        val id: String,
        @SerializedName("DomesticId")
        val domesticId: String,
        @SerializedName("Label")
        val label: String,
        @SerializedName("SubBuilding")
        val subBuilding: String,
        @SerializedName("BuildingNumber")
        val buildingNumber: String,
        @SerializedName("BuildingName")
        val buildingName: String,
        @SerializedName("Company")
        val companyName: String,
        @SerializedName("Line1")
        val line1: String,
        @SerializedName("Line2")
        val line2: String,
        @SerializedName("Line3")
        val line3: String,
        @SerializedName("Street")
        val street: String,
        @SerializedName("District")
        val district: String,
        @SerializedName("City")
        val city: String,
        @SerializedName("AdminAreaName")
        val adminAreaName: String,
        @SerializedName("Province")
        val province: String,
        @SerializedName("PostalCode")
        val postalCode: String,
        @SerializedName("CountryIso2")
        val countryIso2: String,
        @SerializedName("CountryIso3")
        val countryIso3: String,
        @SerializedName("CountryName")
        val countryName: String,
    ) : Serializable
}
