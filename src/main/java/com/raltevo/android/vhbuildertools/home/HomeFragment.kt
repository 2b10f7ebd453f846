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
import com.raltevo.android.vhbuildertools.binding.BeInspiredFragmentBinding
import com.raltevo.android.vhbuildertools.binding.HomeFeedFragmentBinding
import com.raltevo.android.vhbuildertools.binding.ReviewsFragmentBinding
import com.raltevo.android.vhbuildertools.analytics2.ScreenTracker
import androidx.databinding.DataBindingUtil
import com.raltevo.android.vhbuildertools.features.UniversalFeatureTogglesMap
import com.raltevo.android.vhbuildertools.homefeed.HomeFeedFragment
import com.raltevo.android.vhbuildertools.inspiration.ProductListFragment
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

/**
 * Hosts the home tab pager: tab 0 is always the home feed, and a second tab is added only when the
 * CMS supplies a be-inspired tab.
 */
class HomeFragment : BaseFragment() {

    private val viewModel: PromptState by viewModels()
    lateinit var binding: ReviewsFragmentBinding
    lateinit var crashlyticsInterface: ScreenTracker
    lateinit var analyticsService: AnalyticsService

    val sharedState: SharedState = SharedState.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToParent false because the fragment returns this root itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_home, container, false)
        // These two bindings are inflated but never attached or kept; they are dropped when the
        // method returns.
        val homeFeedBinding: HomeFeedFragmentBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_homefeed, container, false)
        val beInspiredBinding: BeInspiredFragmentBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_be_inspired, container, false)
        // Needed so LiveData bound in the layout updates only while this fragment is active.
        binding.setLifecycleOwner(this)

        return binding.root
    }

    override fun U() {
        super.U()

        // Track this Fragment screen view
        crashlyticsInterface.trackScreenView()

        if (UniversalFeatureTogglesMap.isEnabled("feature_review_prompt")) {
            // A hard-closed prompt is never shown again, even if one is queued.
            if (!binding.reviewPrompt.getHardClosed()) {
                val promptQueued = binding.reviewPrompt.getPromptQueued()
                AppLogger.logger.log("ReviewPrompt: promptQueued: $promptQueued")
                if (promptQueued) {
                    // Only ever set to VISIBLE here; hiding a shown prompt is left to other code.
                    binding.reviewPrompt.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so binding is already initialised here.
        binding.setViewModel(viewModel)
        // Created here, so U must not run before onViewCreated or the lateinit access throws.
        crashlyticsInterface = ScreenTracker("HOME")

        lifecycleScope.launch(Dispatchers.Main) {
            collectHomeState(this@HomeFragment)
        }

        val pagerAdapter = HomePagerAdapter(childFragmentManager)

        val homeTabTitle = v().getString(StringResources.home)
        pagerAdapter.addFragment(HomeFeedFragment(), homeTabTitle)

        // Adding the tab and renaming it read the repository separately; if the result changes in
        // between, tab 1 may be missing or keep its adapter title.
        val beInspiredTabData = CmsContentRepository.getInstance().getBeInspiredTab()
        beInspiredTabData?.let { beInspired ->
            pagerAdapter.addFragment(ProductListFragment(), beInspired.title)
        }

        binding.viewPager.adapter = pagerAdapter

        // Registered before tabLayout setup so the listener sees page changes from tab clicks too.
        binding.viewPager.b(HomePageChangeListener(this, pagerAdapter))

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val beInspiredTab = CmsContentRepository.getInstance().getBeInspiredTab()
        if (beInspiredTab != null) {
            // Retitled after setupWithViewPager, because that call rebuilds the tabs from adapter
            // titles.
            binding.tabLayout.g(1)?.b(beInspiredTab.title)
            // The prompt is shown only when the be-inspired tab exists.
            viewModel.promptVisible.k(true)
        } else {
            viewModel.promptVisible.k(false)
        }

        // The observer is tied to x(), so it is removed with that owner rather than leaking.
        getMainActivity()?.navEvents?.observe(x(), Observer {
            Log.d("HomeFragmentNavEvents", "Received nav event: $it")
        })
    }

    companion object {
        const val HOME_TAB_INDEX = 0
    }

    private var selectedTabIndex = -1
}

/**
 * Logs the same tab open to both Firebase and the analytics service.
 */
fun HomeFragment.logInspiredTabAnalytics() {
    FirebaseEventTracker.logEvent(FirebaseEventTracker.instance, "open_tab", "shop the look")
    analyticsService.logInteraction("HomeFragment", "Inspired Tab", "Inspired Tab")
}
