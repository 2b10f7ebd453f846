/*
 * Builds a box node holding a clickable row node, followed by a call to s0.a. The row's children
 * are le.b, given the label of the current element, and h6.b, given the icon. The content lambda
 * of s0.a is DropdownMenuItems over every item. SelectDropdown first resolves defaults for the
 * modifier, icon, description and label. It then remembers an expanded flag and the click and
 * dismiss lambdas built from that flag, and feeds the flag to the icon's rotation target and to
 * s0.a. The element travels in a Ref.ObjectRef that is shared with every menu entry. Nodes must be
 * opened and closed in strict nesting: the box opens, the row opens and closes, the menu call
 * follows, and the box closes last.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltevo.android.vhbuildertools.dropdownmenu

import com.raltevo.android.vhbuildertools.sizeguide.k0
import com.raltevo.android.vhbuildertools.c3.l
import com.raltevo.android.vhbuildertools.snackbar.h
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.d2.q
import com.raltevo.android.vhbuildertools.e4.e
import com.raltevo.android.vhbuildertools.scaffold.h6
import com.raltevo.android.vhbuildertools.scaffold.le
import com.raltevo.android.vhbuildertools.scaffold.s0
import com.raltevo.android.vhbuildertools.util.r0
import com.raltevo.android.vhbuildertools.h0.j
import com.raltevo.android.vhbuildertools.datefield.f
import com.raltevo.android.vhbuildertools.k2.e0
import com.raltevo.android.vhbuildertools.k2.q1
import com.raltevo.android.vhbuildertools.k2.s1
import com.raltevo.android.vhbuildertools.q0.t2
import com.raltevo.android.vhbuildertools.q0.x2
import com.raltevo.android.vhbuildertools.q2.d
import com.raltevo.android.vhbuildertools.q2.q0
import androidx.compose.runtime.Composer.Companion
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.r1.o
import com.raltevo.android.vhbuildertools.r1.t4
import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

/**
 * changed carries the caller's per-parameter change state, with bit 0 as a flag and three bits per
 * parameter from bit 1 upward. defaults has one bit per parameter that should take its default
 * value: 8 for modifier, 0x10 for icon, 0x20 for contentDescription and 0x40 for labelFunction.
 */
