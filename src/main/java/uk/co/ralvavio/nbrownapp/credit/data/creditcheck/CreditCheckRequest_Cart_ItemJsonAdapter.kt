/*
 * Reads and writes a single cart Item under the server's key names: productId, productOption,
 * itemQuantity and totalProductCost. All four are required and may not be null. Reading takes keys
 * in any order into nullable locals, skips unknown keys, and checks for missing fields only after
 * the object closes. Writing emits the four keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.utils.Sku5

public class CreditCheckRequest_Cart_ItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreditCheckRequest.Cart.Item>() {
    /**
     * The position of each name is the index selectName returns, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "productOption",
            "itemQuantity", "totalProductCost")

    /**
     * Sku5 values are read and written by whatever adapter the supplied Moshi instance returns for
     * Sku5, so that type must be resolvable there or this constructor fails.
     */
    private val productIdAdapter: JsonAdapter<Sku5> = moshi.adapter<Sku5>(Sku5::class.java,
            emptySet(), "sku5")

    private val productOptionAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "optionCode")

    private val itemQuantityAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "quantity")

    private val totalProductCostAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "totalCost")

    /**
     * A repeated key overwrites the earlier value. A present but null value throws unexpectedNull,
     * which names both the Kotlin property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): CreditCheckRequest.Cart.Item {
        var productId: Sku5? = null
        var productOption: String? = null
        var itemQuantity: Int? = null
        var totalProductCost: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = productIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sku5", "productId", reader)
                1 -> productOption = productOptionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("optionCode", "productOption", reader)
                2 -> itemQuantity = itemQuantityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("quantity", "itemQuantity", reader)
                3 -> totalProductCost = totalProductCostAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalCost", "totalProductCost", reader)
                -1 -> {
                    // Unknown keys are consumed with their values, so extra server fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the four keys that was never seen throws missingProperty here. Quantity and cost
        // are not range-checked, so zero or negative values pass through.
        return CreditCheckRequest.Cart.Item(
            sku5 = productId ?: throw Util.missingProperty("sku5", "productId", reader),
            optionCode = productOption ?: throw Util.missingProperty("optionCode",
                    "productOption", reader),
            quantity = itemQuantity ?: throw Util.missingProperty("quantity", "itemQuantity",
                    reader),
            totalCost = totalProductCost ?: throw Util.missingProperty("totalCost",
                    "totalProductCost", reader)
        )
    }

    /**
     * A null Item is rejected; lists that may hold null entries would need nullSafe() wrapping.
     */
    override fun toJson(writer: JsonWriter, value: CreditCheckRequest.Cart.Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        productIdAdapter.toJson(writer, value.sku5)
        writer.name("productOption")
        productOptionAdapter.toJson(writer, value.optionCode)
        writer.name("itemQuantity")
        itemQuantityAdapter.toJson(writer, value.quantity)
        writer.name("totalProductCost")
        totalProductCostAdapter.toJson(writer, value.totalCost)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CreditCheckRequest.Cart.Item").append(')')
    }
}
