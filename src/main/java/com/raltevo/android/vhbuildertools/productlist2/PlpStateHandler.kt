/*
 * Receives values from the product list screen's observers and adapters, casting the argument to
 * the type each caseIndex expects. These are a filter option, a facet, a search-result event, an
 * error event, a loading event, a wishlist refresh event, a sort option, or a page number.
 * Event-based cases read the content through getContentIfNotHandled and do nothing when it returns
 * null. Cases 6 and the default set the view model's selectedValue and then call search, the same
 * order the click handlers use.
 */
package com.raltevo.android.vhbuildertools.productlist2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.refinements.FilterOptionAndGroup
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse
import com.raltevo.android.vhbuildertools.logging.AppLogger

class PlpStateHandler(
    val fragment: ProductListFragment,
    val caseIndex: Int,
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (caseIndex) {
            0 -> {
                val optionAndGroup = o as FilterOptionAndGroup
                fragment.viewModel.selectOption(optionAndGroup.group, optionAndGroup.option)
            }
            1 -> {
                val facet = o as SearchServiceResponse.Facet
                // The facet's name becomes sortOrder before its options are bound. The see-all
                // panel is then shown and the description row set to INVISIBLE (4), which keeps
                // its space in the layout, unlike GONE.
                fragment.viewModel.sortOrder = facet.name
                fragment.bindRefineOptions(facet)
                fragment.bottomSheetBinding.seeAllLayout.seeAllContainer.setVisibility(0)
                fragment.bottomSheetBinding.filterOptionsBinding.descriptionLine2Layout.setVisibility(4)
                fragment.updateRefineBanner(fragment.viewModel.resultsLiveData.value as CatalogueSearchResponseObject?)
            }
            2 -> {
                val event = o as Event<*>
                // The content must be a Pair of a CatalogueSearchResponseObject and a Boolean; any
                // other shape fails at the casts below with ClassCastException.
                val pair = event.getContentIfNotHandled() as Pair<*, *>?
                if (pair != null) {
                    fragment.binding.toolbar.rootView.setVisibility(0)
                    // Both branches apply the same result; it is applied when isAdded is true,
                    // otherwise only while isActive.
                    if (fragment.isAdded) {
                        fragment.applySearchResult(
                            pair.first as CatalogueSearchResponseObject,
                            pair.second as Boolean
                        )
                    } else if (fragment.isActive) {
                        fragment.applySearchResult(
                            pair.first as CatalogueSearchResponseObject,
                            pair.second as Boolean
                        )
                    }
                }
            }
            3 -> {
                val event = o as Event<*>
                val error = event.getContentIfNotHandled() as ErrorCode?
                if (error != null) {
                    fragment.binding.toolbar.rootView.setVisibility(0)
                    // Unlike case 2, the error path runs only when isAdded is true; when it is false
                    // the error is consumed and dropped.
                    if (fragment.isAdded) {
                        // The adapter is only reset when it has already been initialised
                        val adapter = try {
                            fragment.productsAdapter
                        } catch (e: UninitializedPropertyAccessException) {
                            null
                        }
                        if (adapter != null) {
                            // The list is emptied and hasMore cleared before notifyDataSetChanged,
                            // so the redraw sees the empty state.
                            adapter.items.clear()
                            adapter.hasMore = false
                            adapter.pendingCount = -1
                            adapter.notifyDataSetChanged()
                            adapter.isLoading = false
                        }
                        fragment.viewModel.hasResults = false
                        // The snackbar appears only when getMainActivity returns an activity;
                        // logging and updateLoadMore(false) run either way.
                        fragment.getMainActivity()?.showSnackbar(
                            SnackbarMessage(
                                StringResource(error.message),
                                error.code
                            )
                        )
                        AppLogger.Logger2.d("plp search failed, code: " + error.code + " message: " + error.message)
                        fragment.updateLoadMore(false)
                    }
                }
            }
            4 -> {
                val event = o as Event<*>
                val isLoading = event.getContentIfNotHandled() as Boolean?
                if (isLoading != null) {
                    if (fragment.isAdded) {
                        if (fragment.viewModel.isSearching) {
                            // Skipped while the bottom sheet binding is not initialised
                            val bottomSheet = try {
                                fragment.bottomSheetBinding
                            } catch (e: UninitializedPropertyAccessException) {
                                null
                            }
                            if (bottomSheet != null) {
                                // The loading view follows the flag: true gives VISIBLE (0), false
                                // gives GONE (8). It changes only while the view model reports
                                // isSearching.
                                bottomSheet.loadingView.setVisibility(if (!isLoading) 8 else 0)
                            }
                        }
                        // With no response model yet, the list's current layout manager is saved
                        // to pendingLayoutManager and replaced by the fragment's layoutManager.
                        // Unlike the sheet above, productsAdapter is read without a guard here, so
                        // it must already be initialised.
                        if (fragment.viewModel.responseModel == null) {
                            fragment.pendingLayoutManager = fragment.binding.itemList.layoutManager
                            fragment.binding.itemList.layoutManager = fragment.layoutManager
                            PlpAdapter.appendProducts(fragment.productsAdapter.items, null)
                        }
                    }
                }
            }
            5 -> {
                val event = o as Event<*>
                val shouldRefresh = event.getContentIfNotHandled() as Boolean?
                if (shouldRefresh != null && shouldRefresh) {
                    fragment.refreshWishlistState()
                }
            }
            6 -> {
                val sortOption = o as CatalogueSearchResponseObject.SortOptionObject
                // The footer root is hidden with INVISIBLE before the search runs, and the sheet
                // is dismissed only after the search and the analytics call.
                fragment.binding.footer.rootView.setVisibility(4)
                fragment.viewModel.selectedValue = sortOption.url
                fragment.viewModel.search(false)
                fragment.analyticsService.track(AnalyticsEvent.SortByInteractionEvent(sortOption.name))
                fragment.refineBackHandler.dismiss()
            }
            else -> {
                (o as Int).javaClass
                val viewModel = fragment.viewModel
                // isSelectionMode guards re-entry during this call. It is set before search(true)
                // and cleared right after, so a page request made while that call runs is ignored.
                if (!viewModel.isSelectionMode) {
                    viewModel.isSelectionMode = true
                    val pageIndex = viewModel.pageIndex
                    val pageUrlTemplate = viewModel.categoryId
                    if (pageIndex != null && pageUrlTemplate != null) {
                        // The next page URL is the template with "{n}" replaced by pageIndex + 1;
                        // for example, pageIndex 2 and "list?page={n}" give "list?page=3". If
                        // pageIndex or categoryId is null, a GENERAL_ERROR event goes to
                        // navigationEvents and is logged instead of searching.
                        viewModel.selectedValue = pageUrlTemplate.replace("{n}", (pageIndex + 1).toString())
                        viewModel.search(true)
                    } else {
                        viewModel.navigationEvents.setValue(Event(ErrorCode.GENERAL_ERROR))
                        AppLogger.Logger2.d("Pagination error, current page or pagination URL not set!")
                    }
                    viewModel.isSelectionMode = false
                }
            }
        }
    }
}
