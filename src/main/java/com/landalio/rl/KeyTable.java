/*
 * Maps between 21 integer indexes, 0 to 20, and strings that StringDecoder builds at run time, and
 * also tests a string against a fixed set of such strings. Each string comes from a StringDecoder
 * call with an empty first argument and two or three chars, each the low 16 bits of a generator
 * result XORed with a constant. The TOKEN fields are built once during class initialization, while
 * isReservedToken, labelFor and indexFor call the decoder again on every call. Those three methods
 * also share and sometimes overwrite the public static counters declared near the top.
 */
package com.landalio.rl;

/**
 * Encrypted string literal lookup table.
 */
public class KeyTable {
    /**
     * The private constructor stops instances from being made; every member is static and is
     * reached through the class name.
     */
    private KeyTable() {}

    /**
     * Each INDEX_n constant holds the number n, and the 21 constants together cover 0 through 20
     * with no gaps or duplicates. These are the values indexFor returns and the values labelFor
     * and isKnownIndex accept; INDEX_19 and INDEX_20 sit here, apart from the other nineteen.
     */
    public static final int INDEX_19 = 0x0013;
    public static final int INDEX_20 = 0x0014;
    /**
     * These four counters are public and mutable, and all callers of isReservedToken, labelFor and
     * indexFor share them. With the starting values, (baseCounter + stepCounter) * stepCounter %
     * modulusDivisor is (1 + 12) * 12 % 2 = 156 % 2 = 0, which equals stateFlag, so the first
     * counter check in isReservedToken or indexFor changes nothing.
     */
    public static int baseCounter = 1;
    public static int stepCounter = 12;
    public static int stateFlag = 0;
    public static int modulusDivisor = 2;

    /**
     * Always returns 8. The counter checks use it both as a multiplier and as a replacement value
     * for stepCounter or stateFlag.
     */
    public static int getStride() {
        return 8;
    }

    /**
     * Always returns 2, the same as modulusDivisor's starting value. The two are independent, so
     * assigning modulusDivisor does not change the check in labelFor's index 14 branch, which
     * calls this method instead.
     */
    public static int getDivisor() {
        return 2;
    }


    /**
     * With INDEX_19 and INDEX_20 above, these complete the set 0 to 20. Since INDEX_n equals n,
     * comparing an index with a constant is the same as comparing it with its number.
     */
    public static final int INDEX_3 = 0x0003;
    public static final int INDEX_11 = 0x000B;
    public static final int INDEX_15 = 0x000F;
    public static final int INDEX_7 = 0x0007;
    public static final int INDEX_17 = 0x0011;
    public static final int INDEX_1 = 0x0001;
    public static final int INDEX_9 = 0x0009;
    public static final int INDEX_13 = 0x000D;
    public static final int INDEX_5 = 0x0005;
    public static final int INDEX_18 = 0x0012;
    public static final int INDEX_2 = 0x0002;
    public static final int INDEX_10 = 0x000A;
    public static final int INDEX_14 = 0x000E;
    public static final int INDEX_6 = 0x0006;
    public static final int INDEX_16 = 0x0010;
    public static final int INDEX_0 = 0x0000;
    public static final int INDEX_8 = 0x0008;
    public static final int INDEX_12 = 0x000C;
    public static final int INDEX_4 = 0x0004;

