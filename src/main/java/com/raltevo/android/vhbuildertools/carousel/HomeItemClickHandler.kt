/*
 * Routes clicks on home-screen items to four LiveData streams that observers turn into navigation
 * or error messages. onItemClick stamps the screen name onto the analytics data and logs it before
 * choosing a route, so a click is logged even when it ends in an error. openLink,
 * openBloomreachPage and showLoadError each post one Event. Because postValue delivers later on
 * the main thread, several posts before delivery leave only the last value.
 */
package com.raltevo.android.vhbuildertools.carousel

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.resources3.StringResources
import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.wishlist.CallbackFactory
import com.raltevo.android.vhbuildertools.logging.AppLogger
import uk.co.ralvavio.nbrownapp.database.RecentlyViewedProductDataSource
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

/**
 * Handles all possible actions that can be triggered from a click on any
 * items in the Home screen.
 */
class HomeItemClickHandler {

    /**
     * Carries (link, page title); a null link is posted as an empty string.
     */
    val deeplinkEvents = MutableLiveData<Event<Pair<String, String?>>>()
    /**
     * Carries (URL, secure flag), the flag defaulting to true when the item gives none.
     */
    val weblinkEvents = MutableLiveData<Event<Pair<String, Boolean>>>()
    /**
     * Carries (relative URL, title) for search-backed pages.
     */
    val bloomreachEvents = MutableLiveData<Event<Pair<String, String?>>>()
    val errorEvents = MutableLiveData<Event<SnackbarMessage>>()

    fun onItemClick(
        item: HomeScreenItem,
        eventData: FirebaseAnalyticsEventData,
        screenName: String,
        itemAction: String?
    ) {
        eventData.page = screenName
        val eventTracker: FirebaseEventTracker = FirebaseEventTracker.getInstance()
        eventTracker.logProductEvent(eventData)

        // The two-button CTA check runs first and uses the itemAction argument rather than
        // item.action, so a null argument opens an empty link.
        if (item.itemTypeNew == HomeViewType.VIEW_TYPE_CTA_TWO_BTNS) {
            openLink(itemAction, item.title)
        } else if (item.itemType == "recentlyViewedCarousel") {
            // need to delete all the records from the local DB
            RecentlyViewedProductDataSource.instance.deleteAllProducts(
                CallbackFactory(0x1b)
            )
        } else {
            // actionType is checked before itemType, so a bloomreachCarousel item whose actionType
            // is deeplink opens as a deeplink; freeText and deeplink share one path.
            if (item.actionType == "query") {
                openBloomreachPage(item)
            } else {
                if (item.actionType == "weblink") {
                    val data = Pair(item.action ?: "", item.visibilityOptions?.secure ?: true)
                    val event = Event(data)
                    this.weblinkEvents.postValue(event)
                } else if (item.actionType == "freeText") {
                    openLink(item.action, item.title)
                } else if (item.actionType == "deeplink") {
                    openLink(item.action, item.title)
                } else if (item.itemType == "bloomreachCarousel") {
                    openBloomreachPage(item)
                } else {
                    // Unknown combinations are logged and shown as the generic banner error.
                    AppLogger.log(
                        "handling a click on homeScreenItem with unknown action type, this item shouldn't be shown. ActionType: " +
                                item.actionType +
                                ", itemType: " + item.itemType
                    )
                    showLoadError()
                }
            }
        }
    }

    fun openLink(link: String?, pageTitle: String?) {
        val link = link ?: ""

        // The let block ignores its receiver, so this is simply the pair (link, pageTitle).
        val data = pageTitle.let { link to pageTitle }
        val event = Event(data)
        this.deeplinkEvents.postValue(event)
    }

    fun openBloomreachPage(item: HomeScreenItem) {
        // A missing relativeUrl leaves the chain null and falls to the run block, which logs and
        // shows the error snackbar instead of navigating.
        item.relativeUrl?.let {
            Event(
                Pair(
                    it,
                    item.title
                )
            )
        }?.let {
            this.bloomreachEvents.postValue(it)
        } ?: run {
            AppLogger.log(
                "Bloomreach is enabled but no relativeUrl has been provided for this item. Title: " +
                        item.title
            )
            showLoadError()
        }
    }

    fun showLoadError() {
        val stringResource = StringResource(StringResources.error_loading_banner)

        errorEvents.postValue(
            Event(
                SnackbarMessage(
                    stringResource
                )
            )
        )
    }
}
