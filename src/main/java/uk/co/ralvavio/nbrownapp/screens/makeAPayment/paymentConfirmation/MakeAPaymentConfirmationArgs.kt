/*
 * Parcelable data carried into the payment confirmation screen: a masked card number and a
 * drawable ID, both nullable.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentConfirmation

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MakeAPaymentConfirmationArgs(
    var cardNumberMask: String?, // Card Number Mask
    var cardDrawableId: Int?  // Card Drawable ID
) : Parcelable
