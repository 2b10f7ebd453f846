/*
 * Base for a fragment that injects itself when attached. Both onAttach overloads first make sure
 * the context wrapper exists, then look up the component only on the first attach, guarded by the
 * injected flag. generatedComponent creates the FragmentComponentManager lazily under a lock.
 * getContext and the layout inflater hand out contexts wrapped for this fragment, so views
 * inflated here see its component. ensureComponentManager must have run before getContext can
 * return the wrapper, so it runs on attach and again on demand.
 */
package com.raltevo.android.vhbuildertools.loyalty2;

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
import com.raltevo.android.vhbuildertools.cardinal.BaseFragment;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean disableGetContext;
    public boolean injected = false;
    public ContextWrapper componentManager;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hostActivity = this.componentManager;
        // Rejects re-attaching to a different activity: once a wrapper exists, the activity it
        // wraps must be the one passed in now. A first attach, with a null wrapper, always passes.
        Preconditions.checkState(hostActivity == null || FragmentComponentManager.findActivity(hostActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag is set before the lookup, so whichever attach comes first does the lookup and
        // later attaches skip it.
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the component is not a FragmentComponent; the next line
            // throws it if this instance is not a LoyaltyFragment.
            FragmentComponent holder = (FragmentComponent) generatedComponent();
            LoyaltyFragment fragment = (LoyaltyFragment) this;
            AnalyticsService analyticsService = (AnalyticsService) holder.singletonCtx.analyticsTracker.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent holder = (FragmentComponent) generatedComponent();
            LoyaltyFragment fragment = (LoyaltyFragment) this;
            AnalyticsService analyticsService = (AnalyticsService) holder.singletonCtx.analyticsTracker.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context wrapped for this fragment, so views inflated through
        // it get that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: component is volatile, so the unlocked read sees a fully built
        // manager, and the lock lets only one manager be created when threads race.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited default factory, which is used for view
        // models requested without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Runs its body once; later calls keep the first wrapper and flag. Both are taken from the
        // unwrapped super context.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context, null is returned unless the fix flag is disabled. In that case
        // control falls through and the stored or newly built wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }
}
