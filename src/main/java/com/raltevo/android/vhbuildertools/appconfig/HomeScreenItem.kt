/*
 * Holds one entry of the home screen as read from JSON, with each property bound to its JSON key
 * through Gson's SerializedName and nested entries kept in children. The product tiles and the
 * fetched flag are the only mutable state: tiles start empty and the flag turns true through
 * markProductsFetched. Both mutable properties take part in equality and hashing, so changing them
 * after an item is put in a hash-based collection changes its hash. The active-date check reads
 * the two date strings on each access and compares them with the current time.
 */
package com.raltevo.android.vhbuildertools.appconfig

import com.raltevo.android.vhbuildertools.carousel.HomeViewType
import com.raltevo.android.vhbuildertools.deeplink.DateUtils
import com.google.gson.annotations.SerializedName
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and properties missing from the JSON keep these defaults. The class is Serializable, so every
 * property type it holds, including ProductItem, VisibilityOptions, CarouselImage and
 * CampaignData, must be serializable as well for Java serialization to succeed. The copy function
 * passes the same list and object references to the new instance, so both instances share
 * productTiles, children and the other nested objects.
 */
class HomeScreenItem(
    @SerializedName("action") val action: String? = null,
    @SerializedName("actionType") val actionType: String? = null,
    @SerializedName("children") val children: List<HomeScreenItem>? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("heightRatio") val heightRatio: Double? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("imageFile") val imageFile: String? = null,
    @SerializedName("itemType") val itemType: String? = null,
    @SerializedName("itemTypeNew") val itemTypeNew: HomeViewType? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("skus") val skus: List<String?>? = null,
    @SerializedName("productTiles") var productTiles: ArrayList<ProductItem?> = ArrayList<ProductItem?>(),
    @SerializedName("hasFetchedProducts") var hasFetchedProducts: Boolean = false ,
    @SerializedName("relativeUrl") val relativeUrl: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("font") val font: String? = null,
    @SerializedName("alignment") val alignment: String? = null,
    @SerializedName("isBold") val isBold: Boolean? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("callToAction") val callToAction: String? = null,
    @SerializedName("altText") val altText: String? = null,
    @SerializedName("visibilityOptions") val visibilityOptions: VisibilityOptions? = null,
    @SerializedName("video") val video: CarouselImage? = null,
    @SerializedName("campaignName") val campaignName: String? = null,
    @SerializedName("campaignData") val campaignData: CampaignData? = null,
    @SerializedName("deeplink") val deeplink: String? = null,

    @SerializedName("priority") val priority: String? = null,

    @SerializedName("categories") val category: List<String?>? = null,

    @SerializedName("secondaryDeeplink") val secondaryDeeplink: String? = null,

    @SerializedName("displayRules") val displayRules: DisplayRules? = null,

    @SerializedName("widgetId") val widgetId: String? = null,

    @SerializedName("linkType") val linkType: String? = null,

    @SerializedName("displayOrderPersonal") val displayOrderPersonal: Int? = null,

    @SerializedName("displayOrderUniversal") val displayOrderUniversal: Int? = null,

    ) : Serializable {

    // The CMS rules that switch an item on or off.
    class DisplayRules(@SerializedName("isEnabled") val isEnabled: Boolean? = null) : Serializable

    // A new instance holding the same values, as a data class's copy() gives.
    fun copy(): HomeScreenItem = HomeScreenItem(
        action, actionType, children, endDate, heightRatio, id, imageFile, itemType, itemTypeNew, order, skus,
        productTiles, hasFetchedProducts, relativeUrl, startDate, subtitle, title, text, font, alignment, isBold,
        content, callToAction, altText, visibilityOptions, video, campaignName, campaignData, deeplink, priority,
        category, secondaryDeeplink, displayRules, widgetId, linkType, displayOrderPersonal, displayOrderUniversal
    )
    /**
     * Determines whether the item is currently within its active date range.
     *
     * The [startDate] must lie before the current time and the [endDate] must not.
     * A date that is missing or cannot be parsed leaves that side of the range open.
     *
     * @return `true` if the current time is within the item's active date range; otherwise, `false`.
     */
    val isWithinActiveDates: Boolean
        get() {
            // Reads the start date with the pattern year-month-day hours:minutes:seconds. The
            // null-safe call and the default below treat a null result as a missing start.
            val carouselItemStartDate = DateUtils.parseDateTime(startDate, "yyyy-MM-dd HH:mm:ss")
            // When there is no start date, the default makes the condition true, so the range has
            // no lower bound.
            if (carouselItemStartDate?.isBeforeNow() ?: true) {
                // The end date is read only after the start date passes, so an item that has not
                // started yet never has its end date parsed.
                val carouselItemEndDate = DateUtils.parseDateTime(endDate, "yyyy-MM-dd HH:mm:ss")
                // Negating isBeforeNow accepts an end date equal to or later than now, and a null
                // end leaves the range open. For example, a start one hour ago with an end one
                // hour ahead gives true, and the same start with an end one minute ago gives
                // false.
                if (carouselItemEndDate?.isBeforeNow()?.not() ?: true) {
                    return true
                }
            }
            // Reached when the start date lies in the future or the end date has already passed.
            return false
        }

    // Setting the flag changes both equals and hashCode, because hasFetchedProducts takes part in
    // both of them.
    fun markProductsFetched() {
        // The property is a var, so callers can also reset it directly through the property.
        this.hasFetchedProducts = true
    }

    // Compares all 37 constructor properties one after another and returns false at the first
    // difference. The children and productTiles lists are compared element by element, so nested
    // HomeScreenItem entries are compared with this same method.
    override fun equals(other: Any?): Boolean {
        // A fast path for the same instance, before any properties are compared.
        if (this === other) return true
        // Also handles a null argument, because a null value is never an instance of
        // HomeScreenItem.
        if (other !is HomeScreenItem) return false

        if (action != other.action) return false
        if (actionType != other.actionType) return false
        if (children != other.children) return false
        if (endDate != other.endDate) return false
        if (heightRatio != other.heightRatio) return false
        if (id != other.id) return false
        if (imageFile != other.imageFile) return false
        if (itemType != other.itemType) return false
        if (itemTypeNew != other.itemTypeNew) return false
        if (order != other.order) return false
        if (skus != other.skus) return false
        if (productTiles != other.productTiles) return false
        if (hasFetchedProducts != other.hasFetchedProducts) return false
        if (relativeUrl != other.relativeUrl) return false
        if (startDate != other.startDate) return false
        if (subtitle != other.subtitle) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (font != other.font) return false
        if (alignment != other.alignment) return false
        if (isBold != other.isBold) return false
        if (content != other.content) return false
        if (callToAction != other.callToAction) return false
        if (altText != other.altText) return false
        if (visibilityOptions != other.visibilityOptions) return false
        if (video != other.video) return false
        if (campaignName != other.campaignName) return false
        if (campaignData != other.campaignData) return false
        if (deeplink != other.deeplink) return false
        if (priority != other.priority) return false
        if (category != other.category) return false
        if (secondaryDeeplink != other.secondaryDeeplink) return false
        // DisplayRules does not override equals, so comparing the objects themselves would only
        // check identity. Comparing isEnabled makes two rules objects with the same flag count as
        // equal.
        if (displayRules?.isEnabled != other.displayRules?.isEnabled) return false
        if (widgetId != other.widgetId) return false
        if (linkType != other.linkType) return false
        if (displayOrderPersonal != other.displayOrderPersonal) return false
        if (displayOrderUniversal != other.displayOrderUniversal) return false

        return true
    }

    // Combines the same properties in the same order as equals, multiplying by 31 at each step and
    // adding 0 for null. Any property added to equals must also be added here so that equal items
    // keep equal hashes.
    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + (actionType?.hashCode() ?: 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (heightRatio?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (imageFile?.hashCode() ?: 0)
        result = 31 * result + (itemType?.hashCode() ?: 0)
        result = 31 * result + (itemTypeNew?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (skus?.hashCode() ?: 0)
        // No null fallback is needed here, because productTiles is declared as non-null.
        result = 31 * result + productTiles.hashCode()
        result = 31 * result + hasFetchedProducts.hashCode()
        result = 31 * result + (relativeUrl?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (font?.hashCode() ?: 0)
        result = 31 * result + (alignment?.hashCode() ?: 0)
        result = 31 * result + (isBold?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (callToAction?.hashCode() ?: 0)
        result = 31 * result + (altText?.hashCode() ?: 0)
        result = 31 * result + (visibilityOptions?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (campaignName?.hashCode() ?: 0)
        result = 31 * result + (campaignData?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (secondaryDeeplink?.hashCode() ?: 0)
        // Hashes only isEnabled, to match the comparison in equals, since the rules object itself
        // keeps its identity-based hash.
        result = 31 * result + (displayRules?.isEnabled?.hashCode() ?: 0)
        result = 31 * result + (widgetId?.hashCode() ?: 0)
        result = 31 * result + (linkType?.hashCode() ?: 0)
        result = 31 * result + (displayOrderPersonal?.hashCode() ?: 0)
        result = 31 * result + (displayOrderUniversal?.hashCode() ?: 0)
        return result
    }

    // Lists the properties in declaration order, and nested children and tiles are printed through
    // their own toString.
    override fun toString(): String {
        // The text ends after secondaryDeeplink, so displayRules, widgetId, linkType and both
        // display-order values do not appear in it.
        return "HomeScreenItem(action=$action, actionType=$actionType, children=$children, endDate=$endDate, " +
                "heightRatio=$heightRatio, id=$id, imageFile=$imageFile, itemType=$itemType, itemTypeNew=$itemTypeNew, " +
                "order=$order, skus=$skus, productTiles=$productTiles, hasFetchedProducts=$hasFetchedProducts, " +
                "relativeUrl=$relativeUrl, startDate=$startDate, subtitle=$subtitle, title=$title, text=$text, " +
                "font=$font, alignment=$alignment, isBold=$isBold, content=$content, callToAction=$callToAction, " +
                "altText=$altText, visibilityOptions=$visibilityOptions, video=$video, campaignName=$campaignName, " +
                "campaignData=$campaignData, deeplink=$deeplink, priority=$priority, category=$category, " +
                "secondaryDeeplink=$secondaryDeeplink)"
    }

    // This empty companion object lets extension functions and properties be declared on
    // HomeScreenItem.Companion and then called on the class name.
    companion object
}
