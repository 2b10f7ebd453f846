/*
 * Converts the JSON result of GetSizeGuidesQuery to and from its generated Kotlin classes using
 * Apollo adapters, with one object per level of nesting. Reading starts at SizeGuidesAdapter and
 * moves down through groups, categories, size guides, filters with their options, and tables whose
 * cells form a list of rows. Each fromJson reads the fields of an object the reader has already
 * entered. For nested levels, the parent's obj() wrapper does that entering, and list() is added
 * where the field is an array. Cells are polymorphic: SizeGuideCellAdapter reads __typename first
 * and passes the rest of the object to one of three private readers.
 */
package com.raltevo.android.vhbuildertools.productdetails2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.readTypename
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuidesQuery.Data
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuidesQuery.Data.SizeGuides
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuidesQuery.Data.SizeGuides.Group
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuidesQuery.Data.SizeGuides.Group.Category
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuidesQuery.Data.SizeGuides.Group.Category.SizeGuide
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuidesQuery.Data.SizeGuides.Group.Category.SizeGuide.Filter
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuidesQuery.Data.SizeGuides.Group.Category.SizeGuide.Filter.Option
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuidesQuery.Data.SizeGuides.Group.Category.SizeGuide.Table
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuidesQuery.Data.SizeGuides.Group.Category.SizeGuide.Table.DynamicValueSizeGuideCellCell as DynamicValueSizeGuideCell
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuidesQuery.Data.SizeGuides.Group.Category.SizeGuide.Table.DynamicValueSizeGuideCellCell.Value
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuidesQuery.Data.SizeGuides.Group.Category.SizeGuide.Table.DynamicValueSizeGuideCellCell.Value.FilterOption
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuidesQuery.Data.SizeGuides.Group.Category.SizeGuide.Table.FixedValueSizeGuideCellCell as FixedValueSizeGuideCell
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuidesQuery.Data.SizeGuides.Group.Category.SizeGuide.Table.OtherCell
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideCell
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters

/**
 * Root adapter for the query's Data. The only field it reads is sizeGuides, and that field must be
 * present.
 */
public object SizeGuidesAdapter : Adapter<Data> {
    /**
     * selectName returns the position in RESPONSE_NAMES of the next listed name, so 0 means
     * sizeGuides. Any other result ends the loop, because no further listed field remains in the
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var sizeGuides: SizeGuides? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> sizeGuides = SizeGuideGroupAdapter.obj()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A null here means the key never appeared. missingField builds an exception naming the
        // field, and that exception is thrown, so Data is never built without its child.
        return Data(
            sizeGuides = sizeGuides ?: throw missingField(reader, "sizeGuides")
        )
    }

    /**
     * Writes only the name and value. obj() supplies the braces for the nested sizeGuides object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("sizeGuides")
        SizeGuideGroupAdapter.obj()
            .toJson(writer, customScalarAdapters, value.sizeGuides)
    }

    /**
     * Each index must match its when branch above. Reordering this list without changing the
     * branches would put values into the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("sizeGuides")
}

/**
 * Reads and writes the SizeGuides object: a required __typename and a required array of Group
 * values.
 */
public object SizeGuideGroupAdapter : Adapter<SizeGuides> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeGuides {
        var __typename: String? = null
        var groups: List<Group>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // groups is a JSON array of objects, so the Group adapter is wrapped in obj() for
                // the braces and list() for the brackets. An empty array gives an empty list,
                // which passes the null check below; only a missing key throws.
                1 -> groups = SizeGuideCategoryAdapter.obj().list()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If a key appears twice, the later value wins, since each branch simply reassigns its
        // variable.
        return SizeGuides(
            __typename = __typename ?: throw missingField(reader, "__typename"),
            groups = groups ?: throw missingField(reader, "groups")
        )
    }

    /**
     * These calls fix the output order, not the order in which fields were read, so a round trip
     * may reorder keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeGuides) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("groups")
        SizeGuideCategoryAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.groups)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename", "groups")
}

/**
 * Reads and writes one Group: its name, its array of categories and the isDefault flag, all of
 * them required.
 */
public object SizeGuideCategoryAdapter : Adapter<Group> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Group {
        var __typename: String? = null
        var name: String? = null
        var categories: List<Category>? = null
        var isDefault: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> categories = CategorySizeGuideAdapter.obj().list()
                    .fromJson(reader, customScalarAdapters)

