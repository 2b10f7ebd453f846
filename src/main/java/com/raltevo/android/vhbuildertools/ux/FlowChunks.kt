package com.raltevo.android.vhbuildertools.ux

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.pdpevents.DrawableRes

/**
 * Star rating rows for the review composables.
 */
object FlowChunks {

    /**
     * Five stars, the first [rating] of them full (a fractional rating is rounded), each [size] dp.
     */
    @Composable
    fun RatingStars(rating: Number, size: Int = 16) {
        val fullStars = Math.round(rating.toFloat())
        Row {
            repeat(5) { index ->
                Image(
                    painter = painterResource(
                        if (index < fullStars) DrawableRes.star_rating_full else DrawableRes.star_rating_empty
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(size.dp)
                )
            }
        }
    }

    /** A review's own star rating. */
    @Composable
    fun RatingBar(rating: Int) {
        RatingStars(rating)
    }
}
