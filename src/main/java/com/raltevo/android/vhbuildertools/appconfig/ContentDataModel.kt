package com.raltevo.android.vhbuildertools.appconfig

import com.raltevo.android.vhbuildertools.credit3.CheckoutContent
import com.raltevo.android.vhbuildertools.deeplink.DateUtils
import com.google.gson.annotations.SerializedName as c
import com.raltevo.android.vhbuildertools.model3.FreeFormatObject
import com.raltevo.android.vhbuildertools.model3.InfluencerObject
import com.raltevo.android.vhbuildertools.delivery4.DeliveryInfo
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import java.io.Serializable

/**
 * Root of the deserialised content payload. Every field is nullable and defaults to null, so a
 * section missing from the payload is left null rather than empty, and callers have to handle
 * null. The class is Serializable, so every nested type has to be Serializable too.
 */
data class ContentDataModel(
    @c("categories")
    var categories: List<Category>? = null,

    @c("homeScreenItems")
    var homeScreenItems: List<HomeScreenItem>? = null,

    @c("loginBanners")
    val loginBanners: List<LoginBanner>? = null,

    @c("pages")
    val pages: List<Page>? = null,

    @c("signedOutAccountBanners")
    val signedOutAccountBanners: List<LoginBanner>? = null,

    @c("shopTheLook")
    val beInspired: BeInspired? = null,

    @c("pdpBanner")
    val  pdpBanner: PdpBanner?= null,

    @c("promoBanners")
    val promoBanners: List<PromoBanner2>? = null,

    @c("influencers")
    val influencers: Map<Int, InfluencerObject>? = null,

    @c("freeFormatPages")
    val freeFormatPages: List<FreeFormatObject>? = null,

    @c("loyalty")
    val loyalty: LoyaltyActObject? = null,

    @c("checkoutContent")
    val checkoutContent: CheckoutContent? = null,

    @c("deliveryInfo")
    val deliveryInfo: DeliveryInfo? = null
): Serializable {

    /** The delivery promotion banner of the product page. */
    fun deliveryPromo(): PdpBanner? = pdpBanner

    /** The delivery methods and returns text of the delivery sheet. */
    fun deliveryInfo(): DeliveryInfo? = deliveryInfo

    /**
     * Deserialised content for the shop-the-look section. The android flag is private, so callers
     * see it only through hasActiveLook.
     */
    data class BeInspired(
        @c("title")
        var title: String = "",
        @c("subtitle")
        var subtitle: String = "",
        @c("android")
        private val android: Boolean = false,
        @c("looks")
        var looks: List<Look> = listOf(),
        @c("video")
        val video: CarouselImage? = null
    ): Serializable {
        /**
         * One look in the shop-the-look section. Its android flag and dates are private and are
         * read only by isLive, so whether a look shows is decided there.
         */
        data class Look(
            @c("fileName")
            var fileName: String = "",
            @c("visible")
            val visible: Boolean = false,
            @c("title")
            var title: String = "",
            @c("subtitle")
            var subtitle: String = "",
            @c("lookCarouselTitle")
            var lookCarouselTitle: String? = null,
            @c("lookCarouselTitleColour")
            var lookCarouselTitleColour: String? = null,
            @c("lookCarouselBackgroundColour")
            var backgroundColour: String? = null,
            @c("android")
            private val android: Boolean = false,
            @c("heightRatio")
            val heightRatio: Double? = null,
            @c("position")
            var position: Int? = null,
            @c("startDate")
            private val startDate: String? = null,
            @c("endDate")
            private val endDate: String? = null,
            @c("products")
            var products: List<Product> = listOf(),
            @c("lookPosition")
            var lookPosition: Int? = null
        ): Serializable {
            // A missing or unparsable date does not limit the look
            fun isLive() = android  && visible
                    && DateUtils.parseDateTime(startDate, "yyyy-MM-dd HH:mm:ss")?.isBeforeNow() != false
                    && DateUtils.parseDateTime(endDate, "yyyy-MM-dd HH:mm:ss")?.isBeforeNow() != true

            /**
             * A product placed on a look. x and y are nullable, so a product may arrive with no
             * position.
             */
            data class Product(
                @c("productCode")
                val productVariantCode: String = "",
                @c("x")
                val x: Double? = null,
                @c("y")
                val y: Double? = null,
                @c("productTileModel")
                var productTileModel: ProductItem? = null
            ): Serializable
        }

        /**
         * Needs both the container's android flag and at least one look passing isLive, which also
         * checks each look's own android flag. An empty looks list gives false.
         */
        fun hasActiveLook() = android && looks.firstOrNull { it.isLive() } != null
    }

    /**
     * Category tree, where additionalCategories nests further Category objects to any depth.
     * priority is nullable, so code that sorts by it has to handle null.
     */
    data class Category(
        @c("fileName")
        val fileName: String? = null,
        @c("relativeUrl")
        val relativeUrl: String? = null,
        @c("name")
        val name: String? = null,
        @c("priority")
        val priority: Int? = null,
        @c("additionalCategories")
        val additionalCategories: List<Category>? = null
    ): Serializable

    /**
     * Each platform flag is a nullable Boolean, so null has to be told apart from false where it
     * is read.
     */
    data class LoginBanner(
        @c("android")
        val android: Boolean? = null,
        @c("iPhone")
        val iPhone: Boolean? = null,
        @c("iPad")
        val iPad: Boolean? = null,
        @c("environmentId")
        val environmentId: String? = null,
        @c("heightRatio")
        val heightRatio: Int? = null,
        @c("id")
        val id: Int? = null,
        @c("platform")
        val platform: String? = null,
        @c("signedIn")
        val signedIn: Boolean? = null,
        @c("url")
        val url: String? = null,
        @c("visible")
        val visible: Boolean? = null,
        @c("widthPercentage")
        val widthPercentage: Int? = null
    ): Serializable

    /**
     * Page tree built through children, with parentId also naming the parent by id. Every field
     * but product is nullable, and product falls back to an empty string.
     */
    data class Page(
        @c("children")
        var children: List<Page>? = null,
        @c("content")
        val content: String? = null,
        @c("deeplink")
        val deeplink: String? = null,
        @c("environmentId")
        val environmentId: Int? = null,
        @c("id")
        val id: Int? = null,
        @c("isSecure")
        val isSecure: Boolean? = null,
        @c("isVisible")
        val isVisible: Boolean? = null,
        @c("order")
        val order: Int? = null,
        @c("pageType")
        val pageType: String? = null,
        @c("parentId")
        val parentId: Int? = null,
        @c("shopTheLookId")
        val shopTheLookId: Int? = null,
        @c("title")
        val title: String? = null,
        @c("url")
        val url: String? = null,
        @c("product")
        var product: String = "",
        @c("visibilityOptions")
        val visibilityOptions: VisibilityOptions? = null
        ): Serializable

    /**
     * visibilityOptions has no default, so building this in code has to pass it explicitly, even
     * as null.
     */
    data class PromoBanner2(
        @c("offerTerms")
        val offerTerms: String = "",
        @c("text")
        val offerTitle: String = "",
        @c("offerCode")
        val offerCode: String = "",
        @c("startDate")
        val startDate: String? = "",
        @c("endDate")
        val endDate: String? = "",
        @c("altText")
        val altText: String? = null,
        @c("showInBag")
        val showInBag: Boolean = false,
        @c("showInPlp")
        val showInPlp: Boolean = false,
        @c("android")
        private val android: Boolean = false,
        @c("promotionId")
        val promotionId: String? = null,
        @c("priority")
        val priority: String? = null,
        @c("categories")
        val category: List<String>? = null,
        @c("visibilityOptions")
        val visibilityOptions: VisibilityOptions?
    ): Serializable {
        // Shown on Android, on the requested screen and within its start/end dates
        fun isActiveFor(bag: Boolean, plp: Boolean): Boolean {
            // Reads android from visibilityOptions, not the private android field, and a null
            // visibilityOptions hides the banner. As with Look.isLive, a null or unparsable start
            // date does not block the banner and a null or unparsable end date never expires it,
            // so the "" defaults on both dates leave the banner unbounded in time when that parse
            // yields null.
            return visibilityOptions?.android == true
                    && (bag && showInBag || plp && showInPlp )
                    && DateUtils.parseDateTime(startDate, "yyyy-MM-dd HH:mm:ss")?.isBeforeNow() != false
                    && DateUtils.parseDateTime(endDate, "yyyy-MM-dd HH:mm:ss")?.isBeforeNow() != true
        }
    }

    data class PdpBanner(
        @c("headline")
        val headline: String = "",
        @c("subtext")
        val subtext: String = "",
        @c("icon")
        val icon: String = ""
    ): Serializable {
        companion object{ }
    }
}
