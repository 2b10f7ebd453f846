/*
 * Composes one document item as a vertical layout node holding two children: a title (derived from
 * the item's index) with a download button, and a GlaMasker that wraps the item's body. The click
 * handler is a DocumentItemClick built from `model` and `onChange`. It is kept in a remembered
 * slot and rebuilt only when either input changes. Each composer call is paired: the node started
 * here is closed by endNode, and the replace group around the handler is closed before the title
 * is drawn.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltevo.android.vhbuildertools.creditapplication

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.raltevo.android.tools.GlaMaskerKt
import com.raltevo.android.vhbuildertools.app.SyncActionsHost
import com.raltevo.android.vhbuildertools.c3.l
import com.raltevo.android.vhbuildertools.r1.t4
import com.raltevo.android.vhbuildertools.credit.DocumentItemClick

class MaskedFieldContent(
    @JvmField val model: CreditApplicationStepThreeUiState.DocumentItem,
    @JvmField val onChange: (CreditApplicationStepThreeUiState.DocumentItem) -> Unit
) : Function2<androidx.compose.runtime.Composer?, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int) {
        // The whole body is skipped when the low two bits of `changed` equal 2 and the composer
        // reports skipping. For example, changed = 6 gives 6 and 3 = 2, so it can skip, while
        // changed = 0 or 1 always composes.
        if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            // Column with 20dp spacing, 12dp horizontal and 20dp bottom padding
            val spacing = 20f
            val arrangement = com.raltevo.android.vhbuildertools.q0.c.i(spacing)
            val horizontalPadding = 12f
            val modifier = androidx.compose.foundation.layout.b.r(
                androidx.compose.ui.Modifier, horizontalPadding, 0.0f, horizontalPadding, spacing, 2
            )
            val measurePolicy = com.raltevo.android.vhbuildertools.q0.z.a(
                arrangement, com.raltevo.android.vhbuildertools.d2.b.n, composer, 6
            )
            val keyHash = com.raltevo.android.vhbuildertools.mz.f.q(composer)
            val composerImpl = composer as androidx.compose.runtime.Composer
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = com.raltevo.android.vhbuildertools.d2.q.d(modifier, composer)
            val constructor = l.b_5
            if (composerImpl.applier == null) {
                // reports the missing applier and throws
                com.raltevo.android.vhbuildertools.mz.f.v()
                throw NullPointerException()
            }
            // On first composition a new node is created from `constructor`; on later compositions
            // the existing node at this position is reused.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            t4.a(composer, measurePolicy, l.f)
            t4.a(composer, localMap, l.e_3)
            val setKeyHash = l.g
            // The key-hash call runs only when inserting or when the remembered value differs.
            // With keyHash 42 already remembered as 42 during a recomposition, the call is
            // skipped.
            if (composerImpl.inserting || composerImpl.rememberedValue() != Integer.valueOf(keyHash)) {
                com.raltevo.android.vhbuildertools.f6.r0.A(keyHash, composerImpl, keyHash, setKeyHash)
            }
            t4.a(composer, materializedModifier, l.d_3)
            val item = this.model
            val title = com.raltevo.android.vhbuildertools.h3.d.Q(composer, item.index)
            composerImpl.startReplaceGroup(-476711498)
            val onChange = this.onChange
            // `or` rather than `||` makes both checks run on every composition, so each keeps its
            // stored value current even when the first already reports a change.
            val inputsChanged = composerImpl.changed(onChange) or composerImpl.changedInstance(item)
            // remembered click handler, recreated when its inputs change
            var onClick = composerImpl.rememberedValue()
            // Composer.Empty marks a slot with nothing remembered yet, so the first composition
            // always builds the handler.
            if (inputsChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                onClick = DocumentItemClick(onChange, item)
                composerImpl.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onDownload = onClick as () -> Unit
            composerImpl.endReplaceGroup()
            TitleWithDownloadButton(title, onDownload, composer, 0)
            val localContext = AndroidCompositionLocals_androidKt.b_5
            val context = composerImpl.consume(localContext) as Context
            val applicationContext = (composerImpl.consume(localContext) as Context).applicationContext
            // The host is present only when the application context implements SyncActionsHost;
            // otherwise null is handed to the document body.
            val syncActionsHost = if (applicationContext is SyncActionsHost) applicationContext else null
            GlaMaskerKt.GlaMasker(
                null,
                false,
                androidx.compose.runtime.internal.composableLambda(composer, 173017867, true, MaskedDocumentBody(item, syncActionsHost, context)),
                composer,
                384,
                3
            )
            // Closes the node opened by startReusableNode, after both children have been emitted
            // into it.
            composerImpl.endNode()
        }
    }
}
