/*
 * Returns composable content, run on the component holder, that shows the manual address route
 * with a null first argument and the given selection callback.
 */
package com.raltevo.android.vhbuildertools.address

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.navigation3.Consumer
import com.raltevo.android.vhbuildertools.component.AppComponentHolder
import com.raltevo.android.vhbuildertools.manualaddress.ManualAddressRoute

internal fun addressSearchPlaceholder(onSelect: Consumer): @Composable AppComponentHolder.() -> Unit = {
    ManualAddressRoute(null, onSelect)
}
