/*
 * Runs the make-a-payment journey in a nav host backed by PaymentViewModel, with a loading
 * overlay, a cancel-journey bottom sheet, and Google Pay callbacks forwarded to the payment
 * fragment on screen. On create, a signed-in customer gets the observers registered at once; a
 * guest is sent to LoginActivity, and the result launcher either resumes through
 * restoreStateAndObserve or goes home. Journey state held in the AccountRepository and
 * PaymentSession singletons is written to the "MakeAPaymentRepository" preferences in
 * onSaveInstanceState, but only once observers are registered. After a recreation,
 * restoreStateAndObserve reads that state back when the repository has lost its customer details.
 * Back presses follow the nav graph, except that the confirmation route closes the screen.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.raltevo.android.vhbuildertools.binding.CancelJourneyBottomSheetBinding
import com.raltevo.android.vhbuildertools.binding.LoadingFragmentBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.cardinal.PaymentCardFragment
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.payment.PaymentSession
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.SwitchFunction1
import com.raltevo.android.vhbuildertools.callbacks.routePattern
import com.raltevo.android.vhbuildertools.i60.PaymentCardResponse
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.digitalauth.MidDetailsResponse
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.makeAPayment.BasePaymentFragment
import com.raltevo.android.vhbuildertools.makeAPayment.PaymentViewModel
import com.raltevo.android.vhbuildertools.makepayment2.MakeAPaymentSuccessFragment
import com.raltevo.android.vhbuildertools.payment3.PlaceOrderPayment
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.account.AccountRepository
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForGooglePay
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity

@AndroidEntryPoint
class NativeMakeAPaymentActivity : BaseActivityForGooglePay() {
    companion object

    /**
     * Assigned only in onCreate, and only when no startup redirect happens, so showLoading must
     * not run on an activity that redirected.
     */
    private lateinit var binding: LoadingFragmentBinding
    lateinit var textFormatter: PriceFormatter
    lateinit var closeMakeAPaymentBottomSheet: CancelJourneyBottomSheetBinding
    /**
     * Holds onCreate's bundle; it is non-null only after a recreation, and that is the only case
     * where restoreStateAndObserve reads the stored preferences.
     */
    private var savedState: Bundle? = null
    /**
     * Set by restoreStateAndObserve. It stops observers being added twice when login runs again
     * and the journey resumes, and it gates the preference writes in onSaveInstanceState.
     */
    private var observersRegistered = false
    private val viewModel by viewModels<PaymentViewModel>()
    val bottomSheetHelper = BottomSheetPresenter()

    /**
     * Registered as a field initialiser so it exists before the activity starts. With no result
     * intent the code becomes -1 and the customer goes home. With an intent that lacks the extra,
     * it defaults to 1001, so RESULT_OK still resumes.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val requestCode = result.data?.getIntExtra(
                "EXTRA_REQUEST_CODE",
                1001
            ) ?: -1

            // Only the login request code plus RESULT_OK resumes; a cancelled login or a foreign
            // code ends the journey.
            if (requestCode == 1001 && result.resultCode == Activity.RESULT_OK) {
                restoreStateAndObserve()
            } else {
                nbNavigator.navigateToHome(false)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When a startup redirect happens, none of the setup below runs, so the lateinit fields
        // stay unassigned.
        if (!redirectToStartupIfNeeded()) {
            savedState = savedInstanceState
            binding = DataBindingUtil.setContentView<LoadingFragmentBinding>(
                this@NativeMakeAPaymentActivity,
                LayoutIds.activity_native_make_apayment
            )
                .apply {
                    lifecycleOwner = this@NativeMakeAPaymentActivity
                    setViewModel(this@NativeMakeAPaymentActivity.viewModel)
                }
            // The nav host is set up before the login step, so the graph exists whether observers
            // start now or after login returns.
            initNavHost(
                ResourceIds.native_make_payment_fragment_container
            ) { SwitchFunction1(25).invoke(it) }
            // The login step: a signed-in customer starts at the graph's start (CHOOSE_AMOUNT); a
            // guest signs in first, and the result launcher resumes the journey on RESULT_OK.
            if (SessionManager.getInstance().isLoggedIn()) restoreStateAndObserve() else onLogin()
            textFormatter = PriceFormatter(this)
            // Inflated once and reused by every setupBottomSheet call, so the same view is shown
            // each time the close event fires.
            closeMakeAPaymentBottomSheet = CancelJourneyBottomSheetBinding.inflate(
                LayoutInflater.from(this)
            )
            // Session validation errors are mapped to snackbar messages through showGeneralError.
            SessionManager.getInstance().validateCurrentSession(
                handleError = { errorCode -> showGeneralError(errorCode) },
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A screen still waiting for login has registered no observers, so nothing is written for
        // it.
        if (observersRegistered) {
            // Skip saving state on MakeAPaymentSuccessFragment
            val shouldSaveState =
                navController.currentDestination?.route.toString() != MakeAPaymentSuccessFragment::class.java.name
            if (shouldSaveState) {
                val repository = AccountRepository.getInstance()
                // Locks on the same repository instance as the restore path, so a save and a
                // restore cannot interleave.
                synchronized(repository) {
                    SharedPreferencesHelper.putObject(
                        MainApplication.instance.applicationContext,
                        "MakeAPaymentRepository",
                        "customerDetails",
                        repository.customerDetails
                    )
                    // Only the map's values are stored; on restore the keys are rebuilt from each
                    // card's token.
                    SharedPreferencesHelper.putObject(
                        MainApplication.instance.applicationContext,
                        "MakeAPaymentRepository",
                        "paymentCardMap",
                        PaymentSession.getInstance().savedCards.values.toList()
                    )
                    SharedPreferencesHelper.putObject(
                        MainApplication.instance.applicationContext,
                        "MakeAPaymentRepository",
                        "placeOrderPayment",
                        PaymentSession.getInstance().placeOrderPayment
                    )
                    SharedPreferencesHelper.putObject(
                        MainApplication.instance.applicationContext,
                        "MakeAPaymentRepository",
                        "midDetailsResponse",
                        repository.midDetailsResponse
                    )
                    SharedPreferencesHelper.putString(
                        MainApplication.instance.applicationContext,
                        "MakeAPaymentRepository",
                        "gPayInitTradingTitleId",
                        repository.gPayInitTradingTitleId
                    )
                    // A null availability is stored as false.
                    SharedPreferencesHelper.putBoolean(
                        MainApplication.instance.applicationContext,
                        "MakeAPaymentRepository",
                        "isGPayAvailable",
                        repository.isGPayAvailable == true
                    )
                }
            }
        }
        // The base class saves its own state whether or not the preferences were written.
        super.onSaveInstanceState(outState)
    }

    // Observe viewModel states on requested fragment
    private fun restoreStateAndObserve() {
        // On a first launch this block is skipped, even when preferences remain from an earlier
        // session.
        if (savedState != null) {
            // Restore the saved repository state when it holds no customer details
            val repository = AccountRepository.getInstance()
            synchronized(repository) {
                // Live in-memory state takes precedence; the stored copy is used only when
                // customer details are missing.
                if (repository.customerDetails == null) {
                    // Only JSON syntax errors are caught. A bad entry stops the keys after it from
                    // being read, while the ones already restored remain.
                    try {
                        val customerDetails = SharedPreferencesHelper.getString(
                            MainApplication.instance.applicationContext,
                            "MakeAPaymentRepository",
                            "customerDetails",
                            null
                        )
                        if (customerDetails != null) {
                            repository.customerDetails =
                                Gson().fromJson(customerDetails, CustomerDetailsResponse::class.java)
                        }
                        val paymentCards = SharedPreferencesHelper.getString(
                            MainApplication.instance.applicationContext,
                            "MakeAPaymentRepository",
                            "paymentCardMap",
                            null
                        )
                        if (paymentCards != null) {
                            val paymentCardList: List<PaymentCardResponse> = Gson().fromJson(
                                paymentCards,
                                object : TypeToken<List<PaymentCardResponse>>() {}.type
                            )
                            // Cleared before the refill so that no earlier cards linger. For
                            // example, three stored cards where one has a null token leave a map
                            // of two entries.
                            PaymentSession.getInstance().savedCards.clear()
                            for (card in paymentCardList) {
                                val cardId = card.token
                                if (cardId != null) {
                                    PaymentSession.getInstance().savedCards[cardId] = card
                                }
                            }
                        }
                        val placeOrderPayment = SharedPreferencesHelper.getString(
                            MainApplication.instance.applicationContext,
                            "MakeAPaymentRepository",
                            "placeOrderPayment",
                            null
                        )
                        if (placeOrderPayment != null) {
                            PaymentSession.getInstance().placeOrderPayment =
                                Gson().fromJson(placeOrderPayment, PlaceOrderPayment::class.java)
                        }
                        val midDetailsResponse = SharedPreferencesHelper.getString(
                            MainApplication.instance.applicationContext,
                            "MakeAPaymentRepository",
                            "midDetailsResponse",
                            null
                        )
                        if (midDetailsResponse != null) {
                            repository.midDetailsResponse =
                                Gson().fromJson(midDetailsResponse, MidDetailsResponse::class.java)
                        }
                        // A missing value becomes an empty string rather than null.
                        repository.gPayInitTradingTitleId = SharedPreferencesHelper.getString(
                            MainApplication.instance.applicationContext,
                            "MakeAPaymentRepository",
                            "gPayInitTradingTitleId",
                            ""
                        ) ?: ""
                        // A missing entry restores as false.
                        repository.setGPayAvailable(SharedPreferencesHelper.getBoolean(
                            MainApplication.instance.applicationContext,
                            "MakeAPaymentRepository",
                            "isGPayAvailable",
                            false
                        ))
                    } catch (e: JsonSyntaxException) {
                        AppLogger.logError("MakeAPaymentRepository restoreState error: $e")
                    }
                }
            }
        }
        // The flag below is set on every call, but observers are attached only on the first one.
        if (!observersRegistered) {
            viewModel.paymentResult.observe(this) { showGeneralError(it) }
            viewModel.loginEvent.observe(this) { onLogin() } // Event to handle external login response
            viewModel.closeEvent.observe(this) { setupBottomSheet() } // Event to show & handle cancel transaction bottomsheet
            viewModel.loading.observe(this) { showLoading(it) } // Observe loading state
        }
        observersRegistered = true
    }

    /** Shows the message of the given error code (the general error for an unknown one). */
    fun showGeneralError(errorCode: Any?) {
        // The input is compared with each entry's code by equality. No match, including null,
        // falls back to GENERAL_ERROR, and the snackbar carries the resolved entry's code, not the
        // input.
        val error = ErrorCode.values().firstOrNull { it.code == errorCode } ?: ErrorCode.GENERAL_ERROR
        showSnackbarMessage(SnackbarMessage(StringResource(error.message), code = error.code))
    }

    /** Signs the customer in again; the result launcher resumes the journey on RESULT_OK. */
    fun onLogin() {
        // 1001 is the request code the result launcher checks before resuming.
        resultLauncher.launch(LoginActivity.createIntent(this, 1001))
    }

    fun showLoading(isLoading: Any?) {
        // Only a Boolean true shows the overlay; null or any other value hides it.
        binding.loadingView.visibility = if (isLoading == true) View.VISIBLE else View.GONE
    }

    private fun setupBottomSheet() {
        // The sheet wraps the shared binding inflated in onCreate.
        bottomSheetHelper.showBottomSheet(
            RootViewProvider { closeMakeAPaymentBottomSheet.root },
            this
        )
        bottomSheetHelper.dialog?.apply {
            // Not cancelable, so a back press or an outside tap cannot dismiss it; only the two
            // buttons close the journey or the sheet.
            setCancelable(false)
            behavior.isDraggable = true
        }

        closeMakeAPaymentBottomSheet.apply {
            title.titleView.text = getString(StringResources.exit_make_a_payment_msg)

            // Takes the customer back to the home page.
            btnExitJourney.setOnClickListener {
                nbNavigator.navigateToHome(false)
                finish()
            }

            btnCancelJourney.setOnClickListener {
                // Dismissing leaves the journey where it was.
                bottomSheetHelper.dismiss()
            }
        }
    }

    override fun onPaymentDataReceived(paymentMethodData: JSONObject) {
        val fragment = paymentFragment
        if (fragment is BasePaymentFragment) {
            // Loading is posted on the shared view model before the payment data reaches the
            // fragment's view model.
            PaymentCardFragment.postLoadingState(fragment.sharedViewModel, true)
            fragment.viewModel.onGPaySuccess(paymentMethodData, true)
        } else {
            // Log an error if the fragment is not of type BasePaymentFragment
            Toast.makeText(this, ErrorCode.GENERAL_ERROR.message, Toast.LENGTH_LONG).show()
            // A null fragment is logged with the tag "null".
            BaseActivityForGooglePay.logFragmentError("GPayOnGPaySuccess", fragment?.tag.toString())
        }
    }

    override fun onPaymentCancelled() {
        val fragment = paymentFragment
        if (fragment is BasePaymentFragment) {
            // No action required
        }
    }

    // Handles errors from the Google Pay flow
    override fun onPaymentError(errorCode: Int) {
        val fragment = paymentFragment
        if (fragment is BasePaymentFragment) {
            // Errors go to the fragment's own showGeneralError, not to this activity's.
            fragment.showGeneralError(errorCode)
        } else {
            // Log an error if the fragment is not of type BasePaymentFragment
            Toast.makeText(this, ErrorCode.GENERAL_ERROR.message, Toast.LENGTH_LONG).show()
            BaseActivityForGooglePay.logFragmentError("GPayOnGPayError", fragment?.tag.toString())
        }
    }

    /**
     * The payment fragment on screen: the one that registered itself (BasePaymentFragment sets it
     * in onViewCreated), else the first fragment of the nav host. BaseActivity's currentFragment
     * is the refreshable screen and keeps that name.
     */
    var paymentFragment: Fragment? = null
        get() = field ?: currentNavHost.childFragmentManager.fragments.firstOrNull()

    /**
     * Re-enables Google Pay in three places: the button's clickability, the view model's live flag
     * and the repository flag.
     */
    override fun onResultHandled() {
        // Enable the Google Pay button on the current payment fragment
        val fragment = paymentFragment
        if (fragment is BasePaymentFragment) {
            fragment.let {
                it.payWithGPayButton?.isClickable = true
                it.viewModel.isGPayAvailableLive.value = true
                it.viewModel.accountRepository.isConquerIssuesGPayEnabled = true
            }
        } else {
            // Log an error if the fragment is not of type BasePaymentFragment
            BaseActivityForGooglePay.logFragmentError("GPayEnableGPayButton", fragment?.tag.toString())
        }
    }

    override fun onBackPressed() {
        // While the flag is set, back presses are ignored entirely and the base handler is not
        // called.
        if (!isFlagSet) {
            // Going back from the confirmation screen closes the journey
            if (navController.currentDestination?.route == NavigationRoute.MAKE_A_PAYMENT_CONFIRMATION.routePattern) {
                finish()
                return
            }
            // If the graph cannot pop, the support navigate-up is tried; if that also fails, the
            // activity finishes.
            if (!navController.navigateUp()) {
                if (!super.onSupportNavigateUp()) {
                    finish()
                }
            }
        }
    }
}
