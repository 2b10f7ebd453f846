package com.raltevo.android.vhbuildertools.compose

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/** The context's resources; reading the configuration makes the caller recompose when it changes. */
@Composable
fun currentResources(): Resources {
    LocalConfiguration.current
    return LocalContext.current.resources
}
