/*
 * Emits one layout node by hand and fills it with the download-PDF label and the blue document
 * icon. The node is opened with startReusableNode, created on first insertion or reused
 * afterwards, and closed by endNode. In between, the measure policy, locals map, key hash and
 * modifier are handed over with their c3.l values, and the two children are emitted. The whole
 * body is skipped when changed and the composer allow it.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.creditapplication2.Drawables
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.r1.t4

object DownloadPdfPreview : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        if (((changed and 3) != 2 || !(composer as Composer).skipping)) {
            // Layout node holding the download label and the document icon
            val arrangement = com.raltevo.android.vhbuildertools.q0.c.i(8)
            val alignment = com.raltevo.android.vhbuildertools.d2.b.l
            val modifier = androidx.compose.ui.Modifier
            val measurePolicy = com.raltevo.android.vhbuildertools.q0.t2.a(arrangement, alignment, composer, 54)
            val compositeKeyHash = com.raltevo.android.vhbuildertools.mz.f.q(composer)
            val composerImpl = composer as Composer
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = com.raltevo.android.vhbuildertools.d2.q.d(modifier, composer)
            val nodeFactory = com.raltevo.android.vhbuildertools.c3.l.b
            // When b is null, mz.f.v runs and a NullPointerException is thrown before any node is
            // opened, so no unbalanced node is left behind.
            if (composerImpl.b == null) {
                com.raltevo.android.vhbuildertools.mz.f.v()
                throw NullPointerException()
            }
            // createNode builds the node from nodeFactory only while inserting; on recomposition
            // useNode takes the existing node, and the steps that follow apply to whichever one is
            // current.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            t4.a(composer, measurePolicy, com.raltevo.android.vhbuildertools.c3.l.f)
            t4.a(composer, localMap, com.raltevo.android.vhbuildertools.c3.l.e)
            val setCompositeKeyHash = com.raltevo.android.vhbuildertools.c3.l.g
            // The key hash is written on first insertion, or when the remembered value no longer
            // matches it; recomposing with the same hash skips this step.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                com.raltevo.android.vhbuildertools.f6.r0.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            t4.a(composer, materialized, com.raltevo.android.vhbuildertools.c3.l.d)
            val text = com.raltevo.android.vhbuildertools.h3.d.Q(composer, Strings.download_pdf)
            val color = com.raltevo.android.vhbuildertools.cd0.a.i
            val fontWeight = com.raltevo.android.vhbuildertools.q3.o0.X
            // The label text comes from Strings.download_pdf, with 16 passed through wh.c.H and
            // the colour and weight taken from the fixed values above.
            com.raltevo.android.vhbuildertools.f1.le.b(
                text, null, color, com.raltevo.android.vhbuildertools.wh.c.H(16), null, fontWeight, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
            )
            com.raltevo.android.vhbuildertools.l0.t1.a(
                com.raltevo.android.vhbuildertools.h3.b.a(Drawables.document_icon_blue, composer, 0),
                null, null, null, null, 0.0f, null, composer, 48, 124
            )
            // This pairs with startReusableNode, and the text and icon emitted in between become
            // the node's children.
            composerImpl.endNode()
        } else (composer as Composer).skipToGroupEnd()
    }
}
