/*
 * Converts the size-guide query's response data between JSON and Kotlin objects for the Apollo
 * runtime, using one nested adapter object per selected object or union. Reading starts at the
 * root data: productDetails comes first, then an optional sizeGuide union that picks a
 * single-guide, grouped-guides or fallback shape by __typename, and from there filters, options,
 * tables and cells. Each fromJson gathers fields into locals inside a selectName loop, builds its
 * result only after the loop ends, and throws missingField for any absent required field. No
 * method here opens or closes its own JSON object; nested objects are reached through obj(), which
 * does that around them.
 */
package com.raltevo.android.vhbuildertools.productdetails2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuideForProductQuery
import com.raltevo.android.vhbuildertools.sizeguide6.ProductSizeGuide
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideCell
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideCellAlt
import com.apollographql.apollo.api.json.readTypename
import com.apollographql.apollo.api.missingField

/**
 * Adapter for the query's root data, whose only field is productDetails. Its methods write and
 * read that field's name directly, so the caller must already have the writer or reader positioned
 * inside the root object. The productDetails object itself is reached through obj(), which
 * supplies that object's braces.
 */
object ProductDetailsAdapter : Adapter<GetSizeGuideForProductQuery.Data> {
    /**
     * Key table for selectName. Position 0 maps to the productDetails branch in fromJson, so the
     * list order and the when indexes must change together.
     */
    private val productDetailsField = listOf("productDetails")
    /**
     * Writes the single productDetails entry. There is no nullable() wrapper, so
     * value.productDetails is always written as an object and never as JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSizeGuideForProductQuery.Data
    ) {
        writer.name("productDetails")
        // obj() puts begin and end object calls around ProductDetailsItem.toJson, which itself
        // writes only names and values.
        ProductDetailsItem.obj().toJson(writer, customScalarAdapters, value.productDetails)
    }

    /**
     * Scans the root object's keys until selectName stops matching, then builds the Data. Keys
     * outside the list never reach a branch, and a repeated productDetails key simply overwrites
     * the earlier result.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSizeGuideForProductQuery.Data {
        // Stays null until the key is read. Null after the loop means the response had no
        // productDetails entry.
        var _productDetails: GetSizeGuideForProductQuery.Data.ProductDetails2? = null
        // The loop ends through the else branch, which takes every selectName result other than 0;
        // that is how the end of the object shows up.
        while (true) {
            when (reader.selectName(productDetailsField)) {
                // No nullable() wrapper here, so productDetails is handled as a required object
                // rather than an optional value.
                0 -> _productDetails = ProductDetailsItem.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Building the result only after the loop lets the key appear anywhere in the object. If
        // it never appeared, missingField builds an exception from the reader and the name
        // "productDetails", and that exception is thrown.
        return GetSizeGuideForProductQuery.Data(
            productDetails = _productDetails ?: throw missingField(reader, "productDetails")
        )
    }

    /**
     * Adapter for the productDetails object: __typename and id are required strings and sizeGuide
     * is an optional union. It is always used through obj(), so its methods handle only the fields
     * between the braces.
     */
    object ProductDetailsItem : Adapter<GetSizeGuideForProductQuery.Data.ProductDetails2> {
        /**
         * Indexes 0, 1 and 2 of this list are the branch numbers in fromJson. Reordering the list
         * without reordering the branches would store values in the wrong locals.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "sizeGuide")
        /**
         * Writes __typename, id and sizeGuide in that order. The order only shapes the output,
         * because fromJson matches keys by name.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetSizeGuideForProductQuery.Data.ProductDetails2
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("sizeGuide")
            // nullable() writes JSON null for a null sizeGuide and otherwise passes the value to
            // the obj()-wrapped union adapter, so the sizeGuide key is written in both cases.
            SizeGuideUnionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sizeGuide)

        }

        /**
         * Reads the productDetails fields in any order, then checks the required ones. A later
         * duplicate of a key replaces the earlier value.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetSizeGuideForProductQuery.Data.ProductDetails2 {
            // These locals stay null until their key is read, which is how a missing required
            // field is detected after the loop.
            var _typename: String? = null
            var _id: String? = null
            var _sizeGuide: com.raltevo.android.vhbuildertools.sizeguide6.ProductSizeGuide? = null
            while (true) {
                // Branch 0 is __typename, 1 is id and 2 is sizeGuide, following RESPONSE_NAMES.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null here becomes null through nullable(), the same as a missing key;
                    // neither case raises an error.
                    2 -> _sizeGuide = SizeGuideUnionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename and id must have been read, or missingField throws. sizeGuide is passed
            // on as is, so null is an accepted outcome. Example: {"__typename":"T","id":"1"}
            // yields a ProductDetails2 with typename T, id 1 and sizeGuide null.
            return GetSizeGuideForProductQuery.Data.ProductDetails2(
                __typename = _typename ?: throw missingField(reader, "__typename"),
                id = _id ?: throw missingField(reader, "id"),
                sizeGuide = _sizeGuide
            )
        }

        /**
         * Key list for the fallback branch of SizeGuideUnionAdapter, used for member types that
         * have no dedicated shape; only __typename is read there.
         */
        object ProductDetailsItemTypename {
            val RESPONSE_NAMES: List<String> = listOf("__typename")
        }
        /**
         * Adapter for the sizeGuide union. Reading picks one of three result types from
         * __typename: SizeGuide for a single guide, SizeGuides for grouped guides, and
         * OtherSizeGuide for any other name. Writing goes the other way, choosing the keys to
         * write from the Kotlin type of the value.
         */
        object SizeGuideUnionAdapter : Adapter<com.raltevo.android.vhbuildertools.sizeguide6.ProductSizeGuide> {
            /**
             * Writes the fields of whichever member type the value is. The __typename written
             * comes from the value itself, so it round-trips whatever name fromJson stored.
             */
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: com.raltevo.android.vhbuildertools.sizeguide6.ProductSizeGuide
            ) {
                // Each branch writes exactly the keys its fromJson counterpart reads. Only these
                // three types produce any output.
                when(value) {
                    is GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide -> {
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                        writer.name("id")
                        StringAdapter.toJson(writer, customScalarAdapters, value.id)
                        writer.name("name")
                        StringAdapter.toJson(writer, customScalarAdapters, value.name)
                        writer.name("brand")
                        // brand is the only optional field of a single guide;
                        // NullableStringAdapter writes JSON null for it when the value is null.
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
                        writer.name("filters")
                        // filters and tables are arrays of objects: list() writes the array and
                        // obj() the braces around each element, with SizeGuideFilter and
                        // SizeGuideTable writing the element fields.
                        SizeGuide.SizeGuideFilter.obj().list().toJson(writer, customScalarAdapters, value.filters)
                        writer.name("tables")
                        SizeGuide.SizeGuideTable.obj().list().toJson(writer, customScalarAdapters, value.tables)
                    }
                    is GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides -> {
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                        writer.name("groups")
                        // The grouped shape carries only __typename and its groups array, each
                        // group written by SizeGuideGroup inside braces from obj().
                        SizeGuides.SizeGuideGroup.obj().list().toJson(writer, customScalarAdapters, value.groups)
                    }
                    is GetSizeGuideForProductQuery.Data.ProductDetails2.OtherSizeGuide -> {
                        writer.name("__typename")
                        // The fallback type holds only __typename, so any other fields the server
                        // sent with it are not written back out.
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    }
                }
            }

