// Stand-in for the Rokt ads/offers SDK's embedded placement composable (roktsdk RoktLayout). The
// SDK's own RoktLayout (src com/raltetia/roktsdk/RoktLayout.kt) renders through its RoktScreen UI,
// which does not build here, and would ask Rokt's servers for offers. This stand-in shows no offer:
// it lays out an empty box, so the screens that host a placement run.
package com.raltetia.roktsdk

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RoktLayout(
    sdkTriggered: Boolean,
    viewName: String,
    modifier: Modifier = Modifier,
    attributes: Map<String, String>? = null,
    location: String? = null
) {
    Box(modifier)
}
