package com.raltevo.android.vhbuildertools.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.components.ComponentPreconditions;
import com.raltevo.android.vhbuildertools.components.GeneratedComponentOwner;
import com.raltevo.android.vhbuildertools.flags.ContextUtils;
import com.raltevo.android.vhbuildertools.managers.ActivityHost;
import com.raltevo.android.vhbuildertools.managers.ComponentManager;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;
import com.raltevo.android.vhbuildertools.viewmodel.ViewModelFactoryHelper;

/**
 * Attaches this fragment to its component and injects once on attach. Only HomeFragment may extend
 * it: injectIfNeeded casts this to HomeFragment, so any other subclass fails with
 * ClassCastException.
 */
public abstract class BaseFragment extends com.raltevo.android.vhbuildertools.main.Hilt_BaseFragment implements GeneratedComponentOwner {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // super.onAttach(Activity) is not called here, so mCalled is set directly.
        mCalled = true;
        // Re-attaching is allowed only to the activity componentContext was built for, because
        // that wrapper is never rebuilt.
        ComponentPreconditions.checkState(componentContext == null || ComponentManager.activityOf(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ActivityHost.HostActivity(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile publishes the manager, and the lock ensures a single
        // manager per fragment.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    public ActivityHost.HostActivity componentContext;
    public boolean hasBaseContext;

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = new ActivityHost.HostActivity(baseContext, this);
            hasBaseContext = ContextUtils.isWrapped(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no context and none was wrapped earlier; with hasBaseContext
        // set, the existing wrapper is returned even after super.getContext() becomes null.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before the lookup, so a failing injection is not retried on a later attach.
            injected = true;
            GeneratedComponent component = ((GeneratedComponent)generatedComponent());
            HomeFragment hiltFragment = ((HomeFragment) this);
            hiltFragment.analyticsService = (AnalyticsService)((FragmentComponent)component).singletonCtx.analyticsTracker.get();
        }

    }
}
