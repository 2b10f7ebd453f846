/*
 * Binds a ReviewSummary onto an already inflated ratings layout. It fills in the average text and
 * star fill, feeds six bars, and sets the visibility of each rating row and of the whole bars
 * block. Every view is looked up once, when the holder is constructed, from root. Each lookup is
 * assigned to a non-null type, so a missing id throws at construction rather than later in bind.
 * bind sets every visibility in both directions on every call, so a holder bound again with
 * another summary keeps no visibility from the previous one.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.review.ReviewSummary
import uk.co.ralvavio.nbrownapp.ui.FixedSeekBar
import uk.co.ralvavio.nbrownapp.ui.PercentBarRatingView

class ReviewRatingsHolder(
    val root: View,
) {

    /**
     * Wraps the same root, and bind uses its averageText and starRating.
     */
    val overallRating = ReviewAverageViewHolder(root)

    /**
     * Quality, value, style and comfort use PercentBarRatingView, while sizing and fit use
     * FixedSeekBar. All six still receive their value through updateProgress.
     */
    val qualityBar: PercentBarRatingView = root.findViewById(ResourceIds.percent_rating_view_quality)
    val valueBar: PercentBarRatingView = root.findViewById(ResourceIds.percent_rating_view_value)
    val styleBar: PercentBarRatingView = root.findViewById(ResourceIds.percent_rating_view_style)
    val comfortBar: PercentBarRatingView = root.findViewById(ResourceIds.percent_rating_view_comfort)
    val sizingBar: FixedSeekBar = root.findViewById(ResourceIds.percent_rating_view_sizing)
    val fitBar: FixedSeekBar = root.findViewById(ResourceIds.percent_rating_view_fit)
    val qualityLabel: TextView = root.findViewById(ResourceIds.tv_quality)
    val valueLabel: TextView = root.findViewById(ResourceIds.tv_value)
    val styleLabel: TextView = root.findViewById(ResourceIds.tv_style)
    val comfortLabel: TextView = root.findViewById(ResourceIds.tv_comfort)
    val sizingLabel: TextView = root.findViewById(ResourceIds.tv_sizing)
    val fitLabel: TextView = root.findViewById(ResourceIds.tv_fit)

    /**
     * Quality, value, style and comfort hide their label together with their interval view. Sizing
     * and fit instead hide their label together with their whole ConstraintLayout container.
     */
    val qualityInterval: View = root.findViewById(ResourceIds.percent_rating_interval_quality)
    val valueInterval: View = root.findViewById(ResourceIds.percent_rating_interval_value)
    val styleInterval: View = root.findViewById(ResourceIds.percent_rating_interval_style)
    val comfortInterval: View = root.findViewById(ResourceIds.percent_rating_interval_comfort)
    val sizingContainer: ConstraintLayout = root.findViewById(ResourceIds.cl_sizing_tv)
    val fitContainer: ConstraintLayout = root.findViewById(ResourceIds.cl_fit_tv)
    val reviewBarsContainer: ConstraintLayout = root.findViewById(ResourceIds.cl_review_bars)

    fun bind(reviewsModel: ReviewSummary) {
        // Root is forced visible on each bind, so a holder whose root was hidden elsewhere
        // reappears once it is bound.
        root.visibility = View.VISIBLE

        // A null count or a null average becomes zero. For example, a null reviewsCount gives 0,
        // which hides averageText. The text is still set to "0.0" and the stars are still filled
        // with 0.
        val reviewsCount = reviewsModel.reviewsCount ?: 0
        val overallRatingValue = reviewsModel.averageRating ?: 0f
        overallRating.averageText.visibility = if (reviewsCount > 0) View.VISIBLE else View.GONE
        // String.format uses the default locale with one decimal place. An average of 3.66 shows
        // as "3.7", or as "3,7" where the locale uses a decimal comma.
        overallRating.averageText.text = String.format("%.1f", overallRatingValue)
        overallRating.starRating.setFillPercent(overallRatingValue)

        // Missing ratings are passed as 0, so a bar keeps no value from an earlier bind even when
        // its row is then hidden below.
        qualityBar.updateProgress(reviewsModel.qualityRating ?: 0f)
        valueBar.updateProgress(reviewsModel.valueRating ?: 0f)
        styleBar.updateProgress(reviewsModel.styleRating ?: 0f)
        comfortBar.updateProgress(reviewsModel.comfortRating ?: 0f)
        sizingBar.updateProgress(reviewsModel.sizeRating ?: 0f)
        fitBar.updateProgress(reviewsModel.fitRating ?: 0f)

        // Rows without a rating are hidden.
        if (reviewsModel.qualityRating == null) {
            qualityLabel.visibility = View.GONE
            qualityInterval.visibility = View.GONE
        } else {
            qualityLabel.visibility = View.VISIBLE
            qualityInterval.visibility = View.VISIBLE
        }
        if (reviewsModel.valueRating == null) {
            valueLabel.visibility = View.GONE
            valueInterval.visibility = View.GONE
        } else {
            valueLabel.visibility = View.VISIBLE
            valueInterval.visibility = View.VISIBLE
        }
        if (reviewsModel.styleRating == null) {
            styleLabel.visibility = View.GONE
            styleInterval.visibility = View.GONE
        } else {
            styleLabel.visibility = View.VISIBLE
            styleInterval.visibility = View.VISIBLE
        }
        if (reviewsModel.comfortRating == null) {
            comfortLabel.visibility = View.GONE
            comfortInterval.visibility = View.GONE
        } else {
            comfortLabel.visibility = View.VISIBLE
            comfortInterval.visibility = View.VISIBLE
        }
        // For sizing and fit, the container is hidden along with the label, so the whole
        // FixedSeekBar row disappears.
        if (reviewsModel.sizeRating == null) {
            sizingLabel.visibility = View.GONE
            sizingContainer.visibility = View.GONE
        } else {
            sizingLabel.visibility = View.VISIBLE
            sizingContainer.visibility = View.VISIBLE
        }
        if (reviewsModel.fitRating == null) {
            fitLabel.visibility = View.GONE
            fitContainer.visibility = View.GONE
        } else {
            fitLabel.visibility = View.VISIBLE
            fitContainer.visibility = View.VISIBLE
        }
        // The whole bars block is shown only if at least one of the six ratings is present; like
        // the rows, this block is set in both directions on every bind.
        if (reviewsModel.qualityRating == null && reviewsModel.valueRating == null && reviewsModel.styleRating == null && reviewsModel.comfortRating == null && reviewsModel.sizeRating == null && reviewsModel.fitRating == null) {
            reviewBarsContainer.visibility = View.GONE
        } else {
            reviewBarsContainer.visibility = View.VISIBLE
        }
    }
}
