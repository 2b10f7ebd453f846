/*
 * A suspending callback that asks the system for the given location permissions through an
 * activity result launcher; the grant result is delivered to that launcher's callback.
 */
package com.raltevo.android.vhbuildertools.collectionpoint

import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

class LocationPermissionRequester(private val locationPermissionLauncher: ActivityResultLauncher<Array<String>>, private val locationPermissions: Array<String>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        locationPermissionLauncher.launch(locationPermissions)
    }
}
