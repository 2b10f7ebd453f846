/*
 * A Hilt injection base for InnerLevelCategoriesFragment. Attaching wraps the host context in a
 * fragment-bound ContextWrapper and then fills analyticsService from the fragment component, at
 * most once per instance. getContext hands out the wrapper rather than the host context, and
 * onGetLayoutInflater clones the inflater into a wrapper as well. The component manager is created
 * lazily under componentLock, and getDefaultViewModelProviderFactory delegates to Hilt's fragment
 * factory around the default.
 */
package com.raltevo.android.vhbuildertools.shopcategories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import android.content.ContextWrapper;
import com.raltevo.android.vhbuildertools.main.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;

public abstract class HiltActivityFragment extends BaseFragment implements GeneratedComponentManager<Object>
{
    /**
     * Read once without the lock and again inside it. Volatile ensures the unlocked read never
     * sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    /**
     * Written only in initializeContext. If true, getContext returns the wrapper even when the
     * host context is null.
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
        // The guard keeps the first wrapper for the fragment's lifetime, so a later attach cannot
        // replace it.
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
            // Marked before the lookup so that both onAttach overloads together inject only once.
            injected = true;
            // Assumes the component implements ActivityComponent and FragmentComponent and that
            // this is an InnerLevelCategoriesFragment; any mismatch throws ClassCastException.
            ActivityComponent generatedComponent = (ActivityComponent) generatedComponent();
            ((InnerLevelCategoriesFragment) this).analyticsService = (AnalyticsService) ((FragmentComponent) generatedComponent).singletonCtx.analyticsTracker.get();
        }
    }

    @Override
    public final void onAttach(final Activity activity)
    {
        super.onAttach(activity);
        // Checks that an existing wrapper was built around this same activity, throwing
        // IllegalStateException otherwise.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    @Override
    public final void onAttach(final Context context) {
        // Same order as the Activity overload, minus the same-activity check.
        super.onAttach(context);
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
