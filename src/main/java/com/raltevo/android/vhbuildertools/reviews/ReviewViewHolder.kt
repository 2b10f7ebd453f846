/*
 * Binds one Review2 into an item row, in one of two layouts chosen by the reviewState fixed for
 * the holder. The collapsed state limits the body to three lines and a shortened copy, hides the
 * helpful button, ratings and size rows, and shows a read-full-review link. The other states show
 * the fit, quality and value secondary ratings, syndication and the helpful count. Both paths then
 * set the star rating, the nickname with a relative date, the title, body, photos, verified-buyer
 * badge and helpful button. Clicks are passed to the constructor callbacks with the bound review.
 * Because rows are recycled, most sections have their visibility set both ways on each bind.
 */
package com.raltevo.android.vhbuildertools.reviews

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.raltevo.android.vhbuildertools.a70.ReviewConstants
import com.raltevo.android.vhbuildertools.binding.ItemReviewBinding
import com.raltevo.android.vhbuildertools.productdetail.PhotoAdapter2
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.review.Review2
import com.raltevo.android.vhbuildertools.reviewsummary.ReviewState

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Months
import org.joda.time.Weeks
import org.joda.time.Years

class ReviewViewHolder(
        private val binding: ItemReviewBinding,
        private val onHelpfulClicked: (Review2) -> Unit,
        private val onPhotoClicked: (review: Review2, photoIndex: Int) -> Unit,
        private val onFullReviewClicked: (review: Review2) -> Unit,
        private val reviewState: ReviewState
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(review: Review2?, position: Int) {

        // Picks the coarsest non-zero unit, checking years, then months, then weeks, then days. A
        // review 40 days old has 0 years and 1 month, which gives the one-month string. One 10
        // days old has 0 months and 1 week. One 3 days old has 0 weeks, so it gets the days string
        // with 3.
        fun getDateSpannable(submissionTime: DateTime): String {
            // Now is read once, so all four counts are measured against the same instant.
            val now = DateTime.now()
            val days = Days.daysBetween(submissionTime, now).days
            val weeks = Weeks.weeksBetween(submissionTime, now).weeks
            val months = Months.monthsBetween(submissionTime, now).months
            val years = Years.yearsBetween(submissionTime, now).years

            return if (years != 0) {
                if (years == 1) {
                    binding.root.context.getString(StringResources.review_posted_1_year)
                } else {
                    binding.root.context.getString(StringResources.review_posted_x_years, years)
                }
            } else if (months != 0) {
                if (months == 1) {
                    binding.root.context.getString(StringResources.review_posted_1_month)
                } else {
                    binding.root.context.getString(StringResources.review_posted_x_months, months)
                }
            } else if (weeks != 0) {
                if (weeks == 1) {
                    binding.root.context.getString(StringResources.review_posted_1_week)
                } else {
                    binding.root.context.getString(StringResources.review_posted_x_weeks, weeks)
                }
            } else {
                // With weeks at 0, days can only run from -6 to 6. Negative days come from a
                // future submission time and fall to the empty string.
                when (days) {
                    0 -> binding.root.context.getString(StringResources.review_posted_today)
                    1 -> binding.root.context.getString(StringResources.review_posted_yesterday)
                    2, 3, 4, 5, 6 -> binding.root.context.getString(
                            StringResources.review_posted_x_days,
                            days
                    )
                    else -> ""
                }
            }
        }

        // A null review leaves every view as it was.
        review?.let {
            binding.run {

                // This working copy of the body is what gets displayed, and it is shortened only
                // in the collapsed state.
                var reviewTextLimited = "${review.reviewText}"

                if(reviewState == ReviewState.STATE_COLLAPSED_REVIEW){
                    binding.reviewDetails.reviewBody.maxLines = 3
                    binding.reviewDetails.reviewBody.ellipsize = TextUtils.TruncateAt.END
                    binding.btnHelpful.visibility = View.GONE
                    binding.layoutRatingBottom.visibility = View.GONE
                    binding.llReviewSizeQuality.visibility = View.GONE
                    binding.layoutReadFullReview.visibility = View.VISIBLE
                   // Bodies longer than 130 characters keep their first 126 and gain "...", so a
                   // 200-character body is shown as 129 characters before maxLines also applies.
                   if(reviewTextLimited.isNotEmpty() && reviewTextLimited.length > 130){
                       reviewTextLimited = "${review.reviewText}".substring(0, 126) + "..."
                   }
                }else {
                    // The title is hidden only in the single full-review state, and it is shown
                    // for the other expanded states.
                    reviewDetails.reviewTitle.visibility =
                        if (reviewState == ReviewState.STATE_FULL_SINGLE_REVIEW) View.GONE else View.VISIBLE

                    /**Get individual secondary rating attribute ie. fit, quality or value from the map of Secondary Ratings*/
                    val fitRating = review.secondaryRatings?.get(ReviewConstants.ReviewAttribute.FIT.key)?.value?.toFloat()
                    // A rating missing from the map, or a null secondaryRatings, yields null, and
                    // that null drives the visibility rules below.
                    val qualityRating = review.secondaryRatings?.get(ReviewConstants.ReviewAttribute.QUALITY.key)?.value?.toFloat()
                    val valueRating = review.secondaryRatings?.get(ReviewConstants.ReviewAttribute.VALUE.key)?.value?.toFloat()

                    // Each section is hidden or shown again here to match the current review.
                    if (fitRating == null && qualityRating == null && valueRating == null) {
                        llReviewSizeQuality.visibility = View.GONE
                    } else {
                        llReviewSizeQuality.visibility = View.VISIBLE
                    }

                    // Without a fit rating, the fit block, its two range labels and the spacer are
                    // all hidden.
                    if (fitRating == null) {
                        space.visibility = View.GONE
                        space.visibility = View.GONE
                        readReviewsFit.root.visibility = View.GONE
                        readReviewsFit.tooBigText.visibility = View.GONE
                        readReviewsFit.tooSmallText.visibility = View.GONE
                    } else {
                        space.visibility = View.VISIBLE
                        readReviewsFit.root.visibility = View.VISIBLE
                        readReviewsFit.tooBigText.visibility = View.VISIBLE
                        readReviewsFit.tooSmallText.visibility = View.VISIBLE
                    }

                    // The spacer is also hidden here, so it shows only when a fit rating and at
                    // least one of quality or value are present.
                    if (qualityRating == null && valueRating == null) {
                        readReviewsBars.root.visibility = View.GONE
                        space.visibility = View.GONE
                    } else {
                        readReviewsBars.root.visibility = View.VISIBLE
                    }

                    if (qualityRating == null) {
                        readReviewsBars.qualityLayout.visibility = View.GONE
                    } else {
                        readReviewsBars.qualityLayout.visibility = View.VISIBLE
                    }

                    if (valueRating == null) {
                        readReviewsBars.valueLayout.visibility = View.GONE
                    } else {
                        readReviewsBars.valueLayout.visibility = View.VISIBLE
                    }

                    /*include_secondary_rating_fit_with_tab_details*/
                    readReviewsFit.fitSeekBar.updateProgress(fitRating ?: 0f)
                    /*include_secondary_ratings_with_tab_details*/
                    readReviewsBars.qualityRating.setFillPercent(qualityRating ?: 0f)
                    // Missing ratings are passed as 0, but their views were hidden above, so no
                    // zero bar is shown.
                    readReviewsBars.valueRating.setFillPercent(valueRating ?: 0f)
                    bindSyndication(review)
                    binding.layoutReadFullReview.visibility = View.GONE

                    // The vote count is formatted into the review_helpful string resource.
                    val helpCount =
                        binding.root.context.getString(
                            StringResources.review_helpful,
                            review.helpfulVotes
                        )

                    btnHelpful.text = helpCount

                    btnHelpful.setOnClickListener {
                        // The listener captures this bind's review, so a recycled row reports the
                        // review it currently shows.
                        onHelpfulClicked(review)
                    }
                }

                /**Show the review rating and the posted date*/
                reviewDetails.ratingView.setFillPercent(review.rating?.toFloat() ?: 0f)
                // Builds "by ", the nickname and a space, followed by the relative date when a
                // submission date exists.
                reviewDetails.nicknameDate.text = buildString {
                    append("by ")
                    append(review.userNickname)
                    append(" ")
                    review.submissionDate?.let {
                        append(getDateSpannable(it))
                    }
                }
                // The title is shown wrapped in double quotes.
                reviewDetails.reviewTitle.text = buildString {
                    append("\"")
                    append(review.title)
                    append("\"")
                }
                reviewDetails.reviewBody.text = reviewTextLimited

                /**Open the full review on click and show review photos if any*/
                binding.layoutReadFullReview.setOnClickListener {
                    onFullReviewClicked.invoke(review)
                }
                // A new PhotoAdapter2 is set on every bind so that its click lambda carries this
                // review together with the tapped photo index.
                reviewDetails.imagesList.adapter = PhotoAdapter2 { photoPosition ->
                    onPhotoClicked(review, photoPosition)
                }
                // The adapter was just assigned, so this block always runs, and the cast matches
                // the type set above.
                reviewDetails.imagesList.adapter?.let {
                    val reviewPhotos = review.photos
                    // The photo strip is shown only when the review has at least one photo, and it
                    // is hidden otherwise.
                    if (reviewPhotos.isNotEmpty()) {
                        reviewDetails.imagesList.visibility = View.VISIBLE
                        (it as PhotoAdapter2).submitList(reviewPhotos)
                    } else {
                        reviewDetails.imagesList.visibility = View.GONE
                    }
                }
                // This runs in every state, so the collapsed layout also shows the
                // originally-posted text for syndicated reviews.
                bindSyndication(review)

                /**Show verified buyer badge in case if reviewer has purchased this product*/
                review.badges?.let { badges ->
                    badges[ReviewConstants.BadgeType.VERIFIED_PURCHASER.key]?.let { verifiedPurchaser ->
                        if (verifiedPurchaser.id.isNullOrEmpty() || verifiedPurchaser.id != ReviewConstants.BadgeType.VERIFIED_PURCHASER.key) {
                            reviewDetails.verifiedBuyerText.visibility = View.GONE
                        } else {
                            reviewDetails.verifiedBuyerText.visibility = View.VISIBLE
                        }
                    }
                }

                val helpCount =
                        binding.root.context.getString(
                                StringResources.review_helpful,
                                review.helpfulVotes
                        )
                btnHelpful.text = helpCount
                btnHelpful.setOnClickListener {
                    onHelpfulClicked(review)
                }
                /**Hide the bottom divider if the current view holder is the last in the list*/
                if (bindingAdapterPosition == position - 1) {
                    vDivider.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the "originally posted on" line with the source name only when syndicated is exactly
     * true and the source has a non-null name. In every other case the line is hidden.
     */
    fun bindSyndication(review: Review2) {

        if (review.syndicated == true && review.syndicatedSource?.name != null) {
            binding.tvReviewOriginallyPosted.visibility = View.VISIBLE
            binding.tvReviewOriginallyPosted.text = binding.root.context.getString(
                StringResources.originally_posted_on,
                review.syndicatedSource?.name
            )
        } else {
            binding.tvReviewOriginallyPosted.visibility = View.GONE
        }
    }
}
