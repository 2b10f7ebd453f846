package com.raltevo.android.vhbuildertools.helpers

import android.content.Context
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel
import com.raltevo.android.vhbuildertools.contentpages.PageNavigator

/**
 * Context-bound helper of the account screen: pageProvider finds the CMS content page behind a
 * menu item id, and navigate opens it through the screen's PageNavigator.
 */
class ContextHelper(val context: Context) {

    val pageProvider: PageProvider? = PageProvider()

    class PageProvider {
        /** The CMS page with this id, or null when there is no id or the content holds none. */
        operator fun get(id: Int?): PageLink? = id?.let { PageNavigator.findPageById(it) }?.let { PageLink(it) }
    }

    class PageLink(val page: ContentDataModel.Page) {
        fun navigate(navigator: PageNavigator) {
            navigator.openPage(page, null, null)
        }
    }
}
