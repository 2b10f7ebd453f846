package com.raltevo.android.vhbuildertools.appconfig

/**
 * Orders CMS categories by priority, lowest first; categories without a priority go last.
 */
class CategoryComparator : Comparator<ContentDataModel.Category> {
    override fun compare(o1: ContentDataModel.Category, o2: ContentDataModel.Category): Int =
        compareValues(o1.priority ?: Int.MAX_VALUE, o2.priority ?: Int.MAX_VALUE)
}