            /**
             * Reads the union member whose shape matches __typename. Unknown names do not fail;
             * they produce OtherSizeGuide.
             */
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): com.raltevo.android.vhbuildertools.sizeguide6.ProductSizeGuide {
                // The concrete member type is chosen by its __typename
                var typename: String = reader.readTypename()
                // Branch names must match the type names exactly, case included. Example:
                // __typename "SizeGuides" goes to the grouped branch, "SizeGuide" to the
                // single-guide branch, and a name such as "Other" to else.
                when(typename) {
                    "SizeGuide" -> {
                        // typename already holds the value from readTypename, so only the
                        // remaining fields start as null.
                        var id: String? = null
                        var name: String? = null
                        var brand: String? = null
                        var filters: List<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Filter>? = null
                        var tables: List<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table>? = null
                        while(true) {
                            // SizeGuide.RESPONSE_NAMES lists __typename first, so if the key comes
                            // up in the loop, index 0 overwrites the seeded typename. Indexes 1 to
                            // 5 are id, name, brand, filters and tables.
                            when (reader.selectName(SizeGuide.RESPONSE_NAMES)) {
                                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                                2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                                // brand uses NullableStringAdapter, so a JSON null is stored as
                                // null instead of failing.
                                3 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                // Each filter object is read by SizeGuideFilter inside obj(). An
                                // empty array gives an empty list, which counts as present.
                                4 -> filters = SizeGuide.SizeGuideFilter.obj().list().fromJson(reader, customScalarAdapters)
                                5 -> tables = SizeGuide.SizeGuideTable.obj().list().fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // id, name, filters and tables must all have appeared; brand is optional.
                        // Example:
                        // {"__typename":"SizeGuide","id":"g","name":"N","filters":[],"tables":[]}
                        // yields a SizeGuide with brand null and two empty lists.
                        return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide(
                            __typename = typename ?: throw missingField(reader, "__typename"),
                            id = id ?: throw missingField(reader, "id"),
                            name = name ?: throw missingField(reader, "name"),
                            brand = brand,
                            filters = filters ?: throw missingField(reader, "filters"),
                            tables = tables ?: throw missingField(reader, "tables"),
                        )
                    }
                    "SizeGuides" -> {
                        // Only groups needs tracking here; typename was seeded by readTypename.
                        var groups: List<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group>? = null
                        while(true) {
                            // SizeGuides.RESPONSE_NAMES gives index 0 for __typename and 1 for
                            // groups.
                            when (reader.selectName(SizeGuides.RESPONSE_NAMES)) {
                                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                1 -> groups = SizeGuides.SizeGuideGroup.obj().list().fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // groups is required, so an object whose __typename is SizeGuides but
                        // which has no groups key throws here.
                        return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides(
                            __typename = typename ?: throw missingField(reader, "__typename"),
                            groups = groups ?: throw missingField(reader, "groups")
                        )
                    }
                    else -> {
                        // Seeded from readTypename so that the result keeps the unknown type name
                        // even when the loop does not meet the key again.
                        var _typename: String? = typename
                        while (true) {
                            // Only __typename is listed, so no other key of an unknown member type
                            // is stored.
                            when (reader.selectName(ProductDetailsItemTypename.RESPONSE_NAMES)) {
                                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // Unknown member types become OtherSizeGuide carrying only their type name
                        // instead of failing the whole response.
                        return GetSizeGuideForProductQuery.Data.ProductDetails2.OtherSizeGuide(
                            __typename = _typename ?: throw missingField(reader, "__typename")
                        )
                    }
                }
            }

            /**
             * Groups the key list of the single-guide branch with the adapters for its filters and
             * tables.
             */
            object SizeGuide {
                /**
                 * Index positions used by the single-guide branch of
                 * SizeGuideUnionAdapter.fromJson: 0 __typename, 1 id, 2 name, 3 brand, 4 filters,
                 * 5 tables. The list and those branches must change together.
                 */
                val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "name", "brand", "filters", "tables")

                /**
                 * Adapter for one entry of a single guide's filters array: id and name are
                 * required strings and options is a required list of FilterOption objects.
                 */
                object SizeGuideFilter : Adapter<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Filter> {
                    // Branch indexes in fromJson: 0 id, 1 name, 2 options.
                    private val RESPONSE_NAMES = listOf("id", "name", "options")
                    // Writes id, name and the options array; there is no __typename for filters in
                    // this shape.
                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Filter
                    ) {
                        writer.name("id")
                        StringAdapter.toJson(writer, customScalarAdapters, value.id)
                        writer.name("name")
                        StringAdapter.toJson(writer, customScalarAdapters, value.name)
                        writer.name("options")
                        // Each option is wrapped in its own braces by obj(), and list() writes the
                        // surrounding array.
                        FilterOption.obj().list().toJson(
                            writer,
                            customScalarAdapters,
                            value.options
                        )
                    }

                    // Reads a filter's keys in any order and checks all three afterwards.
                    override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters
                    ): GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Filter {
                        var id: String? = null
                        var name: String? = null
                        var options: List<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Filter.Option>? =
                            null
                        // Each key found overwrites its local, so a repeated key keeps its last
                        // value.
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                                2 -> options = FilterOption.obj().list()
                                    .fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // id, name and options must all be present. An empty options array still
                        // passes, since only null triggers missingField.
                        return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Filter(
                            id = id ?: throw missingField(reader, "id"),
                            name = name ?: throw missingField(reader, "name"),
                            options = options ?: throw missingField(reader, "options")
                        )
                    }

                    // Adapter for one filter option: id and name are required, while label,
                    // filterId and optionId are optional strings that may be absent or JSON null.
                    object FilterOption : Adapter<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Filter.Option> {
                        /**
                         * Branch indexes in fromJson: 0 id, 1 name, 2 label, 3 filterId, 4
                         * optionId.
                         */
                        private val RESPONSE_NAMES = listOf("id", "name", "label", "filterId", "optionId")
                        /**
                         * Writes all five keys in list order, using StringAdapter for the required
                         * pair and NullableStringAdapter for the rest.
                         */
                        override fun toJson(
                            writer: JsonWriter,
                            customScalarAdapters: CustomScalarAdapters,
                            value: GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Filter.Option
                        ) {
                            writer.name("id")
                            StringAdapter.toJson(writer, customScalarAdapters, value.id)
                            writer.name("name")
                            StringAdapter.toJson(writer, customScalarAdapters, value.name)
                            writer.name("label")
                            // NullableStringAdapter writes JSON null when the Kotlin value is
                            // null, so all five keys always appear in the output even when
                            // optional ones are empty.
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
                            writer.name("filterId")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.filterId)
                            writer.name("optionId")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionId)
                        }

                        /**
                         * Reads an option's keys in any order; only id and name are checked after
                         * the loop.
                         */
                        override fun fromJson(
                            reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters
                        ): GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Filter.Option {
                            var id: String? = null
                            var name: String? = null
                            var label: String? = null
                            var filterId: String? = null
                            var optionId: String? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                                    // Optional keys read through NullableStringAdapter accept JSON
                                    // null, and keys never read also stay null.
                                    2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    3 -> filterId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    4 -> optionId =
                                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }

                            // The three optional values pass through whether or not they were
                            // seen. Example: {"id":"o","name":"M"} yields an Option with label,
                            // filterId and optionId all null.
                            return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Filter.Option(
                                id = id ?: throw missingField(reader, "id"),
                                name = name ?: throw missingField(reader, "name"),
                                label = label,
                                filterId = filterId,
                                optionId = optionId
                            )
                        }
                    }
                }

                /**
                 * Adapter for one table of a single guide: a required name and a required grid of
                 * cells, stored as a list of rows, each row a list of cell union values.
                 */
                object SizeGuideTable : Adapter<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table> {
                    /**
                     * Branch indexes in fromJson: 0 name, 1 cells.
                     */
                    val RESPONSE_NAMES: List<String> = listOf("name", "cells")
                    /**
                     * Writes the table name and then the whole grid row by row.
                     */
                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table
                    ) {
                        writer.name("name")
                        StringAdapter.toJson(writer, customScalarAdapters, value.name)
                        writer.name("cells")
                        // Two list() layers write the outer array of rows and the inner array of
                        // cells; obj() brackets each cell, whose fields SizeGuideCellUnionAdapter
                        // writes by cell type.
                        SizeGuideCellUnionAdapter.obj().list().list().toJson(
                            writer,
                            customScalarAdapters,
                            value.cells
                        )
                    }

                    /**
                     * Reads a table's name and grid in any order, then checks both.
                     */
                    override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters
                    ): GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table {
                        var name: String? = null
                        var cells: List<List<SizeGuideCell>>? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                                // Example:
                                // [[{"__typename":"FixedValueSizeGuideCell","value":"S"},{"__typename":"FixedValueSizeGuideCell","value":"M"}]]
                                // gives one row of two FixedValueCell values, S and M; [] gives a
                                // grid with no rows.
                                1 -> cells =
                                    SizeGuideCellUnionAdapter.obj().list().list()
                                        .fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // name and cells are required; an empty grid passes because only null is
                        // rejected.
                        return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table(
                            name = name ?: throw missingField(reader, "name"),
                            cells = cells ?: throw missingField(reader, "cells")
                        )
                    }

