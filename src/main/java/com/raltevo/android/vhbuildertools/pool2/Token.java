package com.raltevo.android.vhbuildertools.pool2;

/** Parameter type of {@link Releasable}'s public constructor. */
public abstract class Token {}
