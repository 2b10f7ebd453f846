/*
 * Builds the attribute map for a RoktLayout at location RoktEmbedded1 from the logged-in account,
 * the order totals and the cart. The cart is mapped to its JSON form and serialised through a
 * remembered Moshi list adapter, and the resulting string is sent with the other attributes.
 */
package uk.co.ralvavio.nbrownapp.core.rokt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import com.raltetia.roktsdk.RoktLayout
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.time.LocalDate

@OptIn(ExperimentalStdlibApi::class)
@Composable
fun showRoktEmbedded(
    authState: LoggedInAuthState,
    amount: BigDecimal?,
    paymentType: String,
    currency: String,
    couponCode: String?,
    cartItems: ArrayList<RoktCartItem>,
) {
    val moshi = remember { Moshi.Builder().build() }
    // Kept across recompositions so the list adapter is resolved from Moshi only once.
    val adapter = remember {
        moshi.adapter<List<RoktCartItem.JsonRoktCartItem>>(
            Types.newParameterizedType(
                List::class.java,
                RoktCartItem.JsonRoktCartItem::class.java
            )
        )
    }

    // Keyed on cartItems by equality, so mutating the same list in place does not re-serialise it.
    val cartItemsJson = remember(cartItems) {
        adapter.toJson(cartItems.map {
            RoktCartItem.JsonRoktCartItem(
                sku = it.sku.value,
                name = it.name,
                quantity = it.quantity,
                price = it.price
            )
        })
    }

    // The email is sent only as a lowercase hex SHA-256 digest. The amount is rounded half-up to
    // two places, so 12.345 becomes 12.35 and 10 becomes 10.00. Age counts whole elapsed years.
    // filterValues runs before the !! cast, so the cast cannot throw.
    RoktLayout(
        true,
        // Attributes without a value are left out
        attributes = mapOf(
            "emailsha256" to MessageDigest.getInstance("SHA-256").digest(authState.emailAddress.encodeToByteArray()).toHexString(),
            "firstname" to authState.firstName,
            "lastname" to authState.lastName,
            "billingzipcode" to authState.address.postcode,
            "city" to authState.address.town,
            "clientcustomerid" to authState.accountRef,
            "amount" to amount?.setScale(2, RoundingMode.HALF_UP)?.toString(),
            "paymenttype" to paymentType,
            "currency" to currency,
            "language" to "en",
            "couponcode" to couponCode,
            "cartItems" to cartItemsJson,
            "gender" to authState.gender,
            "age" to authState.date?.until(LocalDate.now())?.years?.toString()
        ).filterValues { it != null }.mapValues { it.value!! },
        location = "RoktEmbedded1",
        viewName = "RoktExperience"
    )
}