                    /**
                     * Adapter for the cell union of a single guide's tables.
                     * FixedValueSizeGuideCell carries one string, DynamicValueSizeGuideCell
                     * carries a list of values tied to filter options, and any other cell type is
                     * kept as OtherCell holding only its type name.
                     */
                    object SizeGuideCellUnionAdapter : Adapter<SizeGuideCell> {
                        /**
                         * Writes a cell's fields according to its Kotlin type.
                         */
                        override fun toJson(
                            writer: JsonWriter,
                            customScalarAdapters: CustomScalarAdapters,
                            value: SizeGuideCell
                        ) {
                            // Each branch mirrors the keys read by the matching fromJson branch,
                            // so a cell written here reads back into the same type when its stored
                            // __typename is one of the two names fromJson recognises.
                            when(value) {
                                is GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.FixedValueCell -> {
                                    writer.name("__typename")
                                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                    writer.name("value")
                                    StringAdapter.toJson(writer, customScalarAdapters, value.value)
                                }
                                is GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.DynamicValueCell -> {
                                    writer.name("__typename")
                                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                    writer.name("values")
                                    // Dynamic cell values are written through
                                    // CellValues.CellValue, each inside braces from obj() and
                                    // together as one array from list().
                                    CellValues.CellValue.obj().list().toJson(writer, customScalarAdapters, value.values)
                                }
                                is GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.OtherCell -> {
                                    writer.name("__typename")
                                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                }
                            }
                        }

