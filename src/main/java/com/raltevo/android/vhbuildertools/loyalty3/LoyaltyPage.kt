/*
 * Holds a loyalty page's sections as raw network objects and turns them into typed LoyaltyObject
 * lists on demand. Each getter runs the conversion again and returns a fresh list. Items whose
 * type string matches no LoyaltyObjectType are dropped. Each of the two nested sections becomes a
 * single parent object, or null when none of its children survive.
 */
package com.raltevo.android.vhbuildertools.loyalty3

import com.raltevo.android.vhbuildertools.icons.Icon
import java.io.Serializable

class LoyaltyPage(
    val pageTitle: String = "",
    private val landingPage: List<LoyaltyNetworkObject> = listOf(),
    private val feed: List<LoyaltyNetworkObject> = listOf(),
    private val faq: List<LoyaltyNetworkObject> = listOf(),
    private val needAHandCarousel: NestedLoyaltyNetworkObject? = null,
    private val leaveFeedback: NestedLoyaltyNetworkObject? = null
): Serializable {

    fun getLandingPageItems() = convertItems(landingPage)

    fun getFeedItems() = convertItems(feed)

    fun getFAQItems() = convertItems(faq)

    fun getNeedAHandCarouselObject() = buildCarouselObject(needAHandCarousel, LoyaltyObjectType.NEED_A_HAND_CAROUSEL)

    fun getLeaveFeedbackObject() = buildCarouselObject(leaveFeedback, LoyaltyObjectType.FEEDBACK)

    companion object {
        fun convertItems(
            items: List<LoyaltyNetworkObject>,
        ): ArrayList<LoyaltyObject> {
            val resultList = arrayListOf<LoyaltyObject>()
            items.forEach {
                // Picks the first type whose value equals the raw string. An item with an
                // unmatched type is skipped entirely, so three inputs with one unknown type yield
                // two objects.
                val itemType = LoyaltyObjectType.values().firstOrNull { type -> type.value == it.itemType }
                if (itemType != null) {
                    val title = it.title
                    val subtitle = it.subtitle
                    val imageFile = it.imageFile
                    // An empty or unmatched icon string leaves the icon null rather than dropping
                    // the item.
                    val icon: Icon? = it.icon?.let { icon ->
                        if (icon.isNotEmpty()) {
                            Icon.values().firstOrNull { nbIcon -> icon == nbIcon.value }
                        } else null
                    }
                    val urlLink = it.url
                    // imageFiles, altText, children and antavoFeedObject keep their null defaults
                    // here.
                    resultList.add(
                        LoyaltyObject(
                            itemType = itemType,
                            title = title,
                            subtitle = subtitle,
                            NBIcon = icon,
                            imageFile = imageFile,
                            urlLink = urlLink
                        )
                    )
                }
            }
            return resultList
        }

        fun buildCarouselObject(carousel: NestedLoyaltyNetworkObject?, objectType: LoyaltyObjectType): LoyaltyObject? {
            val children = carousel?.children
            val childrenConverted =
                if (carousel != null && children != null) convertItems(carousel.children) else null

            val loyaltyObject =
                if (childrenConverted?.isNotEmpty() == true) LoyaltyObject(
                    itemType = objectType,
                    title = carousel?.title,
                    children = childrenConverted
                ) else null
            return loyaltyObject
        }
    }
}
