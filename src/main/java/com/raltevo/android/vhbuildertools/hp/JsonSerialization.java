/*
 * Runtime-retained annotation with separate deserialize and serialize switches, both true unless
 * set otherwise.
 */
package com.raltevo.android.vhbuildertools.hp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface JsonSerialization {

    boolean deserialize() default true;

    boolean serialize() default true;
}
