/*
 * Styles a free-format title from the item's fields. It sets the text, then weight, then size from
 * FontSize, then horizontal alignment. Absent or unrecognised values fall back to bold, LARGE size
 * and start alignment.
 */
package com.raltevo.android.vhbuildertools.clicks

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.binding.FreeFormatTitleBinding
import com.raltevo.android.vhbuildertools.homepage.HomeItemBinder
import com.raltevo.android.vhbuildertools.textstyle.FontSize
import com.raltevo.android.vhbuildertools.textstyle.TextAlignment

class TextBlockAltViewHolder(val binding: FreeFormatTitleBinding)
	: RecyclerView.ViewHolder(binding.rootView), HomeItemBinder {

	override fun bind(item: HomeScreenItem) {
		binding.titleText.apply {
			text = item.title
			val currentTypeface = typeface
			// A null isBold counts as bold, so only an explicit false gives normal weight. The
			// normal case builds a NORMAL typeface from the current one, because passing the
			// current, possibly bold, typeface with NORMAL would keep it bold.
			if (item.isBold == null || item.isBold == true) setTypeface(currentTypeface, Typeface.BOLD)
			else setTypeface(Typeface.create(currentTypeface, Typeface.NORMAL), Typeface.NORMAL)
			when (item.font) {
				// The size is given in raw pixels through COMPLEX_UNIT_PX, so sizePx values are
				// used unchanged. Any font key other than medium or small, including null, falls
				// to LARGE.
				FontSize.MEDIUM.key() -> setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSize.MEDIUM.sizePx())
				FontSize.SMALL.key() -> setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSize.SMALL.sizePx())
				else -> setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSize.LARGE.sizePx())
			}
			when (item.alignment) {
				// Any alignment key other than centre or right, including null, gives START
				// gravity.
				TextAlignment.CENTRE.key() -> gravity = Gravity.CENTER_HORIZONTAL
				TextAlignment.RIGHT.key() -> gravity = Gravity.END
				else -> gravity = Gravity.START
			}
		}
	}
}
