/*
 * Styles a free-format description from the item's fields. It sets the text, then weight, then
 * size from FontSize, then horizontal alignment. The defaults differ from the title holder: normal
 * weight unless isBold is true, and MEDIUM size for unknown fonts.
 */
package com.raltevo.android.vhbuildertools.clicks

import android.graphics.Typeface
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.binding.FreeFormatDescriptionBinding
import com.raltevo.android.vhbuildertools.homepage.HomeItemBinder
import com.raltevo.android.vhbuildertools.textstyle.FontSize
import com.raltevo.android.vhbuildertools.textstyle.TextAlignment

class TextBlockViewHolder(val binding: FreeFormatDescriptionBinding)
	: RecyclerView.ViewHolder(binding.rootView), HomeItemBinder {

	override fun bind(item: HomeScreenItem) {
		binding.descriptionText.apply {
			text = item.title
			val currentTypeface = typeface
			// Only an explicit true gives bold, and null or false give normal. The normal case
			// builds a NORMAL typeface from the current one, so a bold typeface left from a
			// recycled binding is cleared.
			if (item.isBold == true) setTypeface(currentTypeface, Typeface.BOLD)
			else setTypeface(Typeface.create(currentTypeface, Typeface.NORMAL), Typeface.NORMAL)
			when (item.font) {
				// The single-argument setTextSize takes sp, so the sizeSp values scale with the
				// user's font setting. A null or unknown font key gives MEDIUM.
				FontSize.LARGE.key() -> setTextSize(FontSize.LARGE.sizeSp())
				FontSize.SMALL.key() -> setTextSize(FontSize.SMALL.sizeSp())
				else -> setTextSize(FontSize.MEDIUM.sizeSp())
			}
			// Any alignment key other than centre or right, including null, gives START gravity.
			when (item.alignment) {
				TextAlignment.CENTRE.key() -> gravity = Gravity.CENTER_HORIZONTAL
				TextAlignment.RIGHT.key() -> gravity = Gravity.END
				else -> gravity = Gravity.START
			}
		}
	}
}
