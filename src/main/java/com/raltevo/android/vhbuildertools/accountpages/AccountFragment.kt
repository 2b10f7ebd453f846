/*
 * Builds the account screen: a menu of account pages, a sign-in or sign-out button, a banner image
 * and a loading overlay. onCreateView inflates the binding. onViewCreated installs the menu
 * adapter, starts the banner tint animation and observes both the session state and the view
 * model's loading event. onResume sets up the toolbar, raises the loading flag and, once the
 * session helper's ensureLoggedIn callback runs, checks credentials and refills the menu through
 * showPages, which clears the flag again. startLoadingAnimation keeps one tint animator in
 * loadingAnimator until the banner is ready, a newer start replaces it or onDestroyView cancels
 * it.
 */
package com.raltevo.android.vhbuildertools.accountpages

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apierror.AccountPagesProvider
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.binding.ProductsListBinding
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.raltevo.android.vhbuildertools.deeplink.UrlHelper
import com.raltevo.android.vhbuildertools.helpers.ContextHelper
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.contentpages.PageNavigator
import com.raltevo.android.vhbuildertools.page.PageItem
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginSessionHelper
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

@AndroidEntryPoint
class AccountFragment : BaseHiltFragment(), CoroutineScope {

    /**
     * Created lazily by the delegate; its state carries the Event values that switch the loading
     * overlay.
     */
    val viewModel: ViewModelHolder by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var loginUserHelper: SessionManager

    /**
     * Assigned in onViewCreated only when the host is a MainActivity; processMenu passes it to
     * page navigation.
     */
    lateinit var activityHelper: PageNavigator
    lateinit var binding: ProductsListBinding
    lateinit var contextHelper: ContextHelper
    /**
     * Kept so a later startLoadingAnimation or onDestroyView can cancel the running infinite
     * animator.
     */
    private var loadingAnimator: ValueAnimator? = null

