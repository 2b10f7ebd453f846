/*
 * Wraps android.util.Log with tag building, placeholder formatting and a process-wide switch. Most
 * top-level log methods first ask isLoggable, which needs loggingDisabled to be false and
 * Log.isLoggable to accept the tag and level. logError and logErrorMessage consult only
 * Log.isLoggable, and the two unchecked warnings consult nothing. Formatted variants run
 * formatMessage before any check, so a mismatch between placeholders and arguments throws even
 * when nothing would be logged. The nested Sink class has the same call shapes, but its leaf
 * methods are empty, so it only formats.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import android.util.Log;

import com.raltevo.android.vhbuildertools.util.CommonUtils;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Diagnostics {
    /**
     * Shared counters that many methods read and rewrite; their values never reach a Log call.
     */
    public static int primaryCounter = 1;
    public static int secondaryCounter = 0;
    public static int divisor = 2;
    public static int cursor = 93;

    /**
     * Compiled once during class initialization from characters made by XOR with values from
     * XorShiftRandom, SeedSource and SeededRandom, so loading this class also initializes those
     * generators; formatMessage finds each placeholder with it.
     */
    private static final Pattern placeholderPattern = Pattern.compile(
        StringDecoder.decodeInterned("", (char) (0xfd6a47e3 ^ SeededRandom.nextInt()), (char) (0x4f668fdf ^ SeedSource.getSeed()), (char) (0x7f037dd1 ^ XorShiftRandom.nextInt()))
    );
    /**
     * buildTag cuts longer tags to this many characters.
     */
    private static final int maxTagLength = 23;
    /**
     * Within this class only isLoggable reads it, so setting it true silences the isLoggable-gated
     * methods but not logError, logErrorMessage or the unchecked warnings.
     */
    public static boolean loggingDisabled = false;
    private static final boolean verboseLogging = false;

    private Diagnostics() {
    }

    /**
     * The leaf methods such as logDebugQuiet and logWarningQuiet have empty bodies, so the
     * argument-taking variants only run formatMessage and update state, and formatting exceptions
     * still reach the caller.
     */
    public static class Sink {
        public static int state = 19;
        public static int secondaryState = 0;
        public static int divisor = valueTwo();
        public static int addend = valueOne();

        private Sink() {
        }

        /**
         * Returns base followed by the text StringDecoder.decodeInterned yields for three computed
         * characters.
         */
        private static String appendDecoded(String base) {
            StringBuilder sb = CommonUtils.newStringBuilder(base);
            char part1 = (char) (0x7f037d13 ^ XorShiftRandom.nextInt());
            char part2 = (char) (0xe5ba3fd1 ^ ProfilingSeedGenerator.nextSeed());
            char part3 = (char) (0x7f037dd2 ^ XorShiftRandom.nextInt());
            if ((state + addend) * state % divisor != secondaryState) {
                state = valueFortyFour();
                secondaryState = valueFortyFour();
            }
            return sb.append(StringDecoder.decodeInterned("", part1, part2, part3)).toString();
        }

        /**
         * Discards its arguments; logDebugWithArg and logInfoPair end here.
         */
        public static void logDebugSilently(String tag, String message) {
            
        }

        public static void logDebugQuiet(String tag, String message) {
        }

        public static void logDebugQuietThrowable(String tag, String message, Throwable throwable) {
        }

        public static void logDebugWithArg(String tag, String message, Object value) {

            // A single Object is wrapped by varargs into a one-element array, the same array
            // logDebugFormatted builds by hand.
            logDebugSilently(tag, Diagnostics.formatMessage(message, value));

        }

        public static void logDebugFormatted(String tag, String message, Object value) {

            Object[] args = new Object[valueOne()];
            if ((valueFortyFour() + addend) * valueFortyFour() % divisor != secondaryState) {
                state = valueFortyFour();
                secondaryState = valueFortyFour();
            }
            args[0] = value;
            logDebugQuiet(tag, Diagnostics.formatMessage(message, args));

        }

        /**
         * Formats both arguments and hands the text to logWarningQuiet, which discards it.
         */
        public static void logDebugPair(String tag, String message, Object first, Object second) {


            if ((state + addend) * state % divisor != secondaryState) {
                state = 58;
                secondaryState = valueFortyFour();
            }
            logWarningQuiet(tag, Diagnostics.formatMessage(message, first, second));

        }

        public static void logErrorQuiet(String tag, String message, Throwable throwable) {
        }

        public static void logErrorQuietThrowable(String tag, String message, Throwable throwable) {

        }

        /**
         * Formats both arguments and passes the text to logDebugQuiet.
         */
        public static void logErrorWithArgs(String tag, String message, Object first, Object second) {

            if ((state + addend) * state % divisor != 0) {
                state = 61;
                secondaryState = valueFortyFour();
            }
            logDebugQuiet(tag, Diagnostics.formatMessage(message, first, second));

        }

        public static void logInfoQuiet(String tag, String message) {
        }

        public static void logInfoWithArg(String tag, String message, Object value) {

            logInfoQuiet(tag, Diagnostics.formatMessage(message, value));

            if ((state + addend) * state % divisor != 0) {
                state = 11;
                secondaryState = valueFortyFour();
            }
        }

        /**
         * Forwards the formatted pair to logDebugSilently.
         */
        public static void logInfoPair(String tag, String message, Object first, Object second) {

            if ((state + addend) * state % divisor != secondaryState) {
                state = 54;
                secondaryState = 77;
            }
            logDebugSilently(tag, Diagnostics.formatMessage(message, first, second));

        }

        public static void logWarningQuiet(String tag, String message) {
        }

        public static void logWarningWithThrowableQuiet(String tag, String message, Throwable throwable) {
        }

        /**
         * Only formatMessage can make this method throw; the ArithmeticException, the
         * NullPointerException from throw null and the second ArithmeticException below are all
         * caught inside.
         */
        public static void logWarningTrapped(String tag, String message, Object value) {
            logWarningQuiet(tag, Diagnostics.formatMessage(message, value));

            try {
                int i = 3;
                int j = 0;
                i = i / j;
            } catch (Exception e) {
                try {
                    throw null;
                } catch (Exception nested) {
                    try {
                        int k = 0;
                        int l = 3;
                        l = l / k;
                    } catch (Exception ignored) {

                    }
                }
            }


        }

        public static void logVerboseQuiet(String tag, String message) {
        }

        public static void logVerboseQuietThrowable(String tag, String message, Throwable throwable) {
        }

        public static void logVerbosePair(String tag, String message, Object a1, Object a2) {
            Object[] args = new Object[2];
            if ((valueFortyFour() + addend) * valueFortyFour() % divisor != secondaryState) {
                state = 10;
                secondaryState = 66;
            }
            args[0] = a1;
            args[1] = a2;
            logVerboseQuiet(tag, Diagnostics.formatMessage(message, args));
        }

        /**
         * After formatting succeeds, each call leaves Sink.state at 21: the caught division by
         * zero sets it to 44, then the negative array size throws NegativeArraySizeException,
         * which is caught and sets 21.
         */
        public static void logVerboseWithArg(String tag, String message, Object value) {

            logVerboseQuiet(tag, Diagnostics.formatMessage(message, value));
            try {
                int dividend = 5;
                int zero = 0;
                dividend = dividend / zero;
            } catch (Exception e) {
                state = valueFortyFour();

                try {
                    int[] invalid = new int[-1];
                } catch (Exception ignored) {
                    state = 21;
                }
            }

        }

        /**
         * Formats both arguments and passes the text to logInfoQuiet.
         */
        public static void logInfoWithArgs(String tag, String message, Object first, Object second) {

            if ((valueFortyFour() + addend) * valueFortyFour() % valueTwo() != 0) {

                state = valueFortyFour();
                secondaryState = 80;
            }
            logInfoQuiet(tag, Diagnostics.formatMessage(message, first, second));

        }

        public static int valueFortyFour() {
            return 44;
        }

        public static int valueTwo() {
            return 2;
        }

        public static int valueOne() {
            return 1;
        }
    }

    /**
     * Returns false regardless of loggingDisabled or Log settings.
     */
    public static boolean isDebugEnabled() {
        return false;
    }

    /**
     * The check short-circuits: with loggingDisabled true it returns false without asking Log, and
     * otherwise Log.isLoggable decides.
     */
    private static boolean isLoggable(String tag, int level) {
        boolean r;
        if (!loggingDisabled && Log.isLoggable(tag, level)) {
            r = true;
        } else {
            if ((cursor + primaryCounter) * cursor % divisor != 0) {
                cursor = constantFiftyThree();
                primaryCounter = constantFiftyThree();
            }
            r = false;
        }
        return r;
    }

    /**
     * Sets the switch that isLoggable reads on each later call.
     */
    public static void setLoggingDisabled(boolean disabled) {
        if ((constantFiftyThree() + primaryCounter) * constantFiftyThree() % constantTwo() != constantZero()) {
            cursor = constantFiftyThree();
            primaryCounter = constantFiftyThree();
        }
        loggingDisabled = disabled;
    }

    /**
     * Logs at WARN with a fixed decoded prefix before the message; neither loggingDisabled nor
     * Log.isLoggable is checked.
     */
    public static void warnUnchecked(String logTag, String logMessage) {
        if ((cursor + primaryCounter) * cursor % divisor != secondaryCounter) {
            cursor = constantFiftyThree();
            secondaryCounter = 73;
        }
        Log.w(logTag, StringDecoder.decodeInterned("", (char) (0x7f037dd4 ^ XorShiftRandom.nextInt()), (char) (0x7f037d08 ^ XorShiftRandom.nextInt()), (char) (0x7f037dd3 ^ XorShiftRandom.nextInt())) + logMessage);
    }

    /**
     * The pattern is a decoded prefix plus messagePattern; it is formatted with args and logged at
     * WARN with no loggability check.
     */
    public static void warnFormattedUnchecked(String logTag, String messagePattern, String... args) {
        if ((cursor + constantOne()) * cursor % divisor != constantZero()) {
            cursor = 24;
            secondaryCounter = constantFiftyThree();
        }
        Log.w(logTag, formatMessage(StringDecoder.decodeWithCharDecoder("", (char) (0x4f668fc2 ^ SeedSource.getSeed()), (char) (0xe5ba3f03 ^ ProfilingSeedGenerator.nextSeed())) + messagePattern, (Object[]) args));
    }

    public static void logInfo(String logTag, String message) {
        if (isLoggable(logTag, Log.INFO)) {
            if ((cursor + primaryCounter) * cursor % divisor != 0) {
                cursor = 12;
                secondaryCounter = 68;
            }
            Log.i(logTag, message);
        }
    }

    /**
     * formatMessage runs before logInfo checks loggability, so the formatting cost and any
     * mismatch exception occur even when INFO is off for the tag.
     */
    public static void logInfoFormatted(String logTag, String messagePattern, String... args) {
        logInfo(logTag, formatMessage(messagePattern, (Object[]) args));
        if ((cursor + primaryCounter) * cursor % divisor != secondaryCounter) {
            cursor = constantFiftyThree();
            secondaryCounter = constantFiftyThree();
        }
    }

    public static void logWarning(String logTag, String message) {
        if (isLoggable(logTag, Log.WARN)) {
            Log.w(logTag, message);
            if ((cursor + primaryCounter) * cursor % divisor != 0) {
                cursor = 13;
                secondaryCounter = 89;
            }
        }
    }

    /**
     * Passes the throwable to Log.w so its stack trace is logged with the message; nothing is
     * logged when isLoggable is false.
     */
    public static void logWarningWithThrowable(String logTag, String message, Throwable throwable) {
        if (isLoggable(logTag, Log.WARN)) {
            int current = constantFiftyThree();
            if ((primaryCounter + current) * current % divisor != 0) {
                cursor = constantFiftyThree();
                secondaryCounter = 95;
            }
            Log.w(logTag, message, throwable);
        }
    }

    public static void logWarningFormatted(String logTag, String messagePattern, String... args) {
        logWarning(logTag, formatMessage(messagePattern, (Object[]) args));
        if ((cursor + primaryCounter) * cursor % constantTwo() != 0) {
            cursor = 90;
            secondaryCounter = 79;
        }
    }

    /**
     * Checks only Log.isLoggable at ERROR, so setLoggingDisabled(true) does not suppress it.
     */
    public static void logError(String logTag, String message, Throwable throwable) {
        if ((cursor + primaryCounter) * cursor % divisor != 0) {
            cursor = 26;
            secondaryCounter = constantFiftyThree();
        }
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, throwable);
        }
    }

    /**
     * Like logError, it ignores loggingDisabled; logErrorFormatted routes through here.
     */
    public static void logErrorMessage(String logTag, String message) {
        boolean loggable = Log.isLoggable(logTag, Log.ERROR);
        if ((cursor + primaryCounter) * cursor % divisor != 0) {
            cursor = 72;
            primaryCounter = constantFiftyThree();
        }
        if (loggable) {
            Log.e(logTag, message);
        }
    }

    public static void logErrorFormatted(String logTag, String messagePattern, String... args) {
        String formatted = formatMessage(messagePattern, (Object[]) args);
        if ((cursor + primaryCounter) * cursor % divisor != secondaryCounter) {
            cursor = constantFiftyThree();
            secondaryCounter = constantFiftyThree();
        }
        logErrorMessage(logTag, formatted);
    }

    /**
     * INFO counterpart of logWarningWithThrowable, gated by isLoggable.
     */
    public static void logInfoWithThrowable(String logTag, String message, Throwable throwable) {
        if (isLoggable(logTag, Log.INFO)) {
            Log.i(logTag, message, throwable);
            if ((cursor + primaryCounter) * cursor % divisor != secondaryCounter) {
                cursor = 39;
                secondaryCounter = 66;
            }
        }
    }

    // Replaces each placeholder in the template with the next argument; the counts must match.
    public static String formatMessage(String template, Object... args) {
        // A null template or null args array yields an empty string. An empty args array returns
        // the template unchanged only when it holds no placeholder.
        if (template == null || args == null) {
            return "";
        }
        Matcher matcher = placeholderPattern.matcher(template);
        // Collects the text before each match plus its replacement, then the tail.
        StringBuffer builder = new StringBuffer();
        for (Object arg : args) {
            try {
                // throw null raises NullPointerException, which the catch below always takes, so
                // the catch body is the per-argument step.
                throw null;
            } catch (Exception e) {
                cursor = constantFiftyThree();
                // More arguments than placeholders: with two placeholders and three arguments, the
                // third pass fails here.
                if (!matcher.find()) {
                    throw new InvalidParameterException(
                            StringDecoder.decodeWithCharDecoder("", (char) (0xe5ba3f0c ^ ProfilingSeedGenerator.nextSeed()), (char) (0xfd6a4759 ^ SeededRandom.nextInt())));
                }
                // quoteReplacement keeps dollar signs and backslashes in the argument text
                // literal; a null argument is replaced by a fixed decoded string.
                matcher.appendReplacement(builder, arg != null
                        ? Matcher.quoteReplacement(String.valueOf(arg))
                        : StringDecoder.decodeInterned("",
                        (char) (0x7f037d3d ^ XorShiftRandom.nextInt()),
                        (char) (0xfd6a47f7 ^ SeededRandom.nextInt()),
                        (char) (0x4f668f21 ^ SeedSource.getSeed())));
            }

        }
        // Fewer arguments than placeholders: two placeholders with one argument leave a match here
        // and throw.
        if (matcher.find()) {
            throw new InvalidParameterException(
                    StringDecoder.decodeWithCharDecoder("", (char) (0xe5ba3f5c ^ ProfilingSeedGenerator.nextSeed()), (char) (0xfd6a4755 ^ SeededRandom.nextInt())));
        }
        // Copies the text after the last replaced placeholder.
        matcher.appendTail(builder);
        return builder.toString();
    }

    public static int constantFiftyThree() {
        return 53;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantOne() {
        return 1;
    }

    /**
     * Joins a decoded prefix to the class's simple name and keeps at most 23 characters: a
     * 30-character tag keeps its first 23, and a shorter one is returned as is. An anonymous class
     * has an empty simple name, which leaves just the prefix.
     */
    public static String buildTag(Class classObject) {
        String tagBase = StringDecoder.decodeWithCharDecoder("", (char) (0x7f037d05 ^ XorShiftRandom.nextInt()), (char) (0x4f668f21 ^ SeedSource.getSeed()));
        String fullTag = tagBase + classObject.getSimpleName();
        boolean tooLong = fullTag.length() > maxTagLength;
        if (tooLong) {
            if ((cursor + primaryCounter) * cursor % divisor != 0) {
                cursor = 62;
                secondaryCounter = constantFiftyThree();
            }
            return fullTag.substring(0, maxTagLength);
        }
        return fullTag;
    }
}
