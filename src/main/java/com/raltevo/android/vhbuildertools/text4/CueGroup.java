/*
 * Holds a read-only copy of a list of cues made with ReadOnlyList.copyOf. The static initializer
 * builds one empty group and calls FieldKeys.keyFor for 0 and 1, discarding the results.
 */
package com.raltevo.android.vhbuildertools.text4;

import com.raltevo.android.vhbuildertools.collect.ArrayBackedList;
import com.raltevo.android.vhbuildertools.collect.ReadOnlyList;
import com.raltevo.android.vhbuildertools.util.FieldKeys;

import java.util.List;

public final class CueGroup {

    public final ReadOnlyList cues;

    static {
        ReadOnlyList.Cursor cursor = ReadOnlyList.EMPTY_CURSOR;
        new CueGroup(ArrayBackedList.EMPTY, 0L);
        FieldKeys.keyFor(0);
        FieldKeys.keyFor(1);
    }

    public CueGroup(List<Cue> cues, long presentationTimeUs) {
        this.cues = ReadOnlyList.copyOf((List) cues);
    }
}
