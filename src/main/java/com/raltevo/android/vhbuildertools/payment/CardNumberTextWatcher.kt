package com.raltevo.android.vhbuildertools.payment

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import com.raltevo.android.vhbuildertools.cardtype.CardBrand
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.google.android.material.textfield.TextInputEditText

/**
 * Regroups the typed digits into blocks of four separated by spaces, keeps the cursor near where
 * it was, and shows the icon for the detected card type.
 */
internal class CardNumberTextWatcher(
    private val cardEditText: TextInputEditText,
    private val cardImageView: ImageView
) : TextWatcher {
    private var deletingSpace = false
    /**
     * Remembers whether this edit removes exactly one space, so the cursor can be moved back past
     * it afterwards.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        val typed = s.subSequence(start, start + count)
        deletingSpace = " " == typed.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // NOT IMPLEMENTED
    }

    override fun afterTextChanged(s: Editable) {
        // Detached while rewriting, because setText would otherwise call this watcher again and
        // loop.
        cardEditText.removeTextChangedListener(this)

        val selectionIndex = cardEditText.selectionStart
        val builder = StringBuilder()
        var digitCount = 0

        // Non-digits are dropped. For example "12345" becomes "1234 5".
        for (i in s.indices) {
            if (Character.isDigit(s[i])) {
                if (digitCount % 4 == 0 && digitCount > 0) {
                    builder.append(" ")
                }
                builder.append(s[i])
                digitCount++
            }
        }

        val formatted = builder.toString()
        cardEditText.setText(formatted)

        // Set the cursor at the last position + the spaces added + the spaces deleted
        if (formatted.length - s.length + selectionIndex >= 0) {
            // If the cursor was not at the last position we want to set the cursor
            // to the same position plus the spaces added
            val cursorPosition = formatted.length - s.length + selectionIndex
            // If the cursor was at the last position we will place it
            // at the end of the card number
            cardEditText.setSelection(if (cursorPosition > formatted.length) formatted.length else cursorPosition)
        }

        // When deleting spaces we reduce the cursor position by 1
        if (deletingSpace) {
            // Without this step, backspacing over a space would leave the cursor in the same
            // place, because reformatting puts the space back.
            cardEditText.setSelection(cardEditText.selectionStart - 1)
            deletingSpace = false
        }

        if (s.isNotBlank()) {
            // The raw text is used here with its spaces removed, so detection sees digits only.
            val inputCardNumberString = s.toString().replace(" ", "")
            when (PaymentHelpers.detectCardType(inputCardNumberString)) {
                CardBrand.VISA -> cardImageView.setImageResource(DrawableIds.ic_payment_visa_light)
                CardBrand.MASTER -> cardImageView.setImageResource(DrawableIds.ic_payment_mastercard_light)
                CardBrand.MAESTRO -> cardImageView.setImageResource(DrawableIds.ic_payment_maestro_light)
                else -> {
                    cardImageView.setImageDrawable(null)
                }
            }
        } else {
            cardImageView.setImageDrawable(null)
        }

        // Reattached only after every change above is done.
        cardEditText.addTextChangedListener(this)
    }

}
