/*
 * Gson TypeToken subclass that keeps the ArrayList<ParcelShopError> element type past erasure when
 * deserializing error lists.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShopError
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class BaseCheckoutRepositoryErrorResponseListToken :
    TypeToken<ArrayList<ParcelShopError>>()
