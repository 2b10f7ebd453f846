/*
 * Shows the shop's category list in a RecyclerView backed by CategoriesViewModel. onCreateView
 * inflates the data-binding layout and ties it to the view lifecycle. onViewCreated then binds the
 * view model, chooses a grid or a linear layout from progressVisible, wires the adapter and
 * observers, and requests categories. The binding must be assigned in onCreateView before
 * onViewCreated reads it, and categoriesAdapter is assigned before any observer is registered.
 */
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
import com.raltevo.android.vhbuildertools.utils.dpToPx
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class ShopPageFragment : BaseShopFragment() {

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access,
     * so it survives configuration changes.
     */
    internal val viewModel: CategoriesViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: RecyclerTextBinding
    internal lateinit var categoriesAdapter: CategoryAdapter


    /**
     * Must be injected before onViewCreated runs, because trackScreen is called there on this
     * lateinit field.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_shop_page, container, false)
        binding.let {
            // Using viewLifecycleOwner stops layout bindings from updating once the view is
            // destroyed, even while the fragment stays on the back stack.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is reset whenever this screen returns; the safe
        // calls skip a step when hostActivity yields null.
        hostActivity<MainActivity>()?.setToolbarTitle("", true)
        hostActivity<BaseActivity>()?.clearToolbarNavigationIcon()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setItem(viewModel)

        // When the flag is on, one shop_view metric with value 1 is sent between startAction and
        // stopAction.
        if (FeatureFlags.isMpulseEnabled()) {
            MPulseAnalyticsHelper.ensurePageGroup()
            MPulse.sharedInstance().startAction()
            MPulseMetricTimerOptions().duringAction = MPulseMetricTimerOptions.DuringAction.INCLUDE_ON_ACTION_BEACON
            MPulse.sharedInstance().sendMetric("shop_view", 1)
            MPulse.sharedInstance().stopAction()
        }

        binding.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // A missing progressVisible value is passed as false.
        categoriesAdapter =
            CategoryAdapter(viewModel.progressVisible.value ?: false, CategoriesFragmentAction(this, 0))
        binding.recycler.adapter = categoriesAdapter

        // A null value fails this check, so the linear layout is used until progressVisible is
        // true.
        if (viewModel.progressVisible.value == true) {
            // The column count comes from an integer resource, so it can vary with resource
            // qualifiers.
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


        // Categories fill the adapter, an error shows the host's error view, and loading events
        // drive progressVisible; observers use viewLifecycleOwner so they are dropped when the
        // view is destroyed.
        viewModel.categories.observe(viewLifecycleOwner, CategoriesFragmentAction(this, 1))
        viewModel.errorState.observe(viewLifecycleOwner, CategoriesFragmentAction(this, 2))
        viewModel.loadingState.observe(viewLifecycleOwner, CategoriesFragmentAction(this, 3))

        // Called after the observers are registered, so its results reach them.
        viewModel.loadCategories()
        analyticsService.trackScreen("ShopPageFragment")
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
