/*
 * Returns composable content, run on the component holder, that shows the address search screen
 * with the holder's app component, null, the selection callback and the title.
 */
package com.raltevo.android.vhbuildertools.address

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.navigation3.Consumer
import com.raltevo.android.vhbuildertools.component.AppComponentHolder

internal fun addressSearchScreenContent(
    onSelect: Consumer,
    title: String
): @Composable AppComponentHolder.() -> Unit = {
    AddressSearchScreen(appComponent(), null, onSelect, title)
}
