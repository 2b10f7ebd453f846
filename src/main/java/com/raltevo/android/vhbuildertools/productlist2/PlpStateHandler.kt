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

/**
 * A single callback type that dispatches on caseIndex, so each case expects its own argument type
 * and a wrong pairing fails with ClassCastException at the cast.
 */
class PlpStateHandler(
    val fragment: ProductListFragment,
    val caseIndex: Int,
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (caseIndex) {
            0 -> {
                val a1 = o as FilterOptionAndGroup
                val i1 = ProductListFragment.defaultPosition
                fragment.viewModel.selectOption(a1.group, a1.option)
            }
            1 -> {
                val b1 = o as SearchServiceResponse.Facet
                val i1 = ProductListFragment.defaultPosition
                fragment.viewModel.sortOrder = b1.name
                fragment.bindRefineOptions(b1)
                val vb2 = fragment.bottomSheetBinding
                vb2.seeAllLayout.seeAllContainer.setVisibility(0)
                val vb1 = fragment.bottomSheetBinding
                vb1.filterOptionsBinding.descriptionLine2Layout.setVisibility(4)
                // Refreshes the refine banner from whatever results are currently held; a null
                // value is passed through as is.
                fragment.updateRefineBanner(fragment.viewModel.resultsLiveData.value as CatalogueSearchResponseObject?)
            }
            2 -> {
                val b1 = o as Event<*>
                val i1 = ProductListFragment.defaultPosition
                // Reading the Event marks it handled, so a second observer or a redelivery after
                // rotation gets null and does nothing.
                val pair = b1.getContentIfNotHandled() as Pair<*, *>?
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
                val b1 = o as Event<*>
                val i1 = ProductListFragment.defaultPosition
                val q1 = b1.getContentIfNotHandled() as ErrorCode?
                if (q1 != null) {
                    fragment.binding.toolbar.rootView.setVisibility(0)
                    // Unlike case 2, the error path runs only when isAdded is true; when it is false
                    // the error is consumed and dropped.
                    if (fragment.isAdded) {
                        // The adapter is only reset when it has already been initialised
                        val f1 = try {
                            fragment.productsAdapter
                        } catch (e: UninitializedPropertyAccessException) {
                            null
                        }
                        if (f1 != null) {
                            f1.items.clear()
                            f1.hasMore = false
                            // Setting -1 together with hasMore = false leaves the adapter with no
                            // pending page after the list is emptied.
                            f1.pendingCount = -1
                            f1.notifyDataSetChanged()
                            f1.isLoading = false
                        }
                        fragment.viewModel.hasResults = false
                        fragment.getMainActivity()?.showSnackbar(
                            SnackbarMessage(
                                StringResource(q1.message),
                                q1.code
                            )
                        )
                        AppLogger.Logger2.d("plp search failed, code: " + q1.code + " message: " + q1.message)
                        fragment.updateLoadMore(false)
                    }
                }
            }
            4 -> {
                val b1 = o as Event<*>
                val i1 = ProductListFragment.defaultPosition
                // The Boolean is the loading flag: true shows loadingView (0 = VISIBLE), false
                // hides it (8 = GONE).
                val b2 = b1.getContentIfNotHandled() as Boolean?
                if (b2 != null) {
                    val booleanValue = b2
                    if (fragment.isAdded) {
                        if (fragment.viewModel.isSearching) {
                            // Skipped while the bottom sheet binding is not initialised
                            val vb2 = try {
                                fragment.bottomSheetBinding
                            } catch (e: UninitializedPropertyAccessException) {
                                null
                            }
                            if (vb2 != null) {
                                val i2 = if (!booleanValue) 8 else 0
                                vb2.loadingView.setVisibility(i2)
                            }
                        }
                        // With no response model yet, the current layout manager is parked in
                        // pendingLayoutManager and swapped for fragment.layoutManager before
                        // products are appended.
                        if (fragment.viewModel.responseModel == null) {
                            val j3 = fragment.binding
                            fragment.pendingLayoutManager = j3.itemList.layoutManager
                            val j4 = fragment.binding
                            j4.itemList.layoutManager = fragment.layoutManager
                            val f1 = fragment.productsAdapter
                            PlpAdapter.appendProducts(f1.items, null)
                        }
                    }
                }
            }
            5 -> {
                val b1 = o as Event<*>
                val i1 = ProductListFragment.defaultPosition
                val b2 = b1.getContentIfNotHandled() as Boolean?
                if (b2 != null && b2) {
                    fragment.refreshWishlistState()
                }
            }
            6 -> {
                val a1 = o as CatalogueSearchResponseObject.SortOptionObject
                val i1 = ProductListFragment.defaultPosition
                // 4 is INVISIBLE, so the footer keeps its space in the layout while a new sort is
                // loading.
                fragment.binding.footer.rootView.setVisibility(4)
                fragment.viewModel.selectedValue = a1.url
                fragment.viewModel.search(false)
                fragment.analyticsService.track(AnalyticsEvent.SortByInteractionEvent(a1.name))
                fragment.refineBackHandler.dismiss()
            }
            else -> {
                (o as Int).javaClass
                val i1 = ProductListFragment.defaultPosition
                val w1 = fragment.viewModel
                // isSelectionMode is a re-entry guard: a second call while a page load is being
                // started does nothing.
                if (!w1.isSelectionMode) {
                    w1.isSelectionMode = true
                    val m1 = w1.pageIndex
                    val l = w1.categoryId
                    if (m1 != null && l != null) {
                        // The page template's "{n}" is filled with the next page number, e.g.
                        // pageIndex 2 on "...page={n}" gives "...page=3".
                        w1.selectedValue = l.replace("{n}", (m1 + 1).toString())
                        w1.search(true)
                    } else {
                        w1.navigationEvents.setValue(Event(ErrorCode.GENERAL_ERROR))
                        AppLogger.Logger2.d("Pagination error, current page or pagination URL not set!")
                    }
                    // Always cleared, both after a search and after the error path, so pagination
                    // is never left blocked.
                    w1.isSelectionMode = false
                }
            }
        }
    }
}
