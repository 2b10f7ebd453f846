/*
 * Maps a key event with Alt held, with or without Shift, to a line-level command: left and right
 * go to the line edges, up and down go to home and end, and with Shift added each becomes the
 * matching selection command. Any event it leaves unmapped, including every event without Alt, is
 * passed to the shared Ctrl handler. That makes this handler the head of a chain. For example,
 * Alt+Backspace is not mapped here and ends up as DELETE_FROM_LINE_START in the Ctrl handler.
 */
package com.raltevo.android.vhbuildertools.keymap;

import android.view.KeyEvent;

import com.raltevo.android.vhbuildertools.coroutines.util.CoroutineBuilders;
import com.raltevo.android.vhbuildertools.keyinput.KeyCode;

public final class AltKeyHandler implements KeyHandler {
    @Override // com.raltevo.android.vhbuildertools.keymap.KeyHandler
    public final KeyCommand resolve(KeyEvent keyEvent) {
        KeyCommand command;
        // Shift+Alt is tested before Alt alone, because the plain Alt branch would also match a
        // Shift+Alt event and hand out the non-selecting commands.
        if (keyEvent.isShiftPressed() && keyEvent.isAltPressed()) {
            long key = CoroutineBuilders.packIntToLong(keyEvent.getKeyCode());
            if (KeyCode.matches(key, KeyBindings.LEFT)) {
                command = KeyCommand.SELECT_LINE_LEFT;
            } else {
                if (KeyCode.matches(key, KeyBindings.RIGHT)) {
                    command = KeyCommand.SELECT_LINE_RIGHT;
                } else if (KeyCode.matches(key, KeyBindings.UP)) {
                    command = KeyCommand.SELECT_HOME;
                } else if (KeyCode.matches(key, KeyBindings.DOWN)) {
                    command = KeyCommand.SELECT_END;
                } else {
                    command = null;
                }
            }
        } else if (keyEvent.isAltPressed()) {
            long key = CoroutineBuilders.packIntToLong(keyEvent.getKeyCode());
            if (KeyCode.matches(key, KeyBindings.LEFT)) {
                command = KeyCommand.LINE_LEFT;
            } else {
                if (KeyCode.matches(key, KeyBindings.RIGHT)) {
                    command = KeyCommand.LINE_RIGHT;
                } else {
                    if (KeyCode.matches(key, KeyBindings.UP)) {
                        command = KeyCommand.HOME;
                    } else if (KeyCode.matches(key, KeyBindings.DOWN)) {
                        command = KeyCommand.END;
                    } else {
                        command = null;
                    }
                }
            }
        } else {
            command = null;
        }
        // A null command means no branch matched, so the event goes on to KeyHandlers.ctrlHandler.
        return command == null ? KeyHandlers.ctrlHandler.resolve(keyEvent) : command;
    }
}
