/*
 * Collects the inputs for a BrandNameTextState, either copied from an existing one or filled with
 * defaults from a Context. Each field stays unchanged after construction, apart from tracker,
 * which is public and not final. build() fills any null lazy, the limits or the registry with a
 * default without writing that default back to the field. So with a context-only builder, two
 * build() calls give two separate lazies and two ComponentRegistry objects.
 */
package com.raltevo.android.vhbuildertools.imageloader;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import com.raltevo.android.vhbuildertools.request.RequestOptions;
import com.raltevo.android.vhbuildertools.imageutil.RequestUtilsKt;
import com.raltevo.android.vhbuildertools.support.LoaderSettings;
import com.raltevo.android.vhbuildertools.paymentui.OkHttpClientSupplier;

/**
 * A builder class to create a new {@link BrandNameTextState}.
 */
public final class ImageLoaderBuilder {
    /**
     * The application context is stored instead of the one passed in, so the builder keeps no
     * reference to an activity.
     */
    public final Context appContext;

    /**
     * Not final, so callers can replace it before build(); null means build() creates a fresh
     * ComponentRegistry.
     */
    public ComponentRegistry tracker;

    public final RequestOptions dispatcher;

    public final LoaderSettings settings;

    public final LimitsDefaults limits;

    /**
     * All three may be null; build() wraps a default initializer for any null one in a new Lazy.
     */
    public final Lazy firstLazy;
    public final Lazy secondLazy;
    public final Lazy thirdLazy;

    /**
     * Create a new builder from the values of an existing {@link BrandNameTextState}.
     */
    public ImageLoaderBuilder(@NotNull BrandNameTextState brandNameText) {
        appContext = brandNameText.context.getApplicationContext();
        dispatcher = brandNameText.dispatcher;
        firstLazy = brandNameText.imageLoader;
        secondLazy = brandNameText.eventListener;
        thirdLazy = brandNameText.diskCache;
        limits = brandNameText.limits;

        tracker = brandNameText.tracker;
        settings = brandNameText.settings;
    }

    /**
     * Create a new builder with default values for the given {@param context}.
     */
    public ImageLoaderBuilder(@NotNull Context context) {
        appContext = context.getApplicationContext();
        dispatcher = RequestUtilsKt.DEFAULT_REQUEST_OPTIONS;

        firstLazy = null;
        secondLazy = null;
        thirdLazy = null;

        limits = null;
        tracker = null;
        settings = new LoaderSettings(false, false, false, 0, null, 31, null);
    }


    /**
     * Create a new {@link BrandNameTextState} from the current configuration.
     */
    public final BrandNameTextState build() {
        Lazy imgLoaderInit = firstLazy;
        if (imgLoaderInit == null) {
            // The initializer is wrapped in a lazy, so it runs on first access rather than during
            // build(); the index picks which value it produces.
            imgLoaderInit = LazyKt.lazy(new LazyInitializer(this, 0));
        }
        Lazy registryInit = secondLazy;
        if (registryInit == null) {
            registryInit = LazyKt.lazy(new LazyInitializer(this, 1));
        }
        Lazy fraCacheInit = thirdLazy;
        if (fraCacheInit == null) {
            // The third lazy defaults to a lazy over an OkHttpClientSupplier.
            fraCacheInit = LazyKt.lazy(new OkHttpClientSupplier());
        }
        LimitsDefaults limts = limits;
        if (limts == null) {
            limts = LimitsDefaults.DEFAULT_LIMITS;
        }
        ComponentRegistry registr = tracker;
        if (registr == null) {
            registr = new ComponentRegistry();
        }
        // Settings are passed as they are, with no null check; the context constructor always sets
        // them.
        LoaderSettings settt = settings;

        return new BrandNameTextState(
                appContext,
                dispatcher,
                imgLoaderInit,
                registryInit,
                fraCacheInit,
                limts,
                registr,
                settt,
                null
        );
    }
}
