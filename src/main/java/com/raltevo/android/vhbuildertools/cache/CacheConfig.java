/*
 * Builds a disk cache whose size limit is a fraction of the volume holding the cache directory,
 * clamped between a minimum and a maximum; directory must be set before build().
 */
package com.raltevo.android.vhbuildertools.cache;

import android.os.StatFs;

import com.raltevo.android.vhbuildertools.mz.t0;
import com.raltevo.android.vhbuildertools.z00.d0;
import com.raltevo.android.vhbuildertools.z00.p;
import com.raltevo.android.vhbuildertools.z00.y;

import java.io.File;

import kotlin.ranges.RangesKt;

public final class CacheConfig {
    public final double maxSizeFraction = 0.02d;
    /**
     * A 10 MiB floor and a 250 MiB ceiling bound the computed size.
     */
    public final long minCacheSize = 10485760;
    public final long maxCacheSize = 262144000;

    public final y clock = p.a_8;

    public final com.raltevo.android.vhbuildertools.tz.c logger;
    public d0 directory;

    public CacheConfig() {
        t0 dispatchers = t0.a;
        this.logger = com.raltevo.android.vhbuildertools.tz.c.J;
    }

    public final DiskCacheImpl build() {
        d0 directory = this.directory;
        if (directory == null) {
            throw new IllegalStateException("directory == null");
        }
        long maxSize = 0;
        // A fraction of zero or less leaves maxSize at 0.
        if (this.maxSizeFraction > 0.0d) {
            try {
                File file = directory.e();
                file.mkdir();
                StatFs statFs = new StatFs(file.getAbsolutePath());
                // Example: 1,000,000 blocks of 4,096 bytes times 0.02 gives 81,920,000, inside the
                // bounds and kept as is.
                maxSize = RangesKt.coerceIn((long) (statFs.getBlockCountLong() * this.maxSizeFraction * statFs.getBlockSizeLong()), this.minCacheSize, this.maxCacheSize);
            } catch (Exception e) {
                // Any exception here, such as from StatFs, falls back to the 10 MiB minimum.
                maxSize = this.minCacheSize;
            }
        }
        return new DiskCacheImpl(maxSize, directory, this.clock, this.logger);
    }

}
