/*
 * Models a product-detail response decoded through Moshi generated adapters, and derives the size
 * and colour choices a detail screen can offer. Variants are single size-and-colour combinations
 * with price and stock flags. sizesFor sorts them with VariantSizeComparator, can narrow them to
 * one colour, keeps one per size, and maps each into the sealed Size hierarchy. The Colour and
 * Size subclasses are Parcelable: each writes its fields in a fixed order that its CREATOR reads
 * back in that same order. Companion sample builders make randomised instances, and
 * toAnalyticsItem turns a chosen variant into a purchase item.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.product

import android.os.Parcel
import android.os.Parcelable

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.raltevo.android.vhbuildertools.productdetail2.SizeGuideStyle
import com.raltevo.android.vhbuildertools.sizeguide.VariantSizeComparator

import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * Constructor parameters with defaults take them when their JSON key is absent. Non-null ones
 * without defaults, such as sku5, name, currency, offerNumber and variants, must be present, or
 * the generated adapter fails to decode.
 */
@Suppress("MemberVisibilityCanBePrivate")
@JsonClass(generateAdapter = true)
class ProductDetails(
    @Json(name = "productNumber") val sku5: Sku5,
    @Json(name = "productName") val name: String,
    @Json(name = "currencyCode") val currency: Currency,
    @Json(name = "brands") val brands: List<String> = emptyList(),
    @Json(name = "offerNumber") val offerNumber: String,
    @Json(name = "baseProductImage") val baseProductImage: Images? = null,
    @Json(name = "completeTheSet") val completeTheSet: List<Sku5>? = emptyList(),
    @Json(name = "colourOptions") val colourOptions: List<String>? = emptyList(),
    @Json(name = "colourSizes") val colourSizes: List<String> = emptyList(),
    @Json(name = "variants") val variants: List<Variant>,
    @Json(name = "pim_base_fields") val pimBaseField: PimBaseField? = null,
    @Json(name = "PIMDescription") val pimDescription :String? = null,
    @Json(name = "PIMSpecification") val pimSpecification :String? = null,
    @Json(name = "PIMCareInstructions") val pimCareInstructions :String? = null,
    @Json(name = "material") val material :String? = null,
    @Json(name = "careInstructions") val careInstructions: String? = null,
    @Json(name = "dimensions") val dimensions :String? = null,
    @Json(name = "technicalSpec") val technicalSpec :String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "tags") val taggstarTags:List<TaggstarTag>? = null,
    @Json(name = "pdpSizeGuideStyle") val pdpSizeGuideStyle: SizeGuideStyle = SizeGuideStyle.CELL,
    @Json(name = "nonReturnsMessage") val nonReturnsMessage :String? = null,
) {

    // Computed on first access and then cached. The null colour keeps every variant, so the result
    // has one entry per distinct size across all colours.
    val sizes: List<Size> by lazy {
            sizesFor(null)
        }

    // Nothing to choose: at most one variant and one colour, and no variant or an out-of-stock one
    val singleOption = (variants.size <= 1
        && (colourOptions?.size ?: 0) <= 1 )
        && (variants.isEmpty() || variants[0].isOos)

    // Steps run lazily on a sequence, and the sort comes before distinctBy, so for each size the
    // variant the comparator places first decides that size's stock and price. For example, with
    // M/Blue out of stock and M/Red in stock, a null colour gives one M built from whichever comes
    // first, while colour Red leaves only M/Red and gives an in-stock M.
    fun sizesFor(colour: Colour?): List<Size> {
        return this.variants.asSequence()
            .sortedWith(VariantSizeComparator(this))
            .filter { colour == null || colour.name == it.colour }
            .distinctBy { it.size }
            .map {
                // Branch order matters. The out-of-stock check comes first, so a variant flagged
                // both out of stock and on sale becomes OutOfStockSize and carries no prices.
                when {
                    it.isOos -> OutOfStockSize(it.sku7, it.size)
                    // A variant flagged onSale but with no wasPrice falls through to InStockSize.
                    // The null check also smart-casts wasPrice so it can be passed as non-null.
                    it.onSale && it.wasPrice != null -> {
                        // Example: price 20, wasPrice 30, onSale true and isOos false gives an
                        // OnSaleSize with price 20 and wasPrice 30.
                        OnSaleSize(
                            it.sku7,
                            it.size,
                            it.price,
                            currency,
                            it.wasPrice
                        )
                    }
                    else -> InStockSize(it.sku7, it.size, it.price, currency)
                }
            }
            .toList()
    }

    // Only title may be null. Every other field must be a non-null string in the JSON for the tag
    // to decode.
    @JsonClass(generateAdapter = true)
    data class TaggstarTag(
        @Json(name="category") val category:String,
        @Json(name="code") val code:String,
        @Json(name="data") val data:String,
        @Json(name="title") val title:String?,
        @Json(name="message") val message:String
    )

    // Both the family object and its code and label are nullable, so a missing value at any level
    // decodes to null instead of failing.
    @Suppress("unused")
    @JsonClass(generateAdapter = true)
    data class PimBaseField(
        @Json(name = "family") val family: Family?
    ) {
        @JsonClass(generateAdapter= true)
        data class Family(
            @Json(name = "code") val code: String?,
            @Json(name = "label") val label: String?
        )
    }

    // The stock flag isOos is read from the JSON key outOfStockNotReturning. sizesFor matches
    // colour against Colour.name and uses size as the key that removes duplicates.
    @Suppress("unused")
    @JsonClass(generateAdapter = true)
    class Variant(
        @Json(name = "productVariantCode") val sku7: Sku7,
        @Json(name = "sku9") val sku9: String,
        @Json(name = "optionId") val optionId: String?,
        @Json(name = "price") val price: BigDecimal,
        @Json(name = "wasPrice") val wasPrice: BigDecimal?,
        @Json(name = "onSale") val onSale: Boolean,
        @Json(name = "variantImage") val images: Images,
        @Json(name = "size") val size: String,
        @Json(name = "colour") val colour: String,
        @Json(name = "outOfStockNotReturning") val isOos: Boolean,
        @Json(name = "deliveryCharge") val deliveryCharge: BigDecimal?,
        @Json(name = "ddMessage") val directDispatchMessage: String?,
        @Json(name = "tfMessage") val toFollowMessage: String?
    ) {

        // Only a positive difference counts as a saving
        val saving = if (wasPrice != null) (wasPrice - price).takeIf { it > BigDecimal.ZERO } else null

        /**
         * The main image comes first, followed by the alternates in their given order, so the list
         * holds 1 + others.size entries: four for the sample variant.
         */
        val allImages = arrayListOf(images.main).apply {
            if (images.others.isNotEmpty()) {
                addAll(images.others)
            }
        }

        /**
         * Direct-dispatch text wins whenever it is non-empty and gets a fixed prefix. For example,
         * "Allow 5 days" becomes "This is sent directly from the supplier. Allow 5 days".
         * Otherwise toFollowMessage is returned unchanged, which may be null.
         */
        val dispatchMessage = when {
            !directDispatchMessage.isNullOrEmpty() -> "This is sent directly from the supplier. $directDispatchMessage"
            else -> toFollowMessage
        }

        /**
         * The companion has a name, so callers reach sample as Variant.sample(Variant), passing
         * the companion object itself, as ProductDetails' sample does.
         */
        companion object VariantCompanion {

            @Suppress("unused", "UNUSED_PARAMETER")
            fun sample(companion: VariantCompanion): Variant {
                // The sku7 is two random capital letters followed by five random digits, for
                // example "KQ40913". Every other field is fixed, including three alternate images,
                // size M and colour Blue.
                return Variant(
                    sku7 = Sku7("" + ('A'..'Z').random() + ('A'..'Z').random() +
                            (0..9).random() + (0..9).random() + (0..9).random() + (0..9).random() + (0..9).random()),
                    sku9 = "Sku9",
                    price = BigDecimal(1.23),
                    wasPrice = null,
                    onSale = false,
                    images = Images(
                        main = "https://example.com/image.jpg",
                        others = List(3) { "https://example.com/image.jpg" }
                    ),
                    size = "M",
                    colour = "Blue",
                    isOos = false,
                    deliveryCharge = null,
                    directDispatchMessage = null,
                    toFollowMessage = null,
                    optionId = "optionId"
                )
            }

        }
    }

    // heroImage is required. altImages becomes an empty list when its key is missing.
    @JsonClass(generateAdapter = true)
    class Images(
        @Json(name = "heroImage") val main: String,
        @Json(name = "altImages") val others: List<String> = emptyList()
    ) {
        @Suppress("unused")
        companion object ImagesCompanion

    }

    // thumbnailUrl is only a constructor parameter here and not a property. Each subclass declares
    // and stores its own thumbnailUrl. Because the class is sealed, a when over Colour must cover
    // both InStockColour and OutOfStockColour.
    sealed class Colour(open val sku7: Sku7, open val name: String, thumbnailUrl: String) : Parcelable

    // Stock state is carried by which subclass is used rather than by a flag, so the parcel layout
    // is the same as OutOfStockColour's.
    class InStockColour(override val sku7: Sku7, override val name: String, val thumbnailUrl: String) :
        Colour(sku7, name, thumbnailUrl), Parcelable {

    /**
     * The write order sku7, name, thumbnailUrl must match the read order in createFromParcel.
     * Changing one without the other misreads the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(sku7, flags)
        dest.writeString(name)
        dest.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<InStockColour> {
            /**
             * sku7 is read back as a Parcelable using this class's loader. The !! operators throw
             * if the parcel holds null where writeToParcel wrote a value.
             */
            override fun createFromParcel(parcel: Parcel): InStockColour {
            return InStockColour(
                parcel.readParcelable(InStockColour::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

            override fun newArray(size: Int): Array<InStockColour?> {
            return arrayOfNulls(size)
        }
    }

    }

    // Parcels exactly like InStockColour: sku7, then name, then thumbnailUrl.
    class OutOfStockColour(override val sku7: Sku7, override val name: String, val thumbnailUrl: String) :
        Colour(sku7, name, thumbnailUrl), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(sku7, flags)
            dest.writeString(name)
            dest.writeString(thumbnailUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OutOfStockColour> {
            override fun createFromParcel(parcel: Parcel): OutOfStockColour {
                return OutOfStockColour(
                    parcel.readParcelable(OutOfStockColour::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OutOfStockColour?> {
                return arrayOfNulls(size)
            }
        }

    }

    // name holds the variant's size string, copied from Variant.size by sizesFor.
    sealed class Size(open val sku7: Sku7, open val name: String) : Parcelable

    // The class is open so that OnSaleSize can extend it, and price and currency are open so that
    // the subclass can override them.
    open class InStockSize(override val sku7: Sku7, override val name: String, open val price: BigDecimal,
                            open val currency: Currency) :
        Size(sku7, name), Parcelable {

        /**
         * BigDecimal and Currency are both Serializable, which is how price and currency are
         * written here and cast back in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(sku7, flags)
            dest.writeString(name)
            dest.writeSerializable(price)
            dest.writeSerializable(currency)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InStockSize> {
            /**
             * Reads in the same order as writeToParcel: sku7, name, price, then currency.
             */
            override fun createFromParcel(parcel: Parcel): InStockSize {
                return InStockSize(
                    parcel.readParcelable(InStockSize::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as Currency
                )
            }

            override fun newArray(size: Int): Array<InStockSize?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Because this subclasses InStockSize, an "is InStockSize" check is also true for on-sale
    // sizes. A when that needs to tell them apart must test OnSaleSize first.
    class OnSaleSize(override val sku7: Sku7, override val name: String, override val price: BigDecimal,
                     override val currency: Currency, val wasPrice: BigDecimal) :
        InStockSize(sku7, name, price, currency), Parcelable {

    /**
     * The first four writes follow InStockSize's layout, and wasPrice is appended last.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(sku7, flags)
        dest.writeString(name)
        dest.writeSerializable(price)
        dest.writeSerializable(currency)
        dest.writeSerializable(wasPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Its own CREATOR means unparcelling yields an OnSaleSize that keeps wasPrice, not a plain
     * InStockSize.
     */
    companion object CREATOR : Parcelable.Creator<OnSaleSize> {
            override fun createFromParcel(parcel: Parcel): OnSaleSize {
                return OnSaleSize(
                    parcel.readParcelable(OnSaleSize::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as Currency,
                    parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<OnSaleSize?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Has no price or currency, so only sku7 and name are parcelled.
    class OutOfStockSize(override val sku7: Sku7, override val name: String) : Size(sku7, name), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(sku7, flags)
            dest.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OutOfStockSize> {
            override fun createFromParcel(parcel: Parcel): OutOfStockSize {
                return OutOfStockSize(
                    parcel.readParcelable(OutOfStockSize::class.java.classLoader)!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OutOfStockSize?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object ProductDetailsCompanion {
        @Suppress("unused", "UNUSED_PARAMETER")
        fun sample(companion: ProductDetailsCompanion): ProductDetails {
            // The sku5 is two random letters followed by three digits, and there are between 1 and
            // 9 variants. All sample variants are size M and colour Blue, so sizes collapses them
            // into one M entry. Since the sample variants are in stock, singleOption is false for
            // any sample.
            return ProductDetails(
                sku5 = Sku5("" + ('A'..'Z').random() + ('A'..'Z').random() + (0..9).random()
                        + (0..9).random() + (0..9).random()),
                name = "Test Product Name",
                currency = Currency.getInstance(Locale.UK),
                brands = listOf("Brand"),
                offerNumber = "1234",
                variants = List((1..9).random()) { Variant.sample(Variant) },
                pimDescription = "<div>Make a statement this season with our Navy single breasted Blazer.<ul><li>Stretch Fabric</li><li>Wide Lapel</li><li>Single breasted</li><li>Machine washable</li><li>Ethically Source Fabric</li><li>Also available in other colours</li><li>This blazer is a wardrobe classic to add to your collection. In a new and improved stretch fabric, this blazer is designed to move with and respond to your curves for a better fit and improved comfort. In a traditional single-breasted cut, the flap pockets and classic lapels create a crisp, finished look, this blazer is perfect for day-to-night tailoring. This blazer is fully lined in a dyed to match lining for additional comfort and structure. Pair with our matching Straight Leg Trousers for a stand out look.</li></ul></div>",
                pimSpecification = "Test pimDescription",
                pimCareInstructions = "test pimCareInstruction",
                material = "test3 material",
                careInstructions = "test4 careInstruction",
                dimensions = "test6 dimension",
                technicalSpec = "test5 technicalSpec",
                description = "test2 description",
                taggstarTags = listOf(TaggstarTag("QUANTITY_ORDERS", "QPH", "30", "In demand!", "Bought 30 times in the last 168 hours."),
                    TaggstarTag("QUANTITY_ORDERS", "QP", "2", "Trending!", "Bought 2 times in the last 48 hours")) ,
                pdpSizeGuideStyle = SizeGuideStyle.CELL,
                nonReturnsMessage = "This item is non-returnable unless faulty. For details of your rights to return or cancel, please refer to our <a href='https://www.store.example/terms-and-conditions/delivery-information'>returns policy</a> for full details"
            )
        }
    }

    // Product-level fields (id from sku5.value, name, first brand or null) are combined with the
    // variant's price, size, colour and flags. The flags become the strings "true" or "false",
    // with inStock the inverse of isOos. Quantity is fixed at 1, category is empty, and a null
    // optionId becomes "". The price goes through toFloat(), so it is carried at float precision.
    fun toAnalyticsItem(variant: Variant): AnalyticsEvent.PurchaseItem {
        return AnalyticsEvent.PurchaseItem(
            id = sku5.value,
            name = name,
            price = variant.price.toFloat(),
            brand = brands.firstOrNull(),
            variant = variant.size,
            quantity = 1,
            category = "",
            colour = variant.colour,
            isOnSale = if (variant.onSale) "true" else "false",
            inStock = if (variant.isOos) "false" else "true",
            optionNumber = variant.optionId ?: ""
        )
    }

}
