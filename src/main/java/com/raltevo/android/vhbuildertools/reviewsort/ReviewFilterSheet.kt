/*
 * Bottom-sheet content for filtering and sorting reviews. It reads the current ReviewsUiState and
 * passes it, with four callbacks, to StringResources.filterSortBottomSheet. Each callback is
 * cached in the composer's remembered slots inside its own replace group, in a fixed order, and
 * rebuilt only when its inputs change. The rating toggle depends on the view model instance. The
 * image click and the full-review opener depend on the navigator, and the dismiss action on the
 * navigator and reviewsState. The groups' order and keys must stay the same across recompositions,
 * so each remembered value lines up with its slot.
 */
package com.raltevo.android.vhbuildertools.reviewsort

import com.raltevo.android.vhbuildertools.cache.FullReviewSheetOpener
import com.raltevo.android.vhbuildertools.cache.ReviewRatingFilterToggle
import com.raltevo.android.vhbuildertools.listing.ListingState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.raltevo.android.vhbuildertools.q0.c0
import androidx.compose.runtime.Composer.Companion
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.r1.o4
import com.raltevo.android.vhbuildertools.resources.StringResources

class ReviewFilterSheet(
    @JvmField val filterState: ReviewsViewModel,
    @JvmField val listener: DestinationsNavigator,
    @JvmField val reviewsState: o4<ReviewsUiState>
) : Function3<c0, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(bottomSheet: c0, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val state = reviewsState
            // The value is read once here and the same snapshot is passed to the sheet below.
            val reviewsUiState = state.value
            val composerImpl = composer as Composer

            composerImpl.startReplaceGroup(-1411902752)
            val viewModel = filterState
            // changedInstance compares the view model by identity rather than equals.
            val changedViewModel = composerImpl.changedInstance(viewModel)
            var onRatingToggle = composerImpl.rememberedValue()
            if (changedViewModel || onRatingToggle === Composer.Empty) {
                onRatingToggle = ReviewRatingFilterToggle(viewModel)
                composerImpl.updateRememberedValue(onRatingToggle)
            }
            composerImpl.endReplaceGroup()

            composerImpl.startReplaceGroup(-1411898395)
            val navigator = listener
            val changedNavigator = composerImpl.changed(navigator)
            var onImageClick = composerImpl.rememberedValue()
            if (changedNavigator || onImageClick === Composer.Empty) {
                // Mode 1 is passed, though the handler's navigation is identical for every mode.
                onImageClick = ImageSelectionHandler(navigator, 1)
                composerImpl.updateRememberedValue(onImageClick)
            }
            composerImpl.endReplaceGroup()

            composerImpl.startReplaceGroup(-1411886917)
            // Plain or, not ||, makes both changed calls run every time; each call uses a composer
            // slot, and skipping one would shift the slots of later groups.
            val changedDismissInputs = composerImpl.changed(navigator) or composerImpl.changed(state)
            var onDismiss = composerImpl.rememberedValue()
            if (changedDismissInputs || onDismiss === Composer.Empty) {
                onDismiss = SortDismissAction(navigator, state, 0)
                composerImpl.updateRememberedValue(onDismiss)
            }
            composerImpl.endReplaceGroup()

            composerImpl.startReplaceGroup(-1411876899)
            val changedNavigatorForAction = composerImpl.changed(navigator)
            var onNavigate = composerImpl.rememberedValue()
            if (changedNavigatorForAction || onNavigate === Composer.Empty) {
                // Opens the tapped review in the full single review sheet.
                onNavigate = FullReviewSheetOpener(navigator)
                composerImpl.updateRememberedValue(onNavigate)
            }
            composerImpl.endReplaceGroup()

            // Remembered values come back as Any?, so each is cast to the function type
            // filterSortBottomSheet takes; the trailing 0 is the changed mask.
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
