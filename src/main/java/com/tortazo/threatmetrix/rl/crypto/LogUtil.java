/*
 * Builds log tags and fills message templates for logging. logTag puts a fixed prefix before a
 * class's simple name and caps the result's length. format walks a precompiled placeholder pattern
 * and substitutes one argument per match. The nested Log2 overloads pass their arguments through
 * format before calling the two-argument methods, so a mismatch between placeholders and arguments
 * raises an exception from format at the call site.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.raltevo.android.vhbuildertools.util.CommonUtils;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LogUtil {
    private static final int MAX_TAG_LENGTH = 23;
    /**
     * Compiled once and shared by every format call; each find() on a matcher moves on to the next
     * placeholder.
     */
    private static final Pattern placeholderPattern = Pattern.compile(StringDecoder.decodeTripleInterned("", (char) (XorShiftLongSource.nextValue() ^ 0x7a8812f1), (char) (SlotRingSource.nextSlot() ^ 0x3451d2fa), (char) (XorShiftLongSource.nextValue() ^ 0x7a88121b)));

    public static String logTag(Class cls) {
        String str = StringDecoder.decodeInterned("", (char) (LongStateMixer.mix() ^ 0x669780d6), (char) (LongStateMixer.mix() ^ 0x669780d2)) + cls.getSimpleName();
        // A tag longer than MAX_TAG_LENGTH is cut to its first 23 characters, so a combined length
        // of 30 keeps 23; shorter tags pass through unchanged.
        return str.length() > MAX_TAG_LENGTH ? str.substring(0, MAX_TAG_LENGTH) : str;
    }

    // Replaces each placeholder in the pattern with the next argument; counts must match exactly.
    public static String format(String str, Object... objArr) {
        // A null template yields an empty string rather than an exception.
        if (str != null) {
            // A null argument array also yields an empty string, even when the template itself is
            // non-empty.
            if (objArr != null) {
                Matcher matcher = placeholderPattern.matcher(str);
                StringBuffer stringBuffer = new StringBuffer();
                for (Object obj : objArr) {
                    if (matcher.find()) {
                        if (obj != null) {
                            // quoteReplacement keeps dollar signs and backslashes in the argument
                            // literal, so they are not read as group references.
                            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(String.valueOf(obj)));
                        } else {
                            // A null argument is replaced by a fixed decoded text instead of
                            // String.valueOf's output.
                            matcher.appendReplacement(stringBuffer, StringDecoder.decodeTripleInterned("", (char) (SplitMixIntSource.nextInt() ^ 0xc97d8047), (char) (XorShiftLongSource.nextValue() ^ 0x7a8812e1), (char) (SlotRingSource.nextSlot() ^ 0x3451d2bf)));
                        }
                    } else {
                        // Raised when there are more arguments than placeholders, for example two
                        // arguments against a template with one placeholder.
                        throw new InvalidParameterException(StringDecoder.decodeInterned("", (char) (XorShiftLongSource.nextValue() ^ 0x7a881238), (char) (XorShiftLongSource.nextValue() ^ 0x7a881219)));
                    }
                }
                // A placeholder left over after the last argument is an error; otherwise the
                // unmatched rest of the template is appended.
                if (!matcher.find()) {
                    return matcher.appendTail(stringBuffer).toString();
                }
                throw new InvalidParameterException(StringDecoder.decodeTripleInterned("", (char) (XorShiftLongSource.nextValue() ^ 0x7a8812e9), (char) (XorShiftLongSource.nextValue() ^ 0x7a881245), (char) (XorShiftLongSource.nextValue() ^ 0x7a88121b)));
            }
            return "";
        }
        return "";
    }

    private LogUtil() {
    }

    public static class Log2 {
        private Log2() {
        }

        public static void error(String str, String str2) {
        }

        public static void error(String str, String str2, Object obj) {
            // The single Object is wrapped in a one-element array, so format gets a non-null array
            // even when obj is null and needs exactly one placeholder.
            error(str, LogUtil.format(str2, obj));
        }

        public static void error(String str, String str2, Object obj, Object obj2) {
            error(str, LogUtil.format(str2, obj, obj2));
        }

        public static void debug(String str, String str2) {
        }

        private static String decorate(String str) {
            return CommonUtils.newBuilder(str).append(StringDecoder.decodeInterned("", (char) (SplitMixIntSource.nextInt() ^ 0xc97d80b7), (char) (XorShiftLongSource.nextValue() ^ 0x7a881216))).toString();
        }
    }
}
