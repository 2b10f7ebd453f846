/*
 * Hosts the wishlist navigation graph in a view built entirely in code, and gives every screen in
 * that graph the injected analytics service and font family through composition locals.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.wishlist.navgraphs.WishlistGraph
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import androidx.compose.ui.text.font.FontFamily
import com.raltevo.android.vhbuildertools.theme.LocalFontFamily
import javax.inject.Inject

/**
 * Fragment whose view is a single Compose tree: the wishlist navigation graph.
 */
class BagFragment : HiltBaseFragment() {

    /**
     * Set by injection before use; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fontFamily: FontFamily

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built on each call, so no layout resource or inflater is involved.
        return ComposeView(requireContext()).apply {
            setContent {
                // The values are provided above the nav host, so any destination reading
                // LocalAnalyticsService or LocalFontFamily gets these injected instances.
                CompositionLocalProvider(
                    LocalAnalyticsService provides analyticsService,
                    LocalFontFamily provides fontFamily,
                ) {
                    DestinationsNavHost(navGraph = WishlistGraph)
                }
            }
        }
    }


}
