/*
 * Runtime-retained annotation giving a primary name plus optional alternate names, which are empty
 * by default.
 */
package com.raltevo.android.vhbuildertools.hp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface JsonName {

    String value();

    String[] alternate() default {};
}
