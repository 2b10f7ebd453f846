/*
 * Fills the edit-bag bottom sheet for one bag item according to the chosen EditItemOption ordinal,
 * and does so only when sheetPresenter currently holds a dialog. Size, colour and quantity choices
 * each set a title, show the option page and put a list adapter on optionsRecyclerView. Their
 * OptionSelectListener is tagged 2, 0 or 1 respectively. Ordinals 4 and 5 dismiss the sheet, show
 * the spinner and start a stock check with different callbacks, and any ordinal above 5 throws.
 */
package com.raltevo.android.vhbuildertools.bagoptions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.bag.BagEditState
import com.raltevo.android.vhbuildertools.bag.BagEventHandler
import com.raltevo.android.vhbuildertools.bag.BooleanCallback
import com.raltevo.android.vhbuildertools.bag.LegacyBagPageObject
import com.raltevo.android.vhbuildertools.bag.OptionSelectListener
import com.raltevo.android.vhbuildertools.bag.QuantityAdapter
import com.raltevo.android.vhbuildertools.bag.SizeColourAdapter
import com.raltevo.android.vhbuildertools.deeplink.ProductOptionsMapper
import com.raltevo.android.vhbuildertools.events2.BagUpdateEvent
import com.raltevo.android.vhbuildertools.binding.EditBagDrawerBottomSheetBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.bagedit.EditItemOption
import dagger.hilt.android.internal.managers.ViewComponentManager
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.utils.Sku

/**
 * editState supplies both the binding that holds optionsRecyclerView (config) and the fragment
 * (model) used for context, view model, repository and analytics.
 */
class EditItemOptionHandler(
    val cartManager: ListHost,
    val optionBinding: EditBagDrawerBottomSheetBinding,
    val context: ViewComponentManager.FragmentContextWrapper,
    val sheetPresenter: BottomSheetPresenter,
    val product: LegacyBagPageObject,
    val editState: BagEditState
) : Function2<EditItemOption, LegacyBagPageObject, Unit> {

    override fun invoke(editItemOption: EditItemOption, bagProduct: LegacyBagPageObject) {
        val binding = optionBinding
        val bottomSheet = sheetPresenter.dialog
        // The root layout is made visible even when no dialog exists and nothing else is set up.
        binding.rootLayout.visibility = View.VISIBLE
        if (bottomSheet != null) {
            val item = product
            val fragmentBinding = editState.config
            val fragment = editState.model
            // Stays empty when the item has no size or colour, so the adapter then receives an
            // empty selection.
            var selected = ""
            val titleView: TextView = binding.optionTitleText
            val listView: View = binding.selectedOptionPage
            when (editItemOption.ordinal) {
                // Ordinal 0 only reveals the scroll handle and does not touch the option page or
                // the recycler view.
                0 -> binding.scrollHandle.visibility = View.VISIBLE
                1 -> {
                    listView.visibility = View.VISIBLE
                    titleView.text = context.getString(StringResources.change_size)
                    val size = item.size
                    if (size != null) {
                        selected = size
                    }
                    fragmentBinding.optionsRecyclerView.layoutManager = LinearLayoutManager(fragment.context)
                    val sizeAdapter = SizeColourAdapter(item.sizeOptions, selected, OptionSelectListener(fragment, item, bottomSheet, 2))
                    fragmentBinding.optionsRecyclerView.adapter = sizeAdapter
                }
                2 -> {
                    listView.visibility = View.VISIBLE
                    titleView.text = context.getString(StringResources.change_colour)
                    val colour = item.colour
                    if (colour != null) {
                        selected = colour
                    }
                    // The item's product details come from the current bag list value, matched by
                    // sku7. A null list or no match leaves them null.
                    val bagObjects = fragment.cartRepository.bagObjectsLiveData.value
                    val productDetails: ProductDetailsObject? =
                        bagObjects?.firstOrNull { it.sku7 == item.sku7 }?.productDetailsObject
                    var variant: ProductDetailsObject.ProductVariant? = null
                    if (productDetails != null) {
                        val variants = productDetails.variants
                        if (variants != null) {
                            // Requires a variant with both the item's size and the selected
                            // colour. With no colour on the item, the comparison is against an
                            // empty string.
                            variant = variants.firstOrNull { it.size == item.size && it.colour == selected }
                        }
                    }
                    // Colour choices are only offered when the current size and colour exist as a variant
                    if (productDetails != null && variant != null) {
                        // When the check fails, the title and page are still shown but the
                        // recycler view keeps whatever adapter it already had.
                        val colourOptions = ProductOptionsMapper().buildColourOptions(productDetails)
                        fragmentBinding.optionsRecyclerView.layoutManager = LinearLayoutManager(fragment.context)
                        val colourAdapter = SizeColourAdapter(colourOptions, selected, OptionSelectListener(fragment, item, bottomSheet, 0))
                        fragmentBinding.optionsRecyclerView.adapter = colourAdapter
                    }
                }
                3 -> {
                    listView.visibility = View.VISIBLE
                    titleView.text = context.getString(StringResources.quantity)
                    // Lists at least 1 to 5, extended to the current quantity when larger:
                    // quantity 3 gives 1 to 5, and quantity 8 gives 1 to 8.
                    val maxQuantity = if (item.quantity > 5) item.quantity else 5
                    val quantities = IntRange(1, maxQuantity).toList()
                    fragmentBinding.optionsRecyclerView.layoutManager = LinearLayoutManager(fragment.context)
                    val quantityAdapter = QuantityAdapter(quantities, OptionSelectListener(fragment, item, bottomSheet, 1))
                    fragmentBinding.optionsRecyclerView.adapter = quantityAdapter
                }
                // Both stock-check ordinals dismiss first and raise the spinner by posting
                // Event(true) before calling checkStock.
                5 -> {
                    bottomSheet.dismiss()
                    fragment.viewModel.shouldShowSpinner.value = Event(true)
                    // Ordinal 5 passes a BagEventHandler tagged 20 and sends no analytics event.
                    fragment.viewModel.checkStock(item, BagEventHandler(fragment, 20))
                }
                4 -> {
                    bottomSheet.dismiss()
                    fragment.viewModel.shouldShowSpinner.value = Event(true)
                    val callback = BooleanCallback(fragment, item, 2)
                    fragment.viewModel.checkStock(item, callback)
                    // The update event is tracked once checkStock returns, not from its callback,
                    // and only when sku7 parses.
                    val sku = Sku.parse(item.sku7)
                    if (sku != null) {
                        fragment.analyticsService.track(BagUpdateEvent(sku, item.quantity))
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
