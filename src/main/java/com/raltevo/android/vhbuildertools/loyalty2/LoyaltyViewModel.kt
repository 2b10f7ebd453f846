/*
 * Runs the loyalty screen and publishes its state through LiveData. loadLandingPage reads the
 * session and either fetches customer details, whose LoyaltyCallback2 later calls checkSignInState
 * on the main thread, or calls checkSignInState straight away. checkSignInState either starts the
 * three repository loads through loadLoyaltyData or shows the landing list. onLoyaltyResponse
 * caches each response as it arrives and passes all three to handleLoyaltyResponse, which builds
 * the signed-in feed only once none is null. Most state is set with LiveData.setValue, so these
 * methods must run on the main thread.
 */
package com.raltevo.android.vhbuildertools.loyalty2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.competition.CompetitionsResponse
import com.raltevo.android.vhbuildertools.competition.GetClaimedRewardsResponse
import com.raltevo.android.vhbuildertools.competition.RewardsObject
import com.raltevo.android.vhbuildertools.competition.RewardsResponse
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyRepository
import com.raltevo.android.vhbuildertools.customerdetails.CustomerDetailsService
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObjectType
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyPage
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyState
import com.raltevo.android.vhbuildertools.appconfig.LoyaltyActObject
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.MainApplication

/**
 * Each dependency defaults to a shared instance. When loyaltyContent is null, the page feed items,
 * the landing items and the feedback item are all left out.
 */
