package com.raltevo.android.vhbuildertools.contentpages

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel
import com.raltevo.android.vhbuildertools.callbacks.AppNavigator
import com.raltevo.android.vhbuildertools.deeplink.DeepLinkParser
import com.raltevo.android.vhbuildertools.login.SessionManager
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

/**
 * Finds CMS content pages by id and opens them from the given activity.
 */
class PageNavigator(val activity: Activity) {

    fun findPageById(id: Int): ContentDataModel.Page? = Companion.findPageById(id)

    /**
     * A secure page opened while signed out goes to login first when a launcher is given; the
     * login result carries requestCode as EXTRA_REQUEST_CODE, so the caller can open the page again
     * on RESULT_OK. Otherwise a page's deep link is run, or its url opens in the web view. A page
     * with neither opens nothing.
     */
    fun openPage(
        page: ContentDataModel.Page,
        requestCode: Int?,
        launcher: ActivityResultLauncher<Intent>?,
    ) {
        val isSecure = page.isSecure == true
        if (isSecure && launcher != null && !SessionManager.instance.isLoggedIn()) {
            launcher.launch(LoginActivity.createIntent(activity, requestCode))
            return
        }
        val deepLink = page.deeplink
        val url = page.url
        if (!deepLink.isNullOrEmpty()) {
            val navigator = (activity as? BaseActivity)?.nbNavigator
            DeepLinkParser(navigator).tryExecuteLink(activity, deepLink, page.title)
        } else if (!url.isNullOrEmpty()) {
            UrlWebViewActivity.launch(activity, url, isSecure)
        }
    }

    companion object {
        /** Searches the enabled CMS pages and their children, depth first. */
        fun findPageById(id: Int): ContentDataModel.Page? =
            findPageById(id, CmsContentRepository.getInstance().getEnabledEntries())

        private fun findPageById(id: Int, pages: List<ContentDataModel.Page>): ContentDataModel.Page? {
            for (page in pages) {
                if (page.id == id) return page
                val found = findPageById(id, page.children ?: emptyList())
                if (found != null) return found
            }
            return null
        }
    }
}
