/*
 * Serves as the cache block for drawWithCache: each call hands the pixel stroke widths, color,
 * corner radius and optional path effect to a RoundedBorderDrawAction that it registers through
 * onDraw.
 */
package com.raltevo.android.vhbuildertools.uimodel

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.PathEffect

public class StrokeCacheDrawLambda(
    private val strokeWidthsPx: List<Float>,
    private val color: Long,
    private val cornerRadiusPx: Float,
    private val pathEffect: PathEffect?
) : Function1<CacheDrawScope, DrawResult> {
    
    /**
     * Compose reruns this block when the draw size changes, so each rerun builds a fresh draw
     * action.
     */
    override fun invoke(scope: CacheDrawScope): DrawResult {
        return scope.onDraw(
            RoundedBorderDrawAction(
                strokeWidthsPx,
                color,
                cornerRadiusPx,
                pathEffect
            )
        )
    }
}
