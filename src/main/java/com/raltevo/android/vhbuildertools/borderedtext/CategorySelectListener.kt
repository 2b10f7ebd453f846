/*
 * Writes the unit picked in the selector into the shared state, so composables reading that state
 * recompose with the new unit.
 */
package com.raltevo.android.vhbuildertools.borderedtext

import androidx.compose.runtime.MutableState
import com.raltevo.android.vhbuildertools.sizeguide4.UnitValue

class CategorySelectListener(@JvmField val state: MutableState<UnitValue>) :
    Function1<UnitValue, Unit> {
    override fun invoke(selected: UnitValue) {
        state.value = selected
    }
}
