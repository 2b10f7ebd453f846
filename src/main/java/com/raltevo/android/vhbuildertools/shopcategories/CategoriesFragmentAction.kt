/*
 * Turns a ShopPageFragment and an integer action code into a one-argument callback, so one class
 * can serve as the observer for category clicks, loaded category lists, error codes and loading
 * events. The argument is cast to the type each code expects, so the caller must pair each code
 * with matching data or the cast throws. A click either opens a product list or drills into a
 * deeper shop level. An error shows the host activity's error view, wired to
 * CategoriesFragmentRunnable for hiding the list and retrying.
 */
package com.raltevo.android.vhbuildertools.shopcategories

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.callbacks.AppNavigator
import com.raltevo.android.vhbuildertools.callbacks.NavigationController
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.routeWithArgument
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.shopanalytics.CategoryClickEvent
import com.raltevo.android.vhbuildertools.shopanalytics.CategorySearchEvent
import com.raltevo.android.vhbuildertools.shopanalytics.trackSearchEvent
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

// action: 0 = category clicked, 1 = categories loaded, 2 = error, otherwise = loading state
class CategoriesFragmentAction(
    val fragment: ShopPageFragment,
    val action: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        with(fragment) {
            when (action) {
                0 -> {
                    val category = value as CategoryObject
                    analyticsService.trackEvent(CategoryClickEvent(category.name))
                    // A category with no children, whether the list is null or empty, is a leaf:
                    // it logs a search event with the name passed twice and opens the product list
                    // for its relative URL. Any other category navigates to the inner shop level
                    // carrying the whole category object.
                    if (category.additionalCategories == null || category.additionalCategories.isEmpty()) {
                        analyticsService.trackSearchEvent(CategorySearchEvent(category.name, category.name))
                        val searchQuery = CatalogueSearchQuery(searchUrl = category.relativeUrl)
                        // If hostActivity yields null or the navigator is null, the safe calls
                        // make the click do nothing beyond the analytics already sent.
                        hostActivity<BaseActivity>()?.nbNavigator
                            ?.openPlp(PlpNavArgs(searchQuery, category.name))
                    } else {
                        hostActivity<BaseActivity>()?.nbNavigator
                            ?.popAndNavigate(routeWithArgument(NavigationRoute.SHOP_INNER_LEVEL, category), false)
                    }
                }

                1 -> {
                    // The not-null assertion below throws on a null list, so this code must only
                    // receive a non-null list.
                    @Suppress("UNCHECKED_CAST")
                    val categories = value as List<CategoryObject>?
                    categoriesAdapter.updateCategories(categories!!)
                }

                2 -> {
                    val error = value as ErrorCode
                    // The extra setup hides the recycler (runnable code 0), and the refresh action
                    // reloads categories and shows the list again (runnable code 1).
                    hostActivity<MainActivity>()?.showErrorView(
                        errorCode = error,
                        extraSetup = CategoriesFragmentRunnable(fragment, 0),
                        refreshPage = CategoriesFragmentRunnable(fragment, 1)
                    )
                }

                else -> {
                    @Suppress("UNCHECKED_CAST")
                    val isLoading = (value as Event<Boolean>).getContentIfNotHandled()
                    // A null content leaves progressVisible unchanged, so only an event whose
                    // content is returned here moves the spinner.
                    if (isLoading != null) {
                        viewModel.progressVisible.value = isLoading
                    }
                }
            }
        }
    }

}
