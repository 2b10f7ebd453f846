/*
 * Keeps two counters for each of 21 slots numbered 0 to 20 and reports which slots reach a
 * threshold. Neither counter array is written here after setup; the getters return the arrays
 * themselves, so callers update the counts directly. collectSlotsJson walks the slots in ascending
 * order and sorts each qualifying slot into one or both of two JSON arrays, as either its index or
 * a decoded label. The static check fields are changed by branches that affect neither the counts
 * nor the result.
 */
package com.landalio.rl;

import org.json.JSONArray;

public class SlotCounter {
    /**
     * Indexed by slot number; length 21 matches SLOT_0 to SLOT_20.
     */
    private final int[] firstCounts;
    private final int[] secondCounts;
    /**
     * Fixes the order in which collectSlotsJson visits slots, and so the order of entries in both
     * result arrays.
     */
    private static final int[] slotOrder = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
    public static final int SLOT_0 = 0;
    public static final int SLOT_1 = 1;
    public static final int SLOT_2 = 2;
    public static final int SLOT_3 = 3;
    public static final int SLOT_4 = 4;
    public static final int SLOT_5 = 5;
    public static final int SLOT_6 = 6;
    public static final int SLOT_7 = 7;
    public static final int SLOT_8 = 8;
    public static final int SLOT_9 = 9;
    public static final int SLOT_10 = 10;
    public static final int SLOT_11 = 11;
    public static final int SLOT_12 = 12;
    public static final int SLOT_13 = 13;
    public static final int SLOT_14 = 14;
    public static final int SLOT_15 = 15;
    public static final int SLOT_16 = 16;
    public static final int SLOT_17 = 17;
    public static final int SLOT_18 = 18;
    public static final int SLOT_19 = 19;
    public static final int SLOT_20 = 20;

    public static int checkModulus = 2;
    public static int checkStateA = 94;
    public static int checkStateB;
    public static int checkSeed = 1;

    static {
        // (94 + 1) * 94 = 8930 and 8930 % 2 = 0, matching checkStateB's default of 0, so the block
        // is skipped at class load.
        if ((checkStateA + checkSeed) * checkStateA % checkModulus != checkStateB) {
            checkStateA = 25;
            checkStateB = modulusReset();
        }
    }
    public static int modulusBase() {return 2;}
    public static int modulusReset() {return 9;}

    {
        // Java already fills new int arrays with zeros, so the two loops leave every counter at 0.
        firstCounts = new int[21];
        secondCounts = new int[21];
        for (int i = 0; i < firstCounts.length; i++) {
            firstCounts[i] = 0;
        }
        for (int i = 0; i < secondCounts.length; i++) {
            secondCounts[i] = 0;
        }
    }

