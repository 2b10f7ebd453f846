package com.raltevo.android.vhbuildertools.button

import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.e4.o
import com.raltevo.android.vhbuildertools.scaffold.m1
import com.raltevo.android.vhbuildertools.scaffold.o6
import com.raltevo.android.vhbuildertools.scaffold.x
import com.raltevo.android.vhbuildertools.h2.q
import com.raltevo.android.vhbuildertools.k2.e0
import com.raltevo.android.vhbuildertools.l0.a0
import com.raltevo.android.vhbuildertools.p2.c
import com.raltevo.android.vhbuildertools.q0.l2
import androidx.compose.runtime.Composer

/**
 * Primary call-to-action button.
 *
 * @param title The title of the button
 * @param modifier The modifier to use with the button
 * @param icon The icon to display
 * @param onClick The click listener for the button
 */
fun PrimaryButton(
    title: String,
    modifier: p?,
    icon: c?,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(-879801874)
    // Each argument takes a field of the change mask; bits 2 and 4 mean changed and unchanged for
    // title, and a set field in changed is trusted as is.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    // Bit 4 of defaults means the icon was left out, so its field is marked as static and
    // unchanged without comparing it.
    val iconDefault = defaults and 4
    var currentIcon = icon
    if (iconDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(icon)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
    }
    // Mask 0x493 keeps the low bit of each field; 1170 means every argument was reported
    // unchanged, so when the composer allows skipping, the body is not emitted again.
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (iconDefault != 0) {
            currentIcon = null
        }
        // The primary button has white content on the theme color, with no border or explicit
        // size, and a corner radius of zero. Default mask 432 (0x10, 0x20 and 0x100) lets
        // ButtonCore pick its own size, padding and radius.
        ButtonCore(
            title,
            o6.a(composerImpl).c(),
            ThemeColors.white,
            modifier,
            null,
            null,
            currentIcon,
            null,
            0f,
            onClick,
            composerImpl,
            (dirty and 0xe) or ((dirty shl 6) and 0x1c00) or ((dirty shl 12) and 0x380000) or ((dirty shl 18) and 0x70000000),
            432
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda runs this function again with the same inputs; OR-ing 1 into changed
        // marks the call as a forced recomposition.
        scope.updateScope({ recomposer: Composer, _: Int ->
            PrimaryButton(title, modifier, currentIcon, onClick, recomposer, changed or 1, defaults)
        })
    }
}

/**
 * Shaped / Layered button
 *
 * @param title The title of the button
 * @param modifier The modifier to use with the button
 * @param icon Not used
 * @param cornerRadius The corner radius in dp, default is 50
 * @param isUnselected The flag indicating whether the button is unselected
 * @param onClick The click listener for the button
 */
fun ShapedButton(
    title: String,
    modifier: p?,
    icon: c?,
    cornerRadius: Float,
    isUnselected: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(-147991205)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(title)) 4 else 2) or changed else changed
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    // The icon is never read, so it is always reported as unchanged
    var dirtyAll = dirty or 0x180
    // When the radius is defaulted, 0xd80 marks both the icon field and the radius field as
    // static. It is OR-ed onto dirty, not dirtyAll, so the icon bits are set again here.
    val radiusDefault = defaults and 8
    var currentRadius = cornerRadius
    if (radiusDefault != 0) {
        dirtyAll = dirty or 0xd80
    } else if ((changed and 0xc00) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.changed(cornerRadius)) 2048 else 1024)
    }
    val unselectedDefault = defaults and 0x10
    var currentUnselected = isUnselected
    if (unselectedDefault != 0) {
        dirtyAll = dirtyAll or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.changed(isUnselected)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.changedInstance(onClick)) 131072 else 65536)
    }
    val currentIcon: c?
    if ((0x12493 and dirtyAll) == 74898 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        currentIcon = icon
    } else {
        if (modifierDefault != 0) {
            currentModifier = p.a_8
        }
        if (radiusDefault != 0) {
            // A radius of 50 combined with the rounded shape gives the pill look.
            currentRadius = 50f
        }
        if (unselectedDefault != 0) {
            currentUnselected = false
        }
        val contentColor = o6.a(composerImpl).c()
        val containerColor = o6.a(composerImpl).f()
        // The border is the same 1 wide in both states; only its color tells unselected from
        // selected.
        val border = if (currentUnselected) {
            q.c(1f, e0.g)
        } else {
            q.c(1f, e0.j)
        }
        val shifted = dirtyAll shl 12
        // Default mask 48 (0x10 and 0x20) leaves size and padding to ButtonCore. The icon is
        // passed as null even when one is given.
        ButtonCore(
            title,
            contentColor,
            containerColor,
            currentModifier,
            null,
            null,
            null,
            border,
            currentRadius,
            onClick,
            composerImpl,
            (dirtyAll and 0xe) or ((dirtyAll shl 6) and 0x1c00) or (0x380000 and shifted) or
                ((dirtyAll shl 15) and 0xe000000) or (shifted and 0x70000000),
            48
        )
        // After the button is emitted the icon is known to be dropped, so the restart lambda
        // passes null.
        currentIcon = null
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ recomposer: Composer, _: Int ->
            ShapedButton(
                title, currentModifier, currentIcon, currentRadius, currentUnselected, onClick,
                recomposer, changed or 1, defaults
            )
        })
    }
}


