/*
 * Draws a rectangular border with rounded corners in eight calls, going clockwise from the top
 * edge: each of the four straight edges, then the quarter arc that follows it. strokeWidthsPx
 * gives one width per side, indexed top 0, right 1, bottom 2, left 3, so it must hold at least
 * four entries or the indexing throws IndexOutOfBoundsException. Every edge and arc is inset by
 * half its stroke width, and each arc spans a box of twice the corner radius on each side with a
 * 90 degree sweep.
 */
package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.c3.n0
import com.raltevo.android.vhbuildertools.k2.d1
import com.raltevo.android.vhbuildertools.k2.e0
import com.raltevo.android.vhbuildertools.draw.c
import kotlin.math.min

/**
 * Invoked as a one-argument function on a draw scope; it holds only its constructor values, so one
 * instance can be invoked repeatedly. Each arc is stroked with the smaller width of its two
 * neighbouring sides, and an edge whose width is zero or negative passes e0.j in place of color,
 * while the arcs always pass color.
 */
internal class RoundedBorderDrawAction(
    private val strokeWidthsPx: List<Float>,
    private val color: Long,
    private val cornerRadiusPx: Float,
    private val pathEffect: d1,
) : Function1<c, Unit> {

    /**
     * Worked example with w = 100, cornerRadiusPx = 8 and all widths 2: the top edge runs from (9,
     * 1) to (91, 1), the top-right arc box starts at (83, 1) with size 16 by 16, and the right
     * edge sits at x = 99 between y = 8 and y = h - 8. Arc start angles 270, 0, 90 and 180 follow
     * the same clockwise order as the corners.
     */
    override fun invoke(drawScope: c) {
        // The cast throws ClassCastException unless the passed scope is an n0, since the body
        // reads n0 members on it.
        val scope = drawScope as n0
        scope.a()
        // w sets the right-hand x limit in every point below, so the right edge lies at w minus
        // half the right width.
        val w: Float = com.raltevo.android.vhbuildertools.j2.g.e(scope.I.e())
        // h plays the same role for the bottom side, so the bottom edge lies at h minus half the
        // bottom width.
        val h: Float = com.raltevo.android.vhbuildertools.j2.g.c(scope.I.e())
        // Top edge
        com.raltevo.android.vhbuildertools.m2.g.A(
            scope,
            if (strokeWidthsPx[0] > 0f) color else e0.j,
            com.raltevo.android.vhbuildertools.h3.d.l(
                strokeWidthsPx[3] / 2 + cornerRadiusPx,
                strokeWidthsPx[0] / 2
            ),
            com.raltevo.android.vhbuildertools.h3.d.l(
                w - cornerRadiusPx - strokeWidthsPx[1] / 2,
                strokeWidthsPx[0] / 2
            ),
            strokeWidthsPx[0],
            pathEffect,
            464
        )
        // Top-right corner
        com.raltevo.android.vhbuildertools.m2.g.z(
            scope,
            color,
            270f,
            90f,
            com.raltevo.android.vhbuildertools.h3.d.l(
                w - cornerRadiusPx * 2 - strokeWidthsPx[1] / 2,
                strokeWidthsPx[0] / 2
            ),
            com.raltevo.android.vhbuildertools.j2.h.a(cornerRadiusPx * 2, cornerRadiusPx * 2),
            0f,
            com.raltevo.android.vhbuildertools.m2.k(
                min(strokeWidthsPx[0], strokeWidthsPx[1]),
                0f,
                0,
                0,
                pathEffect,
                14,
                null
            ),
            832
        )
        // Right edge
        com.raltevo.android.vhbuildertools.m2.g.A(
            scope,
            if (strokeWidthsPx[1] > 0f) color else e0.j,
            com.raltevo.android.vhbuildertools.h3.d.l(
                w - strokeWidthsPx[1] / 2,
                cornerRadiusPx
            ),
            com.raltevo.android.vhbuildertools.h3.d.l(
                w - strokeWidthsPx[1] / 2,
                h - cornerRadiusPx
            ),
            strokeWidthsPx[1],
            pathEffect,
            464
        )
        // Bottom-right corner
        com.raltevo.android.vhbuildertools.m2.g.z(
            scope,
            color,
            0f,
            90f,
            com.raltevo.android.vhbuildertools.h3.d.l(
                w - cornerRadiusPx * 2 - strokeWidthsPx[1] / 2,
                h - cornerRadiusPx * 2 - strokeWidthsPx[2] / 2
            ),
            com.raltevo.android.vhbuildertools.j2.h.a(
                cornerRadiusPx * 2,
                cornerRadiusPx * 2
            ),
            0f,
            com.raltevo.android.vhbuildertools.m2.k(
                min(strokeWidthsPx[1], strokeWidthsPx[2]),
                0f,
                0,
                0,
                pathEffect,
                14,
                null
            ),
            832
        )
        // Bottom edge
        com.raltevo.android.vhbuildertools.m2.g.A(
            scope,
            if (strokeWidthsPx[2] > 0f) color else e0.j,
            com.raltevo.android.vhbuildertools.h3.d.l(
                w - cornerRadiusPx - strokeWidthsPx[1] / 2,
                h - strokeWidthsPx[2] / 2
            ),
            com.raltevo.android.vhbuildertools.h3.d.l(
                strokeWidthsPx[3] / 2 + cornerRadiusPx,
                h - strokeWidthsPx[2] / 2
            ),
            strokeWidthsPx[2],
            pathEffect,
            464
        )
        // Bottom-left corner
        com.raltevo.android.vhbuildertools.m2.g.z(
            scope,
            color,
            90f,
            90f,
            com.raltevo.android.vhbuildertools.h3.d.l(
                strokeWidthsPx[3] / 2,
                h - cornerRadiusPx * 2 - strokeWidthsPx[2] / 2
            ),
            com.raltevo.android.vhbuildertools.j2.h.a(
                cornerRadiusPx * 2,
                cornerRadiusPx * 2
            ),
            0f,
            com.raltevo.android.vhbuildertools.m2.k(
                min(strokeWidthsPx[2], strokeWidthsPx[3]),
                0f,
                0,
                0,
                pathEffect,
                14,
                null
            ),
            832
        )
        // Left edge
        com.raltevo.android.vhbuildertools.m2.g.A(
            scope,
            if (strokeWidthsPx[3] > 0f) color else e0.j,
            com.raltevo.android.vhbuildertools.h3.d.l(
                strokeWidthsPx[3] / 2,
                h - cornerRadiusPx
            ),
            com.raltevo.android.vhbuildertools.h3.d.l(
                strokeWidthsPx[3] / 2,
                cornerRadiusPx
            ),
            strokeWidthsPx[3],
            pathEffect,
            464
        )
        // Top-left corner
        com.raltevo.android.vhbuildertools.m2.g.z(
            scope,
            color,
            180f,
            90f,
            com.raltevo.android.vhbuildertools.h3.d.l(
                strokeWidthsPx[3] / 2,
                strokeWidthsPx[0] / 2
            ),
            com.raltevo.android.vhbuildertools.j2.h.a(
                cornerRadiusPx * 2,
                cornerRadiusPx * 2
            ),
            0f,
            com.raltevo.android.vhbuildertools.m2.k(
                min(strokeWidthsPx[3], strokeWidthsPx[0]),
                0f,
                0,
                0,
                pathEffect,
                14,
                null
            ),
            832
        )
    }
}
