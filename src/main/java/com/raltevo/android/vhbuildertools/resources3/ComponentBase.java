/*
 * Abstract activity-scoped component type that joins Hilt's ActivityComponent with the entry
 * points Hilt uses at activity scope: default view model factories, the view model creator, and
 * the builders for fragment and view components. It also implements an injector or marker
 * interface for each feature activity, including startup, main, settings, wallet, checkout,
 * onboarding, credit, debug, address, payment, size guide and the URL web view.
 */
package com.raltevo.android.vhbuildertools.resources3;

import com.raltevo.android.vhbuildertools.main.ActivityMarker;
import com.raltevo.android.vhbuildertools.address6.AddressScreenListener;
import com.raltevo.android.vhbuildertools.cardinal.BaseActivityComponent;
import com.raltevo.android.vhbuildertools.checkout.CheckoutActivityComponent;
import com.raltevo.android.vhbuildertools.creditapplication2.CreditNavigation;
import com.raltevo.android.vhbuildertools.debug.DebugComponentHolder;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;
import com.raltevo.android.vhbuildertools.startup.StartupActivity_GeneratedInjector;
import com.raltevo.android.vhbuildertools.main.MainActivityInjector;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.raltevo.android.vhbuildertools.onboarding.OnboardingActivityComponent;
import com.raltevo.android.vhbuildertools.makeAPayment.PaymentCallbacks;
import com.raltevo.android.vhbuildertools.settings.SettingsActivityInjector;
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideMarker;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.raltevo.android.vhbuildertools.webclient.UrlWebViewActivity_GeneratedInjector;
import com.raltevo.android.vhbuildertools.wallet.WalletActivityInjector;

/**
 * Each interface in this list adds its abstract methods to the concrete activity component, so
 * adding or removing one changes what that subclass must supply.
 */
public abstract class ComponentBase implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, StartupActivity_GeneratedInjector, MainActivityInjector, CreditNavigation, DebugComponentHolder, OnboardingActivityComponent, AddressScreenListener, BaseActivityComponent, CheckoutActivityComponent, ActivityMarker, PaymentCallbacks, SettingsActivityInjector, WalletActivityInjector, SizeGuideMarker, UrlWebViewActivity_GeneratedInjector {
}
