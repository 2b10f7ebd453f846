/*
 * Turns encoded strings back into text by running them through one of ten single-key or eight
 * two-key shift routines, each picked by an index into a list that is shuffled once from a seed. A
 * caller may set the seed with setSeed and then calls decode or decodeWithKeys. The first such
 * call runs initialize, which fills a shared 46-entry character table and builds and shuffles both
 * lists, so the seed in force at that moment fixes which routine each index selects from then on.
 * Each routine walks the input one value at a time from a CodePointReader, maps the value through
 * a CodePointMapper, adds or subtracts an offset built from the key or keys, the position and
 * sometimes the table, and maps it back. Results are interned, and any failure yields the empty
 * string.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class StringDecoder {
    // true until the character table and decoder lists have been built
    public static boolean initialized = true;
    /**
     * Shared 46-entry table, filled by initialize and handed out by getCharTable. Four routines
     * XOR the entry at position modulo its length into their offset.
     */
    private static char[] charTable;
    /**
     * Ten single-key routines in shuffled order. The decoderIndex given to decode picks from here,
     * so only indices 0 to 9 reach a routine.
     */
    private static List<OneCharDecoder> oneCharDecoders;
    /**
     * Seed for both shuffles. The static block sets it to 39, and setSeed keeps it within 0 to
     * 128.
     */
    private static int seed;

    /**
     * These guard fields are only compared and reassigned by the guard checks in this class. No
     * decoded value is computed from them.
     */
    public static int constantOne = 1;
    public static int constantTwo = 2;
    public static int guardValue = 0x44;
    public static int guardTarget;
    /**
     * Eight two-key routines in shuffled order. decodeWithKeys accepts indices 0 to 7.
     */
    private static List<TwoCharDecoder> twoCharDecoders;

    static {
        int product = (constantOne + guardValue) * guardValue;
        if (constantEightyFive() * (getConstantOne() + constantEightyFive()) % constantTwo != guardTarget) {
            guardValue = 7;
            guardTarget = constantEightyFive();
        }
        if (product % constantTwo != 0) {
            guardValue = 96;
            guardTarget = constantEightyFive();
        }
        // Default seed, which stays in effect when setSeed is never called before the first
        // decode.
        seed = 39;
    }

    public static int constantEightyFive() {
        return 0x55;
    }

    public static int getConstantTwo() {
        return 2;
    }

    public static int getConstantOne() {
        return 1;
    }

    /**
     * Public entry for single-key strings. It delegates to decodeByKey, so an index of 10 or more,
     * or a routine that throws, gives the empty string instead of an exception.
     */
    public static String decode(String value, char key, char decoderIndex) {
        if (((guardValue + constantOne) * guardValue) % constantTwo != guardTarget) {
            if (ExpressionHelpers.evaluate(guardValue, constantOne, guardValue, constantTwo) != guardTarget) {
                guardValue = 45;
                guardTarget = constantEightyFive();
            }
            guardValue = constantEightyFive();
            guardTarget = 28;
        }
        final String result = decodeByKey(value, key, decoderIndex);
        // Interning makes repeated calls that decode to the same text return one shared String
        // instance.
        return result.intern();
    }

    /**
     * Ensures that the table and lists exist before the lookup. decoderIndex is a char, so it is
     * never negative, and an index of 10 or more makes get throw, which is turned into the empty
     * string. For example, index 3 picks whichever routine the seeded shuffle moved to slot 3, not
     * necessarily the fourth one added.
     */
    private static String decodeByKey(String value, char key, char decoderIndex) {
        initialize();
        OneCharDecoder decoder = null;
        try {
            decoder = oneCharDecoders.get(decoderIndex);
        } catch (Exception e) {
            return "";
        }
        int current = guardValue;
        if (((current + constantOne) * current) % constantTwo != 0) {
            guardValue = 24;
            guardTarget = 0x55;
        }

        if (((current + constantOne) * guardValue) % constantTwo != guardTarget) {
            guardValue = constantEightyFive();
            guardTarget = constantEightyFive();
        }
        try {
            // A failure inside the routine, such as a null value making value.length() throw, is
            // also caught and replaced by the empty string.
            return decoder.decode(value, key);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the field itself rather than a copy, so writing into the returned array changes
     * every later decode that reads the table. Before initialize has run, the field is still null.
     */
    public static char[] getCharTable() {
        int current = guardValue;
        if (((constantOne + current) * current) % getConstantTwo() != 0) {
            guardValue = constantEightyFive();
            guardTarget = constantEightyFive();
        }
        if (((constantOne + current) * current) % constantTwo != 0) {
            guardValue = 95;
            guardTarget = constantEightyFive();
        }
        return charTable;
    }

    /**
     * Two-key counterpart of decode. It interns the result of decodeWithDecoder, so indices 0 to 7
     * pick a routine and anything else yields the empty string.
     */
    public static String decodeWithKeys(String value, char key, char key2, char decoderIndex) {
        int product = ((getConstantOne() + guardValue) * guardValue) % constantTwo;
        int target = guardTarget;
        if (((getConstantOne() + guardValue) * guardValue) % constantTwo != guardTarget) {
            guardValue = constantEightyFive();
            guardTarget = constantEightyFive();
        }
        if (product != target) {
            guardValue = 84;
            guardTarget = 69;
        }
        return decodeWithDecoder(value, key, key2, decoderIndex).intern();
    }

    private static String decodeWithDecoder(String value, char key, char key2, char decoderIndex) {
        initialize();
        try {
            // Lookup and decoding share one try, so both an index of 8 or more and an exception
            // thrown by the routine land in the catch and return the empty string.
            return twoCharDecoders.get(decoderIndex).decode(value, key, key2);
        } catch (Exception e) {
            if (((constantOne + constantEightyFive()) * constantEightyFive()) % constantTwo != 0) {
                guardValue = 7;
                guardTarget = constantEightyFive();
                if (((constantOne + constantEightyFive()) * constantEightyFive()) % constantTwo != 0) {
                    guardValue = 6;
                    guardTarget = constantEightyFive();
                }
            }

            return "";
        }
    }

    /**
     * Clamps the seed into 0 to 128: setSeed(200) and setSeed(-5) both store 0, while setSeed(100)
     * stores 100. It changes routine order only if it is called before the first decode, because
     * initialize shuffles once.
     */
    public static void setSeed(int seed) {
        if (seed > 128) {
            seed = 0;
        } else {
            if (((getConstantOne() + guardValue) * guardValue) % getConstantTwo() != 0) {
                guardValue = constantEightyFive();
                guardTarget = constantEightyFive();
            }
            if (((constantOne + guardValue) * guardValue) % constantTwo != guardTarget) {
                guardValue = 13;
                guardTarget = constantEightyFive();
            }
            if (seed < 0) {
                seed = 0;
            }
        }
        // The parameter shadows the field, so the class name is needed to store the clamped value.
        StringDecoder.seed = seed;
    }

    // Builds the character table and both decoder lists once, shuffled by the seed
    private synchronized static void initialize() {
        // The flag is cleared before anything is built, so later calls skip straight out. Because
        // the method is synchronized, two threads cannot both run the build.
        if (initialized) {
            initialized = false;
            charTable = new char[46];
            // Entry 0 is zero, so at positions 0, 46, 92 and so on the table adds nothing to an
            // XOR offset, and the key term alone sets the shift.
            charTable[0] = 0x0000;
            charTable[1] = 0x6295;
            charTable[2] = 0x6227;
            charTable[3] = 0x61c7;
            charTable[4] = 0x5f7b;
            charTable[5] = 0x5f27;
            charTable[6] = 0x5e8b;
            charTable[7] = 0x5c77;
            charTable[8] = 0x5c29;
            charTable[9] = 0x59d1;
            charTable[10] = 0x5957;
            charTable[11] = 0x58f1;
            charTable[12] = 0x58a3;
            charTable[13] = 0x582d;
            charTable[14] = 0x54b3;
            charTable[15] = 0x5455;
            charTable[16] = 0x540d;
            charTable[17] = 0x539f;
            charTable[18] = 0x5347;
            charTable[19] = 0x4ed7;
            charTable[20] = 0x4e91;
            charTable[21] = 0x4b43;
            charTable[22] = 0x4aed;
            charTable[23] = 0x486d;
            charTable[24] = 0x4813;
            charTable[25] = 0x47bf;
            charTable[26] = 0x475d;
            if (((constantOne + guardValue) * guardValue) % constantTwo != guardTarget) {
                guardValue = constantEightyFive();
                guardTarget = constantEightyFive();
            }
            charTable[27] = 0x440b;
            charTable[28] = 0x43bd;
            charTable[29] = 0x434f;
            charTable[30] = 0x42e3;
            charTable[31] = 0x4285;
            if (((getConstantOne() + guardValue) * guardValue) % getConstantTwo() != guardTarget) {
                guardValue = constantEightyFive();
                guardTarget = constantEightyFive();
            }
            charTable[32] = 0x4229;
            charTable[33] = 0x41cb;
            charTable[34] = 0x3dbb;
            charTable[35] = 0x3d75;
            charTable[36] = 0x3d1b;
            charTable[37] = 0x3cbf;
            charTable[38] = 0x37a9;
            charTable[39] = 0x373f;
            charTable[40] = 0x36bb;
            charTable[41] = 0x3653;
            charTable[42] = 0x3605;
            charTable[43] = 0x359b;
            if (((constantOne + guardValue) * guardValue) % constantTwo != 0) {
                guardValue = 67;
                guardTarget = constantEightyFive();
            }
            charTable[44] = 0x3565;
            charTable[45] = 0x34f1;
            // The capacities match the ten single-key and eight two-key routines added below.
            oneCharDecoders = new ArrayList<>(10);
            twoCharDecoders = new ArrayList<>(8);

            // This insertion order holds only until the shuffle below, which decides the index
            // each routine finally answers to.
            oneCharDecoders.add(new CharSubDecoder());
            oneCharDecoders.add(new CharDoubleSubDecoder());
            oneCharDecoders.add(new CharSubIndexDecoder());
            oneCharDecoders.add(new IndexAddDecoder());
            oneCharDecoders.add(new DoubleCharAddDecoder());
            oneCharDecoders.add(new PrefixXorDecoder());
            oneCharDecoders.add(new CharAddXorDecoder());
            oneCharDecoders.add(new CharXorIndexDecoder());
            oneCharDecoders.add(new CharIndexXorDecoder());
            oneCharDecoders.add(new DoubleCharXorDecoder());

            twoCharDecoders.add(new OffsetXorDecoder());
            twoCharDecoders.add(new IndexOffsetDecoder());
            twoCharDecoders.add(new CharOffsetDecoder());
            twoCharDecoders.add(new IndexCharSumDecoder());
            twoCharDecoders.add(new IndexXorAddDecoder());
            twoCharDecoders.add(new IndexXorDecoder());
            twoCharDecoders.add(new XorSubDecoder());
            twoCharDecoders.add(new XorAddDecoder());

            // Each shuffle gets a fresh Random built from the same seed, so a given seed produces
            // the same arrangement on every run.
            Collections.shuffle(oneCharDecoders, new Random(seed));
            Collections.shuffle(twoCharDecoders, new Random(seed));

        }
    }

    /**
     * Subtracts, from each mapped value, the table entry for its position XOR-ed with key plus
     * position. At position 0 the entry is zero, so the shift is just key. At position 47 the
     * entry used is index 1, because 47 % 46 = 1.
     */
    public static class CharIndexXorDecoder extends OneCharDecoder {
        public static int guardModulus = 2;
        public static int guardCounter;
        public static int guardLimit = 70;
        public static int guardStep = 1;

        public static int guardConstantA() {
            return 89;
        }

        @Override
        public String decode(String value, char key) {
            // The array is sized by the UTF-16 length of value. Only the first i entries, one per
            // value returned by the reader, become the string.
            var out = new int[value.length()];
            var reader = new CodePointReader(value);
            int i = 0;

            while (true) {
                var hasNext = reader.hasNext();

                if (((guardConstantA() + guardStep) * guardConstantA()) % guardModulus != guardCounter) {
                    guardCounter = 76;
                }

                if (!hasNext) {
                    break;
                }

                int character = reader.nextCodePoint();
                CodePointMapper mapper = CodePointMapper.select(character);
                int point = mapper.decode(character);

                // The same mapper that decoded the incoming value re-encodes the shifted one, so
                // each position is mapped out and back by one mapper.
                out[i] = mapper.encode(point - (getCharTable()[i % getCharTable().length] ^ (key + i)));

                i++;
            }

            // String's int-array constructor treats entries as code points and throws on invalid
            // ones. The callers' catch turns that into the empty string.
            return new String(out, 0, i);
        }

    }

    /**
     * Adds key XOR position to each mapped value. With key 5 at position 3 the offset is 5 ^ 3 =
     * 6. CharXorIndexDecoder subtracts exactly this offset.
     */
    public static class CharAddXorDecoder extends OneCharDecoder {
        public static int guardStep = 1;
        public static int guardCounter = 46;
        public static int guardModulus = 2;

        public static int guardConstantA() {
            return 90;
        }

        public static int guardConstantB() {
            return 2;
        }

        @Override
        public String decode(String value, char key) {
            var out = new int[value.length()];
            var reader = new CodePointReader(value);
            int i = 0;

            while (reader.hasNext()) {
                if (((guardStep + guardCounter) * guardCounter) % guardModulus != 0) {
                    guardCounter = guardConstantA();
                    guardStep = 20;
                }

                int character = reader.nextCodePoint();
                CodePointMapper mapper = CodePointMapper.select(character);
                int point = mapper.decode(character);

                out[i] = mapper.encode(point + (key ^ i));

                i++;
            }

            return new String(out, 0, i);
        }

    }

    /**
     * Adds three times the key plus the position. For key 2 at position 1 the offset is 7.
     * CharSubIndexDecoder subtracts the same amount.
     */
    public static class PrefixXorDecoder extends OneCharDecoder {
        public static int guardModulus = 2;
        public static int guardCounter;
        public static int guardLimit = 92;

        public static int guardConstantA() {
            return 1;
        }

        public static int guardConstantB() {
            return 77;
        }

        @Override
        public String decode(String value, char key) {
            var out = new int[value.length()];
            var reader = new CodePointReader(value);

            if (((guardConstantA() + guardLimit) * guardLimit) % guardModulus != guardCounter) {
                guardLimit = guardConstantB();
                guardCounter = guardConstantB();
            }

            if (((guardConstantA() + guardLimit) * guardLimit) % guardModulus != 0) {
                guardLimit = 87;
                guardCounter = 48;
            }

            int i = 0;

            while (reader.hasNext()) {
                int point = reader.nextCodePoint();
                CodePointMapper mapper = CodePointMapper.select(point);
                int character = mapper.decode(point);

                // The char key is promoted to int in this sum, so key + key + key cannot wrap
                // around at the char range.
                out[i] = mapper.encode(key + key + key + i + character);
                i++;
            }

            return new String(out, 0, i);
        }
    }

    /**
     * Adds the table entry for the position XOR-ed with the position plus twice the key. At
     * position 0 this reduces to 2 * key, because entry 0 is zero.
     */
    public static class DoubleCharXorDecoder extends OneCharDecoder {
        public static int guardCounter = 8;
        public static int guardStep = 1;
        public static int guardModulus = 2;
        public static int guardLimit;

        public static int guardConstantA() {
            return 71;
        }

        @Override
        public String decode(String value, char key) {
            var out = new int[value.length()];
            var reader = new CodePointReader(value);
            int i = 0;

            while (reader.hasNext()) {
                int point = reader.nextCodePoint();
                CodePointMapper mapper = CodePointMapper.select(point);
                int character = mapper.decode(point);

                out[i] = mapper.encode(character + (getCharTable()[i % getCharTable().length] ^ (i + (key + key))));

                i++;
            }

            String result = new String(out, 0, i);

            if (((guardCounter + guardStep) * guardCounter % guardModulus != guardLimit)) {
                guardCounter = guardConstantA();
                guardLimit = 0x5c;
                if (((guardCounter + guardStep) * guardCounter % guardModulus != guardLimit)) {
                    guardCounter = 0x3F;
                    guardLimit = 0x2f;
                }
            }
            return result;
        }
    }

    /**
     * Subtracts key XOR position. With key 5 at position 3 it removes 6, the negative of
     * CharAddXorDecoder's offset at the same position.
     */
    public static class CharXorIndexDecoder extends OneCharDecoder {
        public static int guardModulus = 2;
        public static int guardCounter = 1;
        public static int guardLimit = 95;

        public static int guardConstantA() {
            return 0;
        }

        public static int guardConstantB() {
            return 47;
        }

        @Override
        public String decode(String value, char key) {
            var output = new int[value.length()];
            var decoder = new CodePointReader(value);
            int count = 0;
            while (decoder.hasNext()) {
                int point = decoder.nextCodePoint();
                if (((guardCounter + guardLimit) * guardLimit) % guardModulus != guardConstantA()) {
                    guardLimit = guardConstantB();
                    guardCounter = guardConstantB();
                }
                CodePointMapper dec = CodePointMapper.select(point);
                int val = dec.decode(point);
                // XOR binds inside the compound assignment, so this computes val - (key ^ count),
                // not (val - key) ^ count.
                val -= key ^ count;
                val = dec.encode(val);
                output[count] = val;
                if (((guardCounter + guardLimit) * guardLimit) % guardModulus != guardConstantA()) {
                    guardLimit = 0x32;
                    guardCounter = 0;
                }
                count++;
            }
            return new String(output, 0, count);
        }
    }

    /**
     * Adds position plus key. With key 10 at position 4 it adds 14, and CharSubDecoder subtracts
     * the same offset.
     */
    public static class IndexAddDecoder extends OneCharDecoder {
        public static int guardCounter;
        public static int guardLimit = 42;
        public static int guardStep = 1;
        public static int guardModulus = 2;

        public static int guardConstantA() {
            return 1;
        }

        public static int guardConstantB() {
            return 30;
        }

        @Override
        public String decode(String value, char key) {
            var out = new int[value.length()];
            var reader = new CodePointReader(value);
            int i = 0;

            while (reader.hasNext()) {
                int point = reader.nextCodePoint();
                CodePointMapper mapper = CodePointMapper.select(point);
                int character = mapper.decode(point);
                if (((guardStep + guardLimit) * guardLimit) % guardModulus != guardCounter) {
                    guardLimit = guardConstantB();
                    guardCounter = guardConstantB();
                }

                out[i] = mapper.encode(i + key + character);

                i++;
            }

            return new String(out, 0, i);
        }
    }

    /**
     * Adds twice the key plus the position, the exact negative of CharDoubleSubDecoder's offset.
     * With key 3 at position 2 it adds 8.
     */
    public static class DoubleCharAddDecoder extends OneCharDecoder {
        public static int guardModulus = 0x56;
        public static int guardStep = 1;
        public static int guardLimit = 2;
        public static int guardCounter;

        public static int guardConstantA() {
            return 2;
        }

        @Override
        public String decode(String value, char key) {
            var out = new int[value.length()];
            int i = 0;
            var reader = new CodePointReader(value);

            while (reader.hasNext()) {
                int point = reader.nextCodePoint();
                CodePointMapper mapper = CodePointMapper.select(point);
                int character = mapper.decode(point);
                out[i] = mapper.encode(key + key + i + character);

                if (((guardModulus + guardStep) * guardModulus) % guardLimit != guardCounter) {
                    guardModulus = 0x18;
                    guardCounter = 0x47;
                }
                i++;
            }

            return new String(out, 0, i);
        }
    }

    /**
     * Adds key and position and subtracts key2. With key 10, key2 4 and position 1 the shift is
     * +7, the negative of OffsetXorDecoder's shift.
     */
    public static class IndexOffsetDecoder extends TwoCharDecoder {
        public static int guardStep = 1;
        public static int guardCounter = 82;
        public static int guardModulus = 2;

        public static int guardConstantA() {
            return 60;
        }

        @Override
        public String decode(String value, char key, char key2) {
            var out = new int[value.length()];
            var reader = new CodePointReader(value);
            int i = 0;

            while (reader.hasNext()) {
                int point = reader.nextCodePoint();
                if (((guardStep + guardCounter) * guardCounter) % guardModulus != 0) {
                    guardCounter = guardConstantA();
                    guardStep = guardConstantA();
                }
                CodePointMapper mapper = CodePointMapper.select(point);
                int character = mapper.decode(point);
                out[i] = mapper.encode(key + i + character - key2);
                i++;
            }

            String result = new String(out, 0, i);

            if (((guardStep + guardCounter) * guardCounter) % guardModulus != 0) {
                guardCounter = guardConstantA();
                guardStep = 19;
            }

            return result;
        }
    }

    // Decoder keyed by a single character
    public abstract static class OneCharDecoder {
        /**
         * Implementations may throw on bad input. decodeByKey catches any exception and returns
         * the empty string in its place.
         */
        public abstract String decode(String value, char key);
    }

    // Decoder keyed by two characters
    public abstract static class TwoCharDecoder {
        /**
         * Same contract with a second key. Implementations are reached only through
         * decodeWithDecoder, which also catches failures.
         */
        public abstract String decode(String value, char key, char key2);
    }

    /**
     * Subtracts position plus key. With key 10 at position 4 it removes 14, the negative of
     * IndexAddDecoder's offset.
     */
    public static class CharSubDecoder extends OneCharDecoder {
        public static int guardStep = 1;
        public static int guardModulus = 2;
        public static int guardCounter = 0x2b;

        public static int guardConstantA() {
            return 0x3f;
        }

        @Override
        public String decode(String value, char key) {

            var out = new int[value.length()];
            var reader = new CodePointReader(value);
            int i = 0;

            while (reader.hasNext()) {

                if (((guardStep + guardCounter) * guardCounter) % guardModulus != 0) {
                    guardCounter = guardConstantA();
                    guardStep = guardConstantA();
                }

                int point = reader.nextCodePoint();
                CodePointMapper mapper = CodePointMapper.select(point);
                int character = mapper.decode(point);
                out[i] = mapper.encode(character - (i + key));
                i++;
            }

            String result = new String(out, 0, i);

            if (((guardStep + guardCounter) * guardCounter) % guardModulus != 0) {
                guardCounter = 0x2a;
                guardStep = 0x2a;
            }

            return result;
        }
    }

    /**
     * Subtracts twice the key plus the position. With key 3 at position 2 it removes 8.
     */
    public static class CharDoubleSubDecoder extends OneCharDecoder {
        public static int guardStep = 1;
        public static int guardModulus = 20;
        public static int guardCounter;
        public static int guardLimit = 2;

        public static int guardConstantA() {
            return 0;
        }

        @Override
        public String decode(String value, char key) {
            var out = new int[value.length()];
            int i = 0;

            if (((guardStep + guardModulus) * guardModulus) % guardLimit != guardConstantA()) {
                if (((guardStep + guardModulus) * guardModulus) % guardLimit != guardCounter) {
                    guardModulus = 0x57;
                    guardCounter = 0x43;
                }
                guardModulus = 0x32;
                guardStep = 0x5f;
            }

            var reader = new CodePointReader(value);
            while (reader.hasNext()) {
                int point = reader.nextCodePoint();
                CodePointMapper mapper = CodePointMapper.select(point);
                int character = mapper.decode(point);
                out[i] = mapper.encode(character - (key + key + i));

                i++;

            }

            return new String(out, 0, i);
        }
    }

    /**
     * Subtracts three times the key plus the position, the negative of PrefixXorDecoder's offset.
     * With key 2 at position 1 it removes 7.
     */
    public static class CharSubIndexDecoder extends OneCharDecoder {
        public static int guardStep = 1;
        public static int guardModulus = 40;
        public static int guardLimit;
        public static int guardCounter = 2;

        public static int guardConstantA() {
            return 0x4c;
        }

        @Override
        public String decode(String value, char key) {
            var out = new int[value.length()];
            var reader = new CodePointReader(value);
            int i = 0;

            if (((guardStep + guardModulus) * guardModulus) % guardCounter != 0) {
                guardModulus = 0x2e;
                guardLimit = 0xf;
            }

            while (reader.hasNext()) {
                int point = reader.nextCodePoint();
                CodePointMapper mapper = CodePointMapper.select(point);
                int character = mapper.decode(point);
                out[i] = mapper.encode(character - (key + key + key + i));
                i++;
            }

            var result = new String(out, 0, i);

            if (((guardConstantA() + guardStep) * guardConstantA()) % guardCounter != guardLimit) {
                guardLimit = 0x55;
            }

            return result;
        }
    }

    /**
     * Adds position, key and key2 together. With key 10, key2 4 and position 1 it adds 15, and
     * CharOffsetDecoder subtracts the same sum.
     */
    public static class IndexCharSumDecoder extends TwoCharDecoder {
        public static int guardModulus = 2;
        public static int guardCounter;
        public static int guardStep = 1;
        public static int guardLimit = 79;

        public static int guardConstantA() {
            return 79;
        }

        @Override
        public String decode(String value, char key, char key2) {
            var output = new int[value.length()];
            var decoder = new CodePointReader(value);
            int count = 0;
            while (decoder.hasNext()) {
                int point = decoder.nextCodePoint();
                CodePointMapper dec = CodePointMapper.select(point);
                int val = dec.decode(point);
                val = count + val;
                val += key;
                val += key2;
                val = dec.encode(val);
                output[count] = val;
                // count rises only after the store, so the offset and the output slot both use the
                // position before the increment.
                count++;
                if ((((guardConstantA() + guardStep) * guardConstantA()) % guardModulus != guardCounter)) {
                    if (ExpressionHelpers.evaluate(guardLimit, guardStep, guardLimit, guardModulus) != 0) {
                        guardLimit = 0x4d;
                        guardCounter = 37;
                    }
                    guardCounter = guardConstantA();
                }
            }
            return new String(output, 0, count);
        }
    }

    /**
     * Adds (position times key2) XOR key. With key 5, key2 3 and position 2 the offset is 6 ^ 5 =
     * 3. IndexXorDecoder subtracts the same value.
     */
    public static class IndexXorAddDecoder extends TwoCharDecoder {
        public static int guardCounter = 0x4d;
        public static int guardModulus = 2;
        public static int guardStep = 1;

        public static int guardConstantA() {
            return 95;
        }

        @Override
        public String decode(String value, char key, char key2) {
            var output = new int[value.length()];
            var decoder = new CodePointReader(value);
            int count = 0;
            while (decoder.hasNext()) {
                int point = decoder.nextCodePoint();
                CodePointMapper dec = CodePointMapper.select(point);
                int val = dec.decode(point);
                val = ((count * key2) ^ key) + val;
                val = dec.encode(val);
                output[count] = val;
                count++;
                if (((guardCounter + guardStep) * guardCounter) % guardModulus != 0) {
                    guardStep = 0x48;
                    guardCounter = 1;
                }

            }
            String result = new String(output, 0, count);
            if (((guardCounter + guardStep) * guardCounter) % guardModulus != 0) {
                guardCounter = guardConstantA();
                guardStep = 9;
            }

            return result;
        }
    }

    /**
     * Subtracts position plus key and adds key2. With key 10, key2 4 and position 1 the shift is
     * -7, the negative of IndexOffsetDecoder's shift.
     */
    public static class OffsetXorDecoder extends TwoCharDecoder {
        public static int guardLimit = 22;
        public static int guardStep = 1;
        public static int guardModulus = 2;
        public static int guardCounter;

        public static int guardConstantA() {
            return 0x1d;
        }

        public static int guardConstantB() {
            return 2;
        }

        @Override
        public String decode(String value, char key, char key2) {
            var output = new int[value.length()];
            var decoder = new CodePointReader(value);
            int count = 0;
            while (decoder.hasNext()) {
                int point = decoder.nextCodePoint();
                CodePointMapper dec = CodePointMapper.select(point);
                int val = dec.decode(point);
                if (((guardLimit + guardStep) * guardLimit) % guardModulus != guardCounter) {
                    guardLimit = guardConstantA();
                    guardCounter = 0x5f;
                }

                val = (val - (count + key)) + key2;
                val = dec.encode(val);
                output[count] = val;
                count++;
            }
            return new String(output, 0, count);
        }
    }

    /**
     * Subtracts key, position and key2. With key 10, key2 4 and position 1 it removes 15.
     */
    public static class CharOffsetDecoder extends TwoCharDecoder {
        public static int guardCounter;
        public static int guardModulus = 2;
        public static int guardLimit = 56;
        public static int guardStep = 1;

        public static int guardConstantA() {
            return 89;
        }

        @Override
        public String decode(String value, char key,
                             char key2) {
            var output = new int[value.length()];
            var decoder = new CodePointReader(value);

            if (((guardLimit + guardStep) * guardLimit) % guardModulus != guardCounter) {
                guardLimit = guardConstantA();
                guardCounter = guardConstantA();
            }

            int count = 0;
            while (decoder.hasNext()) {
                int point = decoder.nextCodePoint();
                CodePointMapper dec = CodePointMapper.select(point);
                int val = dec.decode(point);
                val = (val - (key + count)) - key2;
                val = dec.encode(val);
                output[count] = val;
                count++;

            }
            var result = new String(output, 0, count);
            if (((guardConstantA() + guardStep) * guardConstantA()) % guardModulus != guardCounter) {
                guardLimit = guardConstantA();
                guardCounter = guardConstantA();
            }
            return result;
        }
    }

    /**
     * Subtracts (position times key2) XOR key. At position 0 the product is zero, so the shift is
     * just key.
     */
    public static class IndexXorDecoder extends TwoCharDecoder {
        public static int guardStep = 1;
        public static int guardModulus = 35;
        public static int guardCounter;
        public static int guardLimit = 2;

        public static int guardConstantA() {
            return 66;
        }

        @Override
        public String decode(String value, char key, char key2) {
            var out = new int[value.length()];
            var reader = new CodePointReader(value);
            int i = 0;

            while (reader.hasNext()) {
                int character = reader.nextCodePoint();
                CodePointMapper mapper = CodePointMapper.select(character);
                int point = mapper.decode(character);

                out[i] = mapper.encode(point - ((i * key2) ^ key));

                i++;

            }

            String result = new String(out, 0, i);
            if (((guardModulus + guardStep) * guardModulus) % guardLimit != guardCounter) {
                if (ExpressionHelpers.evaluate(guardModulus, guardStep, guardModulus, guardLimit) != guardCounter) {
                    guardModulus = 99;
                    guardCounter = guardConstantA();
                }
                guardModulus = 78;
                guardCounter = guardConstantA();
            }

            return result;
        }
    }

    /**
     * Subtracts the table entry for the position XOR-ed with position times key2 plus key. At
     * position 0 the entry and the product are both zero, so the shift reduces to key.
     */
    public static class XorSubDecoder extends TwoCharDecoder {
        public static int guardModulus = 62;
        public static int guardStep = 1;
        public static int guardLimit = 2;
        public static int guardCounter;

        public static int guardConstantA() {
            return 2;
        }

        public static int guardConstantB() {
            return 20;
        }

        @Override
        public String decode(String value, char key, char key2) {
            var out = new int[value.length()];
            var reader = new CodePointReader(value);
            int i = 0;
            while (reader.hasNext()) {

                int character = reader.nextCodePoint();
                CodePointMapper mapper = CodePointMapper.select(character);
                int point = mapper.decode(character);

                // The inner term is (i * key2) + key, computed as int. Only then is it XOR-ed with
                // the table entry, whose index wraps at 46.
                out[i] = mapper.encode(point - (getCharTable()[i % getCharTable().length] ^ (i * key2 + key)));

                i++;

                if ((guardConstantB() + guardStep) * guardConstantB() % guardConstantA() != 0) {
                    guardStep = guardConstantB();
                }
            }

            return new String(out, 0, i);
        }

    }

    /**
     * Adds the table entry XOR-ed with position times key2 plus twice the key. At position 0 the
     * offset is 2 * key.
     */
    public static class XorAddDecoder extends TwoCharDecoder {
        public static int guardModulus = 2;
        public static int guardCounter;
        public static int guardLimit = 51;
        public static int guardStep = 1;

        public static int guardConstantA() {
            return 2;
        }

        public static int guardConstantB() {
            return 31;
        }

        @Override
        public String decode(String value, char key, char key2) {
            var out = new int[value.length()];
            int i = 0;
            var reader = new CodePointReader(value);

            if (((guardLimit + guardStep) * guardLimit) % guardConstantA() != guardCounter) {
                guardLimit = guardConstantB();
                guardCounter = guardConstantB();
            }

            while (reader.hasNext()) {
                int point = reader.nextCodePoint();
                CodePointMapper mapper = CodePointMapper.select(point);
                int character = mapper.decode(point);

                out[i] = mapper.encode(character + (getCharTable()[i % getCharTable().length] ^ (i * key2 + (key + key))));


                i++;

                if (((guardLimit + guardStep) * guardLimit) % guardModulus != 0) {
                    guardLimit = 0xf;
                    guardCounter = guardConstantB();
                }

            }

            return new String(out, 0, i);
        }
    }
}
