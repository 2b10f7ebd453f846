/*
 * Models one postal address that Gson maps to and from JSON, each property under its
 * @SerializedName key. Only postCode and addressType are non-null. addressLine1, town and isTPA
 * are nullable but have no default, so Kotlin callers must pass them; the rest default to null,
 * except isDefaultDeliveryAddress, which defaults to false. Five properties are var, with setters,
 * so a caller can fill in county, country and PAF data after construction. equals, hashCode and
 * toString read all sixteen fields.
 */
package com.raltevo.android.vhbuildertools.address5

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AddressDetails2(
    @field:SerializedName("flatId")
    private val flatId: String? = null,
    @field:SerializedName("houseNo")
    private val houseNo: String? = null,
    @field:SerializedName("houseName")
    private val houseName: String? = null,
    @field:SerializedName("addressLine1")
    private val addressLine1: String?,
    @field:SerializedName("addressLine2")
    private val addressLine2: String? = null,
    @field:SerializedName("addressLine3")
    private val addressLine3: String? = null,
    @field:SerializedName("town")
    private val town: String?,
    @field:SerializedName("county")
    private var county: String? = null,
    @field:SerializedName("postCode")
    private val postCode: String,
    @field:SerializedName("countryName")
    private var countryName: String? = null,
    @field:SerializedName("countryIso")
    private var countryIso: String? = null,
    @field:SerializedName("pafCountryCode")
    private var pafCountryCode: String? = null,
    @field:SerializedName("isPAFMatched")
    private var isPAFMatched: Boolean? = null,
    @field:SerializedName("addressType")
    private val addressType: String,
    @field:SerializedName("isTPA")
    private val isTPA: Boolean?,
    @field:SerializedName("isDefaultDeliveryAddress")
    private val isDefaultDeliveryAddress: Boolean? = false
) : Serializable {

    /**
     * There are getters for thirteen fields. pafCountryCode, isPAFMatched and
     * isDefaultDeliveryAddress have none, so outside this class they show only through equals,
     * hashCode, toString and serialization.
     */
    fun getAddressLine1(): String? = addressLine1

    fun getAddressLine2(): String? = addressLine2

    fun getAddressLine3(): String? = addressLine3

    fun getAddressType(): String = addressType

    fun getCountryIso(): String? = countryIso

    fun getCountryName(): String? = countryName

    fun getCounty(): String? = county

    fun getFlatId(): String? = flatId

    fun getHouseName(): String? = houseName

    fun getHouseNo(): String? = houseNo

    fun getPostCode(): String = postCode

    fun getTown(): String? = town

    /**
     * Returns the stored Boolean? unchanged, so callers must handle null apart from false.
     */
    fun getIsTPA(): Boolean? = isTPA

    /**
     * Every setter changes a field that equals and hashCode read, so changing an instance that is
     * already a HashMap key or HashSet element changes its hash and the entry can no longer be
     * found.
     */
    fun setCountryIso(countryIso: String?) {
        this.countryIso = countryIso
    }

    fun setCountryName(countryName: String?) {
        this.countryName = countryName
    }

    fun setCounty(county: String?) {
        this.county = county
    }

    /**
     * The parameter PAFMatched writes the isPAFMatched field, which is serialized under the key
     * "isPAFMatched".
     */
    fun setPAFMatched(PAFMatched: Boolean?) {
        this.isPAFMatched = PAFMatched
    }

    fun setPafCountryCode(pafCountryCode: String?) {
        this.pafCountryCode = pafCountryCode
    }

    /**
     * Uses == on each String? and Boolean?, which is null-safe, so two nulls in the same field
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressDetails2) return false

        if (flatId != other.flatId) return false
        if (houseNo != other.houseNo) return false
        if (houseName != other.houseName) return false
        if (addressLine1 != other.addressLine1) return false
        if (addressLine2 != other.addressLine2) return false
        if (addressLine3 != other.addressLine3) return false
        if (town != other.town) return false
        if (county != other.county) return false
        if (postCode != other.postCode) return false
        if (countryName != other.countryName) return false
        if (countryIso != other.countryIso) return false
        if (pafCountryCode != other.pafCountryCode) return false
        if (isPAFMatched != other.isPAFMatched) return false
        if (addressType != other.addressType) return false
        if (isTPA != other.isTPA) return false
        // null and false differ here, so an object left at the default false is not equal to one
        // deserialized with this field null.
        return isDefaultDeliveryAddress == other.isDefaultDeliveryAddress
    }

    override fun hashCode(): Int {
        // A null field adds 0. For example, with only postCode and addressType set and
        // isDefaultDeliveryAddress at its default false (hash 1237), the result is
        // postCode.hashCode()*31^7 + addressType.hashCode()*31^2 + 1237, wrapped to Int.
        var result = flatId?.hashCode() ?: 0
        result = result * 31 + (houseNo?.hashCode() ?: 0)
        result = result * 31 + (houseName?.hashCode() ?: 0)
        result = result * 31 + (addressLine1?.hashCode() ?: 0)
        result = result * 31 + (addressLine2?.hashCode() ?: 0)
        result = result * 31 + (addressLine3?.hashCode() ?: 0)
        result = result * 31 + (town?.hashCode() ?: 0)
        result = result * 31 + (county?.hashCode() ?: 0)
        result = result * 31 + postCode.hashCode()
        result = result * 31 + (countryName?.hashCode() ?: 0)
        result = result * 31 + (countryIso?.hashCode() ?: 0)
        result = result * 31 + (pafCountryCode?.hashCode() ?: 0)
        result = result * 31 + (isPAFMatched?.hashCode() ?: 0)
        result = result * 31 + addressType.hashCode()
        result = result * 31 + (isTPA?.hashCode() ?: 0)
        result = result * 31 + (isDefaultDeliveryAddress?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, nulls included, under the label AddressDetails.
     */
    override fun toString(): String {
        return "AddressDetails(flatId=$flatId, houseNo=$houseNo, houseName=$houseName, " +
            "addressLine1=$addressLine1, addressLine2=$addressLine2, addressLine3=$addressLine3, " +
            "town=$town, county=$county, postCode=$postCode, countryName=$countryName, " +
            "countryIso=$countryIso, pafCountryCode=$pafCountryCode, isPAFMatched=$isPAFMatched, " +
            "addressType=$addressType, isTPA=$isTPA, " +
            "isDefaultDeliveryAddress=$isDefaultDeliveryAddress)"
    }
}
