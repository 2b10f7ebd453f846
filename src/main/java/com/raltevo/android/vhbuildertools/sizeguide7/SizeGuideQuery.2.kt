/*
 * Describes the shape of a size-guide result as nested data classes. Data holds an id, a name, an
 * optional brand, filter sections with their options, and named tables of cells. Each cell is one
 * of three kinds: a single fixed value, a list of values each paired with filterId/optionId pairs,
 * or a fallback that keeps only its __typename. The query object has no state of its own; its
 * methods hand back the root selection and the data adapter.
 */
package com.raltevo.android.vhbuildertools.sizeguide7

import com.raltevo.android.vhbuildertools.db.g
import com.raltevo.android.vhbuildertools.schema.Query
import com.raltevo.android.vhbuildertools.sizeguide8.SizeGuideSelections
import com.raltevo.android.vhbuildertools.za.b0
import com.raltevo.android.vhbuildertools.za.j
import com.raltevo.android.vhbuildertools.za.o0
import com.raltevo.android.vhbuildertools.za.p0
import com.raltevo.android.vhbuildertools.za.r
import com.raltevo.android.vhbuildertools.za.t0

class SizeGuideQuery : p0 {
    companion object

    /**
     * Size guide data with its filters and tables
     */
    data class Data(
        override val id: kotlin.String,
        override val name: kotlin.String,
        override val brand: kotlin.String?,
        override val filters: List<Filter>,
        override val tables: List<Table>,
    ) : SizeGuideDetail,
        o0 {
        /**
         * Filter section of the size guide
         */
        data class Filter(
            override val id: kotlin.String,
            override val name: kotlin.String,
            override val options: List<Option>,
        ) : FilterSection {
            /**
             * Option of a filter
             */
            data class Option(
                override val id: kotlin.String,
                override val name: kotlin.String,
                override val label: kotlin.String?,
                override val filterId: kotlin.String?,
                override val optionId: kotlin.String?,
            ) : FilterItem
        }

        /**
         * A named table whose cells form a grid, indexed through the outer list first and then the
         * inner list; any entry may hold any of the three cell kinds below.
         */
        data class Table(
            override val name: kotlin.String,
            override val cells: List<List<TableCell>>,
        ) : FilterTable {
            /**
             * A cell holding a single fixed value
             */
            data class FixedValueSizeGuideCellCell(
                val __typename: kotlin.String,
                /**
                 * Table cell value
                 */
                override val value: kotlin.String,
            ) : TableCell,
                TextCell

            /**
             * A cell whose values are tied to filter options
             */
            data class DynamicValueSizeGuideCellCell(
                val __typename: kotlin.String,
                override val values: List<Value>,
            ) : TableCell,
                LookupCell {
                /**
                 * A value with its associated filter options
                 */
                data class Value(
                    override val name: kotlin.String,
                    override val filterOptions: List<FilterOption>,
                ) : LookupEntry {
                    /**
                     * Filter option associated with a value
                     */
                    data class FilterOption(
                        override val filterId: kotlin.String,
                        override val optionId: kotlin.String,
                    ) : LookupCondition
                }
            }

            /**
             * Fallback for any other cell type
             */
            data class OtherCell(
                val __typename: kotlin.String,
            ) : TableCell,
                TableCellValue
        }
    }

    /**
     * Builds the root selection from a field named "data" of Query.type, using
     * sizeGuideDetailSelections as its sub-selection.
     */
    override fun a(): r = r.a("data", Query.type).b(SizeGuideSelections.sizeGuideDetailSelections).a()

    /**
     * Passes SizeGuideQueryDataAdapter to j.c and returns the result.
     */
    override fun c(): t0 = j.c(SizeGuideQueryDataAdapter)

    /**
     * The body is empty, so nothing is written to the writer; the class has no properties that
     * could be written.
     */
    override fun b(
        writer: g,
        customScalarAdapters: b0,
    ) {
    }

    /**
     * Any two instances compare equal because the class holds no fields; only null or an object of
     * another class compares unequal.
     */
    override fun equals(other: Any?): kotlin.Boolean = other != null && other::class == SizeGuideQuery::class

    /**
     * Uses the class's hash, so all instances share one hash code, which keeps it consistent with
     * equals.
     */
    override fun hashCode(): kotlin.Int = SizeGuideQuery::class.hashCode()
}
