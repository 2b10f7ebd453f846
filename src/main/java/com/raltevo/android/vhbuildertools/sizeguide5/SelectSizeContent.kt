package com.raltevo.android.vhbuildertools.sizeguide5

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.button.ShapedButton
import com.raltevo.android.vhbuildertools.pdpevents.StringRes

/**
 * Composable for the size-selection button.
 */
@Composable
fun SelectSizeContent(onSelectSize: () -> Unit, dispatcher: AnalyticsService) {
    val title = stringResource(StringRes.select_a_size)
    // Fills the full width, then applies 16 dp of padding around the button.
    val modifier = Modifier.fillMaxWidth(1.0f).padding(16.dp)
    // The click handler is rebuilt when either the callback or the analytics service changes.
    // Otherwise the cached instance is reused so the button does not see a new lambda.
    val onClick = remember(onSelectSize, dispatcher) { SelectSizeAction(onSelectSize, dispatcher) }
    // Icon, corner radius and the unselected flag keep their defaults.
    ShapedButton(title, modifier, onClick = onClick)
}