/**
 * A reusable button content composable.
 *
 * @param label The text to display on the button.
 * @param contentColor The color of the text and icon on the button.
 * @param containerColor The background color of the button.
 * @param modifier The modifier to use with the button.
 * @param size The button dimension, can be null.
 * @param contentPadding The content padding of the button, can be null.
 * @param icon The icon to display, can be null.
 * @param border The border stroke to apply to the button, can be null.
 * @param cornerRadius The corner radius in dp, default is 50.
 * @param onClick The callback to be invoked when the button is clicked.
 */
fun ButtonCore(
    label: String,
    contentColor: Long,
    containerColor: Long,
    modifier: p?,
    size: o?,
    contentPadding: l2?,
    icon: c?,
    border: a0?,
    cornerRadius: Float,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(2064867993)
    // Records for each argument whether it changed since the last composition
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(label)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentColor)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(containerColor)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
    }
    // Defaults bits follow the argument positions: 0x10 is size, 0x20 padding, 0x80 border, 0x100
    // radius.
    val sizeDefault = 0x10 and defaults
    var currentSize = size
    if (sizeDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(size)) 16384 else 8192)
    }
    val paddingDefault = 0x20 and defaults
    if (paddingDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentPadding)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(icon)) 1048576 else 524288)
    }
    val borderDefault = 0x80 and defaults
    if (borderDefault == 0) {
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.changed(border)) 8388608 else 4194304)
        }
    } else {
        dirty = dirty or 12582912
    }
    val radiusDefault = 0x100 and defaults
    var currentRadius = cornerRadius
    if (radiusDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(cornerRadius)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 536870912 else 268435456)
    }
    val currentPadding: l2?
    val currentBorder: a0?
    if ((dirty and 0x12492493) == 306783378 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        currentPadding = contentPadding
        currentBorder = border
    } else {
        if (sizeDefault != 0) {
            currentSize = null
        }
        currentPadding = if (paddingDefault == 0) contentPadding else null
        // With no border given, a zero-width stroke is used instead of none, so the border
        // argument passed down is never null.
        currentBorder = if (borderDefault != 0) {
            q.c(0f, e0.j)
        } else {
            border
        }
        if (radiusDefault != 0) {
            currentRadius = 50f
        }
        val shape = com.raltevo.android.vhbuildertools.x0.h.b(currentRadius)
        // Shifting by 6 moves the containerColor field into bits 1 to 3 for the first argument of
        // m1.a. The contentColor field stays at 0x70 for the second argument.
        val colorFlags = dirty shr 6
        val colors = m1.a(containerColor, contentColor, composerImpl, (colorFlags and 0xe) or (dirty and 0x70), 12)
        x.c(
            onClick,
            modifier,
            false,
            null,
            null,
            shape,
            currentBorder,
            colors,
            androidx.compose.foundation.layout.b.a(0f),
            androidx.compose.runtime.internal.composableLambda(composerImpl, 211953833, true, ButtonContent(currentPadding, label, currentSize, icon)),
            composerImpl,
            ((dirty shr 27) and 0xe) or 0x36000000 or (colorFlags and 0x70) or ((dirty shr 3) and 0x380000),
            28
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ recomposer: Composer, _: Int ->
            ButtonCore(
                label, contentColor, containerColor, modifier, currentSize, currentPadding, icon,
                currentBorder, currentRadius, onClick, recomposer, changed or 1, defaults
            )
        })
    }
}

