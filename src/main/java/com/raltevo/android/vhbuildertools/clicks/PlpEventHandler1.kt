/*
 * Handles observed Event payloads for a product-list screen as a single function object whose
 * branch is picked by the fixed type. Each branch takes the content through getContentIfNotHandled
 * and does nothing on null. It then acts on the screen state held in f: showing a dialog, opening
 * a URL or product list, posting a snackbar, setting loading, or submitting items to the adapter.
 * The casts assume each instance is attached to an event carrying the matching payload type, and a
 * mismatch throws ClassCastException.
 */
package com.raltevo.android.vhbuildertools.clicks

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.compose.AdapterUpdate
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

// The type selects which observed event this handler reacts to
class PlpEventHandler1(private val f: BrandNameTextState, private val type: Int) : (Event<*>) -> Unit {

    override fun invoke(event: Event<*>) {
    	when (type) {
    		0 -> {
    			// The pair holds two Strings, which become the two showDialog arguments in order.
    			val payload = event.getContentIfNotHandled() as Pair<*, *>?
    			if (payload != null) {
    				f.showDialog(payload.first as String, payload.second as String)
    			}
    		}
    		1 -> {
    			val payload = event.getContentIfNotHandled() as Pair<*, *>?
    			if (payload != null) {
    				// The pair's second element is cast to a nullable Boolean, so a null flag is
    				// passed through. If activity() or nbNavigator is null, nothing opens.
    				f.activity()?.nbNavigator?.openUrl(payload.first as String, payload.second as Boolean?)
    			}
    		}
    		2 -> {
    			val payload = event.getContentIfNotHandled() as Pair<*, *>?
    			if (payload != null) {
    				// The first value of the pair becomes the search query's URL and the second,
    				// which may be null, the page title.
    				f.activity()?.nbNavigator?.openPlp(PlpNavArgs(query = CatalogueSearchQuery(searchUrl = payload.first as String), pageTitle = payload.second as String?))
    			}
    		}
    		3 -> {
    			val payload = event.getContentIfNotHandled() as SnackbarMessage?
    			if (payload != null) {
    				// The message goes into a fresh Event, because the incoming event's content
    				// has just been taken.
    				f.viewModel().snackbar.value = Event(payload)
    			}
    		}
    		4 -> {
    			val payload = event.getContentIfNotHandled() as Boolean?
    			if (payload != null) {
    				f.viewModel().loading.value = payload
    			}
    		}
    		else -> {
    			// Only the List type is checked at runtime. The element type is unchecked, so a
    			// wrong element type fails later, where an element is used.
    			@Suppress("UNCHECKED_CAST")
    			val payload = event.getContentIfNotHandled() as List<HomeScreenItem>?
    			if (payload != null) {
    				// An empty list means there is nothing to show, so the user gets a
    				// page-unavailable snackbar and is sent home. A non-empty list replaces the
    				// adapter's contents through its list differ.
    				if (payload.isEmpty()) {
    					f.viewModel().snackbar.value = Event(SnackbarMessage(StringResource(f.getString(StringResources.page_unavailable_message))))
    					f.activity()?.nbNavigator?.navigateToHome(showPoppAnimation = true)
    				} else {
    					f.adapter.listDiffer.submitList(payload, AdapterUpdate(2, null))
    				}
    			}
    		}
    	}
    }
}
