package com.raltevo.android.vhbuildertools.collectionpoint

import android.location.Address
import android.location.Geocoder
import com.raltevo.android.vhbuildertools.offers.CrashLogger

/**
 * Passes the postcode of the first geocoded address to the callback, or an empty string.
 */
internal class PostcodeGeocodeListener(
    val callback: (String) -> Unit,
    val viewModel: CollectionPointViewModel,
) : Geocoder.GeocodeListener {
    /**
     * Errors are logged, then reported as an empty postcode so the caller always gets exactly one
     * callback.
     */
    override fun onError(errorMessage: String?) {
        CrashLogger.logException(viewModel.crashReportingService, Exception(errorMessage))
        callback("")
    }

    /**
     * An empty list or an address without a postal code both yield an empty string.
     */
    override fun onGeocode(addresses: MutableList<Address>) {
        callback(addresses.firstOrNull()?.postalCode ?: "")
    }
}
