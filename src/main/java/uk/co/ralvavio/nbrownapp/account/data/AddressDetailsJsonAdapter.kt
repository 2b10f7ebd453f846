/*
 * Converts AddressDetails to and from JSON objects with Moshi, without reflecting over the class's
 * properties. fromJson reads each key into a local by matching names through the options table,
 * whose positions drive the when branches. It skips unknown keys and fails on a null or absent
 * required field. A bit mask records whether isDefaultDeliveryAddress was present: if so, the
 * primary constructor is called; otherwise the Kotlin defaults constructor is found by reflection,
 * cached and used, so the declared default false applies. toJson writes every property under its
 * JSON name in a fixed order through the same delegate adapters.
 */
package uk.co.ralvavio.nbrownapp.account.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.raltevo.android.vhbuildertools.address.AddressType
import java.lang.reflect.Constructor

class AddressDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressDetails>() {

    /**
     * A name's position in this list is the index selectName returns, so the order must match the
     * when branches in fromJson. The names are JSON keys, for example pafCountryCode for
     * postalAddressFileCountryCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flatId", "houseNo", "houseName", "addressLine1", "addressLine2", "addressLine3", "town", "county", "postCode", "countryName", "countryIso", "pafCountryCode", "isPAFMatched", "addressType", "isTPA", "isDefaultDeliveryAddress")

    /**
     * One nullable String adapter serves every optional string field.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "flatId")

    /**
     * Used for addressLine1, town and postCode; a JSON null returned from it becomes an
     * unexpectedNull error in fromJson.
     */
    private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "addressLine1")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean, so null can pass through for the three
     * optional flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isPostalAddressFileMatched")

    private val addressTypeAdapter: JsonAdapter<AddressType> = moshi.adapter(
        AddressType::class.java, emptySet(), "addressType")

    @Volatile
    private var constructorRef: Constructor<AddressDetails>? = null

    override fun fromJson(reader: JsonReader): AddressDetails {
        var flatId: String? = null
        var houseNo: String? = null
        var houseName: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var addressLine3: String? = null
        var town: String? = null
        var county: String? = null
        var postCode: String? = null
        var countryName: String? = null
        var countryIso: String? = null
        var postalAddressFileCountryCode: String? = null
        var isPostalAddressFileMatched: Boolean? = null
        var addressType: AddressType? = null
        var isThirdPartyAddress: Boolean? = null
        var isDefaultDeliveryAddress: Boolean? = null
        // All bits set means every defaulted parameter takes its default. In the defaults
        // constructor only bit 15, for isDefaultDeliveryAddress, has a default behind it.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> flatId = stringAdapter.fromJson(reader)
                1 -> houseNo = stringAdapter.fromJson(reader)
                2 -> houseName = stringAdapter.fromJson(reader)
                // A present key with a JSON null value fails here at once, while a missing key is
                // only caught after the object is closed.
                3 -> addressLine1 = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "addressLine1", "addressLine1",
                    reader
                )
                4 -> addressLine2 = stringAdapter.fromJson(reader)
                5 -> addressLine3 = stringAdapter.fromJson(reader)
                6 -> town = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "town", "town",
                    reader
                )
                7 -> county = stringAdapter.fromJson(reader)
                8 -> postCode = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "postCode", "postCode",
                    reader
                )
                9 -> countryName = stringAdapter.fromJson(reader)
                10 -> countryIso = stringAdapter.fromJson(reader)
                11 -> postalAddressFileCountryCode = stringAdapter.fromJson(reader)
                12 -> isPostalAddressFileMatched = booleanAdapter.fromJson(reader)
                13 -> addressType = addressTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "addressType", "addressType",
                    reader
                )
                14 -> isThirdPartyAddress = booleanAdapter.fromJson(reader)
                15 -> {
                    isDefaultDeliveryAddress = booleanAdapter.fromJson(reader)
                    // Clear bit 15 so the default value is not applied
                    mask = mask and 0xFFFF7FFF.toInt()
                }
                -1 -> {
                    // selectName returned -1 for a key not in options, so the name and its whole
                    // value, including any nested object or array, are consumed and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: an object with "isDefaultDeliveryAddress": null clears bit 15, takes this
        // branch and keeps null. Leaving the key out keeps mask at -1 and goes to the else branch,
        // which yields false.
        return if (mask == 0xFFFF7FFF.toInt()) {
            AddressDetails(
                flatId = flatId,
                houseNo = houseNo,
                houseName = houseName,
                addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1", "addressLine1", reader),
                addressLine2 = addressLine2,
                addressLine3 = addressLine3,
                town = town ?: throw Util.missingProperty("town", "town", reader),
                county = county,
                postCode = postCode ?: throw Util.missingProperty("postCode", "postCode", reader),
                countryName = countryName,
                countryIso = countryIso,
                postalAddressFileCountryCode = postalAddressFileCountryCode,
                isPostalAddressFileMatched = isPostalAddressFileMatched,
                addressType = addressType ?: throw Util.missingProperty("addressType", "addressType", reader),
                isThirdPartyAddress = isThirdPartyAddress,
                isDefaultDeliveryAddress = isDefaultDeliveryAddress
            )
        } else {
            // Looked up once and reused. Its parameter list is the sixteen property types in
            // declaration order, followed by the Int mask and the DefaultConstructorMarker, which
            // is the shape of Kotlin's defaults constructor.
            val localConstructorRef = constructorRef ?:
                AddressDetails::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, AddressType::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }

            // The final null fills the marker parameter. Because bit 15 of mask is still set, the
            // constructor ignores the passed isDefaultDeliveryAddress and uses false.
            return localConstructorRef.newInstance(
                flatId,
                houseNo,
                houseName,
                addressLine1 ?: throw Util.missingProperty("addressLine1", "addressLine1", reader),
                addressLine2,
                addressLine3,
                town ?: throw Util.missingProperty("town", "town", reader),
                county,
                postCode ?: throw Util.missingProperty("postCode", "postCode", reader),
                countryName,
                countryIso,
                postalAddressFileCountryCode,
                isPostalAddressFileMatched,
                addressType ?: throw Util.missingProperty("addressType", "addressType", reader),
                isThirdPartyAddress,
                isDefaultDeliveryAddress,
                mask,
                null
            )
        }
    }

    @Suppress("unused")
    override fun toJson(writer: JsonWriter, originalValue2: AddressDetails?) {
        // A null AddressDetails is rejected here; writing nullable values needs the adapter
        // wrapped with nullSafe().
        val originalValue = originalValue2 ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        // Keys are written in declaration order under their JSON names, mirroring the options
        // table, so output read back by fromJson lands in the same fields.
        writer.name("flatId")
        stringAdapter.toJson(writer, originalValue.flatId)
        writer.name("houseNo")
        stringAdapter.toJson(writer, originalValue.houseNo)
        writer.name("houseName")
        stringAdapter.toJson(writer, originalValue.houseName)
        writer.name("addressLine1")
        requiredStringAdapter.toJson(writer, originalValue.addressLine1)
        writer.name("addressLine2")
        stringAdapter.toJson(writer, originalValue.addressLine2)
        writer.name("addressLine3")
        stringAdapter.toJson(writer, originalValue.addressLine3)
        writer.name("town")
        requiredStringAdapter.toJson(writer, originalValue.town)
        writer.name("county")
        stringAdapter.toJson(writer, originalValue.county)
        writer.name("postCode")
        requiredStringAdapter.toJson(writer, originalValue.postCode)
        writer.name("countryName")
        stringAdapter.toJson(writer, originalValue.countryName)
        writer.name("countryIso")
        stringAdapter.toJson(writer, originalValue.countryIso)
        writer.name("pafCountryCode")
        stringAdapter.toJson(writer, originalValue.postalAddressFileCountryCode)
        writer.name("isPAFMatched")
        booleanAdapter.toJson(writer, originalValue.isPostalAddressFileMatched)
        writer.name("addressType")
        addressTypeAdapter.toJson(writer, originalValue.addressType)
        writer.name("isTPA")
        booleanAdapter.toJson(writer, originalValue.isThirdPartyAddress)
        writer.name("isDefaultDeliveryAddress")
        booleanAdapter.toJson(writer, originalValue.isDefaultDeliveryAddress)

        writer.endObject()
    }

    /**
     * 36 is only an initial capacity hint for the builder; the result reads
     * GeneratedJsonAdapter(AddressDetails).
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("AddressDetails")
        append(')')
    }
}
