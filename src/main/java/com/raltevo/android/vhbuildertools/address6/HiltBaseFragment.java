package com.raltevo.android.vhbuildertools.address6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.componentmanagers.ActivityHost;
import com.raltevo.android.vhbuildertools.componentmanagers.ComponentManager;
import com.raltevo.android.vhbuildertools.components.ComponentPreconditions;
import com.raltevo.android.vhbuildertools.components.GeneratedComponentOwner;
import com.raltevo.android.vhbuildertools.contextfix.ContextUtils;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;
import com.raltevo.android.vhbuildertools.viewmodelfactories.ViewModelFactoryHelper;

/**
 * Fragment base that supplies a wrapped context and injects fields once on attach.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentOwner {
    public ActivityHost.HostActivity componentContext;
    public volatile ComponentManager componentManager;
    public boolean disableGetContext;
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * The legacy attach path sets calledSuper itself instead of calling super.
     */
    @Override
    public final void onAttach(Activity activity) {
        boolean valid = true;
        this.calledSuper = true;
        ActivityHost.HostActivity hostActivity = this.componentContext;
        // Reattaching to a different activity fails the precondition, because the cached context
        // belongs to the first one.
        if (hostActivity != null && ComponentManager.findActivity(hostActivity) != activity) {
            valid = false;
        }
        ComponentPreconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapping context so inflated views see this fragment's
        // component.
        return layoutInflater.cloneInContext(new ActivityHost.HostActivity(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes the lazily built manager visible to all
        // threads.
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
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the fix is disabled, in which case the wrapper is
        // returned anyway.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        injectIfNecessary();
        return this.componentContext;
    }

    public final void injectIfNecessary() {
        // The wrapper is created only once, so later attaches keep the first context.
        if (this.componentContext == null) {
            this.componentContext = new ActivityHost.HostActivity(super.getContext(), this);
            this.disableGetContext = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag stops a second attach path from injecting again.
        if (!this.injected) {
            this.injected = true;
            // This cast assumes the subclass is an AddressChangeFragment.
            AddressEventHandler injector = (AddressEventHandler) generatedComponent();
            ((AddressChangeFragment) this).analyticsService = (AnalyticsService) ((FragmentComponent) injector).singletonComponent.analyticsServiceProvider
                    .get();
        }
    }
}
