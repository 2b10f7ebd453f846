/*
 * Holds one set of data-collection settings: on/off flags for each data kind, a log level, six
 * sets of field and activity names, an optional field callback and send-frequency values. The
 * constructor fills in defaults, and the enable, disable and set methods change them. The
 * accessors return the stored values, and sendInChunks and sendSeparateChunks work out their
 * answers from the three frequencies. Setters keep the caller's Set object and getters hand back
 * that same object, so a change made through either reference shows in these settings. Many
 * methods also read and write the static guard fields, which every instance shares.
 */
package com.landalio.rl;

import androidx.annotation.NonNull;

import com.landalio.rl.android.ILandaLioFieldCallback;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unused")
public class CollectionSettings {

    /**
     * Only this flag comes from the constructor argument; every other flag starts from a fixed
     * default.
     */
    private boolean hierarchyEnabled;
    private boolean keyboardEnabled;
    private boolean touchEnabled;
    private boolean legacyTouchEnabled;
    private boolean deviceEnabled;
    private boolean locationEnabled;
    private boolean contextEnabled;
    private boolean rawEnabled;
    /**
     * Starts at Integer.MAX_VALUE, and setLogLevel stores any int without a range check.
     */
    private int logLevel;
    private boolean suffixRemoval;
    private boolean anonymousMaskedCollection;
    /**
     * Each of the six sets starts as an empty HashSet, and its setter replaces the whole set
     * rather than merging into it.
     */
    private Set<String> normalFields;
    private Set<String> maskedFields;
    private Set<String> includedActivities;
    private Set<String> ignoredActivities;
    private Set<String> noSendingActivities;
    private Set<String> ignoredFields;
    /**
     * Stays null until setFieldCallback is called, and setFieldCallback also accepts null, so
     * getFieldCallback may return null.
     */
    private ILandaLioFieldCallback fieldCallback;
    /**
     * Only the exact value -1 makes sendSeparateChunks look at the per-kind frequencies; 0 or
     * another negative value does not.
     */
    private long chunksFrequency;
    /**
     * This value and touchFrequency must both be above zero before either chunk check treats
     * per-kind sending as configured.
     */
    private long keystrokesFrequency;
    private long touchFrequency;
    /**
     * Starts at -1 and only changes through setBhsOptions, which also sets excludeData.
     */
    private long bhsOptions;
    private boolean excludeData;
    // Guard state updated by the accessors; it never affects the returned values.
    public static int guardModulus = 2;
    /**
     * These fields are public and static, so every instance shares them and other classes can
     * change them.
     */
    public static int guardState = 0;
    public static int guardOffset = 1;
    public static int guardDivisor = 47;

    /**
     * Keyboard and touch collection start on; legacy touch, device, location, context and raw
     * collection start off. All three frequencies start at -1.
     */
    public CollectionSettings(boolean pHierarchyEnabled) {
        hierarchyEnabled = pHierarchyEnabled;
        keyboardEnabled = true;
        touchEnabled = true;
        legacyTouchEnabled = false; // using false by default
        deviceEnabled = false;
        locationEnabled = false;
        contextEnabled = false;
        rawEnabled = false;
        logLevel = Integer.MAX_VALUE;
        suffixRemoval = false;
        anonymousMaskedCollection = false;
        normalFields = new HashSet<>();
        maskedFields = new HashSet<>();
        includedActivities = new HashSet<>();
        ignoredActivities = new HashSet<>();
        noSendingActivities = new HashSet<>();
        ignoredFields = new HashSet<>();
        fieldCallback = null;
        chunksFrequency = -1;
        keystrokesFrequency = -1;
        touchFrequency = -1;
        bhsOptions = -1;
        excludeData = false;
    }

