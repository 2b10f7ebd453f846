/*
 * Fetches collection points near a coordinate and passes them to onCollectionPointsLoaded as a
 * location search, together with lat, lng and resultFor. Every outcome clears the loading flag. An
 * empty result list and any failure also post a snackbar message to deliveryErrorEvent.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.listeners.StringResource
import java.io.IOException

/**
 * Searches collection points near the given coordinates.
 */
internal suspend fun DeliveryViewModel.searchLocation(
    lng: Double,
    lat: Double,
    resultFor: String,
    emptyResultMsg: String
) {
    when (val response = collectionPointsRepo.fetchNearby(lng, lat)) {
        is Result2.Success -> {
            isLoading.postValue(Event(false))
            onCollectionPointsLoaded(
                isLocationSearch = true,
                lat = lat,
                lng = lng,
                resultFor = resultFor,
                list = response.value
            )

            // The empty list has already been passed on above; the message is posted in addition
            // to that.
            if (response.value.isEmpty()) {
                deliveryErrorEvent.postValue(Event(SnackbarMessage(StringResource(emptyResultMsg))))
            }
        }
        is Result2.Failure -> {
            isLoading.postValue(Event(false))
            // An IOException does not call onCollectionPointsLoaded at all. Any other failure
            // delivers an empty list.
            if (response.exception !is IOException)
                onCollectionPointsLoaded(
                    isLocationSearch = true,
                    lat = lat,
                    lng = lng,
                    resultFor = resultFor,
                    list = emptyList()
                )

            // If the exception has no message, an empty string is used as the snackbar text.
            deliveryErrorEvent.postValue(Event(SnackbarMessage(StringResource(response.exception.message ?: ""))))
        }
    }
}
