/*
 * Translates each network Overflow value to the OverflowModel value of the same name.
 */
package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.model.OverflowModel
import com.raltevo.android.vhbuildertools.network.Overflow

fun toOverflow(overflow: Overflow) =
    when (overflow) {
        Overflow.Visible -> OverflowModel.Visible
        Overflow.Hidden -> OverflowModel.Hidden
    }
