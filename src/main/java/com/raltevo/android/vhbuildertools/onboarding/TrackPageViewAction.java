/*
 * Navigates to the Google consent mode request screen. invoke builds a direction from the image
 * path of the item at the stored index, the image path of the list's last item and the last-page
 * flag, then hands it to the navigator with null options.
 */
package com.raltevo.android.vhbuildertools.onboarding;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import com.raltevo.android.vhbuildertools.onboardingnav.GoogleConsentModeRequestScreenDestination;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;
import com.ramcosta.composedestinations.spec.Direction;

import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingItem;

public final class TrackPageViewAction implements Function0 {
    public final DestinationsNavigator tracker;
    public final List items;
    public final int index;
    public final boolean isLastPage;

    public TrackPageViewAction(DestinationsNavigator tracker, List items, int index, boolean isLastPage) {
        this.tracker = tracker;
        this.items = items;
        this.index = index;
        this.isLastPage = isLastPage;
    }

    @Override
    public final Object invoke() {
        GoogleConsentModeRequestScreenDestination destination = GoogleConsentModeRequestScreenDestination.INSTANCE;
        // Both list reads throw on bad input: get fails when the index is out of range, and last
        // fails on an empty list.
        String current = ((OnboardingItem) this.items.get(this.index)).getImagePath();
        String last = ((OnboardingItem) CollectionsKt.last(this.items)).getImagePath();
        destination.getClass();
        Direction request = destination.invoke(current, last, this.isLastPage);
        this.tracker.navigate(request, null, null);
        return Unit.INSTANCE;
    }
}
