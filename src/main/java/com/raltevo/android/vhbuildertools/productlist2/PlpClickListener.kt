/*
 * Handles clicks on the product list screen's toolbar, footer and filter sheet, with caseIndex
 * choosing the action. Cases 0 and 1 open the filter sheet or the sort sheet, case 2 closes the
 * sheet, case 3 clears every selected filter, and cases 4 and up hide the see-all panel. The cases
 * share state on the fragment's view model: refreshEvent, selectedValue, searchTerm and
 * selectedOptions. The filter sheet opened in case 0 is wired by PlpDialogAction case 1, which
 * creates instances of this class for cases 2 to 5.
 */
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

class PlpClickListener(
    val fragment: ProductListFragment,
    val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                // Both guards must pass, or the click does nothing: refreshEvent must not equal
                // Event(true), and the toolbar root must not be VISIBLE (0).
                if (fragment.viewModel.refreshEvent.value != Event(true)) {
                    if (fragment.binding.toolbar.rootView.getVisibility() != 0) {
                        val bottomSheet = fragment.bottomSheetBinding
                        val context: Context = fragment.requireContext()
                        // The sheet's callbacks come from PlpDialogAction: case 1 wires the sheet
                        // content as onShow, case 2 toggles the sheet as onDismiss, and case 3
                        // toggles it as the extra action.
                        val onShow = PlpDialogAction(fragment, 1)
                        val onDismiss = PlpDialogAction(fragment, 2)
                        val action = PlpDialogAction(fragment, 3)
                        fragment.refineBackHandler.showBottomSheet(
                            object : RootViewProvider {
                                override fun getRoot(): View = bottomSheet.root
                            },
                            context, onShow, onDismiss, null, action
                        )
                        val viewModel = fragment.viewModel
                        viewModel.javaClass
                        viewModel.analyticsService.track(AnalyticsEvent.FilterInteractionEvent("Opened Tab"))
                    }
                }
            }
            1 -> {
                if (fragment.viewModel.refreshEvent.value != Event(true)) {
                    if (fragment.binding.toolbar.rootView.getVisibility() != 0) {
                        // The sort sheet opens only when the sort button is already extended and
                        // the view model reports isFiltered. Otherwise the tap only extends the
                        // button, so a collapsed button with filters applied needs one tap to
                        // extend and a second to open the sheet.
                        if (fragment.binding.footer.btnSortPage.isExtended && fragment.viewModel.isFiltered) {
                            val context: Context = fragment.requireContext()
                            // Picking a sort option runs PlpStateHandler case 6, which searches
                            // with the option's URL and closes this sheet.
                            val onSortSelected = PlpStateHandler(fragment, 6)
                            val refineHolder = fragment.refineAdapterHolder
                            refineHolder.javaClass
                            val sortAdapter = SortOptionsAdapter(refineHolder.sortOptions, onSortSelected)
                            fragment.refineBackHandler.showRecyclerSheet(context, sortAdapter, fragment.getString(StringResources.sort), null)
                            fragment.analyticsService.track(AnalyticsEvent.SortByInteractionEvent("Opened Tab"))
                        } else {
                            fragment.binding.footer.btnSortPage.extend()
                        }
                        // Any running scroll of the product list is stopped in both branches.
                        fragment.binding.itemList.stopScroll()
                    }
                }
            }
            2 -> {
                fragment.refineBackHandler.dismiss()
                val viewModel = fragment.viewModel
                viewModel.javaClass
                viewModel.analyticsService.track(AnalyticsEvent.FilterInteractionEvent("See Products"))
            }
            3 -> {
                val viewModel = fragment.viewModel
                // selectedValue is the field that case 4 and PlpStateHandler set before calling
                // search, so clearing it first leaves this search with no selected value.
                viewModel.selectedValue = null
                viewModel.updateTitle()
                viewModel.search(false)
                val list: ArrayList<FilterOptionAndGroup> = viewModel.selectedOptions
                // Each selection is reported through trackSelection and its option unmarked. The
                // list is cleared only after the loop, since removing entries from an ArrayList
                // while iterating it would throw ConcurrentModificationException.
                for (selection in list) {
                    viewModel.trackSelection(selection.option, selection.group, true)
                    selection.option.selected = false
                }
                list.clear()
            }
            4 -> {
                val viewModel = fragment.viewModel
                val searchTerm = viewModel.searchTerm
                // A non-empty search term is promoted. refreshEvent becomes Event(true), which
                // makes cases 0 and 1 ignore clicks until PlpDialogAction resets it; the term then
                // moves into selectedValue and a search runs. A null or empty term skips this, and
                // only the panel is reset.
                if (searchTerm != null && searchTerm.length != 0) {
                    viewModel.refreshEvent.setValue(Event(true))
                    viewModel.selectedValue = viewModel.searchTerm
                    viewModel.searchTerm = null
                    viewModel.search(false)
                }
                // Skipped while the bottom sheet binding is not initialised
                val bottomSheet = try {
                    fragment.bottomSheetBinding
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (bottomSheet != null) {
                    bottomSheet.seeAllLayout.seeAllContainer.setVisibility(8)
                    fragment.bottomSheetBinding.filterOptionsBinding.descriptionLine2Layout.setVisibility(0)
                }
            }
            else -> {
                // This is the same panel reset as DismissHandler case 0, but without the
                // initialisation guard, so bottomSheetBinding must already be set here.
                fragment.bottomSheetBinding.seeAllLayout.seeAllContainer.setVisibility(8)
                fragment.bottomSheetBinding.filterOptionsBinding.descriptionLine2Layout.setVisibility(0)
            }
        }
    }
}
