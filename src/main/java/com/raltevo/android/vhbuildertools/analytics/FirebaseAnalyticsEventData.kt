/*
 * Holds the attributes of one analytics event as nullable values, so that a caller fills in only
 * the fields that event uses. Instances are Serializable, and because every field is a String,
 * Float or Int, the whole object can be written by Java serialization. Equality, hashing and the
 * text form are written out by hand over all 28 fields in the same order. page can be changed by
 * any caller and positionInCarousel only from inside the class; both take part in equals and
 * hashCode.
 */
package com.raltevo.android.vhbuildertools.analytics

import java.io.Serializable

/**
 * Every parameter defaults to null, so a call such as FirebaseAnalyticsEventData(eventName = "x",
 * price = 2f) leaves the other 26 fields null. Named arguments are the only practical way to call
 * it, because the parameter order is long and many neighbouring parameters share a type.
 */
class FirebaseAnalyticsEventData(
    eventName: String? = null,
    page: String? = null,
    itemName: String? = null,
    itemCode: String? = null,
    price: Float? = null,
    colour: String? = null,
    size: String? = null,
    quantity: Int? = null,
    positionInCarousel: Int? = null,
    campaignTitle: String? = null,
    totalPrice: Float? = null,
    positionInList: Int? = null,
    pageTitle: String? = null,
    interaction: String? = null,
    searchTerm: String? = null,
    refineCategory: String? = null,
    refineValue: String? = null,
    startDate: String? = null,
    endDate: String? = null,
    bannerType: String? = null,
    carouselType: String? = null,
    type: String? = null,
    categoryName: String? = null,
    subCategoryName: String? = null,
    sizeGuideTitle: String? = null,
    brand: String? = null,
    influencerName: String? = null,
    influencerSubtitle: String? = null,
) : Serializable {

    val eventName: String? = eventName

    /**
     * page is mutable and is included in hashCode, so changing it after the object is stored as a
     * HashMap key or in a HashSet leaves it in the wrong bucket, and lookups then miss it.
     */
    var page: String? = page

    val itemName: String? = itemName

    val itemCode: String? = itemCode

    val price: Float? = price

    val colour: String? = colour

    val size: String? = size

    val quantity: Int? = quantity

    /**
     * Callers can read this field, but the private setter means only code inside this class can
     * reassign it.
     */
    var positionInCarousel: Int? = positionInCarousel
        private set

    val campaignTitle: String? = campaignTitle

    val totalPrice: Float? = totalPrice

    val positionInList: Int? = positionInList

    val pageTitle: String? = pageTitle

    val interaction: String? = interaction

    val searchTerm: String? = searchTerm

    val refineCategory: String? = refineCategory

    val refineValue: String? = refineValue

    val startDate: String? = startDate

    val endDate: String? = endDate

    val bannerType: String? = bannerType

    val carouselType: String? = carouselType

    val type: String? = type

    val categoryName: String? = categoryName

    val subCategoryName: String? = subCategoryName

    val sizeGuideTitle: String? = sizeGuideTitle

    val brand: String? = brand

    val influencerName: String? = influencerName

    val influencerSubtitle: String? = influencerSubtitle

    /**
     * Two instances are equal only when all 28 fields match, and a null field matches only another
     * null. The comparison stops at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseAnalyticsEventData) return false

        if (eventName != other.eventName) return false
        if (page != other.page) return false
        if (itemName != other.itemName) return false
        if (itemCode != other.itemCode) return false
        // Boxed comparison, as with Float.equals
        if ((price as Any?) != (other.price as Any?)) return false
        if (colour != other.colour) return false
        if (size != other.size) return false
        if (quantity != other.quantity) return false
        if (positionInCarousel != other.positionInCarousel) return false
        if (campaignTitle != other.campaignTitle) return false
        // This uses the same boxed comparison as price, which keeps equals consistent with
        // hashCode, since Float.hashCode also works from the boxed bits. Under these rules two NaN
        // totals compare equal, while 0.0f and -0.0f do not.
        if ((totalPrice as Any?) != (other.totalPrice as Any?)) return false
        if (positionInList != other.positionInList) return false
        if (pageTitle != other.pageTitle) return false
        if (interaction != other.interaction) return false
        if (searchTerm != other.searchTerm) return false
        if (refineCategory != other.refineCategory) return false
        if (refineValue != other.refineValue) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (bannerType != other.bannerType) return false
        if (carouselType != other.carouselType) return false
        if (type != other.type) return false
        if (categoryName != other.categoryName) return false
        if (subCategoryName != other.subCategoryName) return false
        if (sizeGuideTitle != other.sizeGuideTitle) return false
        if (brand != other.brand) return false
        if (influencerName != other.influencerName) return false
        if (influencerSubtitle != other.influencerSubtitle) return false

        return true
    }

    /**
     * The hash uses the usual 31-multiplier fold over the fields in declaration order, and a null
     * field adds 0. For example, if only eventName is set, the result is eventName.hashCode()
     * times 31 to the power 27, taken with Int overflow, because 27 more fields follow it.
     */
    override fun hashCode(): Int {
        var result = eventName?.hashCode() ?: 0
        result = 31 * result + (page?.hashCode() ?: 0)
        result = 31 * result + (itemName?.hashCode() ?: 0)
        result = 31 * result + (itemCode?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (colour?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (positionInCarousel?.hashCode() ?: 0)
        result = 31 * result + (campaignTitle?.hashCode() ?: 0)
        result = 31 * result + (totalPrice?.hashCode() ?: 0)
        result = 31 * result + (positionInList?.hashCode() ?: 0)
        result = 31 * result + (pageTitle?.hashCode() ?: 0)
        result = 31 * result + (interaction?.hashCode() ?: 0)
        result = 31 * result + (searchTerm?.hashCode() ?: 0)
        result = 31 * result + (refineCategory?.hashCode() ?: 0)
        result = 31 * result + (refineValue?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (bannerType?.hashCode() ?: 0)
        result = 31 * result + (carouselType?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (subCategoryName?.hashCode() ?: 0)
        result = 31 * result + (sizeGuideTitle?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (influencerName?.hashCode() ?: 0)
        result = 31 * result + (influencerSubtitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Every field is printed in declaration order, and an unset field is shown as the text
        // null.
        return "FirebaseAnalyticsEventData(eventName=$eventName, page=$page, itemName=$itemName, itemCode=$itemCode, price=$price, colour=$colour, size=$size, quantity=$quantity, positionInCarousel=$positionInCarousel, campaignTitle=$campaignTitle, totalPrice=$totalPrice, positionInList=$positionInList, pageTitle=$pageTitle, interaction=$interaction, searchTerm=$searchTerm, refineCategory=$refineCategory, refineValue=$refineValue, startDate=$startDate, endDate=$endDate, bannerType=$bannerType, carouselType=$carouselType, type=$type, categoryName=$categoryName, subCategoryName=$subCategoryName, sizeGuideTitle=$sizeGuideTitle, brand=$brand, influencerName=$influencerName, influencerSubtitle=$influencerSubtitle)"
    }
}
