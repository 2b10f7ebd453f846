/*
 * Decides whether a content page is shown. isDisplayable applies a brand and title exclusion, the
 * Android visibility flag and a logout page-type exclusion, then passes the page's custom targets
 * to matchesUserState. That method compares each target with the session's token state, read again
 * on every call.
 */
package com.raltevo.android.vhbuildertools.appconfig

import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.page.PageKey

class CarouselVisibilityChecker(
    private val loginUserHelper: SessionManager = SessionManager.getInstance(),
) {
    /** Returns true only when every custom target matches the current user's state. */
    fun matchesUserState(targets: Map<String, Any>): Boolean {
        // With no token state every derived flag below is null, and null equals no Boolean target;
        // only signedIn can still match, when its target is false.
        val userState = loginUserHelper.tokenState.value
        val userLoyaltyOptedIn = userState?.loyaltyOptIn?.equals("Y")
        val userURegistered = userState?.freePandp?.equals("yes")
        // Any arrears status other than 0 counts as being in arrears.
        val userHasArrears = userState?.arrearsStatusId?.let { it != 0 }
        val userEStatementOptIn = userState?.estatementsOptIn?.equals("Y")

        // An unknown key falls to else and hides the page; an empty map skips the loop and returns
        // true.
        targets.keys.forEach { target ->
            val matches =
                when (target) {
                    "signedIn" -> (userState?.accountRef != null) == targets[target]
                    "loyaltyOptIn" -> userLoyaltyOptedIn == targets[target]
                    "estatementsOptIn" -> userEStatementOptIn == targets[target]
                    "freePandp" -> userURegistered == targets[target]
                    "inArrears" -> userHasArrears == targets[target]
                    "directDebitActive" -> userState?.directDebitActive == targets[target]
                    "creditAccount" -> userState?.creditAccount == targets[target]
                    "creditUpsell" -> userState?.creditUpsell == targets[target]
                    "previousWebOrderPlaced" -> userState?.previousWebOrderPlaced == targets[target]
                    "previousOrderPlaced" -> userState?.previousOrderPlaced == targets[target]
                    else -> false
                }
            if (!matches) {
                return false
            }
        }
        return true
    }

    fun isDisplayable(page: ContentDataModel.Page): Boolean {
        // This case-sensitive title check runs before any visibility option is read.
        return if (BrandHelper.isStaBrand && page.title?.contains("Unlimited Delivery") == true) {
            false
        } else {
            val displayOnAndroid = page.visibilityOptions?.android == true
            if (displayOnAndroid && page.pageType != PageKey.PAGE_LOGOUT_KEY.value) {
                // Missing targets become an empty map, so a page visible on Android with no
                // targets is shown to every user.
                page.visibilityOptions?.customTargets.orEmpty().let {
                    matchesUserState(it)
                }
            } else false
        }
    }
}
