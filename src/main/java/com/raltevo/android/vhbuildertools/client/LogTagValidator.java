/*
 * Validates an Android log tag when constructed: the tag must be non-null and at most 23
 * characters long, so a 24-character tag fails checkArgument.
 */
package com.raltevo.android.vhbuildertools.client;

import androidx.annotation.NonNull;

public final class LogTagValidator {

    public LogTagValidator(@NonNull String str) {
        this(str, null);
    }

    public LogTagValidator(@NonNull String str, String str2) {
        Preconditions.checkNotNull(str, "log tag cannot be null");
        Preconditions.checkArgument(str.length() <= 23, "tag \"%s\" is longer than the %d character maximum", str, 23);
    }
}
