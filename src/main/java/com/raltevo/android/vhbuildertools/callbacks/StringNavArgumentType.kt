package com.raltevo.android.vhbuildertools.callbacks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Declares a main-graph destination's argument as a string (SwitchFunction1 kinds 0 to 4). */
class StringNavArgumentType : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