                // BooleanAdapter yields a non-null Boolean, so a present false still passes the
                // null check below. Only an absent key throws.
                3 -> isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are evaluated in source order, so when several keys are absent, __typename is
        // reported before name, then categories, then isDefault.
        return Group(
            __typename = __typename ?: throw missingField(reader, "__typename"),
            name = name ?: throw missingField(reader, "name"),
            categories = categories ?: throw missingField(reader, "categories"),
            isDefault = isDefault ?: throw missingField(reader, "isDefault")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Group) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("categories")
        CategorySizeGuideAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.categories)

        writer.name("isDefault")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "categories", "isDefault")
}

/**
 * Reads and writes one Category. Its sizeGuides array is parsed element by element through
 * SizeGuideAdapter, each element entered by obj().
 */
public object CategorySizeGuideAdapter : Adapter<Category> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Category {
        var __typename: String? = null
        var name: String? = null
        var sizeGuides: List<SizeGuide>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> sizeGuides = SizeGuideAdapter.obj().list()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return Category(
            __typename = __typename ?: throw missingField(reader, "__typename"),
            name = name ?: throw missingField(reader, "name"),
            sizeGuides = sizeGuides ?: throw missingField(reader, "sizeGuides")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Category) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("sizeGuides")
        SizeGuideAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.sizeGuides)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "sizeGuides")
}

/**
 * Reads and writes a SizeGuide, the level that branches into filters and tables. brand is the only
 * optional field at this level.
 */
public object SizeGuideAdapter : Adapter<SizeGuide> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeGuide {
        var __typename: String? = null
        var id: String? = null
        var name: String? = null
        var brand: String? = null
        var filters: List<Filter>? = null
        var tables: List<Table>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts a JSON null here and stores it as null.
                3 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> filters = SizeGuideFilterAdapter.obj().list()
                    .fromJson(reader, customScalarAdapters)

                5 -> tables = SizeGuideTableAdapter.obj().list()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // brand is passed through as read, so an absent key and an explicit null both end up as
        // null. The other five fields throw when absent.
        return SizeGuide(
            __typename = __typename ?: throw missingField(reader, "__typename"),
            id = id ?: throw missingField(reader, "id"),
            name = name ?: throw missingField(reader, "name"),
            brand = brand,
            filters = filters ?: throw missingField(reader, "filters"),
            tables = tables ?: throw missingField(reader, "tables")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeGuide) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("brand")
        // A null brand is written as an explicit JSON null under the "brand" key; the key is not
        // omitted.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)

        writer.name("filters")
        SizeGuideFilterAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.filters)

        writer.name("tables")
        SizeGuideTableAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.tables)
    }

    /**
     * Six names, indexed 0 to 5 in the same order as the when branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "name", "brand", "filters", "tables")
}

/**
 * Reads and writes one Filter with its id, name and options. No __typename is read or written at
 * this level.
 */
public object SizeGuideFilterAdapter : Adapter<Filter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Filter {
        var id: String? = null
        var name: String? = null
        var options: List<Option>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> options = SizeGuideFilterOptionAdapter.obj().list()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return Filter(
            id = id ?: throw missingField(reader, "id"),
            name = name ?: throw missingField(reader, "name"),
            options = options ?: throw missingField(reader, "options")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Filter) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("options")
        SizeGuideFilterOptionAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.options)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "options")
}

/**
 * Reads and writes one filter Option. id and name are required; label, filterId and optionId may
 * be null or absent.
 */
public object SizeGuideFilterOptionAdapter : Adapter<Option> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Option {
        var id: String? = null
        var name: String? = null
        var label: String? = null
        var filterId: String? = null
        var optionId: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // The last three branches use NullableStringAdapter, so a JSON null in any of them
                // is stored as null rather than failing.
                2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> filterId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> optionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Example: {"id":"a","name":"b"} yields Option(id=a, name=b, label=null, filterId=null,
        // optionId=null). Dropping "name" from that input would throw instead.
        return Option(
            id = id ?: throw missingField(reader, "id"),
            name = name ?: throw missingField(reader, "name"),
            label = label,
            filterId = filterId,
            optionId = optionId,
        )
    }

