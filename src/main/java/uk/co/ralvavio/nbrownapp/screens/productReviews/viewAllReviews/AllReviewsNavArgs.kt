/*
 * Bundles a SKU and a nullable star rating into one Parcelable value, which @Keep protects from
 * code shrinking.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AllReviewsNavArgs(val sku: String, val starRatingClicked: Int?) : Parcelable
