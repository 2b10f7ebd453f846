@file:JvmName("ExitConfirmation")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.raltevo.android.vhbuildertools.creditexit

import android.app.Activity
import androidx.compose.ui.platform.LocalContext
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import com.raltevo.android.vhbuildertools.scaffold.le
import com.raltevo.android.vhbuildertools.util.r0
import com.raltevo.android.vhbuildertools.h2.q
import com.raltevo.android.vhbuildertools.bottomsheet2.BottomSheetComposables
import com.raltevo.android.vhbuildertools.button.ButtonComponents
import com.raltevo.android.vhbuildertools.button.ButtonVariantsKt
import com.raltevo.android.vhbuildertools.q0.z
import androidx.compose.runtime.Composer.Companion
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.r1.t4
import com.raltevo.android.vhbuildertools.creditapplication2.Strings

@Suppress("UNCHECKED_CAST")
fun showExitConfirmation(
    resultBackNavigator: com.raltevo.android.vhbuildertools.ns.i,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(40385992)
    // When the caller gave no stability bits for the navigator, 4 marks it changed and 2 marks it
    // unchanged.
    val dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(resultBackNavigator)) 4 else 2) or changed
    } else {
        changed
    }
    // Low bits equal to 2 mean nothing changed, so the whole body can be skipped if the composer
    // permits.
    if ((dirty and 3) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val analyticsService = composerImpl.consume(LocalAnalyticsService) as AnalyticsService
        val context = composerImpl.consume(LocalContext)
        // The context may not be an Activity; then activity is null and dismiss only tracks.
        val activity = context as? Activity
        BottomSheetComposables.BottomSheetWithTitle(
            com.raltevo.android.vhbuildertools.h3.d.Q(composerImpl, Strings.exit_confirmation_title),
            false,
            null,
            androidx.compose.runtime.internal.composableLambda(composerImpl, -1888873122, true, ExitSheetContent(resultBackNavigator, analyticsService, activity)),
            composerImpl,
            3072,
            6
        )
        composerImpl.startReplaceGroup(809863330)
        // Bits 4 in the navigator slot mean it differs from the last composition.
        val navigatorChanged = (dirty and 0xe) == 4
        var onBack: Any? = composerImpl.rememberedValue()
        // Recreate the back callback when the navigator changed or nothing is remembered yet
        if (navigatorChanged || onBack === Composer.Empty) {
            // The remembered callback captures the navigator, so it must be rebuilt when the
            // navigator changes.
            onBack = com.raltevo.android.vhbuildertools.c40.l(resultBackNavigator, 2)
            composerImpl.updateRememberedValue(onBack)
        }
        val onBackPressed = onBack as Function0<Unit>
        // Closes the group opened by b0 above; start and end calls must stay paired.
        composerImpl.endReplaceGroup()
        q.b(false, onBackPressed, composerImpl, 0, 1)
    }
    // Registers a restart lambda so this scope can recompose alone with the same navigator and
    // flags.
    composerImpl.endRestartGroup()?.updateScope(com.raltevo.android.vhbuildertools.c40.m(resultBackNavigator, changed, 3))
}

/**
 * Column of explanatory text plus continue and cancel buttons, both delegating to the given
 * handler.
 */
