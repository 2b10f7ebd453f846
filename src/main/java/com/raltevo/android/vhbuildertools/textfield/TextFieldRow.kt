package com.raltevo.android.vhbuildertools.textfield

import com.raltevo.android.vhbuildertools.r1.p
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
    @JvmField val placeholder: ((com.raltevo.android.vhbuildertools.r1.n, Int) -> Unit)?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as p
        if (((changed as Number).toInt() and 3) == 2 && composerImpl.G()) {
            composerImpl.U()
        } else {
            val contentAlignment = com.raltevo.android.vhbuildertools.d2.b.e
            val modifierCompanion = com.raltevo.android.vhbuildertools.d2.p.a
            val paddedModifier = androidx.compose.foundation.layout.b.n(modifierCompanion, 16f)
            val measurePolicy = com.raltevo.android.vhbuildertools.q0.o.e(contentAlignment, false)
            val compositeKeyHash = com.raltevo.android.vhbuildertools.mz.f.q(composerImpl)
            val localMap = composerImpl.n()
            val materialized = com.raltevo.android.vhbuildertools.d2.q.d(paddedModifier, composerImpl)
            val constructor = com.raltevo.android.vhbuildertools.c3.l.b
            if (composerImpl.b == null) {
                com.raltevo.android.vhbuildertools.mz.f.v()
            }
            composerImpl.f0()
            if (composerImpl.P) {
                composerImpl.m(constructor)
            } else {
                composerImpl.o0()
            }
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, measurePolicy, com.raltevo.android.vhbuildertools.c3.l.f)
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, localMap, com.raltevo.android.vhbuildertools.c3.l.e)
            val setCompositeKeyHash = com.raltevo.android.vhbuildertools.c3.l.g
            if (composerImpl.P || composerImpl.Q() != compositeKeyHash) {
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
            composerImpl.b0(725501074)
            val doneChanged = composerImpl.i(focusManager)
            var onDoneHandler = composerImpl.Q()
            // Each handler is remembered per focus owner, so a new owner rebuilds both handlers.
            if (doneChanged || onDoneHandler === com.raltevo.android.vhbuildertools.r1.m.b) {
                // Action 0 on the Done key calls FocusOwnerImpl.a, while action 1 on the Next key
                // calls FocusOwnerImpl.d.
                onDoneHandler = KeyboardActionHandler(focusManager, 0)
                composerImpl.l0(onDoneHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onDone = onDoneHandler as Function1<com.raltevo.android.vhbuildertools.y0.b3, Unit>
            composerImpl.t(false)
            composerImpl.b0(725498436)
            val nextChanged = composerImpl.i(focusManager)
            var onNextHandler = composerImpl.Q()
            if (nextChanged || onNextHandler === com.raltevo.android.vhbuildertools.r1.m.b) {
                onNextHandler = KeyboardActionHandler(focusManager, 1)
                composerImpl.l0(onNextHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onNext = onNextHandler as Function1<com.raltevo.android.vhbuildertools.y0.b3, Unit>
            composerImpl.t(false)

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
            composerImpl.b0(725486673)
            val index = maxLines
            val indexChanged = composerImpl.e(index)
            val onChange = onIndexChange
            val handlerChanged = indexChanged or composerImpl.g(onChange)
            var valueChangeHandler = composerImpl.Q()
            if (handlerChanged || valueChangeHandler === com.raltevo.android.vhbuildertools.r1.m.b) {
                // maxLines is passed to ValueChangeCallback as its index argument.
                valueChangeHandler = ValueChangeCallback(index, onChange)
                composerImpl.l0(valueChangeHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onValueChange = valueChangeHandler as Function1<String, Unit>
            composerImpl.t(false)

            com.raltevo.android.vhbuildertools.y0.q.a(
                text, onValueChange, fieldModifier, false, false, textStyle, keyboardOptions, keyboardActions,
                false, 0, 0, null, null, null, null, null, composerImpl, 0, 0, 65304,
            )

            // The placeholder is only drawn while no value is set.
            composerImpl.b0(725515333)
            val placeholderContent = placeholder
            if (placeholderContent != null && countValue == null) {
                com.raltevo.android.vhbuildertools.f1.le.a(
                    com.raltevo.android.vhbuildertools.l3.j2(
                        ColorPalette.placeholderColor, textSize, null, null, null, null, null, 0L, null, null, null,
                        0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null,
                    ),
                    com.raltevo.android.vhbuildertools.z1.t.c(519709526, PlaceholderContent(placeholderContent), composerImpl),
                    composerImpl,
                    48,
                )
            }
            composerImpl.t(false)
            // This closes the padded box node opened above.
            composerImpl.t(true)
        }
        return Unit
    }
}
