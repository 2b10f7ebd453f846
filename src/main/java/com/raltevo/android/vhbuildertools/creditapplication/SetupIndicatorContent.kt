/*
 * Emits one layout node, measured as a column with top arrangement and start alignment, whose
 * children are a clickable card holding the previous-document content and a 16 dp spacer beneath
 * it. Its shape matches the content lambda of an animated-visibility block, and the card's click
 * goes to the onClick passed in. The node's inputs are computed first. The node is then started,
 * created or reused, configured, filled with its children and closed, and that start and end must
 * stay paired.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import androidx.compose.foundation.layout.height
import com.raltevo.android.vhbuildertools.common.ComposableHelpers
import com.raltevo.android.vhbuildertools.common.ComposeUtils
import androidx.compose.animation.AnimatedVisibilityScope
import com.raltevo.android.vhbuildertools.graphics.Color2
import com.raltevo.android.vhbuildertools.helpers.CompositeKeyHashes
import com.raltevo.android.vhbuildertools.layout.Arrangement
import com.raltevo.android.vhbuildertools.layout.ColumnMeasurePolicies
import com.raltevo.android.vhbuildertools.node.ComposeUiNode
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.runtime.NodeUpdater
import com.raltevo.android.vhbuildertools.scaffold.CardComponents
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.ui.ModifierMaterializer
import com.raltevo.android.vhbuildertools.unit.dp
import kotlin.jvm.functions.Function3

class SetupIndicatorContent(
    @JvmField val onClick: () -> Unit
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        val composerImpl = composer as Composer
        // These values are computed before the node is started so they can be applied to it right
        // after it is created or reused.
        val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
            Arrangement.Top,
            Alignment.Start,
            composerImpl,
            0
        )
        val compositeKeyHash = ComposableHelpers.currentCompositeKeyHash(composerImpl)
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(Modifier, composerImpl)
        val constructor = ComposeUiNode.Constructor
        if (composerImpl.applier == null) {
            ComposableHelpers.invalidApplier()
        }
        // On first composition a new node is built from the constructor; on recomposition the
        // existing node is reused instead of creating another.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when the node is new or the remembered hash differs from
        // the current one, which avoids a redundant update on each recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            CompositeKeyHashes.update(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(composerImpl, materialized, ComposeUiNode.SetModifier)
        val backgroundColor = Color2.cardBackground
        val content = DocumentComposables.previousDocumentLambda
        // The card and the spacer are emitted between start and end, so they become children of
        // this node and stack vertically under the column policy.
        CardComponents.Card(
            onClick,
            null,
            false,
            null,
            backgroundColor,
            0L,
            null,
            0.0f,
            null,
            content,
            composerImpl,
            805330944,
            494
        )
        ComposeUtils.Spacer(Modifier.height(16.dp), composerImpl)
        // Each startReusableNode needs a matching endNode; without it the composer's node nesting
        // would be unbalanced.
        composerImpl.endNode()
    }
}
