/*
 * Emits a column node holding an optional description and a confirm button whose click runs
 * onClick. The node is built by hand on the Composer with the policy from z.a, the current
 * composition locals, the key hash and the caller's modifier, then closed after both children. The
 * description is wrapped in a replace group so the group structure stays the same whether or not
 * text is shown.
 */
package com.raltevo.android.vhbuildertools.collectionpoint2

import com.raltevo.android.vhbuildertools.button.ShapedButton
import com.raltevo.android.vhbuildertools.c3.l
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.d2.q
import com.raltevo.android.vhbuildertools.result.StringRes
import com.raltevo.android.vhbuildertools.scaffold.le
import com.raltevo.android.vhbuildertools.util.r0
import com.raltevo.android.vhbuildertools.q0.z
import com.raltevo.android.vhbuildertools.q3.o0
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.r1.t4
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import com.raltevo.android.vhbuildertools.w3.h
import kotlin.jvm.functions.Function2

/** Column with an optional description above the full-width "confirm collection point" button. */
class ConfirmCollectionPointButton(
        @JvmField val modifier: p,
        @JvmField val text: String,
        @JvmField val onClick: Function0<Unit>) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Only a flag value of 2 with skipping allowed skips the whole column; 0, 1 or 3 always
        // recompose it.
        if ((p2 and 3) == 2 && (p1 as androidx.compose.runtime.Composer).skipping) {
            (p1 as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            val alignment = com.raltevo.android.vhbuildertools.d2.b.o
            val measurePolicy = z.a(com.raltevo.android.vhbuildertools.q0.c.i(16), alignment, p1, 54)
            val keyHash = com.raltevo.android.vhbuildertools.mz.f.q(p1)
            val composerImpl = p1 as androidx.compose.runtime.Composer
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = q.d(modifier, p1)
            val factory = l.b_5
            // No node can be emitted without an applier, so this throws NullPointerException
            // before startReusableNode is reached.
            if (composerImpl.applier == null) {
                com.raltevo.android.vhbuildertools.mz.f.v()
                throw NullPointerException()
            }
            // Emit the column node and apply its measure policy, locals, key hash and modifier.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            t4.a(p1, measurePolicy, l.f)
            t4.a(p1, localMap, l.e_3)
            val setKeyHash = l.g
            // The hash is set only on insert or when the remembered value no longer matches,
            // avoiding a write on each recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                r0.A(keyHash, composerImpl, keyHash, setKeyHash)
            }
            t4.a(p1, materialized, l.d_3)
            composerImpl.startReplaceGroup(857832906)
            // An empty text emits no description, yet the surrounding replace group is still
            // opened and closed, so the button keeps its slot position.
            if(text.isNotEmpty()) {
                le.b(
                    text, null, ColorPalette.detailTextColor, ThemeColors.descriptionSize, null, o0.X, null, 0L,
                    null, h.a(h.e), 0L, 0, false, 0, 0, null, null, p1, 196608, 0, 130514
                )
            }
            composerImpl.endReplaceGroup()

            // The button gets p.a_8 passed through androidx.compose.foundation.layout.d.d with
            // 1.0f, plus the localized confirm label; its clicks go straight to the onClick field.
            ShapedButton.Button(
                com.raltevo.android.vhbuildertools.h3.d.Q(p1, StringRes.confirm_collection_point),
                androidx.compose.foundation.layout.d.d(p.a_8, 1.0f), null, 0.0f, false, onClick, p1, 48, 28
            )
            // Closes the column after both children, so the description, if any, is laid out above
            // the button.
            composerImpl.endNode()
        }
    }
}
