/*
 * Holds the body of a credit check request: how long the applicant has lived at the current
 * address, an optional previous address, and the cart being bought. Moshi turns it into JSON and
 * back through the adapter classes in this package, which use the @Json names as keys. Cart works
 * out its item count and total from its items unless those values are passed in. Item can also be
 * built from a Sku7, which is split into a Sku5 and an option code.
 */
package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.math.RoundingMode
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

@JsonClass(generateAdapter = true)
class CreditCheckRequest(
    @Json(name = "timeAtCurrentAddress")
    val timeAtCurrentAddress: TimeAtCurrentAddress,
    @Json(name = "previousAddress")
    val previousAddress: PreviousAddress?,
    @Json(name = "cart")
    val cart: Cart,
) {

    @JsonClass(generateAdapter = true)
    class TimeAtCurrentAddress(
        @Json(name = "years")
        val years: Int,
        @Json(name = "months")
        val months: Int,
    ) {
        /**
         * An empty companion object gives a receiver, so extension functions can be declared on
         * TimeAtCurrentAddress.Companion.
         */
        companion object
    }

    /**
     * Postcode is the only non-null field, so the adapter rejects a previous address whose
     * postcode is missing or null. Every other line may be absent.
     */
    @JsonClass(generateAdapter = true)
    class PreviousAddress(
        @Json(name = "flatNumber")
        val flatNumber: String?,
        @Json(name = "houseName")
        val houseName: String?,
        @Json(name = "houseNumberAndSuffix")
        val houseNumberAndSuffix: String?,
        @Json(name = "addressLine1")
        val addressLine1: String?,
        @Json(name = "addressLine2")
        val addressLine2: String?,
        @Json(name = "addressLine3")
        val addressLine3: String?,
        @Json(name = "town")
        val town: String?,
        @Json(name = "county")
        val county: String?,
        @Json(name = "postcode")
        val postcode: String,
        @Json(name = "country")
        val country: String?,
    ) {
        companion object
    }

    /**
     * When not passed in, numberOfItems is the sum of item quantities and totalCartAmount is the
     * sum of item costs, rounded half-up to two places. For example, items (quantity 2, cost
     * 10.005) and (quantity 1, cost 5) give 3 and 15.01. An empty list gives 0 and 0.00.
     */
    @JsonClass(generateAdapter = true)
    class Cart(
        @Json(name = "cartItems")
        val items: List<Item>,
        @Json(name = "numberOfItems")
        val numberOfItems: Int = items.sumOf { it.quantity },
        @Json(name = "totalCartAmount")
        val totalCartAmount: BigDecimal =
            items.fold(BigDecimal.ZERO) { acc: BigDecimal, item: Item -> acc + item.totalCost }
                .setScale(2, RoundingMode.HALF_UP),
    ) {

        @JsonClass(generateAdapter = true)
        class Item(
            @Json(name = "productId")
            val sku5: Sku5,
            @Json(name = "productOption")
            val optionCode: String,
            @Json(name = "itemQuantity")
            val quantity: Int,
            @Json(name = "totalProductCost")
            val totalCost: BigDecimal,
        ) {

            /**
             * Takes the Sku5 from sku7.toSku5() and the option code from sku7.suffix, so callers
             * holding a full Sku7 need not split it themselves.
             */
            constructor(
                sku7: Sku7,
                quantity: Int,
                totalCost: BigDecimal,
            ) : this(
                sku5 = sku7.toSku5(),
                optionCode = sku7.suffix,
                quantity = quantity,
                totalCost = totalCost,
            )
        }
    }
}
