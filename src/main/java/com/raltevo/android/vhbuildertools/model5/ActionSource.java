/*
 * Anything that can hand out an Action through getAction.
 */
package com.raltevo.android.vhbuildertools.model5;

public interface ActionSource {
    Action getAction();
}
