/*
 * Converts size-guide data between a streamed reader and writer and the SizeGuideData tree of
 * filters, options, tables and cells. Each nested object handles one level. Its b method loops
 * over reader.c1 with its own RESPONSE_NAMES list, stores the field whose index comes back, stops
 * on any other index, and then builds the value. Its a method emits each field name with y1
 * followed by that field's value, in a fixed order. Child adapters are wrapped in j.c and j.a for
 * list fields, so control descends from SizeGuideData through FilterAdapter and TableAdapter down
 * to DynamicFilterOptionAdapter. Table cells take different shapes, and a typename read first
 * picks which field list and constructor apply.
 */
package com.raltevo.android.vhbuildertools.sizeguide7

import com.raltevo.android.vhbuildertools.db.f
import com.raltevo.android.vhbuildertools.db.g
import com.raltevo.android.vhbuildertools.mz.h0
import com.raltevo.android.vhbuildertools.ux.d
import com.raltevo.android.vhbuildertools.za.a
import com.raltevo.android.vhbuildertools.za.b0
import com.raltevo.android.vhbuildertools.za.j

/**
 * Top level of the tree: it handles the five SizeGuideData fields itself and hands the filters and
 * tables lists to FilterAdapter and TableAdapter.
 */
object SizeGuideDataAdapter : a<SizeGuideData> {
    /**
     * Fields may arrive in any order, because each loop pass dispatches on the index c1 returns,
     * and a field seen twice keeps its last value. For example, index 3 means "filters", and the
     * whole list is read there through FilterAdapter before the loop asks for the next name.
     */
    override fun b(reader: f, customScalarAdapters: b0): SizeGuideData {
        var id: String? = null
        var name: String? = null
        var brand: String? = null
        var filters: List<SizeGuideData.Filter>? = null
        var tables: List<SizeGuideData.Table>? = null
        while (true) {
            // The when branches are positions in RESPONSE_NAMES, so reordering that list without
            // renumbering these branches would store values under the wrong fields.
            when (reader.c1(RESPONSE_NAMES)) {
                0 -> id = j.a.b(reader, customScalarAdapters)
                1 -> name = j.a.b(reader, customScalarAdapters)
                2 -> brand = j.d.b(reader, customScalarAdapters)
                3 -> filters = j.a(j.c(FilterAdapter)).b(reader, customScalarAdapters)
                4 -> tables = j.a(j.c(TableAdapter)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // brand is passed on as read, with no fallback, so it may be null. id, name, filters and
        // tables each fall back to d.x with their own field name when the loop ended without
        // setting them.
        return SizeGuideData(id = id ?: d.x(reader, "id"), name = name ?: d.x(reader, "name"), brand = brand, filters = filters ?: d.x(reader, "filters"), tables = tables ?: d.x(reader, "tables"))
    }

    /**
     * Writes id, name, brand, filters and tables in that order, each name via y1 just before its
     * value. brand goes through j.d, the same adapter used to read it.
     */
    override fun a(writer: g, customScalarAdapters: b0, value: SizeGuideData) {
        writer.y1("id")
        j.a.a(writer, customScalarAdapters, value.id)
        writer.y1("name")
        j.a.a(writer, customScalarAdapters, value.name)
        writer.y1("brand")
        j.d.a(writer, customScalarAdapters, value.brand)
        writer.y1("filters")
        j.a(j.c(FilterAdapter)).d(writer, customScalarAdapters, value.filters)
        writer.y1("tables")
        j.a(j.c(TableAdapter)).d(writer, customScalarAdapters, value.tables)
    }

    /**
     * The position of each name here is the index c1 returns and the when in b matches on.
     */
    val RESPONSE_NAMES = listOf("id", "name", "brand", "filters", "tables")

    /**
     * Reads and writes one filter together with its options list, whose entries are handled by
     * OptionAdapter.
     */
    object FilterAdapter : a<SizeGuideData.Filter> {
        override fun b(reader: f, customScalarAdapters: b0): SizeGuideData.Filter {
            var id: String? = null
            var name: String? = null
            var options: List<SizeGuideData.Filter.Option>? = null
            while (true) {
                when (reader.c1(RESPONSE_NAMES)) {
                    0 -> id = j.a.b(reader, customScalarAdapters)
                    1 -> name = j.a.b(reader, customScalarAdapters)
                    2 -> options = j.a(j.c(OptionAdapter)).b(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing id, name or options falls back to d.x with that field's name.
            return SizeGuideData.Filter(id = id ?: d.x(reader, "id"), name = name ?: d.x(reader, "name"), options = options ?: d.x(reader, "options"))
        }

        override fun a(writer: g, customScalarAdapters: b0, value: SizeGuideData.Filter) {
            writer.y1("id")
            j.a.a(writer, customScalarAdapters, value.id)
            writer.y1("name")
            j.a.a(writer, customScalarAdapters, value.name)
            writer.y1("options")
            j.a(j.c(OptionAdapter)).d(writer, customScalarAdapters, value.options)
        }

        // This list shadows the outer RESPONSE_NAMES, so the unqualified use in b sees only these
        // three names.
        val RESPONSE_NAMES = listOf("id", "name", "options")

        // Options carry two required strings and three that may stay null. label, filterId and
        // optionId are read with j.d and kept as read, with no d.x fallback.
        object OptionAdapter : a<SizeGuideData.Filter.Option> {
            override fun b(reader: f, customScalarAdapters: b0): SizeGuideData.Filter.Option {
                var id: String? = null
                var name: String? = null
                var label: String? = null
                var filterId: String? = null
                var optionId: String? = null
                while (true) {
                    when (reader.c1(RESPONSE_NAMES)) {
                        0 -> id = j.a.b(reader, customScalarAdapters)
                        1 -> name = j.a.b(reader, customScalarAdapters)
                        2 -> label = j.d.b(reader, customScalarAdapters)
                        3 -> filterId = j.d.b(reader, customScalarAdapters)
                        4 -> optionId = j.d.b(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return SizeGuideData.Filter.Option(id = id ?: d.x(reader, "id"), name = name ?: d.x(reader, "name"), label = label, filterId = filterId, optionId = optionId)
            }

            override fun a(writer: g, customScalarAdapters: b0, value: SizeGuideData.Filter.Option) {
                writer.y1("id")
                j.a.a(writer, customScalarAdapters, value.id)
                writer.y1("name")
                j.a.a(writer, customScalarAdapters, value.name)
                writer.y1("label")
                j.d.a(writer, customScalarAdapters, value.label)
                writer.y1("filterId")
                j.d.a(writer, customScalarAdapters, value.filterId)
                writer.y1("optionId")
                j.d.a(writer, customScalarAdapters, value.optionId)
            }

            // The order must match the five when branches in b, with label at index 2.
            val RESPONSE_NAMES = listOf("id", "name", "label", "filterId", "optionId")
        }
    }

    /**
     * Reads and writes a table as a name plus a grid of cells.
     */
    object TableAdapter : a<SizeGuideData.Table> {
        override fun b(reader: f, customScalarAdapters: b0): SizeGuideData.Table {
            var name: String? = null
            var cells: List<List<TableCellValue>>? = null
            while (true) {
                when (reader.c1(RESPONSE_NAMES)) {
                    0 -> name = j.a.b(reader, customScalarAdapters)
                    // cells goes through two layers of j.a around j.c(TableCellValueAdapter),
                    // matching its List<List<TableCellValue>> type of rows of cells.
                    1 -> cells = j.a(j.a(j.c(TableCellValueAdapter))).b(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SizeGuideData.Table(name = name ?: d.x(reader, "name"), cells = cells ?: d.x(reader, "cells"))
        }

        override fun a(writer: g, customScalarAdapters: b0, value: SizeGuideData.Table) {
            writer.y1("name")
            j.a.a(writer, customScalarAdapters, value.name)
            writer.y1("cells")
            j.a(j.a(j.c(TableCellValueAdapter))).d(writer, customScalarAdapters, value.cells)
        }

        /**
         * Chooses the cell class from the typename. FixedCellAdapter, DynamicCellAdapter and
         * OtherCellAdapter supply only field lists and write methods, so all cell reading is done
         * inline here.
         */
        object TableCellValueAdapter : a<TableCellValue> {
            override fun b(reader: f, customScalarAdapters: b0): TableCellValue {
                // The cell shape is chosen by __typename; unknown types become OtherCell.
                val __typename = h0.H(reader)
                return when (__typename) {
                    "FixedValueSizeGuideCell" -> {
                        // The typename from h0.H seeds this variable, and a __typename field met
                        // in the loop replaces it. The d.x fallback applies only if the value is
                        // null at the end.
                        var __typename = __typename
                        var value: String? = null
                        while (true) {
                            // The lists are qualified by adapter name because this object has no
                            // RESPONSE_NAMES of its own. An unqualified name would resolve to
                            // TableAdapter's ["name", "cells"].
                            when (reader.c1(FixedCellAdapter.RESPONSE_NAMES)) {
                                0 -> __typename = j.a.b(reader, customScalarAdapters)
                                1 -> value = j.a.b(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        SizeGuideData.Table.FixedCell(typename = __typename ?: d.x(reader, "__typename"), value = value ?: d.x(reader, "value"))
                    }

                    "DynamicValueSizeGuideCell" -> {
                        var __typename = __typename
                        var values: List<SizeGuideData.Table.DynamicCell.DynamicValue>? = null
                        while (true) {
                            when (reader.c1(DynamicCellAdapter.RESPONSE_NAMES)) {
                                0 -> __typename = j.a.b(reader, customScalarAdapters)
                                // Each entry of values is read by DynamicValueAdapter, which in
                                // turn reads filterOptions through DynamicFilterOptionAdapter.
                                1 -> values = j.a(j.c(DynamicCellAdapter.DynamicValueAdapter)).b(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        SizeGuideData.Table.DynamicCell(typename = __typename ?: d.x(reader, "__typename"), values = values ?: d.x(reader, "values"))
                    }

                    else -> {
                        // Any typename other than the two above lands here, and only __typename is
                        // kept.
                        var __typename = __typename
                        while (true) {
                            when (reader.c1(OtherCellAdapter.RESPONSE_NAMES)) {
                                0 -> __typename = j.a.b(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        SizeGuideData.Table.OtherCell(typename = __typename ?: d.x(reader, "__typename"))
                    }
                }
            }

            /**
             * Dispatches on the runtime class. Each branch writes the typename first, so the
             * output carries the same field that b uses to pick its branch.
             */
            override fun a(writer: g, customScalarAdapters: b0, value: TableCellValue) {
                when (value) {
                    is SizeGuideData.Table.FixedCell -> {
                        FixedCellAdapter.write(writer, customScalarAdapters, value)
                    }

                    is SizeGuideData.Table.DynamicCell -> {
                        DynamicCellAdapter.write(writer, customScalarAdapters, value)
                    }

                    is SizeGuideData.Table.OtherCell -> {
                        OtherCellAdapter.write(writer, customScalarAdapters, value)
                    }
                }
            }
        }

        /**
         * Only names and writes the fields; reading a FixedCell happens in
         * TableCellValueAdapter.b.
         */
        object FixedCellAdapter {
            fun write(writer: g, customScalarAdapters: b0, value: SizeGuideData.Table.FixedCell) {
                writer.y1("__typename")
                j.a.a(writer, customScalarAdapters, value.typename)
                writer.y1("value")
                j.a.a(writer, customScalarAdapters, value.value)
            }

            val RESPONSE_NAMES = listOf("__typename", "value")
        }

        /**
         * Only __typename is written, mirroring how b keeps nothing else for these cells.
         */
        object OtherCellAdapter {
            fun write(writer: g, customScalarAdapters: b0, value: SizeGuideData.Table.OtherCell) {
                writer.y1("__typename")
                j.a.a(writer, customScalarAdapters, value.typename)
            }

            val RESPONSE_NAMES = listOf("__typename")
        }

        /**
         * write sends values through DynamicValueAdapter, and RESPONSE_NAMES gives "values" index
         * 1 to match the branch in TableCellValueAdapter.b.
         */
        object DynamicCellAdapter {
            fun write(writer: g, customScalarAdapters: b0, value: SizeGuideData.Table.DynamicCell) {
                writer.y1("__typename")
                j.a.a(writer, customScalarAdapters, value.typename)
                writer.y1("values")
                j.a(j.c(DynamicValueAdapter)).d(writer, customScalarAdapters, value.values)
            }

            val RESPONSE_NAMES = listOf("__typename", "values")

            /**
             * Reads a named value together with the filter options it belongs to. Both fields are
             * required and fall back to d.x when absent.
             */
            object DynamicValueAdapter : a<SizeGuideData.Table.DynamicCell.DynamicValue> {
                override fun b(reader: f, customScalarAdapters: b0): SizeGuideData.Table.DynamicCell.DynamicValue {
                    var name: String? = null
                    var filterOptions: List<SizeGuideData.Table.DynamicCell.DynamicValue.DynamicFilterOption>? = null
                    while (true) {
                        when (reader.c1(RESPONSE_NAMES)) {
                            0 -> name = j.a.b(reader, customScalarAdapters)
                            1 -> filterOptions = j.a(j.c(DynamicFilterOptionAdapter)).b(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    return SizeGuideData.Table.DynamicCell.DynamicValue(name = name ?: d.x(reader, "name"), filterOptions = filterOptions ?: d.x(reader, "filterOptions"))
                }

                override fun a(writer: g, customScalarAdapters: b0, value: SizeGuideData.Table.DynamicCell.DynamicValue) {
                    writer.y1("name")
                    j.a.a(writer, customScalarAdapters, value.name)
                    writer.y1("filterOptions")
                    j.a(j.c(DynamicFilterOptionAdapter)).d(writer, customScalarAdapters, value.filterOptions)
                }

                val RESPONSE_NAMES = listOf("name", "filterOptions")

                // Pairs of filterId and optionId. Unlike the same-named fields of Filter.Option,
                // both are required here and are read and written with j.a.
                object DynamicFilterOptionAdapter : a<SizeGuideData.Table.DynamicCell.DynamicValue.DynamicFilterOption> {
                    override fun b(reader: f, customScalarAdapters: b0): SizeGuideData.Table.DynamicCell.DynamicValue.DynamicFilterOption {
                        var filterId: String? = null
                        var optionId: String? = null
                        while (true) {
                            when (reader.c1(RESPONSE_NAMES)) {
                                0 -> filterId = j.a.b(reader, customScalarAdapters)
                                1 -> optionId = j.a.b(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // The same fallback applies here: either id left unset leads to d.x with
                        // that field's name.
                        return SizeGuideData.Table.DynamicCell.DynamicValue.DynamicFilterOption(filterId = filterId ?: d.x(reader, "filterId"), optionId = optionId ?: d.x(reader, "optionId"))
                    }

                    override fun a(writer: g, customScalarAdapters: b0, value: SizeGuideData.Table.DynamicCell.DynamicValue.DynamicFilterOption) {
                        writer.y1("filterId")
                        j.a.a(writer, customScalarAdapters, value.filterId)
                        writer.y1("optionId")
                        j.a.a(writer, customScalarAdapters, value.optionId)
                    }

                    val RESPONSE_NAMES = listOf("filterId", "optionId")
                }
            }
        }

        /**
         * TableAdapter.b matches index 0 to name and index 1 to cells from this list, which sits
         * after the nested objects but is still the one in scope there.
         */
        val RESPONSE_NAMES = listOf("name", "cells")
    }
}
