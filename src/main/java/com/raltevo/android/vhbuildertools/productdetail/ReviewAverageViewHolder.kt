/*
 * Looks up the review average text and the star rating view once from the given root view, keeping
 * them as fields for whoever fills them in.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.view.View
import android.widget.TextView
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentBlackStarRatingViewNoStarSpacing

public class ReviewAverageViewHolder(rootView: View) {

    public val averageText: TextView =
        rootView.findViewById(ResourceIds.tv_review_average)

    public val starRating: PercentBlackStarRatingViewNoStarSpacing =
        rootView.findViewById(ResourceIds.black_star_rating)
}
