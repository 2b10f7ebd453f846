/*
 * Runs the product search screen. It inflates a data-bound layout and wires a SearchView, a
 * microphone button for speech input, a recent-searches view and a RecyclerView of predictive
 * suggestions to handler objects that receive this fragment. Submitting a query hides the
 * keyboard, saves queries of three or more characters as recent searches, and asks the main
 * activity's navigator to open a product list. Screen state moves between these paths through the
 * SearchViewModel flags isSearchEnabled, isLoading and isSearchActive. binding is set in
 * onCreateView and searchView in onViewCreated, so any method that uses them must run after those
 * callbacks.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltefen.mobile.Glassbox
import com.raltevo.android.vhbuildertools.apierror.PredictiveSearchRepository
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.binding.ProductSearchBinding
import com.raltevo.android.vhbuildertools.credit.RecentSearchesCleared
import com.raltevo.android.vhbuildertools.deeplink.Flags
import com.raltevo.android.vhbuildertools.deeplink.HtmlHelper
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.search3.BaseProductSearchFragment
import com.raltevo.android.vhbuildertools.search3.PredictiveResult
import com.raltevo.android.vhbuildertools.search3.ScreenReference
import com.raltevo.android.vhbuildertools.search3.SearchSuggestionHandler
import com.raltevo.android.vhbuildertools.search3.SearchViewModel
import com.raltevo.android.vhbuildertools.search3.SuggestionAdapter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

class ProductSearchFragment : BaseProductSearchFragment() {

    /** Injected analytics tracking **/
    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductSearchBinding
    /**
     * Assigned in onViewCreated; the speech callback and the clear button both write to it.
     */
    lateinit var searchView: SearchView
    var lastSearchQuery: String? = null
    val predictiveSearchRepository = PredictiveSearchRepository()
    var predictiveResults: List<PredictiveResult>? = null
    var searchRequestCount = 0
    val debounceMillis = 500L

    /**
     * Blocks a second recognizer launch while one is pending; it is set on a mic tap and cleared
     * only when the recognizer returns a non-OK result.
     */
    private var speechRecognitionActive = false
    /**
     * The same intent is used to check that a recognizer exists and to launch it.
     */
    private val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
    }
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val speechLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Takes the first entry of the recognizer's result list, or null if the result
                // data or the extra is missing.
                val spokenText: String? =
                    result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)
                // Passing true for submit makes the SearchView hand the spoken text to its query
                // listener's submit callback, so a spoken query searches right away.
                searchView.setQuery(spokenText, /* autoSubmit= */true)
            } else {
                speechRecognitionActive = false
            }
        }

    /**
     * Scoped to this fragment, so the state survives configuration changes but not removal of the
     * fragment.
     */
    private val viewModel: SearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is ignored; this fragment's own inflated layout is returned.
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<ProductSearchBinding>(
            inflater, LayoutIds.fragment_product_search, container, /* attachToParent= */ false
        )
        // Initialize the binding
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        // Hides the keyboard before super.onResume runs, each time the screen comes back to the
        // foreground.
        getMainActivity()?.let { HtmlHelper.hideKeyboard(it) }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Resets the toolbar icon and title when the screen pauses.
        getMainActivity()?.clearToolbarNavigationIcon()
        getMainActivity()?.setToolbarTitle("", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hostActivity = getMainActivity()
        // The view model is attached before any listener below can change its flags.
        binding.viewModel = viewModel

        // Hide the speech button if there is no speech recognizer
        if (speechIntent.resolveActivity(requireActivity().packageManager) == null) {
            // A null resolution means no installed app handles speech recognition, so the button
            // is removed from the layout.
            binding.micButton.visibility = View.GONE
        }

        binding.micButton.setOnClickListener {
            // Ignores taps while a recognition request is still outstanding.
            if (speechRecognitionActive) {
                return@setOnClickListener
            }
            speechRecognitionActive = true
            speechLauncher.launch(speechIntent)
        }


        searchView = binding.searchView

        // Configure the SearchView
        val searchManager =
            requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Reads the searchable configuration declared for the host activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        searchView.setIconifiedByDefault(false) // Do not iconify by default
        searchView.maxWidth = Int.MAX_VALUE // Expand SearchView to fill available space
        searchView.queryHint = getString(StringResources.search) // Custom hint text

        // Set up query text listener
        searchView.setOnQueryTextListener(ScreenReference(this))
        // Hides the built-in search icon; the next statement also removes its drawable.
        searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)?.visibility = View.GONE
        // Remove the drawable from the magnifying glass icon
        searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)?.setImageDrawable(null)
        // Only two combinations change: an empty query with search disabled becomes enabled, and a
        // non-empty query with search enabled becomes disabled. Any other state, including a null
        // flag, is left as it is.
        if (viewModel.searchQuery.value.isNullOrEmpty() && viewModel.isSearchEnabled.value == false) {
            viewModel.isSearchEnabled.value = true
        } else if (!viewModel.searchQuery.value.isNullOrEmpty() && viewModel.isSearchEnabled.value == true) {
            viewModel.isSearchEnabled.value = false
        }
        // Resize the layout when the keyboard is shown
        hostActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Each recent-searches callback gets a SearchSuggestionHandler bound to this fragment with
        // its own integer; the suggestion adapter uses 2 and 3.
        binding.recentSearchesView.setOnArrowPressed(SearchSuggestionHandler(this, 0))
        binding.recentSearchesView.setOnClearPressed(RecentSearchesCleared(this))
        binding.recentSearchesView.setOnItemClicked(SearchSuggestionHandler(this, 1))
        // Glassbox SDK
        val hasGlassboxEnabledKey =
            (RemoteConfigManager.getInstance().hasKey("glassbox_enabled"));
        // Only the presence of the remote config key is checked, not its value.
        if (hasGlassboxEnabledKey) {
            Glassbox.disableViewSensitivity(binding.searchView);
        }
        // Show recent searches when there is no query
        if (viewModel.searchQuery.value.isNullOrEmpty()) {
            // With no query, this sets the flags from whether any recent searches are stored.
            updateRecentSearchesVisibility(true)

        }
        // The clear button starts hidden; tapping it empties the query without submitting.
        binding.clearButton.visibility = View.GONE
        binding.clearButton.setOnClickListener { searchView.setQuery("", false) }
        // A one-shot request: the flag is reset right after the coroutine is launched, before that
        // coroutine runs on the main thread.
        if (pendingInitialSearch) {
            lifecycleScope.launch(Dispatchers.Main) {
                // Focus the search field and open the keyboard
                searchView.requestFocus()
                val inputMethodManager =
                    hostActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                // SHOW_IMPLICIT asks for the keyboard as an implicit request, and nothing shows if
                // the host activity or the service is unavailable.
                inputMethodManager?.showSoftInput(searchView.findFocus(), InputMethodManager.SHOW_IMPLICIT)
            }

            pendingInitialSearch = false
        }
        MainActivity.sInitialized = false
        // Logs a screen view on every view creation, including when the user returns from the back
        // stack.
        analyticsService.trackScreen("Search Page")
    }

    /**
     * Queries shorter than three characters still open the product list but are not saved; for
     * example "ab" navigates without being stored, while "abc" is stored. source is passed on
     * unchanged as searchTextEntered.
     */
    fun submitSearch(query : String, source : String?) {
        HtmlHelper.hideKeyboard(requireActivity())
        if (!(query.length < 3)) {
            // Save the query as a recent search
            RecentSearchesService.getInstance().saveRecentSearch(requireContext(), PredictiveResult(query))
        }
        val openPlpSearchRequest = PlpNavArgs(
            searchQuery = CatalogueSearchQuery(query),
            pageTitle = query,
            initFromSearchScreen = true,
            searchTextEntered = source
        )
        // If there is no main activity or navigator, the call silently does nothing.
        getMainActivity()?.nbNavigator?.openPlp(openPlpSearchRequest)
    }

    fun getProductsViewModal(): SearchViewModel = viewModel

    fun showNoRecentSearches() {
        // isLoading doubles as the flag for the "no recent searches" message;
        // updateRecentSearchesVisibility clears it when hiding.
        viewModel.isLoading.value = true
        binding.cancelText.text =
            getString(StringResources.you_have_no_recent_searches)
    }

    /**
     * The layout manager and adapter are created lazily on the first call and reused after that,
     * so later calls only swap in new data.
     */
    fun showPredictiveResults(wordSearched : String, predictiveSearchResults : List<PredictiveResult>) {
        // Ensure the RecyclerView is set up correctly
        if (binding.searchResults.layoutManager == null) {
            binding.searchResults.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        // Initialize the adapter if it's not already initialized
        if (binding.searchResults.adapter == null) {
            val arrowListener = SearchSuggestionHandler(this, 2)
            val suggestionClickListener = SearchSuggestionHandler(this, 3)
            // The integers 2 and 3 select the arrow and row-click behaviour for suggestions.
            binding.searchResults.adapter = SuggestionAdapter(arrowListener, suggestionClickListener)
        }

        // Update the adapter with new suggestions
        val adapter = binding.searchResults.adapter as SuggestionAdapter
        // Entries with empty names are dropped from the displayed list.
        adapter.suggestions = predictiveSearchResults.filter { it.name.isNotEmpty() }
        adapter.lastSearchTerm = wordSearched
        // Rebinds every row, since the whole suggestion list is replaced.
        adapter.notifyDataSetChanged()

        // Uses the unfiltered list, so results whose names are all empty still mark search as
        // active even though no row is shown.
        viewModel.isSearchActive.value = predictiveSearchResults.isNotEmpty()
    }

    fun updateRecentSearchesVisibility(isVisible: Boolean) {
        if (isVisible) {
            val recentSearches = binding.recentSearchesView.fetchRecentSearches()
            // With at least one stored search, search is enabled; otherwise the empty-state
            // message is shown.
            if (recentSearches.size > 0) {
                viewModel.isSearchEnabled.value = true;
            } else {
                viewModel.isSearchEnabled.value = false;
                showNoRecentSearches()
            }
        } else {
            // When hiding, both flags are cleared whatever the stored searches are.
            viewModel.isLoading.value = false // Hide the "no recent searches" message
            viewModel.isSearchEnabled.value = false;
        }
    }

    companion object {
        /**
         * Static, so it is shared by every instance; onViewCreated consumes it once.
         */
        var pendingInitialSearch = false
    }
}
