package com.raltevo.android.vhbuildertools.plp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.rememberNavController
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.sheethost.BottomSheetHost

/**
 * Root content of PlpFragment's ComposeView: the PLP navigation graph (PlpGraphContent) inside the
 * sheet host, with the fragment's analytics service provided to everything below (as the PDP root,
 * pdpevents/PdpScreenContent2, does).
 */
@Composable
internal fun PromoContentComposable(fragment: PlpFragment) {
    CompositionLocalProvider(LocalAnalyticsService provides fragment.analytics) {
        BottomSheetHost.Content {
            PlpGraphContent(rememberNavController(), fragment.viewModel).invoke(currentComposer, 0)
        }
    }
}
