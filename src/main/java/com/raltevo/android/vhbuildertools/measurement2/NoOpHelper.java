package com.raltevo.android.vhbuildertools.measurement2;

public final class NoOpHelper {}
