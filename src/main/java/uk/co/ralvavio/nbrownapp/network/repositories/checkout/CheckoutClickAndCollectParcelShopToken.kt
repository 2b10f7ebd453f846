/*
 * Gson TypeToken for List<ParcelShop>, with the same type as the postcode token but under a
 * separate name.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop
import com.google.gson.reflect.TypeToken

internal class CheckoutClickAndCollectParcelShopToken : TypeToken<List<ParcelShop>>()
