/*
 * Gson TypeToken subclass that keeps the ArrayList<ParcelShop> element type past erasure when
 * deserializing parcel shop lists.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class BaseCheckoutRepositorySuccessResponseToken : TypeToken<ArrayList<ParcelShop>>()
