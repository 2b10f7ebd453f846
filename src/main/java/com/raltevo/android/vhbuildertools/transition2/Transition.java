/*
 * Contract for applying a loaded resource to an animatable image view target.
 */
package com.raltevo.android.vhbuildertools.transition2;

import com.raltevo.android.vhbuildertools.target.AnimatableImageViewTarget;

public interface Transition {
    boolean transition(Object resource, AnimatableImageViewTarget target);
}
