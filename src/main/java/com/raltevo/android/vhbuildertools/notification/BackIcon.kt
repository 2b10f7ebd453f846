/*
 * Draws a back-arrow vector icon as a composable lambda, which NotificationComposables wraps as
 * backIcon. On the first composition it builds the vector from a fixed sequence of path nodes and
 * stores it in the static field h1.a.a. Every composition then passes that cached vector to h6.b.
 */
package com.raltevo.android.vhbuildertools.notification

import com.raltevo.android.vhbuildertools.scaffold.h6
import com.raltevo.android.vhbuildertools.k2.e0
import com.raltevo.android.vhbuildertools.k2.q1
import com.raltevo.android.vhbuildertools.k2.s1
import com.raltevo.android.vhbuildertools.q2.d
import com.raltevo.android.vhbuildertools.q2.e
import com.raltevo.android.vhbuildertools.q2.g
import androidx.compose.runtime.Composer

object BackIcon : Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // The low two bits equal to 2 together with a skipping composer allow a skip. For example,
    // changed=6 gives 2 and may skip, while changed=7 gives 3 and composes.
    if ((changed and 3) == 2 && (composer as Composer).skipping) {
      (composer as Composer).skipToGroupEnd()
    } else {
      // Builds the back arrow vector once and caches it for later calls.
      var arrowBack = com.raltevo.android.vhbuildertools.h1.a.a
      if (arrowBack == null) {
        val builder = d.a("AutoMirrored.Outlined.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96, null)
        val fill = q1(e0.c, null)
        val strokeJoin = s1.d
        val pathBuilder = e()
        // The path calls run in sequence, so reordering them changes the outline.
        pathBuilder.e(20.0f, 11.0f)
        val pathNodes = pathBuilder.a
        pathNodes.add(g.d(7.83f))
        pathBuilder.d(5.59f, -5.59f)
        pathBuilder.c(12.0f, 4.0f)
        pathBuilder.d(-8.0f, 8.0f)
        pathBuilder.d(8.0f, 8.0f)
        pathBuilder.d(1.41f, -1.41f)
        pathBuilder.c(7.83f, 13.0f)
        pathNodes.add(g.d(20.0f))
        pathBuilder.f(-2.0f)
        pathBuilder.a()
        d.a.a(builder, pathNodes, fill, strokeJoin)
        arrowBack = builder.b()
        com.raltevo.android.vhbuildertools.h1.a.a = arrowBack
      }
      h6.b(arrowBack, null, null, composer, 48, 12)
    }
  }
}
