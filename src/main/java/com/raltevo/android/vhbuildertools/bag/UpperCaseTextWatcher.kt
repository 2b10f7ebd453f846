/*
 * Keeps the promo-code field upper-case: after an edit whose last character is lower-case, the
 * whole text is rewritten with English-locale upper-casing and the cursor moves to the end.
 */
package com.raltevo.android.vhbuildertools.bag

import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

internal class UpperCaseTextWatcher(private val holder: PromoCodeViewHolder) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // Only the last character is checked, so pasting "abC" leaves the text as it is. If the
        // watcher is on the same field, the setText below fires it again, and it then stops
        // because the last character is no longer lower-case.
        if (editable != null && editable.isNotEmpty() && editable.last().isLowerCase()) {
            val currentText = "${holder.binding.promoCodeEditText.text}"
            val upperText = currentText.uppercase(Locale.ENGLISH)
            holder.binding.promoCodeEditText.setText(upperText)
            val newText = holder.binding.promoCodeEditText.text
            if (newText != null) {
                holder.binding.promoCodeEditText.setSelection(newText.length)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

}
