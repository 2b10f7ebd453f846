/*
 * Builds a navigation route from the ReviewsUiState held in a SnapshotState and passes it to the
 * DestinationsNavigator. With $r8$classId 0 it goes through ReviewSortBottomSheetDestination,
 * using the review data and sort option. Otherwise it goes through
 * ReadAllReviewsBottomSheetDestination, which also takes the selected ratings. The state is read
 * when invoke() runs, not when the action is built.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse;

import com.raltevo.android.vhbuildertools.compose.SnapshotState;
import com.raltevo.android.vhbuildertools.legacysizeguide.ReadAllReviewsBottomSheetDestination;
import com.raltevo.android.vhbuildertools.legacysizeguide.ReviewSortBottomSheetDestination;
import com.raltevo.android.vhbuildertools.ps.CreditRequest;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

public final class SortDismissAction implements Function0 {
    public final DestinationsNavigator $callback;
    public final int $r8$classId;
    public final SnapshotState $state;

    public SortDismissAction(DestinationsNavigator screenNavigator, SnapshotState snapshotState, int i) {
        this.$r8$classId = i;
        this.$callback = screenNavigator;
        this.$state = snapshotState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                DisplayReviewResponse reviewData = ((ReviewsUiState) this.$state.getValue()).reviewData;
                SortOption sortOption = ((ReviewsUiState) this.$state.getValue()).sortOption;
                CreditRequest route = ReviewSortBottomSheetDestination.createRoute(reviewData, sortOption);
                this.$callback.navigate(route, null, null);
                return Unit.INSTANCE;
            }
            default: {
                // This branch reads the state three times, once for each field, and each read goes
                // through getValue().
                DisplayReviewResponse reviewData = ((ReviewsUiState) this.$state.getValue()).reviewData;
                // ratingsSelected is unboxed element by element in its iteration order, so a
                // collection holding 5 and then 3 becomes int[]{5, 3}. A null element would throw.
                int[] ratings = CollectionsKt.toIntArray((Collection) ((ReviewsUiState) this.$state.getValue()).ratingsSelected);
                SortOption sortOption = ((ReviewsUiState) this.$state.getValue()).sortOption;
                CreditRequest route = ReadAllReviewsBottomSheetDestination.createRoute(reviewData, ratings, sortOption);
                this.$callback.navigate(route, null, null);
                return Unit.INSTANCE;
            }
        }
    }
}
