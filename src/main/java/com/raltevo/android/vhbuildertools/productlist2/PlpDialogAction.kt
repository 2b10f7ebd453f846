package com.raltevo.android.vhbuildertools.productlist2

import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.credit.FacetOptionSelection
import com.raltevo.android.vhbuildertools.refinements.SeeAllAdapter as FacetValuesAdapter
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse

/**
 * A no-argument callback that dispatches on caseIndex; cases 0 and 4, and 2 and 3, do the same
 * work.
 */
class PlpDialogAction(
    val fragment: ProductListFragment,
    val caseIndex: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val i1 = ProductListFragment.defaultPosition
                fragment.viewModel.refreshEvent.setValue(Event(false))
            }
            1 -> {
                // Setup happens only once the dialog exists, so the listeners attach to the sheet
                // actually on screen.
                val a8: Dialog? = fragment.refineBackHandler.dialog
                if (a8 != null) {
                    // Skipped while the bottom sheet binding is not initialised
                    val vb1 = try {
                        fragment.bottomSheetBinding
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    if (vb1 != null) {
                        vb1.filterOptionsBinding.promoSlotRecyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
                        val vb2 = fragment.bottomSheetBinding
                        vb2.filterOptionsBinding.promoSlotRecyclerView.adapter = fragment.refineAdapterHolder.refineAdapter
                        // On dismiss, DismissHandler case 0 puts the sheet back on the filters
                        // panel so it opens there next time.
                        a8.setOnDismissListener(DismissHandler(fragment, 0))
                        val vb4 = fragment.bottomSheetBinding
                        vb4.filterOptionsBinding.cardView.setOnClickListener(PlpClickListener(fragment, 2))
                        val vb5 = fragment.bottomSheetBinding
                        vb5.filterOptionsBinding.cardTitle.setOnClickListener(PlpClickListener(fragment, 3))
                        val vb6 = fragment.bottomSheetBinding
                        vb6.seeAllLayout.seeAllBanner.setOnClickListener(PlpClickListener(fragment, 4))
                        val vb7 = fragment.bottomSheetBinding
                        vb7.seeAllLayout.iconImage.setOnClickListener(PlpClickListener(fragment, 5))
                        val vb3 = fragment.bottomSheetBinding
                        // The facet values adapter routes selections through FacetOptionSelection
                        // and its refresh through case 4 of this class.
                        vb3.seeAllLayout.optionsRecycler.adapter =
                            FacetValuesAdapter(
                                FacetOptionSelection(fragment),
                                PlpDialogAction(fragment, 4),
                            )
                    }
                }
            }
            2 -> {
                val i1 = ProductListFragment.defaultPosition
                fragment.toggleBottomSheet()
            }
            3 -> {
                val i1 = ProductListFragment.defaultPosition
                fragment.toggleBottomSheet()
            }
            else -> {
                val i1 = ProductListFragment.defaultPosition
                fragment.viewModel.refreshEvent.setValue(Event(false))
            }
        }
    }
}
