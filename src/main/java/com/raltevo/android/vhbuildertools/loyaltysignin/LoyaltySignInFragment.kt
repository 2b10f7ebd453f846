package com.raltevo.android.vhbuildertools.loyaltysignin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.binding.ViewModelButtonsBinding
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.login.LoginResultObject
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

internal class LoyaltySignInFragment : BaseHiltFragment() {
    val viewModel by viewModels<LoyaltyViewModel>()
    lateinit var binding: ViewModelButtonsBinding
    @Inject
    lateinit var analyticsService: AnalyticsService

    /** The SessionManager helper is for getting and setting user related data **/
    private val loginUserHelper: SessionManager = SessionManager.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is created here and read in onViewCreated, so onCreateView must run first.
        binding = DataBindingUtil.inflate<ViewModelButtonsBinding>(inflater, LayoutIds.fragment_loyalty_sign_in, container, false).apply {

            // Setting the fragment's view as lifecycle owner lets bound observable data refresh the
            // layout while this fragment's view is alive.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    fun observeLoginState() {
        with(loginUserHelper) {
            // A session still open when the user chooses a button is logged out first.
            if (isLoggedIn()) logout(requireContext())
        }
        observeSession()
    }

    private fun observeSession() {
        with(loginUserHelper) {
            // Observing with viewLifecycleOwner stops updates when the view is destroyed. Each
            // call adds another observer.
            sessionState.observe(viewLifecycleOwner, ResultObserver(this@with.sessionState, Observer<LoginResultObject> { observerCallback(it) }))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        viewModel = this@LoyaltySignInFragment.viewModel

        with(loginUserHelper) {

            // Any existing session is logged out once when the view is created, so the user is
            // signed out before choosing to sign in again.
            if (isLoggedIn()) logout(requireContext())

            // Each token change adds a session observer, without logging the new session out.
            tokenState.observe(viewLifecycleOwner) { observeSession() }

        }

        with(BrandHelper) {
            val brandTitle = this.getCurrentBrandTitle()
            val perksTitle = this.getPerksTitle()

            // The format string takes three arguments in order: the brand title twice, then the
            // perks title.
            val signInMessage = String.format(getString(StringResources.loyalty_sign_in_message), brandTitle, brandTitle, perksTitle)

            titleText.text = signInMessage
        }

        // The integer tells the shared listener which button was pressed, 0 for the secondary
        // button and 1 for the primary one.
        secondaryButton.setOnClickListener(AuthButtonClickListener(this@LoyaltySignInFragment, 0))

        primaryButton.setOnClickListener(AuthButtonClickListener(this@LoyaltySignInFragment, 1))

        // The screen view is reported to two analytics trackers, Firebase with a category and name
        // and analyticsService with the name only.
        FirebaseEventTracker.getInstance().logScreenView("Loyalty", "Sign In")

        analyticsService.trackScreenView("Sign In")

    }

    private fun observerCallback(user: LoginResultObject){
    }

    companion object{
        const val VERSION = 0
    }

}
