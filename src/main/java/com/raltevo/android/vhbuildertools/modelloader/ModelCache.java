/*
 * Keeps CacheKey objects in an LRU cache and recycles them. CacheKey.obtain takes a key from the
 * static keyPool, or allocates one if the pool is empty, and sets its model. When the cache evicts
 * a key, onItemEvicted puts it back in that pool. The pool is shared by every ModelCache, and each
 * access to it synchronizes on the deque.
 */
package com.raltevo.android.vhbuildertools.modelloader;

import com.raltevo.android.vhbuildertools.util.LruCache;
import com.raltevo.android.vhbuildertools.util.Util;

import java.util.ArrayDeque;

/**
 * Holds cache keys in an LRU cache; evicted keys are returned to the shared key pool.
 */
public class ModelCache {
    public final LruCache lruCache;

    public ModelCache() {
        // The default size is 250, passed on to LruCache.
        this(250);
    }

    public ModelCache(long size) {
        // An anonymous LruCache subclass, so eviction can hand keys back to the pool.
        lruCache = new LruCache(size) {
            @Override
            public final void onItemEvicted(Object key, Object value) {
                // The cast assumes every key put in this cache is a CacheKey.
                CacheKey cacheKey = (CacheKey) key;
                // ArrayDeque is not thread-safe, so pool access locks on the deque itself, both
                // here and in obtain.
                synchronized (CacheKey.keyPool) {
                    CacheKey.keyPool.offer(cacheKey);
                }
            }
        };
    }

    public static final class CacheKey {
        public static final ArrayDeque<CacheKey> keyPool;
        public Object model;

        static {
            // Reading this field makes sure Util is initialized before the pool.
            char[] chars = Util.CHAR_ARRAY;
            // The deque starts with capacity 0 and grows as evicted keys are offered.
            keyPool = new ArrayDeque<>(0);
        }

        public static CacheKey obtain(Object model) {
            CacheKey key;
            synchronized (keyPool) {
                key = keyPool.poll();
            }
            // poll returns null when the pool is empty, and only then is a new key allocated.
            if (key == null) {
                key = new CacheKey();
            }
            // The model is overwritten, so a recycled key matches only its new model.
            key.model = model;
            return key;
        }

        private CacheKey() {}

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CacheKey)) {
                return false;
            }
            CacheKey other = (CacheKey) o;
            // Equality and hashCode both delegate to model, so two keys wrapping equal models find
            // the same cache entry.
            return model.equals(other.model);
        }

        @Override
        public int hashCode() {
            return model.hashCode();
        }
    }
}
