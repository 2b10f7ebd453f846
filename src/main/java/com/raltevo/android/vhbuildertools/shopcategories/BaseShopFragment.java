/*
 * Gives ShopPageFragment a Hilt fragment component. On attach, the host context is wrapped in a
 * ContextWrapper tied to this fragment, and the analytics service is pulled from the component
 * once. getContext and the cloned layout inflater both expose that wrapper, so the fragment's
 * views resolve through it. The component manager is built lazily with double-checked locking, and
 * view models come from Hilt's fragment factory wrapped around the default one.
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

/** Base class that sets up component injection for {@link ShopPageFragment}.
 *
 */
public abstract class BaseShopFragment extends BaseFragment implements GeneratedComponentManager<Object>
{
    /**
     * Volatile so a thread that sees it non-null outside the lock also sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    /**
     * When true, getContext still returns the wrapper after the underlying context has gone null,
     * for example after detach.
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
        // Only the first call builds the wrapper. Afterwards it stays fixed, which the
        // same-activity check in onAttach(Activity) relies on.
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
            // The flag is set first, so repeated attach calls skip injection.
            injected = true;
            // The cast chain requires the component to implement both DialogComponent and
            // FragmentComponent, and this instance to be a ShopPageFragment; otherwise
            // ClassCastException is thrown.
            DialogComponent generatedComponent = (DialogComponent) generatedComponent();
            ((ShopPageFragment) this).analyticsService = (AnalyticsService) ((FragmentComponent) generatedComponent).singletonCtx.analyticsTracker.get();
        }
    }

    @Override
    public final void onAttach(final Activity activity)
    {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // meaning the fragment was re-attached elsewhere.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The newer attach path: the same context setup and one-time injection, without the
        // activity check.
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
