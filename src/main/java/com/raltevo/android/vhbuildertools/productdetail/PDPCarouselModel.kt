/*
 * Immutable value describing one product-page carousel: its kind, products, analytics type,
 * display texts, thumbnail, position and tab title. equals and hashCode both cover all nine
 * constructor properties, so two models built from the same data compare equal and hash alike.
 * This lets collections and change checks treat them as values.
 */
package com.raltevo.android.vhbuildertools.productdetail

import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.productlist.ProductItem

public class PDPCarouselModel(
    public val carouselType: Int,
    public val products: List<ProductItem>,
    public val analyticType: String,
    public val title: StringResource = StringResource(""),
    public val subtitle: StringResource = StringResource(""),
    public val thumbnailUrl: String = "",
    public val beInspiredPosition: Int = 0,
    public val analyticsTitle: String? = null,
    public val tabTitle: String = "",
) {
    /** The carousel's kind (1: be inspired, 2: products), as the page's observer reads it. */
    public val mode: Int get() = carouselType

    public override fun equals(other: Any?): Boolean {
        // The same instance is equal without comparing any fields.
        if (this === other) {
            return true
        }

        if (other !is PDPCarouselModel) {
            return false
        }

        if (carouselType != other.carouselType) {
            return false
        }

        // List equality compares the products element by element, in order.
        if (products != other.products) {
            return false
        }

        if (analyticType != other.analyticType) {
            return false
        }

        if (title != other.title) {
            return false
        }

        if (subtitle != other.subtitle) {
            return false
        }

        if (thumbnailUrl != other.thumbnailUrl) {
            return false
        }

        if (beInspiredPosition != other.beInspiredPosition) {
            return false
        }

        if (analyticsTitle != other.analyticsTitle) {
            return false
        }

        if (tabTitle != other.tabTitle) {
            return false
        }

        return true
    }

    public override fun hashCode(): Int {
        var result = carouselType.hashCode()
        result = 31 * result + products.hashCode()
        result = 31 * result + analyticType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        // An Int is its own hash, so the position is added directly.
        result = 31 * result + beInspiredPosition
        // A null analyticsTitle contributes 0.
        result = 31 * result + (analyticsTitle?.hashCode() ?: 0)
        result = 31 * result + tabTitle.hashCode()
        return result
    }

    public override fun toString(): String {
        return "PDPCarouselModel(carouselType=$carouselType, products=$products," +
                " analyticType=$analyticType, title=$title," +
                " subtitle=$subtitle, thumbnailUrl=$thumbnailUrl," +
                " beInspiredPosition=$beInspiredPosition," +
                " analyticsTitle=$analyticsTitle," +
                " tabTitle=$tabTitle)"
    }

    public companion object
}
