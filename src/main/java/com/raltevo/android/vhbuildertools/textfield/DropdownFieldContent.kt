/*
 * Renders a dropdown field as a hand-written composable body: a two-argument function that
 * receives the composer and a changed-flags value. Unless the composer skips, it turns a null text
 * into an empty string and builds the arrow icon once into a shared static field. It also
 * remembers a selection callback wrapping onItemSelected inside a replace group, then passes all
 * of these to DropdownMenus.SelectDropdown.
 */
package com.raltevo.android.vhbuildertools.textfield

import com.raltevo.android.vhbuildertools.bringintoview.BringIntoViewModifier
import com.raltevo.android.vhbuildertools.callbacks.CallbackLambda
import com.raltevo.android.vhbuildertools.dropdownmenu.DropdownMenus
import androidx.compose.runtime.Composer

class DropdownFieldContent(
    @JvmField val text: String?,
    @JvmField val items: List<String>?,
    @JvmField val onItemSelected: ((String) -> Unit)?,
    @JvmField val hint: String?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as Composer
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports it may skip; for example changed = 6 gives 6 and 3 = 2, so a skipping composer
        // jumps to the group end and emits nothing.
        if (((changed as Number).toInt() and 3) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // A null text appears as an empty value in the dropdown.
            val value = text ?: ""
            // The arrow icon is built once and cached in a shared static field.
            var arrowIcon = com.raltevo.android.vhbuildertools.i1.c.a
            // Only an invocation that finds the shared field null builds the icon; later
            // invocations, from any instance, reuse the stored value.
            if (arrowIcon == null) {
                val iconBuilder = com.raltevo.android.vhbuildertools.q2.d.a(
                    "Filled.KeyboardArrowDown",
                    24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null,
                )
                val pathFill = com.raltevo.android.vhbuildertools.k2.q1(com.raltevo.android.vhbuildertools.k2.e0.c, null)
                val strokeJoin = com.raltevo.android.vhbuildertools.k2.s1.d
                val path = com.raltevo.android.vhbuildertools.q2.e()
                path.e(7.41f, 8.59f)
                path.c(12.0f, 13.17f)
                path.d(4.59f, -4.58f)
                path.c(18.0f, 10.0f)
                path.d(-6.0f, 6.0f)
                path.d(-6.0f, -6.0f)
                path.d(1.41f, -1.41f)
                path.a()
                com.raltevo.android.vhbuildertools.q2.d.a.a(iconBuilder, path.a, pathFill, strokeJoin)
                arrowIcon = iconBuilder.b()
                com.raltevo.android.vhbuildertools.i1.c.a = arrowIcon
            }
            val fillWidth = androidx.compose.foundation.layout.d.c
            androidx.compose.ui.Modifier.o(fillWidth)
            val paddedModifier = androidx.compose.foundation.layout.b.p(fillWidth, 16f, 0.0f, 2)
            val dropdownModifier = com.raltevo.android.vhbuildertools.d2.q.b(
                paddedModifier,
                com.raltevo.android.vhbuildertools.d3.z3.a,
                BringIntoViewModifier(0),
            )
            // The endReplaceGroup call below closes this group before SelectDropdown runs, so the
            // remembered callback sits in its own group.
            composerImpl.startReplaceGroup(-1405305010)
            val onValueChange = onItemSelected
            val callbackChanged = composerImpl.changed(onValueChange)
            // On first composition nothing is stored yet, so rememberedValue yields Composer.Empty
            // and the check below creates the callback.
            var selectionCallback = composerImpl.rememberedValue()
            // Remembers the selection callback until the wrapped callback changes.
            if (callbackChanged || selectionCallback === androidx.compose.runtime.Composer.Empty) {
                selectionCallback = CallbackLambda(onValueChange, 25)
                composerImpl.updateRememberedValue(selectionCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onSelected = selectionCallback as Function1<String, Unit>
            composerImpl.endReplaceGroup()
            DropdownMenus.SelectDropdown(
                value,
                items,
                onSelected,
                dropdownModifier,
                arrowIcon,
                hint,
                null,
                composerImpl,
                0,
                64,
            )
        }
        // Unit is returned because the Function2 contract requires a value.
        return Unit
    }
}
