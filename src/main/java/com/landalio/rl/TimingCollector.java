/*
 * Collects per-target event records and turns them into a nested JSON timing report. Targets are
 * registered by name, type and numeric id, then registerEvent appends SensorEvent snapshots. Each
 * snapshot carries a key code, a timestamp, three axis values, a magnitude and ten RunningStats2
 * summaries, while a FieldCounter per id keeps a separate count. getJSONTiming walks each target
 * that has events, writes every event's header and feature arrays through the write*Features
 * helpers, and tallies missing or zero-variance slots in a per-target SlotCounters that feeds the
 * sensors metadata. Many methods also test and rewrite the public static sanityFactor fields;
 * those branches feed nothing into returned values or the JSON output.
 */
package com.landalio.rl;

import android.util.SparseArray;

import com.landalio.rl.android.LogBridge;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raw data collector for target related data
 */
public class TimingCollector {
    /**
     * Public mutable counters read by the arithmetic checks throughout this class; each check
     * compares an expression of them with a value and, on mismatch, overwrites some of these
     * fields without touching the collector's recorded data.
     */
    public static int sanityFactorA = 2;
    public static int sanityFactorB = 1;
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;
    public static int sanityFactorC = 64;
    /**
     * No initializer, so this starts at 0 when the class loads.
     */
    public static int sanityFactorD;
    /**
     * The four key constants are assigned once in the static initializer below from StringDecoder
     * output; being final they cannot change afterwards.
     */
    public static final String keyPrefix;
    public static final String keySuffix;
    public static final String keyMiddle;
    public static final String keyTail;

    /**
     * Built per instance when the collector is constructed and rebuilt by resetState.
     * createTargetInfo puts this same object reference into the report header, so its contents at
     * report time are what get sent.
     */
    public JSONObject deviceInfo = initDeviceInfo();

