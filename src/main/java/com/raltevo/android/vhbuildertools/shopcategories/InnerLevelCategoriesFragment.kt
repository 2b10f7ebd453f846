/*
 * Shows one level of the shop category tree. It decodes the category passed as a navigation
 * argument and lists that category's children. Tapping a child either opens its product search or
 * opens this screen again for it. The decoded category goes into the view model's LiveData, and
 * its observer onChange sends analytics once per category name and installs a list adapter. If no
 * category can be decoded, a snackbar is shown and the app returns home.
 */
package com.raltevo.android.vhbuildertools.shopcategories

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.binding.ItemListBinding
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.routeWithArgument
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.google.gson.Gson

import javax.inject.Inject

import com.raltevo.android.vhbuildertools.main.BaseFragment
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class InnerLevelCategoriesFragment : HiltActivityFragment() {

    /**
     * Set only in onViewCreated from the navigation argument. It stays null when the argument is
     * missing or cannot be parsed.
     */
    private var categoryObject: CategoryObject? = null
    private lateinit var binding: ItemListBinding

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Keeps track of the visited category names.
     */
    val visitedCategoryNames = arrayListOf<String>()

    /**
     * Scoped to this fragment, so analyticsEvents keeps the current category for as long as the
     * fragment lives.
     */
    val viewModel by viewModels<CategoriesAnalyticsViewModel>()

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_inner_level_categories,
            container, false
        )
        // Lets LiveData expressions in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (activity is BaseActivity) {
            (activity as BaseActivity).setupToolbar()
        }
        // The title is the current category name, or empty when no category has been set.
        if (activity is MainActivity) {
            (activity as MainActivity).setToolbarTitle(
                viewModel.analyticsEvents.value?.name.orEmpty(),
                false
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 55 is the layout's viewModel variable id, as the generated bindings number it.
        binding.setVariable(55, viewModel)
        // The argument is URI-encoded JSON. Any decode or parse exception leaves categoryObject
        // null, which leads to the fallback below.
        categoryObject = arguments?.getString(NavigationRoute.SHOP_INNER_LEVEL.argumentName)?.let {
            try {
                Gson().fromJson(Uri.decode(it), CategoryObject::class.java)
            } catch (e: Exception) {
                null
            }
        }

        // LiveData delivers to this observer once the view lifecycle is started. onChange then
        // runs again with the value set below, but the name is already visited, so it sends no
        // event and only reinstalls its adapter.
        viewModel.analyticsEvents.observe(viewLifecycleOwner, this::onChange)
        categoryObject?.also {
            viewModel.analyticsEvents.value = it
            onChange(it)
            // The name is recorded after onChange is called directly above, so onChange sees the
            // name as unvisited and sends its event.
            viewModel.analyticsEvents.value?.name?.also { subCategoryName ->
                visitedCategoryNames.add(subCategoryName)
            }
            setupSubcategories(viewModel.analyticsEvents.value)

            analyticsService.trackScreen("InnerLevelCategoriesFragment")
            // Returning here skips the snackbar and home navigation, which run only when no
            // category was decoded.
            return
        }

        (activity as? BaseActivityForFragment)?.showSnackbarMessage(
            SnackbarMessage(StringResource(getString(StringResources.page_unavailable_message))))

        val navController = (activity as? BaseActivity)?.nbNavigator
        navController?.navigateToHome(true)
    }

    /**
     * Sends the category-clicked event the first time a name is seen, and shows the category's
     * children with an adapter that records each tap before navigating.
     */
    private fun onChange(category: CategoryObject?) {
        with(analyticsService) {


            // A null name, or a name already in visitedCategoryNames, sends nothing.
            category?.name?.takeIf { it !in visitedCategoryNames }
                ?.also { categoryName ->
                    if (visitedCategoryNames.size > 1) {
                        trackScreen("InnerLevelCategoriesFragment")
                    }
                    trackCreateCallDetails(CreateCallDetails.Builder()
                        .setLinkName(MdcConstants.CATEGORY_CLICKED)
                        .setContext(MdcConstants.CATEGORY_LISTING)
                        .setCategory(MdcConstants.SHOP_CATEGORIES)
                        .setSubcategory(categoryName)
                        .build())
                }
        }
        // When additionalCategories is null, the list keeps whatever adapter it already had.
        category?.additionalCategories?.also { subCategories ->
            val subcategoryAdapter = SubcategoryAdapter(subCategories) {
                // Each tap records the tapped name as a new category and then navigates to it.
                it.name.let { categoryName ->
                    if (subCategories.isEmpty() || subCategories.none())
                        trackNewCategoryWithCallDetails(
                            categoryName,
                            MdcConstants.CATEGORY_LISTING,
                            MdcConstants.CATEGORY_CLICKED
                        )
                    else {
                        trackNewCategory(categoryName)
                    }
                }

                navigate(it)
            }

            binding.itemList.adapter = subcategoryAdapter
            binding.itemList.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        }
    }

    /**
     * Installs an adapter whose rows only navigate. When the category or its children are null,
     * the adapter is set to null and the list is emptied.
     */
    fun setupSubcategories(category: CategoryObject?) {

        val subcategoryAdapter = category?.additionalCategories?.let { subCategories ->
            SubcategoryAdapter(subCategories) {
                navigate(it)
            }
        }

        binding.itemList.adapter = subcategoryAdapter
        binding.itemList.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
    }

    /**
     * Chooses between the product search for a leaf and another level of this screen for a
     * category with children.
     */
    private fun navigate(subCategory: CategoryObject?) {
        val navController = (activity as? BaseActivity)?.nbNavigator
        // A leaf (no children) opens its product list, as a leaf on the shop page does.
        if (subCategory != null && subCategory.additionalCategories.isNullOrEmpty()) {
            (activity as? BaseActivity)?.searchCatalogue(subCategory.name, subCategory.relativeUrl)
            return
        }
        // A null category does nothing. Otherwise the child goes through routeWithArgument under
        // SHOP_INNER_LEVEL, the argument that onViewCreated decodes.
        subCategory?.let { navController?.popAndNavigate(routeWithArgument(NavigationRoute.SHOP_INNER_LEVEL, it), false) }
    }

    /**
     * A category tapped in the shop categories list: opens it as the subcategory rows do.
     */
    fun onCategorySelected(category: ActCategoriesConfig.ShopCategory) {
        navigate(category.toCategoryObject())
    }

    /**
     * Converts the whole tree recursively. A shop category with two children becomes a
     * CategoryObject with two converted children. fileName is left null.
     */
    private fun ActCategoriesConfig.ShopCategory.toCategoryObject(): CategoryObject =
        CategoryObject(relativeUrl, name, additionalCategories?.map { it.toCategoryObject() })
}
