/*
 * Builds the home screen: it inflates the layout, fills a pager with a home feed tab and, only
 * when CMS content yields filtered categories, a product list tab, and on resume shows a queued
 * review prompt if remote config allows it. onCreateView must run first, since later callbacks
 * read the lateinit binding. onViewCreated then sets crashlyticsInterface, which onResume needs.
 * Page changes go to HomePageChangeListener, which reads sharedState and calls
 * logInspiredTabAnalytics back on this fragment.
 */
package com.raltevo.android.vhbuildertools.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.binding.RecyclerItemBinding as BeInspiredFragmentBinding
import com.raltevo.android.vhbuildertools.binding.HomeFragmentBinding as HomeFeedFragmentBinding
import com.raltevo.android.vhbuildertools.binding.ReviewsFragmentBinding
import com.raltevo.android.vhbuildertools.analytics2.ScreenTracker
import androidx.databinding.DataBindingUtil
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.carousel.HomeFragment as HomeFeedFragment
import com.raltevo.android.vhbuildertools.inspiration.ProductListFragment
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

class HomeFragment : BaseFragment() {

    /**
     * Scoped to this fragment; its visibleState is set to true only when the product list tab is
     * added.
     */
    internal val promptState: PromptState by viewModels()
    lateinit var binding: ReviewsFragmentBinding
    lateinit var crashlyticsInterface: ScreenTracker
    lateinit var analyticsService: AnalyticsService

    /**
     * Process-wide instance; HomePageChangeListener posts bottom bar visibility events to it when
     * tabs change.
     */
    val sharedState: SharedState = SharedState.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_home, container, false)
        val homeFeedBinding: HomeFeedFragmentBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_homefeed, container, false)
        val beInspiredBinding: BeInspiredFragmentBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_be_inspired, container, false)
        // Needed so LiveData bound in the layout updates only while this fragment's view is active.
        binding.setLifecycleOwner(viewLifecycleOwner)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Track this Fragment screen view
        crashlyticsInterface.trackScreenView()

        // The prompt is shown only if the remote flag is on, it has not been hard closed and one
        // is queued; this path never hides it.
        if (RemoteConfigManager.getInstance().remoteConfigClient.getBoolean("feature_review_prompt")) {
            if (!binding.reviewPrompt.getHardClosed()) {
                val promptQueued = binding.reviewPrompt.getPromptQueued()
                AppLogger.logger.log("ReviewPrompt: promptQueued: $promptQueued")
                if (promptQueued) {
                    binding.reviewPrompt.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(promptState)
        // Assigned here, before onResume can call trackScreenView on it.
        crashlyticsInterface = ScreenTracker("HOME")

        lifecycleScope.launch(Dispatchers.Main) {
            collectHomeState(this@HomeFragment)
        }

        // Uses the child fragment manager, so tab fragments belong to this fragment rather than
        // the activity.
        val pagerAdapter = HomePagerAdapter(childFragmentManager)

        val homeTabTitle = requireContext().getString(StringResources.home)
        pagerAdapter.addFragment(HomeFeedFragment(), homeTabTitle)

        // With null data only the home tab is added, so the pager has one page and index 1 does
        // not exist.
        val beInspiredTabData = CmsContentRepository.getInstance().buildFilteredCategories()
        beInspiredTabData?.let { beInspired ->
            pagerAdapter.addFragment(ProductListFragment(), beInspired.title)
        }

        binding.viewPager.adapter = pagerAdapter

        binding.viewPager.addOnPageChangeListener(HomePageChangeListener(this, pagerAdapter))

        // Tabs are built from the adapter's pages, so tab 1 appears only if the product list tab
        // was added.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val beInspiredTab = CmsContentRepository.getInstance().buildFilteredCategories()
        if (beInspiredTab != null) {
            // Overrides the tab text with the title from a second lookup.
            binding.tabLayout.getTabAt(1)?.setText(beInspiredTab.title)
            promptState.visibleState.setValue(true)
        } else {
            promptState.visibleState.setValue(false)
        }

        // The observer is tied to viewLifecycleOwner, so it is removed with that owner rather than leaking.
        getMainActivity()?.navEvents?.observe(viewLifecycleOwner, Observer {
            Log.d("HomeFragmentNavEvents", "Received nav event: $it")
        })
    }

    companion object {
        /**
         * Matches the home feed tab, which is always added first.
         */
        const val HOME_TAB_INDEX = 0
    }

    internal var selectedTabIndex = -1
}

/**
 * Reads the lateinit analyticsService, so it throws if that field was never assigned; logs the tab
 * open to both trackers.
 */
fun HomeFragment.logInspiredTabAnalytics() {
    FirebaseEventTracker.logEvent(FirebaseEventTracker.getInstance(), "open_tab", "shop the look")
    analyticsService.logInteraction("HomeFragment", "Inspired Tab", "Inspired Tab")
}

/**
 * Shows or hides the home search view from remote config and the A/B flag (HomeSearchFlagCheck).
 */
suspend fun collectHomeState(homeFragment: HomeFragment) = HomeSearchFlagCheck(homeFragment).check()
