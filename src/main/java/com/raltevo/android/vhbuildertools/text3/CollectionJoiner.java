/*
 * Joins list elements into one string, putting separator between neighbours and turning each
 * element into text through an optional transform. Mask bits override the passed separator and
 * transform before the loop runs. Any Throwable is rethrown unchanged through rethrow.
 */
package com.raltevo.android.vhbuildertools.text3;

import com.raltevo.android.vhbuildertools.function.Transform;

import java.util.List;

public abstract class CollectionJoiner {
    // Bit 0 of the mask selects the default separator, bit 5 drops the transform.
    public static String join(List list, String separator, Transform transform, int mask) {
        try {
            if ((mask & 1) != 0) {
                separator = ", ";
            }
            if ((mask & 32) != 0) {
                transform = null;
            }
            StringBuilder joinTo = new StringBuilder();
            // The empty prefix here and the empty suffix below leave the text unchanged; an empty
            // list returns "".
            joinTo.append((CharSequence) "");
            int index = 0;
            int size = list.size();
            int count = 0;
            while (true) {
                if (index >= size) {
                    break;
                }
                Object element = list.get(index);
                count++;
                // The separator goes before every element except the first, e.g. ["x","y"] with
                // "-" and mask 0 gives "x-y", while mask 1 gives "x, y".
                if (count > 1) {
                    joinTo.append((CharSequence) separator);
                }
                if (transform == null) {
                    // Null and CharSequence elements are appended directly, and StringBuilder
                    // writes a null as "null", so [null] gives "null".
                    if (element != null ? element instanceof CharSequence : true) {
                        joinTo.append((CharSequence) element);
                    } else if (element instanceof Character) {
                        // Characters append as a single char; other objects fall back to
                        // String.valueOf, so 3 becomes "3".
                        joinTo.append(((Character) element).charValue());
                    } else {
                        joinTo.append((CharSequence) String.valueOf(element));
                    }
                } else {
                    joinTo.append((CharSequence) transform.invoke(element));
                }
                index++;
            }
            joinTo.append((CharSequence) "");
            return joinTo.toString();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception pass through without being wrapped or
     * declared; the method never returns, and its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
