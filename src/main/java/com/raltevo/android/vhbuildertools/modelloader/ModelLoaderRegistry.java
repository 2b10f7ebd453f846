/*
 * Holds the MultiModelLoaderFactory that builds ModelLoaders, plus a FactoryRegistry whose map and
 * FactoryBucket objects hold loader lists. The public constructor builds the multi-factory from a
 * Pool, while the private one takes a ready multi-factory.
 */
package com.raltevo.android.vhbuildertools.modelloader;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.pool.Pool;

import java.util.HashMap;
import java.util.List;

/**
 * Holds the multi-factory that builds {@link ModelLoader}s and a cache of loader buckets.
 */
public class ModelLoaderRegistry {
    /**
     * Each registry gets its own registry instance, whose map starts empty.
     */
    public final FactoryRegistry factoryCache = new FactoryRegistry();
    public final MultiModelLoaderFactory multiFactory;

    public ModelLoaderRegistry(@NonNull Pool pool) {
        this(new MultiModelLoaderFactory(pool));
    }

    private ModelLoaderRegistry(@NonNull MultiModelLoaderFactory multiFactory) {
        this.multiFactory = multiFactory;
    }

    public static class FactoryRegistry {
        public final HashMap factoriesByType = new HashMap<>();

        public static class FactoryBucket {
            public final List<ModelLoader> loaders;

            /**
             * The list reference is kept as passed, not copied.
             */
            public FactoryBucket(List<ModelLoader> loaders) {
                this.loaders = loaders;
            }
        }
    }
}