    /**
     * All five keys are always written, with the nullable ones emitted as JSON null when unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Option) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

        writer.name("filterId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.filterId)

        writer.name("optionId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionId)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "label", "filterId", "optionId")
}

/**
 * Reads and writes one Table: a required name and a required grid of cells.
 */
public object SizeGuideTableAdapter : Adapter<Table> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Table {
        var name: String? = null
        var cells: List<List<SizeGuideCell>>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // cells is an array of arrays. The inner list() reads one row and the outer list()
                // collects the rows. obj() sits directly on the cell adapter, so each cell object
                // is entered before SizeGuideCellAdapter runs. Example: [[A,B],[C]] yields two
                // rows, one of two cells and one of a single cell. Nothing here requires rows to
                // be the same length.
                1 -> cells = SizeGuideCellAdapter.obj().list().list()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return Table(
            name = name ?: throw missingField(reader, "name"),
            cells = cells ?: throw missingField(reader, "cells")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Table) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        // Writes the same nesting back: outer brackets, one inner array per row and one object per
        // cell.
        writer.name("cells")
        SizeGuideCellAdapter.obj().list().list()
            .toJson(writer, customScalarAdapters, value.cells)
    }

    private val RESPONSE_NAMES: List<String> = listOf("name", "cells")
}

/**
 * Polymorphic adapter for a single table cell. It picks a concrete reader or writer by type name
 * when reading and by runtime class when writing.
 */
public object SizeGuideCellAdapter : Adapter<SizeGuideCell> {
    /**
     * readTypename consumes __typename before the remaining fields. The chosen reader then
     * continues from that position and receives the name, so its result still carries it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeGuideCell {
        // The leading __typename decides which concrete cell is read; unknown types become OtherCell.
        val __typename = reader.readTypename()
        // Matching uses exact strings. Any other type name goes to UnknownCellAdapter, whose
        // OtherCell keeps only the __typename.
        return when (__typename) {
            "FixedValueSizeGuideCell" ->
                FixedValueCellAdapter.fromJson(reader, customScalarAdapters, __typename)

            "DynamicValueSizeGuideCell" ->
                DynamicValueCellAdapter.fromJson(reader, customScalarAdapters, __typename)

            else ->
                UnknownCellAdapter.fromJson(reader, customScalarAdapters, __typename)
        }
    }

    /**
     * Dispatches on the runtime class. A SizeGuideCell that is none of the three handled classes
     * throws IllegalArgumentException with its class name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeGuideCell) {
        return when (value) {
            is FixedValueSizeGuideCell -> FixedValueCellAdapter.toJson(writer, customScalarAdapters, value)
            is DynamicValueSizeGuideCell -> DynamicValueCellAdapter.toJson(writer, customScalarAdapters, value)
            is OtherCell -> UnknownCellAdapter.toJson(writer, customScalarAdapters, value)
            else -> throw IllegalArgumentException("Unknown SizeGuideCell ${value::class.java.name}")
        }
    }

    /**
     * An anonymous object rather than an Adapter, so fromJson can take the already-read __typename
     * as an extra parameter. Its members are reachable only because the property is private; that
     * keeps the anonymous type instead of widening it to Any.
     */
    private val FixedValueCellAdapter = object {
        // The local __typename re-declares the parameter, which is what the suppression covers. It
        // starts from the passed value, so the cell keeps a type name even though the key was
        // already consumed.
        @Suppress("NAME_SHADOWING")
        fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            __typename: String
        ): FixedValueSizeGuideCell {
            var __typename: String? = __typename
            var value: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A repeated __typename key inside the object replaces the value passed in.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // value is required, so a fixed cell without it throws through missingField.
            return FixedValueSizeGuideCell(
                __typename = __typename ?: throw missingField(reader, "__typename"),
                value = value ?: throw missingField(reader, "value")
            )
        }

