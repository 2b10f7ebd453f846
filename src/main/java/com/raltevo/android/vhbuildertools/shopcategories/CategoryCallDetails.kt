package com.raltevo.android.vhbuildertools.shopcategories

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.bundle.bundleOf

/**
 * The category-screen tracking ("MDC") that InnerLevelCategoriesFragment sends. It is the app's own
 * tracking, so it goes through AnalyticsService as an AnalyticsEvent named by the link name.
 * The constant values are the constant names in lower case.
 */
object MdcConstants {
    const val CATEGORY_CLICKED = "category_clicked"
    const val CATEGORY_LISTING = "category_listing"
    const val SHOP_CATEGORIES = "shop_categories"
}

/** One tracked call: which link was used, in which context, on which category and subcategory. */
class CreateCallDetails private constructor(
    val linkName: String?,
    val context: String?,
    val category: String?,
    val subcategory: String?
) {

    fun toAnalyticsEvent(): AnalyticsEvent = AnalyticsEvent(
        linkName.orEmpty(),
        bundleOf("context" to context, "category" to category, "subcategory" to subcategory)
    )

    class Builder {
        private var linkName: String? = null
        private var context: String? = null
        private var category: String? = null
        private var subcategory: String? = null

        fun setLinkName(linkName: String) = apply { this.linkName = linkName }
        fun setContext(context: String) = apply { this.context = context }
        fun setCategory(category: String) = apply { this.category = category }
        fun setSubcategory(subcategory: String) = apply { this.subcategory = subcategory }

        fun build() = CreateCallDetails(linkName, context, category, subcategory)
    }
}

fun AnalyticsService.trackCreateCallDetails(details: CreateCallDetails) = trackEvent(details.toAnalyticsEvent())

/** A subcategory row chosen on a category screen, tracked with the given context and link name. */
fun InnerLevelCategoriesFragment.trackNewCategoryWithCallDetails(
    categoryName: String,
    context: String,
    linkName: String
) = analyticsService.trackCreateCallDetails(
    CreateCallDetails.Builder()
        .setLinkName(linkName)
        .setContext(context)
        .setCategory(MdcConstants.SHOP_CATEGORIES)
        .setSubcategory(categoryName)
        .build()
)

/** A subcategory row chosen on a category screen, tracked as a category click in the listing. */
fun InnerLevelCategoriesFragment.trackNewCategory(categoryName: String) =
    trackNewCategoryWithCallDetails(categoryName, MdcConstants.CATEGORY_LISTING, MdcConstants.CATEGORY_CLICKED)
