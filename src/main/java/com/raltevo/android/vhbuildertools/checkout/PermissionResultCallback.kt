/*
 * Handles the result of a combined location permission request and any failure to read a location.
 * A grant of either permission starts fragment.requestLocation. If both are refused and Android
 * will no longer show a rationale, the user gets a snackbar explaining that permission is always
 * denied. A failure to get a location is logged as non-fatal and also shown as a snackbar. Both
 * messages are written to the same fragment.viewModel.snackbarMessage.
 */
package com.raltevo.android.vhbuildertools.checkout

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.dj.OnFailureListener
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.resources3.StringResources
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class PermissionResultCallback(val fragment: CheckoutDeliveryFragment) : ActivityResultCallback<Any>,
    OnFailureListener {
    override fun onActivityResult(result: Any) {
        // This is an unchecked cast: a result that is not a Map throws ClassCastException, and the
        // entry types are not checked.
        result as Map<String, Boolean>
        when {
            // Fine location is tested first, so when both are granted requestLocation runs once. A
            // missing key counts as denied.
            result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                // requestLocation needs a FragmentContextWrapper, so the context must be one; when the
                // fragment is detached, nothing is done.
                fragment.context?.let { fragment.requestLocation(it as FragmentContextWrapper) }
            }
            // An approximate-only grant still starts a location request.
            result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                fragment.context?.let { fragment.requestLocation(it as FragmentContextWrapper) }
            }
            else -> {
                // The rationale flag is false both before the first request and after a permanent
                // denial, so the snackbar needs it to be false for both permissions. For example,
                // a true value for fine location shows nothing.
                val showFineRationale =
                    fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                val neverAskAgainCoarseLocation =
                    !fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)

                // No rationale may be shown for either permission: tell the user via a snackbar.
                if (neverAskAgainCoarseLocation && !showFineRationale) {
                    fragment.viewModel.snackbarMessage.value =
                        Event(
                            SnackbarMessage(
                                StringResource(fragment.getString(StringResources.delivery_cc_location_permission_always_denied))
                            )
                        )
                }
            }
        }
    }

    override fun onFailure(exception: Exception) {
        // The tag and severity are fixed strings, so every location failure is logged under the
        // same key.
        ErrorReporter.logNonFatal("location_no_data", "Warning", exception)
        fragment.viewModel.snackbarMessage.value =
            Event(
                SnackbarMessage(
                    StringResource(fragment.getString(StringResources.delivery_cc_error_get_location))
                )
            )
    }
}
