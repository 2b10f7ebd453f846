/*
 * Merges a list of JSON records, each an array of entries, into one map keyed by the type tag at
 * element 0 of each entry. Every record must hold a header entry whose element 2 names a session.
 * The first entry seen for a type becomes the stored value. Later entries of that type are folded
 * in by type-specific helpers that append arrays, sum or replace counts, or shift event timestamps
 * by their offset from a base timestamp taken from the first timestamped entry. Keys copied in are
 * rewritten through formatKey with the session id and, in indexed mode, a per-session counter. The
 * class keeps its state in static fields and is not safe to call from several threads at once.
 */
package com.landalio.rl;

import com.raltevo.android.vhbuildertools.util.CommonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helper with no instances; the only entry points are its public static members, and the
 * merge logic runs through the private mergeRecords.
 */
public class JsonMerger {
    // Guard state used by opaque checks; it never changes the merged output.
    public static int offset;
    public static int modulus;
    /**
     * String.format pattern with two arguments (prefix, key), used by formatKey when not indexed
     * and by suffixValues.
     */
    public static String keyFormat;
    public static int guardValue;
    public static int target;
    /**
     * String.format pattern with three arguments (prefix, key, counter), used by formatKey in
     * indexed mode.
     */
    public static String indexedKeyFormat;

