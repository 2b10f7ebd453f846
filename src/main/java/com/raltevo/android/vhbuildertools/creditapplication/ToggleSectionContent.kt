/*
 * Composes an outer box node holding a row node with 8dp spacing. The row holds a call given a 24f
 * modifier, then a call that receives `expanded`, the row scope and
 * CreditApplicationLambdas.toggleContent. Both nodes follow the same sequence: create or reuse the
 * node, pass the policy, local map, key hash and modifier, then emit children.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.c3.l
import com.raltevo.android.vhbuildertools.scaffold.x8
import com.raltevo.android.vhbuildertools.q0.t2
import com.raltevo.android.vhbuildertools.q0.x2
import com.raltevo.android.vhbuildertools.r1.t4

class ToggleSectionContent(@JvmField val expanded: Boolean) :
    Function2<androidx.compose.runtime.Composer?, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int) {
        // The body is skipped only when the low two bits of `changed` are 2 and the composer is
        // skipping. For example, changed = 2 can skip, while changed = 3 composes.
        if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            // outer Box
            val modifierCompanion = androidx.compose.ui.Modifier
            val boxPolicy = com.raltevo.android.vhbuildertools.q0.o.e(com.raltevo.android.vhbuildertools.d2.b.f, false)
            val keyHash = com.raltevo.android.vhbuildertools.mz.f.q(composer)
            val composerImpl = composer as androidx.compose.runtime.Composer
            val localMap = composerImpl.currentCompositionLocalMap
            val boxModifier = com.raltevo.android.vhbuildertools.d2.q.d(modifierCompanion, composer)
            val constructor = l.b_5
            if (composerImpl.applier == null) {
                // reports the missing applier and throws
                com.raltevo.android.vhbuildertools.mz.f.v()
                throw NullPointerException()
            }
            // The box node is created on first composition and reused at this position afterwards.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            // These handles are kept in locals so the row below passes its values with the same
            // handles, in the same order as the box.
            val setMeasurePolicy = l.f
            t4.a(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = l.e_3
            t4.a(composer, localMap, setLocalMap)
            val setKeyHash = l.g
            if (composerImpl.inserting || composerImpl.rememberedValue() != Integer.valueOf(keyHash)) {
                com.raltevo.android.vhbuildertools.f6.r0.A(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = l.d_3
            t4.a(composer, boxModifier, setModifier)
            // inner Row with 8dp spacing
            val rowPolicy = t2.a(
                com.raltevo.android.vhbuildertools.q0.c.i(8f),
                com.raltevo.android.vhbuildertools.d2.b.l,
                composer,
                54
            )
            // The row reads its own key hash, local map and modifier instead of reusing the box's,
            // and does so only after the box node has been opened.
            val rowKeyHash = com.raltevo.android.vhbuildertools.mz.f.q(composer)
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowModifier = com.raltevo.android.vhbuildertools.d2.q.d(modifierCompanion, composer)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            t4.a(composer, rowPolicy, setMeasurePolicy)
            t4.a(composer, rowLocalMap, setLocalMap)
            // The row's key hash is re-applied only when inserting or when the remembered value
            // differs from rowKeyHash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != Integer.valueOf(rowKeyHash)) {
                com.raltevo.android.vhbuildertools.f6.r0.A(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            t4.a(composer, rowModifier, setModifier)
            val rowScope = x2.a
            x8.a(androidx.compose.foundation.layout.d.k(modifierCompanion, 24f), 0L, 3f, 0L, 0, composer, 390, 26)
            val visibleContent = CreditApplicationLambdas.toggleContent
            // `expanded` comes from an immutable constructor field, so a change of the flag
            // reaches this call only through a new ToggleSectionContent instance.
            androidx.compose.animation.a.c(
                rowScope, this.expanded, null, null, null, null, visibleContent, composer, 1572870, 30
            )
            // The first endNode closes the row and the second closes the box, mirroring the two
            // startReusableNode calls.
            composerImpl.endNode()
            composerImpl.endNode()
        }
    }
}
