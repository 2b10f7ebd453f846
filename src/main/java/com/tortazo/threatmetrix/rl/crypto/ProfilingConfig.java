/*
 * Holds the settings for a profiling session. loadConfig copies typed values from a
 * caller-supplied Map<String, Object> into public instance fields, and isReady reports whether
 * enough of those fields are set to proceed. Each map key is built at call time: constants are
 * XORed with values from four sequence sources, and StringDecoder turns the resulting characters
 * into the key. The static guard fields are shared by all instances, and every method that runs a
 * guard test may rewrite them. A fresh instance is not ready, because sessionEnabled starts false,
 * so loadConfig must run before isReady can return true.
 */
package com.tortazo.threatmetrix.rl.crypto;

import android.app.Activity;

import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;

import java.util.Map;
import java.util.Set;

/**
 * Final, so the loading rules can't be changed by subclassing. The instance fields are public and
 * mutable, so callers can also assign them directly and bypass the type checks in loadConfig.
 */
public final class ProfilingConfig
    {
    // Guard fields checked and rewritten by the consistency checks below
    public static int guardState = 86;
    /**
     * Each guard test computes (s + 1) * s % 2, and the product of two consecutive integers is
     * always even. For guardState 86 that is 87 * 86 = 7482, with remainder 0.
     */
    public static int guardOffset = 1;
    public static int guardModulus = 2;
    /**
     * Defaults to 0, which matches that remainder, so with the initial values the tests that
     * compare against guardRemainder find no mismatch. Once a branch stores 50, 35 or 11 here,
     * later comparisons against it have a nonzero target.
     */
    public static int guardRemainder;

    /**
     * Static initializers and the static block run in textual order: configKey01 to configKey09
     * are decoded first, then the block below, then configKey11 onward. Arguments are evaluated
     * left to right, which fixes the order of the source calls within each key.
     */
    public static final String configKey01 = StringDecoder.decodeInterned("", (char)(0xC97D8001 ^ SplitMixIntSource.nextSplitMix()), (char)(0x3451D2B8 ^ SlotRingSource.nextSlot()));
    public static final String configKey02 = StringDecoder.decodeInterned("", (char)(0x66978034 ^ LongStateMixer.mixState()), (char)(0x3451D2BC ^ SlotRingSource.nextSlot()));
    public static final String configKey03 = StringDecoder.decodeInterned("", (char)(0xC97D80A7 ^ SplitMixIntSource.nextSplitMix()), (char)(0x3451D2BE ^ SlotRingSource.nextSlot()));
    public static final String configKey04 = StringDecoder.decodeInterned("", (char)(0x66978053 ^ LongStateMixer.mixState()), (char)(0x3451D2BC ^ SlotRingSource.nextSlot()));
    public static final String configKey05 = StringDecoder.decodeInterned("", (char)(0x3451D257 ^ SlotRingSource.nextSlot()), (char)(0x7A881216 ^ XorShiftLongSource.nextXorShift()));
    public static final String configKey06 = StringDecoder.decodeTripleInterned("", (char)(0x7A8812A0 ^ XorShiftLongSource.nextXorShift()), (char)(0x669780AF ^ LongStateMixer.mixState()), (char)(0xC97D80EA ^ SplitMixIntSource.nextSplitMix()));
    public static final String configKey07 = StringDecoder.decodeInterned("", (char)(0xC97D80F7 ^ SplitMixIntSource.nextSplitMix()), (char)(0xC97D80EF ^ SplitMixIntSource.nextSplitMix()));
    public static final String configKey08 = StringDecoder.decodeTripleInterned("", (char)(0xC97D80A9 ^ SplitMixIntSource.nextSplitMix()), (char)(0x7A881252 ^ XorShiftLongSource.nextXorShift()), (char)(0x3451D2B8 ^ SlotRingSource.nextSlot()));
    public static final String configKey09 = StringDecoder.decodeInterned("", (char)(0xC97D80F2 ^ SplitMixIntSource.nextSplitMix()), (char)(0x669780DA ^ LongStateMixer.mixState()));
    public static final String configKey10;

    static {
        // stateMix is taken before the guard test, so LongStateMixer.mixState is called ahead of
        // the two SlotRingSource calls for configKey10 whether or not the branch runs.
        final int stateMix = LongStateMixer.mixState();
        final int state = guardState;
        // This test compares against the literal 0 rather than guardRemainder. With the defaults,
        // 87 * 86 % 2 is 0, so the fields are left alone.
        if ((guardOffset + state) * state % guardModulus != 0) {
            guardState = 77;
            guardRemainder = getFiftyConstant();
        }
        configKey10 = StringDecoder.decodeTripleInterned("", (char)(0x6697804B ^ stateMix), (char)(0x3451D273 ^ SlotRingSource.nextSlot()), (char)(0x3451D2B9 ^ SlotRingSource.nextSlot()));
    }

    public static final String configKey11 = StringDecoder.decodeInterned("", (char)(0x669780AA ^ LongStateMixer.mixState()), (char)(0xC97D80EC ^ SplitMixIntSource.nextSplitMix()));
    public static final String configKey12 = StringDecoder.decodeInterned("", (char)(0x669780D8 ^ LongStateMixer.mixState()), (char)(0x3451D2BA ^ SlotRingSource.nextSlot()));
    public static final String configKey13 = StringDecoder.decodeInterned("", (char)(0x7A881224 ^ XorShiftLongSource.nextXorShift()), (char)(0x7A881218 ^ XorShiftLongSource.nextXorShift()));
    public static final String configKey14 = StringDecoder.decodeInterned("", (char)(0xC97D802D ^ SplitMixIntSource.nextSplitMix()), (char)(0x669780D9 ^ LongStateMixer.mixState()));
    public static final String configKey15 = StringDecoder.decodeTripleInterned("", (char)(0x669780AF ^ LongStateMixer.mixState()), (char)(0x3451D209 ^ SlotRingSource.nextSlot()), (char)(0x3451D2BD ^ SlotRingSource.nextSlot()));
    public static final String configKey16 = StringDecoder.decodeTripleInterned("", (char)(0x7A8812F1 ^ XorShiftLongSource.nextXorShift()), (char)(0x3451D2C8 ^ SlotRingSource.nextSlot()), (char)(0x3451D2BF ^ SlotRingSource.nextSlot()));
    public static final String configKey17 = StringDecoder.decodeTripleInterned("", (char)(0xC97D8057 ^ SplitMixIntSource.nextSplitMix()), (char)(0x3451D252 ^ SlotRingSource.nextSlot()), (char)(0x3451D2BB ^ SlotRingSource.nextSlot()));
    public static final String configKey18 = StringDecoder.decodeInterned("", (char)(0x7A881270 ^ XorShiftLongSource.nextXorShift()), (char)(0x7A88121A ^ XorShiftLongSource.nextXorShift()));
    public static final String configKey19 = StringDecoder.decodeTripleInterned("", (char)(0xC97D8054 ^ SplitMixIntSource.nextSplitMix()), (char)(0x7A88129C ^ XorShiftLongSource.nextXorShift()), (char)(0x669780D9 ^ LongStateMixer.mixState()));
    public static final String configKey20 = StringDecoder.decodeTripleInterned("", (char)(0x7A8812D7 ^ XorShiftLongSource.nextXorShift()), (char)(0x3451D26D ^ SlotRingSource.nextSlot()), (char)(0xC97D80E8 ^ SplitMixIntSource.nextSplitMix()));
    public static final String configKey21 = StringDecoder.decodeInterned("", (char)(0x669780E9 ^ LongStateMixer.mixState()), (char)(0xC97D80E5 ^ SplitMixIntSource.nextSplitMix()));
    public static final String configKey22 = StringDecoder.decodeInterned("", (char)(0x7A8812FC ^ XorShiftLongSource.nextXorShift()), (char)(0x669780D3 ^ LongStateMixer.mixState()));
    public static final String configKey23 = StringDecoder.decodeTripleInterned("", (char)(0xC97D8099 ^ SplitMixIntSource.nextSplitMix()), (char)(0xC97D80FF ^ SplitMixIntSource.nextSplitMix()), (char)(0x7A88121C ^ XorShiftLongSource.nextXorShift()));
    public static final String configKey24 = StringDecoder.decodeInterned("", (char)(0x66978060 ^ LongStateMixer.mixState()), (char)(0x7A881218 ^ XorShiftLongSource.nextXorShift()));
    public static final String configKey25 = StringDecoder.decodeTripleInterned("", (char)(0x7A8812BC ^ XorShiftLongSource.nextXorShift()), (char)(0x7A8812C4 ^ XorShiftLongSource.nextXorShift()), (char)(0x7A88121D ^ XorShiftLongSource.nextXorShift()));
    /**
     * Must be true for isReady to pass. loadConfig sets it only from a Boolean, so any other value
     * under its key turns it false.
     */
    public boolean sessionEnabled = false;
    public boolean debugMode = false;
    public long sessionTimestamp = 0;
    public int retryCount = 0;
    /**
     * These defaults hold only while loadConfig never sees the matching key. If the key is present
     * with a non-Integer value, readInt replaces the default with 0: for example, a Long 30 turns
     * sampleSeconds from 60 into 0.
     */
    public int sampleSeconds = 60;
    public int batchSize = 500;
    public int maxThreads = 6;
    /**
     * 65535 is the largest unsigned 16-bit value.
     */
    public int portLimit = 65535;
    public int valueSlotA = 0;
    public int valueSlotB = 0;
    public int valueSlotC = 0;
    public int valueSlotD = 0;
    public int valueSlotE = 0;
    public int valueSlotF = 0;
    public int valueSlotG = 0;
    public int valueSlotH = 0;
    public int valueSlotI = 0;
    /**
     * isReady requires this token to pass ParamEncoder.isNotEmpty.
     */
    public String configToken = null;
    
    /**
     * isReady requires this map to be non-null, non-empty and to contain one specific decoded key.
     */
    public Map<String, String> stringParams = null;
    
    /**
     * isReady requires this map to be non-null with at least one entry.
     */
    public Map<String, String> headerParams = null;
    /**
     * Assigned only from a non-empty Set, so null means no usable set was supplied under its key.
     */
    public Set<String> allowedNames = null;
    public Set<String> excludedNames = null;
    /**
     * Replaced only when the map holds an Activity under its key. Any other value leaves the
     * earlier Activity in place.
     */
    public Activity hostActivity = null;
    public TMXProfilingConnectionsInterface connectionsInterface = null;
    
    /**
     * Returns the Integer stored under s, or 0 when the key is absent, maps to null, or holds
     * another type such as Long or String. There is no range check, so negative values pass
     * straight through. The guard test runs first and may rewrite the static guard fields seen by
     * every instance.
     */
    private int readInt(final Map<String, Object> map, final String s) {
        final int state = guardState;
        if ((guardOffset + state) * state % guardModulus != guardRemainder) {
            guardState = 26;
            guardRemainder = getFiftyConstant();
        }
        final Object value = map.get(s);
        if (value instanceof Integer) {
            return (int)value;
        }
        return 0;
    }

    /**
     * Supplies the value 50 that several guard branches store into guardState and guardRemainder.
     */
    public static int getFiftyConstant() {
        return 50;
    }

    /**
     * Returns 1, the same value as the default guardOffset.
     */
    public static int getOneConstant() {
        return 1;
    }
    
    /**
     * The && chain short-circuits, so each map's size is read only after its null check has
     * passed. The final containsKey decodes its key afresh on each call.
     */
    public boolean isReady() {
        if (this.sessionEnabled && ParamEncoder.isNotEmpty(this.configToken) && this.connectionsInterface != null && this.headerParams != null && this.headerParams.size() > 0 && this.stringParams != null) {
            final int state = guardState;
            // Unlike the guard in readInt, this test targets the literal 0, and its branch stores
            // plain literals rather than calling getFiftyConstant.
            if ((guardOffset + state) * state % guardModulus != 0) {
                guardState = 73;
                guardRemainder = 11;
            }
            // Both checks matter: a non-empty stringParams that lacks the required key still
            // yields false.
            return this.stringParams.size() > 0 && this.stringParams.containsKey(StringDecoder.decodeInterned("", (char)(0x669780A7 ^ LongStateMixer.mixState()), (char)(0x3451D2BF ^ SlotRingSource.nextSlot())));
        }
        return false;
    }
    
    /**
     * Applies only the keys present in map, so repeated calls layer new settings over earlier
     * ones; a null map changes nothing. Each entry is tested with containsKey and read with get,
     * and each of those calls uses its own decoded key. Wrong types are handled differently by
     * field: ints fall to 0, maps fall to null, the Activity and the sets keep their old value,
     * and the String and connections casts throw ClassCastException.
     */
    public void loadConfig(final Map<String, Object> map) {
        if (map == null) {
            return;
        }
        if (map.containsKey(StringDecoder.decodeTripleInterned("", (char)(0x3451D283 ^ SlotRingSource.nextSlot()), (char)(0x66978092 ^ LongStateMixer.mixState()), (char)(0x3451D2BC ^ SlotRingSource.nextSlot())))) {
            final Object value = map.get(StringDecoder.decodeTripleInterned("", (char)(0xC97D8062 ^ SplitMixIntSource.nextSplitMix()), (char)(0xC97D80F5 ^ SplitMixIntSource.nextSplitMix()), (char)(0xC97D80EF ^ SplitMixIntSource.nextSplitMix())));
            // Only a Long is accepted. An Integer such as 5 gives 0L.
            this.sessionTimestamp = ((value instanceof Long) ? ((long)value) : 0L);
        }
        if (map.containsKey(StringDecoder.decodeTripleInterned("", (char)(0xC97D8076 ^ SplitMixIntSource.nextSplitMix()), (char)(0xC97D80AE ^ SplitMixIntSource.nextSplitMix()), (char)(0xC97D80EA ^ SplitMixIntSource.nextSplitMix())))) {
            // Goes through readInt, so a missing or non-Integer value here gives 0, not the
            // default 60.
            this.sampleSeconds = this.readInt(map, StringDecoder.decodeInterned("", (char)(0xC97D8067 ^ SplitMixIntSource.nextSplitMix()), (char)(0x7A881216 ^ XorShiftLongSource.nextXorShift())));
        }
        if (map.containsKey(StringDecoder.decodeTripleInterned("", (char)(0x7A8812BF ^ XorShiftLongSource.nextXorShift()), (char)(0xC97D8007 ^ SplitMixIntSource.nextSplitMix()), (char)(0x7A88121A ^ XorShiftLongSource.nextXorShift())))) {
            this.batchSize = this.readInt(map, StringDecoder.decodeTripleInterned("", (char)(0x66978089 ^ LongStateMixer.mixState()), (char)(0x7A881283 ^ XorShiftLongSource.nextXorShift()), (char)(0xC97D80EC ^ SplitMixIntSource.nextSplitMix())));
        }
        if (map.containsKey(StringDecoder.decodeTripleInterned("", (char)(0xC97D8075 ^ SplitMixIntSource.nextSplitMix()), (char)(0x669780AF ^ LongStateMixer.mixState()), (char)(0x7A88121D ^ XorShiftLongSource.nextXorShift())))) {
            this.maxThreads = this.readInt(map, StringDecoder.decodeTripleInterned("", (char)(0x669780A5 ^ LongStateMixer.mixState()), (char)(0xC97D80E0 ^ SplitMixIntSource.nextSplitMix()), (char)(0x669780DE ^ LongStateMixer.mixState())));
        }
        if (map.containsKey(StringDecoder.decodeInterned("", (char)(0xC97D801E ^ SplitMixIntSource.nextSplitMix()), (char)(0x7A881218 ^ XorShiftLongSource.nextXorShift())))) {
            this.portLimit = this.readInt(map, StringDecoder.decodeInterned("", (char)(0x669780F5 ^ LongStateMixer.mixState()), (char)(0x669780DB ^ LongStateMixer.mixState())));
        }
        if (map.containsKey(StringDecoder.decodeTripleInterned("", (char)(0x7A88122B ^ XorShiftLongSource.nextXorShift()), (char)(0xC97D80B5 ^ SplitMixIntSource.nextSplitMix()), (char)(0x7A88121E ^ XorShiftLongSource.nextXorShift())))) {
            this.valueSlotA = this.readInt(map, StringDecoder.decodeTripleInterned("", (char)(0xC97D8018 ^ SplitMixIntSource.nextSplitMix()), (char)(0x3451D202 ^ SlotRingSource.nextSlot()), (char)(0xC97D80ED ^ SplitMixIntSource.nextSplitMix())));
        }
        if (map.containsKey(StringDecoder.decodeInterned("", (char)(0x7A88127C ^ XorShiftLongSource.nextXorShift()), (char)(0x3451D2BC ^ SlotRingSource.nextSlot())))) {
            this.valueSlotB = this.readInt(map, StringDecoder.decodeInterned("", (char)(0x3451D216 ^ SlotRingSource.nextSlot()), (char)(0x3451D2B2 ^ SlotRingSource.nextSlot())));
        }
        if (map.containsKey(StringDecoder.decodeInterned("", (char)(0x7A8812F2 ^ XorShiftLongSource.nextXorShift()), (char)(0xC97D80E9 ^ SplitMixIntSource.nextSplitMix())))) {
            this.valueSlotC = this.readInt(map, StringDecoder.decodeTripleInterned("", (char)(0xC97D808D ^ SplitMixIntSource.nextSplitMix()), (char)(0x6697801E ^ LongStateMixer.mixState()), (char)(0x7A881219 ^ XorShiftLongSource.nextXorShift())));
        }
        if (map.containsKey(StringDecoder.decodeTripleInterned("", (char)(0xC97D8016 ^ SplitMixIntSource.nextSplitMix()), (char)(0x3451D21D ^ SlotRingSource.nextSlot()), (char)(0x3451D2B9 ^ SlotRingSource.nextSlot())))) {
            this.valueSlotD = this.readInt(map, StringDecoder.decodeTripleInterned("", (char)(0x3451D22D ^ SlotRingSource.nextSlot()), (char)(0x6697808B ^ LongStateMixer.mixState()), (char)(0xC97D80EA ^ SplitMixIntSource.nextSplitMix())));
        }
        if (map.containsKey(StringDecoder.decodeTripleInterned("", (char)(0xC97D80F1 ^ SplitMixIntSource.nextSplitMix()), (char)(0x7A881206 ^ XorShiftLongSource.nextXorShift()), (char)(0x7A88121F ^ XorShiftLongSource.nextXorShift())))) {
            this.valueSlotE = this.readInt(map, StringDecoder.decodeInterned("", (char)(0x3451D26D ^ SlotRingSource.nextSlot()), (char)(0xC97D80E8 ^ SplitMixIntSource.nextSplitMix())));
        }
        if (map.containsKey(StringDecoder.decodeInterned("", (char)(0x66978024 ^ LongStateMixer.mixState()), (char)(0x7A88121F ^ XorShiftLongSource.nextXorShift())))) {
            // A non-null value that is not a String makes this cast throw ClassCastException,
            // which stops every later key from loading. A stored null sets the token to null, and
            // isReady then fails.
            this.configToken = (String)map.get(StringDecoder.decodeInterned("", (char)(0xC97D800F ^ SplitMixIntSource.nextSplitMix()), (char)(0x669780DC ^ LongStateMixer.mixState())));
        }
        if (map.containsKey(StringDecoder.decodeTripleInterned("", (char)(0x669780E4 ^ LongStateMixer.mixState()), (char)(0xC97D8076 ^ SplitMixIntSource.nextSplitMix()), (char)(0xC97D80EB ^ SplitMixIntSource.nextSplitMix())))) {
            final Object headerValue = map.get(StringDecoder.decodeInterned("", (char)(0x3451D24A ^ SlotRingSource.nextSlot()), (char)(0x7A88121C ^ XorShiftLongSource.nextXorShift())));
            // The cast is unchecked: a Map with non-String entries is accepted, and it fails only
            // where an entry is later used as a String. A non-Map value clears any earlier
            // headerParams.
            this.headerParams = ((headerValue instanceof Map) ? (Map<String, String>)headerValue : null);
        }
        // The three key characters are computed here, so these source calls happen before the
        // guard test rather than after it.
        final char keyFirst = (char)(0x7A8812B1 ^ XorShiftLongSource.nextXorShift());
        final char keySecond = (char)(0x6697803C ^ LongStateMixer.mixState());
        final char keyThird = (char)(0x3451D2BA ^ SlotRingSource.nextSlot());
        int state = guardState;
        // The operands are written as (state + guardOffset) here, which gives the same product as
        // the other tests.
        if ((state + guardOffset) * state % guardModulus != 0) {
            guardState = 84;
            guardRemainder = 35;
        }
        final boolean hasStringParams = map.containsKey(StringDecoder.decodeTripleInterned("", keyFirst, keySecond, keyThird));
        // Uses getOneConstant() instead of guardOffset and reads guardState directly. Both are 1
        // by default, giving the same (s + 1) * s % 2.
        if ((getOneConstant() + guardState) * guardState % guardModulus != guardRemainder) {
            guardState = getFiftyConstant();
            guardRemainder = getFiftyConstant();
        }
        // The result of containsKey was saved before the guard test, so the test cannot change
        // whether this branch runs.
        if (hasStringParams) {
            final Object stringValue = map.get(StringDecoder.decodeInterned("", (char)(0x7A881253 ^ XorShiftLongSource.nextXorShift()), (char)(0x669780D2 ^ LongStateMixer.mixState())));
            state = guardState;
            if ((guardOffset + state) * state % guardModulus != guardRemainder) {
                guardState = 69;
                guardRemainder = getFiftyConstant();
            }
            // A non-Map value sets stringParams to null, which makes isReady return false until a
            // later load supplies a map.
            this.stringParams = ((stringValue instanceof Map) ? (Map<String, String>)stringValue : null);
        }
        if (map.containsKey(StringDecoder.decodeInterned("", (char)(0x7A8812F0 ^ XorShiftLongSource.nextXorShift()), (char)(0x3451D2BC ^ SlotRingSource.nextSlot())))) {
            // The cast throws ClassCastException for a non-null value of another type. A stored
            // null clears the interface and makes isReady false.
            this.connectionsInterface = (TMXProfilingConnectionsInterface)map.get(StringDecoder.decodeTripleInterned("", (char)(0xC97D802A ^ SplitMixIntSource.nextSplitMix()), (char)(0x66978028 ^ LongStateMixer.mixState()), (char)(0xC97D80EF ^ SplitMixIntSource.nextSplitMix())));
        }
        if (map.containsKey(StringDecoder.decodeInterned("", (char)(0x66978014 ^ LongStateMixer.mixState()), (char)(0x7A88121F ^ XorShiftLongSource.nextXorShift())))) {
            // Like the other readInt fields, a non-Integer value stores 0 instead of keeping the
            // previous value.
            this.valueSlotF = this.readInt(map, StringDecoder.decodeTripleInterned("", (char)(0x3451D2C5 ^ SlotRingSource.nextSlot()), (char)(0xC97D80E6 ^ SplitMixIntSource.nextSplitMix()), (char)(0x3451D2B9 ^ SlotRingSource.nextSlot())));
        }
        if (map.containsKey(StringDecoder.decodeInterned("", (char)(0x3451D22A ^ SlotRingSource.nextSlot()), (char)(0x669780D8 ^ LongStateMixer.mixState())))) {
            this.valueSlotG = this.readInt(map, StringDecoder.decodeInterned("", (char)(0x7A881296 ^ XorShiftLongSource.nextXorShift()), (char)(0xC97D80EE ^ SplitMixIntSource.nextSplitMix())));
        }
        if (map.containsKey(StringDecoder.decodeTripleInterned("", (char)(0x7A881282 ^ XorShiftLongSource.nextXorShift()), (char)(0xC97D8088 ^ SplitMixIntSource.nextSplitMix()), (char)(0xC97D80EE ^ SplitMixIntSource.nextSplitMix())))) {
            this.valueSlotH = this.readInt(map, StringDecoder.decodeTripleInterned("", (char)(0x6697802E ^ LongStateMixer.mixState()), (char)(0xC97D80B4 ^ SplitMixIntSource.nextSplitMix()), (char)(0x669780DA ^ LongStateMixer.mixState())));
        }
        if (map.containsKey(StringDecoder.decodeInterned("", (char)(0x66978001 ^ LongStateMixer.mixState()), (char)(0xC97D80E8 ^ SplitMixIntSource.nextSplitMix())))) {
            this.valueSlotI = this.readInt(map, StringDecoder.decodeInterned("", (char)(0xC97D80C6 ^ SplitMixIntSource.nextSplitMix()), (char)(0x7A88121C ^ XorShiftLongSource.nextXorShift())));
        }
        if (map.containsKey(StringDecoder.decodeInterned("", (char)(0x7A88124A ^ XorShiftLongSource.nextXorShift()), (char)(0x3451D2B3 ^ SlotRingSource.nextSlot())))) {
            // retryCount starts at 0, so a non-Integer value here leaves it at 0 on a fresh
            // instance.
            this.retryCount = this.readInt(map, StringDecoder.decodeTripleInterned("", (char)(0x66978086 ^ LongStateMixer.mixState()), (char)(0x7A88127E ^ XorShiftLongSource.nextXorShift()), (char)(0xC97D80EE ^ SplitMixIntSource.nextSplitMix())));
        }
        if (map.containsKey(StringDecoder.decodeTripleInterned("", (char)(0x7A881205 ^ XorShiftLongSource.nextXorShift()), (char)(0x7A8812F0 ^ XorShiftLongSource.nextXorShift()), (char)(0x669780DC ^ LongStateMixer.mixState())))) {
            final Object value2 = map.get(StringDecoder.decodeTripleInterned("", (char)(0x7A88121B ^ XorShiftLongSource.nextXorShift()), (char)(0x3451D2D2 ^ SlotRingSource.nextSlot()), (char)(0x7A88121F ^ XorShiftLongSource.nextXorShift())));
            // The instanceof test also rejects null, so a stored null does not clear hostActivity.
            if (value2 instanceof Activity) {
                this.hostActivity = (Activity)value2;
            }
        }
        if (map.containsKey(StringDecoder.decodeInterned("", (char)(0x66978000 ^ LongStateMixer.mixState()), (char)(0x7A881219 ^ XorShiftLongSource.nextXorShift())))) {
            final Object value3 = map.get(StringDecoder.decodeInterned("", (char)(0x3451D29F ^ SlotRingSource.nextSlot()), (char)(0x7A88121C ^ XorShiftLongSource.nextXorShift())));
            // Empty or non-Set values leave allowedNames unchanged. The set is then read again
            // with a separately decoded key rather than reusing value3.
            if (value3 instanceof Set && !((Set)value3).isEmpty()) {
                this.allowedNames = (Set<String>)map.get(StringDecoder.decodeInterned("", (char)(0x3451D262 ^ SlotRingSource.nextSlot()), (char)(0x669780D8 ^ LongStateMixer.mixState())));
            }
        }
        if (map.containsKey(StringDecoder.decodeInterned("", (char)(0xC97D8057 ^ SplitMixIntSource.nextSplitMix()), (char)(0x3451D2B2 ^ SlotRingSource.nextSlot())))) {
            final Object value4 = map.get(StringDecoder.decodeInterned("", (char)(0x3451D206 ^ SlotRingSource.nextSlot()), (char)(0x3451D2BF ^ SlotRingSource.nextSlot())));
            // Follows the same rule as allowedNames: only a non-empty Set replaces excludedNames.
            if (value4 instanceof Set && !((Set)value4).isEmpty()) {
                this.excludedNames = (Set<String>)map.get(StringDecoder.decodeInterned("", (char)(0xC97D80AB ^ SplitMixIntSource.nextSplitMix()), (char)(0x7A881219 ^ XorShiftLongSource.nextXorShift())));
            }
        }
        if (map.containsKey(StringDecoder.decodeInterned("", (char)(0x7A88120D ^ XorShiftLongSource.nextXorShift()), (char)(0x669780DB ^ LongStateMixer.mixState())))) {
            final Object enabledValue = map.get(StringDecoder.decodeTripleInterned("", (char)(0x66978022 ^ LongStateMixer.mixState()), (char)(0x66978007 ^ LongStateMixer.mixState()), (char)(0xC97D80ED ^ SplitMixIntSource.nextSplitMix())));
            // Boolean.TRUE gives true. false, null or any other type gives false, even if the
            // field was true before.
            this.sessionEnabled = (enabledValue instanceof Boolean && (boolean)enabledValue);
        }
        if (map.containsKey(StringDecoder.decodeInterned("", (char)(0x3451D281 ^ SlotRingSource.nextSlot()), (char)(0x7A881219 ^ XorShiftLongSource.nextXorShift())))) {
            final Object value5 = map.get(StringDecoder.decodeInterned("", (char)(0x7A881214 ^ XorShiftLongSource.nextXorShift()), (char)(0x7A881217 ^ XorShiftLongSource.nextXorShift())));
            // Uses the same rule as sessionEnabled: only a Boolean true turns debugMode on.
            this.debugMode = (value5 instanceof Boolean && (boolean)value5);
        }
    }
}
