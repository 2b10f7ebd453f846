/*
 * Reads and writes Address as a JSON object with Moshi's streaming reader and writer. fromJson
 * collects each known key into a nullable local and skips unknown keys. It builds the Address only
 * after the object closes, so key order does not matter and a repeated key keeps its last value.
 * toJson writes all fifteen keys in one fixed order through the same shared String adapter.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressJsonAdapter (
  moshi: Moshi
) : JsonAdapter<Address>() {
  /**
   * Option indices follow this order, and the numbered branches in fromJson depend on it, so
   * adding or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Label", "SubBuilding", "BuildingNumber", "BuildingName", "Company", "Line1", "Line2", "Street", "District", "City", "AdminAreaName", "Province", "PostalCode", "CountryIso2", "CountryName")
  /**
   * A single String adapter is shared by all fifteen properties, both for reading and for writing
   * each value.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

  override fun fromJson(reader: JsonReader): Address {
    // Locals start as null so that, after the loop, null means the key never appeared.
    var label: String? = null
    var subBuilding: String? = null
    var buildingNumber: String? = null
    var buildingName: String? = null
    var company: String? = null
    var line1: String? = null
    var line2: String? = null
    var street: String? = null
    var district: String? = null
    var city: String? = null
    var adminArea: String? = null
    var province: String? = null
    var postcode: String? = null
    var countryCode: String? = null
    var country: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching option name, or -1 when the name is not among
      // them.
      when (reader.selectName(options)) {
        // An explicit JSON null throws a JsonDataException naming both the Kotlin property and the
        // JSON key, so "Label": null fails here.
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
            "Label", reader)

        1 -> subBuilding = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subBuilding",
            "SubBuilding", reader)

        2 -> buildingNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("buildingNumber", "BuildingNumber", reader)

        3 -> buildingName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("buildingName", "BuildingName", reader)

        4 -> company = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
            "Company", reader)

        5 -> line1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line1", "Line1",
            reader)

        6 -> line2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line2", "Line2",
            reader)

        7 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
            "Street", reader)

        8 -> district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("district",
            "District", reader)

        9 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "City",
            reader)

        10 -> adminArea = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adminArea",
            "AdminAreaName", reader)

        11 -> province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province",
            "Province", reader)

        12 -> postcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postcode",
            "PostalCode", reader)

        13 -> countryCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("countryCode", "CountryIso2", reader)

        14 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "CountryName", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value in the stream; skipValue also consumes it,
          // including a nested object or array.
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so the reader is left positioned after this object, for
    // example ready for the next element of an Items array.
    reader.endObject()
    // A key that never appeared leaves its local null and fails here with missingProperty. A
    // response lacking "Company" is therefore rejected, although "Company": "" would be accepted.
    return Address(
        label = label ?: throw Util.missingProperty("label", "Label", reader),
        subBuilding = subBuilding ?: throw Util.missingProperty("subBuilding", "SubBuilding",
            reader),
        buildingNumber = buildingNumber ?: throw Util.missingProperty("buildingNumber",
            "BuildingNumber", reader),
        buildingName = buildingName ?: throw Util.missingProperty("buildingName", "BuildingName",
            reader),
        company = company ?: throw Util.missingProperty("company", "Company", reader),
        line1 = line1 ?: throw Util.missingProperty("line1", "Line1", reader),
        line2 = line2 ?: throw Util.missingProperty("line2", "Line2", reader),
        street = street ?: throw Util.missingProperty("street", "Street", reader),
        district = district ?: throw Util.missingProperty("district", "District", reader),
        city = city ?: throw Util.missingProperty("city", "City", reader),
        adminArea = adminArea ?: throw Util.missingProperty("adminArea", "AdminAreaName", reader),
        province = province ?: throw Util.missingProperty("province", "Province", reader),
        postcode = postcode ?: throw Util.missingProperty("postcode", "PostalCode", reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "CountryIso2",
            reader),
        country = country ?: throw Util.missingProperty("country", "CountryName", reader)
    )
  }

  /**
   * The keys written here match those accepted by fromJson, so an Address written by this method
   * can be read back into an equal value.
   */
  override fun toJson(writer: JsonWriter, value_: Address?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written, empty strings included, so no key is ever omitted from the
    // output.
    writer.name("Label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("SubBuilding")
    stringAdapter.toJson(writer, value_.subBuilding)
    writer.name("BuildingNumber")
    stringAdapter.toJson(writer, value_.buildingNumber)
    writer.name("BuildingName")
    stringAdapter.toJson(writer, value_.buildingName)
    writer.name("Company")
    stringAdapter.toJson(writer, value_.company)
    writer.name("Line1")
    stringAdapter.toJson(writer, value_.line1)
    writer.name("Line2")
    stringAdapter.toJson(writer, value_.line2)
    writer.name("Street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("District")
    stringAdapter.toJson(writer, value_.district)
    writer.name("City")
    stringAdapter.toJson(writer, value_.city)
    writer.name("AdminAreaName")
    stringAdapter.toJson(writer, value_.adminArea)
    writer.name("Province")
    stringAdapter.toJson(writer, value_.province)
    writer.name("PostalCode")
    stringAdapter.toJson(writer, value_.postcode)
    writer.name("CountryIso2")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("CountryName")
    stringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }

  /**
   * Capacity 29 is the exact length of "GeneratedJsonAdapter(Address)".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Address").append(')') }
}
