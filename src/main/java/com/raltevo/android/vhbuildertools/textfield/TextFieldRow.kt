package com.raltevo.android.vhbuildertools.textfield

import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import com.raltevo.android.vhbuildertools.valuechange.ValueChangeCallback

/**
 * A padded box holding one numeric text field. Its keyboard Done and Next actions both act on
 * focusOwner.
 */
class TextFieldRow(
    @JvmField val count: Int?,
    @JvmField val focusOwner: com.raltevo.android.vhbuildertools.i2.h?,
    @JvmField val keyboardType: Int,
    @JvmField val fieldWidth: com.raltevo.android.vhbuildertools.e4.e?,
    @JvmField val maxLines: Int,
    @JvmField val onIndexChange: ((Int) -> Unit)?,
    @JvmField val placeholder: ((androidx.compose.runtime.Composer, Int) -> Unit)?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as Composer
        if (((changed as Number).toInt() and 3) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val contentAlignment = com.raltevo.android.vhbuildertools.d2.b.e
            val modifierCompanion = androidx.compose.ui.Modifier
            val paddedModifier = androidx.compose.foundation.layout.b.n(modifierCompanion, 16f)
            val measurePolicy = com.raltevo.android.vhbuildertools.q0.o.e(contentAlignment, false)
            val compositeKeyHash = com.raltevo.android.vhbuildertools.mz.f.q(composerImpl)
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = com.raltevo.android.vhbuildertools.d2.q.d(paddedModifier, composerImpl)
            val constructor = com.raltevo.android.vhbuildertools.c3.l.b
            if (composerImpl.b == null) {
                com.raltevo.android.vhbuildertools.mz.f.v()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, measurePolicy, com.raltevo.android.vhbuildertools.c3.l.f)
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, localMap, com.raltevo.android.vhbuildertools.c3.l.e)
            val setCompositeKeyHash = com.raltevo.android.vhbuildertools.c3.l.g
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                com.raltevo.android.vhbuildertools.f6.r0.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, materialized, com.raltevo.android.vhbuildertools.c3.l.d)

            val countValue = count
            // A null count leaves the field empty, and that is also the state in which the
            // placeholder appears.
            val text = countValue?.toString() ?: ""
            val textSize = ThemeColors.fieldTextSize
            val textStyle = com.raltevo.android.vhbuildertools.l3.j2(
                0L, textSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L,
                null, null, null, 0, 0, null, 16777213, null,
            )

            val focusManager = focusOwner
            composerImpl.startReplaceGroup(725501074)
            val doneChanged = composerImpl.changedInstance(focusManager)
            var onDoneHandler = composerImpl.rememberedValue()
            // Each handler is remembered per focus owner, so a new owner rebuilds both handlers.
            if (doneChanged || onDoneHandler === androidx.compose.runtime.Composer.Empty) {
                // Action 0 on the Done key calls FocusOwnerImpl.a, while action 1 on the Next key
                // calls FocusOwnerImpl.d.
                onDoneHandler = KeyboardActionHandler(focusManager, 0)
                composerImpl.updateRememberedValue(onDoneHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onDone = onDoneHandler as Function1<com.raltevo.android.vhbuildertools.y0.b3, Unit>
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(725498436)
            val nextChanged = composerImpl.changedInstance(focusManager)
            var onNextHandler = composerImpl.rememberedValue()
            if (nextChanged || onNextHandler === androidx.compose.runtime.Composer.Empty) {
                onNextHandler = KeyboardActionHandler(focusManager, 1)
                composerImpl.updateRememberedValue(onNextHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onNext = onNextHandler as Function1<com.raltevo.android.vhbuildertools.y0.b3, Unit>
            composerImpl.endReplaceGroup()

            val keyboardActions = com.raltevo.android.vhbuildertools.y0.c3(onDone, null, onNext, null, null, null, 58, null)
            val keyboardOptions = com.raltevo.android.vhbuildertools.y0.d3(
                0,
                null,
                com.raltevo.android.vhbuildertools.r3.v.e,
                keyboardType,
                null,
                null,
                null,
                115,
                null,
            )

            val width = fieldWidth
            // Without a fixed width, the field fills the available width.
            val fieldModifier = if (width != null) {
                androidx.compose.foundation.layout.d.o(modifierCompanion, width.I)
            } else {
                androidx.compose.foundation.layout.d.c
            }

            // The change handler is keyed on both maxLines and onIndexChange, so a change to
            // either one replaces it.
            composerImpl.startReplaceGroup(725486673)
            val index = maxLines
            val indexChanged = composerImpl.changed(index)
            val onChange = onIndexChange
            val handlerChanged = indexChanged or composerImpl.changed(onChange)
            var valueChangeHandler = composerImpl.rememberedValue()
            if (handlerChanged || valueChangeHandler === androidx.compose.runtime.Composer.Empty) {
                // maxLines is passed to ValueChangeCallback as its index argument.
                valueChangeHandler = ValueChangeCallback(index, onChange)
                composerImpl.updateRememberedValue(valueChangeHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onValueChange = valueChangeHandler as Function1<String, Unit>
            composerImpl.endReplaceGroup()

            com.raltevo.android.vhbuildertools.y0.q.a(
                text, onValueChange, fieldModifier, false, false, textStyle, keyboardOptions, keyboardActions,
                false, 0, 0, null, null, null, null, null, composerImpl, 0, 0, 65304,
            )

            // The placeholder is only drawn while no value is set.
            composerImpl.startReplaceGroup(725515333)
            val placeholderContent = placeholder
            if (placeholderContent != null && countValue == null) {
                com.raltevo.android.vhbuildertools.f1.le.a(
                    com.raltevo.android.vhbuildertools.l3.j2(
                        ColorPalette.placeholderColor, textSize, null, null, null, null, null, 0L, null, null, null,
                        0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null,
                    ),
                    androidx.compose.runtime.internal.composableLambda(composerImpl, 519709526, true, PlaceholderContent(placeholderContent)),
                    composerImpl,
                    48,
                )
            }
            composerImpl.endReplaceGroup()
            // This closes the padded box node opened above.
            composerImpl.endNode()
        }
        return Unit
    }
}
