/*
 * Gives FaqFragment a Hilt fragment component. Attaching wraps the host context in a
 * component-bound ContextWrapper, then injects the analytics service once from that component.
 * getContext returns the wrapper instead of the raw context, and the layout inflater is cloned
 * into a wrapper too, so views see the fragment's component. The component manager is created
 * lazily under a lock, and the view-model factory is routed through Hilt's fragment factory.
 */
package com.raltevo.android.vhbuildertools.loyaltyfaq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;

/**
 * Base class that sets up component injection for {@link FaqFragment}.
 */
public abstract class HiltFragmentBase extends BaseLoyaltyFragment implements GeneratedComponentManager<Object>
{
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    /**
     * Set from the fix flag. When true, getContext keeps returning the wrapper even after the host
     * context becomes null.
     */
    public boolean hasParentContext;

    public boolean injected = false;

    /** this function is for getting context */
    @Override
    public final Context getContext()
    {
        if (super.getContext() == null && !hasParentContext)
        {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    /** this function is for set context */
    public final void initializeContext()
    {
        // Runs once. Later calls keep the first wrapper, which is why onAttach(Activity) checks
        // that a re-attach uses the same activity.
        if (componentContext == null)
        {
            Context parentActivityContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentActivityContext, this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrap the inflater so that its context is tied to this fragment.
        LayoutInflater layoutInflaterInternal = super.onGetLayoutInflater(savedInstanceState);
        Context fragmentContext = FragmentComponentManager.createContextWrapper(layoutInflaterInternal, this);
        // Clone it in the fragment context.
        return layoutInflaterInternal.cloneInContext(fragmentContext);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** this function is for perform field injection */
    public final void injectFragment()
    {
        if(!injected)
        {
            // Set before injecting so that a second onAttach call does not inject again.
            injected = true;
            // The cast requires the component to be a FragmentComponent, and the field write
            // requires this to be a FaqFragment; otherwise ClassCastException is thrown.
            FragmentComponent componentHolder = (FragmentComponent) generatedComponent();
            ((FaqFragment) this).analyticsService = (AnalyticsService) componentHolder.singletonCtx.analyticsTracker.get();
        }
    }

    /**
     * this function is for calling on attach
     */
    @Override
    public final void onAttach(final Activity activity)
    {
        super.onAttach(activity);
        // Fails with IllegalStateException if an earlier attach built the wrapper around a
        // different activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    /**
     * this function is for calling on Attach
     */
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Same sequence as the Activity overload, but without the same-activity check.
        initializeContext();
        injectFragment();
    }

    /**
     * this function is used for getting default view model provider factory
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
