package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import checkout.ParcelShop
import com.google.gson.reflect.TypeToken

/**
 * Keeps the List<ParcelShop> type available to Gson at runtime for postcode lookups.
 */
internal class CheckoutClickAndCollectParcelShopByPostCodeToken : TypeToken<List<ParcelShop>>()
