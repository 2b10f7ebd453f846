/*
 * Runtime-retained annotation carrying one double value that can be read through reflection.
 */
package com.raltevo.android.vhbuildertools.hp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface Since {

    double value();
}
