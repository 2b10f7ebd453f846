/*
 * Hilt support for a fragment base class. On attach it wraps the host context in a Hilt context
 * wrapper and then injects dependencies once from a lazily built component. Layout inflation and
 * getContext both go through that wrapper, and view models are created through Hilt's default
 * factory. Both attach paths run initContextWrapper before injectIfNeeded.
 */
package com.raltevo.android.vhbuildertools.bagaction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.login.SessionManager;
import com.raltevo.android.vhbuildertools.main.BaseFragment;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    public boolean contextWrapperDisabled;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Re-attaching is allowed only to the activity the existing wrapper was made from. A
        // different activity makes the check throw IllegalStateException with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // This overload skips the same-activity check and only sets up the wrapper and injection.
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views the Hilt wrapper as their context, instead of
        // the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field together with the lock ensures only one
        // FragmentComponentManager is built per fragment, even when threads race here.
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
        // The fragment's usual factory is passed to Hilt's factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is built once. The flag is read from the base context at the same moment and
        // stays fixed afterwards.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Stays null until the first attach or getContext call creates the wrapper.
     */
    public ContextWrapper contextWrapper = null;

    @Override
    public final Context getContext() {
        // Once the base context is gone, for example after detach, this returns null unless the
        // flag was set, in which case the cached wrapper is returned.
        if (super.getContext() == null && !this.contextWrapperDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the work so that a second attach, or a re-entrant call, skips
            // injection.
            this.injected = true;
            Object generatedComponentHolder = generatedComponent();
            // This class only works as a base of DeliveryPdpFragment; any other subclass fails this cast.
            DeliveryPdpFragment fragment = (DeliveryPdpFragment) this;
            // The singleton component's providers supply the analytics service and the session
            // manager. The casts assume those exact types.
            AppComponent2 appComponent = ((FragmentComponent) generatedComponentHolder).singletonCtx;
            fragment.analyticsService = (AnalyticsService) appComponent.analyticsTracker.get();
            fragment.viewModelHelper = (SessionManager) appComponent.sessionManager.get();
        }
    }
}