        // Writes __typename before value, so the cell dispatcher finds the type name first when
        // this output is read back.
        fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FixedValueSizeGuideCell
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        // Used by this object's own fromJson. SizeGuideCellAdapter has no RESPONSE_NAMES of its
        // own.
        val RESPONSE_NAMES: List<String> = listOf("__typename", "value")
    }

    /**
     * Reader and writer for a cell whose content is a list of named values, each carrying filter
     * options.
     */
    private val DynamicValueCellAdapter = object {
        @Suppress("NAME_SHADOWING")
        fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            __typename: String
        ): DynamicValueSizeGuideCell {
            // Starts from the type name already read by the dispatcher, the same pattern as the
            // fixed-value reader.
            var __typename: String? = __typename
            var values: List<Value>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // values is an array of objects, read through the nested
                    // DynamicValueEntryAdapter wrapped in obj() and list().
                    1 -> values = DynamicValueEntryAdapter.obj().list()
                        .fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            return DynamicValueSizeGuideCell(
                __typename = __typename ?: throw missingField(reader, "__typename"),
                values = values ?: throw missingField(reader, "values")
            )
        }

        // Writes __typename first and then the values array, mirroring the fields the reader
        // accepts.
        fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DynamicValueSizeGuideCell
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("values")
            DynamicValueEntryAdapter.obj().list()
                .toJson(writer, customScalarAdapters, value.values)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename", "values")

        // A real Adapter, unlike its enclosing object, because it needs no extra parameter and
        // must fit obj() and list().
        private val DynamicValueEntryAdapter = object : Adapter<Value> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Value {
                var name: String? = null
                var filterOptions: List<FilterOption>? = null

                while (true) {
                    // RESPONSE_NAMES here resolves to this adapter's own two-name list, which
                    // shadows the enclosing cell's list. So index 1 means filterOptions, not
                    // values.
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> filterOptions = DynamicValueOptionAdapter.obj().list()
                            .fromJson(reader, customScalarAdapters)

                        else -> break
                    }
                }

                // Both fields are required. An empty filterOptions array is accepted and becomes
                // an empty list.
                return Value(
                    name = name ?: throw missingField(reader, "name"),
                    filterOptions = filterOptions ?: throw missingField(reader, "filterOptions")
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Value) {
                writer.name("name")
                StringAdapter.toJson(writer, customScalarAdapters, value.name)

                writer.name("filterOptions")
                DynamicValueOptionAdapter.obj().list()
                    .toJson(writer, customScalarAdapters, value.filterOptions)
            }

            private val RESPONSE_NAMES: List<String> = listOf("name", "filterOptions")

            // Reads and writes one filterId and optionId pair. Unlike the same-named fields on
            // Option, both are required non-null strings here.
            private val DynamicValueOptionAdapter = object : Adapter<FilterOption> {
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterOption {
                    var filterId: String? = null
                    var optionId: String? = null

                    while (true) {
                        // The innermost RESPONSE_NAMES applies again, so index 0 is filterId and
                        // index 1 is optionId.
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> filterId = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> optionId = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // A missing filterId is reported before a missing optionId, because the
                    // arguments are checked in order.
                    return FilterOption(
                        filterId = filterId ?: throw missingField(reader, "filterId"),
                        optionId = optionId ?: throw missingField(reader, "optionId")
                    )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FilterOption) {
                    writer.name("filterId")
                    StringAdapter.toJson(writer, customScalarAdapters, value.filterId)

                    writer.name("optionId")
                    StringAdapter.toJson(writer, customScalarAdapters, value.optionId)
                }

                private val RESPONSE_NAMES: List<String> = listOf("filterId", "optionId")
            }
        }
    }

    /**
     * Fallback for any type name other than the two listed in the dispatcher. It builds an
     * OtherCell holding only __typename, so other fields of such a cell are not kept.
     */
    private val UnknownCellAdapter = object {
        @Suppress("NAME_SHADOWING")
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): OtherCell {
            var __typename: String? = __typename

            while (true) {
                // With a single entry, any selectName result other than 0 ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return OtherCell(
                __typename = __typename ?: throw missingField(reader, "__typename"),
            )
        }

        // Emits only __typename, so the extra fields of an unknown cell type do not survive a
        // read-then-write round trip.
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherCell) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
