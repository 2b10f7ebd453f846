/*
 * Holds the app's remote content configuration as a Gson-mapped model, where each property's
 * SerializedName ties it to a JSON key and every nested type implements Serializable.
 * ContentDataModel is the root, and the nested classes describe its categories, pages, banners,
 * promotions and shop-the-look content. Most fields are nullable or defaulted, so a key missing
 * from the JSON leaves a null or the declared default. Visibility is not stored as a flag. Looks
 * and promo banners compute it on each call from their platform flags, screen flags and the start
 * and end date strings checked against the current time.
 */
package com.raltevo.android.vhbuildertools.appconfig

import com.raltevo.android.vhbuildertools.credit3.CheckoutContent
import com.raltevo.android.vhbuildertools.deeplink.DateUtils
import com.google.gson.annotations.SerializedName
import com.raltevo.android.vhbuildertools.model3.FreeFormatObject
import com.raltevo.android.vhbuildertools.model3.InfluencerObject
import com.raltevo.android.vhbuildertools.delivery4.DeliveryInfo
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import java.io.Serializable

/**
 * Root of the content JSON. Lists and objects whose keys are absent stay null, so callers must
 * null-check each section. influencers is a JSON object whose keys Gson reads as Int map keys.
 */
data class ContentDataModel(
    @SerializedName("categories")
    var categories: List<Category>? = null,

    @SerializedName("homeScreenItems")
    var homeScreenItems: List<HomeScreenItem>? = null,

    @SerializedName("loginBanners")
    val loginBanners: List<LoginBanner>? = null,

    @SerializedName("pages")
    val pages: List<Page>? = null,

    @SerializedName("signedOutAccountBanners")
    val signedOutAccountBanners: List<LoginBanner>? = null,

    @SerializedName("shopTheLook")
    val beInspired: BeInspired? = null,

    @SerializedName("pdpBanner")
    val  pdpBanner: PdpBanner?= null,

    @SerializedName("promoBanners")
    val promoBanners: List<PromoBanner2>? = null,

    @SerializedName("influencers")
    val influencers: Map<Int, InfluencerObject>? = null,

    @SerializedName("freeFormatPages")
    val freeFormatPages: List<FreeFormatObject>? = null,

    @SerializedName("loyalty")
    val loyalty: LoyaltyActObject? = null,

    @SerializedName("checkoutContent")
    val checkoutContent: CheckoutContent? = null,

    @SerializedName("deliveryInfo")
    val deliveryInfo: DeliveryInfo? = null
): Serializable {

    /** The delivery promotion banner of the product page. */
    fun deliveryPromo(): PdpBanner? = pdpBanner

    /** The delivery methods and returns text of the delivery sheet. */
    fun deliveryInfo(): DeliveryInfo? = deliveryInfo

    /**
     * Shop-the-look section, read from the "shopTheLook" key. It carries its own android flag,
     * which gates hasActiveLook on top of each look's flags.
     */
    data class BeInspired(
        @SerializedName("title")
        var title: String = "",
        @SerializedName("subtitle")
        var subtitle: String = "",
        @SerializedName("android")
        private val android: Boolean = false,
        @SerializedName("looks")
        var looks: List<Look> = listOf(),
        @SerializedName("video")
        val video: CarouselImage? = null
    ): Serializable {
        /**
         * One look in the carousel. Its date strings stay private and are read only through
         * isLive, using the "yyyy-MM-dd HH:mm:ss" pattern. The start check passes when the parsed
         * start is before now or parsing gives null. The end check fails only when the parsed end
         * is already before now. For example, with a start of yesterday and an end of tomorrow,
         * both checks pass. With an end of yesterday, the look is not live even if android and
         * visible are true.
         */
        data class Look(
            @SerializedName("fileName")
            var fileName: String = "",
            @SerializedName("visible")
            val visible: Boolean = false,
            @SerializedName("title")
            var title: String = "",
            @SerializedName("subtitle")
            var subtitle: String = "",
            @SerializedName("lookCarouselTitle")
            var lookCarouselTitle: String? = null,
            @SerializedName("lookCarouselTitleColour")
            var lookCarouselTitleColour: String? = null,
            @SerializedName("lookCarouselBackgroundColour")
            var backgroundColour: String? = null,
            @SerializedName("android")
            private val android: Boolean = false,
            @SerializedName("heightRatio")
            val heightRatio: Double? = null,
            @SerializedName("position")
            var position: Int? = null,
            @SerializedName("startDate")
            private val startDate: String? = null,
            @SerializedName("endDate")
            private val endDate: String? = null,
            @SerializedName("products")
            var products: List<Product> = listOf(),
            @SerializedName("lookPosition")
            var lookPosition: Int? = null
        ): Serializable {
            // A missing or unparsable date does not limit the look
            fun isLive() = android  && visible
                    && DateUtils.parseDateTime(startDate, "yyyy-MM-dd HH:mm:ss")?.isBeforeNow() != false
                    && DateUtils.parseDateTime(endDate, "yyyy-MM-dd HH:mm:ss")?.isBeforeNow() != true

            /**
             * A product tagged on a look, whose JSON key "productCode" maps to productVariantCode.
             * productTileModel is mutable and has no JSON value by default, so it stays null until
             * code assigns a ProductItem.
             */
            data class Product(
                @SerializedName("productCode")
                val productVariantCode: String = "",
                @SerializedName("x")
                val x: Double? = null,
                @SerializedName("y")
                val y: Double? = null,
                @SerializedName("productTileModel")
                var productTileModel: ProductItem? = null
            ): Serializable
        }

        /**
         * True only when the section's android flag is set and at least one look passes isLive.
         * firstOrNull stops at the first live look, and an empty looks list gives false.
         */
        fun hasActiveLook() = android && looks.firstOrNull { it.isLive() } != null
    }

    /**
     * Category tree node, where additionalCategories nests further Category objects to any depth,
     * and null means no children.
     */
    data class Category(
        @SerializedName("fileName")
        val fileName: String? = null,
        @SerializedName("relativeUrl")
        val relativeUrl: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("priority")
        val priority: Int? = null,
        @SerializedName("additionalCategories")
        val additionalCategories: List<Category>? = null
    ): Serializable

    /**
     * Banner for the login and signed-out account screens. Every field is nullable, including the
     * platform flags, so a check like android == true is needed rather than treating null as
     * false.
     */
    data class LoginBanner(
        @SerializedName("android")
        val android: Boolean? = null,
        @SerializedName("iPhone")
        val iPhone: Boolean? = null,
        @SerializedName("iPad")
        val iPad: Boolean? = null,
        @SerializedName("environmentId")
        val environmentId: String? = null,
        @SerializedName("heightRatio")
        val heightRatio: Int? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("platform")
        val platform: String? = null,
        @SerializedName("signedIn")
        val signedIn: Boolean? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("visible")
        val visible: Boolean? = null,
        @SerializedName("widthPercentage")
        val widthPercentage: Int? = null
    ): Serializable

    /**
     * Content page that nests child pages through children, and parentId and order come straight
     * from the JSON. product is the only field that is non-null, defaulting to an empty string.
     */
    data class Page(
        @SerializedName("children")
        var children: List<Page>? = null,
        @SerializedName("content")
        val content: String? = null,
        @SerializedName("deeplink")
        val deeplink: String? = null,
        @SerializedName("environmentId")
        val environmentId: Int? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("isSecure")
        val isSecure: Boolean? = null,
        @SerializedName("isVisible")
        val isVisible: Boolean? = null,
        @SerializedName("order")
        val order: Int? = null,
        @SerializedName("pageType")
        val pageType: String? = null,
        @SerializedName("parentId")
        val parentId: Int? = null,
        @SerializedName("shopTheLookId")
        val shopTheLookId: Int? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("product")
        var product: String = "",
        @SerializedName("visibilityOptions")
        val visibilityOptions: VisibilityOptions? = null
        ): Serializable

    /**
     * Promotion banner whose JSON "text" maps to offerTitle and "categories" to category.
     * visibilityOptions has no default, so it must be passed whenever the class is constructed in
     * code.
     */
    data class PromoBanner2(
        @SerializedName("offerTerms")
        val offerTerms: String = "",
        @SerializedName("text")
        val offerTitle: String = "",
        @SerializedName("offerCode")
        val offerCode: String = "",
        @SerializedName("startDate")
        val startDate: String? = "",
        @SerializedName("endDate")
        val endDate: String? = "",
        @SerializedName("altText")
        val altText: String? = null,
        @SerializedName("showInBag")
        val showInBag: Boolean = false,
        @SerializedName("showInPlp")
        val showInPlp: Boolean = false,
        @SerializedName("android")
        private val android: Boolean = false,
        @SerializedName("promotionId")
        val promotionId: String? = null,
        @SerializedName("priority")
        val priority: String? = null,
        @SerializedName("categories")
        val category: List<String>? = null,
        @SerializedName("visibilityOptions")
        val visibilityOptions: VisibilityOptions?
    ): Serializable {
        // Shown on Android, on the requested screen and within its start/end dates
        fun isActiveFor(bag: Boolean, plp: Boolean): Boolean {
            // The platform check reads visibilityOptions.android rather than the private android
            // field. Because && binds tighter than ||, the screen test is (bag and showInBag) or
            // (plp and showInPlp). For example, calling isActiveFor(true, false) on a banner with
            // showInBag false and showInPlp true returns false. The date checks match Look.isLive,
            // so a past end date hides the banner and a future start date holds it back.
            return visibilityOptions?.android == true
                    && (bag && showInBag || plp && showInPlp )
                    && DateUtils.parseDateTime(startDate, "yyyy-MM-dd HH:mm:ss")?.isBeforeNow() != false
                    && DateUtils.parseDateTime(endDate, "yyyy-MM-dd HH:mm:ss")?.isBeforeNow() != true
        }
    }

    /**
     * Product-page banner text and icon, returned by deliveryPromo. Its three strings default to
     * empty when their keys are absent.
     */
    data class PdpBanner(
        @SerializedName("headline")
        val headline: String = "",
        @SerializedName("subtext")
        val subtext: String = "",
        @SerializedName("icon")
        val icon: String = ""
    ): Serializable {
        /**
         * An empty companion object still lets other code declare extension members on
         * PdpBanner.Companion.
         */
        companion object{ }
    }
}
