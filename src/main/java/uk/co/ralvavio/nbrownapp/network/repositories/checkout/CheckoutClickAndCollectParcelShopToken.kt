package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import checkout.ParcelShop
import com.google.gson.reflect.TypeToken

/**
 * Keeps the List<ParcelShop> type available to Gson at runtime.
 */
internal class CheckoutClickAndCollectParcelShopToken : TypeToken<List<ParcelShop>>()
