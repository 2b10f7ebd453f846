package com.raltevo.android.vhbuildertools.cache

import android.content.Intent
import android.net.Uri
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity

/** Shows a parcel shop in the Google Maps app (CallbackDispatcher kind 17). */
class ParcelShopMapsLauncher(val captured: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val parcelShop = p1 as ParcelShop
        val activity = captured as CheckoutActivity
        val location = parcelShop.location
        val uri = Uri.parse(
            "geo:${location.latitude},${location.longitude}?q=${parcelShop.addressQuery()}",
        )
        val startIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            // Limits the intent to the Google Maps app; if it is not installed, startActivity
            // throws ActivityNotFoundException.
            setPackage("com.google.android.apps.maps")
        }
        activity.startActivity(startIntent, null)
    }
}
