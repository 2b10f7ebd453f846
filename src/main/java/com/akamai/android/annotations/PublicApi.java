package com.akamai.android.annotations;

/** Marks a class or member that apps may call. */
public @interface PublicApi {
}
