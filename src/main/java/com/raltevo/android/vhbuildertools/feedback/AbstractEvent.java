/*
 * Empty abstract base type with no members, so each subclass supplies all of its own state and
 * behavior.
 */
package com.raltevo.android.vhbuildertools.feedback;

public abstract class AbstractEvent {
}
