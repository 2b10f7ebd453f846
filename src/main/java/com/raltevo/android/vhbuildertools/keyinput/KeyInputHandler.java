/*
 * Node contract for key input with two hooks, one for the pre-key stage and one for the key stage.
 * Each hook receives the raw KeyEvent and returns a boolean.
 */
package com.raltevo.android.vhbuildertools.keyinput;

import android.view.KeyEvent;

import com.raltevo.android.vhbuildertools.node.DelegatableNode;

public interface KeyInputHandler extends DelegatableNode {

    boolean onPreKeyEvent(KeyEvent event);

    boolean onKeyEvent(KeyEvent event);
}
