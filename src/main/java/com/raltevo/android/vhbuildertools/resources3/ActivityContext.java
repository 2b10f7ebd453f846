/*
 * Activity-level Hilt component that holds the app-wide component, a second component and the
 * Activity, and passes them into the builders it creates for view models, fragments and views.
 * Each builder method returns a new object on every call, and each receives the same two
 * components. The fragment and view builders also receive this instance through self. The
 * view-model factory pairs a fresh ViewModelHolder with a class-keyed map of view-model names, and
 * that map is rebuilt every time getViewModelKeys runs.
 */
package com.raltevo.android.vhbuildertools.resources3;

import android.app.Activity;

import java.util.Map;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

public final class ActivityContext extends ComponentBase {

    /**
     * Refers to this same object. It is handed to the fragment and view builders as the activity
     * component they are created from.
     */
    public final ActivityContext self = this;

    /**
     * App-wide component, forwarded unchanged to every builder created here.
     */
    public final AppComponent2 appComponent;

    /**
     * Second component, likewise forwarded unchanged to every builder created here.
     */
    public final ApplicationComponent2 retainedComponent;

    /**
     * Set once in the constructor and final, so one component instance never switches to another
     * activity.
     */
    public final Activity activity;

    /**
     * ComponentPair.build calls this constructor. flags is never read; it only selects this
     * overload over the private one.
     */
    public ActivityContext(AppComponent2 appComponent, ApplicationComponent2 retainedComponent, Activity activity, int flags) {
        this(appComponent, retainedComponent, activity);
    }

    private ActivityContext(AppComponent2 appComponent, ApplicationComponent2 retainedComponent, Activity activity) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a separate ViewModelHolder from the one getViewModelComponentBuilder returns. The
        // key map is also rebuilt on each call.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelHolder(appComponent, retainedComponent, 0));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Delegates to buildClassFilter, so every call allocates and fills a new 33-entry map.
        return buildClassFilter();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder on each call, carrying the same two components as the factory above.
        return new ViewModelHolder(appComponent, retainedComponent, 0);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes self so that the created fragment builder holds this activity component alongside
        // the two shared ones.
        return new ViewModelComponent(appComponent, retainedComponent, self, 0);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Same pattern as fragmentComponentBuilder: a new builder each call, given self and both
        // shared components.
        return new ViewComponent(appComponent, retainedComponent, self, 0);
    }

    /**
     * Builds a map keyed by the fully qualified names of the view models ViewModelComponent2 builds, held as plain strings, each mapped to
     * TRUE. Because the keys are strings, moving or renaming one of those classes will not update
     * its key, and the key then stops matching.
     */
    public final Map<Class<?>, Boolean> buildClassFilter() {
        // The expected size 33 equals the number of put calls below. Adding or removing a name
        // should change it to keep the presize exact.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(33);
        Boolean bool = Boolean.TRUE;
        builder.put("com.raltevo.android.vhbuildertools.address.AddressSearchViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.bag.BagViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.inspiration.InspirationViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.address.AddressListViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.collectionpoint.CollectionPointViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.creditcheckui.CreditApplicationCompleteViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.paymentui.BrandViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.credit.CreditCheckViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.creditapplication.AgreementViewModel", bool);
        builder.put("uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.screens.DebugAnalyticsViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.debug.DebugUtilsViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.consent.ConsentViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.manualaddress.ManualAddressViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.notification.PushNotificationsViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.onboarding.OnboardingViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2", bool);
        builder.put("com.raltevo.android.vhbuildertools.pdpevents.PdpViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.plp.SearchViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.productdetail.ProductViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.productlist2.WishlistViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.reviewsort.ReviewsViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.compose2.ShopSubcategoriesViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.compose2.CategoriesViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideViewModel2", bool);
        builder.put("com.raltevo.android.vhbuildertools.sizechart.SizeChartViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideViewModel3", bool);
        builder.put("com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideViewModel2", bool);
        builder.put("com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideViewModel", bool);
        builder.put("com.raltevo.android.vhbuildertools.objects.ObjectsModule", bool);
        builder.put("com.raltevo.android.vhbuildertools.wishlist3.WishlistViewModel", bool);
        // The built map is wrapped so callers look it up by class rather than by name.
        return LazyClassKeyMap.of(builder.build());
    }

    /**
     * Holds one compile-time constant, VALUE, equal to 0. Its private constructor stops instances
     * from being made.
     */
    public static final class Defaults {
        public static final int VALUE = 0;

        private Defaults() {
        }
    }
}