    /**
     * Coroutines started with launch run on the main thread, so they may touch views and the view
     * model directly.
     */
    override val coroutineContext = Dispatchers.Main

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_account, container, false)
        binding.setListener(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.clearToolbarNavigationIcon()
        (activity as? MainActivity)?.setToolbarTitle(getString(StringResources.account), false)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowTitleEnabled(true)
        // Shows the overlay until showPages or the no-context branch below posts false.
        viewModel.state.setValue(Event(true))
        // The callback can run after the fragment has lost its context or view, so both are
        // checked again inside the coroutine.
        loginUserHelper.ensureLoggedIn(context) {
            launch {
                // Without a context the loading state is cleared instead of logging in.
                val currentContext = context
                if (currentContext != null) {
                    loginUserHelper.checkCredentials(currentContext, true)
                    // showPages uses the binding and requireContext, so it only runs while a view
                    // exists.
                    if (view != null) showPages()
                } else {
                    viewModel.state.setValue(Event(false))
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Reading the lazy property builds the view model before the observers below use its
        // state.
        viewModel // creates the view model
        (activity as? MainActivity)?.let { mainActivity ->
            activityHelper = PageNavigator(mainActivity)
        }
        contextHelper = ContextHelper(requireContext())

        binding.productsList.setNestedScrollingEnabled(true)
        binding.productsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The adapter reports clicks as the current item list plus the clicked position.
        binding.productsList.adapter = MenuAdapter(requireActivity(), ::processMenu)

        // MPulse account screen event
        MPulseAnalyticsHelper.trackAccountView()

        startLoadingAnimation()
        // Each session change restarts the tint animation, reloads the banner for the new state
        // and rebuilds the menu; the observer is removed with the view lifecycle.
        loginUserHelper.sessionState.observe(viewLifecycleOwner, Observer {
            startLoadingAnimation()
            showPages()
        })
        // Only an event whose peeked content is exactly true shows the overlay; anything else
        // hides it.
        viewModel.state.observe(viewLifecycleOwner, Observer<Any?> { visible ->
            binding.loadingLayout.isVisible = (visible as Event<*>).peekContent() == true
        })

        binding.titleText.text = "2024.11.19"

        FirebaseEventTracker.getInstance().logScreenView("Account", "Account")
        analyticsService.trackScreen("Account")
    }

    /**
     * Fills the menu with the account pages for the session (secure pages only when signed in),
     * sets the sign-in/out button and shows the signed-in customer's name as the title.
     */
    fun showPages() {
        // Read once and captured by the click listener below, so the button acts on the state from
        // the latest showPages call.
        val signedIn = loginUserHelper.isLoggedIn()
        (binding.productsList.adapter as MenuAdapter).let {
            it.items = AccountPagesProvider(requireContext()).getAccountPages(signedIn)
            // The whole list is replaced, so every row is rebound.
            it.notifyDataSetChanged()
        }
        binding.primaryButton.text = getString(if (signedIn) StringResources.sign_out else StringResources.sign_in)
        binding.primaryButton.setOnClickListener {
            if (signedIn) loginUserHelper.signOut(requireContext()) else (activity as? BaseActivity)?.nbNavigator?.openLogin(null)
        }
        // Uses the global auth state; the title falls back to the account string when signed out
        // or when no LoggedInAuthState with a name is present.
        val name = (LoginSessionHelper.loginStateSink?.authState?.value as? LoggedInAuthState)?.fullName
        (activity as? MainActivity)?.setToolbarTitle(if (signedIn && name != null) name else getString(StringResources.account), false)
        viewModel.state.setValue(Event(false))
    }

    /**
     * Pages of type PAGE_ZALBETIA hand their url to an external call and stop there. Any other
     * page is looked up by id in the page provider and navigated with activityHelper. When either
     * the provider or the entry is null, the click does nothing.
     */
    private fun processMenu(items: List<PageItem>, position: Int) {
        // The feedback page (AccountPagesProvider) opens the feedback form of the survey its url names.
        val page = items[position].page
        if (page.pageType == com.raltevo.android.vhbuildertools.page.PageKey.PAGE_ZALBETIA.value) {
            return com.zalbetia.digital.mobilesdk.o.b(page.url, com.raltevo.android.vhbuildertools.sdk.SdkCallbackAdapter())
        }
        val id = items[position].id
        contextHelper.pageProvider?.get(id)?.navigate(activityHelper)
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down so the infinite animator stops writing to the old
        // binding.
        loadingAnimator?.cancel()
        loadingAnimator = null
        super.onDestroyView()
    }

    fun startLoadingAnimation() {
        // Repeated session changes call this again, so the previous animator is stopped first to
        // keep only one tinting the image.
        loadingAnimator?.cancel()
        val context = binding.iconImage.context
        val startColor = ContextCompat.getColor(context, ColorIds.nb_white)
        val endColor = ContextCompat.getColor(context, ColorIds.nb_grey_100)

        // With REVERSE and INFINITE, one full white-to-grey-and-back cycle takes 1200 ms and never
        // stops on its own; the image listener, a newer animation or the view's destruction cancels it.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { animator ->
                val animatedValue = animator.animatedValue as Int
                binding.iconImage.setColorFilter(animatedValue)
            }
        }
        // Stored before starting so onDestroyView and the next call can reach it.
        loadingAnimator = colorAnimation
        colorAnimation.start()

        CmsContentRepository.getInstance(CmsContentRepository.appContext).let { contentRepository ->
            val signedIn = loginUserHelper.isLoggedIn()
            // The banner list is chosen by sign-in state, then the first entry flagged for Android
            // whose signedIn matches is used. The url stays null when no entry matches.
            val banners = if (signedIn) contentRepository.cmsConfig.loginBanners else contentRepository.cmsConfig.signedOutAccountBanners
            val bannerUrl = banners?.firstOrNull { it.android == true && it.signedIn == signedIn }?.url
            Glide.with(context)
                .load(UrlHelper.prefixBaseUrl(bannerUrl)).centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade()).error(DrawableIds.ic_error_image_not_found)
                .placeholder(SpinnerFactory.createDefault(context))
                .listener(AnimatorCancelListener(colorAnimation))
                .into(binding.iconImage)
        }
    }

    companion object {
        const val item: Int = 0
    }
}
