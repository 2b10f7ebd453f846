/*
 * Turns the products load result into the Be Inspired list and reacts to visibility changes,
 * depending on the mode it was built with. ProductListFragment registers one instance with mode 0
 * on the CMS products state and one with mode 1 on the visibility flag. In mode 0, a loaded result
 * builds a title row, an optional video row and three rows per look. It submits them to the
 * adapter, uses up any pending tab index from the parent HomeFragment to scroll, and shows the
 * prompt. A failed result hides the prompt only if the list is empty. Both outcomes clear the
 * fragment's isFetching flag, which lets the next fetch start.
 */
package com.raltevo.android.vhbuildertools.inspiration

import com.raltevo.android.vhbuildertools.home.HomeFragment
import com.raltevo.android.vhbuildertools.home.PromptState
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.state.LoadResult
import com.raltevo.android.vhbuildertools.items.BeInspiredVideoItem
import com.raltevo.android.vhbuildertools.items.BeInspiredTitleItem
import com.raltevo.android.vhbuildertools.items.BeInspiredItem
import com.raltevo.android.vhbuildertools.carousel2.ItemTyped
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import java.util.Locale

/**
 * Mode 0 expects a LoadResult from the products state and any other mode expects a Boolean
 * visibility flag; a value of the other type fails the cast.
 */
internal class BeInspiredObserver(val fragment: ProductListFragment, val mode: Int)
    : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val result = value as LoadResult
                // Returns before any list or flag change when the activity is gone, finishing or
                // destroyed. The null-safe comparisons with false also treat a null activity as
                // finishing, and isFetching stays set on this path.
                if (fragment.activity == null || fragment.activity?.isFinishing != false || fragment.activity?.isDestroyed != false) return
                val response = result.data
                if (response != null) {
                    // The title is lowercased with Locale.ROOT, so the logged value does not
                    // depend on the device language.
                    FirebaseEventTracker.getInstance().logScreenView("Be Inspired", response.title.lowercase(Locale.ROOT))

                    val beInspiredItemList = ArrayList<ItemTyped>()
                    beInspiredItemList += BeInspiredTitleItem(response.title, response.subtitle)

                    // A video row is added only when a video exists and its android flag is true;
                    // the scroll offset below checks the same condition.
                    response.video?.let { video ->
                        if (video.android) {
                            beInspiredItemList += BeInspiredVideoItem(response)
                        }
                    }

                    for (look in response.looks) {
                        // Added look product item thrice to show the items
                        // in 3 columns inside the main container
                        beInspiredItemList += BeInspiredItem(1, look.title, look.subtitle, look)
                        // For example, two looks with an android video give 1 title + 1 video + 6
                        // look rows = 8 items.
                        beInspiredItemList += BeInspiredItem(2, look.title, look.subtitle, look)
                        beInspiredItemList += BeInspiredItem(3, look.title, look.subtitle, look)
                    }
                    fragment.adapter.differ.submitList(beInspiredItemList, null)

                    val binding = fragment.binding
                    val home = (fragment.parentFragment as HomeFragment)
                    // Reads the pending tab index once and resets it to -1 on the parent, so a
                    // later emission does not scroll again.
                    val tabIndex = home.selectedTabIndex.let { idx ->
                        if (idx != -1) idx.also { home.selectedTabIndex = -1 } else -1
                    }
                    if (tabIndex != -1) {
                        // Scroll to the previously assigned position, offset by the look header and,
                        // when present, the look detail added above
                        if (response.video?.android == true) {
                            // For example, a tabIndex of 3 scrolls to position 5 with a video row
                            // and to position 4 without one.
                            binding.recyclerView.scrollToPosition(tabIndex + 2)
                        } else {
                            binding.recyclerView.scrollToPosition(tabIndex + 1)
                        }
                    }

                    // Renumber the looks in display order
                    var idx = 1
                    for (look in response.looks) {
                        // Runs after submitList, so the list is built before the looks get their
                        // positions; the first look becomes 1.
                        look.lookPosition = idx++
                    }

                    (fragment.parentFragment as HomeFragment).promptState.visibleState.setValue(true)
                    fragment.isFetching = false
                    return
                }

                // An errorCode of -1 is the code fetchBeInspiredLooks sets when the CMS has no
                // looks. Every other code is logged as a load failure.
                when (result.errorCode) {
                    -1 -> AppLogger.logger.warn("Tried to reload be inspired page, but no looks present")
                    else -> AppLogger.logger.error("Be Inspired products failed to load from search provider")
                }

                // Acts only when nothing is shown, so a list from an earlier load stays on screen
                // after a failed reload.
                if (fragment.binding.recyclerView.adapter == null || fragment.binding.recyclerView.adapter?.itemCount == 0) {
                    val home = (fragment.parentFragment as HomeFragment)
                    home.promptState.visibleState.setValue(false)
                    home.binding.tabLayout.getTabAt(0)?.select()
                }
                fragment.isFetching = false
            }
            else -> {
                val isVisible = value as Boolean
                if (isVisible) {
                    if (!fragment.isRemoving) {
                        // Both visibility values clear the items unless the fragment is being
                        // removed. Only the hidden case also recomputes the visible items.
                        fragment.inspirationViewModel.clearItems()
                    }
                } else {
                    if (!fragment.isRemoving) {
                        fragment.inspirationViewModel.clearItems()
                        // The adapter is lateinit and assigned in onViewCreated; this check avoids
                        // touching it before then.
                        if (fragment.isAdapterInitialized) {
                            val visibleState = fragment.inspirationViewModel.visibleStateFlow.value
                            fragment.inspirationViewModel.updateVisibleItems(visibleState, fragment.adapter.differ.currentList)
                        }
                    }
                }
            }
        }
    }
}
