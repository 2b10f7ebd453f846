package com.raltevo.android.vhbuildertools.dateofbirthsupport

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.analytics2.ScreenTracker
import com.raltevo.android.vhbuildertools.login.LoginNotifier

/**
 * Runs once a sign-in has finished loading the customer details (ActionHandler kind 21): it
 * announces the login, reports the AppsFlyer LOGIN event and the account screen view, then runs
 * onComplete.
 */
class LoginCompleteAction(
    private val context: Context,
    private val userId: String?,
    private val onComplete: Function0<*>,
) : () -> Unit {

    override fun invoke() {
        LoginNotifier.instance.notifyLogin()
        // The guest's cart is merged into the account's (CartManager.fetchCart, the merge call).
        com.raltevo.android.vhbuildertools.cart.CartService.getInstance().let { if (it.hasActiveCart()) it.fetchCart(null, false) }
        val isAppsFlyerEnabled = FeatureFlags.isAppsFlyerEnabled()
        if (isAppsFlyerEnabled) {
            val hashMap = HashMap<String, Any>()
            // Uses the placeholder "NO_USER_ID" when the id is null, so the event still
            // carries that parameter.
            hashMap[AFInAppEventParameterName.CUSTOMER_USER_ID] = userId ?: "NO_USER_ID"
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.LOGIN, hashMap)
        }
        val screenView_MyAccount = "USER_ACCOUNT_NUMBER_" + userId
        ScreenTracker(screenView_MyAccount).trackScreenView()
        onComplete.invoke()
    }
}
