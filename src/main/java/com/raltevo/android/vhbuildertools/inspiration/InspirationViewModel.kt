/*
 * Tracks which rows of the inspiration list stay on screen and sends one image-view analytics
 * event per row. Scroll ranges go through winViewState into visibleStateFlow, and
 * collectVisibleState passes them to updateVisibleItems while the screen is resumed.
 * updateVisibleItems schedules a job with a 2000 ms delay for each newly visible row of type 2 or
 * 3. Every path shares itemStates, keyed by list position, and an entry marked as sent blocks a
 * repeat event until clearItems empties the map.
 */
package com.raltevo.android.vhbuildertools.inspiration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.carousel2.ItemTyped
import com.raltevo.android.vhbuildertools.items.BeInspiredItem
import com.raltevo.android.vhbuildertools.carousel.HomeViewState
import com.raltevo.android.vhbuildertools.main.MainViewModel
import com.raltevo.android.vhbuildertools.analytics4.InspiredViewAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class InspirationViewModel(private val analyticsService: AnalyticsService) : ViewModel() {

    /**
     * The initial -1/-1 range is rejected by updateVisibleItems, so nothing is tracked before the
     * first scroll report.
     */
    val visibleStateFlow: MutableStateFlow<HomeViewState> = MutableStateFlow(
        HomeViewState(
            firstPartiallyVisibleItemPosition = -1,
            lastCompletelyVisibleItemPosition = -1
        )
    )

    /**
     * Holds the pending job for each list position and whether its event was sent; removing an
     * entry lets that position be tracked again.
     */
    private val itemStates: HashMap<Int, InspiredViewAnalytics?> = HashMap()

    /**
     * Emits on viewModelScope so a non-suspending scroll callback can call it.
     */
    fun winViewState(visibleState: HomeViewState) {
        viewModelScope.launch {
            visibleStateFlow.emit(visibleState)
        }
    }

    fun collectVisibleState(
        lifecycle: Lifecycle,
        activityViewModel: MainViewModel,
        adapter: BeInspiredAdapter
    ) {
        viewModelScope.launch {
            // Collection stops below RESUMED and restarts on resume, when the StateFlow replays
            // its latest range. Items update only when isVisible is exactly false; true or null
            // skip the range.
            visibleStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collect {
                if (activityViewModel.isVisible.value == false) {
                    updateVisibleItems(it, adapter.differ.currentList)
                }
            }
        }
    }

    fun updateVisibleItems(
        visibleState: HomeViewState,
        beInspiredItems: List<ItemTyped>
    ) {
        val firstPartiallyVisibleItemPosition = visibleState.firstPartiallyVisibleItemPosition
        // The range must lie inside the list, so the initial -1 stops here.
        if (firstPartiallyVisibleItemPosition < 0 || firstPartiallyVisibleItemPosition >= beInspiredItems.size) {
            return
        }
        val lastCompletelyVisibleItemPosition = visibleState.lastCompletelyVisibleItemPosition

        // Inverted ranges also return here, as does the case where no row is fully visible and the
        // last position is -1.
        if (lastCompletelyVisibleItemPosition < 0 || lastCompletelyVisibleItemPosition >= beInspiredItems.size
            || firstPartiallyVisibleItemPosition > lastCompletelyVisibleItemPosition
        ) {
            return
        }
        // For example, first 3 and last 5 give [3, 4, 5].
        val currentlyVisibleItems = IntArray(lastCompletelyVisibleItemPosition - firstPartiallyVisibleItemPosition + 1)
        for (i in currentlyVisibleItems.indices) {
            currentlyVisibleItems[i] = firstPartiallyVisibleItemPosition + i
        }

        // Drops positions that left the range before their event went out and cancels their
        // delayed job, so a row counts only after staying in view for the whole delay. Entries
        // already sent are kept, so the row is not reported twice.
        val iterator = itemStates.entries.iterator()
        while (iterator.hasNext()) {
            val mapElement = iterator.next()
            if (currentlyVisibleItems.contains(mapElement.key).not() && (mapElement.value == null || mapElement.value?.sendEventAlready == false)) {
                mapElement.value?.job?.cancel()
                iterator.remove()
            }
        }

        for (i in currentlyVisibleItems.indices) {
            val itemPos = currentlyVisibleItems[i]

            val beInspiredItem = beInspiredItems[itemPos]
            // Only items of type 2 and 3 are tracked for visibility
            if ((beInspiredItem.itemType == 2 ||
                        beInspiredItem.itemType == 3) &&
                itemStates[itemPos] == null
            ) {

                // Rows that are not a BeInspiredItem are still tracked, with an empty title and
                // position 0.
                val title = (beInspiredItem as? BeInspiredItem)?.title ?: ""
                val innerPosition = (beInspiredItem as? BeInspiredItem)?.look?.lookPosition ?: 0

                // The entry is stored just after launch, and the job reads it only after the
                // delay. It sees the stored title and position, or nothing if the row was dropped
                // in the meantime.
                val job = viewModelScope.launch {
                    delay(2000)
                    itemStates[itemPos]?.let {
                        val itemTitle = it.title

                        if (beInspiredItem.itemType == 2) {
                            AnalyticsEvent.InspiredImageViewEvent(itemTitle, it.position).also {
                                analyticsService.track(it)
                            }
                        }

                        // The look's product carousel row reports the same look-view event;
                        // analytics3 has no separate carousel-view event.
                        if (beInspiredItem.itemType == 3) {
                            AnalyticsEvent.InspiredImageViewEvent(itemTitle, it.position).also {
                                analyticsService.track(it)
                            }
                        }
                        // Marking the entry as sent keeps it through the cleanup loop and stops
                        // later passes from scheduling it again.
                        it.sendEventAlready = true
                        it.job = null
                    }
                }

                itemStates[itemPos] = InspiredViewAnalytics(
                    title = title,
                    position = innerPosition,
                    sendEventAlready = false,
                    job = job
                )
            }
        }
    }

    /**
     * Sent at once with no deduplication; a null position is reported as slot 0.
     */
    fun trackInteraction(
        interactionValue: AnalyticsEvent.InspiredHotspotInteractionEvent.HotspotInteractionType,
        title: String,
        position: Int?,
        sku: String
    ) {
        val event = AnalyticsEvent.InspiredHotspotInteractionEvent(
            interactionType = interactionValue,
            interactionValue = title,
            slotPosition = position ?: 0,
            productId = sku
        )

        analyticsService.track(event)
    }

    /**
     * Sends without the 2000 ms delay. A position already sent is skipped, and any pending job for
     * it is cancelled and replaced.
     */
    private inline fun startTracking(
        title: String,
        position: Int?,
        layoutPos: Int,
        ioDispatcher: CoroutineDispatcher,
        crossinline eventAction: (itemTitle: String, position: Int) -> AnalyticsEvent
    ) {
        val sendEventAlready = itemStates[layoutPos]?.sendEventAlready ?: false
        if (sendEventAlready) return
        val prevJob = itemStates[layoutPos]?.job
        prevJob?.cancel()

        // The job starts lazily so that the new entry, with its job, is in the map before the body
        // runs on ioDispatcher. Started eagerly, it could read the old entry or none.
        viewModelScope.launch(ioDispatcher, start = CoroutineStart.LAZY) {
            itemStates[layoutPos]?.let {
                eventAction.invoke(
                    it.title,
                    it.position
                ).apply {
                    analyticsService.track(this)
                }

                it.sendEventAlready = true
                it.job = null
            }
        }.let {
            itemStates[layoutPos] = InspiredViewAnalytics(
                title = title,
                position = position ?: 0,
                sendEventAlready = false,
                job = it
            )
            it.start()
        }
    }

    /**
     * Builds the same event as startTrackingItemAction, through the shared once-per-position path.
     */
    fun startTrackingDismissed(
        title: String,
        position: Int?,
        layoutPos: Int,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        startTracking(title, position, layoutPos, ioDispatcher) { itemTitle, itemPosition ->
            AnalyticsEvent.InspiredImageViewEvent(itemTitle, itemPosition)
        }
    }

    fun startTrackingItemAction(
        title: String,
        position: Int?,
        layoutPos: Int,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        startTracking(title, position, layoutPos, ioDispatcher) { itemTitle, itemPosition ->
            AnalyticsEvent.InspiredImageViewEvent(itemTitle, itemPosition)
        }
    }

    /**
     * Cancels every pending job and empties the map, so each position can be reported again.
     */
    fun clearItems() {
        val iterator = itemStates.entries.iterator()
        while (iterator.hasNext()) {
            iterator.next().value?.job?.cancel()
            iterator.remove()
        }
    }
}
