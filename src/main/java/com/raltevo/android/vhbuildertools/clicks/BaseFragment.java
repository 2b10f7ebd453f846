package com.raltevo.android.vhbuildertools.clicks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;

/**
 * Hilt base of the free format page (FreeFormatFragment): attaches it to its component and
 * injects its analyticsService once on attach, as carousel.HiltHomeFragment does for the home feed.
 */
public abstract class BaseFragment extends com.raltevo.android.vhbuildertools.cardinal.BaseFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the activity componentContext was built for, because
        // that wrapper is never rebuilt.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile publishes the manager, and the lock ensures a single
        // manager per fragment.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public android.content.ContextWrapper componentContext;
    public boolean hasBaseContext;

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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

    /**
     * The activity this fragment is attached to, or null when detached.
     */
    public final androidx.fragment.app.FragmentActivity currentActivity() {
        return getActivity();
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before the lookup, so a failing injection is not retried on a later attach.
            injected = true;
            GeneratedComponent component = ((GeneratedComponent)generatedComponent());
            FreeFormatFragment hiltFragment = ((FreeFormatFragment) this);
            hiltFragment.analyticsService = (AnalyticsService)((FragmentComponent)component).singletonCtx.analyticsTracker.get();
        }

    }
}
