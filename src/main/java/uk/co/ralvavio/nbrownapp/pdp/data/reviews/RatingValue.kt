/*
 * Pairs a star rating with how many reviews gave it; parcelable.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RatingValue(
    val count: Int,
    val rating: Int
) : Parcelable
