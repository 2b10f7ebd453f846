/*
 * Implements RoktDependencies by building each dependency provider once in the constructor and
 * wrapping it with ScopedProviders.cached. The getters call get on those wrappers and cast the
 * untyped result. The application context and font map are stored as plain fields and returned
 * unchanged. Two providers are built from earlier ones: the diagnostic scope from the main
 * dispatcher provider, and the lifecycle observer from the lifecycle provider plus the context.
 */
package com.raltevo.android.vhbuildertools.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import com.raltevo.android.vhbuildertools.fontitem.FontFamilyStore;
import com.raltevo.android.vhbuildertools.fontitem.RoktLifecycleObserver;
import com.raltevo.android.vhbuildertools.inject.Factory;
import com.raltevo.android.vhbuildertools.inject.ScopedProviders;
import com.raltevo.android.vhbuildertools.inject.ValueProvider;
import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig;
import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfigProvider;

import java.util.Map;

public final class RoktDependencyImpl implements RoktDependencies {
    public final Context appContext;
    public final Map fontMap;
    public final Factory ioDispatcherProvider;
    public final Factory mainDispatcherProvider;
    public final Factory diagnosticScopeProvider;
    public final Factory lifecycleProvider;
    public final Factory roktLifecycleObserverProvider;
    public final Factory fontFamilyStoreProvider;
    public final Factory roktSdkConfigProvider;

    /**
     * The Application is used as its Context, and the raw map is passed on as the String-to-String
     * font map without any check of its contents.
     */
    public RoktDependencyImpl(Application application, Map map) {
        this((Context) application, map);
    }

    /**
     * Field order matters here: reading this.field before that field is assigned yields null. So
     * the main dispatcher and lifecycle providers are set before the providers that take them.
     */
    private RoktDependencyImpl(Context context, Map<String, String> fontMap) {
        this.appContext = context;
        this.fontMap = fontMap;
        this.ioDispatcherProvider = ScopedProviders.cached(CoroutineScopeProvider.InstanceHolder.instance);
        this.mainDispatcherProvider = ScopedProviders.cached(SupervisorJobProvider.InstanceHolder.instance);
        this.diagnosticScopeProvider = ScopedProviders.cached(new MainCoroutineScopeProvider(this.mainDispatcherProvider));
        this.lifecycleProvider = ScopedProviders.cached(ProcessLifecycleProvider.InstanceHolder.instance);
        this.roktLifecycleObserverProvider = ScopedProviders.cached(new LifecycleContextProvider(this.lifecycleProvider, ValueProvider.of(context)));
        // The font map given to the constructor also feeds the font store provider, through
        // ValueProvider.of.
        this.fontFamilyStoreProvider = ScopedProviders.cached(new FontFilePathProvider(ValueProvider.of(fontMap)));
        this.roktSdkConfigProvider = ScopedProviders.cached(SdkConfigProvider.InstanceHolder.instance);
    }

    @Override
    public final Context getContext() {
        return this.appContext;
    }

    @Override
    public final CoroutineDispatcher getCoroutineIODispatcher() {
        // If a provider's get returns something other than the cast type, the call fails here with
        // ClassCastException, not at construction.
        return (CoroutineDispatcher) this.ioDispatcherProvider.get();
    }

    @Override
    public final CoroutineDispatcher getCoroutineMainDispatcher() {
        return (CoroutineDispatcher) this.mainDispatcherProvider.get();
    }

    @Override
    public final CoroutineScope getDiagnosticScope() {
        return (CoroutineScope) this.diagnosticScopeProvider.get();
    }

    @Override
    public final FontFamilyStore getFontFamilyStore() {
        return (FontFamilyStore) this.fontFamilyStoreProvider.get();
    }

    @Override
    public final Map getFontMap() {
        return this.fontMap;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return (Lifecycle) this.lifecycleProvider.get();
    }

    @Override
    public final RoktLifecycleObserver getRoktLifeCycleObserver() {
        return (RoktLifecycleObserver) this.roktLifecycleObserverProvider.get();
    }

    @Override
    public final SdkConfig getRoktSdkConfig() {
        return (SdkConfig) this.roktSdkConfigProvider.get();
    }
}