    /**
     * Returns a JSONObject with one entry whose key and value both come from
     * StringDecoder.decodeTwoKeyIntern. If put throws JSONException the error is logged and the
     * object is returned without that entry, so the caller always receives a non-null object.
     */
    private final JSONObject initDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
        if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityTwo() != sanityFactorD) {
            sanityFactorC = 65;
            sanityFactorD = 36;
        }
        try {
            // Each char argument is a fixed mask XORed with a value from one of the generator
            // classes RandomGenerator, RegisterBank, XorShiftRandom or SplitMixRandom.
            String key = StringDecoder.decodeTwoKeyIntern("", (char) (0xb9c5977d ^ RandomGenerator.nextInt()),
                    (char) (0xaf6ac8ad ^ RegisterBank.nextSeededValue()),
                    (char) (0xfdd1c7b1 ^ XorShiftRandom.nextSeededInt()));
            char c = (char) (0xc63c4d30 ^ SplitMixRandom.getLazySeed());
            char c1 = (char) (0xb9c5977d ^ RandomGenerator.nextInt());
            deviceInfo.put(key, StringDecoder.decodeTwoKeyIntern("", c, c1,
                    (char) (0xfdd1c7b6 ^ XorShiftRandom.nextSeededInt())));
        } catch (JSONException e) {
            // Logged rather than rethrown, so building deviceInfo cannot make construction or
            // resetState fail.
            LogBridge.e(StringDecoder.decodeTwoKeyIntern("", (char) (0xfdd1c7de ^ XorShiftRandom.nextSeededInt()),
                    (char) (0xaf6ac8b4 ^ RegisterBank.nextSeededValue()),
                    (char) (0xaf6ac8bd ^ RegisterBank.nextSeededValue())), e.getMessage(), e);
        }
        return deviceInfo;
    }

    /**
     * When true, feature arrays and the absent-sensor list carry numeric slot ids (0 to 20, and 4
     * or 8) in place of decoded label strings; only useCompactSensorFormat changes it after
     * construction.
     */
    private boolean compactFormat = false;
    /**
     * When set, getJSONTiming skips writeAccelerometerFeatures for every event, so slots 4 to 7
     * are neither written nor tallied, and the header's absent-sensor list gains entry 4 or its
     * label.
     */
    public boolean noAccSensor = false;
    /**
     * When set, getJSONTiming skips writeGyroscopeFeatures for every event, so slots 8 to 11 are
     * neither written nor tallied, and the header's absent-sensor list gains entry 8 or its label.
     */
    public boolean noGyroSensor = false;

    static {
        // Runs once at class load after the static field initializers above, so sanityFactorC is
        // 64 and sanityFactorD is 0 here: (1 + 64) * 64 = 4160, 4160 % 2 = 0, the check passes and
        // the factors stay as they are before the four keys are decoded.
        char c = (char) (0xfdd1c731 ^ XorShiftRandom.nextSeededInt());
        char c1 = (char) (0xfdd1c7bc ^ XorShiftRandom.nextSeededInt());
        if (((sanityOne() + sanityFactorC) * sanityFactorC) % sanityTwo() != sanityFactorD) {
            sanityFactorC = 34;
            sanityFactorD = 40;
        }
        keyPrefix = StringDecoder.decodeTwoKeyLookup("", c, c1);
        keySuffix = StringDecoder.decodeTwoKeyLookup("", (char) (0xaf6ac836 ^ RegisterBank.nextSeededValue()),
                (char) (0xc63c4dd1 ^ SplitMixRandom.getLazySeed()));
        keyMiddle = StringDecoder.decodeTwoKeyIntern("", (char) (0xfdd1c792 ^ XorShiftRandom.nextSeededInt()),
                (char) (0xfdd1c797 ^ XorShiftRandom.nextSeededInt()),
                (char) (0xfdd1c7b1 ^ XorShiftRandom.nextSeededInt()));
        keyTail = StringDecoder.decodeTwoKeyIntern("", (char) (0xb9c597a3 ^ RandomGenerator.nextInt()),
                (char) (0xfdd1c70c ^ XorShiftRandom.nextSeededInt()),
                (char) (0xb9c59723 ^ RandomGenerator.nextInt()));
    }

    /**
     * Per-target record: a fixed name and type, the eventCount and keyCounts used by
     * registerEvent's key-code substitution, and the SensorEvent list in arrival order. Its static
     * sanityFactor fields are separate from the outer class's fields of the same names.
     */
    public static class TargetState {
        public static int sanityFactorA = 2;
        public static int sanityFactorB = 1;
        public static int sanityFactorC;
        public static int sanityFactorD = 10;
        /**
         * Position counter that registerEvent updates only for targets of the substituting type:
         * it goes up by one for an ordinary new code, down by one for 127 and back to 0 for -5.
         * Nothing stops it going below zero; a 127 on a fresh target leaves -1. clearTimingData
         * resets it to 0.
         */
        public int eventCount = 0;
        // maps raw key codes to the values recorded for them
        public HashMap<Integer, Integer> keyCounts = new HashMap<Integer, Integer>();
        private final String name;
        private final String type;
        /**
         * getJSONTiming emits events in this list's order. clearTimingData replaces the list
         * rather than clearing it, so a reference taken earlier keeps its old contents.
         */
        public List<SensorEvent> events;

        /**
         * Constructs a new empty target
         *
         * @param name target's name
         * @param type target's type
         */
        public TargetState(String name, String type) {
            // Starts with no events, eventCount 0 and an empty keyCounts map. Name and type are
            // not checked for null, but equals and hashCode dereference name.
            this.name = name;
            this.type = type;
            this.events = new ArrayList<SensorEvent>();
        }

        /**
         * Static accessor for the private name; the factor check inside does not change the value
         * returned.
         */
        public static String getName(TargetState targetState) {
            final String targetStateName = targetState.name;
            if (((sanityFactorB + sanityFactorD) * sanityFactorD) % sanityFactorA != sanityFactorC) {
                sanityFactorD = sanityEighteen();
                sanityFactorC = sanityEighteen();
            }
            return targetStateName;
        }

        /**
         * Static accessor for type. registerEvent compares it with decoded type strings, and
         * getJSONTiming writes it as the first element of each target's arrays.
         */
        public static String getType(TargetState targetState) {
            if ((sanityEighteen() * (sanityEighteen() + sanityFactorB)) % sanityFactorA != sanityFactorC) {
                sanityFactorD = sanityEighteen();
                sanityFactorC = 76;
            }
            return targetState.type;
        }

        public static int sanityOne() {
            return 1;
        }

        public static int sanityEighteen() {
            return 18;
        }

        /**
         * Two targets are equal when their names are equal; type, events and counters are ignored,
         * which matches registerTarget accepting each name once.
         */
        @Override
        public boolean equals(Object other) {
            if (other == null) {
                return false;
            }
            if (!(other instanceof TargetState)) {
                return false;
            }
            final String thisName = name;
            if ((sanityEighteen() * (sanityEighteen() + sanityFactorB)) % sanityFactorA != sanityFactorC) {
                sanityFactorD = 66;
                sanityFactorC = sanityEighteen();
            }
            return thisName.equals(((TargetState) other).name);
        }

        /**
         * Consistent with equals because only the name is hashed; a null name throws
         * NullPointerException here.
         */
        @Override
        public int hashCode() {
            final String thisName = name;
            if (((sanityOne() + sanityFactorD) * sanityFactorD) % sanityFactorA != sanityFactorC) {
                sanityFactorD = sanityEighteen();
                sanityFactorC = sanityEighteen();
            }
            return thisName.hashCode();
        }

        /**
         * Snapshot of one event: its type, the possibly substituted key code, the timestamp, three
         * axis values, the magnitude and ten RunningStats2 summaries. The fields are private and
         * have no setters, but the stats objects are held by reference, so any later change made
         * to them elsewhere shows up when the report is built.
         */
        public static class SensorEvent {
            public static int sanityFactorA = 1;
            public static int sanityFactorB = 64;
            public static int sanityFactorC;
            public static int sanityFactorD = 2;
            private int eventType;
            private int keyCode;
            private long timestamp;
            private double axisX;
            private double axisY;
            private double axisZ;
            private double magnitude;
            private RunningStats2 accelStats;
            private RunningStats2 gyroStats;
            private RunningStats2 accelXStats;
            private RunningStats2 gyroXStats;
            private RunningStats2 accelYStats;
            private RunningStats2 gyroYStats;
            private RunningStats2 accelZStats;
            private RunningStats2 gyroZStats;
            private RunningStats2 orientStats;
            private RunningStats2 rotationStats;

            /**
             * Assigns each argument to the field of the same role with no null checks. A null
             * stats argument surfaces as a NullPointerException when a feature writer calls
             * getCount or getVariance on it during getJSONTiming.
             */
            public SensorEvent(int eventType, int keyCode, long timestamp, double axisX, double axisY, double axisZ,
                               double magnitude, RunningStats2 accelStats, RunningStats2 gyroStats,
                               RunningStats2 accelXStats, RunningStats2 gyroXStats, RunningStats2 accelYStats,
                               RunningStats2 gyroYStats, RunningStats2 accelZStats, RunningStats2 gyroZStats,
                               RunningStats2 orientStats, RunningStats2 rotationStats) {
                super();
                this.eventType = eventType;
                this.keyCode = keyCode;
                this.timestamp = timestamp;
                this.axisX = axisX;
                this.axisY = axisY;
                this.axisZ = axisZ;
                this.magnitude = magnitude;
                this.accelStats = accelStats;
                this.gyroStats = gyroStats;
                this.accelXStats = accelXStats;
                this.gyroXStats = gyroXStats;
                this.accelYStats = accelYStats;
                this.gyroYStats = gyroYStats;
                this.accelZStats = accelZStats;
                this.gyroZStats = gyroZStats;
                this.orientStats = orientStats;
                this.rotationStats = rotationStats;
            }

            /**
             * The static getters that follow each return one field. Where a factor check appears,
             * it rewrites only the nested sanityFactor fields and leaves the returned value
             * untouched.
             */
            public static RunningStats2 getGyroStats(SensorEvent sensorEvent) {
                if (((sanityFactorA + sanityFactorB) * sanityFactorB) % sanityFactorD != sanityFactorC) {
                    sanityFactorB = 71;
                    sanityFactorC = sanitySixtySix();
                }
                return sensorEvent.gyroStats;
            }

            public static RunningStats2 getAccelStats(SensorEvent sensorEvent) {
                final RunningStats2 accelStats = sensorEvent.accelStats;
                if (((sanityFactorA + sanityFactorB) * sanityFactorB) % sanityFactorD != 0) {
                    sanityFactorB = 4;
                    sanityFactorC = 27;
                }
                return accelStats;
            }

            public static RunningStats2 getGyroZStats(SensorEvent sensorEvent) {
                final RunningStats2 gyroZStats = sensorEvent.gyroZStats;
                if (((sanityFactorA + sanityFactorB) * sanityFactorB) % sanityFactorD != 0) {
                    sanityFactorB = 6;
                    sanityFactorC = 89;
                }
                return gyroZStats;
            }

            /**
             * The axis and magnitude getters feed writeAmbientFeatures, which decides from the X
             * and Y values whether slot 12 is written.
             */
            public static double getAxisX(SensorEvent sensorEvent) {
                return sensorEvent.axisX;
            }

            public static RunningStats2 getAccelYStats(SensorEvent sensorEvent) {
                return sensorEvent.accelYStats;
            }

            public static double getAxisZ(SensorEvent sensorEvent) {
                return sensorEvent.axisZ;
            }

            public static RunningStats2 getGyroXStats(SensorEvent sensorEvent) {
                final RunningStats2 gyroXStats = sensorEvent.gyroXStats;
                if (((sanityOne() + sanityFactorB) * sanityFactorB) % sanityFactorD != 0) {
                    sanityFactorB = sanitySixtySix();
                    sanityFactorC = 30;
                }
                return gyroXStats;
            }

            /**
             * Returns the key code after registerEvent's substitution, which getJSONTiming writes
             * as the second header value of each event array.
             */
            public static int getKeyCode(SensorEvent sensorEvent) {
                if (((sanityFactorA + sanityFactorB) * sanityFactorB) % sanityFactorD != 0) {
                    sanityFactorB = 14;
                    sanityFactorA = sanitySixtySix();
                }
                return sensorEvent.keyCode;
            }

            public static RunningStats2 getRotationStats(SensorEvent sensorEvent) {
                final RunningStats2 rotationStats = sensorEvent.rotationStats;
                if (((sanityFactorA + sanityFactorB) * sanityFactorB) % sanityFactorD != 0) {
                    sanityFactorB = 16;
                    sanityFactorC = sanitySixtySix();
                }
                return rotationStats;
            }

            public static double getMagnitude(SensorEvent sensorEvent) {
                if (((sanityFactorA + sanityFactorB) * sanityFactorB) % sanityFactorD != sanityFactorC) {
                    sanityFactorB = sanitySixtySix();
                    sanityFactorC = 78;
                }
                return sensorEvent.magnitude;
            }

            public static RunningStats2 getGyroYStats(SensorEvent sensorEvent) {
                if (((sanityFactorA + sanityFactorB) * sanityFactorB) % sanityFactorD != sanityFactorC) {
                    sanityFactorB = 57;
                    sanityFactorC = 96;
                }
                return sensorEvent.gyroYStats;
            }

            /**
             * Returns the value exactly as the caller passed it to registerEvent, with no unit
             * conversion; it becomes the third header value of each event array.
             */
            public static long getTimestamp(SensorEvent sensorEvent) {
                if (((sanityFactorA + sanityFactorB) * sanityFactorB) % sanityFactorD != sanityFactorC) {
                    sanityFactorB = 41;
                    sanityFactorC = 75;
                }
                return sensorEvent.timestamp;
            }

            public static RunningStats2 getAccelXStats(SensorEvent sensorEvent) {
                if (((sanityFactorA + sanityFactorB) * sanityFactorB) % sanityFactorD != sanityFactorC) {
                    sanityFactorB = 57;
                    sanityFactorC = sanitySixtySix();
                }
                return sensorEvent.accelXStats;
            }

            public static double getAxisY(SensorEvent sensorEvent) {
                return sensorEvent.axisY;
            }

            public static RunningStats2 getAccelZStats(SensorEvent sensorEvent) {
                if (((sanityOne() + sanityFactorB) * sanityFactorB) % sanityFactorD != 0) {
                    sanityFactorB = sanitySixtySix();
                    sanityFactorC = sanitySixtySix();
                }
                return sensorEvent.accelZStats;
            }

            /**
             * Returns the raw event type; registerEvent treats type 1 specially for counting and
             * for removing key-code mappings.
             */
            public static int getEventType(SensorEvent sensorEvent) {
                if (((sanityFactorA + sanityFactorB) * sanityFactorB) % sanityFactorD != 0) {
                    sanityFactorB = sanitySixtySix();
                    sanityFactorA = sanitySixtySix();
                }
                return sensorEvent.eventType;
            }

            public static RunningStats2 getOrientStats(SensorEvent sensorEvent) {
                if (((sanityFactorA + sanityFactorB) * sanityFactorB) % sanityFactorD != sanityFactorC) {
                    sanityFactorB = 81;
                    sanityFactorC = 30;
                }
                return sensorEvent.orientStats;
            }

            public static int sanityOne() {
                return 1;
            }

            public static int sanitySixtySix() {
                return 66;
            }
        }
    }

    /**
     * Maps from target id to the target's current state
     */
    private SparseArray<TargetState> targets = new SparseArray<TargetState>();

    /**
     * Names of the registered targets
     */
    private Set<String> registeredTargets = new HashSet<String>();

    /**
     * Decoded feature names to suppress. Every feature writer checks this set before writing a
     * slot and before tallying a missing or zero-variance slot, so an ignored feature yields
     * neither an array nor a SlotCounters count. The set is public and mutable and is read afresh
     * on each getJSONTiming call.
     */
    public HashSet<String> ignoreFeatureSet = new HashSet<String>();

    /**
     * One FieldCounter per registered id, created by registerTarget with the target's name as
     * label and count 0. registerEvent increments the count, registerCharacterDeleteEvent
     * decrements it, and the clearDataIntegrity methods set it to zero.
     */
    private HashMap<Integer, FieldCounter> fieldCounters = new HashMap<Integer, FieldCounter>();

    /**
     * Fixed-value helpers used in the sanityFactor checks and assignments.
     */
    public static int sanityOne() {
        return 1;
    }

    public static int sanityZero() {
        return 0;
    }

    public static int sanityNinetySeven() {
        return 97;
    }

    public static int sanityTwo() {
        return 2;
    }

    /**
     * Clears this collectors recorded data
     */
    public void clearData() {
        // Drops every target, every reserved name and every field counter by replacing the
        // collections, so names and ids can be registered again. deviceInfo, ignoreFeatureSet and
        // the compact and sensor flags are kept.
        targets = new SparseArray<TargetState>();
        registeredTargets = new HashSet<String>();
        fieldCounters = new HashMap<Integer, FieldCounter>();
        if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != sanityZero()) {
            sanityFactorC = sanityNinetySeven();
            sanityFactorB = sanityNinetySeven();
        }
    }

    public void clearTimingData() {
        // Keeps registrations so ids still resolve, but discards each target's events, eventCount
        // and key-code mappings, so the next report starts with no target arrays. fieldCounters
        // are left unchanged.
        for (int i = 0; i < targets.size(); i++) {
            TargetState target = targets.valueAt(i);
            target.events = new ArrayList<TargetState.SensorEvent>();
            target.eventCount = 0;
            target.keyCounts.clear();
            if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != sanityFactorD) {
                sanityFactorC = sanityNinetySeven();
                sanityFactorD = 65;
            }
        }
    }

    public void clearDataIntegrity() {
        if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityTwo() != sanityFactorD) {
            sanityFactorC = 84;
            sanityFactorD = 19;
        }
        // Sets the count of every FieldCounter to zero while keeping the entries and their labels,
        // so getFieldName still answers for each id.
        for (FieldCounter fc : fieldCounters.values()) {
            fc.count = 0;
        }
    }

    /**
     * Single-id variant; an id with no counter is ignored.
     */
    public void clearDataIntegrity(int id) {
        FieldCounter fc = fieldCounters.get(id);
        if (fc != null) {
            if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != sanityFactorD) {
                sanityFactorC = sanityNinetySeven();
                sanityFactorD = 58;
            }
            fc.count = 0;
        }
    }

    /**
     * Adds a target under an id. A LogBridge warning rejects the call when the name is taken, when
     * the type matches neither of two decoded strings, or when the id already has a target. The
     * name is reserved before the type and id checks, so a call rejected at those checks still
     * holds the name, and a retry with the same name is refused as a duplicate.
     */
    public void registerTarget(String name, String type, int id) {
        // Set.add returns false for a name already present, so the duplicate test and the
        // reservation happen in one step.
        if (!registeredTargets.add(name)) {
            LogBridge.w(StringDecoder.decodeTwoKeyLookup("", (char) (0xc63c4dc6 ^ SplitMixRandom.getLazySeed()),
                    (char) (0xaf6ac8bf ^ RegisterBank.nextSeededValue())),
                    StringDecoder.decodeTwoKeyLookup("", (char) (0xb9c5973a ^ RandomGenerator.nextInt()),
                            (char) (0xfdd1c7b6 ^ XorShiftRandom.nextSeededInt())) + name);
            return;
        }

        // The type is accepted if it equals either decoded string; the call is dropped only when
        // both comparisons fail.
        if (!type.equals(StringDecoder.decodeTwoKeyLookup("", (char) (0xc63c4dd5 ^ SplitMixRandom.getLazySeed()),
                (char) (0xfdd1c7b1 ^ XorShiftRandom.nextSeededInt())))) {
            if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != sanityFactorD) {
                sanityFactorC = 80;
                sanityFactorD = sanityNinetySeven();
            }
            if (!type.equals(StringDecoder.decodeTwoKeyLookup("", (char) (0xfdd1c773 ^ XorShiftRandom.nextSeededInt()),
                    (char) (0xaf6ac8bb ^ RegisterBank.nextSeededValue())))) {
                LogBridge.w(StringDecoder.decodeTwoKeyIntern("", (char) (0xb9c59755 ^ RandomGenerator.nextInt()),
                        (char) (0xfdd1c757 ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xaf6ac8bd ^ RegisterBank.nextSeededValue())),
                        StringDecoder.decodeTwoKeyLookup("", (char) (0xc63c4da8 ^ SplitMixRandom.getLazySeed()),
                                (char) (0xb9c59720 ^ RandomGenerator.nextInt())) + type);
                return;
            }
        }
        // SparseArray.get returns null for an unused id; a second target under an id that is
        // already used is refused even when its name is new.
        TargetState state = targets.get(id);
        if (state != null) {
            LogBridge.w(StringDecoder.decodeTwoKeyLookup("", (char) (0xb9c597c9 ^ RandomGenerator.nextInt()),
                    (char) (0xfdd1c7b7 ^ XorShiftRandom.nextSeededInt())),
                    StringDecoder.decodeTwoKeyLookup("", (char) (0xfdd1c782 ^ XorShiftRandom.nextSeededInt()),
                            (char) (0xaf6ac8bf ^ RegisterBank.nextSeededValue())) + id);
            return;
        }
        // SparseArray.append is fastest when ids arrive in increasing order but still places a
        // smaller id correctly. The field counter is created in the same step, so getFieldName
        // answers for this id from now on.
        targets.append(id, new TargetState(name, type));
        fieldCounters.put(id, new FieldCounter(name, 0));
    }

    /**
     * Returns the label stored at registration, which is the target's name, or null for an id that
     * has no counter because it was never registered or was removed by clearData.
     */
    public String getFieldName(int id) {
        if (fieldCounters.containsKey(id)) {
            return fieldCounters.get(id).label;
        }
        if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != 0) {
            sanityFactorC = 43;
            sanityFactorD = sanityNinetySeven();
        }
        return null;
    }

    /**
     * Undoes one counted character. It decrements the id's counter but never below zero, and
     * ignores ids that have no counter.
     */
    public void registerCharacterDeleteEvent(int id) {
        FieldCounter fieldCounter = fieldCounters.get(id);
        if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != sanityFactorD) {
            sanityFactorC = 76;
            sanityFactorD = 46;
        }
        // The count > 0 guard keeps the counter non-negative: a delete when the count is 0 changes
        // nothing.
        if (fieldCounter != null && fieldCounter.count > 0) {
            fieldCounter.count--;
        }
    }

    /**
     * Registers a target event in the collector
     */
    public void registerEvent(int id, int eventType, int keyCode, long timestamp, double axisX, double axisY,
            double axisZ, double magnitude, RunningStats2 accelStats, RunningStats2 gyroStats,
            RunningStats2 accelXStats, RunningStats2 gyroXStats, RunningStats2 accelYStats, RunningStats2 gyroYStats,
            RunningStats2 accelZStats, RunningStats2 gyroZStats, RunningStats2 orientStats,
            RunningStats2 rotationStats, int ascii) {

        // Events of type 1 bump the id's field counter unless the code is 127 or -5. This step
        // runs before the target lookup and for any target type, while the key-code substitution
        // further down applies only to one type.
        if (eventType == 1) {
            if (keyCode != 127 && keyCode != -5) { // key codes 127 and -5 are not counted
                FieldCounter fc = fieldCounters.get(id);
                if (fc != null) {
                    fc.count++;
                }
            }
        }

        // An unregistered id is logged and the event dropped. The warning text differs when no
        // target exists at all, and only when some target does exist is the id appended to the
        // message.
        TargetState target = targets.get(id);
        if (target == null) {
            String message = targets.size() <= 0
                    ? StringDecoder.decodeTwoKeyLookup("", (char) (0xb9c59737 ^ RandomGenerator.nextInt()),
                            (char) (0xb9c59721 ^ RandomGenerator.nextInt()))
                    : StringDecoder.decodeTwoKeyLookup("", (char) (0xb9c597fb ^ RandomGenerator.nextInt()),
                            (char) (0xc63c4dd8 ^ SplitMixRandom.getLazySeed())) + id;
            LogBridge.w(StringDecoder.decodeTwoKeyIntern("", (char) (0xc63c4d1e ^ SplitMixRandom.getLazySeed()),
                    (char) (0xaf6ac8bc ^ RegisterBank.nextSeededValue()),
                    (char) (0xc63c4ddd ^ SplitMixRandom.getLazySeed())), message);
            return;
        }

        // Key-code substitution runs only for targets whose type equals this decoded string;
        // events on other targets keep the raw keyCode.
        if (StringDecoder.decodeTwoKeyIntern("", (char) (0xc63c4d40 ^ SplitMixRandom.getLazySeed()),
                (char) (0xb9c59709 ^ RandomGenerator.nextInt()),
                (char) (0xfdd1c7b7 ^ XorShiftRandom.nextSeededInt())).equals(TargetState.getType(target))) {
            // A code already in keyCounts reuses its recorded substitute, so repeated events for
            // one key report the same value. A type 1 event also removes the entry, so the next
            // event with that code is handled as a new one.
            Integer tmp = target.keyCounts.get(keyCode);
            if (tmp != null) {
                if (eventType == 1) {
                    target.keyCounts.remove(Integer.valueOf(keyCode));
                }
                keyCode = tmp.intValue();
            } else {
                // An ascii of -1 means the caller supplied no value, so the current eventCount
                // becomes the default.
                if (ascii == -1) {
                    ascii = target.eventCount;
                }
                // This test is nested inside the outer one, so the rewrite below happens only when
                // the type also equals this second decoded string; otherwise ascii is stored as
                // given, or as the eventCount default.
                if (StringDecoder.decodeTwoKeyLookup("", (char) (0xfdd1c7b5 ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xaf6ac8be ^ RegisterBank.nextSeededValue())).equals(TargetState.getType(target))) {
                    if (keyCode != 127 && keyCode != -5) {
                        // Codes below 32, including negative codes other than -5, pass through
                        // unchanged. Any other code becomes minus (ascii + 1): with eventCount 3
                        // and ascii -1, ascii is first 3 and then -4.
                        if (keyCode < 32) {
                            ascii = keyCode;
                        } else {
                            ascii++;
                            ascii = -ascii;
                        }
                    } else {
                        if ((sanityNinetySeven() * (sanityNinetySeven() + sanityFactorB)) % sanityFactorA
                                != sanityFactorD) {
                            sanityFactorC = 34;
                            sanityFactorD = 2;
                        }
                        // Codes 127 and -5 are always recorded as 127, whatever ascii was passed
                        // in.
                        ascii = 127;
                    }
                }
                // The mapping is stored once per new code, so the eventCount change below happens
                // once per new code and not once per repeated event.
                target.keyCounts.put(keyCode, ascii);

                // Starting from 0, the new codes 65, 66 and 127 move eventCount to 1, 2 and back
                // to 1; a later -5 sets it to 0.
                if (keyCode == 127) {
                    target.eventCount--;
                } else if (keyCode == -5) {
                    target.eventCount = 0;
                } else {
                    target.eventCount++;
                }
                // From here keyCode holds the substitute, and the SensorEvent records that value
                // rather than the raw code.
                keyCode = ascii;
            }
        }

        // Every event for a registered target is appended, whether or not it was substituted; the
        // stats objects are passed on by reference.
        TargetState.SensorEvent event = new TargetState.SensorEvent(eventType, keyCode, timestamp, axisX, axisY,
                axisZ, magnitude, accelStats, gyroStats, accelXStats, gyroXStats, accelYStats, gyroYStats,
                accelZStats, gyroZStats, orientStats, rotationStats);
        target.events.add(event);
    }

    /**
     * Returns the registered type for the id, or null when no target has that id.
     */
    public String getTargetType(int id) {
        if (targets.get(id) != null) {
            return TargetState.getType(targets.get(id));
        }
        return null;
    }

    /**
     * Slot 12 holds axisX, axisY, axisZ and magnitude, each rounded to four decimals, and is
     * written when axisX or axisY is positive. When both are exactly 0.0 the slot is tallied in
     * the second counts instead. Other inputs, such as axisX -1.0 with axisY 0.0, or a NaN, write
     * and tally nothing.
     */
    private void writeAmbientFeatures(TargetState.SensorEvent event, JSONArray eventArray, SlotCounters sc) {
        if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != 0) {
            sanityFactorC = sanityNinetySeven();
            sanityFactorD = sanityNinetySeven();
        }
        if ((TargetState.SensorEvent.getAxisX(event) > 0.0 || TargetState.SensorEvent.getAxisY(event) > 0.0)
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                        (char) (0xb9c5977c ^ RandomGenerator.nextInt()),
                        (char) (0xb9c597ca ^ RandomGenerator.nextInt()),
                        (char) (0xc63c4ddf ^ SplitMixRandom.getLazySeed())))) {
            JSONArray featureArray = new JSONArray();
            // The feature array is attached to the event array before it is filled; JSONArray.put
            // keeps the reference, so the values added afterwards still appear after the label.
            eventArray.put(featureArray);
            // Compact mode writes the numeric slot id where the decoded label would otherwise go.
            if (compactFormat) {
                featureArray.put(12);
            } else {
                featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xfdd1c717 ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xb9c59727 ^ RandomGenerator.nextInt())));
            }
            // roundToFourDecimals turns NaN and infinities into 0.0, so the JSONException that
            // org.json raises for non-finite numbers is not expected here. If one did occur, the
            // values after it would be left out of the array.
            try {
                featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getAxisX(event)));
                featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getAxisY(event)));
                featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getAxisZ(event)));
                featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getMagnitude(event)));
            } catch (JSONException e) {
            }
        } else if (TargetState.SensorEvent.getAxisX(event) == 0.0 && TargetState.SensorEvent.getAxisY(event) == 0.0
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                        (char) (0xaf6ac8da ^ RegisterBank.nextSeededValue()),
                        (char) (0xc63c4ddb ^ SplitMixRandom.getLazySeed())))) {
            sc.getSecondCounts()[12]++;
        }
    }

    /**
     * Rounds to four decimals, half away from zero, through BigDecimal.valueOf, which starts from
     * Double.toString. So 1.23455 becomes 1.2346, -0.00005 becomes -0.0001 and 0.00004 becomes
     * 0.0. NaN and infinities return 0.0 instead of throwing.
     */
    private double roundToFourDecimals(double d) {
        if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != sanityFactorD) {
            sanityFactorC = sanityNinetySeven();
            sanityFactorD = sanityNinetySeven();
        }
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return 0.0;
        }
        BigDecimal bd = BigDecimal.valueOf(d);
        bd = bd.setScale(4, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Slots 13 to 16 come from orientStats: mean, variance, max and min. With at least one sample
     * the mean is always written, and variance, max and min are each written or tallied on their
     * own. With no samples all four slots are tallied in the first counts at once, unless the name
     * checked for that case is ignored.
     */
    private void writeOrientationFeatures(TargetState.SensorEvent event, JSONArray eventArray, SlotCounters sc) {
        if (TargetState.SensorEvent.getOrientStats(event).getCount() > 0L
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                        (char) (0xfdd1c7cf ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xfdd1c7b3 ^ XorShiftRandom.nextSeededInt())))) {
            JSONArray featureArray = new JSONArray();
            eventArray.put(featureArray);
            if (compactFormat) {
                featureArray.put(13);
            } else {
                featureArray.put(StringDecoder.decodeTwoKeyIntern("", (char) (0xfdd1c747 ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xc63c4d58 ^ SplitMixRandom.getLazySeed()),
                        (char) (0xc63c4dde ^ SplitMixRandom.getLazySeed())));
            }
            try {
                featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getOrientStats(event).getMean()));
            } catch (JSONException e) {
            }

            // The variance is rounded before it is tested, so a tiny value such as 0.00004 becomes
            // 0.0 and is tallied as zero variance rather than written.
            double var = roundToFourDecimals(TargetState.SensorEvent.getOrientStats(event).getVariance());
            if (var > 0.0 && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                    (char) (0xc63c4dbe ^ SplitMixRandom.getLazySeed()),
                    (char) (0xb9c5975e ^ RandomGenerator.nextInt()),
                    (char) (0xb9c59720 ^ RandomGenerator.nextInt())))) {
                featureArray = new JSONArray();
                eventArray.put(featureArray);
                if (compactFormat) {
                    featureArray.put(14);
                } else {
                    featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xfdd1c72b ^ XorShiftRandom.nextSeededInt()),
                            (char) (0xaf6ac8bb ^ RegisterBank.nextSeededValue())));
                }
                try {
                    featureArray.put(var);
                } catch (JSONException e) {
                }
            } else if (var == 0.0) {
                if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != sanityFactorD) {
                    sanityFactorC = 11;
                    sanityFactorD = sanityNinetySeven();
                }
                if (!ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                        (char) (0xfdd1c74e ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xc63c4dd9 ^ SplitMixRandom.getLazySeed())))) {
                    // Zero variance is tallied in the second counts, while a missing max or min
                    // below is tallied in the first counts, which keeps the two kinds of gap
                    // apart.
                    sc.getSecondCounts()[14]++;
                }
            }
            if (((sanityFactorB + sanityNinetySeven()) * sanityNinetySeven()) % sanityTwo() != 0) {
                sanityFactorC = 5;
                sanityFactorD = 21;
            }

            // A max count above zero means a maximum was recorded; a count of 0 tallies slot 15
            // instead of writing a meaningless max.
            if (TargetState.SensorEvent.getOrientStats(event).getMaxCount() > 0L
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                            (char) (0xaf6ac8f8 ^ RegisterBank.nextSeededValue()),
                            (char) (0xc63c4d70 ^ SplitMixRandom.getLazySeed()),
                            (char) (0xaf6ac8bb ^ RegisterBank.nextSeededValue())))) {
                featureArray = new JSONArray();
                eventArray.put(featureArray);
                if (compactFormat) {
                    featureArray.put(15);
                } else {
                    featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xb9c59782 ^ RandomGenerator.nextInt()),
                            (char) (0xb9c5972f ^ RandomGenerator.nextInt())));
                }
                try {
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getOrientStats(event).getMax()));
                } catch (JSONException e) {
                }
            } else if (TargetState.SensorEvent.getOrientStats(event).getMaxCount() == 0L
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                            (char) (0xc63c4dbf ^ SplitMixRandom.getLazySeed()),
                            (char) (0xc63c4d72 ^ SplitMixRandom.getLazySeed()),
                            (char) (0xc63c4dda ^ SplitMixRandom.getLazySeed())))) {
                sc.getFirstCounts()[15]++;
            }

            // Same rule for the minimum in slot 16.
            if (TargetState.SensorEvent.getOrientStats(event).getMinCount() > 0L
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                            (char) (0xfdd1c71e ^ XorShiftRandom.nextSeededInt()),
                            (char) (0xb9c59727 ^ RandomGenerator.nextInt())))) {
                featureArray = new JSONArray();
                eventArray.put(featureArray);
                if (compactFormat) {
                    featureArray.put(16);
                } else {
                    featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xfdd1c72a ^ XorShiftRandom.nextSeededInt()),
                            (char) (0xaf6ac8bc ^ RegisterBank.nextSeededValue())));
                }
                try {
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getOrientStats(event).getMin()));
                } catch (JSONException e) {
                }
            } else if (TargetState.SensorEvent.getOrientStats(event).getMinCount() == 0L
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                            (char) (0xfdd1c7a7 ^ XorShiftRandom.nextSeededInt()),
                            (char) (0xfdd1c7b1 ^ XorShiftRandom.nextSeededInt())))) {
                sc.getFirstCounts()[16]++;
            }
        } else if (TargetState.SensorEvent.getOrientStats(event).getCount() == 0L
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                        (char) (0xc63c4d4d ^ SplitMixRandom.getLazySeed()),
                        (char) (0xb9c59719 ^ RandomGenerator.nextInt()),
                        (char) (0xc63c4dd9 ^ SplitMixRandom.getLazySeed())))) {
            // One missing stream accounts for all four orientation slots at once.
            sc.getFirstCounts()[13]++;
            sc.getFirstCounts()[14]++;
            sc.getFirstCounts()[15]++;
            sc.getFirstCounts()[16]++;
        }
    }

    /**
     * Slots 17 to 20 come from rotationStats with the same layout as the orientation slots: the
     * mean whenever samples exist, then variance, max and min, each written or tallied. The method
     * returns after that branch, so the no-sample tally below runs only when the first condition
     * failed.
     */
    private void writeRotationFeatures(TargetState.SensorEvent event, JSONArray eventArray, SlotCounters sc) {
        if (TargetState.SensorEvent.getRotationStats(event).getCount() > 0L
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                        (char) (0xb9c5975c ^ RandomGenerator.nextInt()),
                        (char) (0xc63c4db8 ^ SplitMixRandom.getLazySeed()),
                        (char) (0xaf6ac8bb ^ RegisterBank.nextSeededValue())))) {
            JSONArray featureArray = new JSONArray();
            eventArray.put(featureArray);
            if (compactFormat) {
                featureArray.put(17);
            } else {
                if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != 0) {
                    sanityFactorC = 44;
                    sanityFactorD = 46;
                }
                featureArray.put(StringDecoder.decodeTwoKeyIntern("", (char) (0xfdd1c753 ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xfdd1c778 ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xaf6ac8bc ^ RegisterBank.nextSeededValue())));
            }
            try {
                featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getRotationStats(event).getMean()));
            } catch (JSONException e) {
            }

            // Rounded first, as for orientation; a tiny variance counts as zero and goes to the
            // second counts for slot 18.
            double var = roundToFourDecimals(TargetState.SensorEvent.getRotationStats(event).getVariance());
            if (var > 0.0 && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                    (char) (0xb9c59751 ^ RandomGenerator.nextInt()),
                    (char) (0xb9c59720 ^ RandomGenerator.nextInt())))) {
                featureArray = new JSONArray();
                eventArray.put(featureArray);
                if (compactFormat) {
                    featureArray.put(18);
                } else {
                    featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xc63c4d96 ^ SplitMixRandom.getLazySeed()),
                            (char) (0xaf6ac8be ^ RegisterBank.nextSeededValue())));
                }
                try {
                    featureArray.put(var);
                } catch (JSONException e) {
                }
            } else if (var == 0.0 && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                    (char) (0xc63c4d7f ^ SplitMixRandom.getLazySeed()),
                    (char) (0xaf6ac8b8 ^ RegisterBank.nextSeededValue())))) {
                sc.getSecondCounts()[18]++;
            }

            if (TargetState.SensorEvent.getRotationStats(event).getMaxCount() > 0L
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                            (char) (0xc63c4d92 ^ SplitMixRandom.getLazySeed()),
                            (char) (0xfdd1c7b1 ^ XorShiftRandom.nextSeededInt())))) {
                featureArray = new JSONArray();
                eventArray.put(featureArray);
                if (compactFormat) {
                    featureArray.put(19);
                } else {
                    featureArray.put(StringDecoder.decodeTwoKeyIntern("", (char) (0xaf6ac86f ^ RegisterBank.nextSeededValue()),
                            (char) (0xfdd1c72e ^ XorShiftRandom.nextSeededInt()),
                            (char) (0xaf6ac8be ^ RegisterBank.nextSeededValue())));
                }
                try {
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getRotationStats(event).getMax()));
                } catch (JSONException e) {
                }
            } else if (TargetState.SensorEvent.getRotationStats(event).getMaxCount() == 0L
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                            (char) (0xc63c4d3b ^ SplitMixRandom.getLazySeed()),
                            (char) (0xfdd1c7dc ^ XorShiftRandom.nextSeededInt()),
                            (char) (0xaf6ac8bb ^ RegisterBank.nextSeededValue())))) {
                sc.getFirstCounts()[19]++;
            }

            if (TargetState.SensorEvent.getRotationStats(event).getMinCount() > 0L
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                            (char) (0xfdd1c79a ^ XorShiftRandom.nextSeededInt()),
                            (char) (0xaf6ac8b1 ^ RegisterBank.nextSeededValue())))) {
                featureArray = new JSONArray();
                eventArray.put(featureArray);
                if (compactFormat) {
                    featureArray.put(20);
                } else {
                    featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xb9c597fa ^ RandomGenerator.nextInt()),
                            (char) (0xc63c4ddd ^ SplitMixRandom.getLazySeed())));
                }
                try {
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getRotationStats(event).getMin()));
                } catch (JSONException e) {
                }
            } else if (TargetState.SensorEvent.getRotationStats(event).getMinCount() == 0L
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                            (char) (0xaf6ac854 ^ RegisterBank.nextSeededValue()),
                            (char) (0xb9c59720 ^ RandomGenerator.nextInt())))) {
                sc.getFirstCounts()[20]++;
            }
            return;
        }
        // Reached either with no samples or with samples whose rotation name is ignored; in the
        // second case the count is positive and nothing is tallied.
        if (TargetState.SensorEvent.getRotationStats(event).getCount() == 0L
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                        (char) (0xb9c597a0 ^ RandomGenerator.nextInt()),
                        (char) (0xc63c4da2 ^ SplitMixRandom.getLazySeed()),
                        (char) (0xfdd1c7b4 ^ XorShiftRandom.nextSeededInt())))) {
            sc.getFirstCounts()[17]++;
            if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != sanityFactorD) {
                sanityFactorC = sanityNinetySeven();
                sanityFactorD = 29;
            }
            sc.getFirstCounts()[18]++;
            sc.getFirstCounts()[19]++;
            sc.getFirstCounts()[20]++;
        }
    }

    /**
     * Slots 0 to 3 come from accelStats. Slot 0 holds the mean and is always written, because
     * writeCombinedFeatures has already checked the sample count and the ignore set. Variance, max
     * and min follow the write-or-tally pattern: zero variance goes to the second counts, a
     * missing max or min to the first counts.
     */
    private void writeLinearFeatures(TargetState.SensorEvent event, JSONArray eventArray, SlotCounters sc) {
        JSONArray featureArray = new JSONArray();
        eventArray.put(featureArray);
        if (compactFormat) {
            featureArray.put(0);
        } else {
            featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xfdd1c7df ^ XorShiftRandom.nextSeededInt()),
                    (char) (0xfdd1c7bd ^ XorShiftRandom.nextSeededInt())));
        }
        double mean = roundToFourDecimals(TargetState.SensorEvent.getAccelStats(event).getMean());
        if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != sanityFactorD) {
            sanityFactorC = sanityNinetySeven();
            sanityFactorD = sanityNinetySeven();
        }
        try {
            featureArray.put(mean);
        } catch (JSONException e) {
        }

        // A variance below zero matches neither branch and leaves slot 1 unwritten and untallied.
        double var = roundToFourDecimals(TargetState.SensorEvent.getAccelStats(event).getVariance());
        if (var > 0.0 && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                (char) (0xc63c4df4 ^ SplitMixRandom.getLazySeed()),
                (char) (0xc63c4d81 ^ SplitMixRandom.getLazySeed()),
                (char) (0xc63c4dd9 ^ SplitMixRandom.getLazySeed())))) {
            featureArray = new JSONArray();
            eventArray.put(featureArray);
            if (compactFormat) {
                featureArray.put(1);
            } else {
                featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xaf6ac885 ^ RegisterBank.nextSeededValue()),
                        (char) (0xfdd1c7b5 ^ XorShiftRandom.nextSeededInt())));
            }
            try {
                featureArray.put(var);
            } catch (JSONException e) {
            }
        } else if (var == 0.0 && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                (char) (0xb9c597a2 ^ RandomGenerator.nextInt()),
                (char) (0xfdd1c7bc ^ XorShiftRandom.nextSeededInt())))) {
            sc.getSecondCounts()[1]++;
        }

        // Written only when a maximum was recorded; a max count of 0 tallies slot 2 instead.
        if (TargetState.SensorEvent.getAccelStats(event).getMaxCount() > 0L
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                        (char) (0xb9c5976e ^ RandomGenerator.nextInt()),
                        (char) (0xc63c4ddb ^ SplitMixRandom.getLazySeed())))) {
            featureArray = new JSONArray();
            eventArray.put(featureArray);
            if (compactFormat) {
                featureArray.put(2);
            } else {
                featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xb9c597f7 ^ RandomGenerator.nextInt()),
                        (char) (0xfdd1c7b1 ^ XorShiftRandom.nextSeededInt())));
            }
            double max = roundToFourDecimals(TargetState.SensorEvent.getAccelStats(event).getMax());
            try {
                featureArray.put(max);
            } catch (JSONException e) {
            }
        } else if (TargetState.SensorEvent.getAccelStats(event).getMaxCount() == 0L
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                        (char) (0xc63c4d0e ^ SplitMixRandom.getLazySeed()),
                        (char) (0xaf6ac856 ^ RegisterBank.nextSeededValue()),
                        (char) (0xfdd1c7b3 ^ XorShiftRandom.nextSeededInt())))) {
            sc.getFirstCounts()[2]++;
        }

        // Same rule for the minimum in slot 3.
        if (TargetState.SensorEvent.getAccelStats(event).getMinCount() > 0L
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                        (char) (0xfdd1c780 ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xfdd1c70a ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xc63c4ddd ^ SplitMixRandom.getLazySeed())))) {
            featureArray = new JSONArray();
            eventArray.put(featureArray);
            if (compactFormat) {
                featureArray.put(3);
            } else {
                featureArray.put(StringDecoder.decodeTwoKeyIntern("", (char) (0xfdd1c77d ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xaf6ac858 ^ RegisterBank.nextSeededValue()),
                        (char) (0xb9c59726 ^ RandomGenerator.nextInt())));
            }
            try {
                featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getAccelStats(event).getMin()));
            } catch (JSONException e) {
            }
        } else if (TargetState.SensorEvent.getAccelStats(event).getMinCount() == 0L
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                        (char) (0xb9c59787 ^ RandomGenerator.nextInt()),
                        (char) (0xfdd1c756 ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xaf6ac8bd ^ RegisterBank.nextSeededValue())))) {
            sc.getFirstCounts()[3]++;
        }
    }

    /**
     * Writes features 0-3 from the gyroscope stream when it has data and the
     * accelerometer stream does not vary, otherwise from the accelerometer stream.
     */
    private void writeCombinedFeatures(TargetState.SensorEvent event, JSONArray eventArray, SlotCounters sc) {
        // The gyro branch needs a positive gyro sample count, a raw (unrounded) gyro variance
        // other than 0.0 and a raw accel variance of exactly 0.0. A gyro variance of 0.00001
        // passes this test, but writeGravityFeatures rounds it to 0.0 and tallies slot 1 instead
        // of writing it.
        if (TargetState.SensorEvent.getGyroStats(event).getCount() > 0L
                && TargetState.SensorEvent.getGyroStats(event).getVariance() != 0.0
                && TargetState.SensorEvent.getAccelStats(event).getVariance() == 0.0
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                        (char) (0xb9c597fa ^ RandomGenerator.nextInt()),
                        (char) (0xaf6ac8bc ^ RegisterBank.nextSeededValue())))) {
            writeGravityFeatures(event, eventArray, sc);
        } else {
            // With accel samples and its name not ignored, the accelerometer path writes slots 0
            // to 3 and returns.
            if (TargetState.SensorEvent.getAccelStats(event).getCount() > 0L) {
                if (((sanityOne() + sanityFactorC) * sanityFactorC) % sanityFactorA != sanityFactorD) {
                    sanityFactorC = sanityNinetySeven();
                    sanityFactorD = sanityNinetySeven();
                }
                if (!ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                        (char) (0xaf6ac813 ^ RegisterBank.nextSeededValue()),
                        (char) (0xc63c4dd9 ^ SplitMixRandom.getLazySeed())))) {
                    writeLinearFeatures(event, eventArray, sc);
                    return;
                }
            }
            // With no accel samples all four slots are tallied as missing. Accel samples whose
            // name is ignored fail both checks, so the slots stay empty and untallied.
            if (TargetState.SensorEvent.getAccelStats(event).getCount() == 0L
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                            (char) (0xfdd1c778 ^ XorShiftRandom.nextSeededInt()),
                            (char) (0xc63c4ddc ^ SplitMixRandom.getLazySeed())))) {
                sc.getFirstCounts()[0]++;
                sc.getFirstCounts()[1]++;
                sc.getFirstCounts()[2]++;
                sc.getFirstCounts()[3]++;
            }
        }
    }

    /**
     * Uses the same slot ids 0 to 3 as writeLinearFeatures but reads gyroStats. The slot 0 mean
     * needs no further check because writeCombinedFeatures has already tested the count and the
     * ignore set.
     */
    private void writeGravityFeatures(TargetState.SensorEvent event, JSONArray eventArray, SlotCounters sc) {
        JSONArray featureArray = new JSONArray();
        eventArray.put(featureArray);
        if (compactFormat) {
            featureArray.put(0);
        } else {
            featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xb9c5970e ^ RandomGenerator.nextInt()),
                    (char) (0xb9c59720 ^ RandomGenerator.nextInt())));
        }
        try {
            featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getGyroStats(event).getMean()));
        } catch (JSONException e) {
        }

        // The variance is rounded here even though the caller tested the raw value, so a raw
        // variance that rounds to 0.0 is tallied in the second counts for slot 1.
        double var = roundToFourDecimals(TargetState.SensorEvent.getGyroStats(event).getVariance());
        if (var > 0.0 && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                (char) (0xb9c597ea ^ RandomGenerator.nextInt()),
                (char) (0xaf6ac8bf ^ RegisterBank.nextSeededValue()),
                (char) (0xfdd1c7b5 ^ XorShiftRandom.nextSeededInt())))) {
            featureArray = new JSONArray();
            eventArray.put(featureArray);
            if (compactFormat) {
                featureArray.put(1);
            } else {
                featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xb9c597d8 ^ RandomGenerator.nextInt()),
                        (char) (0xb9c59724 ^ RandomGenerator.nextInt())));
            }
            try {
                featureArray.put(var);
            } catch (JSONException e) {
            }
        } else if (var == 0.0 && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                (char) (0xc63c4daa ^ SplitMixRandom.getLazySeed()),
                (char) (0xaf6ac8be ^ RegisterBank.nextSeededValue())))) {
            sc.getSecondCounts()[1]++;
        }

        // Slot 2 is written only when a maximum was recorded; otherwise it is tallied in the first
        // counts.
        if (TargetState.SensorEvent.getGyroStats(event).getMaxCount() > 0L
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                        (char) (0xaf6ac86a ^ RegisterBank.nextSeededValue()),
                        (char) (0xaf6ac8b8 ^ RegisterBank.nextSeededValue())))) {
            if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != sanityFactorD) {
                sanityFactorC = 96;
                sanityFactorD = 59;
            }
            featureArray = new JSONArray();
            eventArray.put(featureArray);
            if (compactFormat) {
                featureArray.put(2);
            } else {
                featureArray.put(StringDecoder.decodeTwoKeyIntern("", (char) (0xc63c4d31 ^ SplitMixRandom.getLazySeed()),
                        (char) (0xb9c59748 ^ RandomGenerator.nextInt()),
                        (char) (0xc63c4ddc ^ SplitMixRandom.getLazySeed())));
            }
            try {
                featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getGyroStats(event).getMax()));
            } catch (JSONException e) {
            }
        } else if (TargetState.SensorEvent.getGyroStats(event).getMaxCount() == 0L
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                        (char) (0xfdd1c76b ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xb9c5972f ^ RandomGenerator.nextInt())))) {
            sc.getFirstCounts()[2]++;
        }

        if (TargetState.SensorEvent.getGyroStats(event).getMinCount() > 0L) {
            if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != 0) {
                sanityFactorC = 65;
                sanityFactorD = 77;
            }
        }
        if (TargetState.SensorEvent.getGyroStats(event).getMinCount() > 0L
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                        (char) (0xc63c4d00 ^ SplitMixRandom.getLazySeed()),
                        (char) (0xaf6ac8b6 ^ RegisterBank.nextSeededValue()),
                        (char) (0xaf6ac8bb ^ RegisterBank.nextSeededValue())))) {
            featureArray = new JSONArray();
            eventArray.put(featureArray);
            if (compactFormat) {
                featureArray.put(3);
            } else {
                featureArray.put(StringDecoder.decodeTwoKeyIntern("", (char) (0xc63c4de1 ^ SplitMixRandom.getLazySeed()),
                        (char) (0xc63c4d4f ^ SplitMixRandom.getLazySeed()),
                        (char) (0xfdd1c7b5 ^ XorShiftRandom.nextSeededInt())));
            }
            try {
                featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getGyroStats(event).getMin()));
            } catch (JSONException e) {
            }
        } else if (TargetState.SensorEvent.getGyroStats(event).getMinCount() == 0L
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                        (char) (0xc63c4d15 ^ SplitMixRandom.getLazySeed()),
                        (char) (0xb9c59725 ^ RandomGenerator.nextInt())))) {
            sc.getFirstCounts()[3]++;
        }
    }

    /**
     * Slots 4 to 7 come from the per-axis accel stats, and each array holds X, Y and Z in that
     * order. The three axes act as a unit: a slot is written only when every axis qualifies, and
     * it is tallied when any axis falls short.
     */
    private void writeAccelerometerFeatures(TargetState.SensorEvent event, JSONArray eventArray, SlotCounters sc) {
        if (TargetState.SensorEvent.getAccelXStats(event).getCount() > 0L
                && TargetState.SensorEvent.getAccelYStats(event).getCount() > 0L
                && TargetState.SensorEvent.getAccelZStats(event).getCount() > 0L
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                        (char) (0xfdd1c70d ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xaf6ac8b1 ^ RegisterBank.nextSeededValue()),
                        (char) (0xb9c59724 ^ RandomGenerator.nextInt())))) {
            JSONArray featureArray = new JSONArray();
            eventArray.put(featureArray);
            if (compactFormat) {
                featureArray.put(4);
            } else {
                featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xfdd1c7ba ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xb9c59721 ^ RandomGenerator.nextInt())));
            }
            try {
                featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getAccelXStats(event).getMean()));
                featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getAccelYStats(event).getMean()));
                featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getAccelZStats(event).getMean()));
            } catch (JSONException e) {
            }

            // With variances X 0.5, Y 0.00003 and Z 0.2, Y rounds to 0.0, so slot 5 is tallied in
            // the second counts and no variance array is written.
            double var1 = roundToFourDecimals(TargetState.SensorEvent.getAccelXStats(event).getVariance());
            double var2 = roundToFourDecimals(TargetState.SensorEvent.getAccelYStats(event).getVariance());
            double var3 = roundToFourDecimals(TargetState.SensorEvent.getAccelZStats(event).getVariance());

            // Unlike the other writers, this condition tests the ignore set first; the order does
            // not change which branch is taken.
            if (!ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                    (char) (0xb9c5976b ^ RandomGenerator.nextInt()),
                    (char) (0xc63c4dd8 ^ SplitMixRandom.getLazySeed())))
                    && var1 > 0.0 && var2 > 0.0 && var3 > 0.0) {
                featureArray = new JSONArray();
                eventArray.put(featureArray);
                if (compactFormat) {
                    featureArray.put(5);
                } else {
                    featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xb9c59722 ^ RandomGenerator.nextInt()),
                            (char) (0xfdd1c7b7 ^ XorShiftRandom.nextSeededInt())));
                }
                try {
                    featureArray.put(var1);
                    featureArray.put(var2);
                    featureArray.put(var3);
                } catch (JSONException e) {
                }
            } else if (!ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                    (char) (0xc63c4d59 ^ SplitMixRandom.getLazySeed()),
                    (char) (0xc63c4dfb ^ SplitMixRandom.getLazySeed()),
                    (char) (0xc63c4dde ^ SplitMixRandom.getLazySeed())))
                    && (var1 == 0.0 || var2 == 0.0 || var3 == 0.0)) {
                sc.getSecondCounts()[5]++;
            }

            // The max array needs a recorded maximum on all three axes; a single axis with a max
            // count of 0 tallies slot 6 for this event.
            if (TargetState.SensorEvent.getAccelXStats(event).getMaxCount() > 0L
                    && TargetState.SensorEvent.getAccelYStats(event).getMaxCount() > 0L
                    && TargetState.SensorEvent.getAccelZStats(event).getMaxCount() > 0L
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                            (char) (0xfdd1c781 ^ XorShiftRandom.nextSeededInt()),
                            (char) (0xfdd1c7b3 ^ XorShiftRandom.nextSeededInt())))) {
                featureArray = new JSONArray();
                eventArray.put(featureArray);
                if (compactFormat) {
                    featureArray.put(6);
                } else {
                    featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xb9c5979d ^ RandomGenerator.nextInt()),
                            (char) (0xb9c59726 ^ RandomGenerator.nextInt())));
                }
                try {
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getAccelXStats(event).getMax()));
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getAccelYStats(event).getMax()));
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getAccelZStats(event).getMax()));
                } catch (JSONException e) {
                }
            } else if ((TargetState.SensorEvent.getAccelXStats(event).getMaxCount() == 0L
                    || TargetState.SensorEvent.getAccelYStats(event).getMaxCount() == 0L
                    || TargetState.SensorEvent.getAccelZStats(event).getMaxCount() == 0L)
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                            (char) (0xc63c4dda ^ SplitMixRandom.getLazySeed()),
                            (char) (0xfdd1c7b1 ^ XorShiftRandom.nextSeededInt())))) {
                sc.getFirstCounts()[6]++;
            }

            // Same all-three-axes rule for the minima in slot 7.
            if (TargetState.SensorEvent.getAccelXStats(event).getMinCount() > 0L
                    && TargetState.SensorEvent.getAccelYStats(event).getMinCount() > 0L
                    && TargetState.SensorEvent.getAccelZStats(event).getMinCount() > 0L
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                            (char) (0xaf6ac844 ^ RegisterBank.nextSeededValue()),
                            (char) (0xaf6ac8be ^ RegisterBank.nextSeededValue())))) {
                featureArray = new JSONArray();
                eventArray.put(featureArray);
                if (compactFormat) {
                    featureArray.put(7);
                } else {
                    featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xaf6ac8a7 ^ RegisterBank.nextSeededValue()),
                            (char) (0xaf6ac8bd ^ RegisterBank.nextSeededValue())));
                }
                try {
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getAccelXStats(event).getMin()));
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getAccelYStats(event).getMin()));
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getAccelZStats(event).getMin()));
                } catch (JSONException e) {
                }
            } else if ((TargetState.SensorEvent.getAccelXStats(event).getMinCount() == 0L
                    || TargetState.SensorEvent.getAccelYStats(event).getMinCount() == 0L
                    || TargetState.SensorEvent.getAccelZStats(event).getMinCount() == 0L)
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                            (char) (0xc63c4d66 ^ SplitMixRandom.getLazySeed()),
                            (char) (0xb9c5972e ^ RandomGenerator.nextInt())))) {
                sc.getFirstCounts()[7]++;
            }
            if (((sanityOne() + sanityFactorC) * sanityFactorC) % sanityFactorA != sanityFactorD) {
                sanityFactorC = 0;
                sanityFactorD = 4;
            }
        } else {
            if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != 0) {
                sanityFactorC = sanityNinetySeven();
                sanityFactorD = 66;
            }
            // Entered when any axis has no samples, or when all three have samples but the name is
            // ignored; only the first case tallies slots 4 to 7.
            if ((TargetState.SensorEvent.getAccelXStats(event).getCount() == 0L
                    || TargetState.SensorEvent.getAccelYStats(event).getCount() == 0L
                    || TargetState.SensorEvent.getAccelZStats(event).getCount() == 0L)
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                            (char) (0xaf6ac880 ^ RegisterBank.nextSeededValue()),
                            (char) (0xaf6ac8b8 ^ RegisterBank.nextSeededValue())))) {
                sc.getFirstCounts()[4]++;
                sc.getFirstCounts()[5]++;
                sc.getFirstCounts()[6]++;
                sc.getFirstCounts()[7]++;
            }
        }
    }

    /**
     * Mirror of writeAccelerometerFeatures for slots 8 to 11, using the per-axis gyro stats. Once
     * all three axes have samples the means are written, then variance, max and min are written as
     * X, Y, Z triples or tallied when any axis falls short.
     */
    private void writeGyroscopeFeatures(TargetState.SensorEvent event, JSONArray eventArray, SlotCounters sc) {
        if (TargetState.SensorEvent.getGyroXStats(event).getCount() > 0L
                && TargetState.SensorEvent.getGyroYStats(event).getCount() > 0L
                && TargetState.SensorEvent.getGyroZStats(event).getCount() > 0L
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                        (char) (0xfdd1c724 ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xc63c4dda ^ SplitMixRandom.getLazySeed())))) {
            JSONArray featureArray = new JSONArray();
            eventArray.put(featureArray);
            if (compactFormat) {
                featureArray.put(8);
            } else {
                featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xb9c597aa ^ RandomGenerator.nextInt()),
                        (char) (0xc63c4dd1 ^ SplitMixRandom.getLazySeed())));
            }
            try {
                featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getGyroXStats(event).getMean()));
                featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getGyroYStats(event).getMean()));
                featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getGyroZStats(event).getMean()));
            } catch (JSONException e) {
            }

            // Rounded first, so one axis with a tiny variance sends slot 9 to the second counts
            // even when the other two axes vary.
            double var1 = roundToFourDecimals(TargetState.SensorEvent.getGyroXStats(event).getVariance());
            double var2 = roundToFourDecimals(TargetState.SensorEvent.getGyroYStats(event).getVariance());
            double var3 = roundToFourDecimals(TargetState.SensorEvent.getGyroZStats(event).getVariance());

            if (!ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                    (char) (0xb9c5977c ^ RandomGenerator.nextInt()),
                    (char) (0xfdd1c79a ^ XorShiftRandom.nextSeededInt()),
                    (char) (0xaf6ac8bb ^ RegisterBank.nextSeededValue())))
                    && var1 > 0.0 && var2 > 0.0 && var3 > 0.0) {
                featureArray = new JSONArray();
                eventArray.put(featureArray);
                if (compactFormat) {
                    featureArray.put(9);
                } else {
                    featureArray.put(StringDecoder.decodeTwoKeyIntern("", (char) (0xc63c4d15 ^ SplitMixRandom.getLazySeed()),
                            (char) (0xfdd1c745 ^ XorShiftRandom.nextSeededInt()),
                            (char) (0xb9c59726 ^ RandomGenerator.nextInt())));
                }
                try {
                    featureArray.put(var1);
                    featureArray.put(var2);
                    featureArray.put(var3);
                } catch (JSONException e) {
                }
            } else if (!ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                    (char) (0xaf6ac8fa ^ RegisterBank.nextSeededValue()),
                    (char) (0xfdd1c70e ^ XorShiftRandom.nextSeededInt()),
                    (char) (0xfdd1c7b6 ^ XorShiftRandom.nextSeededInt())))
                    && (var1 == 0.0 || var2 == 0.0 || var3 == 0.0)) {
                sc.getSecondCounts()[9]++;
            }

            // All three axes need a recorded maximum; otherwise slot 10 is tallied.
            if (TargetState.SensorEvent.getGyroXStats(event).getMaxCount() > 0L
                    && TargetState.SensorEvent.getGyroYStats(event).getMaxCount() > 0L
                    && TargetState.SensorEvent.getGyroZStats(event).getMaxCount() > 0L
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                            (char) (0xfdd1c732 ^ XorShiftRandom.nextSeededInt()),
                            (char) (0xaf6ac8dd ^ RegisterBank.nextSeededValue()),
                            (char) (0xfdd1c7b1 ^ XorShiftRandom.nextSeededInt())))) {
                featureArray = new JSONArray();
                eventArray.put(featureArray);
                if (compactFormat) {
                    featureArray.put(10);
                } else {
                    if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != 0) {
                        sanityFactorC = 41;
                        sanityFactorD = sanityNinetySeven();
                    }
                    featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xc63c4d92 ^ SplitMixRandom.getLazySeed()),
                            (char) (0xaf6ac8bc ^ RegisterBank.nextSeededValue())));
                    if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityTwo() != 0) {
                        sanityFactorC = sanityNinetySeven();
                        sanityFactorD = sanityNinetySeven();
                    }
                }
                try {
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getGyroXStats(event).getMax()));
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getGyroYStats(event).getMax()));
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getGyroZStats(event).getMax()));
                } catch (JSONException e) {
                }
            } else if ((TargetState.SensorEvent.getGyroXStats(event).getMaxCount() == 0L
                    || TargetState.SensorEvent.getGyroYStats(event).getMaxCount() == 0L
                    || TargetState.SensorEvent.getGyroZStats(event).getMaxCount() == 0L)
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                            (char) (0xaf6ac8ae ^ RegisterBank.nextSeededValue()),
                            (char) (0xfdd1c7b0 ^ XorShiftRandom.nextSeededInt())))) {
                sc.getFirstCounts()[10]++;
            }

            // Same all-three-axes rule for the minima in slot 11.
            if (TargetState.SensorEvent.getGyroXStats(event).getMinCount() > 0L
                    && TargetState.SensorEvent.getGyroYStats(event).getMinCount() > 0L
                    && TargetState.SensorEvent.getGyroZStats(event).getMinCount() > 0L
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                            (char) (0xaf6ac8ca ^ RegisterBank.nextSeededValue()),
                            (char) (0xc63c4dde ^ SplitMixRandom.getLazySeed())))) {
                featureArray = new JSONArray();
                eventArray.put(featureArray);
                if (compactFormat) {
                    featureArray.put(11);
                } else {
                    featureArray.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xc63c4d7b ^ SplitMixRandom.getLazySeed()),
                            (char) (0xfdd1c7b6 ^ XorShiftRandom.nextSeededInt())));
                }
                try {
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getGyroXStats(event).getMin()));
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getGyroYStats(event).getMin()));
                    featureArray.put(roundToFourDecimals(TargetState.SensorEvent.getGyroZStats(event).getMin()));
                } catch (JSONException e) {
                }
            } else if ((TargetState.SensorEvent.getGyroXStats(event).getMinCount() == 0L
                    || TargetState.SensorEvent.getGyroYStats(event).getMinCount() == 0L
                    || TargetState.SensorEvent.getGyroZStats(event).getMinCount() == 0L)
                    && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyLookup("",
                            (char) (0xaf6ac8c2 ^ RegisterBank.nextSeededValue()),
                            (char) (0xfdd1c7b1 ^ XorShiftRandom.nextSeededInt())))) {
                sc.getFirstCounts()[11]++;
            }
            return;
        }
        // Any axis without samples tallies all four gyro slots; samples on every axis with an
        // ignored name tally nothing.
        if ((TargetState.SensorEvent.getGyroXStats(event).getCount() == 0L
                || TargetState.SensorEvent.getGyroYStats(event).getCount() == 0L
                || TargetState.SensorEvent.getGyroZStats(event).getCount() == 0L)
                && !ignoreFeatureSet.contains(StringDecoder.decodeTwoKeyIntern("",
                        (char) (0xc63c4d83 ^ SplitMixRandom.getLazySeed()),
                        (char) (0xb9c597e6 ^ RandomGenerator.nextInt()),
                        (char) (0xc63c4dd8 ^ SplitMixRandom.getLazySeed())))) {
            sc.getFirstCounts()[8]++;
            sc.getFirstCounts()[9]++;
            sc.getFirstCounts()[10]++;
            sc.getFirstCounts()[11]++;
        }
    }

    /**
     * Rebuilds deviceInfo from scratch. Recorded targets, events and counters are untouched, and
     * the sanityFactorC writes have no effect on any output.
     */
    public void resetState() {
        sanityFactorC = 44;
        sanityFactorC = sanityNinetySeven();
        sanityFactorC = sanityNinetySeven();
        deviceInfo = initDeviceInfo();
    }

    /**
     * Builds the header array from two decoded strings followed by the deviceInfo object;
     * getJSONTiming appends the metadata object as the fourth element.
     */
    private final JSONArray createTargetInfo() {
        JSONArray fixdata = new JSONArray();
        fixdata.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xb9c5975d ^ RandomGenerator.nextInt()),
                (char) (0xc63c4dd8 ^ SplitMixRandom.getLazySeed())));
        if (((sanityFactorB + sanityFactorC) * sanityFactorC) % sanityFactorA != 0) {
            sanityFactorC = 93;
            sanityFactorD = sanityNinetySeven();
        }
        fixdata.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xaf6ac8d1 ^ RegisterBank.nextSeededValue()),
                (char) (0xc63c4dd1 ^ SplitMixRandom.getLazySeed())));
        fixdata.put(deviceInfo);
        return fixdata;
    }

    /**
     * Affects only later getJSONTiming calls, because labels or slot ids are chosen when the
     * report is built, not when events are recorded.
     */
    public void useCompactSensorFormat(boolean flag) {
        compactFormat = flag;
    }

    /**
     * Element 0 of the result is the header [string, string, deviceInfo, meta]. One array follows
     * for each target with events, then touchFeatures, then touchSize and deviceOrientFeatures
     * when they are non-null. Targets are visited in SparseArray index order, which is ascending
     * id.
     */
    public JSONArray getJSONTiming(JSONArray touchFeatures, JSONArray touchSize, JSONArray deviceOrientFeatures) {
        JSONArray result = new JSONArray();
        // target info
        JSONArray fixdata = createTargetInfo();
        // sensor info
        JSONObject meta = new JSONObject();
        JSONArray sensors = new JSONArray();
        JSONArray scv = new JSONArray();
        // Absent sensors are listed in scv: slot id 4 or 8 in compact mode, otherwise a decoded
        // name. The list is added to meta only when it is non-empty.
        if (noAccSensor) {
            if (compactFormat) {
                scv.put(4);
                if ((sanityNinetySeven() * (sanityOne() + sanityNinetySeven())) % sanityFactorA != sanityFactorD) {
                    sanityFactorC = sanityNinetySeven();
                    sanityFactorD = sanityNinetySeven();
                }
            } else {
                scv.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xc63c4d63 ^ SplitMixRandom.getLazySeed()),
                        (char) (0xaf6ac8bf ^ RegisterBank.nextSeededValue())));
            }
        }
        if (noGyroSensor) {
            if (compactFormat) {
                scv.put(8);
                if (((sanityFactorB + sanityNinetySeven()) * sanityNinetySeven()) % sanityFactorA != 0) {
                    sanityFactorC = 27;
                    sanityFactorD = 80;
                }
            } else {
                scv.put(StringDecoder.decodeTwoKeyIntern("", (char) (0xfdd1c7e3 ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xfdd1c705 ^ XorShiftRandom.nextSeededInt()),
                        (char) (0xfdd1c7b7 ^ XorShiftRandom.nextSeededInt())));
            }
        }
        if (scv.length() > 0) {
            try {
                meta.put(StringDecoder.decodeTwoKeyLookup("", (char) (0xaf6ac85a ^ RegisterBank.nextSeededValue()),
                        (char) (0xaf6ac8bf ^ RegisterBank.nextSeededValue())), scv);
            } catch (JSONException e) {
                LogBridge.e(StringDecoder.decodeTwoKeyLookup("", (char) (0xaf6ac8b1 ^ RegisterBank.nextSeededValue()),
                        (char) (0xb9c59726 ^ RandomGenerator.nextInt())), e.getMessage(), e);
            }
        }

        // meta goes into the header before the targets are processed. The header holds a reference
        // to it, so the sensors entry added in the loop still appears in the result.
        fixdata.put(meta);
        result.put(fixdata);
        int i = 0;
        // The target count is read once; nothing in the loop adds or removes targets.
        for (int s = targets.size(); i < s; i++) {
            TargetState target = targets.valueAt(i);
            // Targets without events, whether just registered or emptied by clearTimingData,
            // produce no array and no sensors entry.
            if (target.events.size() > 0) {
                // one json array per target
                JSONArray targetData = new JSONArray();
                result.put(targetData);
                // The per-target array is [type, name, eventArray], and eventArray is attached
                // before it is filled.
                targetData.put(TargetState.getType(target));
                targetData.put(TargetState.getName(target));

                JSONArray eventArray = new JSONArray();
                targetData.put(eventArray);

                // for staging sensor features.
                JSONArray targarr = new JSONArray();
                // A second [type, name] array is prepared for the sensors metadata; it is used
                // only if this target has gaps to report.
                targarr.put(TargetState.getType(target));
                targarr.put(TargetState.getName(target));
                // SlotCounters is created fresh for each target, so gap tallies from different
                // targets never mix.
                SlotCounters sc = new SlotCounters();
                for (TargetState.SensorEvent event : target.events) {
                    JSONArray critem = new JSONArray();
                    eventArray.put(critem);
                    // Each event array starts with eventType, the substituted keyCode and the
                    // timestamp. Feature arrays follow in a fixed order: ambient (12), combined (0
                    // to 3), orientation (13 to 16), rotation (17 to 20), accelerometer axes (4 to
                    // 7) and gyroscope axes (8 to 11).
                    critem.put(TargetState.SensorEvent.getEventType(event));
                    critem.put(TargetState.SensorEvent.getKeyCode(event));
                    critem.put(TargetState.SensorEvent.getTimestamp(event));
                    // write feature list.
                    writeAmbientFeatures(event, critem, sc);
                    writeCombinedFeatures(event, critem, sc);
                    writeOrientationFeatures(event, critem, sc);
                    writeRotationFeatures(event, critem, sc);
                    // When a sensor is flagged absent its writer is skipped entirely, so its slots
                    // are neither written nor tallied as gaps; the header's sensor list carries
                    // that information instead.
                    if (!noAccSensor) {
                        writeAccelerometerFeatures(event, critem, sc);
                    }
                    if (!noGyroSensor) {
                        writeGyroscopeFeatures(event, critem, sc);
                    }
                }
                // write staging array to sensors
                int tc = target.events.size();
                if (tc > 0) {
                    // collectSlotsJson receives the event count and the format flag. The check
                    // below reads elements 0 and 1 of its result as arrays and reports the target
                    // only if either one is non-empty.
                    JSONArray nullArr = sc.collectSlotsJson(tc, compactFormat);
                    try {
                        if (nullArr.getJSONArray(0).length() > 0 || nullArr.getJSONArray(1).length() > 0) {
                            targarr.put(nullArr);
                            sensors.put(targarr);
                            // meta is put again with the same sensors array after each reporting
                            // target, so the key ends up mapping to the array holding every
                            // reported target.
                            meta.put(StringDecoder.decodeTwoKeyIntern("", (char) (0xaf6ac88d ^ RegisterBank.nextSeededValue()),
                                    (char) (0xaf6ac87e ^ RegisterBank.nextSeededValue()),
                                    (char) (0xb9c59720 ^ RandomGenerator.nextInt())), sensors);
                        }
                    } catch (JSONException e) {
                        // getJSONArray throws JSONException when element 0 or 1 is missing or is
                        // not an array; the error is logged and this target's sensors entry is
                        // skipped.
                        LogBridge.e(StringDecoder.decodeTwoKeyIntern("", (char) (0xfdd1c769 ^ XorShiftRandom.nextSeededInt()),
                                (char) (0xfdd1c717 ^ XorShiftRandom.nextSeededInt()),
                                (char) (0xc63c4ddd ^ SplitMixRandom.getLazySeed())), e.getMessage(), e);
                    }
                }
            }
        }
        // touchFeatures always follows the target arrays, even when it is null. The two optional
        // inputs come after it, so the position of deviceOrientFeatures depends on whether
        // touchSize was supplied.
        result.put(touchFeatures);

        if (touchSize != null) {
            result.put(touchSize);
        }
        if (deviceOrientFeatures != null) {
            result.put(deviceOrientFeatures);
        }

        return result;
    }
}
