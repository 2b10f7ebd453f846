/*
 * Defines a GraphQL query with no input variables that fetches size guide groups, and the typed
 * tree its response is read into. The companion supplies the query text, id and name. Response
 * parsing is handed to SizeGuidesAdapter, and field selection metadata to
 * GetSizeGuidesQuerySelections. The nested Data classes follow the fragment nesting in the query:
 * groups hold categories, categories hold size guides, and each guide holds filters with options
 * and tables of cells. A cell takes one of three shapes.
 */
package com.raltevo.android.vhbuildertools.sizeguide6

import com.apollographql.apollo.api.json.JsonWriter
import com.raltevo.android.vhbuildertools.productdetails2.SizeGuidesAdapter
import com.raltevo.android.vhbuildertools.schema.QueryType
import com.raltevo.android.vhbuildertools.selections.GetSizeGuidesQuerySelections
import com.raltevo.android.vhbuildertools.sizeguide7.CategoryFields
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig
import com.raltevo.android.vhbuildertools.sizeguide7.FilterItem
import com.raltevo.android.vhbuildertools.sizeguide7.FilterSection
import com.raltevo.android.vhbuildertools.sizeguide7.FilterTable
import com.raltevo.android.vhbuildertools.sizeguide7.ItemModel
import com.raltevo.android.vhbuildertools.sizeguide7.LookupCell
import com.raltevo.android.vhbuildertools.sizeguide7.LookupCondition
import com.raltevo.android.vhbuildertools.sizeguide7.LookupEntry
import com.raltevo.android.vhbuildertools.sizeguide7.NamedFields
import com.raltevo.android.vhbuildertools.sizeguide7.OptionFields
import com.raltevo.android.vhbuildertools.sizeguide7.SizeGroup
import com.raltevo.android.vhbuildertools.sizeguide7.SizeGuideFields
import com.raltevo.android.vhbuildertools.sizeguide7.SizeGuidesModel
import com.raltevo.android.vhbuildertools.sizeguide7.TableCellValue
import com.raltevo.android.vhbuildertools.sizeguide7.TextCell
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj

class GetSizeGuidesQuery : Query<GetSizeGuidesQuery.Data> {

    companion object {
        /**
         * Fragments nest downward as SizeGuides, SizeGuideGroup, SizeGuideCategory, SizeGuide,
         * SizeGuideCell. The alias cells: rows makes the response key cells, which matches the
         * Table.cells property below.
         */
        fun document(): String = "query GetSizeGuides { sizeGuides { __typename ...SizeGuides } }  fragment SizeGuideCell on SizeGuideCell { __typename ... on FixedValueSizeGuideCell { value } ... on DynamicValueSizeGuideCell { values { name filterOptions { filterId optionId } } } }  fragment SizeGuide on SizeGuide { id name brand filters { id name options { id name label filterId optionId } } tables { name cells: rows { __typename ...SizeGuideCell } } }  fragment SizeGuideCategory on SizeGuideCategory { name sizeGuides { __typename ...SizeGuide } }  fragment SizeGuideGroup on SizeGuideGroup { name categories { __typename ...SizeGuideCategory } isDefault }  fragment SizeGuides on SizeGuides { groups { __typename ...SizeGuideGroup } }"

        /**
         * Returned by id(), and is the only place this value is defined in the class.
         */
        const val OPERATION_ID: String = "a463b10fb60154adbd8202f6da7b8256b66ae35368aecb9c3e9f5f2846a4033b"

        const val OPERATION_NAME: String = "GetSizeGuides"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = Companion.document()

    override fun name(): String = OPERATION_NAME

    // The query has no variables to write
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) { }

    /**
     * This class only declares the target shape; SizeGuidesAdapter, wrapped by obj(), reads the
     * response JSON into Data.
     */
    override fun adapter(): Adapter<Data> = SizeGuidesAdapter.obj()

    /**
     * The root is a field named data of the schema's query type, with sub-selections taken from
     * GetSizeGuidesQuerySelections.root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(GetSizeGuidesQuerySelections.root).build()

    override fun hashCode(): Int = GetSizeGuidesQuery::class.hashCode()

    /**
     * Any two instances compare equal because the query carries no variables. hashCode above
     * matches this by hashing the class rather than instance state.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == GetSizeGuidesQuery::class.java


    /**
     * The nesting levels here mirror the fragment levels in the document. The __typename fields
     * keep the concrete GraphQL type that the query selects at each level.
     */
    data class Data(
        val sizeGuides: SizeGuides
    ) : Query.Data {
        data class SizeGuides(
            val __typename: String,
            override val groups: List<Group>
        ) : SizeGuidesModel {
            companion object

            data class Group(
                val __typename: String,
                override val name: String,
                override val categories: List<Category>,
                override val isDefault: Boolean
            ) : ItemModel, SizeGroup {
                companion object

                data class Category(
                    val __typename: String,
                    override val name: String,
                    override val sizeGuides: List<SizeGuide>
                ) : CategoryFields, NamedFields {
                    companion object

                    /**
                     * Only brand is nullable here. id, name and both lists are required, so a
                     * guide without filters or tables has empty lists rather than null.
                     */
                    data class SizeGuide(
                        val __typename: String,
                        override val id: String,
                        override val name: String,
                        override val brand: String?,
                        override val filters: List<Filter>,
                        override val tables: List<Table>
                    ) : FilterConfig, SizeGuideFields {
                        companion object

                        data class Filter(
                            override val id: String,
                            override val name: String,
                            override val options: List<Option>
                        ) : FilterSection {
                            /**
                             * label, filterId and optionId may be null here, unlike the non-null
                             * filterId and optionId of a dynamic cell's FilterOption.
                             */
                            data class Option(
                                override val id: String,
                                override val name: String,
                                override val label: String?,
                                override val filterId: String?,
                                override val optionId: String?
                            ) : FilterItem, OptionFields
                        }

                        /**
                         * The outer list has one entry per row selected through rows, and each
                         * inner list holds that row's cells. For example, a table of two rows with
                         * three cells each has two inner lists of size three.
                         */
                        data class Table(
                            override val name: String,
                            override val cells: List<List<SizeGuideCell>>
                        ) : FilterTable {
                            /**
                             * Filled from the FixedValueSizeGuideCell branch of the cell fragment,
                             * so it holds exactly one string.
                             */
                            data class FixedValueSizeGuideCellCell(
                                val __typename: String,
                                override val value: String
                            ) : SizeGuideCell, TextCell, TableCellValue

                            /**
                             * Filled from the DynamicValueSizeGuideCell branch. Each Value carries
                             * a name plus a list of filterId and optionId pairs; that list may
                             * hold several pairs or none.
                             */
                            data class DynamicValueSizeGuideCellCell(
                                val __typename: String,
                                override val values: List<Value>
                            ) : SizeGuideCell, LookupCell, TableCellValue {
                                data class Value(
                                    override val name: String,
                                    override val filterOptions: List<FilterOption>
                                ) : LookupEntry {
                                    data class FilterOption(
                                        override val filterId: String,
                                        override val optionId: String
                                    ) : LookupCondition
                                }
                            }

                            /**
                             * Keeps only __typename, which is all the SizeGuideCell fragment
                             * selects for a type other than the two named in its inline fragments.
                             */
                            data class OtherCell(
                                val __typename: String
                            ) : SizeGuideCell, TableCellValue
                        }
                    }
                }
            }
        }
    }
}
