/*
 * Maps a packed text unit to an index by its type: 0 for SP, 1 for EM and 2 for any other type.
 */
package com.raltevo.android.vhbuildertools.text2;

import com.raltevo.android.vhbuildertools.unit.PackedSize;
import com.raltevo.android.vhbuildertools.unit.TextUnitType;

public abstract class TextUnitTypeUtils {

    public static final int getTextUnitTypeIndex(long textUnit) {
        long type = PackedSize.getType(textUnit);
        TextUnitType.Companion.getClass();
        return TextUnitType.isSame(type, TextUnitType.SP) ? 0 : (TextUnitType.isSame(type, TextUnitType.EM) ? 1 : 2);
    }
}
