package com.raltevo.android.vhbuildertools.closeaccount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.main.BaseFragment;
import com.raltevo.android.vhbuildertools.contexts.ContextUtils;
import com.raltevo.android.vhbuildertools.viewmodel.ViewModelFactoryHelper;
import com.raltevo.android.vhbuildertools.components.ActivityHost;
import com.raltevo.android.vhbuildertools.components.ComponentManager;
import com.raltevo.android.vhbuildertools.hilt.ComponentPreconditions;
import com.raltevo.android.vhbuildertools.hilt.GeneratedComponentOwner;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentOwner {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextWrapperNeeded;
    public boolean injected;

    public ActivityHost.HostActivity contextWrapper;

    public HiltFragmentBase() {
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        superCalled = true;
        ActivityHost.HostActivity viewContext = contextWrapper;
        ComponentPreconditions.checkState(viewContext == null || ComponentManager.findActivity(viewContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new ActivityHost.HostActivity(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ActivityHost.HostActivity(super.getContext(), this);
            contextWrapperNeeded = ContextUtils.isContextWrapperNeeded(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void injectComponent() {
        if (!injected) {
            injected = true;
            final FragmentGeneratedComponent fragmentComponent =  (FragmentGeneratedComponent) generatedComponent();
            final CloseAccountFragment fragment = (CloseAccountFragment)this;
            fragment.analyticsService = (AnalyticsService) ((com.raltevo.android.vhbuildertools.resources3.FragmentComponent) fragmentComponent).singletonCtx.analyticsServiceProvider.get();
        }
    }
}
