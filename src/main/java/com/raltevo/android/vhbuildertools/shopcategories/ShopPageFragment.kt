package com.raltevo.android.vhbuildertools.shopcategories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.binding.RecyclerTextBinding
import androidx.databinding.DataBindingUtil
import com.akamai.mpulse.android.MPulse
import com.akamai.mpulse.core.MPulseMetricTimerOptions
import com.raltevo.android.vhbuildertools.productlist2.ProductGridSpacingDecoration
import com.raltevo.android.vhbuildertools.resources3.IntegerIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringIds
import com.raltevo.android.vhbuildertools.tracking.Tracking
import com.raltevo.android.vhbuildertools.utils.dpToPx
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class ShopPageFragment : BaseShopFragment() {

    private val viewModel: CategoriesViewModel by viewModels()
    private lateinit var binding: RecyclerTextBinding
    private lateinit var categoriesAdapter: CategoryAdapter


    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_shop_page, container, false)
        binding.let {
            it.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the toolbar title and navigation icon are reset when returning
        // from pages that changed them.
        hostActivity<MainActivity>()?.setToolbarTitle("", true)
        hostActivity<BaseActivity>()?.clearToolbarNavigationIcon()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setItem(viewModel)

        // progressVisible is true only when the navigation service flag is off and the shop page
        // version is 1; it selects both the adapter mode and the grid layout below, so it must be
        // set before either is built.
        viewModel.progressVisible.value =
            !FeatureFlags.isNavigationServiceEnabled() && FeatureFlags.getShopPageVersion() == 1

        if (FeatureFlags.isMpulseEnabled()) {
            MPulseAnalyticsHelper.ensurePageGroup()
            MPulse.sharedInstance().startAction()
            MPulseMetricTimerOptions().duringAction = MPulseMetricTimerOptions.DuringAction.INCLUDE_ON_ACTION_BEACON
            MPulse.sharedInstance().sendMetric("shop_view", 1)
            MPulse.sharedInstance().stopAction()
        }

        binding.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The adapter reads progressVisible once at creation, treating null as false; later
        // changes to the LiveData do not switch its mode.
        categoriesAdapter =
            CategoryAdapter(viewModel.progressVisible.value ?: false, ::categoriesItemAction)
        binding.recycler.adapter = categoriesAdapter

        // The layout manager set above is always replaced here: a grid with the column count from
        // the shop_col_count resource when progressVisible is true, otherwise a fresh vertical
        // list.
        if (viewModel.progressVisible.value == true) {
            val COL_COUNT_ID = resources.getInteger(IntegerIds.shop_col_count)
            val layoutManager = GridLayoutManager(
                requireContext(),
                COL_COUNT_ID
            )
            binding.recycler.layoutManager = layoutManager
            binding.recycler.addItemDecoration(
                ProductGridSpacingDecoration(
                    dpToPx(
                        16
                    )
                )
            )
        } else {
            binding.recycler.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }


        // Each categories emission is passed back to the view model for processing; observers use
        // viewLifecycleOwner so they are dropped when the view is destroyed.
        viewModel.categories.observe(viewLifecycleOwner) {
            viewModel.processCategories(it)
        }

        viewModel.errorState.observe(viewLifecycleOwner, {
            if (it == true) {
                // Child index 2 of the flipper is the error view and index 0 the loading view; a
                // false value leaves the displayed child as it was.
                binding.flipper.displayedChild = 2
                binding.flipper.requestLayout()
            }
        })

        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.flipper.displayedChild = 0
            }
        }

        // Loading starts only after the observers are attached.
        viewModel.loadCategories()
        analyticsService.trackEvent(Tracking.SCR_SHOP_CATEGORIES)
    }

    private fun categoriesItemAction(action: CategoriesFragActionData) {
        when (action.action) {
            CategoriesFragAction.PRODUCT_LIST -> navigation {
                launchProductList(
                    action.categoryId,
                    action.categoryName,
                    action.categoryImg,
                    action.categoryIcon ?: "",
                    action.menuHolder,
                    action.hasChildren,
                    action.parentName ?: requireContext().getString(StringIds.shop_shop_all_text_menu_title)
                )

                analyticsService.updateAdobeContext(Tracking.ProductList.CTX_PRODUCT_LIST)
                analyticsService.updateAdobeDataField(Tracking.ProductList.PAGE_NAME, Tracking.ProductList.PAGE_NAME)

                // The Adobe context is overridden only when the remote context id resolves to
                // OFFER_LIST; an unknown id leaves the product list context set just above.
                FeatureFlags.AdobeAnalytics.Companion.RemoteContextEnum.forId(FeatureFlags.adobeContextId)?.let {
                    if(it == FeatureFlags.AdobeAnalytics.Companion.RemoteContextEnum.OFFER_LIST) {
                        analyticsService.updateAdobeContext(it.getContext())
                    }
                }
            }
            CategoriesFragAction.SUB_CATEGORIES -> navigation { launchSubLevelCategories(action.categoryItem) }
        }
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
