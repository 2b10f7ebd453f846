package com.raltevo.android.tools.masker;

import com.raltevo.android.vhbuildertools.j3.e0;

import org.jetbrains.annotations.NotNull;

public final class MaskerLog {
    @NotNull
    public static final e0 logger = new e0("GlaMasker");

    /**
     * Returns the same shared e0 instance every time.
     */
    @NotNull
    public static final e0 getLogger() {return logger;}
}