class LoyaltyViewModel(
    val loginUserHelper: SessionManager = SessionManager.getInstance(),
    private val loyaltyContent: LoyaltyPage?  = RemoteConfigManager.getInstance().getLoyaltyPageObject(),
    val loyaltyRepository: LoyaltyRepository = LoyaltyRepository.getInstance(),
    private val actRepository: CmsContentRepository = CmsContentRepository.getInstance(),
) : ViewModel() {

    /**
     * Holds the loyalty page title from loadLandingPage, not a customer id, or "" when there is no
     * page content.
     */
    val customerIdData = MutableLiveData<String?>()
    /**
     * Set to true when loading starts in loadLandingPage or joinLoyalty, and to false once a feed
     * or landing list has been published.
     */
    val loadingState = MutableLiveData<Event<Boolean>>()
    val errorState = MutableLiveData<Event<SnackbarMessage>>()
    /**
     * Starts as null. The feed adds the welcome item only while this is not true, and then sets
     * it, so the welcome item appears once per ViewModel.
     */
    val welcomeShown = MutableLiveData<Boolean?>()
    /**
     * Each update replaces the whole list with either the landing items or the signed-in feed.
     */
    val itemsState = MutableLiveData<List<LoyaltyObject>?>()
    @JvmField val signInState = MutableLiveData<LoyaltyState>()
    /**
     * Receives the page's leave-feedback object when the signed-in feed is built.
     */
    val carouselState = MutableLiveData<LoyaltyObject?>()
    // The email address the loyalty screen's form reports as changed.
    val emailAddress = MutableLiveData<String>()

    /**
     * These three cache the separate responses; note that activitiesResponse holds the rewards
     * response and rewardsResponse holds the claimed rewards. loadLoyaltyData clears all three.
     */
    var activitiesResponse: RewardsResponse? = null
    var rewardsResponse: GetClaimedRewardsResponse? = null
    var contestsResponse: CompetitionsResponse? = null
    var lastCustomerId: String? = null
    // The contest last entered, recorded before the request so its result can be matched to it.
    var enteredContestId: String? = null
    /**
     * Once joinLoyalty sets this, an UNAUTHORIZED rewards response calls joinLoyalty instead of
     * showing the no-loyalty landing list.
     */
    private var joinPending = false
    /**
     * Copied from loadLandingPage's argument. When it is true, an opt-out message heads the
     * landing list.
     */
    private var optOutShown = false
    var lastBrand: String? = null
    var lastOptedIn: Boolean? = null


    /**
     * The brand check comes first. For example, brand "X" with a different BrandHelper id gives
     * SIGNED_IN_ON_DIFFERENT_BRAND even when isSignedIn is false. A null or empty brand passes the
     * check.
     */
    fun checkSignInState(customerId: String?, brand: String?, isSignedIn: Boolean) {

        if (brand.isNullOrEmpty() || brand == BrandHelper.getBrandId()) {
            if (isSignedIn && customerId.isNullOrEmpty().not()) {
                // customerId is known to be non-empty here, so orEmpty only narrows its type.
                loadLoyaltyData(customerId.orEmpty())
            } else {
                signInState.value = LoyaltyState.NOT_SIGNED_IN
                showLandingPage()
            }
        } else {
            signInState.value = LoyaltyState.SIGNED_IN_ON_DIFFERENT_BRAND
            showLandingPage()
        }
    }

    /**
     * The caches are cleared first so that responses from an earlier load cannot complete this
     * feed. The three calls only start requests, and the feed waits until onLoyaltyResponse holds
     * all three results.
     */
    fun loadLoyaltyData(customerId: String) {

        activitiesResponse = null
        rewardsResponse = null
        contestsResponse = null

        // Call activities first
        loyaltyRepository.loadRewardsData(customerId)
        // Then call rewards
        loyaltyRepository.loadClaimedRewards(customerId)
        // Then call competitions
        loyaltyRepository.loadCompetitionsData(customerId)

    }

    /**
     * Only rewardsResponse.errorState chooses the branch. The claimed-rewards and competitions
     * responses only need to be non-null.
     */
    fun handleLoyaltyResponse(
        rewardsResponse: RewardsResponse?,
        claimedRewardsResponse: GetClaimedRewardsResponse?,
        competitionsResponse: CompetitionsResponse?
    ) {
        // Wait until all 3 are received
        if (rewardsResponse == null || claimedRewardsResponse == null || competitionsResponse == null) {
            return
        }

        if (rewardsResponse.errorState == ErrorCode.UNAUTHORIZED_ERROR) {
            if (joinPending) {
                joinLoyalty()
            } else {
                signInState.value = LoyaltyState.SIGNED_IN_DOESNT_HAVE_LOYALTY
                showLandingPage()
            }
        } else if (rewardsResponse.errorState != null) {
            signInState.value = LoyaltyState.SIGNED_IN_DOESNT_HAVE_LOYALTY
            showLandingPage()

            // An error code of 160212 still shows the no-loyalty landing list but suppresses the
            // snackbar. A missing message or code falls back to GENERAL_ERROR.
            if (rewardsResponse.errorCode?.toInt() != 160212) {
                errorState.value = Event(
                    SnackbarMessage(
                        StringResource(rewardsResponse.errorMsg ?: ErrorCode.GENERAL_ERROR.message),
                        rewardsResponse.errorCode?.toInt() ?: ErrorCode.GENERAL_ERROR.code
                    )
                )
            }
        } else {
            // Feed order: the welcome item (once), the page feed items, the filtered rewards, the
            // competitions, then the carousel and its button, and finally the feedback item.
            signInState.value = LoyaltyState.SIGNED_IN_HAS_LOYALTY

            val feedItems: MutableList<LoyaltyObject> = mutableListOf()
            if (welcomeShown.value != true) {
                feedItems.add(
                    LoyaltyObject(
                        itemType = LoyaltyObjectType.WELCOME_MESSAGE
                    )
                )
                welcomeShown.value = true
            }
            loyaltyContent?.getFeedItems()?.let {
                feedItems.addAll(it)
            }


            // Keeps only entries typed "coupon" or "custom". Null data gives null here, and
            // toRewardItems turns that into an empty list.
            val claimedRewards = rewardsResponse.data?.filter { it.type == "coupon" || it.type == "custom" }

            feedItems.addAll(claimedRewards.toRewardItems())

            feedItems.addAll(competitionsResponse.data.toRewardItems())


            val carouselFeedItems: MutableList<LoyaltyObject> = mutableListOf()

            // The carousel is checked by reflection. It is serialised with Gson, and every
            // declared field of LoyaltyActCarousel must then be present in the JSON: Strings must
            // be non-empty, Lists must be non-empty arrays, and other types must not be missing.
            // Gson leaves out null fields by default, so a null field makes the get call throw and
            // counts as missing.
            var showSignedInCarousel = actRepository.cmsConfig.loyalty?.carousel
            var showSignedInCarouselNull = false
            showSignedInCarousel?.let { loyaltyActCarousel ->
                val json = Gson().toJson(loyaltyActCarousel)
                val jsonObject = JSONObject(json)
                val declaredFields = LoyaltyActObject.LoyaltyActCarousel::class.java.declaredFields
                for (field in declaredFields) {
                    when {
                        field.type == String::class.java -> {
                            val stringData = try {
                                jsonObject.getString(field.name.toString())
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                null
                            }
                            // if found any null params then skip the whole view
                            if (stringData.isNullOrEmpty()) {
                                showSignedInCarouselNull = true
                            }
                        }

                        field.type == List::class.java -> {
                            val arrayData = try {
                                jsonObject.getJSONArray(field.name.toString())
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                null
                            }
                            if (arrayData == null || arrayData.length() == 0) {
                                showSignedInCarouselNull = true
                            }
                        }

                        else -> {
                            // A coverage field such as a static transient one is left out by Gson,
                            // so checking it would always hide the carousel.
                            if (field.name.contains("jacoco")) {
                                // ignore fields added by coverage instrumentation
                            } else {
                                val otherData = try {
                                    jsonObject.get(field.name.toString())
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    null
                                }
                                // if found any null params then skip the whole view
                                if (otherData == null) {
                                    showSignedInCarouselNull = true
                                }
                            }
                        }
                    }
                }

                // When every field passes, two items are added in order: a CAROUSEL item and an
                // ACTION_BUTTON built from buttonText and buttonUrl. A single failing field drops
                // both.
                if (!showSignedInCarouselNull) {
                    val feedCarouselItems = LoyaltyObject(
                        itemType = LoyaltyObjectType.CAROUSEL,
                        title = loyaltyActCarousel.title,
                        subtitle = loyaltyActCarousel.subtitle,
                        imageFiles = loyaltyActCarousel.images,
                        altText = loyaltyActCarousel.altText
                    )
                    carouselFeedItems.add(feedCarouselItems)

                    val actionButton = LoyaltyObject(
                        itemType = LoyaltyObjectType.ACTION_BUTTON,
                        title = loyaltyActCarousel.buttonText,
                        urlLink = loyaltyActCarousel.buttonUrl
                    )
                    carouselFeedItems.add(actionButton)
                }
            }


            feedItems.addAll(carouselFeedItems)

            // The feedback object is added to the feed here and is also published to carouselState
            // below.
            loyaltyContent?.let {
                it.getLeaveFeedbackObject()?.let { item ->
                    feedItems.add(item)
                }
            }


            loyaltyContent?.let { page ->
                page.getLeaveFeedbackObject()?.let { item ->
                    carouselState.value = item
                }
            }

            itemsState.value = feedItems

            // postValue dispatches later, so loading=false reaches observers after the item list
            // that was set directly above.
            loadingState.postValue(Event(false))

        }
    }

    /** Keeps each of the three loyalty responses as it arrives and builds the feed once all are in. */
    fun onLoyaltyResponse(
        rewards: RewardsResponse? = activitiesResponse,
        claimed: GetClaimedRewardsResponse? = rewardsResponse,
        contests: CompetitionsResponse? = contestsResponse
    ) {
        // The defaults read the current cache, so a caller can pass only the response that
        // arrived. For example, onLoyaltyResponse(claimed = c) replaces the claimed rewards and
        // keeps the other two.
        activitiesResponse = rewards
        rewardsResponse = claimed
        contestsResponse = contests
        handleLoyaltyResponse(rewards, claimed, contests)
    }

    /** Records that the welcome message has been shown; the feed adds it only while this is not true. */
    fun welcomeMessageShown() {
        welcomeShown.value = true
    }

    /**
     * joinPending is set before the id check, so a failed attempt still marks a join as pending.
     * The customer id comes from tokenState. The profile fields come from the app's auth
     * repository and are null when it is not an AuthRepositoryImpl or the user is not
     * LoggedInAuthState.
     */
    fun joinLoyalty() {
        joinPending = true
        val loginState = loginUserHelper.tokenState.value
        val authState = (MainApplication.getInstance().authRepository as? AuthRepositoryImpl)?.authState?.value as? LoggedInAuthState
        val customerId = loginState?.accountRef
        // With no id the request is never sent and loading is not started, so only the snackbar
        // appears.
        if (customerId.isNullOrEmpty()) {
            // show error
            errorState.value = Event(
                SnackbarMessage(
                    StringResource(ErrorCode.GENERAL_ERROR.message),
                    ErrorCode.GENERAL_ERROR.code
                )
            )
        } else {
            // Loading is shown and a join_loyalty event with an empty bundle is logged before the
            // profile is sent.
            loadingState.value = Event(true)

            // Firebase Event: join_loyalty
            FirebaseEventTracker.getInstance().defaultAnalytics.logEvent(
                "join_loyalty",
                ParametersBuilder().bundle
            )

            loyaltyRepository.sendEventData(
                customerId,
                authState?.date?.toString(),
                authState?.emailAddress,
                authState?.firstName,
                authState?.lastName
            )
        }
    }

    /**
     * Loading is posted because this can be called off the main thread. When logged in, the
     * customer details are fetched on the IO dispatcher. LoyaltyCallback2 then reports analytics
     * and calls checkSignInState on the main thread with the session id and the response's trading
     * title id. On error it posts a snackbar instead.
     */
    fun loadLandingPage(optOutShown: Boolean) {

        loadingState.postValue(Event(true))

        this.optOutShown = optOutShown

        // Loyalty content
        customerIdData.value = loyaltyContent?.pageTitle ?: ""

        val loginState = loginUserHelper.tokenState.value
        val isLoggedIn = loginUserHelper.isLoggedIn()
        val customerId = loginState?.accountRef
        val brand = loginState?.accountTradingTitleId

        if (isLoggedIn) {

            viewModelScope.launch(Dispatchers.IO) {
                // fetch customer details; the callback checks the sign-in state
                CustomerDetailsService.create(false).loadCustomerDetails(LoyaltyCallback2(this@LoyaltyViewModel), false)
            }

        } else {
            // not logged in
            checkSignInState(customerId, brand, false)

        }
    }

    // shows the "landing" page for loyalty
    fun showLandingPage() {

        // Used for every state other than SIGNED_IN_HAS_LOYALTY. The list is the optional opt-out
        // message followed by the page's landing items, and a screen view is logged after it.
        val rewards: MutableList<LoyaltyObject> = mutableListOf()

        // opt out
        if (optOutShown) {
            rewards.add(
                LoyaltyObject(
                    itemType = LoyaltyObjectType.OPT_OUT_MESSAGE
                )
            )
        }

        // add some info
        loyaltyContent?.let {
            rewards.addAll(it.getLandingPageItems())
        }

        itemsState.value = rewards

        loadingState.postValue(Event(false))

        // Firebase Screen View: Loyalty -> Landing Page
        FirebaseEventTracker.getInstance().logScreenView("Loyalty", "Landing Page")
    }

    /**
     * Each element is cast to RewardsObject, and competitions go through the same rules. An item
     * is kept only when its title is non-empty, its large image URL is non-empty and its status is
     * "active" or "completed". For example, an "expired" item with an image is dropped by
     * mapNotNull.
     */
    fun <T: Any?> List<T>?.toRewardItems():List<LoyaltyObject>{
        if (this.isNullOrEmpty()) return emptyList()

        return this.mapNotNull { item ->

            val rewardItem = item as RewardsObject
            rewardItem.let {

                val isActive = it.status == "active" || it.status == "completed"

                if(it.title.isNotEmpty()) {
                    val imageUrl = (it as? RewardsObject)?.image?.large
                    if (imageUrl.isNullOrEmpty().not() && isActive) {
                        // activity is active
                        val actItem = LoyaltyObject(
                            itemType = LoyaltyObjectType.ANTAVO_OBJECT,
                            title = (it as? RewardsObject)?.title,
                            imageFile = (it as? RewardsObject)?.image?.large,
                            antavoFeedObject = it as? RewardsObject
                        )
                        actItem
                    } else {
                        null
                    }
                } else {
                    null
                }

            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
