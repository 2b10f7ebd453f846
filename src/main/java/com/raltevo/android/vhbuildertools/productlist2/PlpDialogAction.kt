/*
 * Runs dialog-related callbacks for the product list screen as no-argument functions, with
 * caseIndex choosing the action. Case 0 and indexes 4 and up set refreshEvent to Event(false),
 * which lets PlpClickListener's open actions run again; cases 2 and 3 toggle the bottom sheet;
 * case 1 wires the filter sheet's content. Case 1 depends on refineBackHandler already holding a
 * dialog and on the bottom sheet binding being initialised; without either, it does nothing.
 */
package com.raltevo.android.vhbuildertools.productlist2

import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.credit.FacetOptionSelection
import com.raltevo.android.vhbuildertools.refinements.SeeAllAdapter
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse

class PlpDialogAction(
    val fragment: ProductListFragment,
    val caseIndex: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                fragment.viewModel.refreshEvent.setValue(Event(false))
            }
            1 -> {
                val dialog: Dialog? = fragment.refineBackHandler.dialog
                // With no dialog yet there is nothing to attach a dismiss listener to, so the
                // whole setup is skipped.
                if (dialog != null) {
                    // Skipped while the bottom sheet binding is not initialised
                    val bottomSheet = try {
                        fragment.bottomSheetBinding
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    if (bottomSheet != null) {
                        // A new LinearLayoutManager is created and the fragment's shared refine
                        // adapter is bound each time this runs, so reopening the sheet rebinds the
                        // same adapter.
                        bottomSheet.filterOptionsBinding.promoSlotRecyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
                        fragment.bottomSheetBinding.filterOptionsBinding.promoSlotRecyclerView.adapter = fragment.refineAdapterHolder.refineAdapter
                        // Dismissing the sheet runs DismissHandler case 0, which returns from the
                        // see-all panel to the option list.
                        dialog.setOnDismissListener(DismissHandler(fragment, 0))
                        // The card closes the sheet (case 2) and the title clears all filters
                        // (case 3); the banner and the icon both hide the see-all panel (cases 4
                        // and 5).
                        fragment.bottomSheetBinding.filterOptionsBinding.cardView.setOnClickListener(PlpClickListener(fragment, 2))
                        fragment.bottomSheetBinding.filterOptionsBinding.cardTitle.setOnClickListener(PlpClickListener(fragment, 3))
                        fragment.bottomSheetBinding.seeAllLayout.seeAllBanner.setOnClickListener(PlpClickListener(fragment, 4))
                        fragment.bottomSheetBinding.seeAllLayout.iconImage.setOnClickListener(PlpClickListener(fragment, 5))
                        // The facet values adapter routes selections through FacetOptionSelection
                        // and its refresh through case 4 of this class.
                        fragment.bottomSheetBinding.seeAllLayout.optionsRecycler.adapter =
                            SeeAllAdapter(
                                FacetOptionSelection(fragment),
                                PlpDialogAction(fragment, 4),
                            )
                    }
                }
            }
            2 -> {
                fragment.toggleBottomSheet()
            }
            3 -> {
                fragment.toggleBottomSheet()
            }
            else -> {
                fragment.viewModel.refreshEvent.setValue(Event(false))
            }
        }
    }
}
