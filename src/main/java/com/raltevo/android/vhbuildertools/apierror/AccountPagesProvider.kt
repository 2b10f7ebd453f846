/*
 * Builds the account-menu page list from the CMS configuration in CmsContentRepository. Top-level
 * pages first pass the targeted-user display rules. Depending on the flag, either each page's
 * children are filtered by the same rules or every page not marked non-secure is dropped. A
 * feedback page is then added or rewritten as a Zalbetia page when an API key and a remote account
 * id are present, and the result is wrapped in PageItem objects.
 */
package com.raltevo.android.vhbuildertools.apierror

import android.content.Context
import com.raltevo.android.vhbuildertools.page.PageItem
import com.raltevo.android.vhbuildertools.page.PageKey
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel.Page
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.model3.ZalbetiaSurveyResolver
import com.raltevo.android.vhbuildertools.resources3.StringResources
import java.util.ArrayList

internal class AccountPagesProvider(private val context: Context) {
    /**
     * Return the pages for the account menu.
     *
     * @param useChildPageRules When `true`, filter the children of each page with the display rules.
     * When `false`, remove the secure pages instead.
     */
    fun getAccountPages(useChildPageRules: Boolean): ArrayList<PageItem> {
        val contentDataModel = CmsContentRepository.getInstance(CmsContentRepository.appContext)

        var accountPages = contentDataModel.cmsConfig.pages.orEmpty()
            .filter { contentDataModel.targetedUserConfigParser.isDisplayable(it) }

        // The filtered children are assigned back onto the page objects taken from the
        // repository's config, so those objects keep the filtered list after this call.
        accountPages.forEach { page ->
            if (!page.children.isNullOrEmpty() && useChildPageRules) {
                page.children = page.children
                    ?.filter { contentDataModel.targetedUserConfigParser.isDisplayable(it) }
                    ?.let { filteredPages -> ArrayList(filteredPages) }
            }
        }
        if (!useChildPageRules) {
            // A page is kept only when isSecure is exactly false, so a page with true or null is
            // dropped. In this mode children are left unfiltered.
            accountPages = accountPages.filter { it.isSecure == false }
        }

        // Add or replace the Zalbetia feedback page when an API key is set and the mPulse flag is on
        val zalbetiaApiKey = context.getString(StringResources.zalbetia_api_key)

        if (zalbetiaApiKey.isNotEmpty()) {
            val mpulseRemoteFlag = RemoteConfigManager.getInstance().hasKey("mpulse_enabled_android")
            if (mpulseRemoteFlag) {
                val accountId = ZalbetiaSurveyResolver(RemoteConfigManager.getInstance()).accountId
                // With an account id of "0", no feedback page is added or changed.
                if (accountId != "0") {
                    val feedbackTitle = context.getString(StringResources.feedback)
                    // The match is by title against the localized feedback string, and find
                    // returns the first page with that exact title.
                    val zalbetiaPage = accountPages.find { it.title == feedbackTitle }
                    val mutableAccountPages = ArrayList<Page>()
                    mutableAccountPages.addAll(accountPages)

                    if (zalbetiaPage == null) {
                        mutableAccountPages.add(
                            Page(
                                url = accountId,
                                pageType = PageKey.PAGE_ZALBETIA.value,
                                title = feedbackTitle,
                            ),
                        )
                    } else {
                        // The copy keeps the page's other fields but takes the account id as its
                        // url. Removing the original and adding the copy moves the page to the end
                        // of the list.
                        val feedback = zalbetiaPage.copy(url = accountId, pageType = PageKey.PAGE_ZALBETIA.value)
                        mutableAccountPages.remove(zalbetiaPage)
                        mutableAccountPages.add(feedback)
                    }
                    accountPages = mutableAccountPages
                }
            }
        }

        // Logs a non-fatal report when no page survives the filters; the empty list is still
        // returned.
        if (accountPages.isEmpty()) {
            ErrorReporter.logNonFatal("account_pages_display_failed", "Warning", Exception(context.getString(StringResources.non_fatal_no_account_pages)))
        }

        return accountPages.mapTo(ArrayList(accountPages.size)) { PageItem(it) }
    }
}
