/*
 * Gives the loyalty sign-in fragment Hilt dependency injection. On attach it builds a context
 * wrapper tied to a lazily created fragment component manager, then injects once by pulling the
 * analytics tracker from that component into the subclass. getContext and the layout inflater hand
 * out the wrapper instead of the raw host context, and the default view-model factory is routed
 * through Hilt's fragment factory. The fragment must be attached before the component can supply
 * anything.
 */
package com.raltevo.android.vhbuildertools.loyaltysignin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.cardinal.BaseFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Set from Hilt's get-context-fix flag; when true, getContext keeps returning the wrapper even
     * after the host context is gone.
     */
    public boolean contextWrapperNeeded;
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hostActivity = this.contextWrapper;
        // Rejects re-attaching to a different activity, because the existing wrapper would still
        // point at the old one.
        Preconditions.checkState(hostActivity == null || FragmentComponentManager.findActivity(hostActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper gives views inflated by this fragment the same
        // component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside the lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContextWrapper() {
        // Builds the wrapper only once; later attaches reuse it, which is why onAttach checks the
        // activity first.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach this returns null, unless the fix flag was read as disabled.
        if (super.getContext() == null && !this.contextWrapperNeeded) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    public final void injectIfNeeded() {
        // Guards against repeated injection, since both onAttach overloads call this method.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((LoyaltySignInFragment) this).analyticsService = (AnalyticsService) ((FragmentComponent) generatedComponent()).singletonCtx.analyticsTracker.get();
    }
}
