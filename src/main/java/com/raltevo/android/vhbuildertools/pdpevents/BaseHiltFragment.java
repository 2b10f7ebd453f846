/*
 * Hilt base fragment that wraps its context, builds a fragment component on first demand and
 * injects the concrete fragment's fields once from the singleton component. Both onAttach
 * overloads build the wrapped context first and then inject. getContext and the layout inflater
 * return the wrapped context instead of the raw one. Injection casts this to PdpFragment, so no
 * other subclass can complete attach.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import androidx.compose.ui.text.font.FontFamily;
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;
import com.squareup.moshi.Moshi;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Created on the first attach and kept afterwards; getContext returns it in place of the host
    * context.
    */
   public ContextWrapper componentContext;
   /**
    * Read once, together with building the wrapper. When it is true, getContext still returns the
    * wrapper while the fragment has no host context.
    */
   public boolean contextFlag;
   /**
    * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
    * another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before the fields are filled, so a second attach skips injection even if the first one
    * threw part-way.
    */
   public boolean injected = false;

   public BaseHiltFragment() {
   }

   public BaseHiltFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // A re-attach is accepted only for the same activity the existing wrapper was built on; a
      // different activity fails the precondition.
      Preconditions.checkState(wrapper == null
              || FragmentComponentManager.findActivity(wrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.injectIfNecessary();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.injectIfNecessary();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking. The outer check skips the lock after the first call, and the inner
      // check stops two threads from each building a manager.
      if (this.componentManager == null) {
         Object lock;
         lock = this.componentLock;
         synchronized (lock) {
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

   public final void initContextWrapper() {
      // Runs once: after the first call the wrapper is non-null, and the flag is never recomputed.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void injectIfNecessary() {
      if (!this.injected) {
         this.injected = true;
         ComponentEntryPoint entryPoint = (ComponentEntryPoint) this.generatedComponent();
         // Any subclass other than PdpFragment throws ClassCastException here.
         PdpFragment fragment = (PdpFragment) this;
         AppComponent2 singletonComponent = ((FragmentComponent) entryPoint).singletonCtx;
         fragment.moshi = (Moshi) singletonComponent.moshiWithAdapters.get();
         fragment.analyticsService = (AnalyticsService) singletonComponent.analyticsTracker.get();
         fragment.fontFamily = (FontFamily) singletonComponent.appStateHolder.get();
         fragment.crashReportingService = (CrashReportingService) singletonComponent.appConfig.get();
      }
   }

   @Override
   public final Context getContext() {
      // With no host context and the flag false, this returns null rather than wrapping a null
      // context.
      if (super.getContext() == null && !this.contextFlag) {
         return null;
      }
      this.initContextWrapper();
      return this.componentContext;
   }
}
