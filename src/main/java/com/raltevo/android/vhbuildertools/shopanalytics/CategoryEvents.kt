package com.raltevo.android.vhbuildertools.shopanalytics

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.bundle.bundleOf
import com.raltevo.android.vhbuildertools.shopcategories.MdcConstants

/**
 * Events of the shop categories page (shopcategories.CategoriesFragmentAction). They go through
 * AnalyticsService like the inner category screens' tracking (shopcategories.CategoryCallDetails),
 * under the same category-click name.
 */
class CategoryClickEvent(categoryName: String) :
    AnalyticsEvent(MdcConstants.CATEGORY_CLICKED, bundleOf("category" to categoryName))

/** A leaf category opened as a catalogue search, logged as the app's other searches are ("search"). */
class CategorySearchEvent(searchTerm: String, categoryName: String) :
    AnalyticsEvent("search", bundleOf("search_term" to searchTerm, "category" to categoryName))

fun AnalyticsService.trackSearchEvent(event: CategorySearchEvent) = trackEvent(event)
