/*
 * Lets a user pick a star rating from one to five for a review, or clear it. Each constructor
 * inflates the bound layout and then attaches listeners to the five stars and the clear button.
 * The companion's static functions call the private setStarRating, which chooses the description
 * string and the stars to fill and passes them to displayStars. displayStars resets all five
 * stars, fills the chosen ones, shows or hides the description and shows the clear button, so
 * clearRating hides that button afterwards.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltevo.android.vhbuildertools.binding.WriteReviewStarRatingBinding
import com.raltevo.android.vhbuildertools.reviewsummary.StarClickListener
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.StringResources

class WriteReviewStarRatingView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        binding = WriteReviewStarRatingBinding.inflate(LayoutInflater.from(context), this)
        setupClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = WriteReviewStarRatingBinding.inflate(LayoutInflater.from(context), this)
        setupClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = WriteReviewStarRatingBinding.inflate(LayoutInflater.from(context), this)
        setupClickListeners()
    }

    /**
     * Assigned in every constructor before setupClickListeners runs, since that method and all the
     * display code read the star, description and clear-button views from it.
     */
    val binding: WriteReviewStarRatingBinding

    /**
     * Sets the star rating and displays the corresponding stars and
     * description.
     *
     * @param rating The rating value - between 0 & 5.
     */
    private fun setStarRating(rating: Int) {
        // A rating of 0 fills no stars and passes a null descriptor, so the description is hidden,
        // but displayStars still shows the clear button.
        if (rating == 0) {
            displayStars(null)
        } else {
            val view = binding
            // Values outside 0 to 5, such as 6 or -1, match no branch and leave the view
            // unchanged. For 3, starOne to starThree are filled and the third description string
            // is shown.
            when (rating) {
                1    -> displayStars(
                    context.getString(StringResources.star_rating_value_1_text),
                    view.starOne
                )

                2    -> displayStars(
                    context.getString(StringResources.star_rating_value_2_text),
                    view.starOne,
                    view.starTwo
                )

                3    -> displayStars(
                    context.getString(StringResources.star_rating_value_3_text),
                    view.starOne,
                    view.starTwo,
                    view.starThree
                )

                4    -> displayStars(
                    context.getString(StringResources.star_rating_value_4_text),
                    view.starOne,
                    view.starTwo,
                    view.starThree,
                    view.starFour
                )

                5    -> displayStars(
                    context.getString(StringResources.star_rating_value_5_text),
                    view.starOne,
                    view.starTwo,
                    view.starThree,
                    view.starFour,
                    view.starFive
                )
            }
        }
    }

    /**
     * Each listener gets this view and an index: the stars pass 0 to 4 in order, so starOne passes
     * 0, and the clear button passes 5.
     */
    fun setupClickListeners() {
        val view = binding
        view.starOne.setOnClickListener(StarClickListener(this, 0))
        view.starTwo.setOnClickListener(StarClickListener(this, 1))
        view.starThree.setOnClickListener(StarClickListener(this, 2))
        view.starFour.setOnClickListener(StarClickListener(this, 3))
        view.starFive.setOnClickListener(StarClickListener(this, 4))
        view.clearRatingButton.setOnClickListener(StarClickListener(this, 5))
    }

    /**
     * Fills the selected stars and shows the rating descriptor.
     *
     * @param descriptor The descriptor text to show; hidden when
     * null or empty.
     * @param selectedStars Optional list of ImageButtons referring to
     * all selected stars.
     */
    fun displayStars(
        descriptor: String?,
        vararg selectedStars: ImageButton,
    ) {
        // Every call starts from five background stars, so showing 2 after 4 leaves starThree and
        // starFour unfilled.
        val view = binding

        // Reset all stars before filling the selected ones.
        view.starOne.setImageResource(DrawableIds.ic_single_star_background)
        view.starTwo.setImageResource(DrawableIds.ic_single_star_background)
        view.starThree.setImageResource(DrawableIds.ic_single_star_background)
        view.starFour.setImageResource(DrawableIds.ic_single_star_background)
        view.starFive.setImageResource(DrawableIds.ic_single_star_background)

        // Runs after the reset, so only the passed buttons end up filled; an empty vararg leaves
        // all five as background.
        selectedStars.forEach {
            it.setImageResource(DrawableIds.ic_single_star_filled)
        }

        val descriptionText = view.starRatingDesc

        // INVISIBLE rather than GONE keeps the description's space in the layout while it is
        // blank.
        if (descriptor.isNullOrEmpty()) {
            descriptionText.text = ""
            descriptionText.visibility = View.INVISIBLE
        } else {
            descriptionText.text = descriptor
            descriptionText.visibility = View.VISIBLE
        }

        // Shown on every call, even for a zero rating.
        view.clearRatingButton.visibility = View.VISIBLE

    }

    companion object {
        @JvmStatic
        fun selectOneStar(view: WriteReviewStarRatingView) {
            view.setStarRating(1)
        }

        @JvmStatic
        fun selectTwoStars(view: WriteReviewStarRatingView) {
            view.setStarRating(2)
        }

        @JvmStatic
        fun selectThreeStars(view: WriteReviewStarRatingView) {
            view.setStarRating(3)
        }

        @JvmStatic
        fun selectFourStars(view: WriteReviewStarRatingView) {
            view.setStarRating(4)
        }

        @JvmStatic
        fun selectFiveStars(view: WriteReviewStarRatingView) {
            view.setStarRating(5)
        }

        @JvmStatic
        fun clearRating(view: WriteReviewStarRatingView) {
            view.setStarRating(0)
            // Must follow setStarRating(0), whose displayStars call made the clear button visible;
            // the reverse order would leave it shown.
            view.binding.clearRatingButton.visibility  = View.GONE
        }
    }
}