    /**
     * Maps a slot number to its decoded label; any number outside 0 to 20 returns null, which
     * collectSlotsJson never triggers because it only passes values from slotOrder.
     */
    private String slotLabel(int slot){
        switch (slot){
            case SLOT_0: return StringDecoder.decodeTwoKeyLookup("", (char)(0xb9c59767 ^ RandomGenerator.nextInt()),(char)(0xaf6ac8bb ^ RegisterBank.nextSeededValue()));
            case SLOT_1:
                // The label is decoded before the check runs, so the check cannot change the
                // returned value.
                String slotLabel0 = StringDecoder.decodeTwoKeyIntern("", (char)(0xb9c5974d ^ RandomGenerator.nextInt()), (char)(0xc63c4dc0 ^ SplitMixRandom.getLazySeed()),(char)(0xc63c4ddc ^ SplitMixRandom.getLazySeed()));
                if ((checkStateA + checkSeed) * checkStateA % checkModulus != checkStateB) {
                    checkStateA = modulusReset();
                    checkStateB = modulusReset();
                }
                return slotLabel0;
            case SLOT_2: return StringDecoder.decodeTwoKeyLookup("", (char)(0xfdd1c73d ^ XorShiftRandom.nextSeededInt()),(char)(0xc63c4ddd ^ SplitMixRandom.getLazySeed()));
            case SLOT_3: return StringDecoder.decodeTwoKeyLookup("", (char)(0xfdd1c751 ^ XorShiftRandom.nextSeededInt()),(char)(0xaf6ac8b8 ^ RegisterBank.nextSeededValue()));
            case SLOT_4: return StringDecoder.decodeTwoKeyLookup("", (char)(0xb9c597cc ^ RandomGenerator.nextInt()),(char)(0xfdd1c7bd ^ XorShiftRandom.nextSeededInt()));
            case SLOT_5: return StringDecoder.decodeTwoKeyLookup("", (char)(0xc63c4d04 ^ SplitMixRandom.getLazySeed()),(char)(0xc63c4ddd ^ SplitMixRandom.getLazySeed()));
            case SLOT_6: return StringDecoder.decodeTwoKeyLookup("", (char)(0xfdd1c754 ^ XorShiftRandom.nextSeededInt()),(char)(0xb9c59721 ^ RandomGenerator.nextInt()));
            case SLOT_7: return StringDecoder.decodeTwoKeyIntern("", (char)(0xfdd1c7eb ^ XorShiftRandom.nextSeededInt()), (char)(0xb9c597a3 ^ RandomGenerator.nextInt()), (char)(0xb9c59727 ^ RandomGenerator.nextInt()));
            case SLOT_8: return StringDecoder.decodeTwoKeyLookup("", (char)(0xc63c4df2 ^ SplitMixRandom.getLazySeed()),(char)(0xc63c4dda ^ SplitMixRandom.getLazySeed()));
            case SLOT_9: return StringDecoder.decodeTwoKeyIntern("", (char)(0xfdd1c79b ^ XorShiftRandom.nextSeededInt()), (char)(0xc63c4d8d ^ SplitMixRandom.getLazySeed()), (char)(0xfdd1c7b1 ^ XorShiftRandom.nextSeededInt()));
            case SLOT_10: return StringDecoder.decodeTwoKeyIntern("", (char)(0xfdd1c7e7 ^ XorShiftRandom.nextSeededInt()), (char)(0xfdd1c750 ^ XorShiftRandom.nextSeededInt()), (char)(0xfdd1c7b0 ^ XorShiftRandom.nextSeededInt()));
            case SLOT_11: return StringDecoder.decodeTwoKeyIntern("", (char)(0xfdd1c7fb ^ XorShiftRandom.nextSeededInt()), (char)(0xb9c5971e ^ RandomGenerator.nextInt()), (char)(0xc63c4ddd ^ SplitMixRandom.getLazySeed()));
            case SLOT_12: return StringDecoder.decodeTwoKeyLookup("", (char)(0xb9c5970d ^ RandomGenerator.nextInt()),(char)(0xc63c4dd8 ^ SplitMixRandom.getLazySeed()));
            case SLOT_13: return StringDecoder.decodeTwoKeyIntern("", (char)(0xb9c597a8 ^ RandomGenerator.nextInt()), (char)(0xaf6ac8e9 ^ RegisterBank.nextSeededValue()), (char)(0xb9c59721 ^ RandomGenerator.nextInt()));
            case SLOT_14: return StringDecoder.decodeTwoKeyLookup("", (char)(0xfdd1c7c8 ^ XorShiftRandom.nextSeededInt()),(char)(0xfdd1c7b3 ^ XorShiftRandom.nextSeededInt()));
            case SLOT_15: return StringDecoder.decodeTwoKeyIntern("", (char)(0xfdd1c78b ^ XorShiftRandom.nextSeededInt()), (char)(0xb9c59756 ^ RandomGenerator.nextInt()), (char)(0xb9c59720 ^ RandomGenerator.nextInt()));
            case SLOT_16: return StringDecoder.decodeTwoKeyLookup("", (char)(0xb9c5970c ^ RandomGenerator.nextInt()),(char)(0xaf6ac8bf ^ RegisterBank.nextSeededValue()));
            case SLOT_17: return StringDecoder.decodeTwoKeyIntern("", (char)(0xaf6ac8e6 ^ RegisterBank.nextSeededValue()), (char)(0xfdd1c7d7 ^ XorShiftRandom.nextSeededInt()), (char)(0xc63c4ddb ^ SplitMixRandom.getLazySeed()));
            case SLOT_18: return StringDecoder.decodeTwoKeyLookup("", (char)(0xaf6ac898 ^ RegisterBank.nextSeededValue()),(char)(0xaf6ac8b8 ^ RegisterBank.nextSeededValue()));
            case SLOT_19: return StringDecoder.decodeTwoKeyLookup("", (char)(0xfdd1c7a2 ^ XorShiftRandom.nextSeededInt()),(char)(0xfdd1c7b3 ^ XorShiftRandom.nextSeededInt()));
            case SLOT_20: return StringDecoder.decodeTwoKeyLookup("", (char)(0xc63c4d05 ^ SplitMixRandom.getLazySeed()),(char)(0xb9c5972f ^ RandomGenerator.nextInt()));
        }
        return null;
    }

