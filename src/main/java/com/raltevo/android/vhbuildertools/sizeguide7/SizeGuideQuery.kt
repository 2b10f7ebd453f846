/*
 * Describes a GraphQL query, built on the Apollo Query interface, that takes no variables and
 * yields a tree of immutable value classes. rootField names the root "data", types it as
 * CustomType.sizeGuide and attaches the selection set from SizeGuideQuerySelections, while
 * adapter() supplies the adapter for Data. Data holds an id and a nullable sizeGuide in one of
 * three shapes: one guide with filters and tables, groups whose categories hold guides of that
 * form, or a bare typename. Each model class compares, hashes and prints all its fields in order,
 * so two trees are equal only when every nested list matches element by element.
 */
package com.raltevo.android.vhbuildertools.sizeguide7

import com.raltevo.android.vhbuildertools.db.JsonWriter
import com.raltevo.android.vhbuildertools.type.CustomType
import com.raltevo.android.vhbuildertools.text.StringFormatter
import com.raltevo.android.vhbuildertools.sizeguide8.SizeGuideQuerySelections
import com.raltevo.android.vhbuildertools.util.appendTwoStrings
import com.raltevo.android.vhbuildertools.util.hashListField
import com.raltevo.android.vhbuildertools.util.hashStringField
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.raltevo.android.vhbuildertools.za.j

/**
 * Has no fields, so every instance asks for the same thing. The equals and hashCode below rely on
 * that by treating all instances as one value.
 */
class SizeGuideQuery : Query<SizeGuideQuery.Data> {
  override fun rootField(): CompiledField {
      // The root field is named "data" and typed by CustomType.sizeGuide. The fields requested
      // beneath it come from SizeGuideQuerySelections rather than from this class, and each call
      // builds a new CompiledField.
      val rootType = CustomType.sizeGuide
      val builder = CompiledField.Builder("data", rootType)
      builder.selections(SizeGuideQuerySelections.selections)
      return builder.build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      // This query takes no variables.
  }

  override fun adapter(): Adapter<Data> {
      // The Data adapter starts from the shared SizeGuideDataAdapter.INSTANCE and is passed
      // through j.c before being returned.
      return j.c(SizeGuideDataAdapter.INSTANCE)
  }

  /**
   * Any non-null object whose runtime class is exactly SizeGuideQuery counts as equal, because the
   * query has no fields to compare. Null and objects of other classes give false.
   */
  override fun equals(other: Any?): Boolean {
      return other != null && other.javaClass == SizeGuideQuery::class.java
  }

  /**
   * Uses the hash of the class object, so every instance shares one hash code, which keeps
   * hashCode consistent with equals above.
   */
  override fun hashCode(): Int {
      return SizeGuideQuery::class.hashCode()
  }

