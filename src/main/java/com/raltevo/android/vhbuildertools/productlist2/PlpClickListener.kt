package com.raltevo.android.vhbuildertools.productlist2

import android.content.Context
import android.view.View
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.refinements.SortOptionsAdapter
import com.raltevo.android.vhbuildertools.refinements.FilterOptionAndGroup
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider
import com.raltevo.android.vhbuildertools.resources3.StringResources
import java.util.ArrayList

/**
 * A click listener that dispatches on caseIndex to the toolbar, sort and refine-panel buttons.
 */
class PlpClickListener(
    val fragment: ProductListFragment,
    val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val i = ProductListFragment.defaultPosition
                // Event equality is assumed by value here; while a refresh flagged true is in
                // progress, the button does nothing.
                if (fragment.viewModel.refreshEvent.value != Event(true)) {
                    val j3 = fragment.binding
                    // Only acts while the toolbar root is not VISIBLE (0), i.e. when case 2 and 3
                    // of PlpStateHandler have not shown it.
                    if (j3.toolbar.rootView.getVisibility() != 0) {
                        val vb2 = fragment.bottomSheetBinding
                        val context: Context = fragment.requireContext()
                        val k1 = PlpDialogAction(fragment, 1)
                        val k2 = PlpDialogAction(fragment, 2)
                        val k3 = PlpDialogAction(fragment, 3)
                        fragment.refineBackHandler.showBottomSheet(
                            object : RootViewProvider {
                                override fun getRoot(): View = vb2.root
                            },
                            context, k1, k2, null, k3
                        )
                        val w1 = fragment.viewModel
                        w1.javaClass
                        val j4 = AnalyticsEvent.FilterInteractionEvent("Opened Tab")
                        w1.analyticsService.track(j4)
                    }
                }
            }
            1 -> {
                val i = ProductListFragment.defaultPosition
                if (fragment.viewModel.refreshEvent.value != Event(true)) {
                    val j3 = fragment.binding
                    if (j3.toolbar.rootView.getVisibility() != 0) {
                        val j4 = fragment.binding
                        // The sort picker opens only when the control is ready and a filter is
                        // active; otherwise the control is moved to state 3.
                        if (j4.footer.btnSortPage.isExtended && fragment.viewModel.isFiltered) {
                            val context: Context = fragment.requireContext()
                            val j5 = PlpStateHandler(fragment, 6)
                            val b1 = fragment.refineAdapterHolder
                            b1.javaClass
                            val k1 = SortOptionsAdapter(b1.sortOptions, j5)
                            val s1 = fragment.getString(StringResources.sort)
                            fragment.refineBackHandler.showRecyclerSheet(context, k1, s1, null)
                            fragment.analyticsService.track(AnalyticsEvent.SortByInteractionEvent("Opened Tab"))
                        } else {
                            val j5 = fragment.binding
                            j5.footer.btnSortPage.extend()
                        }
                        // Stops a fling so the list does not keep moving under the opened sheet or
                        // changed control.
                        fragment.binding.itemList.stopScroll()
                    }
                }
            }
            2 -> {
                fragment.refineBackHandler.dismiss()
                val w1 = fragment.viewModel
                w1.javaClass
                val j3 = AnalyticsEvent.FilterInteractionEvent("See Products")
                w1.analyticsService.track(j3)
            }
            3 -> {
                val i = ProductListFragment.defaultPosition
                val w1 = fragment.viewModel
                // Clearing selectedValue and searching again runs before the loop, so the new
                // search starts from no filter.
                w1.selectedValue = null
                w1.updateTitle()
                w1.search(false)
                val list: ArrayList<FilterOptionAndGroup> = w1.selectedOptions
                // Each cleared option is tracked as a removal (true) before the list is emptied;
                // an empty list just skips tracking.
                for (a1 in list) {
                    w1.trackSelection(a1.option, a1.group, true)
                    a1.option.selected = false
                }
                // Cleared after iterating, since removing entries inside the for loop would throw
                // ConcurrentModificationException.
                list.clear()
            }
            4 -> {
                val i = ProductListFragment.defaultPosition
                val w1 = fragment.viewModel
                val o = w1.searchTerm
                // A null or empty searchTerm skips the search but the panel still switches back to
                // filters below.
                if (o != null && o.length != 0) {
                    // Raises the refresh flag that makes cases 0 and 1 ignore clicks until it is
                    // reset.
                    w1.refreshEvent.setValue(Event(true))
                    w1.selectedValue = w1.searchTerm
                    w1.searchTerm = null
                    w1.search(false)
                }
                // Skipped while the bottom sheet binding is not initialised
                val vb2 = try {
                    fragment.bottomSheetBinding
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (vb2 != null) {
                    // 8 is GONE for the facet panel and 0 VISIBLE for the filters panel, returning
                    // to the filter list.
                    vb2.seeAllLayout.seeAllContainer.setVisibility(8)
                    val vb1 = fragment.bottomSheetBinding
                    vb1.filterOptionsBinding.descriptionLine2Layout.setVisibility(0)
                }
            }
            else -> {
                val vb2 = fragment.bottomSheetBinding
                vb2.seeAllLayout.seeAllContainer.setVisibility(8)
                val vb1 = fragment.bottomSheetBinding
                vb1.filterOptionsBinding.descriptionLine2Layout.setVisibility(0)
            }
        }
    }
}
