/*
 * Static helpers that turn an Android KeyEvent into key values. The key code is mapped through
 * CoroutineBuilders.keyFromCode, and the event type is derived from the event's action.
 */
package com.raltevo.android.vhbuildertools.keyinput;

import android.view.KeyEvent;

import com.raltevo.android.vhbuildertools.coroutines.CoroutineBuilders;

public abstract class KeyEventHelper {

    public static final long toKey(KeyEvent event) {
        return CoroutineBuilders.keyFromCode(event.getKeyCode());
    }

    public static final int toKeyEventType(KeyEvent event) {
        int keyEventType;
        // Action 0 is KeyEvent.ACTION_DOWN and 1 is ACTION_UP. Any other action, such as
        // ACTION_MULTIPLE, yields 0 instead of either named type.
        switch (event.getAction()) {
            case 0:
                KeyEventType.Companion.getClass();
                keyEventType = KeyEventType.KEY_DOWN;
                break;
            case 1:
                KeyEventType.Companion.getClass();
                keyEventType = KeyEventType.KEY_UP;
                break;
            default:
                KeyEventType.Companion.getClass();
                keyEventType = 0;
                break;
        }
        return keyEventType;
    }
}
