/*
 * Holder for the promo-code entry row that binds the view once at construction and keeps the
 * BagOptions that its click listeners cast to BagPresenter.
 */
package com.raltevo.android.vhbuildertools.bag

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bagoptions.BagOptions
import com.raltevo.android.vhbuildertools.binding.PromoCodeBinding
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

class PromoCodeViewHolder(view: View, val bagOptions: BagOptions) : RecyclerView.ViewHolder(view) {

    val binding = PromoCodeBinding.bind(view)

    /**
     * Returns the field to its empty look after a code is submitted: no text, no clear icon and
     * the white rounded background.
     */
    fun resetPromoInput() {
        binding.promoCodeEditText.setText("")
        binding.clearIcon.visibility = View.GONE
        binding.promoCodeEditText.background = ContextCompat.getDrawable(itemView.context, DrawableIds.white_rounded_background)
    }

    companion object {
        const val viewType = 0
    }
}
