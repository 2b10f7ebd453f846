/*
 * Base fragment wired into Hilt: each onAttach overload wraps the host context in a Hilt context
 * wrapper and then injects dependencies, and getContext() and the layout inflater hand out that
 * wrapper. One component manager, created lazily under a lock, serves both generatedComponent()
 * and injection. Injection runs once per instance and assumes the instance is an AccountFragment.
 */
package com.raltevo.android.vhbuildertools.accountpages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.login.SessionManager;
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.main.BaseFragment;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public boolean useParentContext;
    public ContextWrapper hiltContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hostContext = this.hiltContext;
        // Re-attaching to a different activity fails this check with an exception; a first attach,
        // with no wrapper yet, always passes.
        Preconditions.checkState(hostContext == null || FragmentComponentManager.findActivity(hostContext) == activity,
                                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment get the Hilt wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists; the locked recheck stops two
        // threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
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

    public final void ensureContext() {
        // Built only once, so the wrapper checked in onAttach(Activity) is the one from the first
        // attach.
        if (this.hiltContext == null) {
            Context superContext = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(superContext, this);
            // Read from Hilt's getContext fix setting; true lets getContext() return the wrapper
            // even while the fragment is detached.
            this.useParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.useParentContext) {
            return null;
        }
        ensureContext();
        return this.hiltContext;
    }

    public final void injectIfNeeded() {
        // The flag is set before the work, so a failure during injection is not retried on a later
        // attach.
        if (!this.injected) {
            this.injected = true;
            // Fills the fragment's dependencies from the component once.
            Object component = this.generatedComponent();
            // Any subclass other than AccountFragment fails here with ClassCastException.
            AccountFragment accountFragment = (AccountFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) component;
            AppComponent2 appComponent = fragmentComponent.singletonCtx;
            accountFragment.analyticsService = (AnalyticsService) appComponent.analyticsTracker.get();
            accountFragment.loginUserHelper = (SessionManager) appComponent.sessionManager.get();
        }
    }
}
