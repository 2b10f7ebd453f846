/*
 * Composable content that builds three click actions from one event handler and passes them, with
 * the state, to ActionBottomBar. Each action is an EventCallback over the handler with its own
 * integer code. Each is remembered in its own slot and rebuilt only when the handler changes or
 * the slot is still empty. The three slots are read in a fixed order inside one replace group, so
 * the order of these steps must stay the same between compositions.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import com.raltevo.android.vhbuildertools.callbacks.EventCallback;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetContentLambda implements Function2 {
    public final ConstructorLockedBaseB state;
    public final Function1 onEvent;

    public SheetContentLambda(ConstructorLockedBaseB state, Function1<? super PdpEvent, Unit> onEvent) {
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object o, Object flags) {
        Composer composer = (Composer) o;
        ComposerImpl skippingComposer;
        // Low bits of 2 together with a skipping composer end the group without building any
        // callbacks.
        if ((((Number) flags).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            CompositionLocal registry = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-2129211547);
            Function1 handler = onEvent;
            // True when the handler differs from the one seen in the previous composition at this
            // position.
            boolean handlerChanged = composerImpl.changed(handler);
            Object firstRemembered = composerImpl.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            firstCallback: {
                // The labelled block keeps the remembered callback when the handler is unchanged
                // and a value exists. On the first pass the slot is empty, so the callback is
                // built. A new handler rebuilds it, so the callback never calls an old handler.
                if (!handlerChanged) {
                    companion.getClass();
                    if (firstRemembered != Composer.Companion.getEmpty()) {
                        break firstCallback;
                    }
                }
                firstRemembered = new EventCallback(handler, 23);
                composerImpl.updateRememberedValue(firstRemembered);
            }
            Function0 firstAction = (Function0) firstRemembered;
            // The second and third steps get their changed check from
            // ExpressionHelpers.collectWith, each with its own key. The rebuild rule after that
            // check is the same as for the first callback.
            boolean secondChanged = ExpressionHelpers.collectWith(composerImpl, false, -2129209627, handler);
            Object secondRemembered = composerImpl.rememberedValue();
            secondCallback: {
                if (!secondChanged) {
                    companion.getClass();
                    if (secondRemembered != Composer.Companion.getEmpty()) {
                        break secondCallback;
                    }
                }
                secondRemembered = new EventCallback(handler, 24);
                composerImpl.updateRememberedValue(secondRemembered);
            }
            Function0 secondAction = (Function0) secondRemembered;
            boolean thirdChanged = ExpressionHelpers.collectWith(composerImpl, false, -2129207773, handler);
            Object thirdRemembered = composerImpl.rememberedValue();
            thirdCallback: {
                if (!thirdChanged) {
                    companion.getClass();
                    if (thirdRemembered != Composer.Companion.getEmpty()) {
                        break thirdCallback;
                    }
                }
                thirdRemembered = new EventCallback(handler, 25);
                composerImpl.updateRememberedValue(thirdRemembered);
            }
            Function0 thirdAction = (Function0) thirdRemembered;
            composerImpl.endReplaceGroup();
            // Codes 23, 24 and 25 go, in that order, to the first, second and third action
            // arguments.
            PdpComposablesKt.ActionBottomBar(state, firstAction, secondAction, thirdAction, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
