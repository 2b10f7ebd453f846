/*
 * Builds the product details bottom sheet content as a Compose function. It turns the product's
 * description, specifications and care instructions into header, paragraph and line-break
 * components, and adds a variant code row. The list goes to PdpProductDetailsBottomSheetContent
 * together with the link callback, and it is rebuilt from the arguments each time the function
 * runs.
 */
package com.raltevo.android.vhbuildertools.bagoptions

import android.content.Context
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.model3.ProductDetails
import com.raltevo.android.vhbuildertools.productdetails.ProductDetailsAdapter
import com.raltevo.android.vhbuildertools.productui.ProductUiState
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetContent

class ProductDetailsSheet {

    private val components = mutableListOf<Any>()
    private var uiState: ProductUiState = ProductUiState()
    private val scrollState = ProductDetailsAdapter()

    /**
     * Sections always appear in this order: description, specifications, care instructions,
     * variant code. Each text section is skipped when null or empty, so a product with only care
     * instructions yields three components: header, paragraph and line break.
     */
    @Composable
    fun ProductDetailsContent(
        context: Context,
        productDetailsObject: ProductDetails,
        variant: ProductDetails.ProductVariant?,
        onLinkClick: (String) -> Unit,
    ) {
        // --- Build components ---
        val list = mutableListOf<Any>()
        val description = productDetailsObject.description
        if (!description.isNullOrEmpty()) {
            // Header titles come from string resources through context, so they follow the app's
            // resources, while the paragraphs show the product's own text.
            list.add(
                PdpProductDetailsBottomSheetComponent.HeaderComponent(
                    context.getString(
                        StringResources.description
                    )
                )
            )
            list.add(PdpProductDetailsBottomSheetComponent.ParagraphComponent(description))
            list.add(PdpProductDetailsBottomSheetComponent.LineBreakComponent)
        }

        val specifications = productDetailsObject.specifications
        if (!specifications.isNullOrEmpty()) {
            list.add(
                PdpProductDetailsBottomSheetComponent.HeaderComponent(
                    context.getString(
                        com.raltevo.android.vhbuildertools.resources3.StringResources.pdp_specifications
                    )
                )
            )
            list.add(PdpProductDetailsBottomSheetComponent.ParagraphComponent(specifications))
            list.add(PdpProductDetailsBottomSheetComponent.LineBreakComponent)
        }

        val careInstructions = productDetailsObject.careInstructions
        if (!careInstructions.isNullOrEmpty()) {
            list.add(
                PdpProductDetailsBottomSheetComponent.HeaderComponent(
                    context.getString(
                        com.raltevo.android.vhbuildertools.resources3.StringResources.care_instructions
                    )
                )
            )
            list.add(PdpProductDetailsBottomSheetComponent.ParagraphComponent(careInstructions))
            list.add(PdpProductDetailsBottomSheetComponent.LineBreakComponent)
        }

        // The variant code becomes a table row with no trailing line break. It is dropped when
        // variant is null, its code is null, or the code is empty.
        val variantCode = variant?.variantCode?.takeIf { it.isNotEmpty() }
        if (!variantCode.isNullOrEmpty()) {
            list.add(
                PdpProductDetailsBottomSheetComponent.TableRowComponent(
                    title = context.getString(StringResources.product_variant_code),
                    value = variantCode,
                )
            )
        }

        // --- Render UI ---
        PdpProductDetailsBottomSheetContent(
            components = list,
            onLinkClick = onLinkClick,
        )
    }
}
