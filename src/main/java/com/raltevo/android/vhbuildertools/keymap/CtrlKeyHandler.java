/*
 * Maps Ctrl, Shift and Alt key combinations to word, paragraph, line-edge and delete commands, and
 * hands any event it leaves unmapped to the next handler given at construction. Modifier groups
 * are tested in a fixed order: Shift+Ctrl, then Ctrl, then Shift, then Alt. The first group whose
 * modifiers are held decides which keys are checked at all. KeyHandlers builds the shared instance
 * with a CommonKeyHandler as next. AltKeyHandler also forwards its unmatched events here.
 */
package com.raltevo.android.vhbuildertools.keymap;

import android.view.KeyEvent;

import com.raltevo.android.vhbuildertools.coroutines.util.CoroutineBuilders;
import com.raltevo.android.vhbuildertools.keyinput.KeyCode;

public final class CtrlKeyHandler implements KeyHandler {
    /**
     * Consulted whenever this handler finds no command. resolve calls it without a null check, so
     * it must not be null.
     */
    public final KeyHandler next;

    public CtrlKeyHandler(KeyHandler next) {
        this.next = next;
    }

    @Override // com.raltevo.android.vhbuildertools.keymap.KeyHandler
    public final KeyCommand resolve(KeyEvent keyEvent) {
        KeyCommand command;
        // Tested before Ctrl alone so that Shift+Ctrl arrows produce the selecting variants rather
        // than plain word or paragraph moves.
        if (keyEvent.isShiftPressed() && keyEvent.isCtrlPressed()) {
            long key = CoroutineBuilders.packIntToLong(keyEvent.getKeyCode());
            if (KeyCode.matches(key, KeyBindings.LEFT)) {
                command = KeyCommand.SELECT_LEFT_WORD;
            } else {
                if (KeyCode.matches(key, KeyBindings.RIGHT)) {
                    command = KeyCommand.SELECT_RIGHT_WORD;
                } else {
                    if (KeyCode.matches(key, KeyBindings.UP)) {
                        command = KeyCommand.SELECT_PREV_PARAGRAPH;
                    } else if (KeyCode.matches(key, KeyBindings.DOWN)) {
                        command = KeyCommand.SELECT_NEXT_PARAGRAPH;
                    } else {
                        command = null;
                    }
                }
            }
        } else if (keyEvent.isCtrlPressed()) {
            // Ctrl without Shift covers the arrows plus three delete keys and DESELECT; for
            // example, Ctrl+Backspace gives DELETE_PREV_WORD.
            long key = CoroutineBuilders.packIntToLong(keyEvent.getKeyCode());
            if (KeyCode.matches(key, KeyBindings.LEFT)) {
                command = KeyCommand.LEFT_WORD;
            } else if (KeyCode.matches(key, KeyBindings.RIGHT)) {
                command = KeyCommand.RIGHT_WORD;
            } else if (KeyCode.matches(key, KeyBindings.UP)) {
                command = KeyCommand.PREV_PARAGRAPH;
            } else if (KeyCode.matches(key, KeyBindings.DOWN)) {
                command = KeyCommand.NEXT_PARAGRAPH;
            } else if (KeyCode.matches(key, KeyBindings.PREV_CHAR_DELETE)) {
                command = KeyCommand.DELETE_PREV_CHAR;
            } else if (KeyCode.matches(key, KeyBindings.FORWARD_DELETE)) {
                command = KeyCommand.DELETE_NEXT_WORD;
            } else if (KeyCode.matches(key, KeyBindings.BACKSPACE)) {
                command = KeyCommand.DELETE_PREV_WORD;
            } else if (KeyCode.matches(key, KeyBindings.DESELECT)) {
                command = KeyCommand.DESELECT;
            } else {
                command = null;
            }
        } else if (keyEvent.isShiftPressed()) {
            // Reached only when Ctrl is not held. Any held Shift takes this branch, so
            // Shift+Alt+Backspace is tested only against the line-start and line-end keys and
            // falls through to next.
            long key = CoroutineBuilders.packIntToLong(keyEvent.getKeyCode());
            if (KeyCode.matches(key, KeyBindings.LINE_START)) {
                command = KeyCommand.SELECT_LINE_LEFT;
            } else if (KeyCode.matches(key, KeyBindings.LINE_END)) {
                command = KeyCommand.SELECT_LINE_RIGHT;
            } else {
                command = null;
            }
        } else if (keyEvent.isAltPressed()) {
            // Alt with neither Ctrl nor Shift. Backspace deletes back to the line start and
            // forward delete deletes to the line end, which AltKeyHandler leaves to this handler
            // because it maps only the arrows.
            long key = CoroutineBuilders.packIntToLong(keyEvent.getKeyCode());
            if (KeyCode.matches(key, KeyBindings.BACKSPACE)) {
                command = KeyCommand.DELETE_FROM_LINE_START;
            } else if (KeyCode.matches(key, KeyBindings.FORWARD_DELETE)) {
                command = KeyCommand.DELETE_TO_LINE_END;
            } else {
                command = null;
            }
        } else {
            command = null;
        }
        // A null command means none of the branches matched, so next decides the result.
        return command == null ? this.next.resolve(keyEvent) : command;
    }
}
