/*
 * Modifier node that forwards key events to two optional callbacks. Each raw KeyEvent is wrapped
 * with KeyEventWrapper before the callback sees it, and a missing callback yields false.
 */
package com.raltevo.android.vhbuildertools.keyinput;

import android.view.KeyEvent;

import com.raltevo.android.vhbuildertools.modifier.ModifierNode;

import kotlin.jvm.functions.Function1;

public final class KeyInputModifierNode extends ModifierNode implements KeyInputHandler {

    /**
     * Both handler fields are public and mutable, so they can be replaced after construction; each
     * event reads whichever value is current.
     */
    public Function1 keyEventHandler;

    public Function1 preKeyEventHandler;

    public KeyInputModifierNode(Function1<? super KeyEventWrapper, Boolean> onPreKeyEvent, Function1<? super KeyEventWrapper, Boolean> onKeyEvent) {
        super();
        this.preKeyEventHandler = onPreKeyEvent;
        this.keyEventHandler = onKeyEvent;
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent event) {
        Function1 function1 = this.preKeyEventHandler;
        // With no pre-key handler the method returns false without calling anything.
        return function1 != null ? ((Boolean) function1.invoke(KeyEventWrapper.wrap(event))).booleanValue() : false;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        Function1 function1 = this.keyEventHandler;
        return function1 != null ? ((Boolean) function1.invoke(KeyEventWrapper.wrap(event))).booleanValue() : false;
    }
}