                        /**
                         * Reads one cell, choosing its shape by __typename.
                         */
                        override fun fromJson(
                            reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters
                        ): SizeGuideCell {
                            // The concrete cell type is chosen by its __typename
                            var typename: String = reader.readTypename()
                            // Example: {"__typename":"DynamicValueSizeGuideCell","values":[]}
                            // takes the second branch and yields a DynamicValueCell with an empty
                            // values list, while a name such as "TextCell" falls to else and
                            // yields an OtherCell.
                            when(typename) {
                                "FixedValueSizeGuideCell" -> {
                                    // Here __typename is held as a non-null String seeded from
                                    // readTypename and passed on without a missingField check;
                                    // only value is required.
                                    var _typename: String = typename
                                    var value: String? = null
                                    while(true) {
                                        // FixedValueCellTypename.RESPONSE_NAMES is __typename then
                                        // value, giving indexes 0 and 1.
                                        when (reader.selectName(FixedValueCellTypename.RESPONSE_NAMES)) {
                                            0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                            1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }

                                    // value is required, so a fixed cell without it throws.
                                    return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.FixedValueCell(
                                        __typename = _typename,
                                        value = value ?: throw missingField(reader, "value")
                                    )
                                }
                                "DynamicValueSizeGuideCell" -> {
                                    // Same pattern as the fixed branch, with values read as a list
                                    // of CellValue objects.
                                    var _typename: String = typename
                                    var values: List<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.DynamicValueCell.Value>? = null
                                    while(true) {
                                        // CellValues.RESPONSE_NAMES gives 0 for __typename and 1
                                        // for values.
                                        when (reader.selectName(CellValues.RESPONSE_NAMES)) {
                                            0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                            1 -> values = CellValues.CellValue.obj().list().fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }

                                    // values must be present; an empty array is accepted.
                                    return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.DynamicValueCell(
                                        __typename = _typename,
                                        values = values ?: throw missingField(reader, "values")
                                    )
                                }
                                else -> {
                                    var _typename: String = typename
                                    while(true) {
                                        // TypenameOnly lists just __typename, so an unknown cell
                                        // keeps its name and no other field.
                                        when (reader.selectName(TypenameOnly.RESPONSE_NAMES)) {
                                            0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }

                                    // Unknown cell types become OtherCell instead of failing the
                                    // whole table.
                                    return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.OtherCell(
                                        __typename = _typename
                                    )
                                }
                            }
                        }

                        /**
                         * Groups the key list of a dynamic cell with the adapter for its value
                         * entries.
                         */
                        object CellValues {
                            /**
                             * Used by the dynamic-cell branch of
                             * SizeGuideCellUnionAdapter.fromJson, not by CellValue, which has its
                             * own private list.
                             */
                            val RESPONSE_NAMES: List<String> = listOf("__typename", "values")

                            /**
                             * Adapter for one entry of a dynamic cell's values: a required name
                             * and a required list of filterId and optionId pairs.
                             */
                            object CellValue : Adapter<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.DynamicValueCell.Value> {
                                // Branch indexes in fromJson: 0 name, 1 filterOptions.
                                private val RESPONSE_NAMES = listOf("name", "filterOptions")

                                // Writes the value's name and its filterOptions array, each
                                // element inside braces from obj().
                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.DynamicValueCell.Value
                                ) {
                                    writer.name("name")
                                    StringAdapter.toJson(writer, customScalarAdapters, value.name)
                                    writer.name("filterOptions")
                                    CellFilterOption.obj().list().toJson(
                                        writer,
                                        customScalarAdapters,
                                        value.filterOptions
                                    )
                                }

                                // Reads a dynamic cell value's keys in any order, then checks
                                // both.
                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.DynamicValueCell.Value {
                                    var name: String? = null
                                    var filterOptions: List<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.DynamicValueCell.Value.FilterOption>? =
                                        null
                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                                            1 -> filterOptions = CellFilterOption.obj().list()
                                                .fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }

                                    // name and filterOptions must both be present; an empty
                                    // filterOptions array is accepted.
                                    return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.DynamicValueCell.Value(
                                        name = name ?: throw missingField(reader, "name"),
                                        filterOptions = filterOptions ?: throw missingField(
                                            reader,
                                            "filterOptions"
                                        )
                                    )
                                }

                                // Adapter for one filter-option reference inside a dynamic cell
                                // value; unlike FilterOption, both filterId and optionId are
                                // required here.
                                object CellFilterOption :
                                    Adapter<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.DynamicValueCell.Value.FilterOption> {
                                    /**
                                     * Branch indexes in fromJson: 0 filterId, 1 optionId.
                                     */
                                    private val RESPONSE_NAMES = listOf("filterId", "optionId")

                                    /**
                                     * Writes both ids as plain strings, since neither may be null
                                     * in this type.
                                     */
                                    override fun toJson(
                                        writer: JsonWriter,
                                        customScalarAdapters: CustomScalarAdapters,
                                        value: GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.DynamicValueCell.Value.FilterOption
                                    ) {
                                        writer.name("filterId")
                                        StringAdapter.toJson(
                                            writer,
                                            customScalarAdapters,
                                            value.filterId
                                        )
                                        writer.name("optionId")
                                        StringAdapter.toJson(
                                            writer,
                                            customScalarAdapters,
                                            value.optionId
                                        )
                                    }

                                    /**
                                     * Reads the two ids in any order and rejects the object if
                                     * either is missing.
                                     */
                                    override fun fromJson(
                                        reader: JsonReader,
                                        customScalarAdapters: CustomScalarAdapters
                                    ): GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.DynamicValueCell.Value.FilterOption {
                                        var filterId: String? = null
                                        var optionId: String? = null
                                        while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                0 -> filterId =
                                                    StringAdapter.fromJson(reader, customScalarAdapters)
                                                1 -> optionId =
                                                    StringAdapter.fromJson(reader, customScalarAdapters)
                                                else -> break
                                            }
                                        }

                                        // Example: {"filterId":"f1","optionId":"o2"} builds a
                                        // FilterOption with those two strings, while
                                        // {"filterId":"f1"} throws for optionId.
                                        return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide.Table.DynamicValueCell.Value.FilterOption(
                                            filterId = filterId ?: throw missingField(
                                                reader,
                                                "filterId"
                                            ),
                                            optionId = optionId ?: throw missingField(
                                                reader,
                                                "optionId"
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        /**
                         * Key list for fixed-value cells, read only by
                         * SizeGuideCellUnionAdapter.fromJson.
                         */
                        object FixedValueCellTypename {
                            /**
                             * Index 0 is __typename and 1 is value.
                             */
                            val RESPONSE_NAMES: List<String> = listOf("__typename", "value")
                        }

                        /**
                         * Key list for the fallback cell branch, where only __typename is read.
                         */
                        object TypenameOnly {
                            val RESPONSE_NAMES: List<String> = listOf("__typename")
                        }
                    }
                }
            }

            /**
             * Groups the key list of the grouped-guides branch with the adapters for the group,
             * category and nested guide objects beneath it.
             */
            object SizeGuides {
                /**
                 * Used by the SizeGuides branch of SizeGuideUnionAdapter.fromJson: 0 __typename, 1
                 * groups.
                 */
                val RESPONSE_NAMES: List<String> = listOf("__typename", "groups")

                /**
                 * Adapter for one group of the grouped shape: __typename, name, categories and
                 * isDefault are all required.
                 */
                object SizeGuideGroup : Adapter<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group> {
                    // Branch indexes in fromJson: 0 __typename, 1 name, 2 categories, 3 isDefault.
                    private val RESPONSE_NAMES = listOf("__typename", "name", "categories", "isDefault")
                    // Writes the group's four keys in list order, including its own __typename.
                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group
                    ) {
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                        writer.name("name")
                        StringAdapter.toJson(writer, customScalarAdapters, value.name)
                        writer.name("categories")
                        // Each category is written by SizeGuideCategory inside braces from obj(),
                        // and list() writes the array around them.
                        SizeGuideCategory.obj().list().toJson(
                            writer,
                            customScalarAdapters,
                            value.categories
                        )
                        writer.name("isDefault")
                        // isDefault is a non-null Boolean written through BooleanAdapter, so it
                        // appears as true or false and never as null.
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
                    }

                    // Reads a group's keys in any order, then checks all four.
                    override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters
                    ): GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group {
                        var typename: String? = null
                        var name: String? = null
                        var categories: List<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category>? =
                            null
                        // Boolean? lets the code tell a false value apart from a key that never
                        // appeared.
                        var isDefault: Boolean? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                                2 -> categories = SizeGuideCategory.obj().list()
                                    .fromJson(reader, customScalarAdapters)
                                3 -> isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // Every field is required; a missing isDefault throws rather than
                        // defaulting to false.
                        return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group(
                            __typename = typename ?: throw missingField(reader, "__typename"),
                            name = name ?: throw missingField(reader, "name"),
                            categories = categories ?: throw missingField(
                                reader,
                                "categories"
                            ),
                            isDefault = isDefault ?: throw missingField(reader, "isDefault")
                        )
                    }

                    // Adapter for one category in a group: __typename, name and a list of full
                    // size guides, all required.
                    object SizeGuideCategory :
                        Adapter<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category> {
                        /**
                         * Branch indexes in fromJson: 0 __typename, 1 name, 2 sizeGuides.
                         */
                        private val RESPONSE_NAMES = listOf("__typename", "name", "sizeGuides")

                        /**
                         * Writes the category's typename, its name and its array of nested guides.
                         */
                        override fun toJson(
                            writer: JsonWriter,
                            customScalarAdapters: CustomScalarAdapters,
                            value: GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category
                        ) {
                            writer.name("__typename")
                            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                            writer.name("name")
                            StringAdapter.toJson(writer, customScalarAdapters, value.name)
                            writer.name("sizeGuides")
                            // Each nested guide is written by SizeGuideDetails inside braces added
                            // by obj().
                            SizeGuideDetails.obj().list().toJson(
                                writer,
                                customScalarAdapters,
                                value.sizeGuides
                            )
                        }

                        /**
                         * Reads a category's keys in any order, then checks all three.
                         */
                        override fun fromJson(
                            reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters
                        ): GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category {
                            var typename: String? = null
                            var name: String? = null
                            var sizeGuides: List<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide>? =
                                null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> typename = StringAdapter.fromJson(
                                        reader,
                                        customScalarAdapters
                                    )
                                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                                    2 -> sizeGuides = SizeGuideDetails.obj().list()
                                        .fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }

                            // All three fields must be present; an empty sizeGuides array is
                            // accepted.
                            return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category(
                                __typename = typename ?: throw missingField(reader, "__typename"),
                                name = name ?: throw missingField(reader, "name"),
                                sizeGuides = sizeGuides ?: throw missingField(
                                    reader,
                                    "sizeGuides"
                                )
                            )
                        }

                        /**
                         * Adapter for a size guide nested in a category. It reads and writes the
                         * same keys as the single-guide branch of SizeGuideUnionAdapter but
                         * produces the category tree's own SizeGuide class through its own filter
                         * and table adapters, so edits to one tree do not carry over to the other.
                         */
                        object SizeGuideDetails :
                            Adapter<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide> {
                            /**
                             * Same key order as SizeGuide.RESPONSE_NAMES: 0 __typename, 1 id, 2
                             * name, 3 brand, 4 filters, 5 tables.
                             */
                            private val RESPONSE_NAMES =
                                listOf("__typename", "id", "name", "brand", "filters", "tables")

                            /**
                             * Writes the nested guide's six keys; brand may come out as JSON null.
                             */
                            override fun toJson(
                                writer: JsonWriter,
                                customScalarAdapters: CustomScalarAdapters,
                                value: GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide
                            ) {
                                writer.name("__typename")
                                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                writer.name("id")
                                StringAdapter.toJson(writer, customScalarAdapters, value.id)
                                writer.name("name")
                                StringAdapter.toJson(writer, customScalarAdapters, value.name)
                                writer.name("brand")
                                NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
                                writer.name("filters")
                                CategoryOption.obj().list().toJson(
                                    writer,
                                    customScalarAdapters,
                                    value.filters
                                )
                                writer.name("tables")
                                SizeGuideTableDetails.obj().list().toJson(
                                    writer,
                                    customScalarAdapters,
                                    value.tables
                                )
                            }

                            /**
                             * Reads a nested guide's keys in any order, then checks the required
                             * ones.
                             */
                            override fun fromJson(
                                reader: JsonReader,
                                customScalarAdapters: CustomScalarAdapters
                            ): GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide {
                                // Unlike the single-guide union branch, __typename here is not
                                // seeded from readTypename, so it starts null and must be present
                                // in the object.
                                var typename: String? = null
                                var id: String? = null
                                var name: String? = null
                                var brand: String? = null
                                var filters: List<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Filter>? =
                                    null
                                var tables: List<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table>? =
                                    null
                                while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        0 -> typename = StringAdapter.fromJson(
                                            reader,
                                            customScalarAdapters
                                        )
                                        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                                        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                                        3 -> brand = NullableStringAdapter.fromJson(
                                            reader,
                                            customScalarAdapters
                                        )
                                        4 -> filters = CategoryOption.obj().list()
                                            .fromJson(reader, customScalarAdapters)
                                        // Tables go through SizeGuideTableDetails, whose cells use
                                        // the SizeGuideCellAlt union rather than SizeGuideCell.
                                        5 -> tables = SizeGuideTableDetails.obj().list()
                                            .fromJson(reader, customScalarAdapters)
                                        else -> break
                                    }
                                }

                                // __typename, id, name, filters and tables are required; brand
                                // alone may stay null.
                                return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide(
                                    __typename = typename ?: throw missingField(reader, "__typename"),
                                    id = id ?: throw missingField(reader, "id"),
                                    name = name ?: throw missingField(reader, "name"),
                                    brand = brand,
                                    filters = filters ?: throw missingField(
                                        reader,
                                        "filters"
                                    ),
                                    tables = tables ?: throw missingField(
                                        reader,
                                        "tables"
                                    )
                                )
                            }

                            /**
                             * Adapter for one filter of a nested guide, with the same id, name and
                             * options keys as SizeGuideFilter but the category tree's Filter class
                             * as its result.
                             */
                            object CategoryOption :
                                Adapter<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Filter> {
                                /**
                                 * Branch indexes in fromJson: 0 id, 1 name, 2 options.
                                 */
                                private val RESPONSE_NAMES = listOf("id", "name", "options")

                                /**
                                 * Writes id, name and the options array, each option inside braces
                                 * from obj().
                                 */
                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Filter
                                ) {
                                    writer.name("id")
                                    StringAdapter.toJson(writer, customScalarAdapters, value.id)
                                    writer.name("name")
                                    StringAdapter.toJson(writer, customScalarAdapters, value.name)
                                    writer.name("options")
                                    OptionValue.obj().list().toJson(
                                        writer,
                                        customScalarAdapters,
                                        value.options
                                    )
                                }

                                /**
                                 * Reads a nested filter's keys in any order, then checks all
                                 * three.
                                 */
                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Filter {
                                    var id: String? = null
                                    var name: String? = null
                                    var options: List<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Filter.Option>? =
                                        null
                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                                            1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                                            2 -> options = OptionValue.obj().list()
                                                .fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }

                                    // id, name and options are required; an empty options list
                                    // passes.
                                    return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Filter(
                                        id = id ?: throw missingField(reader, "id"),
                                        name = name ?: throw missingField(reader, "name"),
                                        options = options ?: throw missingField(
                                            reader,
                                            "options"
                                        )
                                    )
                                }

