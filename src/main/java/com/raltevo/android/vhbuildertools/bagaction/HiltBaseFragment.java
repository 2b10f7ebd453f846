package com.raltevo.android.vhbuildertools.bagaction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.contextfix.ContextUtils;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;
import com.raltevo.android.vhbuildertools.factories.ViewModelFactoryHelper;
import com.raltevo.android.vhbuildertools.generated.ComponentPreconditions;
import com.raltevo.android.vhbuildertools.generated.GeneratedComponentOwner;
import com.raltevo.android.vhbuildertools.login.SessionManager;
import com.raltevo.android.vhbuildertools.main.BaseFragment;
import com.raltevo.android.vhbuildertools.managers.ActivityHost;
import com.raltevo.android.vhbuildertools.managers.ComponentManager;
import com.raltevo.android.vhbuildertools.wishlist.WishListManager;

/**
 * Creates its component lazily and injects dependencies once on attach. It wraps the context and
 * inflater so they carry this fragment.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentOwner {
    public ActivityHost.HostActivity componentContext;
    public boolean contextChecked;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ActivityHost.HostActivity context = this.componentContext;
        // Attaching again must happen with the same activity. A fragment kept across activities
        // fails this check.
        ComponentPreconditions.checkState(context == null || ComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that wraps this fragment.
        return onGetLayoutInflater.cloneInContext(new ActivityHost.HostActivity(onGetLayoutInflater, this));
    }

    @Override // com.raltevo.android.vhbuildertools.generated.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the manager visible to other threads
        // once it is set.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ActivityHost.HostActivity(super.getContext(), this);
            // Recorded only once, from the first context seen.
            this.contextChecked = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before the first attach. Afterwards, if the fix is disabled, the stored
        // wrapper is returned even while detached.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void injectIfNeeded() {
        // Both onAttach overloads call this, and the flag makes injection run only once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Assumes this is a DeliveryPdpFragment and the component is a FragmentComponent. Any
        // other pairing throws ClassCastException.
        DeliveryPdpFragment_GeneratedInjector injector = (DeliveryPdpFragment_GeneratedInjector) generatedComponent();
        DeliveryPdpFragment fragment = (DeliveryPdpFragment) this;
        // Fill the fragment's dependencies from the application component's providers
        AppComponent2 appComponent = ((FragmentComponent) injector).appComponent;
        fragment.analyticsService = (AnalyticsService) appComponent.analyticsServiceProvider.get();
        fragment.sessionManager = (SessionManager) appComponent.sessionManagerProvider.get();
        fragment.wishListManager = (WishListManager) appComponent.wishListManagerProvider.get();
    }
}
