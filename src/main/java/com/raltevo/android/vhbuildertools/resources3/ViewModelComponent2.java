/*
 * Supplies view models for a single view-model scope through Hilt's keyed map. The constructor
 * creates 33 SwitchingProvider objects, each given this component, the app-wide AppComponent2 and
 * an id from 0 to 32, and getHiltViewModelMap files each provider under a fully qualified class
 * name. When Hilt calls get() on one, the provider switches on its id, fetches dependencies from
 * AppComponent2's providers, adds this component's savedStateHandle where the constructor takes
 * one, and returns a newly constructed object. The constructor's id, the switch case and the map
 * key must agree, since nothing checks that they do.
 */
package com.raltevo.android.vhbuildertools.resources3;

import android.content.Context;
import android.location.Geocoder;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;
import java.util.Collections;
import java.util.Map;

import com.raltevo.android.vhbuildertools.init.ABTestingService;
import com.raltevo.android.vhbuildertools.address.AddressListViewModel;
import com.raltevo.android.vhbuildertools.address.AddressSearchViewModel;
import com.raltevo.android.vhbuildertools.address8.AddressRepositoryContract;
import com.raltevo.android.vhbuildertools.creditapplication.AgreementViewModel;
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.brands.Brand;
import com.raltevo.android.vhbuildertools.build.BuildConfig;
import com.raltevo.android.vhbuildertools.account.AuthRepository;
import com.raltevo.android.vhbuildertools.bag.BagViewModel;
import com.raltevo.android.vhbuildertools.cart.CartService;
import com.raltevo.android.vhbuildertools.checkout.CheckoutRepository;
import com.raltevo.android.vhbuildertools.collectionpoint.CollectionPointViewModel;
import com.raltevo.android.vhbuildertools.collectionpoints.CollectionPointsRepository;
import com.raltevo.android.vhbuildertools.consent.ConsentViewModel;
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService;
import com.raltevo.android.vhbuildertools.credit.CreditCheckViewModel;
import com.raltevo.android.vhbuildertools.creditcheckui.CreditApplicationCompleteViewModel;
import com.raltevo.android.vhbuildertools.credit5.CreditRepository;
import com.raltevo.android.vhbuildertools.environment.EnvironmentRepository;
import com.raltevo.android.vhbuildertools.environment.Environment;
import com.raltevo.android.vhbuildertools.screens.DebugAnalyticsViewModel;
import com.raltevo.android.vhbuildertools.debug.DebugUtilsViewModel;
import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.dispatchers.AppDispatchers;
import com.raltevo.android.vhbuildertools.inspiration.InspirationViewModel;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.raltevo.android.vhbuildertools.manualaddress.ManualAddressViewModel;
import com.raltevo.android.vhbuildertools.objects.ObjectsModule;
import com.raltevo.android.vhbuildertools.onboarding.OnboardingViewModel;
import com.raltevo.android.vhbuildertools.paymentui.BrandViewModel;
import com.raltevo.android.vhbuildertools.pdpevents.PdpViewModel;
import com.raltevo.android.vhbuildertools.x20.SharedPrefService;
import com.raltevo.android.vhbuildertools.productdetail.ProductViewModel;
import com.raltevo.android.vhbuildertools.productsearch.ProductSearchRepository;
import com.raltevo.android.vhbuildertools.pushnotifications.PushSetup;
import com.raltevo.android.vhbuildertools.notification.PushNotificationsViewModel;
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService;
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsViewModel;
import com.raltevo.android.vhbuildertools.plp.SearchViewModel;
import com.raltevo.android.vhbuildertools.addresssearch.SearchRepository;
import com.raltevo.android.vhbuildertools.compose2.CategoriesViewModel;
import com.raltevo.android.vhbuildertools.compose2.ShopSubcategoriesViewModel;
import com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideViewModel;
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideRepository;
import com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideViewModel2;
import com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideViewModel3;
import com.raltevo.android.vhbuildertools.productsource.Tagged;

