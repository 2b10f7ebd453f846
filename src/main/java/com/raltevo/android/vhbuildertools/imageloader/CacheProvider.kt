/*
 * Builds one cache on each invocation, chosen by kind. Kind 0 pairs a freshly chosen resource
 * cache with a memory cache sized from a fraction of the app's memory class, and wraps both in a
 * TwoLevelCache. Every other kind returns the disk cache kept on ImageLoaderHolder, building it
 * under a lock the first time so all callers share one instance.
 */
package com.raltevo.android.vhbuildertools.imageloader

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.cache.CacheConfig
import com.raltevo.android.vhbuildertools.cache.DisabledMemoryCache
import com.raltevo.android.vhbuildertools.cache.LruResourceCache
import com.raltevo.android.vhbuildertools.cache.SimpleResourceCache
import com.raltevo.android.vhbuildertools.cache.SizedMemoryCache
import com.raltevo.android.vhbuildertools.cache.TwoLevelCache
import com.raltevo.android.vhbuildertools.diskcache.DiskCacheBuilder
import com.raltevo.android.vhbuildertools.files.DirectoryProvider
import com.raltevo.android.vhbuildertools.support.ImageLoaderHolder
import kotlin.io.FilesKt

// Lazily creates one of the loader's caches: kind 0 is the memory cache, any other kind the shared disk cache.
class CacheProvider(private val owner: ImageLoaderBuilder, private val kind: Int) : Function0<Any> {


    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val config = CacheConfig(owner.appContext)
                val resourceCache =
                    if (config.useLru) LruResourceCache()
                    else SimpleResourceCache()
                val memoryCache =
                    (if (config.memoryEnabled) {
                        config.sizeRatio.takeIf { it > 0.0 }?.let { ratio ->
                            val context = config.context
                            // Fallback used when the ActivityManager lookup or the flag check
                            // throws.
                            var memoryClass = 256
                            try {
                                val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                                // Apps declaring a large heap are sized from largeMemoryClass
                                // instead of memoryClass.
                                memoryClass =
                                    if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) manager.largeMemoryClass
                                    else manager.memoryClass
                            } catch (e: Exception) {
                                // keep the default memory class
                            }
                            // Example: a ratio of 0.25 with memory class 256 gives 0.25 × 256 ×
                            // 1048576 = 67108864 bytes. Double.toInt clamps very large results to
                            // Int.MAX_VALUE, and a result of zero or less becomes null.
                            val maxBytes = (ratio * memoryClass * 1024.0 * 1024.0).toInt().takeUnless { it <= 0 }
                            maxBytes?.let { SizedMemoryCache(it, resourceCache) }
                        }
                    } else {
                        // A disabled memory cache, a ratio of zero or less, or a byte count of
                        // zero or less all fall through to DisabledMemoryCache.
                        null
                    }) ?: DisabledMemoryCache(resourceCache)

                return TwoLevelCache(memoryCache, resourceCache)
            }
            else -> {
                val context = owner.appContext
                // Locking on the holder stops concurrent callers from each building and storing
                // their own disk cache.
                synchronized(ImageLoaderHolder) {
                    var diskCache = ImageLoaderHolder.diskCache
                    if (diskCache == null) {
                        val builder = DiskCacheBuilder()
                        // Throws IllegalStateException when the context has no cache directory.
                        val cacheDir = checkNotNull(context.cacheDir) { "cacheDir == null" }
                        cacheDir.mkdirs()
                        val file = FilesKt.b(cacheDir)
                        builder.directory = DirectoryProvider.fromFile(file)
                        diskCache = builder.build()
                        ImageLoaderHolder.diskCache = diskCache
                    }
                    return diskCache
                }
            }
        }
    }
}