                                /**
                                 * Adapter for one option of a nested guide's filter: id and name
                                 * are required, while label, filterId and optionId are optional,
                                 * the same as FilterOption.
                                 */
                                object OptionValue :
                                    Adapter<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Filter.Option> {
                                    /**
                                     * Branch indexes in fromJson: 0 id, 1 name, 2 label, 3
                                     * filterId, 4 optionId.
                                     */
                                    private val RESPONSE_NAMES =
                                        listOf("id", "name", "label", "filterId", "optionId")

                                    /**
                                     * Writes all five keys; the optional three come out as JSON
                                     * null when unset.
                                     */
                                    override fun toJson(
                                        writer: JsonWriter,
                                        customScalarAdapters: CustomScalarAdapters,
                                        value: GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Filter.Option
                                    ) {
                                        writer.name("id")
                                        StringAdapter.toJson(writer, customScalarAdapters, value.id)
                                        writer.name("name")
                                        StringAdapter.toJson(writer, customScalarAdapters, value.name)
                                        writer.name("label")
                                        NullableStringAdapter.toJson(
                                            writer,
                                            customScalarAdapters,
                                            value.label
                                        )
                                        writer.name("filterId")
                                        NullableStringAdapter.toJson(
                                            writer,
                                            customScalarAdapters,
                                            value.filterId
                                        )
                                        writer.name("optionId")
                                        NullableStringAdapter.toJson(
                                            writer,
                                            customScalarAdapters,
                                            value.optionId
                                        )
                                    }

                                    /**
                                     * Reads a nested option's keys in any order; only id and name
                                     * are checked afterwards.
                                     */
                                    override fun fromJson(
                                        reader: JsonReader,
                                        customScalarAdapters: CustomScalarAdapters
                                    ): GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Filter.Option {
                                        var id: String? = null
                                        var name: String? = null
                                        var label: String? = null
                                        var filterId: String? = null
                                        var optionId: String? = null
                                        while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                0 -> id = StringAdapter.fromJson(
                                                    reader,
                                                    customScalarAdapters
                                                )
                                                1 -> name = StringAdapter.fromJson(
                                                    reader,
                                                    customScalarAdapters
                                                )
                                                2 -> label = NullableStringAdapter.fromJson(
                                                    reader,
                                                    customScalarAdapters
                                                )
                                                3 -> filterId = NullableStringAdapter.fromJson(
                                                    reader,
                                                    customScalarAdapters
                                                )
                                                4 -> optionId = NullableStringAdapter.fromJson(
                                                    reader,
                                                    customScalarAdapters
                                                )
                                                else -> break
                                            }
                                        }