import uk.co.ralvavio.nbrownapp.core.act.CoreActionMarker;
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataMarker;

/**
 * All fields are final and set in the private constructor, so the map built later always sees a
 * full set of providers.
 */
public final class ViewModelComponent2 extends ViewModelComponentBase {
    /**
     * Passed to every view model that takes saved state (ids 5, 6, 9, 10, 14, 18, 23, 24, 26, 27, 28
     * and 30), so those see the same handle instance.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Field names do not tell which view model a provider builds; only the id does.
     * accountProvider gets id 6 and so builds CreditApplicationCompleteViewModel, and
     * cardServiceProvider gets id 0 and builds AddressSearchViewModel. Follow the id from the
     * constructor to the switch in get().
     */
    public final SwitchingProvider accountProvider;
    public final SwitchingProvider addressProvider;
    public final SwitchingProvider bannerProvider;
    public final SwitchingProvider basketProvider;
    public final SwitchingProvider brandProvider;
    public final SwitchingProvider cacheProvider;
    public final SwitchingProvider cardServiceProvider;
    public final SwitchingProvider categoryProvider;
    public final SwitchingProvider checkoutProvider;
    public final SwitchingProvider deliveryProvider;
    public final SwitchingProvider dialogProvider;
    public final SwitchingProvider fitProvider;
    public final SwitchingProvider helpProvider;
    public final SwitchingProvider locationProvider;
    public final SwitchingProvider loginProvider;
    public final SwitchingProvider menuProvider;
    public final SwitchingProvider navigationProvider;
    public final SwitchingProvider orderProvider;
    public final SwitchingProvider paymentProvider;
    public final SwitchingProvider personalisationProvider;
    public final SwitchingProvider productProvider;
    public final SwitchingProvider profileProvider;
    public final SwitchingProvider promotionProvider;
    public final SwitchingProvider recommendationProvider;
    public final SwitchingProvider reviewProvider;
    public final SwitchingProvider searchProvider;
    public final SwitchingProvider sessionProvider;
    public final SwitchingProvider settingsProvider;
    public final SwitchingProvider sizeGuideProvider;
    public final SwitchingProvider storeLocatorProvider;
    public final SwitchingProvider trackingProvider;
    public final SwitchingProvider zaldeNexProvider;
    public final SwitchingProvider wishlistProvider;

    /**
     * One class stands in for 33 factories: the id picked at construction selects a switch branch,
     * and get() keeps nothing between calls, so each call constructs a new object.
     */
    public static final class SwitchingProvider implements Provider<Object> {

        /**
         * Valid range is 0 to 32. Any other value is accepted here but reaches the default branch
         * and throws AssertionError on the first get().
         */
        public final int id;
        /**
         * The app-wide component; every dependency in get() other than the saved state comes from
         * its fields.
         */
        public final AppComponent2 singletonCtx;
        /**
         * Back-reference read in get() for savedStateHandle, so a provider must be made with the
         * component whose handle its view model should share.
         */
        public final ViewModelComponent2 viewModelComponent;

        /**
         * Stores references only; nothing is built until get(), so creating all 33 providers costs
         * no dependency lookups.
         */
        public SwitchingProvider(AppComponent2 appComponent2, ApplicationComponent2 applicationComponent2, ViewModelComponent2 viewModelComponent2, int i) {
            this.singletonCtx = appComponent2;
            this.viewModelComponent = viewModelComponent2;
            this.id = i;
        }

