/*
 * Reacts to login-related values for an account fragment, with kind picking the branch. Kind 0
 * handles a login result, 1 copies a login event into the activity view model, and 2 chooses
 * between auto-login and ending the loading state. Any other kind rebuilds the account page list
 * and the primary button. After each non-null result, kind 0 registers a kind-3 observer on login
 * state, so the list refresh follows a completed login.
 */
package com.raltevo.android.vhbuildertools.accountpages

import android.os.Build
import com.raltevo.android.vhbuildertools.page.PageItem
import com.raltevo.android.vhbuildertools.page.PageKey
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel.Page
import com.raltevo.android.vhbuildertools.login.LoginResultObject
import com.raltevo.android.vhbuildertools.resources3.StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountSignInObserver(val fragment: AccountFragment, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (this.kind) {
            0 -> if ((result as LoginResultObject?) != null) {
                fragment.onLoginResult()
                fragment.loginUserHelper.observeLoginState(fragment.viewLifecycleOwner, AccountSignInObserver(fragment, 3))
            }
            // A null value inside the event leaves isLoggedIn unchanged.
            1 -> ((result as Event<*>).value as Boolean?)?.let { fragment.activityViewModel.isLoggedIn.value = it }
            // Signed out but able to log in again: try that before hiding the loading state
            2 -> if (!(result as Boolean) && fragment.loginUserHelper.canAutoLogin()) {
                CoroutineScope(Dispatchers.Main).launch(block = LoginCoroutine(fragment))
            } else {
                // Reached when the user is signed in, or signed out with no auto-login available.
                fragment.viewModel.loadingEvent.value = Event(false)
            }
            else -> {
                val isLoggedIn = result as Boolean
                val adapter = fragment.binding.productsList.adapter as AccountPagesAdapter
                // On API 33 and above, a Notifications page is appended after the repository's
                // pages.
                val accItems = if (Build.VERSION.SDK_INT >= 33) {
                    val newNotification = fragment.pagesRepository.getPages(isLoggedIn)
                    val newValue = PageKey.PAGE_NOTIFICATIONS.key
                    val page = Page(key = newValue, title = "Notifications")
                    newNotification + PageItem(page)
                } else {
                    fragment.pagesRepository.getPages(isLoggedIn)
                }
                adapter.updatePages(accItems)

                fragment.viewModel.loadingEvent.value = Event(false)

                val primaryButtonText = if (isLoggedIn) StringResources.sign_out else StringResources.sign_in
                fragment.binding.primaryButton.text = fragment.getString(primaryButtonText)
                // The listener is rebuilt with the current flag, so a click signs out or opens
                // login to match the text shown.
                fragment.binding.primaryButton.setOnClickListener(AccountClickListener(isLoggedIn, fragment))
            }
        }
    }
}
