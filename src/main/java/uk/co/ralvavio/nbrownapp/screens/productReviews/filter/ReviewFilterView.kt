/*
 * Builds a horizontal row of five RatingFilterChip views, from five stars down to one. Each chip
 * is linked to a RatingFilterClickHandler carrying this view and the chip's position: 0 for five
 * stars through 4 for one star. All three constructors repeat the same setup, so the row is
 * complete whether the view is made in code or inflated from a layout. setRatingFilter copies a
 * ReviewFilterState onto the chips, while taps leave through each chip's onSelectedChange handler.
 * ratingFilter is a separate callback slot that callers can set.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.raltevo.android.vhbuildertools.reviewfilter.RatingFilterClickHandler
import com.raltevo.android.vhbuildertools.reviewfilter.ReviewFilterState
import com.raltevo.android.vhbuildertools.utils.dpToPx

class ReviewFilterView : LinearLayout {

    /**
     * Exposed as a plain public field for Java callers; it takes an untyped value and a checked
     * flag.
     */
    @JvmField
    var ratingFilter: ((value: Any?, isChecked: Boolean) -> Unit)? = null

    /**
     * Each chip is a non-null val, so every constructor must assign all five.
     */
    val fiveStarChip: RatingFilterChip
    val fourStarChip: RatingFilterChip
    val threeStarChip: RatingFilterChip
    val twoStarChip: RatingFilterChip
    val oneStarChip: RatingFilterChip

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL

        // Chips are added in this order, so the row reads 5, 4, 3, 2, 1 from left to right and
        // each handler index matches the chip's child index.
        fiveStarChip = RatingFilterChip(context).also {
            // Fixed tags let the chips be found later with findViewWithTag.
            it.tag = "tag_five_star_chip"
            it.setStar(5)
            it.onSelectedChange = RatingFilterClickHandler(this, 0)
            addView(it)
        }

        fourStarChip = RatingFilterChip(context).also {
            it.tag = "tag_four_star_chip"
            it.setStar(4)
            it.onSelectedChange = RatingFilterClickHandler(this, 1)
            addView(it)
        }

        threeStarChip = RatingFilterChip(context).also {
            it.tag = "tag_three_star_chip"
            it.setStar(3)
            it.onSelectedChange = RatingFilterClickHandler(this, 2)
            addView(it)
        }

        twoStarChip = RatingFilterChip(context).also {
            it.tag = "tag_two_star_chip"
            it.setStar(2)
            it.onSelectedChange = RatingFilterClickHandler(this, 3)
            addView(it)
        }

        oneStarChip = RatingFilterChip(context).also {
            it.tag = "tag_one_star_chip"
            it.setStar(1)
            it.onSelectedChange = RatingFilterClickHandler(this, 4)
            addView(it)
        }

        // addView gave each chip default LinearLayout params, which is why the cast holds, so
        // margins must be set after the chips are added. Two dp on every side leaves 4 dp between
        // neighbouring chips.
        val margin = dpToPx(2)
        (fiveStarChip.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
        (fourStarChip.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
        (threeStarChip.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
        (twoStarChip.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
        (oneStarChip.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
    }

    /**
     * Same chip setup as the one-argument constructor, used when the view is inflated from XML
     * with attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL

        fiveStarChip = RatingFilterChip(context).also {
            it.tag = "tag_five_star_chip"
            it.setStar(5)
            it.onSelectedChange = RatingFilterClickHandler(this, 0)
            addView(it)
        }

        fourStarChip = RatingFilterChip(context).also {
            it.tag = "tag_four_star_chip"
            it.setStar(4)
            it.onSelectedChange = RatingFilterClickHandler(this, 1)
            addView(it)
        }

        threeStarChip = RatingFilterChip(context).also {
            it.tag = "tag_three_star_chip"
            it.setStar(3)
            it.onSelectedChange = RatingFilterClickHandler(this, 2)
            addView(it)
        }

        twoStarChip = RatingFilterChip(context).also {
            it.tag = "tag_two_star_chip"
            it.setStar(2)
            it.onSelectedChange = RatingFilterClickHandler(this, 3)
            addView(it)
        }

        oneStarChip = RatingFilterChip(context).also {
            it.tag = "tag_one_star_chip"
            it.setStar(1)
            it.onSelectedChange = RatingFilterClickHandler(this, 4)
            addView(it)
        }

        val margin = dpToPx(2)
        (fiveStarChip.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
        (fourStarChip.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
        (threeStarChip.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
        (twoStarChip.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
        (oneStarChip.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
    }

    /**
     * Same setup again, for inflation with a default style attribute; a change to one constructor
     * has to be repeated in all three.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL

        fiveStarChip = RatingFilterChip(context).also {
            it.tag = "tag_five_star_chip"
            it.setStar(5)
            it.onSelectedChange = RatingFilterClickHandler(this, 0)
            addView(it)
        }

        fourStarChip = RatingFilterChip(context).also {
            it.tag = "tag_four_star_chip"
            it.setStar(4)
            it.onSelectedChange = RatingFilterClickHandler(this, 1)
            addView(it)
        }

        threeStarChip = RatingFilterChip(context).also {
            it.tag = "tag_three_star_chip"
            it.setStar(3)
            it.onSelectedChange = RatingFilterClickHandler(this, 2)
            addView(it)
        }

        twoStarChip = RatingFilterChip(context).also {
            it.tag = "tag_two_star_chip"
            it.setStar(2)
            it.onSelectedChange = RatingFilterClickHandler(this, 3)
            addView(it)
        }

        oneStarChip = RatingFilterChip(context).also {
            it.tag = "tag_one_star_chip"
            it.setStar(1)
            it.onSelectedChange = RatingFilterClickHandler(this, 4)
            addView(it)
        }

        val margin = dpToPx(2)
        (fiveStarChip.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
        (fourStarChip.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
        (threeStarChip.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
        (twoStarChip.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
        (oneStarChip.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
    }

    /**
     * Sets each chip's selection from the matching flag. Because setChipSelected does not fire
     * onSelectedChange, restoring state here sends nothing back through the click handlers.
     * Enabled state and percentages are left as they are.
     */
    fun setRatingFilter(filter: ReviewFilterState) {
        fiveStarChip.setChipSelected(filter.fiveStars)
        fourStarChip.setChipSelected(filter.fourStars)
        threeStarChip.setChipSelected(filter.threeStars)
        twoStarChip.setChipSelected(filter.twoStars)
        oneStarChip.setChipSelected(filter.oneStar)
    }
}