                                        // Only id and name can raise missingField; the optional
                                        // three pass through as read or as null.
                                        return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Filter.Option(
                                            id = id ?: throw missingField(reader, "id"),
                                            name = name ?: throw missingField(
                                                reader,
                                                "name"
                                            ),
                                            label = label,
                                            filterId = filterId,
                                            optionId = optionId
                                        )
                                    }
                                }
                            }

                            /**
                             * Adapter for one table of a nested guide: a required name and a
                             * required grid of rows of SizeGuideCellAlt values.
                             */
                            object SizeGuideTableDetails :
                                Adapter<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table> {
                                /**
                                 * Branch indexes in fromJson: 0 name, 1 cells.
                                 */
                                private val RESPONSE_NAMES = listOf("name", "cells")

                                /**
                                 * Writes the table name and then the grid row by row.
                                 */
                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table
                                ) {
                                    writer.name("name")
                                    StringAdapter.toJson(writer, customScalarAdapters, value.name)
                                    writer.name("cells")
                                    // The outer list() writes the rows array, the inner list()
                                    // each row, and obj() each cell's braces around the fields
                                    // SizeGuideCellAltUnionAdapter writes.
                                    SizeGuideCellAltUnionAdapter.obj().list().list().toJson(
                                        writer,
                                        customScalarAdapters,
                                        value.cells
                                    )
                                }

                                /**
                                 * Reads a nested table's name and grid in any order, then checks
                                 * both.
                                 */
                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table {
                                    var name: String? = null
                                    var cells: List<List<SizeGuideCellAlt>>? =
                                        null
                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> name = StringAdapter.fromJson(
                                                reader,
                                                customScalarAdapters
                                            )
                                            // Example:
                                            // [[],[{"__typename":"FixedValueSizeGuideCell","value":"38"}]]
                                            // gives two rows, the first empty and the second
                                            // holding one FixedValueCell with value 38.
                                            1 -> cells =
                                                SizeGuideCellAltUnionAdapter.obj().list().list()
                                                    .fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }

                                    // name and cells must both be present.
                                    return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table(
                                        name = name ?: throw missingField(reader, "name"),
                                        cells = cells ?: throw missingField(
                                            reader,
                                            "cells"
                                        )
                                    )
                                }

                                /**
                                 * Cell union adapter for nested-guide tables. It matches the same
                                 * type names as SizeGuideCellUnionAdapter but returns the category
                                 * tree's cell classes, all typed as SizeGuideCellAlt.
                                 */
                                object SizeGuideCellAltUnionAdapter : Adapter<SizeGuideCellAlt> {
                                    /**
                                     * Writes a nested cell's fields according to its Kotlin type.
                                     */
                                    override fun toJson(
                                        writer: JsonWriter,
                                        customScalarAdapters: CustomScalarAdapters,
                                        value: SizeGuideCellAlt
                                    ) {
                                        // Fixed cells write value, dynamic cells write values, and
                                        // other cells write only __typename, matching what
                                        // fromJson reads for each.
                                        when(value) {
                                            is GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.FixedValueCell -> {
                                                writer.name("__typename")
                                                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                                writer.name("value")
                                                StringAdapter.toJson(writer, customScalarAdapters, value.value)
                                            }
                                            is GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.DynamicValueCell -> {
                                                writer.name("__typename")
                                                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                                writer.name("values")
                                                CellValuesAlt.CellValueAlt.obj().list().toJson(writer, customScalarAdapters, value.values)
                                            }
                                            is GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.OtherCell -> {
                                                writer.name("__typename")
                                                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                            }
                                        }
                                    }

                                    /**
                                     * Reads one nested cell, choosing its shape by __typename.
                                     */
                                    override fun fromJson(
                                        reader: JsonReader,
                                        customScalarAdapters: CustomScalarAdapters
                                    ): SizeGuideCellAlt {
                                        // The concrete cell type is chosen by its __typename
                                        var typename: String = reader.readTypename()
                                        // FixedValueSizeGuideCell and DynamicValueSizeGuideCell
                                        // get their own branches; every other name falls to else
                                        // and yields an OtherCell.
                                        when(typename) {
                                            "FixedValueSizeGuideCell" -> {
                                                // __typename is seeded from readTypename and used
                                                // without a missingField check; only value is
                                                // required.
                                                var _typename: String = typename
                                                var value: String? = null
                                                while(true) {
                                                    // FixedValueCellAlt.RESPONSE_NAMES gives 0 for
                                                    // __typename and 1 for value.
                                                    when (reader.selectName(FixedValueCellAlt.RESPONSE_NAMES)) {
                                                        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                                        1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                                                        else -> break
                                                    }
                                                }

                                                // A fixed nested cell without value throws
                                                // missingField.
                                                return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.FixedValueCell(
                                                    __typename = _typename,
                                                    value = value ?: throw missingField(reader, "value")
                                                )
                                            }
                                            "DynamicValueSizeGuideCell" -> {
                                                // Same pattern as the fixed branch, with values read
                                                // as a list of CellValueAlt objects.
                                                var _typename: String = typename
                                                var values: List<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.DynamicValueCell.Value>? = null
                                                while(true) {
                                                    // CellValuesAlt.RESPONSE_NAMES gives 0 for
                                                    // __typename and 1 for values.
                                                    when (reader.selectName(CellValuesAlt.RESPONSE_NAMES)) {
                                                        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                                        1 -> values = CellValuesAlt.CellValueAlt.obj().list().fromJson(reader, customScalarAdapters)
                                                        else -> break
                                                    }
                                                }

                                                // values must be present; each element was read by
                                                // CellValueAlt, and an empty array is accepted.
                                                return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.DynamicValueCell(
                                                    __typename = _typename,
                                                    values = values ?: throw missingField(reader, "values")
                                                )
                                            }
                                            else -> {
                                                var _typename: String = typename
                                                while(true) {
                                                    // Only __typename is read for an unknown nested cell
                                                    // type.
                                                    when (reader.selectName(TypenameOnlyAlt.RESPONSE_NAMES)) {
                                                        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                                        else -> break
                                                    }
                                                }

                                                // Unknown nested cell types become OtherCell instead
                                                // of failing the table.
                                                return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.OtherCell(
                                                    __typename = _typename
                                                )
                                            }
                                        }
                                    }

                                    /**
                                     * Pairs the dynamic-cell key list with the value adapter for
                                     * nested-guide tables.
                                     */
                                    object CellValuesAlt {
                                        /**
                                         * Read by the dynamic branch of
                                         * SizeGuideCellAltUnionAdapter.fromJson; CellValueAlt
                                         * keeps its own private list.
                                         */
                                        val RESPONSE_NAMES: List<String> = listOf("__typename", "values")

                                        /**
                                         * Adapter for one value of a nested dynamic cell: a
                                         * required name and a required list of filterId and
                                         * optionId references.
                                         */
                                        object CellValueAlt : Adapter<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.DynamicValueCell.Value> {
                                            // Branch indexes in fromJson: 0 name, 1 filterOptions.
                                            private val RESPONSE_NAMES = listOf("name", "filterOptions")

                                            // Writes the name and the filterOptions array, each
                                            // reference inside braces from obj().
                                            override fun toJson(
                                                writer: JsonWriter,
                                                customScalarAdapters: CustomScalarAdapters,
                                                value: GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.DynamicValueCell.Value
                                            ) {
                                                writer.name("name")
                                                StringAdapter.toJson(writer, customScalarAdapters, value.name)
                                                writer.name("filterOptions")
                                                CellFilterOptionAlt.obj().list().toJson(writer, customScalarAdapters, value.filterOptions)
                                            }

                                            // Reads a nested dynamic value's keys in any order,
                                            // then checks both.
                                            override fun fromJson(
                                                reader: JsonReader,
                                                customScalarAdapters: CustomScalarAdapters
                                            ): GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.DynamicValueCell.Value {
                                                var name: String? = null
                                                var filterOptions: List<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.DynamicValueCell.Value.FilterOption>? = null
                                                while(true) {
                                                    when (reader.selectName(RESPONSE_NAMES)) {
                                                        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                                                        1 -> filterOptions = CellFilterOptionAlt.obj().list().fromJson(reader, customScalarAdapters)
                                                        else -> break
                                                    }
                                                }

                                                // name and filterOptions are required; an empty
                                                // filterOptions array passes.
                                                return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.DynamicValueCell.Value(
                                                    name = name ?: throw missingField(reader, "name"),
                                                    filterOptions = filterOptions ?: throw missingField(reader, "filterOptions")
                                                )
                                            }

                                            // Adapter for one filter-option reference in a nested
                                            // dynamic cell value; filterId and optionId are both
                                            // required strings.
                                            object CellFilterOptionAlt : Adapter<GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.DynamicValueCell.Value.FilterOption> {
                                                /**
                                                 * Branch indexes in fromJson: 0 filterId, 1
                                                 * optionId.
                                                 */
                                                private val RESPONSE_NAMES = listOf("filterId", "optionId")

                                                /**
                                                 * Writes both ids as plain strings, since neither
                                                 * may be null.
                                                 */
                                                override fun toJson(
                                                    writer: JsonWriter,
                                                    customScalarAdapters: CustomScalarAdapters,
                                                    value: GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.DynamicValueCell.Value.FilterOption
                                                ) {
                                                    writer.name("filterId")
                                                    StringAdapter.toJson(writer, customScalarAdapters, value.filterId)
                                                    writer.name("optionId")
                                                    StringAdapter.toJson(writer, customScalarAdapters, value.optionId)
                                                }

                                                /**
                                                 * Reads the two ids in any order and rejects the
                                                 * object if either is missing.
                                                 */
                                                override fun fromJson(
                                                    reader: JsonReader,
                                                    customScalarAdapters: CustomScalarAdapters
                                                ): GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.DynamicValueCell.Value.FilterOption {
                                                    var filterId: String? = null
                                                    var optionId: String? = null
                                                    while(true) {
                                                        when (reader.selectName(RESPONSE_NAMES)) {
                                                            0 -> filterId = StringAdapter.fromJson(reader, customScalarAdapters)
                                                            1 -> optionId = StringAdapter.fromJson(reader, customScalarAdapters)
                                                            else -> break
                                                        }
                                                    }

                                                    // Example: {"optionId":"o1"} throws for filterId,
                                                    // while both keys present yield a FilterOption
                                                    // holding the two strings.
                                                    return GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides.Group.Category.SizeGuide.Table.DynamicValueCell.Value.FilterOption(
                                                        filterId = filterId ?: throw missingField(reader, "filterId"),
                                                        optionId = optionId ?: throw missingField(reader, "optionId")
                                                    )
                                                }
                                            }

                                        }
                                    }

                                    /**
                                     * Key list for nested fixed-value cells, read only by
                                     * SizeGuideCellAltUnionAdapter.fromJson: 0 __typename, 1
                                     * value.
                                     */
                                    object FixedValueCellAlt {
                                        val RESPONSE_NAMES: List<String> = listOf("__typename", "value")
                                    }
                                    /**
                                     * Key list for the fallback nested-cell branch, where only
                                     * __typename is read.
                                     */
                                    object TypenameOnlyAlt {
                                        val RESPONSE_NAMES: List<String> = listOf("__typename")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
