/*
 * Returns a ComposeView as the fragment's view, running the shop navigation graph. The analytics
 * service and font family reach every composable inside it through composition locals.
 */
package com.raltevo.android.vhbuildertools.compose2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontFamily
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.shop.navgraphs.ShopGraph
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.theme.LocalFontFamily

/**
 * Hosts the Compose shop graph (categories, then subcategories); analyticsService and fontFamily
 * must be set before onCreateView runs.
 */
class ShopSubcategoriesFragment : BaseHiltFragment() {

    lateinit var analyticsService: AnalyticsService

    lateinit var fontFamily: FontFamily

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The lateinit fields are read when setContent's content first composes, not while this
        // method runs. Reading either one while it is unset throws
        // UninitializedPropertyAccessException.
        return ComposeView(requireContext()).apply {
            setContent {
                CompositionLocalProvider(
                    LocalAnalyticsService provides analyticsService,
                    LocalFontFamily provides fontFamily
                ) {
                    // DestinationsNavHost starts at ShopGraph's start destination and keeps its
                    // own back stack inside this single view.
                    DestinationsNavHost(navGraph = ShopGraph)
                }
            }
        }
    }
}
