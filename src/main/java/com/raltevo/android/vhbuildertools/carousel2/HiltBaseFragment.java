/*
 * Fragment base that gives each subclass a Hilt component context and injects its fields when it
 * is attached. Both onAttach overloads wrap the host context once through
 * initializeComponentContext and then call inject. inject builds the component manager lazily and
 * copies the analytics tracker into the InfluencerFragment's trackingHelper. getContext and the
 * layout inflater hand out the wrapped context, and the default ViewModel factory is routed
 * through Hilt. inject assumes the runtime instance is an InfluencerFragment and its component is
 * a FragmentComponent.
 */
package com.raltevo.android.vhbuildertools.carousel2;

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
import com.raltevo.android.vhbuildertools.main.BaseFragment;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public ContextWrapper componentContext;

    public final Object componentLock = new Object();

    public boolean contextCreated;

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // On the first attach componentContext is null and the check passes; a later attach must
        // come from the same activity, otherwise checkState throws.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Runs only once, so later calls keep the first wrapper. contextCreated records the flag
        // that getContext uses to decide whether to return null.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and contextCreated false this returns null; otherwise it makes sure
        // the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock; the volatile field lets the unlocked first read
        // see a fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        // Injection happens at most once per instance, even though each onAttach overload calls
        // inject.
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentComponent fragmentComponent = (FragmentComponent) ((ScreenHost) generatedComponent());
        InfluencerFragment influencerFragment = (InfluencerFragment) this;
        influencerFragment.trackingHelper = (AnalyticsService) fragmentComponent.singletonCtx.analyticsTracker.get();
    }
}
