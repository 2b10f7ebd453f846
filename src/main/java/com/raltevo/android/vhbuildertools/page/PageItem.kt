package com.raltevo.android.vhbuildertools.page

import android.net.Uri
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel

/**
 * One row of the account menu: a CMS page with its id, title and deep link as a Uri.
 */
class PageItem(@JvmField val page: ContentDataModel.Page) {

    val id: Int? get() = page.id

    @JvmField
    val title: String? = page.title

    /** The page's deep link; an empty Uri when the page has none. */
    val link: Uri get() = Uri.parse(page.deeplink.orEmpty())
}