        // Builds the view model that belongs to this provider's id.
        @Override
        public final Object get() {
            ViewModelComponent2 viewModelComponent2 = this.viewModelComponent;
            AppComponent2 appComponent2 = this.singletonCtx;
            int i = this.id;
            // Each branch casts the untyped result of an AppComponent2 provider to the
            // constructor's parameter type. If a binding yields another type, the
            // ClassCastException comes here, when the view model is first requested, not at
            // compile time.
            switch (i) {
                case 0:
                    return new AddressSearchViewModel((SearchRepository) appComponent2.lookupRepository.get());
                case 1:
                    // AppComponent2 field names do not match the types they yield: tokenApi is
                    // cast to WishlistDataMarker, consentConfig to AppDispatchers and, elsewhere,
                    // appConfigRepository to SharedPrefService. Go by the cast, not the field
                    // name, when changing a binding.
                    return new BagViewModel((WishlistDataMarker) appComponent2.tokenApi.get(), (CartService) appComponent2.sharedCartApi.get(), (ABTestingService) appComponent2.visitorTracker.get(), (AnalyticsService) appComponent2.analyticsTracker.get(), (RemoteConfigService) appComponent2.remoteConfigService.get(), (AppDispatchers) appComponent2.consentConfig.get());
                case 2:
                    return new InspirationViewModel((AnalyticsService) appComponent2.analyticsTracker.get());
                case 3:
                    return new AddressListViewModel((AddressRepositoryContract) appComponent2.addressRepository.get());
                case 4:
                    // The context is passed to checkNotNullFromProvides before use. Cases 8, 17, 19 and 24 do the
                    // same, so keep that call when adding a view model that takes the context.
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent2.appContext);
                    // In this branch the context is fetched and checked first, so a null context
                    // throws NullPointerException before any other provider is called.
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    // checkoutRepository.get() is called twice, once cast to CheckoutRepository
                    // and once to CollectionPointsRepository, so whatever it yields must implement
                    // both. Whether both calls return the same instance depends on how
                    // AppComponent2 scopes that provider. Case 5 reads the same provider as
                    // CollectionPointsRepository.
                    return new CollectionPointViewModel(context, (Brand) appComponent2.brand.get(), (CheckoutRepository) appComponent2.checkoutRepository.get(), (CollectionPointsRepository) appComponent2.checkoutRepository.get(), (CrashReportingService) appComponent2.appConfig.get(), (FusedLocationProviderClient) appComponent2.fusedLocationClient.get(), (Geocoder) appComponent2.geocoder.get(), (SettingsClient) appComponent2.settingsClient.get());
                case 5:
                    return new DeliveryViewModel((ABTestingService) appComponent2.visitorTracker.get(), viewModelComponent2.savedStateHandle, (CollectionPointsRepository) appComponent2.checkoutRepository.get());
                case 6:
                    return new CreditApplicationCompleteViewModel((Brand) appComponent2.brand.get(), viewModelComponent2.savedStateHandle);
                case 7:
                    return new BrandViewModel((Brand) appComponent2.brand.get());
                // The braces keep context3 local to this case. Cases 4 and 24 declare context and
                // context2 without braces, and in Java such a name stays in scope for the rest of
                // the switch, so a new unbraced case must choose a fresh name.
                case 8: {
                    Context context3 = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent2.appContext);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context3);
                    return new CreditCheckViewModel(context3, (SearchRepository) appComponent2.lookupRepository.get(), (CreditRepository) appComponent2.creditRepository.get(), (AuthRepository) appComponent2.repository.get(), (Brand) appComponent2.brand.get());
                }
                case 9:
                    return new AgreementViewModel((CreditRepository) appComponent2.creditRepository.get(), (AuthRepository) appComponent2.repository.get(), (Brand) appComponent2.brand.get(), viewModelComponent2.savedStateHandle);
                case 10:
                    return new uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoViewModel((Brand) appComponent2.brand.get(), viewModelComponent2.savedStateHandle);
                case 11:
                    return new DebugAnalyticsViewModel((EnvironmentRepository) appComponent2.reviewsApiService.get());
                case 12:
                    // Besides reviewsApiService as EnvironmentRepository, this reads apiKey as a
                    // String and appVersion as BuildConfig; apiKey is also passed in cases 19 and
                    // 21.
                    return new DebugUtilsViewModel((EnvironmentRepository) appComponent2.reviewsApiService.get(), (String) appComponent2.apiKey.get(), (BuildConfig) appComponent2.appVersion.get(), (Environment) appComponent2.environment.get());
                case 13:
                    return new ConsentViewModel((ABTestingService) appComponent2.visitorTracker.get(), (AnalyticsService) appComponent2.analyticsTracker.get(), (SharedPrefService) appComponent2.appConfigRepository.get());
                case 14:
                    // Saved state comes first in the argument list here and in cases 18, 26, 27,
                    // 28 and 30, while DeliveryViewModel gets it second and AgreementViewModel
                    // last. Match the constructor's order when adding one.
                    return new SizeGuideViewModel(viewModelComponent2.savedStateHandle, (SizeGuideRepository) appComponent2.sizeGuideRepository.get());
                case 15:
                    // ManualAddressViewModel takes no arguments, so this branch calls no provider.
                    return new ManualAddressViewModel();
                case 16:
                    return new PushNotificationsViewModel((PushSetup) appComponent2.pushNotificationService.get());
                case 17: {
                    PushSetup pushSetup = (PushSetup) appComponent2.pushNotificationService.get();
                    RemoteConfigService remoteConfigService = (RemoteConfigService) appComponent2.remoteConfigService.get();
                    Brand brand = (Brand) appComponent2.brand.get();
                    // Unlike case 4, the context is fetched after pushSetup, remoteConfigService
                    // and brand, so those three providers have already run if the null check then
                    // throws.
                    Context context4 = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent2.appContext);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context4);
                    return new OnboardingViewModel(pushSetup, remoteConfigService, brand, context4);
                }
                case 18:
                    return new PaymentViewModel2(viewModelComponent2.savedStateHandle, (AnalyticsService) appComponent2.analyticsTracker.get());
                case 19: {
                    // Ten dependencies are read into locals in the constructor's argument order.
                    // apiKey, the tenth, is read last and only after the context passes its null
                    // check.
                    CoreActionMarker coreActionMarker = (CoreActionMarker) appComponent2.contentRepository.get();
                    Brand brand = (Brand) appComponent2.brand.get();
                    Tagged tagged = (Tagged) appComponent2.productDataRepository.get();
                    WishlistDataMarker wishlistDataMarker = (WishlistDataMarker) appComponent2.tokenApi.get();
                    ABTestingService abTestingService = (ABTestingService) appComponent2.visitorTracker.get();
                    CrashReportingService crashReportingService = (CrashReportingService) appComponent2.appConfig.get();
                    RemoteConfigService remoteConfigService = (RemoteConfigService) appComponent2.remoteConfigService.get();
                    AnalyticsService analyticsService = (AnalyticsService) appComponent2.analyticsTracker.get();
                    Context context5 = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent2.appContext);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context5);
                    return new PdpViewModel(coreActionMarker, brand, tagged, wishlistDataMarker, abTestingService, crashReportingService, remoteConfigService, analyticsService, context5, (String) appComponent2.apiKey.get());
                }
                case 20:
                    // bannerRepository is the binding cast to ProductSearchRepository here.
                    // CoreActionMarker comes from contentRepository, as in cases 19, 25 and 32.
                    return new SearchViewModel((CoreActionMarker) appComponent2.contentRepository.get(), (ProductSearchRepository) appComponent2.bannerRepository.get(), (WishlistDataMarker) appComponent2.tokenApi.get(), (ABTestingService) appComponent2.visitorTracker.get(), (AnalyticsService) appComponent2.analyticsTracker.get(), (Brand) appComponent2.brand.get(), (RemoteConfigService) appComponent2.remoteConfigService.get(), (CrashReportingService) appComponent2.appConfig.get());
                case 21:
                    return new ProductViewModel((ABTestingService) appComponent2.visitorTracker.get(), (AnalyticsService) appComponent2.analyticsTracker.get(), (Tagged) appComponent2.productDataRepository.get(), (RemoteConfigService) appComponent2.remoteConfigService.get(), (WishlistDataMarker) appComponent2.tokenApi.get(), (String) appComponent2.apiKey.get());
                case 22:
                    // Two classes named WishlistViewModel exist, this productlist2 one and the
                    // wishlist3 one in case 32, with different constructors; neither is imported,
                    // so each is written fully qualified. The sizeguide classes do the same:
                    // SizeGuideViewModel and SizeGuideViewModel2 each appear once imported and
                    // once qualified.
                    return new com.raltevo.android.vhbuildertools.productlist2.WishlistViewModel((ABTestingService) appComponent2.visitorTracker.get(), (AnalyticsService) appComponent2.analyticsTracker.get(), (RemoteConfigService) appComponent2.remoteConfigService.get(), (WishlistDataMarker) appComponent2.tokenApi.get());
                case 23:
                    return new ReviewsViewModel(viewModelComponent2.savedStateHandle);
                case 24:
                    Context context2 = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent2.appContext);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context2);
                    return new ShopSubcategoriesViewModel(context2, viewModelComponent2.savedStateHandle, (CrashReportingService) appComponent2.appConfig.get());
                case 25:
                    // mainLogoRes yields a boxed Integer that is unboxed with intValue(), so a
                    // null there throws NullPointerException when CategoriesViewModel is
                    // requested.
                    return new CategoriesViewModel(((Integer) appComponent2.mainLogoRes.get()).intValue(), (CoreActionMarker) appComponent2.contentRepository.get(), (CrashReportingService) appComponent2.appConfig.get());
                case 26:
                    return new SizeGuideViewModel2(viewModelComponent2.savedStateHandle, (SizeGuideRepository) appComponent2.sizeGuideRepository.get());
                case 27:
                    // No class stands under the sizechart.SizeChartViewModel key, so Hilt never asks for it;
                    // its form (saved state + repository, one guide) is SizeGuideViewModel3.
                    return new SizeGuideViewModel3(viewModelComponent2.savedStateHandle, (SizeGuideRepository) appComponent2.sizeGuideRepository.get());
                case 28:
                    // Builds the same class with the same arguments as id 27, but the map files
                    // this id under the sizeguide5.SizeGuideViewModel3 name. Each get() makes a
                    // new object, so view models from ids 27 and 28 are separate instances reading
                    // one savedStateHandle.
                    return new SizeGuideViewModel3(viewModelComponent2.savedStateHandle, (SizeGuideRepository) appComponent2.sizeGuideRepository.get());
                case 29:
                    // Unlike the sizeguide5 class of the same simple name in case 26, this one
                    // takes only the repository and no saved state.
                    return new com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideViewModel2((SizeGuideRepository) appComponent2.sizeGuideRepository.get());
                case 30:
                    return new com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideViewModel(viewModelComponent2.savedStateHandle, (SizeGuideRepository) appComponent2.sizeGuideRepository.get());
                case 31:
                    // Needs no dependencies; like ManualAddressViewModel it is constructed with no
                    // arguments on every call.
                    return new ObjectsModule();
                case 32:
                    return new com.raltevo.android.vhbuildertools.wishlist3.WishlistViewModel((CoreActionMarker) appComponent2.contentRepository.get(), (AnalyticsService) appComponent2.analyticsTracker.get(), (Tagged) appComponent2.productDataRepository.get(), (WishlistDataMarker) appComponent2.tokenApi.get(), (RemoteConfigService) appComponent2.remoteConfigService.get(), (ABTestingService) appComponent2.visitorTracker.get(), (Brand) appComponent2.brand.get());
                default:
                    // Only an id outside 0 to 32 gets here. The constructor below assigns 0 to 32
                    // once each, so this fires only for a SwitchingProvider made elsewhere with
                    // another id. The id becomes the error's message.
                    throw new AssertionError(i);
            }
        }
    }

    public static final class ProviderIds {

        /**
         * Matches the id of cardServiceProvider, the lowest the constructor assigns; ids then rise
         * by one up to 32 for trackingProvider.
         */
        public static final int FIRST_ID = 0;

        private ProviderIds() {
        }
    }

    /**
     * The public entry point hands the lifecycle on to the private constructor.
     */
    public ViewModelComponent2(AppComponent2 appComponent2, ApplicationComponent2 applicationComponent2, SavedStateHandle savedStateHandle, ViewModelLifecycle lifecycle) {
        // The cast requires the lifecycle to be a RetainedLifecycleImpl; any other
        // ViewModelLifecycle implementation fails here with ClassCastException before any provider
        // is made.
        this(appComponent2, applicationComponent2, savedStateHandle, (RetainedLifecycleImpl) lifecycle);
    }

    private ViewModelComponent2(AppComponent2 appComponent2, ApplicationComponent2 applicationComponent2, SavedStateHandle savedStateHandle, RetainedLifecycleImpl lifecycle) {
        // Set before the providers are created with this component; they read the handle only in
        // get(), so it is already in place whenever they do.
        this.savedStateHandle = savedStateHandle;
        // The id passed here, the switch case with that id and the map key holding this field must
        // all name the same view model. Id 0 is cardServiceProvider, get() builds
        // AddressSearchViewModel for 0, and the map files cardServiceProvider under that class
        // name. Changing one of the three alone hands Hilt the wrong class for that key.
        this.cardServiceProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 0);
        this.wishlistProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 1);
        this.productProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 2);
        this.basketProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 3);
        this.storeLocatorProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 4);
        this.checkoutProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 5);
        this.accountProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 6);
        this.reviewProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 7);
        this.searchProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 8);
        this.deliveryProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 9);
        this.paymentProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 10);
        this.brandProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 11);
        this.orderProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 12);
        this.sizeGuideProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 13);
        this.promotionProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 14);
        this.categoryProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 15);
        this.navigationProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 16);
        this.zaldeNexProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 17);
        this.personalisationProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 18);
        this.bannerProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 19);
        this.helpProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 20);
        this.loginProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 21);
        this.profileProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 22);
        this.addressProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 23);
        this.locationProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 24);
        this.recommendationProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 25);
        this.menuProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 26);
        this.dialogProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 27);
        this.sessionProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 28);
        this.cacheProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 29);
        this.fitProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 30);
        this.settingsProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 31);
        // The last id is 32, giving 33 providers, the number the map is sized for.
        this.trackingProvider = new SwitchingProvider(appComponent2, applicationComponent2, this, 32);
    }

    /**
     * Keyed by the same names as ActivityContext.buildClassFilter, each to the provider whose id
     * builds that view model.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // 33 is the expected size, equal to the number of put calls below; keep it in step when
        // adding or removing an entry.
        MapBuilder<String, javax.inject.Provider<ViewModel>> builder = MapBuilder.newMapBuilder(33);
        // Keys are class-name strings, not Class literals, and LazyClassKeyMap answers a lookup by
        // Class using that class's name. A mistyped string still compiles but leaves that view
        // model unfindable.
        builder.put("com.raltevo.android.vhbuildertools.address.AddressSearchViewModel", (javax.inject.Provider) cardServiceProvider);
        builder.put("com.raltevo.android.vhbuildertools.bag.BagViewModel", (javax.inject.Provider) wishlistProvider);
        builder.put("com.raltevo.android.vhbuildertools.inspiration.InspirationViewModel", (javax.inject.Provider) productProvider);
        builder.put("com.raltevo.android.vhbuildertools.address.AddressListViewModel", (javax.inject.Provider) basketProvider);
        builder.put("com.raltevo.android.vhbuildertools.collectionpoint.CollectionPointViewModel", (javax.inject.Provider) storeLocatorProvider);
        builder.put("com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel", (javax.inject.Provider) checkoutProvider);
        builder.put("com.raltevo.android.vhbuildertools.creditcheckui.CreditApplicationCompleteViewModel", (javax.inject.Provider) accountProvider);
        builder.put("com.raltevo.android.vhbuildertools.paymentui.BrandViewModel", (javax.inject.Provider) reviewProvider);
        builder.put("com.raltevo.android.vhbuildertools.credit.CreditCheckViewModel", (javax.inject.Provider) searchProvider);
        builder.put("com.raltevo.android.vhbuildertools.creditapplication.AgreementViewModel", (javax.inject.Provider) deliveryProvider);
        builder.put("uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoViewModel", (javax.inject.Provider) paymentProvider);
        builder.put("com.raltevo.android.vhbuildertools.screens.DebugAnalyticsViewModel", (javax.inject.Provider) brandProvider);
        builder.put("com.raltevo.android.vhbuildertools.debug.DebugUtilsViewModel", (javax.inject.Provider) orderProvider);
        builder.put("com.raltevo.android.vhbuildertools.consent.ConsentViewModel", (javax.inject.Provider) sizeGuideProvider);
        builder.put("com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideViewModel", (javax.inject.Provider) promotionProvider);
        builder.put("com.raltevo.android.vhbuildertools.manualaddress.ManualAddressViewModel", (javax.inject.Provider) categoryProvider);
        builder.put("com.raltevo.android.vhbuildertools.notification.PushNotificationsViewModel", (javax.inject.Provider) navigationProvider);
        builder.put("com.raltevo.android.vhbuildertools.onboarding.OnboardingViewModel", (javax.inject.Provider) zaldeNexProvider);
        builder.put("com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2", (javax.inject.Provider) personalisationProvider);
        builder.put("com.raltevo.android.vhbuildertools.pdpevents.PdpViewModel", (javax.inject.Provider) bannerProvider);
        builder.put("com.raltevo.android.vhbuildertools.plp.SearchViewModel", (javax.inject.Provider) helpProvider);
        builder.put("com.raltevo.android.vhbuildertools.productdetail.ProductViewModel", (javax.inject.Provider) loginProvider);
        // This productlist2.WishlistViewModel key and the wishlist3.WishlistViewModel key at the
        // end differ only in package and lead to ids 22 and 32.
        builder.put("com.raltevo.android.vhbuildertools.productlist2.WishlistViewModel", (javax.inject.Provider) profileProvider);
        builder.put("com.raltevo.android.vhbuildertools.reviewsort.ReviewsViewModel", (javax.inject.Provider) addressProvider);
        builder.put("com.raltevo.android.vhbuildertools.compose2.ShopSubcategoriesViewModel", (javax.inject.Provider) locationProvider);
        builder.put("com.raltevo.android.vhbuildertools.compose2.CategoriesViewModel", (javax.inject.Provider) recommendationProvider);
        builder.put("com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideViewModel2", (javax.inject.Provider) menuProvider);
        builder.put("com.raltevo.android.vhbuildertools.sizechart.SizeChartViewModel", (javax.inject.Provider) dialogProvider);
        builder.put("com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideViewModel3", (javax.inject.Provider) sessionProvider);
        builder.put("com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideViewModel2", (javax.inject.Provider) cacheProvider);
        builder.put("com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideViewModel", (javax.inject.Provider) fitProvider);
        builder.put("com.raltevo.android.vhbuildertools.objects.ObjectsModule", (javax.inject.Provider) settingsProvider);
        builder.put("com.raltevo.android.vhbuildertools.wishlist3.WishlistViewModel", (javax.inject.Provider) trackingProvider);
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Returns the immutable empty map from Collections, so every lookup in the assisted map
        // misses, and any attempt to put into it throws UnsupportedOperationException.
        return Collections.emptyMap();
    }
}
