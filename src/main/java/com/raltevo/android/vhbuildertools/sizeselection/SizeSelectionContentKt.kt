/*
 * Emits the size sheet header through direct Composer calls: it folds the change flags of its
 * three arguments into a dirty mask and skips the whole group when nothing changed and the
 * composer allows skipping. Otherwise it builds one column node with a top spacer, a drag handle,
 * a second spacer, the title text and, only when showZaldenex is true, a Zaldenex section. The
 * start and end calls must stay paired in nesting order: restart group, then reusable node, then
 * replace group. Closing the restart group installs a restart lambda so Compose can rerun just
 * this function with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltevo.android.vhbuildertools.sizeselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import com.raltevo.android.vhbuildertools.core.Spacer
import com.raltevo.android.vhbuildertools.core.invalidApplier
import com.raltevo.android.vhbuildertools.decoration.border
import com.raltevo.android.vhbuildertools.graphics.Color2
import com.raltevo.android.vhbuildertools.helpers.updateCompositeKeyHash
import com.raltevo.android.vhbuildertools.layout.Arrangement
import com.raltevo.android.vhbuildertools.layout.Box
import com.raltevo.android.vhbuildertools.layout.ColumnScopeInstance
import com.raltevo.android.vhbuildertools.layout.columnMeasurePolicy
import com.raltevo.android.vhbuildertools.scaffold.Text
import com.raltevo.android.vhbuildertools.node.ComposeUiNode
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.resources.stringResource
import com.raltevo.android.vhbuildertools.runtime.ComposeUpdater
import androidx.compose.runtime.Composer
import androidx.compose.foundation.shape.RoundedCornerShape
import com.raltevo.android.vhbuildertools.style.TextAlignment
import com.raltevo.android.vhbuildertools.text.TextStyle2
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.theme.TextSizes
import com.raltevo.android.vhbuildertools.zaldenex.ZaldenexSection
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.ui.materializeModifier
import com.raltevo.android.vhbuildertools.units.sp

// Header of the size sheet: drag handle, title and an optional Zaldenex section.
fun SizeSelectionContent(
    changed: Int,
    composer: Composer,
    zaldenexText: String?,
    onZaldenexClick: Function0<*>,
    showZaldenex: Boolean
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(544026472)
    // Bits 1-2 of changed track showZaldenex: 4 when it changed, 2 when it is unchanged, and the
    // caller's bits are kept when already set.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(showZaldenex)) 4 else 2) or changed
    } else {
        changed
    }
    // Bits 4-5 carry the same changed/unchanged flag for zaldenexText.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(zaldenexText)) 32 else 16)
    }
    // Bits 7-8 carry the flag for onZaldenexClick, compared by instance.
    val dirtyAll = if ((changed and 0x180) == 0) {
        dirty or (if (composerImpl.changedInstance(onZaldenexClick)) 256 else 128)
    } else {
        dirty
    }
    // 146 is 2 + 16 + 128, so the group is skipped only when all three arguments are flagged
    // unchanged and bit 0 is clear; with changed 0 and only zaldenexText changed, the mask is 2 |
    // 32 | 128 = 162, 162 and 0x93 is 130, and the header is recomposed.
    if ((dirtyAll and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The same 16 is used for the sheet's top corner radius and the Zaldenex bottom padding.
        val largeSpacing = 16f
        // The column fills the width and has only its top corners rounded, so it sits flush with
        // whatever is drawn below it.
        val columnModifier = Modifier
            .fillMaxWidth(1.0f)
            .background(
                ColorPalette.sheetBackground,
                RoundedCornerShape(topStart = largeSpacing, topEnd = largeSpacing)
            )
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composerImpl, 54)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialized = materializeModifier(columnModifier, composerImpl)
        val factory = ComposeUiNode.Constructor
        // An applier is needed to attach nodes, so this check runs before any node is emitted.
        if (composerImpl.applier == null) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        // On first composition a new layout node is created from the constructor; on later passes
        // the node already at this slot position is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeUpdater.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is pushed when the node is new or when the remembered value no longer
        // equals the current compoundKeyHash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        ComposeUpdater.set(composerImpl, materialized, ComposeUiNode.SetModifier)
        val columnScope = ColumnScopeInstance
        // Vertical layout from the top: 8 of spacing, a 56 by 4 handle, 24 of spacing, then a
        // full-width title 52 tall.
        Spacer(Modifier.height(8f), composerImpl)
        val handleWidth = 56f
        val handleHeight = 4f
        Box(
            columnScope.align(
                Modifier.border(handleWidth, Color2.handleColor, RoundedCornerShape(handleHeight)),
                Alignment.CenterHorizontally
            ).height(handleHeight).width(handleWidth),
            composerImpl,
            0
        )
        Spacer(Modifier.height(24f), composerImpl)
        // The title is looked up during composition.
        val title = stringResource(composerImpl, StringRes.select_size)
        Text(
            title, Modifier.fillMaxWidth(1.0f).height(52f), 0L,
            TextSizes.title, null, TextStyle2.titleWeight, null, 0L, null, TextAlignment.title, 28.sp, 0, false, 0, 0,
            null, null, composerImpl, 196656, 6, 129492
        )
        // The optional section sits in its own replace group, so toggling showZaldenex changes
        // only this group's contents.
        composerImpl.startReplaceGroup(1863333415)
        if (showZaldenex) {
            val horizontalPadding = 32f
            // Bits for onZaldenexClick stay where they are and zaldenexText's bits shift down
            // three places to the callee's first slot; with both unchanged, dirtyAll 146 gives 128
            // | 2 | 48 = 178.
            ZaldenexSection(
                (dirtyAll and 0x380) or (((dirtyAll shr 3) and 0xe) or 0x30),
                Modifier.padding(start = horizontalPadding, end = horizontalPadding, bottom = largeSpacing),
                composerImpl,
                zaldenexText,
                onZaldenexClick
            )
        }
        composerImpl.endReplaceGroup()
        // Closes the column node opened by startReusableNode; the children above belong to it.
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda gets the caller's original changed value, not dirtyAll, so a rerun
        // recomputes its own flags.
        scope.block = SizeSelectionContentRestart(zaldenexText, showZaldenex, changed, onZaldenexClick)
    }
}
