/*
 * Binds one refine option card: its label, its selected or unselected colours, a click that
 * reports the option with its facet name, and an optional colour swatch. bindOption picks the
 * gradient shape from how many hex colours it gets and hands off to applyColourSwatch. That method
 * parses the colours, sizes the drawable, and shows or hides the swatch container.
 */
package com.raltevo.android.vhbuildertools.refinements

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.RefinementOptionColourSwatchBinding
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.DimenRes
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse

class SearchState(itemView: View, private val onClickListener: (FilterOptionAndGroup) -> Unit) : RecyclerView.ViewHolder(itemView) {
    private val binding = RefinementOptionColourSwatchBinding.bind(itemView)

    /**
     * @param option The RefineOption to be bound
     * @param colours a list of the hex values used to create the gradient drawable
     * @param category the category for this option
     */
    fun bindOption(option: SearchServiceResponse.RefineOption, colours: List<String>? = null, category: SearchServiceResponse.Facet) {
        binding.refinementOptionText.text = option.name
        // Show indicator if selected
        if (option.selected) {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(itemView.context, ColorIds.nb_info))
            binding.refinementOptionText.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.nb_white))
        } else {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(itemView.context, ColorIds.nb_white))
            binding.refinementOptionText.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.nb_black))
        }
        // Pairs the facet name with the option so the listener knows which group the tap belongs
        // to.
        binding.cardView.setOnClickListener { onClickListener.invoke(FilterOptionAndGroup(category.name, option)) }
        // Show swatch if applicable
        if (!colours.isNullOrEmpty()) {
            // Two colours draw a left-to-right linear gradient. One colour is doubled, so
            // ["8C8C8C"] becomes two equal stops and a solid swatch. Three or more colours draw a
            // sweep around the centre.
            if (colours.size == 2) {
                // linear gradient going across
                applyColourSwatch(colours, binding.colourSwatch, binding.colourSwatchContainer, GradientDrawable.LINEAR_GRADIENT)
            } else {
                // sweep gradient
                applyColourSwatch(if (colours.size == 1) colours + colours else colours, binding.colourSwatch, binding.colourSwatchContainer, GradientDrawable.SWEEP_GRADIENT)
            }
        } else {
            // Hidden explicitly so a recycled row does not keep the swatch of an earlier colour
            // option.
            binding.colourSwatchContainer.isVisible = false
        }
    }

    private fun applyColourSwatch(colours: List<String>, swatch: AppCompatImageView, parentCardView: CardView, gradientType: Int) {
        val drawable = GradientDrawable()
        try {
            // Each entry may have a leading '#' or not, so "8C8C8C" becomes "#8C8C8C" before
            // parsing. One bad entry fails the whole list and hides the swatch.
            drawable.colors = colours.map { if (it.startsWith("#")) Color.parseColor(it) else Color.parseColor("#$it") }.toIntArray()
        } catch (e: Exception) {
            AppLogger.logger.e(e)
            parentCardView.isVisible = false
            return
        }
        if (gradientType == GradientDrawable.LINEAR_GRADIENT) {
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
        drawable.gradientType = gradientType
        // The drawable is made square, with both sides set to the swatch dimension resource.
        val swatchSize = itemView.resources.getDimension(DimenRes.colour_swatch_size).toInt()
        drawable.setSize(swatchSize, swatchSize)
        swatch.setImageDrawable(drawable)
        parentCardView.isVisible = true
    }
}
