/*
 * Runtime-retained marker annotation whose boolean flag defaults to true when omitted.
 */
package com.raltevo.android.vhbuildertools.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Enabled {
    boolean value() default true;
}
