package com.raltevo.android.vhbuildertools.cardinal;

/**
 * Marks the activity component that injects BaseActivity's fields; it has no members.
 */
public interface BaseActivityComponent {
}