    /**
     * Java runs static initializers in textual order and evaluates arguments left to right, so
     * moving a TOKEN field or swapping its arguments changes the order in which the generator
     * methods are called. The (char) cast keeps only the low 16 bits of each XOR result. An
     * exception thrown by any of these calls during initialization surfaces as
     * ExceptionInInitializerError.
     */
    public static final String TOKEN_01 = StringDecoder.decodeTwoKeyLookup("",
    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8c2),
    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd1));

    public static final String TOKEN_02 = StringDecoder.decodeTwoKeyLookup("",
    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8a6),
    (char) (RandomGenerator.nextInt() ^ 0xb9c59723));

    /**
     * This three-char form calls decodeTwoKeyIntern rather than decodeTwoKeyLookup. The TOKEN
     * fields use the two forms in no fixed pattern, so each field's form has to be kept as it
     * stands.
     */
    public static final String TOKEN_03 = StringDecoder.decodeTwoKeyIntern("",
    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d5a),
    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d5f),
    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8be));

    public static final String TOKEN_04 = StringDecoder.decodeTwoKeyIntern("",
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7be),
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c753),
    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b8));

    public static final String TOKEN_05 = StringDecoder.decodeTwoKeyIntern("",
    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4daf),
    (char) (RandomGenerator.nextInt() ^ 0xb9c59713),
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b7));

    public static final String TOKEN_06 = StringDecoder.decodeTwoKeyLookup("",
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c778),
    (char) (RandomGenerator.nextInt() ^ 0xb9c59727));

    public static final String TOKEN_07 = StringDecoder.decodeTwoKeyLookup("",
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c78a),
    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bf));

    public static final String TOKEN_08 = StringDecoder.decodeTwoKeyIntern("",
    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac857),
    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8a0),
    (char) (RandomGenerator.nextInt() ^ 0xb9c59722));

    /**
     * Here the constant is the left operand of the XOR. XOR is commutative, and a constant operand
     * has no side effect to run first, so the char and the call order are the same as with the
     * other layout.
     */
    public static final String TOKEN_09 = StringDecoder.decodeTwoKeyIntern("",
    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dbc),
    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dc7),
    (char) (0xaf6ac8bf ^ RegisterBank.nextSeededValue()));

    public static final String TOKEN_10 = StringDecoder.decodeTwoKeyIntern("",
    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dc2),
    (char) (RandomGenerator.nextInt() ^ 0xb9c59740),
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b3));

    public static final String TOKEN_11 = StringDecoder.decodeTwoKeyLookup("",
    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac845),
    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bb));

    public static final String TOKEN_12 = StringDecoder.decodeTwoKeyIntern("",
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c736),
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7fb),
    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddc));

    public static final String TOKEN_13 = StringDecoder.decodeTwoKeyLookup("",
    (char) (RandomGenerator.nextInt() ^ 0xb9c597de),
    (char) (RandomGenerator.nextInt() ^ 0xb9c59727));

    public static final String TOKEN_14 = StringDecoder.decodeTwoKeyLookup("",
    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8d5),
    (char) (RandomGenerator.nextInt() ^ 0xb9c59722));

    public static final String TOKEN_15 = StringDecoder.decodeTwoKeyLookup("",
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c754),
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7bd));

    public static final String TOKEN_16 = StringDecoder.decodeTwoKeyLookup("",
    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4da0),
    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd8));

    public static final String TOKEN_17 = StringDecoder.decodeTwoKeyLookup("",
    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac889),
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b2));

    public static final String TOKEN_18 = StringDecoder.decodeTwoKeyIntern("",
    (char) (RandomGenerator.nextInt() ^ 0xb9c597c1),
    (char) (RandomGenerator.nextInt() ^ 0xb9c597a4),
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b5));

    public static final String TOKEN_19 = StringDecoder.decodeTwoKeyLookup("",
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c73e),
    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b1));

    /**
     * As in TOKEN_09, the third argument puts the constant first, which leaves the value and the
     * order of generator calls unchanged.
     */
    public static final String TOKEN_20 = StringDecoder.decodeTwoKeyIntern("",
    (char) (RandomGenerator.nextInt() ^ 0xb9c597ab),
    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac80b),
    (char) (0xb9c59727 ^ RandomGenerator.nextInt()));

    public static final String TOKEN_21 = StringDecoder.decodeTwoKeyLookup("",
    (char) (RandomGenerator.nextInt() ^ 0xb9c5971a),
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7bd));

    public static final String TOKEN_22 = StringDecoder.decodeTwoKeyIntern("",
    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d37),
    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dcb),
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b7));

    /**
     * This is the last of 23 TOKEN fields. Calling any static method of the class first triggers
     * class initialization, so all 23 initializers have already made their generator calls before
     * any method body runs.
     */
    public static final String TOKEN_23 = StringDecoder.decodeTwoKeyLookup("",
    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c726),
    (char) (RandomGenerator.nextInt() ^ 0xb9c5972f));

    /**
     * Returns true when k equals any of 21 candidate strings, each decoded anew during the call.
     * The tests run in order and stop at the first match, so how many decoder and generator calls
     * run depends on k. A non-matching k causes all 21 to be decoded.
     */
    public static boolean isReservedToken(String k) {
        // k.equals is called on k itself, so a null k throws NullPointerException here before any
        // candidate is compared.
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4da5), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b5))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddd), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddb))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8db), (char)(RandomGenerator.nextInt() ^ 0xb9c59721))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c59720), (char)(RandomGenerator.nextInt() ^ 0xb9c59724))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c70b), (char)(0xfdd1c7b5 ^ XorShiftRandom.nextSeededInt()))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c597ea), (char)(RandomGenerator.nextInt() ^ 0xb9c5972f))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7a1), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8bb))))
            return true;
        // A three-char candidate. Comparisons use String.equals, so only exact, case-sensitive
        // matches count.
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d82), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c70e), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b6))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddb), (char)(RandomGenerator.nextInt() ^ 0xb9c59725))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d3e), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4daa), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddf))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c59753), (char)(0xc63c4ddd ^ SplitMixRandom.getLazySeed()))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d49), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac824), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddb))))
            return true;
        // The two chars and seed are taken from generators before the counter check and only used
        // in the comparison after it, so these three generator calls run before the check and in
        // this order.
        char first = (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d24);
        char second = (char)(RandomGenerator.nextInt() ^ 0xb9c597f8);
        // When baseCounter is 1 and modulusDivisor is 2, (1 + s) * s is a product of consecutive
        // integers, so it is even and the remainder is 0. The update therefore runs only if
        // stateFlag is nonzero. For example, after indexFor sets stateFlag to 8, this sets
        // stepCounter to 8 and stateFlag to 31.
        int seed = SplitMixRandom.getLazySeed();
        // updates the shared counters
        if ((baseCounter + stepCounter) * stepCounter % modulusDivisor != stateFlag) { stepCounter = getStride(); stateFlag = 31; }
        // This candidate is built from the values captured before the counter check. It is the
        // 13th of the 21 candidates.
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", first, second, (char)(seed ^ 0xc63c4dd9))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d8b), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b6))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac847), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac893), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8bd))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8c9), (char)(RandomGenerator.nextInt() ^ 0xb9c59726))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac80f), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddb))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d84), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7a7), (char)(RandomGenerator.nextInt() ^ 0xb9c59727))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c597e1), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddb))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7cd), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d36), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b1))))
            return true;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dc1), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8e0), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddb))))
            return true;
        // Reached only after all 21 comparisons fail. A k that matches returns true at the first
        // candidate it equals.
        return false;
    }

    /**
     * Returns a freshly decoded string for each index from 0 to 20 and the empty string for any
     * other index, including negatives. Each call decodes again, so the generator methods run on
     * every call.
     */
    public static String labelFor(int index) {
        // The branches test single values, so their order does not affect which branch runs. An
        // index matches at most one branch.
        if (index == 4) {
            return StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac838), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7ed), (char)(0xfdd1c7b2 ^ XorShiftRandom.nextSeededInt()));
        } else if (index == 5) {
            return StringDecoder.decodeTwoKeyIntern("", (char)(RandomGenerator.nextInt() ^ 0xb9c59782), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7e8), (char)(RandomGenerator.nextInt() ^ 0xb9c59724));
        } else if (index == 6) {
            return StringDecoder.decodeTwoKeyIntern("", (char)(RandomGenerator.nextInt() ^ 0xb9c59754), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c703), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddd));
        } else if (index == 7) {
            return StringDecoder.decodeTwoKeyIntern("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c714), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dc5), (char)(RandomGenerator.nextInt() ^ 0xb9c59720));
        } else if (index == 8) {
            return StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7f7), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd9));
        } else if (index == 9) {
            return StringDecoder.decodeTwoKeyIntern("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c704), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7c5), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8bf));
        } else if (index == 11) {
            // Index 11 is tested before 10. Because each branch tests one exact value, reordering
            // branches leaves results unchanged.
            return StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac84c), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd9));
        } else if (index == 10) {
            return StringDecoder.decodeTwoKeyIntern("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c785), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d15), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dde));
        } else if (index == 12) {
            return StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac855), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd0));
        } else if (index == 0) {
            // The first char and the stride are taken before the check, and the other two chars
            // after it. With baseCounter 1, modulusDivisor 2 and stride 8, (1 + 8) * 8 = 72, and
            // 72 % 2 is 0, so the assignment of 4 and 8 does not run.
            char first = (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7e2);
            int stride = getStride();
            // updates the shared counters
            if ((baseCounter + stride) * stride % modulusDivisor != 0) { stepCounter = 4; stateFlag = getStride(); }
            return StringDecoder.decodeTwoKeyIntern("", first, (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c71d), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd9));
        } else if (index == 1) {
            return StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4db4), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d0d), (char)(RandomGenerator.nextInt() ^ 0xb9c59726));
        } else if (index == 2) {
            return StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8aa), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddf));
        } else if (index == 3) {
            return StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8d7), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b0));
        } else if (index == 13) {
            return StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac866), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7d1), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b3));
        } else if (index == 14) {
            // The label is decoded before the counter check, so the check cannot change it. With
            // the starting values, (1 + 12) * 12 % 2 is 0, so stepCounter and stateFlag stay as
            // they are.
            String _label = StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4df2), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8be));
            if ((baseCounter + stepCounter) * stepCounter % getDivisor() != 0) { stepCounter = 36; stateFlag = 20; }
            return _label;
        } else if (index == 15) {
            return StringDecoder.decodeTwoKeyIntern("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7f4), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c712), (char)(0xfdd1c7b2 ^ XorShiftRandom.nextSeededInt()));
        } else if (index == 16) {
            return StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4de1), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c72c), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b5));
        } else if (index == 17) {
            return StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c59755), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8bc));
        } else if (index == 18) {
            return StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c5972f), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b4));
        } else if (index == 19) {
            return StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c59710), (char)(RandomGenerator.nextInt() ^ 0xb9c5972f));
        } else if (index == 20) {
            return StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8df), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8b0));
        }
        // Every index accepted by isKnownIndex has a branch above, so this empty string is
        // returned only for indexes outside 0 to 20.
        return "";
    }

    /**
     * Returns true for exactly the 21 values 0 to 20, listed out of order. It gives the same
     * result as 0 <= index && index <= 20 and agrees with the indexes labelFor handles.
     */
    public static boolean isKnownIndex(int index) {
        return index == 4 || index == 6 || index == 7 || index == 5 || index == 8
            || index == 10 || index == 11 || index == 9 || index == 12 || index == 0
            || index == 2 || index == 3 || index == 1 || index == 13 || index == 15
            || index == 16 || index == 14 || index == 17 || index == 19 || index == 20
            || index == 18;
    }

    /**
     * Returns the index, from 0 to 20, of the first candidate string that k equals, or -1 if none
     * match. The candidates are decoded in a fixed order that is not numeric, so if two candidates
     * were equal the one tested first would win. A null k throws NullPointerException at the first
     * comparison.
     */
    public static int indexFor(String k) {
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8d9), (char)(RandomGenerator.nextInt() ^ 0xb9c59722))))
            return 0x0004;
        // This generator result is taken before the counter check and used as the first char of
        // the next candidate, so this call always runs before the check.
        int seed = XorShiftRandom.nextSeededInt();
        // updates the shared counters
        if ((baseCounter + stepCounter) * stepCounter % modulusDivisor != stateFlag) { stepCounter = 29; stateFlag = getStride(); }
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(seed ^ 0xfdd1c78f), (char)(0xaf6ac8d9 ^ RegisterBank.nextSeededValue()), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b3))))
            return 0x0005;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac887), (char)(RandomGenerator.nextInt() ^ 0xb9c59736), (char)(RandomGenerator.nextInt() ^ 0xb9c59725))))
            return 0x0006;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d13), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b5))))
            return 0x0007;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d08), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dde))))
            return 0x0008;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c71c), (char)(RandomGenerator.nextInt() ^ 0xb9c59749), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b6))))
            return 0x0009;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(RandomGenerator.nextInt() ^ 0xb9c597e7), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac87f), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b3))))
            return 0x000B;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dc1), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8b1))))
            return 0x000A;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(RandomGenerator.nextInt() ^ 0xb9c597b2), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c713), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b3))))
            return 0x000C;
        // Index 0 is the tenth candidate tested, not the first. Callers must not assume lower
        // indexes are checked earlier.
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d72), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b1))))
            return 0x0000;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(RandomGenerator.nextInt() ^ 0xb9c59781), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4db0), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddd))))
            return 0x0001;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac88c), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac82f), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddc))))
            return 0x0002;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ded), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac873), (char)(RandomGenerator.nextInt() ^ 0xb9c59721))))
            return 0x0003;
        // Captured before the check and used after it. While baseCounter is 1 and modulusDivisor
        // is 2 the remainder is always 0, so the assignment of 70 to both counters does not run.
        char first = (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4de6);
        // updates the shared counters
        if ((baseCounter + stepCounter) * stepCounter % modulusDivisor != 0) { stepCounter = 70; stateFlag = 70; }
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", first, (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd9))))
            return 0x000D;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8bf), (char)(0xc63c4d72 ^ SplitMixRandom.getLazySeed()), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8bc))))
            return 0x000E;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8c5), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8ba))))
            return 0x000F;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ded), (char)(RandomGenerator.nextInt() ^ 0xb9c59720))))
            return 0x0010;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d32), (char)(RandomGenerator.nextInt() ^ 0xb9c59789), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8b9))))
            return 0x0011;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8de), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c77b), (char)(RandomGenerator.nextInt() ^ 0xb9c59724))))
            return 0x0012;
        if (k.equals(StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac801), (char)(RandomGenerator.nextInt() ^ 0xb9c59723))))
            return 0x0013;
        if (k.equals(StringDecoder.decodeTwoKeyIntern("", (char)(RandomGenerator.nextInt() ^ 0xb9c5975e), (char)(RandomGenerator.nextInt() ^ 0xb9c59722), (char)(0xb9c59720 ^ RandomGenerator.nextInt()))))
            return 0x0014;
        // -1 is not the value of any INDEX constant, so callers can pass the result to
        // isKnownIndex, or compare it with -1, to tell a missing match from a real index.
        return -1;
    }
}
