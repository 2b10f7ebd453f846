/*
 * Supplies the content lambda for the map button and three previews built around one sample
 * CollectionPoint. MapButtonContent drives the Composer by hand: it starts a reusable node,
 * creates or reuses it, sets its measure policy, composition locals, key hash and modifier, emits
 * the localized label, then ends the node. The object's field keeps the result of s for that
 * content, while the init passes each preview to s with its own fixed key. Each preview builds the
 * sample point, remembers two LambdaDispatcher handlers inside a replace group, and passes the
 * point, a flag and both handlers to mz.m.d.
 */
package com.raltevo.android.vhbuildertools.collectionpoint2

import com.raltevo.android.vhbuildertools.c3.l
import com.raltevo.android.vhbuildertools.d2.q
import com.raltevo.android.vhbuildertools.debug.LambdaDispatcher
import com.raltevo.android.vhbuildertools.result.StringRes
import com.raltevo.android.vhbuildertools.scaffold.le
import com.raltevo.android.vhbuildertools.util.r0
import com.raltevo.android.vhbuildertools.q0.t2
import com.raltevo.android.vhbuildertools.q0.w2
import com.raltevo.android.vhbuildertools.q3.o0
import androidx.compose.runtime.Composer.Companion
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.r1.t4
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.CollectionPoint

object CollectionPointComposables {
    @JvmField
    val mapButtonContent = s(-1083457793, false, MapButtonContent)

    init {
        // The preview lambdas are created but not kept.
        s(-1130267608, false, SelectedCollectionPointPreview)
        s(1084874432, false, UnselectedCollectionPointPreview)
        s(-792993243, false, AlternateCollectionPointPreview)
    }
}

/** Text button content: a row holding the "map and opening times" label. */
object MapButtonContent : Function3<w2, Composer, Int, Unit> {
    override fun invoke(p1: w2, composer: Composer, p3: Int) {
        // Compose change flags: the body is skipped only when bit 0x01 is clear, bit 0x10 is set
        // and the composer reports skipping; for example 16 and 0x11 gives 16 and may skip, while
        // 17 gives 17 and always runs the body.
        if ((p3 and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val arrangement = com.raltevo.android.vhbuildertools.q0.c.i(8)
            val alignment = com.raltevo.android.vhbuildertools.d2.b.l
            val baseModifier = androidx.compose.ui.Modifier
            val measurePolicy = t2.a(arrangement, alignment, composer, 54)
            val keyHash = com.raltevo.android.vhbuildertools.mz.f.q(composer)
            val composerImpl = composer as Composer
            val localMap = composerImpl.currentCompositionLocalMap
            val modifier = q.d(baseModifier, composer)
            val factory = l.b_5
            // With no applier no node can be created, so composition stops here with a
            // NullPointerException instead of emitting a partial row.
            if (composerImpl.applier == null) {
                com.raltevo.android.vhbuildertools.mz.f.v()
                throw NullPointerException()
            }
            // Emit the row node and apply its measure policy, locals, key hash and modifier.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            t4.a(composer, measurePolicy, l.f)
            t4.a(composer, localMap, l.e_3)
            val setKeyHash = l.g
            // The key hash is written only on first insertion or when the stored value differs, so
            // an unchanged hash causes no update on recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                r0.A(keyHash, composerImpl, keyHash, setKeyHash)
            }
            t4.a(composer, modifier, l.d_3)
            // The label is the only child emitted between createNode or useNode and endNode, so it
            // ends up inside the row node.
            le.b(
                com.raltevo.android.vhbuildertools.h3.d.Q(composer, StringRes.map_and_opening_times),
                null, ColorPalette.actionTextColor, ThemeColors.labelSize, null, o0.X, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 196608, 0, 131026
            )
            // Must pair with startReusableNode above; leaving it out unbalances the composer's
            // node stack for everything composed after this row.
            composerImpl.endNode()
        }
    }
}

object SelectedCollectionPointPreview : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p2: Int) {
        // For these two-parameter lambdas the check is p2 and 3 == 2: a value of 2 may skip, while
        // 0, 1 or 3 always run the body.
        if ((p2 and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val address = CollectionPoint.CollectionAddress("Address line 1", "Address line 2", "A12 34B")
            // Second argument false here; the only difference from
            // UnselectedCollectionPointPreview is the true flag passed to mz.m.d.
            val point = CollectionPoint("123", false, "10 miles", "Shop name", address)
            val composerImpl = composer as Composer
            // The replace group keeps the two remembered slots at fixed positions under this key,
            // so later recompositions read back the same handlers.
            composerImpl.startReplaceGroup(-1473150400)
            var firstAction = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks an empty slot; the handler is created once and stored, so later
            // recompositions reuse the same instance.
            if (firstAction === empty) {
                firstAction = LambdaDispatcher(20)
                composerImpl.updateRememberedValue(firstAction)
            }
            val first = firstAction as Function0<Unit>
            // The result of c8.a.e is handled like a remembered slot: when it is Composer.Empty a
            // new LambdaDispatcher is stored, otherwise the stored one is reused.
            var secondAction = com.raltevo.android.vhbuildertools.c8.a.e(-1473149024, composerImpl, false)
            if (secondAction === empty) {
                secondAction = LambdaDispatcher(21)
                composerImpl.updateRememberedValue(secondAction)
            }
            val second = secondAction as Function0<Unit>
            composerImpl.endReplaceGroup()
            // This preview passes true as the flag; the other two pass false.
            com.raltevo.android.vhbuildertools.mz.m.d(point, true, first, second, composerImpl, 3504)
        }
    }
}

object UnselectedCollectionPointPreview : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p2: Int) {
        if ((p2 and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val address = CollectionPoint.CollectionAddress("Address line 1", "Address line 2", "A12 34B")
            val point = CollectionPoint("123", false, "10 miles", "Shop name", address)
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(34411297)
            var firstAction = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (firstAction === empty) {
                firstAction = LambdaDispatcher(22)
                composerImpl.updateRememberedValue(firstAction)
            }
            val first = firstAction as Function0<Unit>
            var secondAction = com.raltevo.android.vhbuildertools.c8.a.e(34412673, composerImpl, false)
            if (secondAction === empty) {
                secondAction = LambdaDispatcher(23)
                composerImpl.updateRememberedValue(secondAction)
            }
            val second = secondAction as Function0<Unit>
            composerImpl.endReplaceGroup()
            // Same sample point as the selected preview, but the flag is false.
            com.raltevo.android.vhbuildertools.mz.m.d(point, false, first, second, composerImpl, 3504)
        }
    }
}

object AlternateCollectionPointPreview : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p2: Int) {
        if ((p2 and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val address = CollectionPoint.CollectionAddress("Address line 1", "Address line 2", "A12 34B")
            // Differs from the other samples only in the second CollectionPoint argument, which is
            // true here; the flag to mz.m.d stays false.
            val point = CollectionPoint("123", true, "10 miles", "Shop name", address)
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(1541973730)
            var firstAction = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (firstAction === empty) {
                firstAction = LambdaDispatcher(24)
                composerImpl.updateRememberedValue(firstAction)
            }
            val first = firstAction as Function0<Unit>
            var secondAction = com.raltevo.android.vhbuildertools.c8.a.e(1541975106, composerImpl, false)
            if (secondAction === empty) {
                secondAction = LambdaDispatcher(25)
                composerImpl.updateRememberedValue(secondAction)
            }
            val second = secondAction as Function0<Unit>
            composerImpl.endReplaceGroup()
            com.raltevo.android.vhbuildertools.mz.m.d(point, false, first, second, composerImpl, 3504)
        }
    }
}