    /**
     * Returns the live array rather than a copy, so increments made through it show up in later
     * collectSlotsJson calls.
     */
    public int[] getFirstCounts() {
        return firstCounts;
    }

    public int[] getSecondCounts() {
        // This check compares against 0 rather than checkStateB; either way only check fields
        // change, and the same live array is returned.
        if ((checkStateA + checkSeed) * checkStateA % checkModulus != 0) {
            checkStateA = modulusReset();
            checkStateB = modulusReset();
        }
        return secondCounts;
    }


    /**
     * Collects the slots whose counts reach a threshold.
     * @param limit the threshold a slot's counts have to reach
     * @param valueOnly whether to put the indexes (true) or the labels (false) of the slots
     *                  into the arrays
     * @return a JSONArray containing two arrays: the first one holds the slots whose second
     * count reaches the limit, the second one the slots whose first count reaches it; slots
     * that only reach it with both counts added together are put into both arrays.
     */
    public JSONArray collectSlotsJson(int limit, boolean valueOnly){
        JSONArray significantKeys = new JSONArray();
        JSONArray differentKeys = new JSONArray();

        for (int key : slotOrder) {
            int firstValue = firstCounts[key];
            int secondValue = secondCounts[key];

            // Tests run in priority order: second count, then first count, then their sum. With
            // limit 5: second 5 goes only to the first result array, first 6 with second 1 only to
            // the second, and first 3 with second 2 to both. A slot matching none is left out.
            if (secondValue >= limit) {
                if (!valueOnly) {
                    significantKeys.put(slotLabel(key));
                } else {
                    // Untouched counters are 0, so with limit 0 or below every slot passes this
                    // test and lands only in the first result array.
                    significantKeys.put(key);
                }
            } else if (firstValue >= limit) {
                if (!valueOnly) {
                    differentKeys.put(slotLabel(key));
                } else {
                    differentKeys.put(key);
                }
            } else if (firstValue + secondValue >= limit) {
                if (!valueOnly) {
                    differentKeys.put(slotLabel(key));
                    significantKeys.put(slotLabel(key));
                } else {
                    differentKeys.put(key);
                    significantKeys.put(key);
                }
            }
            // The allocation always throws; the handler resets the check state
            try {
                while (true) {
                    // new int[-1] throws NegativeArraySizeException on the first pass, so the loop
                    // body never repeats and checkStateA is 47 after each slot.
                    int[] probe = new int[-1];
                }
            } catch (Exception e) {
                checkStateA = 47;
            }
        }

        // The outer array always has exactly two elements, the second-count array first, even when
        // both are empty.
        JSONArray results = new JSONArray();
        results.put(significantKeys);
        results.put(differentKeys);
        return results;
    }

}
