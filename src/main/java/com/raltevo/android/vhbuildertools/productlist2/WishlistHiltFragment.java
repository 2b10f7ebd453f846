package com.raltevo.android.vhbuildertools.productlist2;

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

import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataMarker;

/**
 * Attaches this fragment to its component and injects once on attach. Only ProductListFragment may
 * extend it: injectIfNeeded casts this to that type, and any other subclass fails with
 * ClassCastException.
 */
public abstract class WishlistHiltFragment extends com.raltevo.android.vhbuildertools.main.Hilt_BaseFragment implements GeneratedComponentOwner {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // mCalled is set directly since super.onAttach(Activity) is skipped.
        mCalled = true;
        // A repeat attach must target the same activity, since componentContext is built once and
        // never replaced.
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
        // Double-checked locking; the volatile field lets other threads see the manager, and the
        // lock keeps it to one per fragment.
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
        // Null only when no context exists and none was wrapped earlier; with hasBaseContext set,
        // the old wrapper is returned even after super.getContext() becomes null.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before the lookups: if one throws, neither field is retried on a later attach.
            injected = true;
            WishlistComponent component = ((WishlistComponent)generatedComponent());
            ProductListFragment hiltFragment = ((ProductListFragment) this);
            // Both fields come from the same component's singletonCtx, and each get() runs once
            // per fragment instance.
            hiltFragment.analyticsService = (AnalyticsService)((FragmentComponent)component).singletonCtx.analyticsTracker.get();
            ProductListFragment hiltFragment_ProductListFragment2 = ((ProductListFragment) this);
            hiltFragment_ProductListFragment2.wishlistStore = (WishlistDataMarker)((FragmentComponent)component).singletonCtx.wishlistRepository.get();
        }

    }
}