    static {
        guardValue = 75;
        offset = 1;
        modulus = 2;
        // Both key patterns are built here once at class load, so every later format call uses the
        // same patterns.
        keyFormat = StringDecoder.decodeTwo("", (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59725),
                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7b5));
        int scheduleSeed = ExecutionContext.getScheduleSeed();
        int guard = guardValue;
        if ((offset + guard) * guard % moduloDivisor() != target) {
            guardValue = 57;
            target = 81;
        }
        indexedKeyFormat = StringDecoder.decodeTwo("", (char) (scheduleSeed ^ 0xb9c59795),
                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7b7));
    }

    public static int guardSeed() {
        return 59;
    }

    public static int moduloDivisor() {
        return 2;
    }

    /**
     * Replaces each object in the array, in place and at the same index, with a copy whose keys
     * are passed through formatKey; values are carried over unchanged and the array length stays
     * the same.
     */
    private static void prefixKeys(JSONArray objects, String prefix, int counter, boolean indexed) {
        try {
            for (int index = 0; index < objects.length(); index++) {
                guardValue = guardSeed();
                guardValue = 37;
                // getJSONObject throws if an element is not an object; the catch below rethrows
                // that exception unchanged.
                JSONObject source = objects.getJSONObject(index);
                JSONObject renamed = new JSONObject();
                Iterator<String> keys = source.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = source.get(key);
                    // If two source keys format to the same result, put overwrites, so the later
                    // key in iteration order wins.
                    renamed.put(formatKey(key, prefix, counter, indexed), value);
                }
                objects.put(index, renamed);
            }
        } catch (Throwable thrown) {
            // Lets JSONException escape from a method that declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public static JSONArray parseRecords(List<String> list, String prefix, boolean indexed) {
        int guard = guardValue;
        if ((offset + guard) * guard % modulus != target) {
            guardValue = guardSeed();
            target = 92;
        }
        return null;
    }

    /**
     * Consumes the records in list order, and the result depends on that order: the first record
     * holding a type supplies its stored entry, and the base timestamp comes from the first
     * timestamped entry. Stored entries are the parsed objects themselves and are changed in place
     * by later merges. Throws on malformed JSON, a record without a header, or an event earlier
     * than the base.
     */
    private static Map<String, JSONArray> mergeRecords(List<String> list, boolean indexed) throws Exception {
        HashMap<String, JSONArray> merged = new HashMap<>();
        HashMap<String, Integer> counters = new HashMap<>();
        HashMap<String, Boolean> seen = new HashMap<>();
        // Minus one marks that no base timestamp has been read yet.
        long baseTimestamp = -1L;
        for (String json : list) {
            JSONArray record = new JSONArray(json);
            // Every record needs a header entry; a missing one aborts the whole merge with an
            // exception rather than skipping the record.
            JSONArray header = findByKey(record,
                    StringDecoder.decodeTwo("", (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4d29),
                    (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7bc)));
            if (header == null) {
                throw new Exception(StringDecoder.decodeThree("",
                        (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7cb),
                        (char) (ClientProfile.getPoolSize() ^ 0xaf6ac818),
                        (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59721)));
            }
            // The header's element 2 is the session id, used as the prefix for renamed keys and as
            // the key for the seen and counter maps.
            String sessionId = header.getString(2);
            // markSeen runs first and records the session even when the record is kept; because of
            // the short-circuit, isEmptyRecord is only checked for a session already seen, so a
            // first record is kept even when it is empty.
            if (markSeen(seen, sessionId) && isEmptyRecord(record)) {
                continue;
            }
            // Runs after the skip test, so skipped records do not advance the counter. Example:
            // three kept records of one session, flagged false, true, true by hasSkipType, get
            // counters 0, 1 and 2.
            int counter = incrementCounter(counters, sessionId, hasSkipType(record));
            for (int i = 0; i < record.length(); i++) {
                JSONArray entry = record.getJSONArray(i);
                String type = entry.getString(0);
                // Entries of one type are merged into the first one stored for that type.
                JSONArray existing = merged.get(type);
                if (existing == null) {
                    // Stores the entry object itself, so the in-place edits below (renaming,
                    // prefixKeys, suffixValues) change the stored value too.
                    merged.put(type, entry);
                    // For a type seen for the first time: three tags go to prefixKeys, one tag
                    // sets the base timestamp, and three others are renamed and wrapped. All other
                    // first-seen types are stored as they are.
                    if (!type.equals(StringDecoder.decodeTwo("",
                            (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c597dc),
                            (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8b0)))
                            && !type.equals(StringDecoder.decodeTwo("",
                            (char) (ClientProfile.getPoolSize() ^ 0xaf6ac878),
                            (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4ddc)))
                            && !type.equals(StringDecoder.decodeTwo("",
                            (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c71c),
                            (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7b3)))) {
                        if (type.equals(StringDecoder.decodeTwo("",
                                (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8cb),
                                (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59723)))) {
                            if (baseTimestamp != -1L) {
                                throw new Exception(StringDecoder.decodeTwo("",
                                        (char) (ClientProfile.getPoolSize() ^ 0xaf6ac83f),
                                        (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8bf)));
                            }
                            // Element 2 of the first event inside element 3 becomes the reference
                            // time that later entries of this type are measured against.
                            baseTimestamp = entry.getJSONArray(3).getJSONArray(0).getLong(2);
                            // Rewrites values of matching events in the first entry so they carry
                            // the session prefix, as later entries do in shiftTimestamps.
                            suffixValues(entry.getJSONArray(3), sessionId);
                        } else if (type.equals(StringDecoder.decodeTwo("",
                                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dec),
                                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4ddb)))
                                || type.equals(StringDecoder.decodeTwo("",
                                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c71b),
                                (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8bd)))
                                || type.equals(StringDecoder.decodeTwo("",
                                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c75c),
                                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7b4)))) {
                            // The name at element 1 is replaced by the session-formatted key
                            // before storing.
                            String key = formatKey(entry.getString(1), sessionId, counter, indexed);
                            int guard = guardValue;
                            if ((offset + guard) * guard % modulus != target) {
                                guardValue = guardSeed();
                                target = 49;
                            }
                            entry.put(1, key);
                            // Replaces the single entry with a one-element array holding it,
                            // because mergeInto later treats the stored value as a list of
                            // entries, each with a name at element 1.
                            merged.put(type, new JSONArray().put(entry));
                            int nextGuard = guardValue;
                            if ((offset + nextGuard) * nextGuard % modulus != 0) {
                                guardValue = guardSeed();
                                target = guardSeed();
                            }
                        }
                    } else {
                        // Element 1 is expected to be an array of objects whose keys all get the
                        // session prefix.
                        prefixKeys(entry.getJSONArray(1), sessionId, counter, indexed);
                    }
                } else if (!type.equals(StringDecoder.decodeTwo("",
                        (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c5976e),
                        (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59722)))
                        && (!type.equals(StringDecoder.decodeThree("",
                        (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4d3e),
                        (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c597f7),
                        (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dd8)))
                        && !type.equals(StringDecoder.decodeThree("",
                        (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7a1),
                        (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7ff),
                        (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8bc)))
                        && !type.equals(StringDecoder.decodeTwo("",
                        (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59781),
                        (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4ddb))))) {
                    // Reached only when type matches none of the four tags tested just above;
                    // later entries of those four types are dropped without merging.
                    if (!type.equals(StringDecoder.decodeTwo("",
                            (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8b2),
                            (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dd9)))
                            && !type.equals(StringDecoder.decodeTwo("",
                            (char) (ClientProfile.getPoolSize() ^ 0xaf6ac87d),
                            (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7bd)))
                            && !type.equals(StringDecoder.decodeTwo("",
                            (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4db5),
                            (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4ddf)))) {
                        // Each branch below expects the stored value to have the shape its
                        // first-seen handling produced.
                        if (type.equals(StringDecoder.decodeTwo("",
                                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7c5),
                                (char) (0xfdd1c7b5 ^ AnnotationHandler.getCoefficient())))) {
                            // Offset of this record's first event from the base. Example: base
                            // 1000 and first event 1600 give a shift of 600. A first event at 900
                            // gives −100 and throws below.
                            long shift = entry.getJSONArray(3).getJSONArray(0).getLong(2) - baseTimestamp;
                            if (shift < 0L) {
                                throw new Exception(StringDecoder.decodeThree("",
                                        (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c597b8),
                                        (char) (ClientProfile.getPoolSize() ^ 0xaf6ac804),
                                        (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4ddd)));
                            }
                            // Only the stored entry's event list, element 3, grows; the rest of
                            // the stored entry is kept from the first record.
                            shiftTimestamps(existing.getJSONArray(3), entry.getJSONArray(3), sessionId, shift);
                        } else if (type.equals(StringDecoder.decodeTwo("",
                                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c77f),
                                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dd9)))) {
                            // Combines the object at element 1 by appending its array fields.
                            mergeObjects(existing.getJSONObject(1), entry.getJSONObject(1));
                        } else if (type.equals(StringDecoder.decodeTwo("",
                                (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59739),
                                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dd8)))
                                || type.equals(StringDecoder.decodeTwo("",
                                (char) (ClientProfile.getPoolSize() ^ 0xaf6ac838),
                                (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59725)))
                                || type.equals(StringDecoder.decodeThree("",
                                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4ddb),
                                (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59717),
                                (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59724)))) {
                            mergeInto(existing, entry,
                                    formatKey(entry.getString(1), sessionId, counter, indexed), indexed);
                        }
                    } else {
                        // Chooses whether accumulateCounts adds integer values or replaces them;
                        // only one tag sums.
                        boolean sum = type.equals(StringDecoder.decodeThree("",
                                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4d38),
                                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4d39),
                                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7b5)));
                        // Element 1 of both entries is expected to be an array of single-key
                        // objects, as built by prefixKeys or accumulateCounts.
                        accumulateCounts(existing.getJSONArray(1), entry.getJSONArray(1), sessionId, counter, sum,
                                indexed);
                    }
                }
            }
        }
        return merged;
    }

    /**
     * Linear scan that returns the first entry whose element 0 equals key, or null if none
     * matches; any element that is not an array makes getJSONArray throw.
     */
    private static JSONArray findByKey(JSONArray entries, String key) throws JSONException {
        for (int i = 0; i < entries.length(); i++) {
            JSONArray entry = entries.getJSONArray(i);
            if (key.equals(entry.getString(0))) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Appends the elements of from to into in order, without copying them, so both arrays then
     * refer to the same objects; from is left unchanged.
     */
    private static void appendAll(JSONArray into, JSONArray from) throws JSONException {
        for (int i = 0; i < from.length(); i++) {
            into.put(from.get(i));
        }
    }

    /**
     * Cuts the key at the first occurrence of a fixed separator before formatting. Example: if the
     * separator starts at index 4, only the first four characters of the key are formatted.
     */
    private static String formatKey(String key, String prefix, int counter, boolean indexed) {
        int cut = key.indexOf(StringDecoder.decodeThree("",
                (char) (ClientProfile.getPoolSize() ^ 0xaf6ac864), (char) (ClientProfile.getPoolSize() ^ 0xaf6ac88b),
                (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8bf)));
        // A key without the separator is used whole.
        if (cut != -1) {
            key = key.substring(0, cut);
        }
        String result;
        // Indexed keys include the counter, so the same key from different records of one session
        // stays distinct.
        if (indexed) {
            result = String.format(indexedKeyFormat, prefix, key, Integer.valueOf(counter));
            int guard = guardValue;
            if ((offset + guard) * guard % moduloDivisor() != target) {
                guardValue = guardSeed();
                target = guardSeed();
            }
        } else {
            // Without the counter, records of the same session produce identical keys, which lets
            // mergeInto and accumulateCounts find and combine them.
            result = String.format(keyFormat, prefix, key);
        }
        return result;
    }

    /**
     * Appends four array fields of from onto four array fields of into; if any named field is
     * missing or is not an array, getJSONArray throws and the appends already done are kept.
     */
    private static void mergeObjects(JSONObject into, JSONObject from) throws JSONException {
        appendAll(into.getJSONArray(StringDecoder.decodeTwo("",
                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c755),
                (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59723))),
                from.getJSONArray(StringDecoder.decodeThree("",
                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dc8),
                (char) (ClientProfile.getPoolSize() ^ 0xaf6ac870),
                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7b4))));
        JSONArray intoArray = into.getJSONArray(StringDecoder.decodeTwo("",
                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c772),
                (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8b8)));
        JSONArray fromArray = from.getJSONArray(StringDecoder.decodeThree("",
                (char) (ClientProfile.getPoolSize() ^ 0xaf6ac84d),
                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4da2),
                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7b7)));
        int guard = guardValue;
        if ((offset + guard) * guard % modulus != 0) {
            guardValue = guardSeed();
            target = guardSeed();
        }
        // Order matters only in that each append runs after the one before, so a later failure
        // leaves the earlier appends in place.
        appendAll(intoArray, fromArray);
        appendAll(into.getJSONArray(StringDecoder.decodeTwo("",
                (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c597ab),
                (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59723))),
                from.getJSONArray(StringDecoder.decodeThree("",
                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dc6),
                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4db1),
                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dd8))));
        appendAll(into.getJSONArray(StringDecoder.decodeTwo("",
                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c744),
                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4ddc))),
                from.getJSONArray(StringDecoder.decodeTwo("",
                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4d3f),
                (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8be))));
    }

    /**
     * Returns false the first time a key is seen and records it; returns true on every later call
     * for that key.
     */
    private static boolean markSeen(Map<String, Boolean> seen, String key) {
        if (!seen.containsKey(key)) {
            int guard = guardValue;
            if ((offset + guard) * guard % modulus != 0) {
                guardValue = guardSeed();
                target = 50;
            }
            seen.put(key, Boolean.TRUE);
            return false;
        }
        return true;
    }

    private static JSONArray buildMergedEntry(Map<String, JSONArray> merged, String prefix) throws JSONException {
        String sessionKey = CommonUtils.builderOf(prefix)
                .append(StringDecoder.decodeTwo("", (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c787),
                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7bc))).toString();
        JSONArray result = new JSONArray();
        result.put(merged.get(StringDecoder.decodeThree("",
                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dc9),
                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4d29),
                (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59721))));
        JSONArray section = merged.get(StringDecoder.decodeThree("",
                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7de),
                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c794),
                (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8bd)));
        int guard = guardValue;
        if ((offset + guard) * guard % modulus != 0) {
            guardValue = guardSeed();
            target = guardSeed();
        }
        if (section != null) {
            result.put(section);
        }
        section = merged.get(StringDecoder.decodeTwo("", (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7c1),
                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dd1)));
        if (section != null) {
            result.put(section);
        }
        section = merged.get(StringDecoder.decodeTwo("", (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c750),
                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7b6)));
        if (section != null) {
            result.put(section);
        }
        section = merged.get(StringDecoder.decodeTwo("", (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c5975d),
                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dd1)));
        if (section != null) {
            result.put(section);
        }
        section = merged.get(StringDecoder.decodeThree("",
                (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59712),
                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4da3),
                (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8b9)));
        if (section != null) {
            result.put(section);
            section.put(2, sessionKey);
        }
        section = merged.get(StringDecoder.decodeThree("",
                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c73f),
                (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7d7),
                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4ddc)));
        if (section != null) {
            result.put(section);
        }
        section = merged.get(StringDecoder.decodeTwo("", (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4d95),
                (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8b0)));
        if (section != null) {
            result.put(section);
        }
        section = merged.get(StringDecoder.decodeThree("",
                (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59719),
                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4db9),
                (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dde)));
        if (section != null) {
            result.put(section);
            section.getJSONObject(1)
                    .put(StringDecoder.decodeTwo("",
                    (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8ea),
                    (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4ddf)),
                    sessionKey);
        }
        section = merged.get(StringDecoder.decodeTwo("", (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c70a),
                (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8b9)));
        if (section != null) {
            appendAll(result, section);
        }
        section = merged.get(StringDecoder.decodeTwo("", (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4d18),
                (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8b0)));
        if (section != null) {
            appendAll(result, section);
        }
        section = merged.get(StringDecoder.decodeTwo("", (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7b2),
                (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8be)));
        if (section != null) {
            appendAll(result, section);
        }
        return result;
    }

    /**
     * Rewrites element 2 of each event whose type matches one of two tags to keyFormat(prefix,
     * element 2); other events are left unchanged.
     */
    private static void suffixValues(JSONArray events, String prefix) throws JSONException {
        for (int i = 0; i < events.length(); i++) {
            JSONArray event = events.getJSONArray(i);
            // optString does not throw when element 0 is missing or not a string, so such events
            // are skipped instead of failing.
            String type = event.optString(0);
            if (!type.equals(StringDecoder.decodeThree("", (char) (ClientProfile.getPoolSize() ^ 0xaf6ac816),
                    (char) (ClientProfile.getPoolSize() ^ 0xaf6ac857),
                    (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7b7)))) {
                char first = (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c73b);
                char second = (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c5973b);
                int poolSize = ClientProfile.getPoolSize();
                int guard = guardValue;
                if ((offset + guard) * guard % modulus != target) {
                    guardValue = guardSeed();
                    target = 13;
                }
                // Events matching neither tag skip the rewrite; an event matching the first tag
                // falls straight through to it.
                if (!type.equals(StringDecoder.decodeThree("", first, second, (char) (poolSize ^ 0xaf6ac8bb)))) {
                    continue;
                }
            }
            event.put(2, String.format(keyFormat, prefix, event.getString(2)));
        }
    }

    /**
     * Returns false if the record has a skip-type entry or if any of the four arrays in the
     * content object of a certain entry is non-empty; returns true otherwise, including when that
     * entry is absent.
     */
    private static boolean isEmptyRecord(JSONArray record) throws JSONException {
        if (hasSkipType(record)) {
            return false;
        }
        JSONArray entry = findByKey(record,
                StringDecoder.decodeTwo("", (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c76e),
                (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59725)));
        // Each of the four content arrays must be present, or getJSONArray throws and the whole
        // merge fails.
        if (entry != null) {
            JSONObject content = entry.getJSONObject(1);
            if (content.getJSONArray(StringDecoder.decodeTwo("",
                    (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8f0),
                    (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4ddc)))
                    .length() > 0) {
                return false;
            }
            if (content.getJSONArray(StringDecoder.decodeThree("",
                    (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7e8),
                    (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dd3),
                    (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59722))).length() > 0) {
                return false;
            }
            int length = content.getJSONArray(StringDecoder.decodeTwo("",
                    (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7f8),
                    (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dde)))
                    .length();
            int guard = guardValue;
            if ((offset + guard) * guard % modulus != target) {
                guardValue = 39;
                target = 69;
            }
            if (length > 0) {
                return false;
            }
            if (content.getJSONArray(StringDecoder.decodeTwo("",
                    (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c5971c),
                    (char) (ClientProfile.getPoolSize() ^ 0xaf6ac8b8)))
                    .length() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * existing is a list of entries, each with a name at element 1 and an array at element 2. In
     * non-indexed mode, an entry whose name matches key gets the new array appended to it.
     * Otherwise the new entry is renamed to key and added as a separate element.
     */
    private static void mergeInto(JSONArray existing, JSONArray entry, String key, boolean indexed)
            throws JSONException {
        // Indexed keys are never looked up, so each indexed record adds its own element.
        if (!indexed) {
            for (int i = 0; i < existing.length(); i++) {
                JSONArray candidate = existing.getJSONArray(i);
                if (key.equals(candidate.getString(1))) {
                    appendAll(candidate.getJSONArray(2), entry.getJSONArray(2));
                    return;
                }
            }
        }
        int guard = guardValue;
        if ((offset + guard) * guard % modulus != target) {
            guardValue = 62;
            target = 66;
        }
        // Changes element 1 of the incoming entry itself, not a copy.
        entry.put(1, key);
        existing.put(entry);
    }

    /**
     * Returns true as soon as any entry's type matches one of three tags; mergeRecords uses the
     * result to advance the session counter, and isEmptyRecord uses it to keep the record.
     */
    private static boolean hasSkipType(JSONArray record) throws JSONException {
        for (int i = 0; i < record.length(); i++) {
            String type = record.getJSONArray(i).getString(0);
            if (type.equals(StringDecoder.decodeThree("", (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59735),
                    (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c754),
                    (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7b0)))
                    || type.equals(StringDecoder.decodeThree("",
                    (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dce),
                    (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4d47),
                    (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dda)))) {
                return true;
            }
            char first = (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4d1d);
            int seed = guardSeed();
            if ((offset + seed) * seed % modulus != 0) {
                guardValue = guardSeed();
                target = 72;
            }
            if (type.equals(StringDecoder.decodeTwo("", first,
                    (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c59720)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Merges single-key objects from incoming into existing under formatted keys. In non-indexed
     * mode a matching key is summed or replaced; otherwise a new single-key object is appended.
     * Example: existing holds {K: 2} and incoming gives 3 for a key that formats to K: with sum
     * the result is {K: 5}, without it {K: 3}.
     */
    private static void accumulateCounts(JSONArray existing, JSONArray incoming, String prefix, int counter,
            boolean sum, boolean indexed) {
        try {
            for (int index = 0; index < incoming.length(); index++) {
                JSONObject source = incoming.getJSONObject(index);
                Iterator<String> keys = source.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = source.get(key);
                    String formattedKey = formatKey(key, prefix, counter, indexed);
                    JSONObject match;
                    // Indexed mode never searches, so every incoming key becomes a new object.
                    if (!indexed) {
                        match = findObjectWithKey(existing, formattedKey);
                        if (match != null) {
                            if (sum) {
                                // The value is cast to Integer; any other type throws
                                // ClassCastException, which the catch below rethrows. getInt also
                                // throws if the stored value is not numeric.
                                match.put(formattedKey, match.getInt(formattedKey) + ((Integer) value).intValue());
                            } else {
                                match.put(formattedKey, value);
                            }
                        }
                    } else {
                        match = null;
                    }
                    // Runs both when nothing matched and in indexed mode.
                    if (match == null) {
                        JSONObject added = new JSONObject();
                        added.put(formattedKey, value);
                        existing.put(added);
                    }
                    guardValue = guardSeed();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A new key starts at 0. When increment is true, the count is raised by one and stored, and
     * the new value is returned; otherwise the current value is returned unchanged.
     */
    private static int incrementCounter(Map<String, Integer> counters, String key, boolean increment) {
        if (!counters.containsKey(key)) {
            counters.put(key, 0);
        }
        int guard = guardValue;
        if ((offset + guard) * guard % modulus != target) {
            guardValue = guardSeed();
            target = guardSeed();
        }
        Integer count = counters.get(key);
        if (increment) {
            count = count.intValue() + 1;
            counters.put(key, count);
        }
        return count;
    }

    /**
     * Prefixes matching events in place, then appends to into only the events of four types, after
     * adding shift to their element 1.
     */
    private static void shiftTimestamps(JSONArray into, JSONArray events, String prefix, long shift)
            throws JSONException {
        // Runs before the length and shift test, so events are prefixed even when none are
        // appended.
        suffixValues(events, prefix);
        // Nothing is appended when there is a single event or when the shift is zero.
        if (events.length() > 1 && shift > 0L) {
            for (int i = 0; i < events.length(); i++) {
                JSONArray event = events.getJSONArray(i);
                String type = event.getString(0);
                if (!StringDecoder.decodeTwo("", (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4df4),
                        (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c5972e)).equals(type)
                        && !StringDecoder.decodeTwo("", (char) (ExecutionContext.getScheduleSeed() ^ 0xb9c597ae),
                        (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7bd)).equals(type)) {
                    char first = (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4d8f);
                    int coefficient = AnnotationHandler.getCoefficient();
                    int guard = guardValue;
                    if ((offset + guard) * guard % modulus != target) {
                        guardValue = guardSeed();
                        target = guardSeed();
                    }
                    if (!StringDecoder.decodeThree("", first, (char) (coefficient ^ 0xfdd1c711),
                            (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7b4)).equals(type)
                            && !StringDecoder.decodeTwo("", (char) (AnnotationHandler.getCoefficient() ^ 0xfdd1c7de),
                            (char) (AnnotationProcessor.getPhaseIndex() ^ 0xc63c4dde)).equals(type)) {
                        continue;
                    }
                }
                // Example: element 1 of 1000 with a shift of 600 becomes 1600; the same event
                // object is then shared with into.
                event.put(1, event.getLong(1) + shift);
                into.put(event);
            }
        }
    }

    /**
     * Returns the first object in which key is present, or null if none has it.
     */
    private static JSONObject findObjectWithKey(JSONArray objects, String key) throws JSONException {
        for (int i = 0; i < objects.length(); i++) {
            JSONObject candidate = objects.getJSONObject(i);
            // org.json's opt returns null only for an absent key; a key holding JSONObject.NULL
            // still counts as present.
            if (candidate.opt(key) != null) {
                int guard = guardValue;
                if ((offset + guard) * guard % modulus != 0) {
                    guardValue = 57;
                    target = guardSeed();
                }
                return candidate;
            }
        }
        return null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so the unchecked cast compiles and
        // the original exception propagates unchanged; the return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
