@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltevo.android.vhbuildertools.textfield

import com.raltevo.android.tools.GlaMasker
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors

/**
 * Labeled panel that wraps its content in GlaMasker and shows an error line under the field when
 * an error is set.
 */
object MaskedPanel {

    @JvmStatic
    fun show(
        modifier: androidx.compose.ui.Modifier?,
        label: ((androidx.compose.runtime.Composer, Int) -> Unit)?,
        errorText: String?,
        masked: Boolean,
        content: androidx.compose.runtime.internal.ComposableLambda,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-323123957)
        // Collects which parameters changed since the last composition.
        var dirty: Int
        var currentModifier = modifier
        // Bit 0 of defaults means the caller omitted modifier, and bit 1 means the caller omitted
        // label. An omitted parameter is marked as static, so it never counts as changed.
        val modifierDefault = defaults and 1
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            // Each parameter takes a 3-bit slot in dirty. Within a slot, 4, 32, 256 and so on mean
            // changed, and 2, 16, 128 and so on mean unchanged.
            dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        var currentLabel = label
        val labelDefault = defaults and 2
        if (labelDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(label)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(errorText)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(masked)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 16384 else 8192)
        }
        // 0x2493 picks the lower two bits of each of the five slots. 9362 means every slot reads
        // unchanged, so the body can be skipped when the composer allows it.
        if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.Modifier
            }
            if (labelDefault != 0) {
                currentLabel = null
            }
            val spacing = com.raltevo.android.vhbuildertools.q0.c.i(8f)
            val horizontalAlignment = com.raltevo.android.vhbuildertools.d2.b.n
            val columnPolicy = com.raltevo.android.vhbuildertools.q0.z.a(spacing, horizontalAlignment, composerImpl, 6)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = com.raltevo.android.vhbuildertools.d2.q.d(currentModifier, composerImpl)
            val constructor = com.raltevo.android.vhbuildertools.c3.l.b
            // The node is created through the composer's applier, so a composer without one is not
            // allowed to continue.
            if (composerImpl.b == null) {
                com.raltevo.android.vhbuildertools.mz.f.v()
            }
            composerImpl.startReusableNode()
            // While inserting, a new layout node is created with the constructor. Otherwise the
            // existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = com.raltevo.android.vhbuildertools.c3.l.f
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = com.raltevo.android.vhbuildertools.c3.l.e
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, localMap, setLocalMap)
            val setCompositeKeyHash = com.raltevo.android.vhbuildertools.c3.l.g
            // The key hash is written again only for a new node or when the stored value differs.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                com.raltevo.android.vhbuildertools.f6.r0.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = com.raltevo.android.vhbuildertools.c3.l.d
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, materialized, setModifier)
            // This conditional label group must be closed by the t(false) that follows, whether or
            // not the label is drawn.
            composerImpl.startReplaceGroup(-2143840559)
            if (currentLabel != null) {
                val labelSize = ThemeColors.fieldTextSize
                val labelWeight = com.raltevo.android.vhbuildertools.q3.o0.X
                com.raltevo.android.vhbuildertools.f1.le.a(
                    com.raltevo.android.vhbuildertools.l3.j2(
                        0L, labelSize, labelWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        null, 0, 0, 0L, null, null, null, 0, 0, null, 16777209, null,
                    ),
                    androidx.compose.runtime.internal.composableLambda(composerImpl, 2132116425, true, LabelContent(currentLabel)),
                    composerImpl,
                    48,
                )
            }
            composerImpl.endReplaceGroup()
            // Border and background switch to the error colors while an error is shown.
            val borderColor = if (errorText != null) ColorPalette.errorColor else ColorPalette.borderColor
            val backgroundColor = if (errorText != null) {
                ColorPalette.errorBackgroundColor
            } else {
                com.raltevo.android.vhbuildertools.k2.e0.j
            }
            val cornerRadius = 4f
            // The field keeps a fixed 56 dp height, a 2 dp border and 4 dp rounded corners.
            val fieldModifier = androidx.compose.foundation.layout.d.e(
                androidx.compose.foundation.a.a(
                    com.raltevo.android.vhbuildertools.l0.u.a(
                        androidx.compose.ui.Modifier,
                        2f,
                        borderColor,
                        com.raltevo.android.vhbuildertools.x0.h.b(cornerRadius),
                    ),
                    backgroundColor,
                    com.raltevo.android.vhbuildertools.x0.h.b(cornerRadius),
                ),
                56f,
            )
            val innerPolicy = com.raltevo.android.vhbuildertools.q0.z.a(
                com.raltevo.android.vhbuildertools.q0.c.d,
                horizontalAlignment,
                composerImpl,
                0,
            )
            val innerKeyHash = composerImpl.compoundKeyHash
            val innerLocalMap = composerImpl.currentCompositionLocalMap
            val innerMaterialized = com.raltevo.android.vhbuildertools.d2.q.d(fieldModifier, composerImpl)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, innerPolicy, setMeasurePolicy)
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, innerLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                com.raltevo.android.vhbuildertools.f6.r0.A(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
            }
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, innerMaterialized, setModifier)
            val maskedContent = androidx.compose.runtime.internal.composableLambda(composerImpl, -2135951817, true, MaskedContent(content))
            // Shifting right by 6 lines up the errorText slot with bits 1 to 3 and the masked slot
            // with bits 4 to 6, which are the positions the two callee flag arguments expect.
            val shiftedDirty = dirty shr 6
            GlaMasker(null, masked, maskedContent, composerImpl, (shiftedDirty and 0x70) or 0x180, 1)
            // This closes the inner field node. The t(true) at the end closes the outer column.
            composerImpl.endNode()
            composerImpl.startReplaceGroup(-2143809896)
            // An empty error string still switches to the error colors, but it draws no error
            // line.
            if (errorText != null && errorText.length != 0) {
                com.raltevo.android.vhbuildertools.f1.le.b(
                    errorText,
                    null,
                    ColorPalette.errorColor,
                    ThemeColors.errorTextSize,
                    null,
                    com.raltevo.android.vhbuildertools.q3.o0.X,
                    null,
                    0L,
                    null,
                    null,
                    com.raltevo.android.vhbuildertools.wh.c.H(16),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerImpl,
                    (shiftedDirty and 0xe) or 0x30000,
                    6,
                    130002,
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
        }
        // A restart scope re-invokes this function with the same arguments when its state is
        // invalidated.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(MaskedPanelRestart(currentModifier, currentLabel, errorText, masked, content, changed, defaults))
        }
    }
}
