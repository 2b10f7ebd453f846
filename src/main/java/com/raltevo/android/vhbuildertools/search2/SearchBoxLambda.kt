/*
 * Emits a row layout node by hand and fills it with a search icon followed by the hint text. The
 * node is opened, or reused if it already exists, and then given its measure policy, composition
 * locals, key hash and modifier. The children are emitted next, and endNode closes it. The node
 * steps must stay in this order: the values are set on the current node, so they have to come
 * after the node is created or reused and before the children are emitted.
 */
package com.raltevo.android.vhbuildertools.search2

import com.raltevo.android.vhbuildertools.core.ComposeHelpers
import com.raltevo.android.vhbuildertools.designsystem.R
import com.raltevo.android.vhbuildertools.layout.Arrangement
import com.raltevo.android.vhbuildertools.layout.RowMeasurePolicies
import com.raltevo.android.vhbuildertools.scaffold.Icon
import com.raltevo.android.vhbuildertools.scaffold.Text
import com.raltevo.android.vhbuildertools.node.NodeUpdaters
import com.raltevo.android.vhbuildertools.resources.painterResource
import com.raltevo.android.vhbuildertools.resources.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import com.raltevo.android.vhbuildertools.ui.AlignmentDefaults
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.units.sp
import com.raltevo.android.vhbuildertools.util.Outlines

/** Search box row: a search icon followed by the default hint text. */
object SearchBoxLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val verticalAlignment = AlignmentDefaults.CenterVertically
            val modifier = Modifier
            // Children are laid out from the start edge and centred vertically.
            val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
            // This hash marks where the node sits in the composition and is compared further down
            // to decide whether to write it.
            val compositeKeyHash = ComposeHelpers.currentCompositeKeyHash(composer)
            val composerImpl = composer as Composer
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = ComposedModifier.materialize(modifier, composer)
            val factory = NodeUpdaters.Constructor
            // Emitting a layout node needs an applier. Without one, this reports the invalid state
            // before any node work begins.
            if (composerImpl.applier == null) {
                ComposeHelpers.invalidApplier()
            }
            composerImpl.startReusableNode()
            // On first composition a new node is built from the factory; on recomposition the
            // existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            // Updater.set applies the value only when inserting or when it differs from the last
            // one, so unchanged values cost no node update.
            Updater.set(composer, measurePolicy, NodeUpdaters.SetMeasurePolicy)
            Updater.set(composer, localMap, NodeUpdaters.SetCompositionLocalMap)
            val setCompositeKeyHash = NodeUpdaters.SetCompositeKeyHash
            // The hash is written only on insertion or when it differs from the remembered one.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                Outlines.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set(composer, materialized, NodeUpdaters.SetModifier)
            // Icon and text are emitted between startReusableNode and endNode, so they become this
            // row's children.
            val searchIcon = painterResource(R.drawable.ic_search, composer, 0)
            val searchIconDescription = stringResource(composer, R.string.search_box_content_text_for_search_icon)
            Icon(
                searchIcon,
                searchIconDescription,
                androidx.compose.foundation.layout.b.r(modifier, 16f, 0f, 8f, 0f, 10),
                0L,
                composer,
                384,
                8
            )
            // The hint string goes after the icon and is drawn with ThemeColors.hint.
            val hint = stringResource(composer, R.string.search_box_default_text)
            Text(
                hint, null, 0L, ThemeColors.hint, null, null, null, 0L, null, null, 24.sp, 0,
                false, 0, 0, null, null, composer, 0, 6, 130038
            )
            // Closes the node opened by startReusableNode.
            composerImpl.endNode()
        }
    }
}
