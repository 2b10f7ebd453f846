/*
 * Reacts to home-screen LiveData updates, with kind selecting how the value is read. Kinds 0 to 6
 * expect an Event and unpack its content. Feed items are submitted and refresh flags reload the
 * feed and drive the loading indicators. Deeplink, web and search-URL pairs go to the activity's
 * navigator, and snackbar and loading values are forwarded to the owner's view state. Any other
 * kind expects a ServiceDataLayerObject and always ends by filling placeholders. Null content
 * makes kinds 0 to 6 do nothing, and a payload of the wrong type throws from its cast.
 */
package com.raltevo.android.vhbuildertools.carousel

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.web.ServiceDataLayerObject
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

internal class HomeEventCallback(
    private val owner: HomeFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as Event<*>).content?.let { list ->
                owner.submitFeedItems(list as List<HomeScreenItem>)
            }

            1 -> ((value as Event<*>).content as Boolean?)?.let { isRefreshing ->
                if (isRefreshing == true) {
                    // A reload is skipped while the owner is already loading, yet the loading
                    // state below is updated and posted either way.
                    if (!owner.isLoading) {
                        owner.viewModel.apply {
                            isFirstLoad = true
                            refreshHomeItems()
                            // The visible range is recomputed only for a true flag, and only once
                            // an adapter exists to supply the current list.
                            if (owner.adapter != null) {
                                updateVisibleRange(
                                    owner.viewModel.visibleStateFlow.value,
                                    owner.adapter.listDiffer.currentList
                                )
                            }
                        }
                    }
                    owner.updateItemLoadingState(loadState = true)
                    owner.viewState.loadingState.postValue(true)
                } else {
                    if (!owner.isLoading) {
                        owner.viewModel.apply {
                            isFirstLoad = false
                            refreshHomeItems()
                        }
                    }
                    owner.updateItemLoadingState(loadState = false)
                    owner.viewState.loadingState.postValue(false)
                }
            }
            // Expects the (link, title) pair shape that HomeItemClickHandler posts on
            // deeplinkEvents; a dialog reporting failure is logged and shown as the banner load
            // error.
            2 -> ((value as Event<*>).content as Pair<*, *>?)?.let { (deeplink, pageTitle) ->
                owner.getBaseActivity()?.nbNavigator?.let {
                    it.buildDialog(deeplink as String, pageTitle as String?)?.let { dialog ->
                        if (!dialog.wasSuccess) {
                            ErrorReporter.logError(
                                Exception(dialog.message),
                                "home_banner_deeplink_failed"
                            )
                            owner.viewModel.productListState.showLoadError()
                        }
                    }
                }
            }

            // A null security flag defaults to true, the same default HomeItemClickHandler uses
            // when building weblink pairs.
            3 -> ((value as Event<*>).content as Pair<*, *>?)?.let { (url, isSecure) ->
                owner.getBaseActivity()?.nbNavigator?.openUrl(
                    url as String,
                    isSecure as Boolean? ?: true
                )
            }

            // The URL becomes the search URL of a catalogue query, so the product list page loads
            // its results under the optional title.
            4 -> ((value as Event<*>).content as Pair<*, *>?)?.let { (url, title) ->
                owner.getBaseActivity()?.nbNavigator?.openPlp(
                    PlpNavArgs(
                        CatalogueSearchQuery(searchUrl = url as String),
                        title as String?
                    )
                )
            }

            5 -> ((value as Event<*>).content as SnackbarMessage?)?.let { snackbarMessage ->
                owner.viewState.errorEvents.postValue(Event(snackbarMessage))
            }

            6 -> ((value as Event<*>).content as Boolean?)?.let { loading ->
                owner.viewState.loadingEvents.postValue(loading)
            }

            else -> {
                val dummyState = ServiceDataLayerObject()
                // An empty data layer object shows the dummy home page item
                if ((value as ServiceDataLayerObject?) == dummyState) {
                    owner.submitFeedItems(
                        listOf(HomeScreenItem(itemTypeNew = HomeViewType.DUMMY_HOME_PAGE_VIEW))
                    )
                }
                owner.viewModel.fillPlaceholders()
            }
        }
    }
}
