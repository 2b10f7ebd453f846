package com.raltevo.android.vhbuildertools.resources3;

import com.raltevo.android.vhbuildertools.main.ActivityMarker;
import com.raltevo.android.vhbuildertools.address6.AddressScreenListener;
import com.raltevo.android.vhbuildertools.cardinal.CardinalActivityInjector;
import com.raltevo.android.vhbuildertools.checkout.CheckoutActivityInjector;
import com.raltevo.android.vhbuildertools.creditapplication2.CreditNavigation;
import com.raltevo.android.vhbuildertools.debug.DebugComponentHolder;
import com.raltevo.android.vhbuildertools.generated.InjectedComponent;
import com.raltevo.android.vhbuildertools.launch.LaunchActivityInjector;
import com.raltevo.android.vhbuildertools.main.MainActivityInjector;
import com.raltevo.android.vhbuildertools.managers.ActivityHost;
import com.raltevo.android.vhbuildertools.managers.ComponentManager;
import com.raltevo.android.vhbuildertools.onboarding.OnboardingActivityComponent;
import com.raltevo.android.vhbuildertools.makeAPayment.PaymentCallbacks;
import com.raltevo.android.vhbuildertools.settings.SettingsActivityInjector;
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideMarker;
import com.raltevo.android.vhbuildertools.viewmodel.ActivityCreatorEntryPoint;
import com.raltevo.android.vhbuildertools.viewmodel.ViewModelFactories;
import com.raltevo.android.vhbuildertools.wallet.WalletActivityInjector;

/**
 * Activity-level component base; it adds no members and exists to collect every activity entry
 * point and injector interface in one type, so removing an interface here drops that activity's
 * injection support.
 */
public abstract class ComponentBase implements ViewModelFactories.ActivityEntryPoint, ActivityCreatorEntryPoint, ComponentManager.BuilderEntryPoint, ActivityHost.ViewBuilderEntryPoint, InjectedComponent, LaunchActivityInjector, MainActivityInjector, CreditNavigation, DebugComponentHolder, OnboardingActivityComponent, AddressScreenListener, CardinalActivityInjector, CheckoutActivityInjector, ActivityMarker, PaymentCallbacks, SettingsActivityInjector, WalletActivityInjector, SizeGuideMarker {
}
