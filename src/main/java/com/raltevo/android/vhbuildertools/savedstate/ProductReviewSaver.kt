/*
 * Navigation argument type for one nullable ProductReview. Bundle and SavedStateHandle store the
 * Parcelable directly, and routes carry the text from stringSerializer after encodeForRoute.
 * parseValue turns the null marker into null and deserializes any other text.
 */
package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

internal class ProductReviewSaver(
    val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ProductReview?>() {

    override fun get(bundle: Bundle, key: String): ProductReview? {
        // A stored value of another type throws ClassCastException.
        return bundle.getParcelable(key) as ProductReview?
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ProductReview? {
        return savedStateHandle.get(key) as ProductReview?
    }

    override fun parseValue(value: String): ProductReview? {
        return if (value == "\u0002null\u0003") {
            null
        } else {
            // The cast fails if the serializer returns anything other than a ProductReview.
            stringSerializer.fromRouteString(value) as ProductReview
        }
    }

    override fun put(bundle: Bundle, key: String, value: ProductReview?) {
        bundle.putParcelable(key, value)
    }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: ProductReview?) {
        savedStateHandle[key] = value
    }

    override fun serializeValue(value: ProductReview?): String {
        // A null review is written as the null marker.
        return if (value == null) "%02null%03" else encodeForRoute(stringSerializer.toRouteString(value))
    }
}
