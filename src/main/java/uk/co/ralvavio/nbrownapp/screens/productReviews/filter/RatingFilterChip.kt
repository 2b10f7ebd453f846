/*
 * A tappable rating chip that shows a star number and a percentage. Its look follows two states:
 * selected, which swaps the background and elevation, and enabled, which greys the star, hides the
 * percentage and stops clicks. A click toggles selection only when the chip has a positive share
 * of reviews. It then reports the current selection through onSelectedChange either way. Callers
 * set the star and percentage, then drive the state with setChipSelected and setChipEnabled.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.binding.RatingFilterChipBinding
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.utils.dpToPx

class RatingFilterChip : LinearLayout, View.OnClickListener {

    private val binding = RatingFilterChipBinding.inflate(LayoutInflater.from(context), this)

    var onSelectedChange: ((selected: Boolean) -> Unit)? = null
    var percentOfReviews: Float = 0f
    /**
     * Starts true, but the constructors set the plain active background; the selected or
     * unselected background appears only once updateBackground runs.
     */
    private var selected = true
    /**
     * Two dp in pixels, fixed per constructor; it is the raised elevation for unselected and
     * enabled chips.
     */
    private val chipElevation: Float

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL

        binding.rootView.apply {
            setBackgroundResource(DrawableIds.big_chip_active)
            setOnClickListener(this@RatingFilterChip)
        }

        isClickable = true
        chipElevation = dpToPx(2).toFloat()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL

        binding.rootView.apply {
            setBackgroundResource(DrawableIds.big_chip_active)
            setOnClickListener(this@RatingFilterChip)
        }

        isClickable = true
        chipElevation = dpToPx(2).toFloat()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL

        binding.rootView.apply {
            setBackgroundResource(DrawableIds.big_chip_active)
            setOnClickListener(this@RatingFilterChip)
        }

        isClickable = true
        chipElevation = dpToPx(2).toFloat()
    }

    fun hasPercentOfReviews() = percentOfReviews > 0

    fun updateBackground() {
        // Selected chips sit flat at elevation 0; unselected ones are raised by chipElevation.
        when (selected) {
            true -> {
                binding.rootView.setBackgroundResource(DrawableIds.big_chip_background_selected)
                elevation = 0f
            }
            false -> {
                binding.rootView.setBackgroundResource(DrawableIds.big_chip_background)
                elevation = chipElevation
            }
        }
    }

    override fun onClick(clickedView: View?) {
        AppLogger.debug("RatingFilterChip ${binding.starTextView.text} clicked")
        // With no reviews at this rating the state stays put, yet the callback below still fires
        // with the unchanged value: percentOfReviews 0 with selected true reports true.
        if (percentOfReviews > 0f) {
            selected = !selected
            updateBackground()
        }

        onSelectedChange?.invoke(selected)
    }

    fun setChipEnabled(enabled: Boolean) {
        when (enabled) {
            // Enabling does not reset the background, so a chip disabled earlier keeps the
            // deactivated background until setChipSelected or updateBackground runs; elevation is
            // raised here whatever the selection.
            true -> {
                isClickable = true
                binding.percentageView.visibility = View.VISIBLE
                binding.starImageView.setImageResource(DrawableIds.ic_activated_star_black)
                binding.starTextView.setTextColor(ContextCompat.getColor(context, ColorIds.nb_black))
                elevation = chipElevation
            }
            false -> {
                isClickable = false
                binding.rootView.setBackgroundResource(DrawableIds.big_chip_deactivated)
                binding.percentageView.visibility = View.GONE
                binding.starImageView.setImageResource(DrawableIds.ic_deactivated_star)
                binding.starTextView.setTextColor(ContextCompat.getColor(context, ColorIds.nb_grey_300))
                elevation = 0f
            }
        }
    }

    /**
     * Changes only the look; onSelectedChange is not invoked, since only onClick calls it.
     */
    fun setChipSelected(selected: Boolean) {
        this.selected = selected
        updateBackground()
    }

    fun setPercentage(percentOfReviews: Float) {
        this.percentOfReviews = percentOfReviews
        // toInt truncates toward zero, so 42.9 shows as 42%.
        binding.percentageView.text = percentOfReviews.toInt().toString() + "%"
    }

    fun setStar(starType: Int) {
        binding.starTextView.text = starType.toString()
    }
}
