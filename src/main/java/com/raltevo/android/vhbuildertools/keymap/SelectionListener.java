/*
 * Six callbacks: onStart and onUpdate receive a long value, and the other four take no arguments.
 */
package com.raltevo.android.vhbuildertools.keymap;

public interface SelectionListener {
    void onStart(long value);

    void onEnd();

    void onPause();

    void onUpdate(long value);

    void onCancel();

    void onStop();
}