    @SuppressWarnings(value = "unused")
    public boolean listenHierarchyChanges() {
        // (d + 1) * d is a product of two consecutive ints and so is always even, even after int
        // overflow. With guardModulus left at 2 the left side is 0. For the defaults, (47 + 1) *
        // 47 = 2256 and 2256 % 2 = 0, which equals guardState 0, so the else branch runs only
        // after guardModulus or guardState has been changed.
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = 51;
        }
        return hierarchyEnabled;
    }

    @SuppressWarnings(value = "unused")
    public boolean collectKeyboardData() {
        // Divides by guardTwo() instead of guardModulus, so a changed guardModulus does not affect
        // this check.
        if ((guardDivisor + guardOffset) * guardDivisor % guardTwo() == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = guardTwentyEight();
        }
        return keyboardEnabled;
    }

    @SuppressWarnings(value = "unused")
    public boolean collectTouchData() {
        return touchEnabled;
    }

    public static int guardZero() {
        return 0;
    }

    @SuppressWarnings(value = "unused")
    public boolean collectLegacyTouchData() {
        // Compares with a literal 0 rather than guardState, so only a changed guardModulus can
        // reach the else branch.
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == 0) {
        } else {
            guardDivisor = 54;
            guardState = guardTwentyEight();
        }
        return legacyTouchEnabled;
    }

    @SuppressWarnings(value = "unused")
    public boolean collectDeviceData() {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = 49;
        }
        return deviceEnabled;
    }

    @SuppressWarnings(value = "unused")
    public boolean collectLocationData() {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == 0) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = 45;
        }
        return locationEnabled;
    }

    @SuppressWarnings(value = "unused")
    public boolean collectContextData() {
        return contextEnabled;
    }

    public static int guardTwo() {
        return 2;
    }

    @SuppressWarnings(value = "unused")
    public boolean collectRawData() {
        // Uses guardTwentyEight() in place of guardDivisor. With guardOffset at 1 this gives 29 *
        // 28 = 812, which is even, so the result depends only on guardOffset, guardModulus and
        // guardState.
        if ((guardTwentyEight() + guardOffset) * guardTwentyEight() % guardModulus == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = guardTwentyEight();
        }
        return rawEnabled;
    }

    public static int guardTwentyEight() {
        return 28;
    }

    @SuppressWarnings(value = "unused")
    public final int getLogLevel() {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardZero()) {
        } else {
            guardDivisor = 57;
            guardState = 53;
        }
        return logLevel;
    }

    @SuppressWarnings(value = "unused")
    public boolean removeSuffix() {
        return suffixRemoval;
    }

    public static int guardOne() {
        return 1;
    }

    @SuppressWarnings(value = "unused")
    public boolean isAnonymousMaskedCollection() {
        if ((guardTwentyEight() + guardOffset) * guardTwentyEight() % guardModulus == guardZero()) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = 40;
        }
        return anonymousMaskedCollection;
    }

    @SuppressWarnings(value = "unused")
    @NonNull
    public Set<String> getNormalFields() {
        // Returns the stored set itself, not a copy, so adding to or removing from it changes
        // these settings.
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = guardTwentyEight();
        }
        return normalFields;
    }

    @SuppressWarnings(value = "unused")
    @NonNull
    public Set<String> getMaskedFields() {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = guardTwentyEight();
        }
        return maskedFields;
    }

    @SuppressWarnings(value = "unused")
    @NonNull
    public Set<String> getIncludedActivities() {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = 66;
        }
        return includedActivities;
    }

    @SuppressWarnings(value = "unused")
    @NonNull
    public Set<String> getIgnoredActivities() {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = 26;
        }
        return ignoredActivities;
    }

    @SuppressWarnings(value = "unused")
    @NonNull
    public Set<String> getNoSendingActivities() {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = 93;
            guardState = guardTwentyEight();
        }
        return noSendingActivities;
    }

    @SuppressWarnings(value = "unused")
    @NonNull
    public Set<String> getIgnoredFields() {
        if ((guardDivisor + guardOffset) * guardDivisor % guardTwo() == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = 20;
        }
        return ignoredFields;
    }

    @SuppressWarnings(value = "unused")
    public ILandaLioFieldCallback getFieldCallback() {
        // The finally block runs on every call even though the try block is empty, so each call
        // writes 28 into guardDivisor before returning.
        try {
        } finally {
            guardDivisor = guardTwentyEight();
        }
        return fieldCallback;
    }

    @SuppressWarnings(value = "unused")
    public boolean sendInChunks() {
        // Chunked sending applies if the combined frequency is positive, or if both per-kind
        // frequencies are positive. For example, chunks -1 with keystrokes 200 and touch 500 gives
        // true; chunks 1000 alone gives true; all three at their -1 default gives false.
        return chunksFrequency > 0 ||
                (keystrokesFrequency > 0 && touchFrequency > 0);
    }

    @SuppressWarnings(value = "unused")
    public boolean sendSeparateChunks() {
        // Separate chunks apply only while the combined frequency is still exactly -1. With chunks
        // 0, keystrokes 200 and touch 500, sendInChunks returns true but this method returns
        // false.
        if (chunksFrequency == -1) {
            if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
            } else {
                guardDivisor = 5;
                guardState = 46;
            }
            return keystrokesFrequency > 0 && touchFrequency > 0;
        }
        return false;
    }

    @SuppressWarnings(value = "unused")
    public long getChunksFrequency() {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == 0) {
        } else {
            guardDivisor = 41;
            guardState = 73;
        }
        return chunksFrequency;
    }

    @SuppressWarnings(value = "unused")
    public long getKeystrokesFrequency() {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardZero()) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = guardTwentyEight();
        }
        return keystrokesFrequency;
    }

    @SuppressWarnings(value = "unused")
    public long getTouchFrequency() {
        // As in getFieldCallback, the finally block always sets guardDivisor to 28.
        try {
        } finally {
            guardDivisor = guardTwentyEight();
        }
        return touchFrequency;
    }

    @SuppressWarnings(value = "unused")
    public long getBhsOptions() {
        return bhsOptions;
    }

    public boolean getExcludeData() {
        return excludeData;
    }

    public void setNoSendingActivities(@NonNull Set<String> activities) {
        noSendingActivities = activities;
    }

    public void setIgnoredActivities(@NonNull Set<String> activities) {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == 0) {
        } else {
            guardDivisor = 50;
            guardState = 1;
        }
        ignoredActivities = activities;
    }

    /**
     * The three writes run in order and leave guardDivisor at 14; only the last one remains.
     */
    public void disableLocationData() {
        guardDivisor = guardTwentyEight();
        guardDivisor = 85;
        guardDivisor = 14;
        locationEnabled = false;
    }

    /**
     * Setting -1 makes sendSeparateChunks consult the per-kind frequencies again, and any positive
     * value makes sendInChunks return true.
     */
    public void setChunksFrequency(long frequency) {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == 0) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = guardTwentyEight();
        }
        chunksFrequency = frequency;
    }

    public void setMaskedFields(@NonNull Set<String> fields) {
        maskedFields = fields;
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = guardTwentyEight();
        }
    }

    public void setIncludedActivities(@NonNull Set<String> activities) {
        if ((guardTwentyEight() + guardOffset) * guardTwentyEight() % guardModulus == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = 40;
        }
        includedActivities = activities;
    }

    /**
     * Both values are stored before the guard check, so the options and the exclude flag always
     * change together.
     */
    public void setBhsOptions(long options, boolean exclude) {
        bhsOptions = options;
        excludeData = exclude;
        if ((guardDivisor + guardOffset) * guardDivisor % guardTwo() == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = guardTwentyEight();
        }
    }

    /**
     * No method in this class turns context collection back on; the same holds for location,
     * keyboard, touch and device collection.
     */
    public void disableContextData() {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = 56;
            guardState = 50;
        }
        contextEnabled = false;
    }

    public void setFieldCallback(ILandaLioFieldCallback callback) {
        fieldCallback = callback;
    }

    @SuppressWarnings(value = "unused")
    public void enableSuffixRemoval() {
        suffixRemoval = true;
    }

    @SuppressWarnings(value = "unused")
    public void setLogLevel(int level) {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = guardTwentyEight();
        }
        logLevel = level;
    }

    public void disableKeyboardData() {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = 56;
            guardState = 25;
        }
        keyboardEnabled = false;
    }

    public void disableTouchData() {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = 22;
            guardState = 76;
        }
        touchEnabled = false;
    }

    @SuppressWarnings(value = "unused")
    public void enableLegacyTouchData() {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = 24;
        }
        legacyTouchEnabled = true;
    }

    @SuppressWarnings(value = "unused")
    public void enableRawData() {
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = 15;
            guardState = 3;
        }
        rawEnabled = true;
    }

    public void disableDeviceData() {
        if ((guardTwentyEight() + guardOffset) * guardTwentyEight() % guardModulus == guardState) {
        } else {
            guardDivisor = 6;
            guardState = 96;
        }
        deviceEnabled = false;
    }

    @SuppressWarnings(value = "unused")
    public void enableAnonymousMaskedCollection() {
        anonymousMaskedCollection = true;
    }

    public void setIgnoredFields(@NonNull Set<String> fields) {
        // Adds guardOffset to 28 before multiplying; with guardOffset at 1 the product 812 is
        // even, and it is compared with a literal 0.
        if ((guardOffset + guardTwentyEight()) * guardTwentyEight() % guardTwo() == 0) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = guardTwentyEight();
        }
        ignoredFields = fields;
    }

    @SuppressWarnings(value = "unused")
    public void setKeystrokesAndTouchFrequency(long keystrokes, long touch) {
        keystrokesFrequency = keystrokes;
        if ((guardDivisor + guardOffset) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = guardTwentyEight();
        }
        touchFrequency = touch;
    }

    public void setNormalFields(@NonNull Set<String> fields) {
        // Uses guardOne() where the other checks read guardOffset, so a changed guardOffset does
        // not affect this check.
        if ((guardOne() + guardDivisor) * guardDivisor % guardModulus == guardState) {
        } else {
            guardDivisor = guardTwentyEight();
            guardState = guardTwentyEight();
        }
        normalFields = fields;
    }
}
