package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.navtype.ObjectNavType
import com.raltevo.android.vhbuildertools.navtype.StringSerializer
import com.raltevo.android.vhbuildertools.ui.ActionButtonRow
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

internal class DisplayReviewResponseSaver(
    private val stringSerializer: StringSerializer<DisplayReviewResponse?>
) : ObjectNavType<DisplayReviewResponse>() {

    override fun getFromBundle(bundle: Bundle, key: String): Any? {
        return bundle.getParcelable(key) as DisplayReviewResponse?
    }

    override fun getFromSavedState(savedStateHandle: SavedStateHandle, key: String): DisplayReviewResponse? {
        return savedStateHandle.get(key) as DisplayReviewResponse?
    }

    override fun parseValue(value: String): DisplayReviewResponse? {
        // Matches the control-character null marker; any other string goes to the serializer.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            stringSerializer.deserialize(value) as DisplayReviewResponse
        }
    }

    override fun putToBundle(bundle: Bundle, key: String, value: DisplayReviewResponse?) {
        bundle.putParcelable(key, value)
    }

    override fun putToSavedState(savedStateHandle: SavedStateHandle, key: String, value: DisplayReviewResponse?) {
        savedStateHandle.f(value, key)
    }

    /**
     * A null response produces the percent-encoded form of the marker that parseValue tests for,
     * so the decoded string can be read back as null.
     */
    fun serializeResponse(response: DisplayReviewResponse?): String {
        return if (response == null) {
            "%02null%03"
        } else {
            // The serialized text is passed through ActionButtonRow.encode before it is returned.
            ActionButtonRow.encode(stringSerializer.serialize(response))
        }
    }
}
