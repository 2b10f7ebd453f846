/*
 * Decides how an image request's drawable reaches its target. The factory returns a plain
 * DrawableRequestHandler for any non-success or memory-cached result and a CrossfadeTransition
 * otherwise. Render builds a CrossfadeDrawable with no start drawable. Both classes reject a
 * non-positive duration when constructed.
 */
package com.raltevo.android.vhbuildertools.transition

import com.raltevo.android.vhbuildertools.cache.CachePolicy
import com.raltevo.android.vhbuildertools.drawable.CrossfadeDrawable
import com.raltevo.android.vhbuildertools.request.ErrorResult
import com.raltevo.android.vhbuildertools.request.ImageRequest2
import com.raltevo.android.vhbuildertools.request.SuccessResult

/** A [Renderer] that builds a [CrossfadeDrawable] from the [result]'s drawable when it is started. */
public class CrossfadeTransition @JvmOverloads constructor(
        private val target: RequestTarget,
        private val result: ImageRequest2,
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false,
) : Renderer {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun render() {
        val drawable = result.drawable

        // Fading is requested unless the result is a SuccessResult whose placeholder was cached.
        CrossfadeDrawable(
                start = null,
                end = drawable,
                imageOptions = result.request.imageOptions,
                durationMillis = durationMillis,
                fadeStart = result !is SuccessResult || !result.isPlaceholderCached,
                preferExactIntrinsicSize = preferExactIntrinsicSize,
        )

        when (result) {
            is SuccessResult -> {
            }
            is ErrorResult -> {
            }
        }
    }

    public class Factory @JvmOverloads constructor(
            private val durationMillis: Int = 100,
            private val preferExactIntrinsicSize: Boolean = false,
    ) : RequestFactory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        /**
         * For example, a SuccessResult with CachePolicy.MEMORY_CACHE gets a
         * DrawableRequestHandler, while one under any other policy gets a crossfade using this
         * factory's duration and size setting.
         */
        override fun create(target: RequestTarget, result: ImageRequest2): Renderer {
            // Fast path: don't crossfade a memory cache drawable.
            return if (result !is SuccessResult || result.cachePolicy == CachePolicy.MEMORY_CACHE) {
                DrawableRequestHandler(target, result)
            } else {
                CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Factory &&
                    durationMillis == other.durationMillis &&
                    preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        /**
         * Hashes the same two fields that equals compares, so equal factories hash alike; with the
         * defaults this is 31 * 100 + 1237 = 4337.
         */
        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }
}
