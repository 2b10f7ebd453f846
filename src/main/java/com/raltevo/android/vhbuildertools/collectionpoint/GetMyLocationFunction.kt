/*
 * Starts a location lookup when invoked. It first dismisses the permission prompt. Without fine
 * location permission, it asks the view model to request that permission. With permission, it
 * checks the device location settings against a high-accuracy request; on success it passes that
 * same request to startOwnedLocation. A resolvable failure opens the system resolution dialog, and
 * any other failure does nothing.
 */
package com.raltevo.android.vhbuildertools.collectionpoint

import android.Manifest
import android.content.IntentSender
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest

class GetMyLocationFunction(private val receiver: CollectionPointViewModel) : () -> Unit {
    override fun invoke() {
        receiver.dismissPermissionPrompt()

        if (ContextCompat.checkSelfPermission(receiver.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            receiver.requestLocationPermission()
        } else {
            // Asks for an update every 5000 ms, at most one every 1000 ms, and stops after 10
            // updates.
            val locationRequest = LocationRequest.Builder(5000L)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setMinUpdateIntervalMillis(1000L)
                .setMaxUpdates(10)
                .build()
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
            val client = receiver.locationSettingsClient
            val task = client.checkLocationSettings(builder.build())
            task.addOnSuccessListener { _ ->
                receiver.startOwnedLocation(locationRequest)
            }
            task.addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    try {
                        // The result for request code 1 goes to the activity, not back here.
                        exception.startResolutionForResult(receiver.activity, 1)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }
        }
    }
}
