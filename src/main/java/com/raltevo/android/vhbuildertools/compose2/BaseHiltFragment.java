/*
 * Base fragment that ties a Hilt component to the fragment lifecycle. On attach it builds a
 * context wrapper bound to this fragment and injects fields once; getContext and the layout
 * inflater then hand out that wrapper. The FragmentComponentManager is created lazily under a lock
 * the first time the component is requested. Injection casts this to ShopSubcategoriesFragment and
 * the component to UiState and FragmentComponent, so only a fragment of that kind can use it.
 */
package com.raltevo.android.vhbuildertools.compose2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.compose.ui.text.font.FontFamily;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the unlocked first read in generatedComponent sees a fully built manager once
     * another thread has set it.
     */
    public volatile FragmentComponentManager componentManagerHolder;

    public final Object componentLock;

    public boolean injected;

    /**
     * Holds the ContextWrapper built by ensureContext and stays null until then; getContext
     * returns it.
     */
    public ContextWrapper componentManager;

    /**
     * Read from FragmentGetContextFix when the wrapper is built. When true, getContext still
     * returns the wrapper after the host context is gone.
     */
    public boolean disableContextWrapping;

    public BaseHiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
        return;
    }

    /**
     * Passes the int to Fragment's constructor, which takes a content layout resource id.
     */
    public BaseHiltFragment(int i) {
        super(i);
        this.componentLock = new Object();
        this.injected = false;
        return;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper hostActivity = this.componentManager;
        // Passes when no wrapper exists yet or the existing wrapper belongs to this same activity;
        // attaching to a different activity fails the check.
        boolean b = hostActivity == null || FragmentComponentManager.findActivity(hostActivity) == activity;
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt " +
                "Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // AndroidX Fragment's onAttach(Context) also calls onAttach(Activity) when the host is an
        // activity, so both overloads may run. The null check in ensureContext and the injected
        // flag keep their work to once.
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapped around the fragment instead of
        // the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper
                (onGetLayoutInflater, (BaseHiltFragment) this));
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory((Fragment) this,
                (ViewModelProvider.Factory) super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.componentManagerHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerHolder.generatedComponent();
    }

    public final void ensureContext() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, (BaseHiltFragment) this);
            this.disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.disableContextWrapping) {
            return null;
        }
        ensureContext();
        return this.componentManager;
    }

    public final void injectIfNeeded() {
        // Injects the fragment's dependencies only once
        if (!this.injected) {
            this.injected = true;
            UiState injector = (UiState) generatedComponent();
            ShopSubcategoriesFragment fragment = (ShopSubcategoriesFragment) this;
            AppComponent2 appComponent = ((FragmentComponent) injector).singletonCtx;
            fragment.analyticsService = (AnalyticsService) appComponent.analyticsTracker.get();
            fragment.fontFamily = (FontFamily) appComponent.appStateHolder.get();
        }
    }

}
