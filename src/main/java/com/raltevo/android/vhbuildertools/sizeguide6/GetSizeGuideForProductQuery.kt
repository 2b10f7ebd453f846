package com.raltevo.android.vhbuildertools.sizeguide6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.raltevo.android.vhbuildertools.productdetails2.ProductDetailsAdapter
import com.raltevo.android.vhbuildertools.schema.QueryType
import com.raltevo.android.vhbuildertools.selections.GetSizeGuideForProductQuerySelections
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig
import com.raltevo.android.vhbuildertools.sizeguide7.FilterItem
import com.raltevo.android.vhbuildertools.sizeguide7.FilterSection
import com.raltevo.android.vhbuildertools.sizeguide7.FilterTable
import com.raltevo.android.vhbuildertools.sizeguide7.LookupCell
import com.raltevo.android.vhbuildertools.sizeguide7.LookupCondition
import com.raltevo.android.vhbuildertools.sizeguide7.LookupEntry
import com.raltevo.android.vhbuildertools.sizeguide7.NamedCollection
import com.raltevo.android.vhbuildertools.sizeguide7.TextCell
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

/**
 * The size guide of one product: either a single guide or a set of guide groups.
 */
data class GetSizeGuideForProductQuery(
    val sku: Sku,
) : Query<GetSizeGuideForProductQuery.Data> {

    companion object {
        fun document(): String = "query GetSizeGuideForProduct(\$sku: Sku!) { productDetails(sku: \$sku) { __typename id sizeGuide { __typename ...SizeGuide ...SizeGuides } } }  fragment SizeGuideCell on SizeGuideCell { __typename ... on FixedValueSizeGuideCell { value } ... on DynamicValueSizeGuideCell { values { name filterOptions { filterId optionId } } } }  fragment SizeGuide on SizeGuide { id name brand filters { id name options { id name label filterId optionId } } tables { name cells: rows { __typename ...SizeGuideCell } } }  fragment SizeGuideCategory on SizeGuideCategory { name sizeGuides { __typename ...SizeGuide } }  fragment SizeGuideGroup on SizeGuideGroup { name categories { __typename ...SizeGuideCategory } isDefault }  fragment SizeGuides on SizeGuides { groups { __typename ...SizeGuideGroup } }"

        /** sha256 of document(). */
        const val OPERATION_ID: String = "1e2e6891146b354b0cc56ddf5a99c46ce3e54514a4837b3d23ad8bcfb5e52be8"

        const val OPERATION_NAME: String = "GetSizeGuideForProduct"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = Companion.document()

    override fun name(): String = OPERATION_NAME

    /** The Sku scalar goes over the wire as its string value. */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("sku")
        writer.value(sku.value)
    }

    override fun adapter(): Adapter<Data> = ProductDetailsAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(GetSizeGuideForProductQuerySelections.root).build()

    data class Data(
        val productDetails: ProductDetails2,
    ) : Query.Data {
        data class ProductDetails2(
            val __typename: String,
            val id: String,
            val sizeGuide: ProductSizeGuide?,
        ) {
            /** The product has one size guide. */
            data class SizeGuide(
                val __typename: String,
                override val id: String,
                override val name: String,
                override val brand: String?,
                override val filters: List<Filter>,
                override val tables: List<Table>,
            ) : ProductSizeGuide, FilterConfig {
                data class Filter(
                    override val id: String,
                    override val name: String,
                    override val options: List<Option>,
                ) : FilterSection {
                    data class Option(
                        override val id: String,
                        override val name: String,
                        override val label: String?,
                        override val filterId: String?,
                        override val optionId: String?,
                    ) : FilterItem
                }

                data class Table(
                    override val name: String,
                    override val cells: List<List<SizeGuideCell>>,
                ) : FilterTable {
                    data class FixedValueCell(
                        val __typename: String,
                        override val value: String,
                    ) : SizeGuideCell, TextCell

                    data class DynamicValueCell(
                        val __typename: String,
                        override val values: List<Value>,
                    ) : SizeGuideCell, LookupCell {
                        data class Value(
                            override val name: String,
                            override val filterOptions: List<FilterOption>,
                        ) : LookupEntry {
                            data class FilterOption(
                                override val filterId: String,
                                override val optionId: String,
                            ) : LookupCondition
                        }
                    }

                    data class OtherCell(
                        val __typename: String,
                    ) : SizeGuideCell
                }
            }

            /** The product has groups of size guides. */
            data class SizeGuides(
                val __typename: String,
                override val groups: List<Group>,
            ) : ProductSizeGuide, com.raltevo.android.vhbuildertools.sizeguide7.ProductSizeGuide {
                data class Group(
                    val __typename: String,
                    override val name: String,
                    override val categories: List<Category>,
                    override val isDefault: Boolean,
                ) : com.raltevo.android.vhbuildertools.sizeguide7.Group {
                    data class Category(
                        val __typename: String,
                        override val name: String,
                        override val sizeGuides: List<SizeGuide>,
                    ) : NamedCollection {
                        data class SizeGuide(
                            val __typename: String,
                            override val id: String,
                            override val name: String,
                            override val brand: String?,
                            override val filters: List<Filter>,
                            override val tables: List<Table>,
                        ) : FilterConfig {
                            data class Filter(
                                override val id: String,
                                override val name: String,
                                override val options: List<Option>,
                            ) : FilterSection {
                                data class Option(
                                    override val id: String,
                                    override val name: String,
                                    override val label: String?,
                                    override val filterId: String?,
                                    override val optionId: String?,
                                ) : FilterItem
                            }

                            data class Table(
                                override val name: String,
                                override val cells: List<List<SizeGuideCellAlt>>,
                            ) : FilterTable {
                                data class FixedValueCell(
                                    val __typename: String,
                                    override val value: String,
                                ) : SizeGuideCellAlt, TextCell

                                data class DynamicValueCell(
                                    val __typename: String,
                                    override val values: List<Value>,
                                ) : SizeGuideCellAlt, LookupCell {
                                    data class Value(
                                        override val name: String,
                                        override val filterOptions: List<FilterOption>,
                                    ) : LookupEntry {
                                        data class FilterOption(
                                            override val filterId: String,
                                            override val optionId: String,
                                        ) : LookupCondition
                                    }
                                }

                                data class OtherCell(
                                    val __typename: String,
                                ) : SizeGuideCellAlt
                            }
                        }
                    }
                }
            }

            /** Any other size guide type: only its type name. */
            data class OtherSizeGuide(
                val __typename: String,
            ) : ProductSizeGuide
        }
    }
}
