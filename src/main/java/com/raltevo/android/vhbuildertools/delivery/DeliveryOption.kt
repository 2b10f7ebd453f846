/*
 * Serializable row model for a delivery option, carrying separate selected and unselected texts, a
 * charge text and BigDecimal amount, selection state, a DeliveryType mode and nominated-day slots
 * with a chosen date and time of day. Most properties are optional and default to null;
 * chargeValue defaults to zero and selected to false. equals, hashCode and toString cover all
 * sixteen properties in declaration order, so reassigning any var property (selected texts,
 * selected, mode, dates) changes equality and hash results.
 */
package com.raltevo.android.vhbuildertools.delivery

import com.raltevo.android.vhbuildertools.basket.CheckoutCart.NominatedDaySlot
import com.raltevo.android.vhbuildertools.cardtype.DeliveryType

import java.io.Serializable
import java.math.BigDecimal

class DeliveryOption(
    val itemType: Int,
    val chargeText: String? = null,
    val chargeValue: BigDecimal = BigDecimal.ZERO,
    var selectedTitle: String? = null,
    val unselectedTitle: String? = null,
    var selectedSubtext: String? = null,
    val unselectedSubtext: String? = null,
    var selectedSubtextRead: String? = null,
    val unselectedSubtextRead: String? = null,
    val showImage: Boolean? = null,
    val chosenInstruction: String? = null,
    var selected: Boolean = false,
    var deliveryModeCode: DeliveryType? = null,
    var nomDeliveryDates: List<NominatedDaySlot>? = null,
    var nomDeliverySelectedDate: String? = null,
    val nomDeliverySelectedTimeOfDay: String? = null
) : Serializable{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryOption) return false

        if (itemType != other.itemType) return false
        if (chargeText != other.chargeText) return false
        // BigDecimal equality counts scale, so charges of 1.0 and 1.00 make two options unequal,
        // and their hashes differ too.
        if (chargeValue != other.chargeValue) return false
        if (selectedTitle != other.selectedTitle) return false
        if (unselectedTitle != other.unselectedTitle) return false
        if (selectedSubtext != other.selectedSubtext) return false
        if (unselectedSubtext != other.unselectedSubtext) return false
        if (selectedSubtextRead != other.selectedSubtextRead) return false
        if (unselectedSubtextRead != other.unselectedSubtextRead) return false
        // showImage is a nullable Boolean, so null, true and false are three distinct states here.
        if (showImage != other.showImage) return false
        if (chosenInstruction != other.chosenInstruction) return false
        if (selected != other.selected) return false
        if (deliveryModeCode != other.deliveryModeCode) return false
        // A null slot list and an empty one are unequal; in the hash the null contributes 0 while
        // an empty List hashes to 1.
        if (nomDeliveryDates != other.nomDeliveryDates) return false
        if (nomDeliverySelectedDate != other.nomDeliverySelectedDate) return false
        return nomDeliverySelectedTimeOfDay == other.nomDeliverySelectedTimeOfDay
    }

    /**
     * Folds each property into a running Int as result = 31 * result + hash, using 0 for a null;
     * Int arithmetic wraps on overflow rather than failing.
     */
    override fun hashCode(): Int {
        var result: Int = itemType.hashCode()
        result = 31 * result + (chargeText?.hashCode() ?: 0)
        result = 31 * result + chargeValue.hashCode()
        result = 31 * result + (selectedTitle?.hashCode() ?: 0)
        result = 31 * result + (unselectedTitle?.hashCode() ?: 0)
        result = 31 * result + (selectedSubtext?.hashCode() ?: 0)
        result = 31 * result + (unselectedSubtext?.hashCode() ?: 0)
        result = 31 * result + (selectedSubtextRead?.hashCode() ?: 0)
        result = 31 * result + (unselectedSubtextRead?.hashCode() ?: 0)
        result = 31 * result + (showImage?.hashCode() ?: 0)
        result = 31 * result + (chosenInstruction?.hashCode() ?: 0)
        // A Boolean adds 1231 when true and 1237 when false, so toggling selection alone changes
        // the hash.
        result = 31 * result + selected.hashCode()
        result = 31 * result + (deliveryModeCode?.hashCode() ?: 0)
        result = 31 * result + (nomDeliveryDates?.hashCode() ?: 0)
        result = 31 * result + (nomDeliverySelectedDate?.hashCode() ?: 0)
        result = 31 * result + (nomDeliverySelectedTimeOfDay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryOption(itemType=$itemType, chargeText=$chargeText, chargeValue=$chargeValue, selectedTitle=$selectedTitle, unselectedTitle=$unselectedTitle, selectedSubtext=$selectedSubtext, unselectedSubtext=$unselectedSubtext, selectedSubtextRead=$selectedSubtextRead, unselectedSubtextRead=$unselectedSubtextRead, showImage=$showImage, chosenInstruction=$chosenInstruction, selected=$selected, deliveryModeCode=$deliveryModeCode, nomDeliveryDates=$nomDeliveryDates, nomDeliverySelectedDate=$nomDeliverySelectedDate, nomDeliverySelectedTimeOfDay=$nomDeliverySelectedTimeOfDay)"
    }

}
