package com.raltevo.android.vhbuildertools.onboarding;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import com.raltevo.android.vhbuildertools.onboardingnav.GoogleConsentModeRequestScreenDestination;
import com.raltevo.android.vhbuildertools.navigator.ConsentNavigator;
import com.raltevo.android.vhbuildertools.requests.CreditRequest;

import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingItem;

/**
 * Navigates using the current page's and the last page's image paths.
 */
public final class TrackPageViewAction implements Function0 {
    public final ConsentNavigator tracker;
    public final List items;
    public final int index;
    public final boolean isLastPage;

    public TrackPageViewAction(ConsentNavigator tracker, List items, int index, boolean isLastPage) {
        this.tracker = tracker;
        this.items = items;
        this.index = index;
        this.isLastPage = isLastPage;
    }

    @Override
    public final Object invoke() {
        GoogleConsentModeRequestScreenDestination googleConsentModeRequestScreenDestination = GoogleConsentModeRequestScreenDestination.INSTANCE;
        int i = this.index;
        // Throws if index is out of range for items.
        String current = ((OnboardingItem) this.items.get(i)).imagePath;
        // last() throws NoSuchElementException when items is empty.
        String last = ((OnboardingItem) CollectionsKt.last(this.items)).imagePath;
        googleConsentModeRequestScreenDestination.getClass();
        CreditRequest request = GoogleConsentModeRequestScreenDestination.createRoute(current, last, this.isLastPage);
        this.tracker.navigate(request, null, null);
        return Unit.INSTANCE;
    }
}
