package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import checkout.ParcelShop
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * Gson type token that keeps the ParcelShop element type through erasure.
 */
internal class BaseCheckoutRepositorySuccessResponseToken : TypeToken<ArrayList<ParcelShop>>()
