package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.navtype.ObjectNavType
import com.raltevo.android.vhbuildertools.navtype.StringSerializer
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

internal class ProductReviewSaver(
    private val stringSerializer: StringSerializer<ProductReview?>
) : ObjectNavType<ProductReview>() {

    override fun getFromBundle(bundle: Bundle, key: String): Any? {
        return bundle.getParcelable(key) as ProductReview?
    }

    override fun getFromSavedState(savedStateHandle: SavedStateHandle, key: String): ProductReview? {
        return savedStateHandle.get(key) as ProductReview?
    }

    /**
     * Only the exact null marker yields null; everything else is deserialized.
     */
    override fun parseValue(value: String): ProductReview? {
        return if (value == "\u0002null\u0003") {
            null
        } else {
            // This throws when deserialization yields null or another type.
            stringSerializer.deserialize(value) as ProductReview
        }
    }

    override fun putToBundle(bundle: Bundle, key: String, value: ProductReview?) {
        bundle.putParcelable(key, value)
    }

    override fun putToSavedState(savedStateHandle: SavedStateHandle, key: String, value: ProductReview?) {
        savedStateHandle.f(value, key)
    }
}
