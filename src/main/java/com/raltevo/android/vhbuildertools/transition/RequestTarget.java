/*
 * Subtype of Target with no added members, accepted by RequestFactory.create.
 */
package com.raltevo.android.vhbuildertools.transition;

import com.raltevo.android.vhbuildertools.target.Target;

public interface RequestTarget extends Target {
}