@Suppress("UNCHECKED_CAST")
fun showExitButtons(handler: CreditActionHandler, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-342081261)
    // Same change-bit scheme as above, but the handler is compared by instance rather than
    // equality.
    val dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(handler)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 3) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val verticalArrangement = com.raltevo.android.vhbuildertools.q0.c.d
        val horizontalAlignment = com.raltevo.android.vhbuildertools.d2.b.o
        val base = androidx.compose.ui.Modifier
        val sized = androidx.compose.foundation.layout.d.q(
            androidx.compose.foundation.layout.d.d(base, 1.0f),
            null,
            3
        )
        val padded = androidx.compose.foundation.layout.b.p(sized, 16f, 0.0f, 2)
        val measurePolicy = z.a(verticalArrangement, horizontalAlignment, composerImpl, 54)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val modifier = com.raltevo.android.vhbuildertools.d2.q.d(padded, composerImpl)
        val constructor = com.raltevo.android.vhbuildertools.c3.l.b
        // A node can only be emitted with an applier present; without one this always throws.
        if (composerImpl.b == null) {
            com.raltevo.android.vhbuildertools.mz.f.v()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        // While inserting, the layout node is created; otherwise the existing node is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        t4.a(composerImpl, measurePolicy, com.raltevo.android.vhbuildertools.c3.l.f)
        t4.a(composerImpl, localMap, com.raltevo.android.vhbuildertools.c3.l.e)
        val setCompositeKeyHash = com.raltevo.android.vhbuildertools.c3.l.g
        // The key hash is written on insert or when the stored value differs, keeping saved state
        // keyed correctly.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            r0.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        t4.a(composerImpl, modifier, com.raltevo.android.vhbuildertools.c3.l.d)
        val spacing = 20f
        com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(base, spacing), composerImpl)
        val content = com.raltevo.android.vhbuildertools.h3.d.Q(composerImpl, Strings.exit_confirmation_content)
        val textColor = ThemeColors.dark
        val lineHeight = com.raltevo.android.vhbuildertools.wh.c.H(24)
        le.b(
            content, null, 0L, textColor, null, null, null, 0L, null,
            com.raltevo.android.vhbuildertools.w3.h.a(com.raltevo.android.vhbuildertools.w3.h.e), lineHeight, 0,
            false, 0, 0, null, null, composerImpl, 0, 6, 129526
        )
        com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(base, spacing), composerImpl)
        val continueLabel = com.raltevo.android.vhbuildertools.h3.d.Q(composerImpl, Strings.continue_application)
        val continueModifier = androidx.compose.foundation.layout.d.d(base, 1.0f)
        composerImpl.startReplaceGroup(-1843237338)
        // Both buttons share the handler's change bits, so one handler change rebuilds both click
        // lambdas.
        val handlerBits = dirty and 0xe
        val continueHandlerChanged = handlerBits == 4
        var onContinue: Any? = composerImpl.rememberedValue()
        if (continueHandlerChanged || onContinue === Composer.Empty) {
            // Index 0 selects the continue action and 1 the cancel action of the handler.
            onContinue = ExitButtonClick(handler, 0)
            composerImpl.updateRememberedValue(onContinue)
        }
        val onContinueClick = onContinue as Function0<Unit>
        composerImpl.endReplaceGroup()
        ButtonVariantsKt.PrimaryButton(continueLabel, continueModifier, null, onContinueClick, composerImpl, 48, 4)
        com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(base, spacing), composerImpl)
        val cancelLabel = com.raltevo.android.vhbuildertools.h3.d.Q(composerImpl, Strings.cancel_application)
        val cancelColor = ColorPalette.attention
        val cancelModifier = androidx.compose.foundation.layout.d.d(base, 1.0f)
        composerImpl.startReplaceGroup(-1843227548)
        val cancelHandlerChanged = handlerBits == 4
        var onCancel: Any? = composerImpl.rememberedValue()
        if (cancelHandlerChanged || onCancel === Composer.Empty) {
            onCancel = ExitButtonClick(handler, 1)
            composerImpl.updateRememberedValue(onCancel)
        }
        val onCancelClick = onCancel as Function0<Unit>
        composerImpl.endReplaceGroup()
        ButtonComponents.badgeButton(
            cancelLabel, cancelModifier, null, cancelColor, 0L, null, onCancelClick, composerImpl, 48, 52
        )
        com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(base, 12f), composerImpl)
        // Ends the node started above, closing the column before the restart scope is attached.
        composerImpl.endNode()
    }
    composerImpl.endRestartGroup()?.updateScope(com.raltevo.android.vhbuildertools.a40.l0(handler, changed, 26))
}
