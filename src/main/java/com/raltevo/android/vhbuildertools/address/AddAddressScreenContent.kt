/*
 * Returns composable content, run on the component holder, that shows the add-address screen with
 * the holder's app component, null and the selection callback.
 */
package com.raltevo.android.vhbuildertools.address

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.navigation3.Consumer
import com.raltevo.android.vhbuildertools.component.AppComponentHolder

internal fun addAddressScreenContent(onSelect: Consumer): @Composable AppComponentHolder.() -> Unit = {
    AddAddressScreen(appComponent(), null, onSelect)
}