@Suppress("UNCHECKED_CAST")
fun SelectDropdown(
    element: Any?,
    items: List<Any?>,
    onItemSelected: (Any?) -> Unit,
    modifier: p?,
    icon: d?,
    contentDescription: String?,
    labelFunction: ((Any?) -> String)?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(1430263979)

    // Collect which parameters changed since the last composition
    var dirty = changed
    // A zero in element's slot means the caller did not say whether it changed, so the composer is
    // asked. Bit 8 chooses changedInstance over changed, and the result writes 4 for changed or 2
    // for unchanged.
    if ((changed and 6) == 0) {
        val elementChanged = if ((changed and 8) == 0) composerImpl.changed(element) else composerImpl.changedInstance(element)
        dirty = (if (elementChanged) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(items)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onItemSelected)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var resolvedModifier: p? = modifier
    // A defaulted parameter is marked with both slot bits, 0xc00, so its incoming value is never
    // compared.
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
    }
    var resolvedIcon: d? = icon
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.changed(icon)) 16384 else 8192)
    }
    val descriptionDefault = defaults and 0x20
    var resolvedDescription: String? = contentDescription
    if (descriptionDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentDescription)) 131072 else 65536)
    }
    val labelDefault = defaults and 0x40
    var resolvedLabel: ((Any?) -> String)? = labelFunction
    if (labelDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(labelFunction)) 1048576 else 524288)
    }

    // The mask keeps bit 0 and the low slot bit of all seven parameters. 599186 equals
    // 2+16+128+1024+8192+65536+524288, so skipping happens only when bit 0 is clear and every
    // parameter reads as unchanged or static.
    if ((dirty and 0x92493) == 599186 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        val composerCompanion = n.a
        // With bit 0 set and defaults still valid, the values passed in by the restart lambda are
        // kept as they are and no default is recomputed.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 0x10) != 0) {
                // Clearing the icon's slot bits, 0xe000, makes h6.b receive the icon's change
                // state as unknown whenever the icon came from a default.
                dirty = dirty and 0xe000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = p.a_8
            }
            if ((defaults and 0x10) != 0) {
                resolvedIcon = com.raltevo.android.vhbuildertools.i1.a.a
                if (resolvedIcon == null) {
                    // Build the filled drop-down arrow once and cache it
                    e.J
                    // The builder is named Filled.ArrowDropDown and given 24f for each of its four
                    // size arguments. The path and fill are added through d.a.a, and builder.b()
                    // produces the icon that is stored in i1.a.a for later calls.
                    val builder = d.a("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null)
                    q0.a
                    val fillColor = e0.c
                    val fill = q1(fillColor, null)
                    val fillType = s1.d
                    val path = com.raltevo.android.vhbuildertools.q2.e()
                    path.e(7.0f, 10.0f)
                    path.d(5.0f, 5.0f)
                    path.d(5.0f, -5.0f)
                    path.a()
                    d.a.a(builder, path.a, fill, fillType)
                    resolvedIcon = builder.b()
                    com.raltevo.android.vhbuildertools.i1.a.a = resolvedIcon
                }
                dirty = dirty and 0xe000.inv()
            }
            if (descriptionDefault != 0) {
                resolvedDescription = null
            }
            if (labelDefault != 0) {
                // The default label function is created once under key -1432765136 and reused on
                // every recomposition. The group opened here is closed by endReplaceGroup below.
                var defaultLabel = o.i(composerImpl, -1432765136, composerCompanion)
                if (defaultLabel === Composer.Empty) {
                    defaultLabel = com.raltevo.android.vhbuildertools.lb0.b(7)
                    composerImpl.updateRememberedValue(defaultLabel)
                }
                resolvedLabel = defaultLabel as (Any?) -> String
                composerImpl.endReplaceGroup()
            }
        }
        composerImpl.endDefaults()
        androidx.compose.runtime.tooling.LocalInspectionTables
        // The accessibility text comes from the default_drop_down_content_desc resource and is
        // combined with resolvedDescription further down.
        val description = com.raltevo.android.vhbuildertools.h3.d.Q(composerImpl, f.default_drop_down_content_desc)
        // The expanded flag is created once from false and remembered, so opening and closing the
        // menu survives recomposition.
        var expandedState = o.i(composerImpl, -1432760607, composerCompanion)
        val empty = Composer.Empty
        if (expandedState === empty) {
            expandedState = com.raltevo.android.vhbuildertools.mz.m.R(false)
            composerImpl.updateRememberedValue(expandedState)
        }
        val expanded = expandedState as MutableState<Boolean>
        composerImpl.endReplaceGroup()

        // Set the internal state to the provided element
        val selected = Ref.ObjectRef<Any?>()
        selected.element = element

        val baseModifier = p.a_8

        // Outer box node
        val boxPolicy = com.raltevo.android.vhbuildertools.q0.o.e(com.raltevo.android.vhbuildertools.d2.b.b, false)
        val boxKeyHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxModifier = q.d(baseModifier, composerImpl)
        val nodeFactory = l.b_5
        if (composerImpl.applier == null) {
            com.raltevo.android.vhbuildertools.mz.f.v()
        }
        // On first insertion a new node is created from nodeFactory; later compositions reuse the
        // existing one. This node stays open until the endNode at the end of the else branch.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = l.f
        t4.a(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = l.e_3
        t4.a(composerImpl, boxLocals, setLocals)
        val setKeyHash = l.g
        // The key hash is written only when inserting or when the remembered hash differs, so an
        // unchanged hash is not set again.
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            r0.A(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = l.d_3
        t4.a(composerImpl, boxModifier, setModifier)
        androidx.compose.foundation.layout.c.a

        // The rotation target is 180f while expanded and 0f otherwise. Its value reaches the icon
        // through sk.q.E.
        val rotate = j.b(if (expanded.value as Boolean) 180.0f else 0.0f, null, null, null, composerImpl, 0, 30)
        val arrangement = com.raltevo.android.vhbuildertools.q0.c.h
        val verticalAlignment = com.raltevo.android.vhbuildertools.d2.b.l
        val fullWidth = androidx.compose.foundation.layout.d.d(baseModifier, 1.0f)

        composerImpl.startReplaceGroup(252222390)
        var toggle = composerImpl.rememberedValue()
        // Keeping the first toggle lambda is valid because the expanded state object it captures
        // is itself remembered and never replaced.
        if (toggle === empty) {
            toggle = k0(expanded, 3)
            composerImpl.updateRememberedValue(toggle)
        }
        val onToggle = toggle as () -> Unit
        composerImpl.endReplaceGroup()
        val clickable = androidx.compose.foundation.c.c(fullWidth, false, null, onToggle, 7)
        val padded = androidx.compose.foundation.layout.b.p(
            clickable, 0.0f, com.raltevo.android.vhbuildertools.cd0.d.b, 1
        )

        composerImpl.startReplaceGroup(252225772)
        // The semantics lambda is rebuilt when contentDescription is marked changed (dirty bits
        // 16–18 equal 131072, that is 0x20000), when the resource string changed, or on first
        // composition.
        val semanticsChanged = ((0x70000 and dirty) == 131072) or composerImpl.changed(description)
        var semantics = composerImpl.rememberedValue()
        if (semanticsChanged || semantics === empty) {
            semantics = com.raltevo.android.vhbuildertools.lb.c(resolvedDescription, description, 2)
            composerImpl.updateRememberedValue(semantics)
        }
        val applySemantics = semantics as (Any?) -> Unit
        composerImpl.endReplaceGroup()
        // The caller's resolvedModifier is appended after the click, padding and semantics
        // modifiers.
        val rowModifier = com.raltevo.android.vhbuildertools.j3.o.a(padded, false, applySemantics).o(resolvedModifier)

        // Row holding the selected label and the arrow icon
        val rowPolicy = t2.a(arrangement, verticalAlignment, composerImpl, 54)
        val rowKeyHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowNodeModifier = q.d(rowModifier, composerImpl)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        t4.a(composerImpl, rowPolicy, setMeasurePolicy)
        t4.a(composerImpl, rowLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            r0.A(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        t4.a(composerImpl, rowNodeModifier, setModifier)
        x2.a

        // The shown label is resolvedLabel applied to the element held in selected.
        val selectedItem = resolvedLabel!!.invoke(selected.element)
        val fontSize = h.d
        le.b(
            selectedItem,
            androidx.compose.foundation.layout.b.r(baseModifier, 5.0f, 0.0f, 0.0f, 0.0f, 14),
            0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composerImpl, 48, 0, 131060
        )

        h6.b(
            resolvedIcon,
            null,
            com.raltevo.android.vhbuildertools.sk.q.E(baseModifier, (rotate.value as Number).toFloat()),
            composerImpl,
            ((dirty shr 12) and 0xe) or 0x30,
            8
        )
        // Closing the row here means s0.a is called inside the box rather than inside the row.
        composerImpl.endNode()

        val isExpanded = expanded.value as Boolean
        composerImpl.startReplaceGroup(252245522)
        var dismiss = composerImpl.rememberedValue()
        // The dismiss lambda is remembered once, like the toggle, and is built from the same
        // expanded state.
        if (dismiss === empty) {
            dismiss = k0(expanded, 4)
            composerImpl.updateRememberedValue(dismiss)
        }
        val onDismissRequest = dismiss as () -> Unit
        composerImpl.endReplaceGroup()

        s0.a(
            isExpanded,
            onDismissRequest,
            androidx.compose.foundation.layout.d.d(baseModifier, 1.0f),
            0L,
            null,
            null,
            androidx.compose.runtime.internal.composableLambda(composerImpl, 544875940, true, DropdownMenuItems(items, selected, onItemSelected, expanded, resolvedLabel)),
            composerImpl,
            1573296,
            56
        )
        // This closes the box node opened before the row.
        composerImpl.endNode()
    }

    // Register the restart callback for recomposition
    val scope = composerImpl.endRestartGroup()
    // When the composer returns a scope, a lambda built from the resolved arguments and the
    // original changed and defaults masks is registered, so recomposition can call this function
    // again.
    if (scope != null) {
        scope.updateScope(com.raltevo.android.vhbuildertools.ic0.a(
            element, items, onItemSelected, resolvedModifier, resolvedIcon, resolvedDescription, resolvedLabel,
            changed, defaults
        ))
    }
}
