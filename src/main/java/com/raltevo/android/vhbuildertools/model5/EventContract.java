/*
 * Subtype of EventBase that adds no members of its own.
 */
package com.raltevo.android.vhbuildertools.model5;

import com.raltevo.android.vhbuildertools.contracts.EventBase;

public interface EventContract extends EventBase {
}
