/*
 * Emits the content row of a button: on first composition it creates the row node, and on later
 * ones it reuses it. It then sets the node's measure policy, composition locals, key hash and
 * modifier in that order. Last, it emits either the loading branch or the label with an optional
 * icon. The class is a three-argument function taking the row scope, the composer and the changed
 * flags, so it can be passed where row content is expected.
 */
package com.raltevo.android.vhbuildertools.button

import com.raltevo.android.vhbuildertools.c3.l
import com.raltevo.android.vhbuildertools.snackbar.FontSizes
import com.raltevo.android.vhbuildertools.d2.q
import com.raltevo.android.vhbuildertools.scaffold.h6
import com.raltevo.android.vhbuildertools.scaffold.le
import com.raltevo.android.vhbuildertools.scaffold.m1
import com.raltevo.android.vhbuildertools.scaffold.x8
import com.raltevo.android.vhbuildertools.util.r0
import com.raltevo.android.vhbuildertools.p2.c
import com.raltevo.android.vhbuildertools.q0.t2
import com.raltevo.android.vhbuildertools.q0.w2
import com.raltevo.android.vhbuildertools.q3.o0
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.r1.t4

/**
 * All fields are read on each run. loading picks the branch, and icon is used only when it is
 * non-null and loading is false.
 */
class ButtonContent2(
    val loading: Boolean,
    val label: String,
    val textColor: Long,
    val fontWeight: o0?,
    val icon: c?
) : Function3<w2, Composer, Int, Unit> {
    override fun invoke(rowScope: w2, composer: Composer, changed: Int) {
        // When the changed flags match and the composer is skipping, the earlier output is kept
        // and nothing below runs.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val verticalAlignment = com.raltevo.android.vhbuildertools.d2.b.l
            val modifierCompanion = androidx.compose.ui.Modifier
            val padding = 16f
            val rowModifier = androidx.compose.foundation.layout.b.o(modifierCompanion, 24f, padding)
            val measurePolicy = t2.a(com.raltevo.android.vhbuildertools.q0.c.b, verticalAlignment, composer, 48)
            val keyHash = com.raltevo.android.vhbuildertools.mz.f.q(composer)
            val composerImpl = composer as Composer
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = q.d(rowModifier, composer)
            val nodeFactory = l.b_5
            // Without an applier no node can be emitted, so mz.f.v() is called and a
            // NullPointerException is thrown.
            if (composerImpl.applier == null) {
                com.raltevo.android.vhbuildertools.mz.f.v()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // A new node is created only while inserting; otherwise the node already in the slot
            // table is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            t4.a(composer, measurePolicy, l.f)
            t4.a(composer, localMap, l.e_3)
            val setKeyHash = l.g
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids redundant writes.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                r0.A(keyHash, composerImpl, keyHash, setKeyHash)
            }
            t4.a(composer, materializedModifier, l.d_3)
            // Shows a progress indicator while loading, otherwise the label and the optional icon
            if (loading) {
                // Each branch has its own group key, so toggling loading replaces the group
                // instead of mismatching slots.
                composerImpl.startReplaceGroup(1546719750)
                x8.a(
                    androidx.compose.foundation.layout.d.k(modifierCompanion, m1.e_3),
                    0L, 0.0f, 0L, 0, composer, 0, 30
                )
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1546883492)
                val fontSize = FontSizes.button
                val letterSpacing = com.raltevo.android.vhbuildertools.wh.c.G(-0.25)
                le.b(
                    label, null, textColor, fontSize, null, fontWeight, null, letterSpacing, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 130898
                )
                val iconPainter = icon
                if (iconPainter != null) {
                    // The icon gets an empty content description and a padding modifier built from
                    // the same 16 used for the row.
                    h6.a(
                        iconPainter, "", androidx.compose.foundation.layout.b.p(modifierCompanion, padding, 0.0f, 2),
                        0L, composer, 432, 8
                    )
                }
                composerImpl.endReplaceGroup()
            }
            // This closes the node opened by startReusableNode, and both branches reach it.
            composerImpl.endNode()
        }
    }
}
