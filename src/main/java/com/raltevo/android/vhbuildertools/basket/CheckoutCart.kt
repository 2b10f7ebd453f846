/*
 * Holds a checkout basket as Gson reads it from JSON and writes it back: totals, delivery options,
 * the shipping address and the basket entries. Each field carries its JSON key through
 * @field:SerializedName. The cart and all its nested types implement Serializable, so the whole
 * object graph can pass through Java serialization together. The cart holds one field for each
 * delivery type, and NominatedDaySlot uses the ServicePeriod enum. Every class writes equals,
 * hashCode and toString by hand over its constructor fields, and BigDecimal amounts are compared
 * with equals, so the scale of an amount matters.
 */
package com.raltevo.android.vhbuildertools.basket

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * No constructor parameter has a default, so Kotlin generates no no-arg constructor, and Gson
 * builds instances without calling this constructor and fills the fields by reflection. No
 * serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it, and carts serialized before the change can no
 * longer be read back. Several fields are var and feed hashCode, so a cart used as a key in a
 * hash-based collection must be removed before it is changed.
 */
class CheckoutCart(
    //for serialization and deserialization
    @field:SerializedName("cartId")
    val cartId: String,
    @field:SerializedName("orderValue")
    var orderValue: BigDecimal?,
    @field:SerializedName("shippingCost")
    var shippingCost: BigDecimal?,
    @field:SerializedName("preDiscountOrderValueExcludingShippingCost")
    var preDiscountOrderValueExcludingShippingCost: BigDecimal?,
    @field:SerializedName("discountedVsStandardPriceDifference")
    var discountedVsStandardPriceDifference: BigDecimal?,
    @field:SerializedName("claimCodeName")
    var claimCodeName: String?,
    @field:SerializedName("totalDeliveryCharge")
    val totalDeliveryCharge: BigDecimal?,
    @field:SerializedName("directDispatchContactNumber")
    private var directDispatchContactNumber: String?,
    @field:SerializedName("cartEntries")
    val cartEntries: ArrayList<ApiCartEntry>?,
    @field:SerializedName("shippingAddress")
    var shippingAddress: ShippingAddress?,
    @field:SerializedName("standardDeliveryDetails")
    val standardDeliveryDetails: StandardDeliveryDetails?,
    @field:SerializedName("expressDeliveryDetails")
    val expressDeliveryDetails: ExpressDeliveryDetails?,
    @field:SerializedName("nominatedDeliveryDetails")
    val nominatedDeliveryDetails: NominatedDeliveryDetails?,
    @field:SerializedName("hpsDeliveryDetails")
    val hpsDeliveryDetails: HpsDeliveryDetails?,
    @field:SerializedName("expressCollectDeliveryDetails")
    val expressCollectDeliveryDetails: ExpressCollectDeliveryDetails?,
    @field:SerializedName("expressDeliveryDate")
    private val expressDeliveryDate: String?,
    @field:SerializedName("channel")
    private val channel: String?,
    @field:SerializedName("freeGiftAdded")
    val freeGiftAdded: Boolean?,
    @field:SerializedName("nominatedDaySlots")
    val nominatedDaySlots: List<NominatedDaySlot>?,
    @field:SerializedName("standardDeliveryDate")
    val standardDeliveryDate: String?
) : Serializable {

    // Charges on top of the goods and delivery; read by the cart total, left out of equals.
    @field:SerializedName("extraCharges")
    val extraCharges: BigDecimal? = null

    // expressCollectOrderValue is private, so outside code cannot read it; it still takes part in
    // JSON mapping, equals, hashCode and toString like the public fields.
    class ExpressCollectDeliveryDetails(
        @field:SerializedName("expressCollectAvailable")
        val expressCollectAvailable: Boolean?,
        @field:SerializedName("expressCollectSelected")
        val expressCollectSelected: Boolean?,
        @field:SerializedName("expressCollectPandPCost")
        val expressCollectPandPCost: BigDecimal?,
        @field:SerializedName("expressCollectOrderValue")
        private var expressCollectOrderValue: BigDecimal?,
        @field:SerializedName("expressCollectCutOffTime")
        val expressCollectCutOffTime: String?
    ) : Serializable {

        /**
         * Kotlin classes are final unless marked open, so the is check admits only this exact
         * type, and equals stays symmetric between two instances.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpressCollectDeliveryDetails) return false

            // Kotlin's != calls equals in a null-safe way: two nulls count as equal, and null
            // against a value counts as unequal.
            if (expressCollectAvailable != other.expressCollectAvailable) return false
            if (expressCollectSelected != other.expressCollectSelected) return false
            // BigDecimal equality includes the scale, so a cost of 2.0 does not equal a cost of
            // 2.00, even though compareTo would return 0.
            if (expressCollectPandPCost != other.expressCollectPandPCost) return false
            if (expressCollectOrderValue != other.expressCollectOrderValue) return false
            if (expressCollectCutOffTime != other.expressCollectCutOffTime) return false

            return true
        }

        /**
         * The hash starts with the first field and, for each further field, multiplies by 31
         * before adding. For example, expressCollectAvailable = true (Boolean hash 1231) with
         * every other field null gives 1231 × 31^4 = 1,136,854,351, and an all-null instance
         * hashes to 0.
         */
        override fun hashCode(): Int {
            var result = expressCollectAvailable?.hashCode() ?: 0
            result = 31 * result + (expressCollectSelected?.hashCode() ?: 0)
            result = 31 * result + (expressCollectPandPCost?.hashCode() ?: 0)
            result = 31 * result + (expressCollectOrderValue?.hashCode() ?: 0)
            result = 31 * result + (expressCollectCutOffTime?.hashCode() ?: 0)
            return result
        }

        /**
         * Null fields appear as the text null, because string concatenation turns a null reference
         * into that word.
         */
        override fun toString(): String {
            return "ExpressCollectDeliveryDetails(" +
                    "expressCollectAvailable=" +
                    expressCollectAvailable +
                    ", expressCollectSelected=" +
                    expressCollectSelected +
                    ", expressCollectPandPCost=" +
                    expressCollectPandPCost +
                    ", expressCollectOrderValue=" +
                    expressCollectOrderValue +
                    ", expressCollectCutOffTime=" +
                    expressCollectCutOffTime +
                    ')'
        }
    }

    // expressSelected and expressOrderValue are var, so they can change after parsing, and any
    // change also changes the equals and hashCode results of this object and of the cart that
    // holds it.
    class ExpressDeliveryDetails(
        @field:SerializedName(
            "expressSelected"
        )
        var expressSelected: Boolean?,
        @field:SerializedName(
            "expressAvailableAtAddress"
        )
        val expressAvailableAtAddress: Boolean?,
        @field:SerializedName(
            "expressPandPCost"
        )
        val expressPandPCost: BigDecimal?,
        @field:SerializedName(
            "expressOrderValue"
        )
        var expressOrderValue: BigDecimal?
    ) : Serializable {

        /**
         * All four fields must match for equality. Any field that is null on one side and set on
         * the other makes the two instances unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpressDeliveryDetails) {
                return false
            }

            if (expressSelected != other.expressSelected) {
                return false
            }
            if (expressAvailableAtAddress != other.expressAvailableAtAddress) {
                return false
            }
            if (expressPandPCost != other.expressPandPCost) {
                return false
            }
            if (expressOrderValue != other.expressOrderValue) {
                return false
            }

            return true
        }

        /**
         * Same 31-multiplier chain over four fields. For example, expressSelected = false (Boolean
         * hash 1237) with the other three null gives 1237 × 31^3 = 36,851,467.
         */
        override fun hashCode(): Int {
            var result = expressSelected?.hashCode() ?: 0
            result = 31 * result + (expressAvailableAtAddress?.hashCode() ?: 0)
            result = 31 * result + (expressPandPCost?.hashCode() ?: 0)
            result = 31 * result + (expressOrderValue?.hashCode() ?: 0)
            return result
        }

        /**
         * The fields are printed in declaration order, so the output can be compared by eye with
         * the JSON keys.
         */
        override fun toString(): String {
            return "ExpressDeliveryDetails(" +
                    "expressSelected=" +
                    expressSelected +
                    ", expressAvailableAtAddress=" +
                    expressAvailableAtAddress +
                    ", expressPandPCost=" +
                    expressPandPCost +
                    ", expressOrderValue=" +
                    expressOrderValue +
                    ')'
        }
    }

    // parcelShopId is fixed after construction, but parcelShopName is var, so the name can change
    // while the id stays the same.
    class HpsDeliveryDetails(
        @field:SerializedName("hpsAvailable")
        val hpsAvailable: Boolean?,
        @field:SerializedName("hpsDeliverySelected")
        var hpsDeliverySelected: Boolean?,
        @field:SerializedName("hpsDeliveryCharge")
        val hpsDeliveryCharge: BigDecimal?,
        @field:SerializedName("hpsOrderValue")
        var hpsOrderValue: BigDecimal?,
        @field:SerializedName("parcelShopId")
        val parcelShopId: String?,
        @field:SerializedName("parcelShopName")
        var parcelShopName: String?
    ) : Serializable {

        /**
         * Equality needs all six fields to match, so two instances for the same parcel shop still
         * differ if their selection flag or amounts differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HpsDeliveryDetails) return false

            if (hpsAvailable != other.hpsAvailable) return false
            if (hpsDeliverySelected != other.hpsDeliverySelected) return false
            if (hpsDeliveryCharge != other.hpsDeliveryCharge) return false
            if (hpsOrderValue != other.hpsOrderValue) return false
            // String comparison is exact and case-sensitive, so ids that differ only in letter
            // case are treated as different shops.
            if (parcelShopId != other.parcelShopId) return false
            if (parcelShopName != other.parcelShopName) return false

            return true
        }

        /**
         * Six fields feed the hash. Once the chain passes Int range, the multiplication wraps
         * around, so negative hash values are normal here.
         */
        override fun hashCode(): Int {
            var result = hpsAvailable?.hashCode() ?: 0
            result = 31 * result + (hpsDeliverySelected?.hashCode() ?: 0)
            result = 31 * result + (hpsDeliveryCharge?.hashCode() ?: 0)
            result = 31 * result + (hpsOrderValue?.hashCode() ?: 0)
            result = 31 * result + (parcelShopId?.hashCode() ?: 0)
            result = 31 * result + (parcelShopName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "HpsDeliveryDetails(" +
                    "hpsAvailable=" +
                    hpsAvailable +
                    ", hpsDeliverySelected=" +
                    hpsDeliverySelected +
                    ", hpsDeliveryCharge=" +
                    hpsDeliveryCharge +
                    ", hpsOrderValue=" +
                    hpsOrderValue +
                    ", parcelShopId=" +
                    parcelShopId +
                    ", parcelShopName=" +
                    parcelShopName +
                    ')'
        }
    }

    // All three fields are val, so a slot keeps its hash after construction as long as nothing
    // changes it by reflection.
    class NominatedDaySlot(
        @field:SerializedName("date")
        val date: String?,
        @field:SerializedName("servicePeriod")
        val servicePeriod: ServicePeriod?,
        @field:SerializedName("available")
        val available: Boolean?
    ) : Serializable {


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NominatedDaySlot) return false

            if (date != other.date) return false
            // Enum constants are singletons, so this check compares identity, and a null
            // servicePeriod matches only another null.
            if (servicePeriod != other.servicePeriod) return false
            if (available != other.available) return false

            return true
        }

        /**
         * Enum hashCode is identity-based and can differ between runs, so a slot's hash with a
         * servicePeriod set must not be stored or compared across processes. With servicePeriod
         * null, date null and available true, the result is 31 × (31 × 0 + 0) + 1231 = 1231.
         */
        override fun hashCode(): Int {
            var result = date?.hashCode() ?: 0
            result = 31 * result + (servicePeriod?.hashCode() ?: 0)
            result = 31 * result + (available?.hashCode() ?: 0)
            return result
        }

        /**
         * String templates print null the same way concatenation does; for example, date null,
         * servicePeriod AM and available true produce NominatedDaySlot(date=null,
         * servicePeriod=AM, available=true).
         */
        override fun toString(): String {
            return "NominatedDaySlot(" +
                    "date=$date" +
                    ", servicePeriod=$servicePeriod" +
                    ", available=$available" +
                    ')'
        }
    }

    // nominatedDate and nominatedTimeOfDay are plain strings with no parsing or check, and
    // nominatedDeliveryCharge is private, so it can only be seen through equals, hashCode and
    // toString.
    class NominatedDeliveryDetails(
        @field:SerializedName("nominatedAvailableAtAddress")
        val nominatedAvailableAtAddress: Boolean?,
        @field:SerializedName("nominatedDeliverySelected")
        var nominatedDeliverySelected: Boolean?,
        @field:SerializedName("nominatedDate")
        var nominatedDate: String?,
        @field:SerializedName("nominatedDeliveryCharge")
        private val nominatedDeliveryCharge: BigDecimal?,
        @field:SerializedName("nominatedOrderValue")
        var nominatedOrderValue: BigDecimal?,
        @field:SerializedName("nominatedPandPCost")
        val nominatedPandPCost: BigDecimal?,
        @field:SerializedName("nominatedTimeOfDay")
        var nominatedTimeOfDay: String?
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NominatedDeliveryDetails) return false

            if (nominatedAvailableAtAddress != other.nominatedAvailableAtAddress) return false
            if (nominatedDeliverySelected != other.nominatedDeliverySelected) return false
            // Dates are compared as text, so the same day written in two different formats makes
            // two instances unequal.
            if (nominatedDate != other.nominatedDate) return false
            if (nominatedDeliveryCharge != other.nominatedDeliveryCharge) return false
            if (nominatedOrderValue != other.nominatedOrderValue) return false
            if (nominatedPandPCost != other.nominatedPandPCost) return false
            if (nominatedTimeOfDay != other.nominatedTimeOfDay) return false

            return true
        }

        /**
         * Seven fields feed the hash, in the same order that equals compares them, so equal
         * instances always produce equal hashes.
         */
        override fun hashCode(): Int {
            var result = nominatedAvailableAtAddress?.hashCode() ?: 0
            result = 31 * result + (nominatedDeliverySelected?.hashCode() ?: 0)
            result = 31 * result + (nominatedDate?.hashCode() ?: 0)
            result = 31 * result + (nominatedDeliveryCharge?.hashCode() ?: 0)
            result = 31 * result + (nominatedOrderValue?.hashCode() ?: 0)
            result = 31 * result + (nominatedPandPCost?.hashCode() ?: 0)
            result = 31 * result + (nominatedTimeOfDay?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // nominatedDeliveryCharge is private but is printed here, so it does show up in logs.
            return "NominatedDeliveryDetails(" +
                    "nominatedAvailableAtAddress=" +
                    nominatedAvailableAtAddress +
                    ", nominatedDeliverySelected=" +
                    nominatedDeliverySelected +
                    ", nominatedDate=" +
                    nominatedDate +
                    ", nominatedDeliveryCharge=" +
                    nominatedDeliveryCharge +
                    ", nominatedOrderValue=" +
                    nominatedOrderValue +
                    ", nominatedPandPCost=" +
                    nominatedPandPCost +
                    ", nominatedTimeOfDay=" +
                    nominatedTimeOfDay +
                    ')'
        }
    }

    // No constant has a SerializedName, so Gson matches JSON strings against the constant names
    // exactly, and a value that matches no constant is read as null.
    enum class ServicePeriod {
        AM, PM, BO, NO
    }

    // Every parameter defaults to null, so on the JVM Kotlin also generates a no-arg constructor;
    // ShippingAddress() builds an address with every field null, and that constructor is available
    // for Gson to call.
    class ShippingAddress(
        @field:SerializedName("houseNumber")
        val houseNumber: String? = null,
        @field:SerializedName("houseName")
        val houseName: String? = null,
        @field:SerializedName("flatNumber")
        val flatNumber: String? = null,
        @field:SerializedName("houseSuffix")
        val houseSuffix: String? = null,
        @field:SerializedName("addressLine1")
        val addressLine1: String? = null,
        @field:SerializedName("addressLine2")
        val addressLine2: String? = null,
        @field:SerializedName("addressLine3")
        val addressLine3: String? = null,
        @field:SerializedName("town")
        val town: String? = null,
        @field:SerializedName("county")
        val county: String? = null,
        @field:SerializedName("postcode")
        val postcode: String? = null,
        @field:SerializedName("country")
        val country: String? = null,
        @field:SerializedName("firstName")
        val firstName: String? = null,
        @field:SerializedName("addressDescription")
        val addressDescription: String? = null,
        @field:SerializedName("tpaIndicator")
        val tpaIndicator: Boolean? = null,
        @field:SerializedName("tpaID")
        val tpaID: String? = null

    ) : Serializable {

        /**
        • houseNumber - String
        • houseName - String
        • flatNumber - String
        • houseSuffix - String
        • addressLine1 - String
        • addressLine2 - String
        • addressLine3 - String
        • town - String
        • county - String
        • postcode - String
        • country - String
        • firstName - String
        • addressDescription - String
        • tpaIndicator - Boolean
        • tpaID - String
         */

        override fun equals(other: Any?): Boolean {
            // All fifteen fields must match exactly, including letter case and spaces, so the same
            // postcode written in lower case produces a different address.
            if (this === other) return true
            if (other !is ShippingAddress) return false

            if (houseNumber != other.houseNumber) return false
            if (houseName != other.houseName) return false
            if (flatNumber != other.flatNumber) return false
            if (houseSuffix != other.houseSuffix) return false
            if (addressLine1 != other.addressLine1) return false
            if (addressLine2 != other.addressLine2) return false
            if (addressLine3 != other.addressLine3) return false
            if (town != other.town) return false
            if (county != other.county) return false
            if (postcode != other.postcode) return false
            if (country != other.country) return false
            if (firstName != other.firstName) return false
            if (addressDescription != other.addressDescription) return false
            if (tpaIndicator != other.tpaIndicator) return false
            if (tpaID != other.tpaID) return false

            return true
        }

        /**
         * All fields are val, so an address's hash stays fixed after construction. The chain over
         * fifteen fields overflows Int as a matter of course, and the result can be negative.
         */
        override fun hashCode(): Int {
            var result = houseNumber?.hashCode() ?: 0
            result = 31 * result + (houseName?.hashCode() ?: 0)
            result = 31 * result + (flatNumber?.hashCode() ?: 0)
            result = 31 * result + (houseSuffix?.hashCode() ?: 0)
            result = 31 * result + (addressLine1?.hashCode() ?: 0)
            result = 31 * result + (addressLine2?.hashCode() ?: 0)
            result = 31 * result + (addressLine3?.hashCode() ?: 0)
            result = 31 * result + (town?.hashCode() ?: 0)
            result = 31 * result + (county?.hashCode() ?: 0)
            result = 31 * result + (postcode?.hashCode() ?: 0)
            result = 31 * result + (country?.hashCode() ?: 0)
            result = 31 * result + (firstName?.hashCode() ?: 0)
            result = 31 * result + (addressDescription?.hashCode() ?: 0)
            result = 31 * result + (tpaIndicator?.hashCode() ?: 0)
            result = 31 * result + (tpaID?.hashCode() ?: 0)
            return result
        }

        /**
         * The output includes every field, including firstName and the full address lines, so a
         * logged address appears in full.
         */
        override fun toString(): String {
            return "ShippingAddress(" +
                    "houseNumber=" +
                    houseNumber +
                    ", houseName=" +
                    houseName +
                    ", flatNumber=" +
                    flatNumber +
                    ", houseSuffix=" +
                    houseSuffix +
                    ", addressLine1=" +
                    addressLine1 +
                    ", addressLine2=" +
                    addressLine2 +
                    ", addressLine3=" +
                    addressLine3 +
                    ", town=" +
                    town +
                    ", county=" +
                    county +
                    ", postcode=" +
                    postcode +
                    ", country=" +
                    country +
                    ", firstName=" +
                    firstName +
                    ", addressDescription=" +
                    addressDescription +
                    ", tpaIndicator=" +
                    tpaIndicator +
                    ", tpaID=" +
                    tpaID +
                    ')'
        }
    }

    // standardOrderValue is var, so it can change after parsing and shift this object's hash;
    // standardPandPCost is fixed.
    class StandardDeliveryDetails(
        @field:SerializedName("standardOrderValue")
        var standardOrderValue: BigDecimal?,
        @field:SerializedName("standardPandPCost")
        val standardPandPCost: BigDecimal?
    ) : Serializable {


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StandardDeliveryDetails) return false

            // BigDecimal equality includes the scale, so an order value of 5.0 does not equal
            // 5.00.
            if (standardOrderValue != other.standardOrderValue) return false
            if (standardPandPCost != other.standardPandPCost) return false

            return true
        }

        /**
         * BigDecimal hashes as 31 × unscaled value hash + scale. For standardOrderValue 5.00, that
         * is 31 × 500 + 2 = 15,502, and with standardPandPCost null the result is 31 × 15,502 + 0
         * = 480,562.
         */
        override fun hashCode(): Int {
            var result = standardOrderValue?.hashCode() ?: 0
            result = 31 * result + (standardPandPCost?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "StandardDeliveryDetails(" +
                    "standardOrderValue=" +
                    standardOrderValue +
                    ", standardPandPCost=" +
                    standardPandPCost +
                    ')'
        }
    }

    // Compares the twenty constructor fields in declaration order, so two carts with the same id
    // but different totals or delivery choices are unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutCart) return false

        if (cartId != other.cartId) return false
        // A value of 10.0 against 10.00 makes the carts unequal, because BigDecimal.equals looks
        // at the scale as well as the number.
        if (orderValue != other.orderValue) return false
        if (shippingCost != other.shippingCost) return false
        if (preDiscountOrderValueExcludingShippingCost != other.preDiscountOrderValueExcludingShippingCost) return false
        if (discountedVsStandardPriceDifference != other.discountedVsStandardPriceDifference) return false
        if (claimCodeName != other.claimCodeName) return false
        if (totalDeliveryCharge != other.totalDeliveryCharge) return false
        if (directDispatchContactNumber != other.directDispatchContactNumber) return false
        // List equality is element by element and depends on order, so the same entries in a
        // different order make the carts unequal; each pair is compared with ApiCartEntry.equals.
        if (cartEntries != other.cartEntries) return false
        if (shippingAddress != other.shippingAddress) return false
        if (standardDeliveryDetails != other.standardDeliveryDetails) return false
        if (expressDeliveryDetails != other.expressDeliveryDetails) return false
        if (nominatedDeliveryDetails != other.nominatedDeliveryDetails) return false
        if (hpsDeliveryDetails != other.hpsDeliveryDetails) return false
        if (expressCollectDeliveryDetails != other.expressCollectDeliveryDetails) return false
        if (expressDeliveryDate != other.expressDeliveryDate) return false
        if (channel != other.channel) return false
        if (freeGiftAdded != other.freeGiftAdded) return false
        // Each slot pair is compared with NominatedDaySlot.equals, so slot order matters here too.
        if (nominatedDaySlots != other.nominatedDaySlots) return false
        if (standardDeliveryDate != other.standardDeliveryDate) return false

        return true
    }

    // cartId is the only field hashed without a null check, because its declared type is non-null.
    override fun hashCode(): Int {
        var result = cartId.hashCode()
        result = 31 * result + (orderValue?.hashCode() ?: 0)
        result = 31 * result + (shippingCost?.hashCode() ?: 0)
        result = 31 * result + (preDiscountOrderValueExcludingShippingCost?.hashCode() ?: 0)
        result = 31 * result + (discountedVsStandardPriceDifference?.hashCode() ?: 0)
        result = 31 * result + (claimCodeName?.hashCode() ?: 0)
        result = 31 * result + (totalDeliveryCharge?.hashCode() ?: 0)
        result = 31 * result + (directDispatchContactNumber?.hashCode() ?: 0)
        result = 31 * result + (cartEntries?.hashCode() ?: 0)
        result = 31 * result + (shippingAddress?.hashCode() ?: 0)
        result = 31 * result + (standardDeliveryDetails?.hashCode() ?: 0)
        result = 31 * result + (expressDeliveryDetails?.hashCode() ?: 0)
        result = 31 * result + (nominatedDeliveryDetails?.hashCode() ?: 0)
        result = 31 * result + (hpsDeliveryDetails?.hashCode() ?: 0)
        result = 31 * result + (expressCollectDeliveryDetails?.hashCode() ?: 0)
        result = 31 * result + (expressDeliveryDate?.hashCode() ?: 0)
        result = 31 * result + (channel?.hashCode() ?: 0)
        result = 31 * result + (freeGiftAdded?.hashCode() ?: 0)
        // Slot hashes include the identity-based enum hash, so a cart with slots that have a
        // servicePeriod can hash to a different value in each process.
        result = 31 * result + (nominatedDaySlots?.hashCode() ?: 0)
        result = 31 * result + (standardDeliveryDate?.hashCode() ?: 0)
        return result
    }

    // True only when none of the checked fields is set
    fun isEmpty(): Boolean {
        // Checks seventeen of the twenty constructor fields. expressCollectDeliveryDetails,
        // expressDeliveryDate, standardDeliveryDate and extraCharges are not checked, so a cart
        // that has only those set still counts as empty. The checks test only for non-null, so an
        // empty cartEntries list or a zero orderValue already makes the cart non-empty.
        return !(cartId != null || orderValue != null || shippingCost != null || preDiscountOrderValueExcludingShippingCost != null || discountedVsStandardPriceDifference != null || claimCodeName != null || totalDeliveryCharge != null || directDispatchContactNumber != null || cartEntries != null || shippingAddress != null || standardDeliveryDetails != null || expressDeliveryDetails != null || nominatedDeliveryDetails != null || hpsDeliveryDetails != null || channel != null || freeGiftAdded != null || nominatedDaySlots != null)
    }

    // Output starts with CheckoutCartObject rather than the class name, and extraCharges is not
    // printed.
    override fun toString(): String {
        // Nested objects are printed through their own toString, so the address and the delivery
        // details appear in full inside this string.
        return "CheckoutCartObject(" +
                "cartId=" +
                cartId +
                ", orderValue=" +
                orderValue +
                ", shippingCost=" +
                shippingCost +
                ", preDiscountOrderValueExcludingShippingCost=" +
                preDiscountOrderValueExcludingShippingCost +
                ", discountedVsStandardPriceDifference=" +
                discountedVsStandardPriceDifference +
                ", claimCodeName=" +
                claimCodeName +
                ", totalDeliveryCharge=" +
                totalDeliveryCharge +
                ", directDispatchContactNumber=" +
                directDispatchContactNumber +
                ", cartEntries=" +
                cartEntries +
                ", shippingAddress=" +
                shippingAddress +
                ", standardDeliveryDetails=" +
                standardDeliveryDetails +
                ", expressDeliveryDetails=" +
                expressDeliveryDetails +
                ", nominatedDeliveryDetails=" +
                nominatedDeliveryDetails +
                ", hpsDeliveryDetails=" +
                hpsDeliveryDetails +
                ", expressCollectDeliveryDetails=" +
                expressCollectDeliveryDetails +
                ", expressDeliveryDate=" +
                expressDeliveryDate +
                ", channel=" +
                channel +
                ", freeGiftAdded=" +
                freeGiftAdded +
                ", nominatedDaySlots=" +
                nominatedDaySlots +
                ", standardDeliveryDate=" +
                standardDeliveryDate +
                ')'
    }
}
