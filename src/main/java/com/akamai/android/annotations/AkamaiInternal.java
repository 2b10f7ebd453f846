package com.akamai.android.annotations;

/** Marks a class or member that only the SDK's own modules call. */
public @interface AkamaiInternal {
}
