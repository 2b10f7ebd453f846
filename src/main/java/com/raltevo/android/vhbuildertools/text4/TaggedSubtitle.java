/*
 * Subtitle that stores a language string and a track index, both set once in the constructor. The
 * static initializer calls FieldKeys.keyFor for 0 and 1.
 */
package com.raltevo.android.vhbuildertools.text4;

import com.raltevo.android.vhbuildertools.util.FieldKeys;

public final class TaggedSubtitle implements Subtitle {
    public final int trackIndex;
    public final String language;

    static {
        FieldKeys.keyFor(0);
        FieldKeys.keyFor(1);
    }

    public TaggedSubtitle(String language, int trackIndex) {
        this.language = language;
        this.trackIndex = trackIndex;
    }
}
