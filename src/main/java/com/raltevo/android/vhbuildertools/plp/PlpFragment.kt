/*
 * Hosts the product list screen. onCreateView decodes the JSON navigation arguments into the view
 * model and returns a Compose view showing PromoContentComposable. onViewCreated then derives the
 * title and either starts a search or shows the products passed in. onViewCreated relies on
 * navArgs having been set in onCreateView, which the fragment lifecycle runs first.
 */
package com.raltevo.android.vhbuildertools.plp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.navigation.NavigationManager
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.plp.feature.PlpNavArgs

internal class PlpFragment : BaseHiltFragment() {

    @Inject
    lateinit var analytics: AnalyticsService

    @Inject
    lateinit var navigator: NavigationManager

    @Inject
    lateinit var moshi: Moshi

    val viewModel: SearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The list parameters arrive as one JSON string under "plpArgs", which is null when the
        // arguments or the key are missing.
        val navArgsJson = arguments?.getString("plpArgs")
        try {
            if (navArgsJson != null) {
                val adapter = moshi.adapter(PlpNavArgs::class.java)
                // Moshi returns null for a JSON null literal, which leaves navArgs null without
                // any error report.
                viewModel.navArgs.value = adapter.fromJson(navArgsJson)
            } else {
                viewModel.reportError(null)
            }
        } catch (e: Exception) {
            // A parse failure reports the raw string, whereas a missing key reports null. navArgs
            // is not assigned in either case.
            viewModel.reportError(navArgsJson)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                PromoContentComposable(this@PlpFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navArgs = viewModel.navArgs.value
        // The page title falls back to the search term, then to an empty title
        val pageTitle = navArgs?.pageTitle?.takeIf { it.isNotEmpty() }
            ?: navArgs?.searchTerm?.takeIf { it.isNotEmpty() }
            ?: ""
        // Example: an empty pageTitle with searchTerm "boots" yields "boots", and both null yield
        // an empty string.
        viewModel.pendingQuery.value = pageTitle

        val url = viewModel.navArgs.value?.searchUrl
        val term = viewModel.navArgs.value?.searchTerm
        // A search runs when either the URL or the term is non-empty. Both are passed on as they
        // are, so one of them may still be null.
        if (!url.isNullOrEmpty() || !term.isNullOrEmpty()) {
            // The launch uses the view model's scope, so the fetch lives as long as the view model
            // rather than this view.
            viewModel.viewModelScope.launch {
                SearchFetcher(url, viewModel, term)()
            }
        } else {
            // Nothing to search for: show the products passed in the arguments
            viewModel.appendProducts(viewModel.navArgs.value?.productsList)
        }
    }
}
