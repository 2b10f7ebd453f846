/*
 * Looks up collection points by postcode and passes them to onCollectionPointsLoaded as a
 * non-location search, with null coordinates. Spaces are removed before the request, but results
 * are reported under the postcode as entered. The loading flag is cleared on both outcomes, and an
 * empty result list or a failure posts a snackbar message.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.listeners.StringResource
import java.io.IOException

/**
 * Searches collection points for the given post code.
 */
internal suspend fun DeliveryViewModel.searchPostcode(
    postcode: String,
    emptyResultMsg: String
) {
    // Only the space character is removed; for example "AB1 2CD" becomes "AB12CD". Case and other
    // whitespace are left unchanged.
    val strippedPostcode = postcode.replace(" ", "")
    when (val response = collectionPointsRepo.fetchByPostcode(strippedPostcode)) {
        is Result2.Success -> {
            isLoading.postValue(Event(false))
            // resultFor keeps the original spacing so that it matches what the user typed.
            onCollectionPointsLoaded(
                isLocationSearch = false,
                lat = null,
                lng = null,
                resultFor = postcode,
                list = response.value
            )

            if (response.value.isEmpty()) {
                deliveryErrorEvent.postValue(Event(SnackbarMessage(StringResource(emptyResultMsg))))
            }
        }
        is Result2.Failure -> {
            isLoading.postValue(Event(false))
            // An IOException skips onCollectionPointsLoaded; any other failure delivers an empty
            // list.
            if (response.exception !is IOException)
                onCollectionPointsLoaded(
                    isLocationSearch = false,
                    lat = null,
                    lng = null,
                    resultFor = postcode,
                    list = emptyList()
                )

            deliveryErrorEvent.postValue(Event(SnackbarMessage(StringResource(response.exception.message ?: ""))))
        }
    }
}