/**
 * Tinted button
 *
 * @param title The title of the button
 * @param modifier The modifier to use with the button
 * @param contentPadding The content padding of the button
 * @param icon The icon to display
 * @param isUnselected The flag indicating whether the button is unselected
 * @param onClick The click listener for the button
 */
fun TintedButton(
    title: String,
    modifier: p?,
    contentPadding: l2?,
    icon: c?,
    isUnselected: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(2121072256)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    val paddingDefault = defaults and 4
    var currentPadding = contentPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
    }
    val iconDefault = defaults and 8
    var currentIcon = icon
    if (iconDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(icon)) 2048 else 1024)
    }
    val unselectedDefault = defaults and 0x10
    var currentUnselected = isUnselected
    if (unselectedDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(isUnselected)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 131072 else 65536)
    }
    if ((0x12493 and dirty) == 74898 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (paddingDefault != 0) {
            currentPadding = null
        }
        if (iconDefault != 0) {
            currentIcon = null
        }
        if (unselectedDefault != 0) {
            // A left-out isUnselected defaults to true here, while ShapedButton defaults it to
            // false.
            currentUnselected = true
        }
        val contentColor = o6.a(composerImpl).d()
        val containerColor = o6.a(composerImpl).g()
        val border = if (currentUnselected) {
            q.c(1f, e0.c)
        } else {
            q.c(1f, e0.j)
        }
        val shifted = dirty shl 9
        ButtonCore(
            title,
            contentColor,
            containerColor,
            modifier,
            null,
            currentPadding,
            currentIcon,
            border,
            0f,
            onClick,
            composerImpl,
            (dirty and 0xe) or ((dirty shl 6) and 0x1c00) or (0x70000 and shifted) or (shifted and 0x380000) or
                ((dirty shl 12) and 0x70000000),
            272
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ recomposer: Composer, _: Int ->
            TintedButton(
                title, modifier, currentPadding, currentIcon, currentUnselected, onClick,
                recomposer, changed or 1, defaults
            )
        })
    }
}

/**
 * Leading icon button
 *
 * @param title The title of the button
 * @param modifier Not used, the button is always shifted up by 7 dp
 * @param size The button dimension
 * @param contentPadding The content padding of the button
 * @param icon Not used
 * @param onClick The click listener for the button
 */
fun LeadingIconButton(
    title: String,
    modifier: p?,
    size: o?,
    contentPadding: l2?,
    icon: c?,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(1820518634)
    // 0x30 marks modifier as static, because the modifier argument is never read.
    var dirty = (if ((changed and 6) == 0) (if (composerImpl.changed(title)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(size)) 256 else 128)
    }
    var dirtyAll = (if ((changed and 0xc00) == 0) {
        dirty or (if (composerImpl.changed(contentPadding)) 2048 else 1024)
    } else {
        dirty
    }) or 0x6000
    if ((0x30000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.changedInstance(onClick)) 131072 else 65536)
    }
    val currentModifier: p?
    val currentIcon: c?
    if ((0x12493 and dirtyAll) == 74898 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        currentModifier = modifier
        currentIcon = icon
    } else {
        val modifierCompanion = p.a_8
        val contentColor = o6.a(composerImpl).d()
        val containerColor = o6.a(composerImpl).g()
        val border = q.c(1f, e0.c)
        // Built from the companion alone, this offsets the button up by 7, whatever modifier was
        // passed.
        val shiftedModifier = androidx.compose.foundation.layout.b.l(modifierCompanion, 0f, -7f, 1).o(modifierCompanion)
        val shifted = dirtyAll shl 6
        ButtonCore(
            title,
            contentColor,
            containerColor,
            shiftedModifier,
            size,
            contentPadding,
            null,
            border,
            0f,
            onClick,
            composerImpl,
            (dirtyAll and 0xe) or 0xc00000 or (0xe000 and shifted) or (0x70000 and shifted) or (shifted and 0x380000) or
                ((dirtyAll shl 12) and 0x70000000),
            256
        )
        currentIcon = null
        currentModifier = modifierCompanion
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ recomposer: Composer, _: Int ->
            LeadingIconButton(title, currentModifier, size, contentPadding, currentIcon, onClick, recomposer, changed or 1)
        })
    }
}
