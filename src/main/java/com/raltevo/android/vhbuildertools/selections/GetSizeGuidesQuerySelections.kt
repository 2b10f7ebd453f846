package com.raltevo.android.vhbuildertools.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CustomScalarType
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.UnionType
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * Compiled selections of GetSizeGuidesQuery (the normalized cache reads and writes by them). The
 * fragments of the document are inlined; the cell union keeps its two inline fragments.
 */
object GetSizeGuidesQuerySelections {
    internal val GraphQLString = CustomScalarType("String", "kotlin.String")
    internal val GraphQLID = CustomScalarType("ID", "kotlin.String")
    private val GraphQLBoolean = CustomScalarType("Boolean", "kotlin.Boolean")

    internal fun type(name: String) = ObjectType.Builder(name = name).build()

    private fun field(name: String, type: com.apollographql.apollo.api.CompiledType, selections: List<CompiledSelection> = emptyList()) =
        CompiledField.Builder(name = name, type = type).selections(selections).build()

    private val typename = field("__typename", GraphQLString.notNull())

    private val filterOption: List<CompiledSelection> = listOf(
        field("filterId", GraphQLString.notNull()),
        field("optionId", GraphQLString.notNull()),
    )

    private val value: List<CompiledSelection> = listOf(
        field("name", GraphQLString.notNull()),
        field("filterOptions", type("FilterOption").notNull().list().notNull(), filterOption),
    )

    private val cell: List<CompiledSelection> = listOf(
        typename,
        CompiledFragment.Builder("FixedValueSizeGuideCell", listOf("FixedValueSizeGuideCell"))
            .selections(listOf(field("value", GraphQLString.notNull()))).build(),
        CompiledFragment.Builder("DynamicValueSizeGuideCell", listOf("DynamicValueSizeGuideCell"))
            .selections(listOf(field("values", type("DynamicValue").notNull().list().notNull(), value))).build(),
    )

    private val option: List<CompiledSelection> = listOf(
        field("id", GraphQLID.notNull()),
        field("name", GraphQLString.notNull()),
        field("label", GraphQLString),
        field("filterId", GraphQLString),
        field("optionId", GraphQLString),
    )

    private val filter: List<CompiledSelection> = listOf(
        field("id", GraphQLID.notNull()),
        field("name", GraphQLString.notNull()),
        field("options", type("SizeGuideFilterOption").notNull().list().notNull(), option),
    )

    private val table: List<CompiledSelection> = listOf(
        field("name", GraphQLString.notNull()),
        CompiledField.Builder(
            name = "rows",
            type = UnionType("SizeGuideCell", type("FixedValueSizeGuideCell"), type("DynamicValueSizeGuideCell")).notNull().list().notNull().list().notNull(),
        ).alias("cells").selections(cell).build(),
    )

    internal val sizeGuide: List<CompiledSelection> = listOf(
        typename,
        field("id", GraphQLID.notNull()),
        field("name", GraphQLString.notNull()),
        field("brand", GraphQLString),
        field("filters", type("SizeGuideFilter").notNull().list().notNull(), filter),
        field("tables", type("SizeGuideTable").notNull().list().notNull(), table),
    )

    private val category: List<CompiledSelection> = listOf(
        typename,
        field("name", GraphQLString.notNull()),
        field("sizeGuides", type("SizeGuide").notNull().list().notNull(), sizeGuide),
    )

    private val group: List<CompiledSelection> = listOf(
        typename,
        field("name", GraphQLString.notNull()),
        field("categories", type("SizeGuideCategory").notNull().list().notNull(), category),
        field("isDefault", GraphQLBoolean.notNull()),
    )

    internal val sizeGuides: List<CompiledSelection> = listOf(
        typename,
        field("groups", type("SizeGuideGroup").notNull().list().notNull(), group),
    )

    val root: List<CompiledSelection> = listOf(
        field("sizeGuides", type("SizeGuides").notNull(), sizeGuides),
    )
}
