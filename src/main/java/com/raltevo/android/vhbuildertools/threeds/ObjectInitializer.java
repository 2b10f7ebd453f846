/*
 * Single-method contract that builds the Primitive an object stands for and may fail with
 * IOException.
 */
package com.raltevo.android.vhbuildertools.threeds;

import java.io.IOException;

public interface ObjectInitializer {
    Primitive loadObject() throws IOException;
}
