/*
 * Shows the loyalty screen: a list of loyalty items from the view model, plus join, sign-in and
 * sign-up texts worded with the current brand and perks titles. Repository responses (rewards,
 * claimed rewards, competitions) are unwrapped from their events and passed to
 * viewModel.onLoyaltyResponse. The view model's itemsState then replaces the adapter's rows.
 * Repository errors go through showError into viewModel.errorState, whose observer shows a
 * snackbar on MainActivity. Both bindings are created in onCreateView and must exist before
 * onViewCreated or any later method touches them.
 */
package com.raltevo.android.vhbuildertools.loyalty2

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.binding.BottomSheetCartBinding
import com.raltevo.android.vhbuildertools.binding.LoyaltyCompetitionsBottomSheetBinding
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.HtmlHelper
import com.raltevo.android.vhbuildertools.deeplink.HtmlImageGetter
import com.raltevo.android.vhbuildertools.config.BrandConfiguration
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyRepository
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class LoyaltyFragment: HiltBaseFragment() {

    /**
     * Set in onCreateView; any access before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetCartBinding
    /**
     * Inflated without a parent; showThanksMessage changes its info box and hides its enter
     * button.
     */
    private lateinit var competitionBottomSheetBinding: LoyaltyCompetitionsBottomSheetBinding

    /**
     * Scoped to this fragment and kept across view recreation, so lastOptedIn survives between
     * onResume calls.
     */
    val viewModel by viewModels<LoyaltyViewModel>()
    val userSession = SessionManager.getInstance()
    val sessionTracker = LoyaltyRepository.getInstance()
    private val loyaltyConfig = BrandConfiguration()

    private lateinit var adapter: LoyaltyObjectAdapter

    private val emptyListener = object: LoyaltyListener {}

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View {
        // The result of the super call is ignored; the data-binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_loyalty, container, false)
        competitionBottomSheetBinding =
            LoyaltyCompetitionsBottomSheetBinding.inflate(LayoutInflater.from(context))
        // Lets the data-bound layout observe LiveData from the view model through this fragment's
        // view lifecycle.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.viewModel = viewModel
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Adapter callbacks lead back into this fragment or the view model: links open externally,
        // codes go to the clipboard, and email edits are set on viewModel.emailAddress with
        // setValue, which must run on the main thread.
        adapter = LoyaltyObjectAdapter(
            onUrlClick = { url ->
                openUrl(url)
            },
            onWelcomeToPerksClosed = { viewModel.welcomeMessageShown() },
            onCopyButtonClicked = { text ->
                copyToClipboard(text)
            },
            onLoyaltyRewardClaimed = emptyListener,
            onEmailChanged = { email ->
                viewModel.emailAddress.setValue(email)
            }
        )
        binding.recyclerView.adapter = adapter

        with(viewModel) {
            loadingState.observe(viewLifecycleOwner, Observer {
                // Casts the host to MainActivity; a host of any other type throws
                // ClassCastException.
                LoadingState.observeState((activity as MainActivity).viewModel::setLoading, binding.detailsProgressBar, it)
            })
            errorState.observe(viewLifecycleOwner, Observer {
                // Only content not yet handled is shown, so the same error is not shown twice by
                // this observer.
                it.getContentIfNotHandled()?.let { snackMessage ->
                    hostActivity<MainActivity>()?.showSnackbar(snackMessage)
                }
            })
            itemsState.observe(viewLifecycleOwner, Observer {
                // A null list becomes empty, and every row is redrawn because no diffing is done.
                adapter.items = it ?: emptyList()
                adapter.notifyDataSetChanged()
            })
            customerIdData.observe(viewLifecycleOwner, Observer { customerId ->
            })
            welcomeShown.observe(viewLifecycleOwner, Observer {
                // Only an explicit false triggers the call; a null value is ignored.
                if (it == false) {
                    viewModel.welcomeMessageShown()
                }
            })
        }

        with (sessionTracker) {
            eventLiveData.observe(viewLifecycleOwner, Observer {
                it.getContentIfNotHandled()?.let {
                    // Events with no error code are dropped; a null message is replaced by the
                    // general error text in showError.
                    if (it.errorCode != null) {
                        showError(it.errorCode, it.errorMsg)
                    }
                }
            })
            // All three responses feed the same view model method, each through a different named
            // argument.
            rewardsLiveData.observe(viewLifecycleOwner, Observer { it.getContentIfNotHandled()?.let { response -> viewModel.onLoyaltyResponse(rewards = response) } })
            claimedRewardsLiveData.observe(viewLifecycleOwner, Observer { it.getContentIfNotHandled()?.let { response -> viewModel.onLoyaltyResponse(claimed = response) } })
            rewardDetailsLiveData.observe(viewLifecycleOwner, Observer {})
            competitionsLiveData.observe(viewLifecycleOwner, Observer { it.getContentIfNotHandled()?.let { response -> viewModel.onLoyaltyResponse(contests = response) } })
            eventResultLiveData.observe(viewLifecycleOwner, Observer {})
            // Any non-null event shows the thanks message, whatever it contains.
            enterCompetitionLiveData.observe(viewLifecycleOwner, Observer { event ->
                event?.let { showThanksMessage() }
            })
        }

        // "an" before a name starting with a vowel, "a" otherwise (also for an empty name)
        val brand = BrandHelper.getCurrentBrandTitle()
        val perks = BrandHelper.getPerksTitle()
        // initialValue is 0, so this is the first character: a brand title "Oak" gives 'O' and
        // then "an", while "Pine" gives "a".
        val firstLetter = if(brand.isNotEmpty()) brand[initialValue] else null
        val accountVowel = if(firstLetter == null || firstLetter !in "AEIOUaeiou") "a" else "an"

        val vowel = if(perks.isNotEmpty()) perks[initialValue] else null
        val perksVowel = if(vowel == null || vowel !in "AEIOUaeiou") "a" else "an"

        // Each format fills the resource's placeholders in order, for example the article first
        // and then the title for the two texts below.
        binding.actionButton.text = String.format(getString(StringResources.join_loyalty), perks)
        binding.emptyText.text = String.format(getString(StringResources.already_signed_up_loyalty), perksVowel, perks)
        binding.footerText.text = String.format(getString(StringResources.need_an_account), accountVowel, brand)

        binding.actionButton.setOnClickListener {
            openUrl(loyaltyConfig.joinUrl.toString())
        }

        binding.titleText.setOnClickListener {
            // A null or empty terms URL makes the click do nothing.
            loyaltyConfig.termsAndConditionsUrl.takeIf { !it.isNullOrEmpty() }?.let {
                openUrl(it)
            }
        }

        binding.subtitleText.setOnClickListener {
            openUrl(loyaltyConfig.webUrl.toString())
        }

        // The "already signed up" text signs in, the "need an account" text signs up.
        binding.emptyText.setOnClickListener(LoyaltyClickListener(this, 1))
        binding.footerText.setOnClickListener(LoyaltyClickListener(this, 2))

        // Reports a screen view each time the view is created, including after returning from the
        // back stack.
        MainApplication.getInstance().analyticsService
            .get().trackScreen(
                "Loyalty",
                "Home",
                null
        )
    }

    override fun onResume() {
        super.onResume()
        getBaseActivity()?.setupToolbar()
        getBaseActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Reloads only when the login state differs from the one seen at the previous resume. For
        // example, if the user logged in elsewhere, lastOptedIn is false and isLoggedIn is true,
        // so the landing page reloads; storing true afterwards stops a second reload on the next
        // resume.
        if (viewModel.lastOptedIn != userSession.isLoggedIn()) {
            viewModel.loadLandingPage(false)
        }
        viewModel.lastOptedIn = userSession.isLoggedIn()
    }

    fun openUrl(url: String) {
        AppLogger.log("loyalty url opening: $url")

        try {
            // Uri.parse does not check the string; if no app can handle the intent, startActivity
            // throws ActivityNotFoundException, which is caught below.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            // The toast is skipped when the fragment is no longer attached and context is null.
            context?.let {
                Toast.makeText(it, StringResources.error_no_browser_installed, Toast.LENGTH_LONG).show()
            }
        }
    }

    fun copyToClipboard(text: String) {
        // Does nothing when detached, so nothing is copied and no toast appears.
        context?.let {
            val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(getString(StringResources.copy_code), text)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(it, StringResources.copy_success, Toast.LENGTH_SHORT).show()
        }
    }

    fun showThanksMessage() {
        // The resource text is wrapped as a SpannedString to match the message property's type.
        competitionBottomSheetBinding.thanksForEnteringInfoBox.message =
            SpannedString.valueOf(SpannableStringBuilder(getString(StringResources.thanks_for_entering_message)))
        competitionBottomSheetBinding.enterCompetitionButton.visibility = View.GONE
    }

    fun showError(code: Int?, message: String?) {
        // Message and code each fall back to the general error on their own, so a code with no
        // message still shows the general text. postValue lets this run from any thread; the value
        // reaches observers on the main thread.
        viewModel.errorState.postValue(Event(SnackbarMessage(StringResource(message ?: ErrorCode.GENERAL_ERROR.message), code ?: ErrorCode.GENERAL_ERROR.code)))
    }
    companion object {

        @JvmStatic
        fun bindLinkText(actionButton: AppCompatTextView,
            actionLabel: AppCompatTextView, emptyTextString: String?) {

            // With text, the label renders the HTML trimmed and makes its links clickable through
            // LinkMovementMethod; with null or empty text, both views are hidden.
            if (!emptyTextString.isNullOrEmpty()) {
                actionLabel.movementMethod = LinkMovementMethod.getInstance()

                actionLabel.text = HtmlHelper.fromHtmlTrimmed(
                    emptyTextString,
                    HtmlImageGetter(actionLabel)
                )
            } else {
                actionButton.visibility = View.GONE
                actionLabel.visibility = View.GONE
            }
        }

        /**
         * Index of the first character, used by the vowel checks in onViewCreated.
         */
        const val initialValue = 0
    }
}
