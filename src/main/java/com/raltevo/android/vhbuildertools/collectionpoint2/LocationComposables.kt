/*
 * Supplies the content for a use-my-location button and one preview of it.
 * UseLocationButtonContent starts a row node on the Composer, applies the policy from t2.a, the
 * composition locals, key hash and a materialized Modifier, then emits the localized label
 * followed by the ic_my_location icon before ending the node. The object's field holds what s
 * returns for that content, and the init passes LocationButtonPreview to s with its own key. The
 * preview remembers one LambdaDispatcher in a replace group and hands it to mz.f.g.
 */
package com.raltevo.android.vhbuildertools.collectionpoint2

import com.raltevo.android.vhbuildertools.c3.l
import com.raltevo.android.vhbuildertools.d2.q
import com.raltevo.android.vhbuildertools.debug.LambdaDispatcher
import com.raltevo.android.vhbuildertools.result.DrawableRes
import com.raltevo.android.vhbuildertools.result.StringRes
import com.raltevo.android.vhbuildertools.scaffold.le
import com.raltevo.android.vhbuildertools.util.r0
import com.raltevo.android.vhbuildertools.l0.t1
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

object LocationComposables {
    @JvmField
    val useLocationButtonContent = s(1812467579, false, UseLocationButtonContent)

    init {
        // The preview lambda is created but not kept.
        s(-519932418, false, LocationButtonPreview)
    }
}

/** Text button content: a row with the "use my location" label and its icon. */
object UseLocationButtonContent : Function3<w2, Composer, Int, Unit> {
    override fun invoke(p1: w2, composer: Composer, p3: Int) {
        // The body is skipped only when the flags masked with 0x11 give 16 and the composer allows
        // skipping; 17 always runs it.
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
            // Throws NullPointerException when the composer has no applier, before any node is
            // started.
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
            // Written only on insert or when the remembered hash differs from the current one.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                r0.A(keyHash, composerImpl, keyHash, setKeyHash)
            }
            t4.a(composer, modifier, l.d_3)
            // Unlike the map label, this one also passes the value from wh.c.G(0.1) and a
            // different set of flags.
            le.b(
                com.raltevo.android.vhbuildertools.h3.d.Q(composer, StringRes.use_my_location),
                null, ColorPalette.actionTextColor, ThemeColors.labelSize, null, o0.X, null,
                com.raltevo.android.vhbuildertools.wh.c.G(0.1), null, null, 0L, 0, false, 0, 0, null, null,
                composer, 12779520, 0, 130898
            )
            // The icon is emitted after the label inside the same node, so in the row it follows
            // the text.
            t1.a(
                com.raltevo.android.vhbuildertools.h3.b.a(DrawableRes.ic_my_location, composer, 0),
                null, null, null, null, 0.0f, null, composer, 48, 124
            )
            // Pairs with startReusableNode; both the label and the icon must be emitted before
            // this call to belong to the row.
            composerImpl.endNode()
        }
    }
}

object LocationButtonPreview : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p2: Int) {
        // Only a flag value of 2 with skipping allowed skips the preview; other values rebuild it.
        if ((p2 and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-1551489249)
            var action = composerImpl.rememberedValue()
            // Composer.Empty marks an empty slot, so the handler is created and stored only on first
            // composition.
            if (action === Composer.Empty) {
                action = LambdaDispatcher(26)
                composerImpl.updateRememberedValue(action)
            }
            val onClick = action as Function0<Unit>
            composerImpl.endReplaceGroup()
            // The remembered handler is passed to mz.f.g, so recompositions hand over the same
            // instance rather than a new one.
            com.raltevo.android.vhbuildertools.mz.f.g(onClick, composerImpl, 6)
        }
    }
}
