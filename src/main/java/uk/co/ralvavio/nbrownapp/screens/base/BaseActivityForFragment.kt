package uk.co.ralvavio.nbrownapp.screens.base

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.listeners.SnackbarHelper
import com.raltevo.android.vhbuildertools.listeners.StringResource
import kotlinx.coroutines.isActive
import com.raltevo.android.vhbuildertools.deeplink.ActionMessage
import com.raltevo.android.vhbuildertools.deeplink.FlagHolder
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.routePattern
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.google.android.material.snackbar.Snackbar
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

abstract class BaseActivityForFragment : BaseActivity() {

    /** A long snackbar with an action button (the product page offers the wishlist instead). */
    fun showSnackbarWithAction(message: String, actionText: String, onAction: () -> Unit) {
        SnackbarHelper(getContentView(), message, Snackbar.LENGTH_LONG, actionText, onAction).snackbar?.show()
    }

    companion object {

        /**
         * Shows a Snackbar based on a given snack message enum.
         *
         * This method resolves the string resources for the message and
         * optional action hint, and then displays a short Snackbar with the resolved string
         * and an optional action if the host activity is alive and the flag is not set.
         * If the flag is set, the Snackbar is not displayed.
         *
         * @param snackMessageEnum An enum representing the message string resource and an optional action hint string resource.
         * @param onAction Optional lambda function to be invoked when the Snackbar action is performed.
         */
        @JvmStatic
        fun BaseActivityForFragment.showSnackMessageEnum(
            snackMessageEnum: ActionMessage,
            onAction: (() -> Unit)? = null
        ) {

            // Check if the host activity is still available and active, and then show the Snackbar unless the flag is set.
            if (lifecycleScope.isActive) {
                // The Snackbar is shown only while FlagHolder.enabled is false. The lambda parameter holds that
                // value, not isFlagSet.
                FlagHolder.enabled.takeIf { isEnabled ->
                    !isEnabled
                }?.let {
                    // Resolve the message and action hint strings, then display the Snackbar.
                    val snackMessage = StringResource(snackMessageEnum.messageString).resolve(this)
                    // When no action hint resolves, an empty string is passed below, and the
                    // snackbar still gets onAction.
                    val actionText = StringResource(snackMessageEnum.actionHint).resolve(this)

                    SnackbarHelper(
                        getContentView(),
                        snackMessage,
                        Snackbar.LENGTH_SHORT,
                        actionText ?: "",
                        onAction
                    ).snackbar?.show()
                }
            }
        }

        /**
         * Displays a long-lasting snackbar with the given message.
         *
         * @param snackbarMessage The message to be displayed in the snack.
         */
        @JvmStatic
        fun BaseActivityForFragment.showSnackbar(snackbarMessage: String) {

            // Check if the host activity is still available and active, and then show the snack unless the flag is set.
            if (lifecycleScope.isActive) {
                // Same gate as above: the snackbar appears only while FlagHolder.enabled is false.
                FlagHolder.enabled.takeIf { isEnabled ->
                    !isEnabled
                }?.let {
                    SnackbarHelper(
                        getContentView(),
                        snackbarMessage,
                        Snackbar.LENGTH_LONG
                    ).snackbar?.show()
                }
            }
        }

        /**
         * Displays a snackbar with an action button.
         *
         * This method is used to display a snackbar with a message and an action button.
         *
         * @param snackMessage The message to be displayed in the snackbar.
         * @param actionMessage The message to be displayed on the action button.
         * @param function The function to be executed when the action button is clicked.
         */
        @JvmStatic
        fun MainActivity.showSnackbarWithAction(
            snackMessage: String,
            actionMessage: String,
            function: (() -> Unit)?
        ) {

            // Check if the host activity is still available and active, and then show the snackbar unless the flag is set.
            if (lifecycleScope.isActive) {
                // Same gate: the snackbar appears only while FlagHolder.enabled is false.
                FlagHolder.enabled.takeIf { isEnabled ->
                    !isEnabled
                }?.let {

                    // Show the snackbar with the given message and action button.
                    SnackbarHelper(
                        getContentView(),
                        snackMessage,
                        Snackbar.LENGTH_SHORT,
                        actionMessage,
                        function
                    ).snackbar?.show()
                }
            }
        }
    }

    private val helper: RemoteConfigManager = RemoteConfigManager.getInstance()

    /**
     * Reacts to a failed API call.
     * Finishes the activity or navigates back, depending on the given object.
     *
     * @param apiFailObject contains the information related to how to react to an API error.
     */
    fun handleApiFail(apiFailObject: ApiFailObject) {
        // b() is checked first, so when both flags are true the activity finishes and does not
        // navigate back. When neither is true, nothing happens.
        when {
            apiFailObject.closePageWhenCancel -> {
                finish()
            }

            apiFailObject.backWhenCancel -> {
                onBackPressed()
            }
        }
    }

    var isFlagSet = false

    /**
     * Displays a snack with the given message.
     *
     * This function shows a snack with the given message if the activity is alive and the flag is not set.
     *
     * @param snackbarMessage The message to be displayed in the snack.
     */
    fun showSnackbarMessage(snackbarMessage: SnackbarMessage) {
        if (lifecycleScope.isActive) {
            // The message is resolved only after both checks pass. The duration comes from the
            // message object, not a fixed length.
            FlagHolder.enabled.takeIf { isEnabled ->
                !isEnabled
            }?.let {
                val message = snackbarMessage.textResource.resolve(this)
                SnackbarHelper(
                    getContentView(),
                    message,
                    snackbarMessage.length
                    ).snackbar?.show()
            }
        }
    }

    /**
     * Updates toolbar navigation icon based on current navigation destination.
     *
     * For the order confirmation or make-a-payment confirmation routes,
     * sets a close icon with content description and an `onClickListener` to finish the activity.
     * Then, for the checkout delivery route, clears the navigation icon;
     * for every other route, calls the `setupToolbar` function to set up the default toolbar.
     *
     * @see setupToolbar
     */
    fun updateToolbarForScreen() {
        // With no current entry the route is empty, so it matches none of the routes below and the
        // default toolbar is set up.
        val currentRoute: String = navController.currentDestination?.route ?: ""
        if (currentRoute == routePattern(NavigationRoute.CHECKOUT_ORDER_CONFIRMATION) ||
            currentRoute == routePattern(NavigationRoute.MAKE_A_PAYMENT_CONFIRMATION)
        ) {
            findViewById<Toolbar>(ResourceIds.toolbar)?.apply {
                setNavigationIcon(DrawableIds.ic_close_black)
                navigationContentDescription = getString(StringResources.close)
                setNavigationOnClickListener { finish() }
            }
        }
        // This is a separate if, not else-if, so the confirmation routes also reach the else
        // branch. setupToolbar therefore runs after the close icon has been set.
        if (currentRoute == routePattern(NavigationRoute.CHECKOUT_DELIVERY)) {
            clearToolbarNavigationIcon()
        } else {
            setupToolbar()
        }
    }
}
