package com.raltevo.android.vhbuildertools.reviewsort

import com.raltevo.android.vhbuildertools.cache.CallbackDispatcher
import com.raltevo.android.vhbuildertools.listing.ListingState
import com.raltevo.android.vhbuildertools.navigator.ScreenNavigator
import com.raltevo.android.vhbuildertools.q0.c0
import com.raltevo.android.vhbuildertools.r1.m
import com.raltevo.android.vhbuildertools.r1.n
import com.raltevo.android.vhbuildertools.r1.o4
import com.raltevo.android.vhbuildertools.r1.p
import com.raltevo.android.vhbuildertools.resources.StringResources

/**
 * Filter and sort sheet body. It builds four remembered callbacks, each in its own group, and
 * passes them to the bottom sheet.
 */
class ReviewFilterSheet(
    @JvmField val filterState: ReviewsViewModel,
    @JvmField val listener: ScreenNavigator,
    @JvmField val reviewsState: o4<ReviewsUiState>
) : Function3<c0, n, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(bottomSheet: c0, composer: n, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x11) == 16 && (composer as p).G()) {
            (composer as p).U()
        } else {
            val state = reviewsState
            // Reading value here subscribes this body to updates of reviewsState.
            val reviewsUiState = state.value
            val composerImpl = composer as p

            composerImpl.b0(-1411902752)
            val viewModel = filterState
            val changedViewModel = composerImpl.i(viewModel)
            var onRatingToggle = composerImpl.Q()
            // The rating toggle is rebuilt only when the view model instance changes.
            if (changedViewModel || onRatingToggle === m.b) {
                onRatingToggle = CallbackDispatcher(viewModel, 10)
                composerImpl.l0(onRatingToggle)
            }
            composerImpl.t(false)

            composerImpl.b0(-1411898395)
            val navigator = listener
            val changedNavigator = composerImpl.g(navigator)
            var onImageClick = composerImpl.Q()
            if (changedNavigator || onImageClick === m.b) {
                // Mode 1 is used here. It builds the same gallery route as the other modes.
                onImageClick = ImageSelectionHandler(navigator, 1)
                composerImpl.l0(onImageClick)
            }
            composerImpl.t(false)

            composerImpl.b0(-1411886917)
            // Both expressions are evaluated with a non-short-circuit or, so each comparison runs
            // and stays in step with the composer's recorded slots.
            val changedDismissInputs = composerImpl.g(navigator) or composerImpl.g(state)
            var onDismiss = composerImpl.Q()
            if (changedDismissInputs || onDismiss === m.b) {
                onDismiss = SortDismissAction(navigator, state, 0)
                composerImpl.l0(onDismiss)
            }
            composerImpl.t(false)

            composerImpl.b0(-1411876899)
            val changedNavigatorForAction = composerImpl.g(navigator)
            var onNavigate = composerImpl.Q()
            if (changedNavigatorForAction || onNavigate === m.b) {
                // The dispatcher code 11 selects the navigation action, as 10 does for the rating
                // toggle above.
                onNavigate = CallbackDispatcher(navigator, 11)
                composerImpl.l0(onNavigate)
            }
            composerImpl.t(false)

            StringResources.filterSortBottomSheet(
                reviewsUiState,
                onRatingToggle as Function1<Int, Unit>,
                onImageClick as Function2<Int, List<ListingState>, Unit>,
                onDismiss as Function0<Unit>,
                onNavigate as Function1<Any?, Unit>,
                composerImpl,
                0
            )
        }
    }
}
