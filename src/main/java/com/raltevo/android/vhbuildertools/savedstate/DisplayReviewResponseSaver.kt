/*
 * Navigation argument type for one nullable DisplayReviewResponse. It stores the Parcelable
 * directly in a Bundle or SavedStateHandle, and for routes it converts to and from text through
 * stringSerializer. serializeValue hands its work to serializeResponse, which callers can also
 * invoke directly.
 */
package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import android.os.Parcelable
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

internal class DisplayReviewResponseSaver(
    val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<DisplayReviewResponse?>() {

    override fun get(bundle: Bundle, key: String): DisplayReviewResponse? {
        // A stored value of another type throws ClassCastException.
        return bundle.getParcelable(key) as DisplayReviewResponse?
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): DisplayReviewResponse? {
        return savedStateHandle.get(key) as DisplayReviewResponse?
    }

    override fun parseValue(value: String): DisplayReviewResponse? {
        // The null marker parses to null; any other text goes to stringSerializer.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            // The cast fails if the serializer returns a different type.
            stringSerializer.fromRouteString(value) as DisplayReviewResponse
        }
    }

    override fun put(bundle: Bundle, key: String, value: DisplayReviewResponse?) {
        bundle.putParcelable(key, value)
    }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: DisplayReviewResponse?) {
        savedStateHandle[key] = value
    }

    /**
     * Kept separate from serializeResponse so the same route text can be produced outside the
     * navigation framework.
     */
    override fun serializeValue(value: DisplayReviewResponse?): String = serializeResponse(value)

    fun serializeResponse(response: DisplayReviewResponse?): String {
        return if (response == null) {
            "%02null%03"
        } else {
            // The serialized text is encoded for the route before it is returned.
            encodeForRoute(stringSerializer.toRouteString(response))
        }
    }
}
