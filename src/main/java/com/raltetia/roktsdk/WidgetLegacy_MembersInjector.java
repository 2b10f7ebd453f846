/*
 * Sets the view model and animator fields of an existing WidgetLegacy from two providers.
 * injectMembers fetches both values and passes them to the two static setters, which can also be
 * called on their own.
 */
package com.raltetia.roktsdk;

import com.raltevo.android.vhbuildertools.inject.Provider;
import com.raltevo.android.vhbuildertools.injector.MembersInjector;
import com.raltetia.roktsdk.internal.util.WidgetAnimator;
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel;

public final class WidgetLegacy_MembersInjector implements MembersInjector<WidgetLegacy> {
    private final Provider<RoktWidgetViewModel> roktWidgetViewModelProvider;
    private final Provider<WidgetAnimator> widgetAnimatorProvider;

    public WidgetLegacy_MembersInjector(Provider<RoktWidgetViewModel> roktWidgetViewModelProvider, Provider<WidgetAnimator> widgetAnimatorProvider) {
        this.roktWidgetViewModelProvider = roktWidgetViewModelProvider;
        this.widgetAnimatorProvider = widgetAnimatorProvider;
    }

    public static MembersInjector<WidgetLegacy> create(Provider<RoktWidgetViewModel> roktWidgetViewModelProvider, Provider<WidgetAnimator> widgetAnimatorProvider) {
        return new WidgetLegacy_MembersInjector(roktWidgetViewModelProvider, widgetAnimatorProvider);
    }

    /**
     * Fetches the view model before the animator, with one get each per call, and stores the
     * results as returned, null included. Calling it again replaces both fields.
     */
    @Override
    public void injectMembers(WidgetLegacy instance) {
        injectRoktWidgetViewModel(instance, roktWidgetViewModelProvider.get());
        injectWidgetAnimator(instance, widgetAnimatorProvider.get());
    }

    /**
     * These direct field writes need the WidgetLegacy fields to be visible within this package.
     */
    public static void injectRoktWidgetViewModel(WidgetLegacy instance, RoktWidgetViewModel roktWidgetViewModel) {
        instance.roktWidgetViewModel = roktWidgetViewModel;
    }

    public static void injectWidgetAnimator(WidgetLegacy instance, WidgetAnimator widgetAnimator) {
        instance.widgetAnimator = widgetAnimator;
    }
}
