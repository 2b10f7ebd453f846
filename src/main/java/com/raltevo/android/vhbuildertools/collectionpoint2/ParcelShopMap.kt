package com.raltevo.android.vhbuildertools.collectionpoint2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop

/** Street-level zoom for a single shop. */
private const val SHOP_ZOOM = 15f

/**
 * The parcel shop's location on a map, with a marker named after the shop.
 */
@Composable
fun ShowShopOnMap(shop: ParcelShop) {
    val position = LatLng(shop.location.latitude, shop.location.longitude)
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            MapView(context).apply {
                onCreate(null)
                onResume()
                getMapAsync { map ->
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, SHOP_ZOOM))
                    map.addMarker(MarkerOptions().position(position).title(shop.shopName))
                }
            }
        },
    )
}
