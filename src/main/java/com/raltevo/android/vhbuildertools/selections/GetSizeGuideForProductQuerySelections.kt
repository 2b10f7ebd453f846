package com.raltevo.android.vhbuildertools.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.UnionType
import com.apollographql.apollo.api.notNull
import com.raltevo.android.vhbuildertools.selections.GetSizeGuidesQuerySelections.GraphQLID
import com.raltevo.android.vhbuildertools.selections.GetSizeGuidesQuerySelections.GraphQLString
import com.raltevo.android.vhbuildertools.selections.GetSizeGuidesQuerySelections.type

/**
 * Compiled selections of GetSizeGuideForProductQuery; the guide union reuses the size guide and
 * size guides selections of GetSizeGuidesQuerySelections.
 */
object GetSizeGuideForProductQuerySelections {
    private val sizeGuide: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.notNull()).build(),
        CompiledFragment.Builder("SizeGuide", listOf("SizeGuide")).selections(GetSizeGuidesQuerySelections.sizeGuide).build(),
        CompiledFragment.Builder("SizeGuides", listOf("SizeGuides")).selections(GetSizeGuidesQuerySelections.sizeGuides).build(),
    )

    private val productDetails: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.notNull()).build(),
        CompiledField.Builder("sizeGuide", UnionType("ProductSizeGuide", type("SizeGuide"), type("SizeGuides")))
            .selections(sizeGuide).build(),
    )

    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("productDetails", type("ProductDetails").notNull())
            .arguments(listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("ProductDetails.sku").build()).value(CompiledVariable("sku")).build()))
            .selections(productDetails).build(),
    )
}