  /**
   * Top-level response holder. id is required, while sizeGuide may be null or any of the three
   * SizeGuideInfo shapes declared inside this class.
   */
  class Data(
      val id: String,
      val sizeGuide: SizeGuideInfo?
  ) : Query.Data {
      override fun equals(other: Any?): Boolean {
          // The identity check comes first so that comparing an object with itself never walks the
          // guide tree.
          if (this === other) {
              return true
          }
          // A non-Data argument, including null, returns false here because null fails the
          // is-check.
          if (other !is Data) {
              return false
          }
          val that = other
          if (id != that.id) {
              return false
          }
          // The != operator handles null on both sides, so two nulls match and a null never
          // matches a present guide. A present guide's own equals decides the rest, and that also
          // requires the same concrete shape.
          if (sizeGuide != that.sizeGuide) {
              return false
          }
          return true
      }

      /**
       * Worked example: an id hashing to 10 with no sizeGuide gives 10 * 31 + 0 = 310. A null
       * sizeGuide contributes 0 rather than throwing.
       */
      override fun hashCode(): Int {
          val result = id.hashCode() * 31
          val guide = sizeGuide
          return result + (guide?.hashCode() ?: 0)
      }

      /**
       * String concatenation prints a null sizeGuide as the text null.
       */
      override fun toString(): String {
          return "Data(id=" + id + ", sizeGuide=" + sizeGuide + ")"
      }

      /**
       * Shape that carries only its typename and no guide data, so two instances are equal exactly
       * when their typenames match.
       */
      class OtherSizeGuide(
          val __typename: String
      ) : SizeGuideInfo,
          SizeGuideFragment {
          override fun equals(other: Any?): Boolean {
              if (this === other) {
                  return true
              }
              if (other !is OtherSizeGuide) {
                  return false
              }
              if (__typename != other.__typename) {
                  return false
              }
              return true
          }

          override fun hashCode(): Int {
              return __typename.hashCode()
          }

          override fun toString(): String {
              return appendTwoStrings(StringBuilder("OtherSizeGuide(__typename="), __typename, ")")
          }
      }

      /**
       * Shape holding one complete guide: identity fields, an optional brand, the filter
       * definitions and the tables. The same layout reappears as Category.SizeGuide further down,
       * but the two are distinct classes, so an instance of one never equals an instance of the
       * other, even with identical contents.
       */
      class SizeGuideSizeGuide(
          val __typename: String,
          override val id: String,
          override val name: String,
          override val brand: String?,
          override val filters: List<Filter>,
          tables: List<Table>
      ) : SizeGuideInfo,
          FilterConfig,
          SizeGuideFragment {
          override val tables: List<Table> = tables

          /**
           * Checks fields in declaration order and stops at the first mismatch. The cheap string
           * comparisons therefore run before the deep filters and tables comparisons.
           */
          override fun equals(other: Any?): Boolean {
              if (this === other) {
                  return true
              }
              if (other !is SizeGuideSizeGuide) {
                  return false
              }
              val that = other
              if (__typename != that.__typename) {
                  return false
              }
              if (id != that.id) {
                  return false
              }
              if (name != that.name) {
                  return false
              }
              if (brand != that.brand) {
                  return false
              }
              if (filters != that.filters) {
                  return false
              }
              // Tables are compared last. Their nested List equality walks every row and every
              // cell, so this is the costliest check in the method.
              if (tables != that.tables) {
                  return false
              }
              return true
          }

          override fun hashCode(): Int {
              // The typename, id and name are chained through hashStringField, starting from the
              // typename hash times 31, with 31 passed at each step.
              val namesHash = hashStringField(hashStringField(__typename.hashCode() * 31, 31, id), 31, name)
              // A null brand adds 0 before the multiply by 31. A missing brand and a brand whose
              // hash is 0 therefore land on the same value here, while equals still tells them
              // apart.
              val brandHash = (namesHash + (brand?.hashCode() ?: 0)) * 31
              // The filters list is folded in by hashListField, seeded with the brand result.
              val filtersHash = hashListField(filters, brandHash, 31)
              // The tables hash is added last, with no further multiply. Int arithmetic wraps on
              // overflow, which a hash code tolerates, and every field that equals compares has
              // fed into the result by this point.
              return tables.hashCode() + filtersHash
          }

          /**
           * Prints every field in declaration order. The tables list and the closing parenthesis
           * are appended through ExpressionHelpers.appendListAndString.
           */
          override fun toString(): String {
              return ExpressionHelpers.appendListAndString(
                  StringBuilder("SizeGuideSizeGuide(__typename=")
                      .append(__typename).append(", id=").append(id).append(", name=").append(name).append(", brand=").append(brand)
                      .append(", filters=").append(filters).append(", tables="), tables, ")"
              )
          }

          /**
           * One filter of the guide with its options. Equality needs the same id, the same name
           * and the same options in the same order.
           */
          class Filter(
              override val id: String,
              override val name: String,
              options: List<Option>
          ) : FilterSection {
              override val options: List<Option> = options

              override fun equals(other: Any?): Boolean {
                  if (this === other) {
                      return true
                  }
                  if (other !is Filter) {
                      return false
                  }
                  if (id != other.id) {
                      return false
                  }
                  if (name != other.name) {
                      return false
                  }
                  if (options != other.options) {
                      return false
                  }
                  return true
              }

              /**
               * Example: if the chained id and name hash is 100 and options hashes to 7, the
               * result is 107. A list hash depends on element order, so reordered options hash
               * differently.
               */
              override fun hashCode(): Int {
                  val namesHash = hashStringField(id.hashCode() * 31, 31, name)
                  return options.hashCode() + namesHash
              }

              override fun toString(): String {
                  return ExpressionHelpers.appendListAndString(
                      StringBuilder("Filter(id=").append(id)
                          .append(", name=").append(name).append(", options="), options, ")"
                  )
              }

              /**
               * label, filterId and optionId may each be null. Each is compared with !=, so two
               * nulls match and a null never matches a present string.
               */
              class Option(
                  override val id: String,
                  override val name: String,
                  override val label: String?,
                  override val filterId: String?,
                  override val optionId: String?
              ) : FilterItem {
                  override fun equals(other: Any?): Boolean {
                      if (this === other) {
                          return true
                      }
                      if (other !is Option) {
                          return false
                      }
                      if (id != other.id) {
                          return false
                      }
                      if (name != other.name) {
                          return false
                      }
                      if (label != other.label) {
                          return false
                      }
                      if (filterId != other.filterId) {
                          return false
                      }
                      if (optionId != other.optionId) {
                          return false
                      }
                      return true
                  }

                  override fun hashCode(): Int {
                      val namesHash = hashStringField(id.hashCode() * 31, 31, name)
                      // With label, filterId and optionId all null, each step adds 0, and the
                      // id-name hash is multiplied by 31 twice. A namesHash of 2 thus gives 2 * 31
                      // * 31 = 1922.
                      val labelHash = (namesHash + (label?.hashCode() ?: 0)) * 31
                      val filterIdHash = (labelHash + (filterId?.hashCode() ?: 0)) * 31
                      return filterIdHash + (optionId?.hashCode() ?: 0)
                  }

                  override fun toString(): String {
                      return appendTwoStrings(
                          StringBuilder("Option(id=").append(id).append(", name=").append(name)
                              .append(", label=").append(label).append(", filterId=").append(filterId).append(", optionId="),
                          optionId, ")"
                      )
                  }
              }
          }

          /**
           * A named table whose cells are a list of lists. Equality compares the outer list and
           * then each inner list element by element, so the same cells in a different arrangement
           * make a different table.
           */
          class Table(
              override val name: String,
              cells: List<List<SizeGuideTableCell>>
          ) : FilterTable {
              override val cells: List<List<SizeGuideTableCell>> = cells

              override fun equals(other: Any?): Boolean {
                  if (this === other) {
                      return true
                  }
                  if (other !is Table) {
                      return false
                  }
                  val that = other
                  if (name != that.name) {
                      return false
                  }
                  if (cells != that.cells) {
                      return false
                  }
                  return true
              }

              /**
               * Example: a name hashing to 5 and cells hashing to 40 give 5 * 31 + 40 = 195.
               */
              override fun hashCode(): Int {
                  val nameHash = name.hashCode() * 31
                  return cells.hashCode() + nameHash
              }

              override fun toString(): String {
                  return ExpressionHelpers.appendListAndString(
                      StringBuilder("Table(name=").append(name).append(", cells="), cells, ")"
                  )
              }

              /**
               * Cell variant whose content is a list of Value entries, each with a name and its
               * own filter option pairs, rather than a single fixed string.
               */
              class DynamicValueCell(
                  val __typename: String,
                  values: List<Value>
              ) : SizeGuideTableCell,
                  LookupCell,
                  TableCellValue {
                  override val values: List<Value> = values

                  override fun equals(other: Any?): Boolean {
                      if (this === other) {
                          return true
                      }
                      if (other !is DynamicValueCell) {
                          return false
                      }
                      if (__typename != other.__typename) {
                          return false
                      }
                      if (values != other.values) {
                          return false
                      }
                      return true
                  }

                  /**
                   * Same scheme as the table: the typename hash times 31, plus the order-sensitive
                   * hash of values.
                   */
                  override fun hashCode(): Int {
                      val typenameHash = __typename.hashCode() * 31
                      return values.hashCode() + typenameHash
                  }

                  override fun toString(): String {
                      return ExpressionHelpers.appendListAndString(
                          StringBuilder("DynamicValueSizeGuideCellCell(__typename=")
                              .append(__typename).append(", values="), values, ")"
                      )
                  }

                  /**
                   * One named entry of a dynamic cell. Equality needs the same name and the same
                   * filterOptions pairs in the same order.
                   */
                  class Value(
                      override val name: String,
                      filterOptions: List<FilterOption>
                  ) : LookupEntry {
                      override val filterOptions: List<FilterOption> = filterOptions

                      override fun equals(other: Any?): Boolean {
                          if (this === other) {
                              return true
                          }
                          if (other !is Value) {
                              return false
                          }
                          if (name != other.name) {
                              return false
                          }
                          if (filterOptions != other.filterOptions) {
                              return false
                          }
                          return true
                      }

                      override fun hashCode(): Int {
                          val nameHash = name.hashCode() * 31
                          return filterOptions.hashCode() + nameHash
                      }

                      override fun toString(): String {
                          return ExpressionHelpers.appendListAndString(
                              StringBuilder("Value(name=")
                                  .append(name).append(", filterOptions="), filterOptions, ")"
                          )
                      }

                      /**
                       * A pair of required strings. Unlike Option, neither field may be null, so
                       * equals and hashCode need no null handling.
                       */
                      class FilterOption(
                          override val filterId: String,
                          override val optionId: String
                      ) : LookupCondition {
                          override fun equals(other: Any?): Boolean {
                              if (this === other) {
                                  return true
                              }
                              if (other !is FilterOption) {
                                  return false
                              }
                              if (filterId != other.filterId) {
                                  return false
                              }
                              if (optionId != other.optionId) {
                                  return false
                              }
                              return true
                          }

                          /**
                           * Example: filterId hashing to 3 and optionId hashing to 4 give 3 * 31 +
                           * 4 = 97. Only the first string is multiplied, so swapping the two
                           * generally changes the hash.
                           */
                          override fun hashCode(): Int {
                              val filterIdHash = filterId.hashCode() * 31
                              return optionId.hashCode() + filterIdHash
                          }

                          override fun toString(): String {
                              return appendTwoStrings(
                                  StringBuilder("FilterOption(filterId=").append(filterId)
                                      .append(", optionId="), optionId, ")"
                              )
                          }
                      }
                  }
              }

              /**
               * Cell variant carrying one required string value plus its typename.
               */
              class FixedValueCell(
                  val __typename: String,
                  override val value: String
              ) : SizeGuideTableCell,
                  TextCell,
                  TableCellValue {
                  override fun equals(other: Any?): Boolean {
                      if (this === other) {
                          return true
                      }
                      if (other !is FixedValueCell) {
                          return false
                      }
                      if (__typename != other.__typename) {
                          return false
                      }
                      if (value != other.value) {
                          return false
                      }
                      return true
                  }

                  /**
                   * The typename hash times 31, plus the value hash. Both fields are non-null, so
                   * neither call can throw here.
                   */
                  override fun hashCode(): Int {
                      val typenameHash = __typename.hashCode() * 31
                      return value.hashCode() + typenameHash
                  }

                  override fun toString(): String {
                      return appendTwoStrings(
                          StringBuilder("FixedValueSizeGuideCellCell(__typename=").append(__typename)
                              .append(", value="), value, ")"
                      )
                  }
              }

              /**
               * Cell variant holding nothing but its typename, so equality and hashing reduce to
               * that one string.
               */
              class OtherCell(
                  val __typename: String
              ) : SizeGuideTableCell,
                  TableCellValue {
                  override fun equals(other: Any?): Boolean {
                      if (this === other) {
                          return true
                      }
                      if (other !is OtherCell) {
                          return false
                      }
                      if (__typename != other.__typename) {
                          return false
                      }
                      return true
                  }

                  override fun hashCode(): Int {
                      return __typename.hashCode()
                  }

                  override fun toString(): String {
                      return appendTwoStrings(StringBuilder("OtherCell(__typename="), __typename, ")")
                  }
              }
          }
      }

      /**
       * Shape holding a list of groups instead of a single guide. Each group's categories hold
       * guides laid out like SizeGuideSizeGuide.
       */
      class SizeGuidesSizeGuide(
          val __typename: String,
          groups: List<Group>
      ) : SizeGuideInfo,
          ProductSizeGuide,
          SizeGuideFragment {
          override val groups: List<Group> = groups

          override fun equals(other: Any?): Boolean {
              if (this === other) {
                  return true
              }
              if (other !is SizeGuidesSizeGuide) {
                  return false
              }
              val otherTypename = other.__typename
              if (__typename != otherTypename) {
                  return false
              }
              // Groups are compared after the typename. This recurses through every group,
              // category and guide, so it can touch every table cell in the response.
              if (groups != other.groups) {
                  return false
              }
              return true
          }

          /**
           * Example: a typename hashing to 1 and groups hashing to 9 give 1 * 31 + 9 = 40.
           */
          override fun hashCode(): Int {
              val typenameHash = __typename.hashCode() * 31
              return groups.hashCode() + typenameHash
          }

          override fun toString(): String {
              return ExpressionHelpers.appendListAndString(
                  StringBuilder("SizeGuidesSizeGuide(__typename=")
                      .append(__typename).append(", groups="), groups, ")"
              )
          }

          /**
           * A named group of categories with an isDefault flag. Equality also checks the flag, so
           * two groups that differ only in being the default are unequal.
           */
          class Group(
              val __typename: String,
              override val name: String,
              override val categories: List<Category>,
              override val isDefault: Boolean
          ) : ItemModel,
              SizeGroup {
              override fun equals(other: Any?): Boolean {
                  if (this === other) {
                      return true
                  }
                  if (other !is Group) {
                      return false
                  }
                  if (__typename != other.__typename) {
                      return false
                  }
                  if (name != other.name) {
                      return false
                  }
                  // Category equality recurses into each category's guides and their tables.
                  if (categories != other.categories) {
                      return false
                  }
                  if (isDefault != other.isDefault) {
                      return false
                  }
                  return true
              }

              override fun hashCode(): Int {
                  val namesHash = hashStringField(__typename.hashCode() * 31, 31, name)
                  val categoriesHash = hashListField(categories, namesHash, 31)
                  // On the JVM, Boolean hashCode is 1231 for true and 1237 for false, so the flag
                  // adds one of those two numbers to the categories result.
                  return isDefault.hashCode() + categoriesHash
              }

              override fun toString(): String {
                  return StringFormatter.appendBooleanAndSuffix(
                      StringBuilder("Group(__typename=").append(__typename)
                          .append(", name=").append(name).append(", categories=").append(categories).append(", isDefault="),
                      isDefault, ")"
                  )
              }

              /**
               * A named category inside a group, holding its guides. Its hash chains typename and
               * name, then adds the order-sensitive sizeGuides hash.
               */
              class Category(
                  val __typename: String,
                  override val name: String,
                  sizeGuides: List<SizeGuide>
              ) : CategoryInfo,
                  SizeGuideCategory {
                  override val sizeGuides: List<SizeGuide> = sizeGuides

                  override fun equals(other: Any?): Boolean {
                      if (this === other) {
                          return true
                      }
                      if (other !is Category) {
                          return false
                      }
                      if (__typename != other.__typename) {
                          return false
                      }
                      if (name != other.name) {
                          return false
                      }
                      // Comparing sizeGuides compares each guide's filters and tables, so two
                      // categories may be walked down to every cell.
                      if (sizeGuides != other.sizeGuides) {
                          return false
                      }
                      return true
                  }

                  override fun hashCode(): Int {
                      val namesHash = hashStringField(__typename.hashCode() * 31, 31, name)
                      return sizeGuides.hashCode() + namesHash
                  }

                  override fun toString(): String {
                      return ExpressionHelpers.appendListAndString(
                          StringBuilder("Category(__typename=")
                              .append(__typename).append(", name=").append(name).append(", sizeGuides="), sizeGuides, ")"
                      )
                  }

                  companion object

                  /**
                   * Guide nested under a category, with the same fields and hashing as
                   * SizeGuideSizeGuide. Its tables use CategoryTableCell, and it implements
                   * SizeGuideRef instead of SizeGuideInfo, so it cannot be stored directly as
                   * Data.sizeGuide.
                   */
                  class SizeGuide(
                      val __typename: String,
                      override val id: String,
                      override val name: String,
                      override val brand: String?,
                      filters: List<Filter>,
                      tables: List<Table>
                  ) : FilterConfig,
                      SizeGuideRef {
                      override val filters: List<Filter> = filters
                      override val tables: List<Table> = tables

                      override fun equals(other: Any?): Boolean {
                          if (this === other) {
                              return true
                          }
                          if (other !is SizeGuide) {
                              return false
                          }
                          val otherTypename = other.__typename
                          if (__typename != otherTypename) {
                              return false
                          }
                          if (id != other.id) {
                              return false
                          }
                          if (name != other.name) {
                              return false
                          }
                          if (brand != other.brand) {
                              return false
                          }
                          if (filters != other.filters) {
                              return false
                          }
                          if (tables != other.tables) {
                              return false
                          }
                          return true
                      }

                      /**
                       * Same chain as the top-level guide: typename, id and name go through
                       * hashStringField, a null brand adds 0 before the multiply by 31, filters
                       * are folded in by hashListField, and tables are added last.
                       */
                      override fun hashCode(): Int {
                          val namesHash = hashStringField(hashStringField(__typename.hashCode() * 31, 31, id), 31, name)
                          val brandValue = brand
                          val brandHash = (namesHash + (brandValue?.hashCode() ?: 0)) * 31
                          val filtersHash = hashListField(filters, brandHash, 31)
                          return tables.hashCode() + filtersHash
                      }

                      override fun toString(): String {
                          return ExpressionHelpers.appendListAndString(
                              StringBuilder("SizeGuide(__typename=")
                                  .append(__typename).append(", id=").append(id).append(", name=").append(name).append(", brand=")
                                  .append(brand).append(", filters=").append(filters).append(", tables="), tables, ")"
                          )
                      }

                      companion object

                      /**
                       * Filter of a category guide. It is built like the top-level Filter but is a
                       * distinct class, so instances of the two never compare equal.
                       */
                      class Filter(
                          override val id: String,
                          override val name: String,
                          options: List<Option>
                      ) : FilterSection {
                          override val options: List<Option> = options

                          override fun equals(other: Any?): Boolean {
                              if (this === other) {
                                  return true
                              }
                              if (other !is Filter) {
                                  return false
                              }
                              if (id != other.id) {
                                  return false
                              }
                              if (name != other.name) {
                                  return false
                              }
                              if (options != other.options) {
                                  return false
                              }
                              return true
                          }

                          override fun hashCode(): Int {
                              val namesHash = hashStringField(id.hashCode() * 31, 31, name)
                              return options.hashCode() + namesHash
                          }

                          override fun toString(): String {
                              return ExpressionHelpers.appendListAndString(
                                  StringBuilder("Filter(id=")
                                      .append(id).append(", name=").append(name).append(", options="), options, ")"
                              )
                          }

                          /**
                           * Same fields and null rules as the top-level Option, additionally typed
                           * as FilterOptionRef.
                           */
                          class Option(
                              override val id: String,
                              override val name: String,
                              override val label: String?,
                              override val filterId: String?,
                              override val optionId: String?
                          ) : FilterItem,
                              FilterOptionRef {
                              override fun equals(other: Any?): Boolean {
                                  if (this === other) {
                                      return true
                                  }
                                  if (other !is Option) {
                                      return false
                                  }
                                  if (id != other.id) {
                                      return false
                                  }
                                  if (name != other.name) {
                                      return false
                                  }
                                  if (label != other.label) {
                                      return false
                                  }
                                  if (filterId != other.filterId) {
                                      return false
                                  }
                                  if (optionId != other.optionId) {
                                      return false
                                  }
                                  return true
                              }

                              /**
                               * The nullable fields are read into locals before hashing. Each null
                               * adds 0, and every step before the last multiplies by 31, so only
                               * optionId is added without a multiply.
                               */
                              override fun hashCode(): Int {
                                  val namesHash = hashStringField(id.hashCode() * 31, 31, name)
                                  val labelValue = label
                                  val labelHash = (namesHash + (labelValue?.hashCode() ?: 0)) * 31
                                  val filterIdValue = filterId
                                  val filterIdHash = (labelHash + (filterIdValue?.hashCode() ?: 0)) * 31
                                  val optionIdValue = optionId
                                  return filterIdHash + (optionIdValue?.hashCode() ?: 0)
                              }

                              override fun toString(): String {
                                  return appendTwoStrings(
                                      StringBuilder("Option(id=").append(id).append(", name=").append(name)
                                          .append(", label=").append(label).append(", filterId=").append(filterId)
                                          .append(", optionId="),
                                      optionId, ")"
                                  )
                              }
                          }
                      }

                      /**
                       * Category-level table whose cells hold CategoryTableCell values, so cells
                       * from the top-level guide's tables cannot be placed here.
                       */
                      class Table(
                          override val name: String,
                          cells: List<List<CategoryTableCell>>
                      ) : FilterTable {
                          override val cells: List<List<CategoryTableCell>> = cells

                          override fun equals(other: Any?): Boolean {
                              if (this === other) {
                                  return true
                              }
                              if (other !is Table) {
                                  return false
                              }
                              if (name != other.name) {
                                  return false
                              }
                              if (cells != other.cells) {
                                  return false
                              }
                              return true
                          }

                          /**
                           * The name hash times 31, plus the cells hash. The nested list hash
                           * covers every row and cell, so hashing a large table visits all of its
                           * cells.
                           */
                          override fun hashCode(): Int {
                              val nameHash = name.hashCode() * 31
                              return cells.hashCode() + nameHash
                          }

                          override fun toString(): String {
                              return ExpressionHelpers.appendListAndString(
                                  StringBuilder("Table(name=")
                                      .append(name).append(", cells="), cells, ")"
                              )
                          }

                          /**
                           * Dynamic cell for category tables, with the same values, Value and
                           * FilterOption layout as the top-level dynamic cell but under separate
                           * classes.
                           */
                          class DynamicValueCell(
                              val __typename: String,
                              values: List<Value>
                          ) : CategoryTableCell,
                              LookupCell,
                              TableCellValue {
                              override val values: List<Value> = values

                              override fun equals(other: Any?): Boolean {
                                  if (this === other) {
                                      return true
                                  }
                                  if (other !is DynamicValueCell) {
                                      return false
                                  }
                                  if (__typename != other.__typename) {
                                      return false
                                  }
                                  if (values != other.values) {
                                      return false
                                  }
                                  return true
                              }

                              override fun hashCode(): Int {
                                  val typenameHash = __typename.hashCode() * 31
                                  return values.hashCode() + typenameHash
                              }

                              override fun toString(): String {
                                  return ExpressionHelpers.appendListAndString(
                                      StringBuilder("DynamicValueSizeGuideCellCell(__typename=")
                                          .append(__typename).append(", values="), values, ")"
                                  )
                              }

                              /**
                               * Named entry with an ordered list of filter option pairs. Both the
                               * name and the whole list must match for equality.
                               */
                              class Value(
                                  override val name: String,
                                  filterOptions: List<FilterOption>
                              ) : LookupEntry {
                                  override val filterOptions: List<FilterOption> = filterOptions

                                  override fun equals(other: Any?): Boolean {
                                      if (this === other) {
                                          return true
                                      }
                                      if (other !is Value) {
                                          return false
                                      }
                                      if (name != other.name) {
                                          return false
                                      }
                                      if (filterOptions != other.filterOptions) {
                                          return false
                                      }
                                      return true
                                  }

                                  /**
                                   * Example: a name hashing to 2 with an empty filterOptions list,
                                   * whose hash is 1 under the List contract, gives 2 * 31 + 1 =
                                   * 63.
                                   */
                                  override fun hashCode(): Int {
                                      val nameHash = name.hashCode() * 31
                                      return filterOptions.hashCode() + nameHash
                                  }

                                  override fun toString(): String {
                                      return ExpressionHelpers.appendListAndString(
                                          StringBuilder("Value(name=")
                                              .append(name).append(", filterOptions="), filterOptions, ")"
                                      )
                                  }

                                  /**
                                   * Both ids are required, so equality and hashing involve no null
                                   * checks.
                                   */
                                  class FilterOption(
                                      override val filterId: String,
                                      override val optionId: String
                                  ) : LookupCondition {
                                      override fun equals(other: Any?): Boolean {
                                          if (this === other) {
                                              return true
                                          }
                                          if (other !is FilterOption) {
                                              return false
                                          }
                                          if (filterId != other.filterId) {
                                              return false
                                          }
                                          if (optionId != other.optionId) {
                                              return false
                                          }
                                          return true
                                      }

                                      /**
                                       * The filterId hash times 31, plus the optionId hash. Order
                                       * matters, so the pair (a, b) usually hashes differently
                                       * from (b, a).
                                       */
                                      override fun hashCode(): Int {
                                          val filterIdHash = filterId.hashCode() * 31
                                          return optionId.hashCode() + filterIdHash
                                      }

                                      override fun toString(): String {
                                          return appendTwoStrings(
                                              StringBuilder("FilterOption(filterId=").append(filterId)
                                                  .append(", optionId="), optionId, ")"
                                          )
                                      }
                                  }
                              }
                          }

                          /**
                           * Fixed cell for category tables, holding one required string value plus
                           * its typename.
                           */
                          class FixedValueCell(
                              val __typename: String,
                              override val value: String
                          ) : CategoryTableCell,
                              TextCell,
                              TableCellValue {
                              override fun equals(other: Any?): Boolean {
                                  if (this === other) {
                                      return true
                                  }
                                  if (other !is FixedValueCell) {
                                      return false
                                  }
                                  if (__typename != other.__typename) {
                                      return false
                                  }
                                  if (value != other.value) {
                                      return false
                                  }
                                  return true
                              }

                              override fun hashCode(): Int {
                                  val typenameHash = __typename.hashCode() * 31
                                  return value.hashCode() + typenameHash
                              }

                              override fun toString(): String {
                                  return appendTwoStrings(
                                      StringBuilder("FixedValueSizeGuideCellCell(__typename=").append(__typename)
                                          .append(", value="), value, ")"
                                  )
                              }
                          }

                          /**
                           * Typename-only cell for category tables. Two of them are equal whenever
                           * their typenames match.
                           */
                          class OtherCell(
                              val __typename: String
                          ) : CategoryTableCell,
                              TableCellValue {
                              override fun equals(other: Any?): Boolean {
                                  if (this === other) {
                                      return true
                                  }
                                  if (other !is OtherCell) {
                                      return false
                                  }
                                  if (__typename != other.__typename) {
                                      return false
                                  }
                                  return true
                              }

                              override fun hashCode(): Int {
                                  return __typename.hashCode()
                              }

                              override fun toString(): String {
                                  return appendTwoStrings(StringBuilder("OtherCell(__typename="), __typename, ")")
                              }
                          }
                      }
                  }
              }

              companion object
          }
      }
  }

  companion object
}
