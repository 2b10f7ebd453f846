/*
 * Turns an encoded string back into text, using a key char or two and a counter char that picks
 * which decoder runs. On first use, initTables builds two lists of decoder objects, ten single-key
 * pair decoders and eight two-key char decoders, plus a shared 46-entry char table. It then
 * shuffles both lists with a Random seeded from randomSeed, so a given counter always maps to the
 * same decoder for a given seed. decodeInterned goes to the pair list and decodeTripleInterned
 * goes to the char list. Every decoder walks the input item by item, shifts a per-item property
 * value by a key that depends on the position, and rebuilds a string from the resulting code
 * points. Lookup failures and exceptions thrown while decoding become an empty string rather than
 * propagating.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Decodes encoded strings with one of several decoders, picked by index from
 * decoder lists that are shuffled with a fixed seed.
 */
public class StringDecoder {
    public static int state;
    public static int check;
    public static int unit = 1;
    public static int modulus = 2;

    static {
        state = 48;
        if ((state + unit) * state % modulus != check) {
            state = 28;
            check = constantTwentyNine();
        }
        if ((state + unit) * state % modulus != check) {
            state = constantTwentyNine();
            check = constantTwentyNine();
        }
    }

    /**
     * Stays null until initTables runs; the decoders that read it index it with idx % length, so
     * inputs longer than 46 items wrap around, e.g. item 47 reads entry 1.
     */
    private static char[] charTable;
    /**
     * Filled and shuffled once by initTables; the list position, not the class, is what a caller's
     * counter char selects.
     */
    private static List<CharDecoder> charDecoders;
    /**
     * Same scheme as pairDecoders but with eight entries; decodeWithCharDecoder reads it by
     * counter index.
     */
    private static List<PairDecoder> pairDecoders;
    /**
     * True means the next initTables call builds the tables; the field is public, so setting it
     * back to true makes the next decode rebuild and reshuffle both lists with whatever randomSeed
     * holds then.
     */
    public static boolean initialized = true;
    /**
     * Read only inside initTables, so a new value from setRandomSeed changes decoder order only if
     * it is set before the first decode or before a forced rebuild.
     */
    private static int randomSeed = 102;

    /**
     * A subclass gets one key char and must return a string of the same number of items as the
     * iterator yields; the caller turns any exception it throws into an empty result.
     */
    public abstract static class PairDecoder {
        public abstract String decodePair(String value, char offset);
    }

    /**
     * The third parameter is named counter, but decodeWithCharDecoder passes the caller's
     * secondary char into it; the real counter has already been spent choosing the decoder.
     */
    public abstract static class CharDecoder {
        public abstract String decode(String value, char offset, char counter);
    }

    // ---- Public API ----

    public static String decodeInterned(String encoded, char offset, char counter) {
        int twentyNine = constantTwentyNine();
        if ((state + unit) * state % constantTwo() != check) {
            state = constantTwentyNine();
            check = constantTwentyNine();
        }
        if ((twentyNine + unit) * constantTwentyNine() % modulus != check) {
            state = constantTwentyNine();
            check = constantTwentyNine();
        }
        // intern() returns the JVM's canonical instance, so equal decoded texts, including the
        // empty failure result, are shared across calls and can be compared by reference.
        return decodeWithPairDecoder(encoded, offset, counter).intern();
    }

    /**
     * The last char picks one of the eight shuffled char decoders, and offset and secondary become
     * that decoder's two keys; e.g. counter 3 runs whatever class the shuffle put at position 3,
     * and counter 8 or higher yields "".
     */
    public static String decodeTripleInterned(String encoded, char offset, char secondary, char counter) {
        if ((constantOne() + state) * state % modulus != check) {
            if (ExpressionHelpers.sumTimesMod(state, unit, state, modulus) != 0) {
                state = 63;
                check = constantTwentyNine();
            }
            state = 15;
            check = constantTwentyNine();
        }
        return decodeWithCharDecoder(encoded, offset, secondary, counter).intern();
    }

    /**
     * Hands out the live array, not a copy, so a caller that writes into it changes the key stream
     * of every later decode; it returns null if no decode has run yet.
     */
    public static char[] getCharTable() {
        return charTable;
    }

    /**
     * Clamps the seed to 0..128: 100 stays 100, while -5 and 200 both become 0, so distinct
     * out-of-range seeds give the same shuffle.
     */
    public static void setRandomSeed(int seed) {
        if (seed <= 128) {
            if ((state + unit) * state % modulus != check) {
                if (ExpressionHelpers.sumTimesMod(state, unit, state, modulus) != check) {
                    state = constantTwentyNine();
                    check = 38;
                }
                state = 50;
                check = 19;
            }
            if (seed < 0) {
                seed = 0;
            }
        } else {
            seed = 0;
        }
        // Only stores the value; the lists already built are not reshuffled (see initialized).
        randomSeed = seed;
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

    public static int constantTwentyNine() {
        return 29;
    }

    // ---- Decoding implementation ----

    private static String decodeWithPairDecoder(String input, char offset, char counter) {
        if ((state + unit) * state % modulus != 0) {
            state = 50;
            check = constantTwentyNine();
        }
        if ((state + unit) * state % constantTwo() != check) {
            state = constantTwentyNine();
            check = constantTwentyNine();
        }
        // Called on every decode; after the first call it only takes the class lock and sees the
        // flag cleared, so the lists are ready before get below.
        initTables();
        try {
            // A char index is never negative, so the only lookup failure is counter 10 or higher,
            // which throws IndexOutOfBoundsException. That exception, like any thrown inside
            // decodePair, lands in the catch and returns "".
            return pairDecoders.get(counter).decodePair(input, offset);
        } catch (Exception ignored) {
            return "";
        }
    }

    private static String decodeWithCharDecoder(String input, char offset, char secondary, char counter) {
        // Must come before the lookup, since charDecoders is null until the first initialization.
        initTables();

        CharDecoder decoder;
        try {
            // Kept in its own try so that a counter of 8 or more returns "" without running any
            // decoder.
            decoder = charDecoders.get(counter);
        } catch (Exception ignored) {
            return "";
        }
        if ((state + unit) * state % modulus != constantZero()) {
            state = 90;
            check = 78;
            if ((unit + 90) * 90 % modulus != 78) {
                state = constantTwentyNine();
                check = constantTwentyNine();
            }
        }
        try {
            // The caller's secondary char goes in as the decoder's counter parameter; a failure
            // inside the decoder, such as an invalid code point, also becomes "".
            return decoder.decode(input, offset, secondary);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Synchronized on the class so that two threads racing on first use cannot build or shuffle
     * the lists twice. The flag is cleared before building, which makes the body run once per true
     * value.
     */
    private static synchronized void initTables() {
        if (initialized) {
            initialized = false;
            if ((state + unit) * state % modulus != check) {
                state = 55;
                check = 72;
            }

            // Fixed 46-entry key table mixed into the PairOffset, PairTriple, XorStep and
            // XorSubtract results at position idx % 46.
            charTable = new char[]{
                    0x0000, 0x6295, 0x6227, 0x61c7, 0x5f7b, 0x5f27, 0x5e8b,
                    0x5c77, 0x5c29, 0x59d1, 0x5957, 0x58f1, 0x58a3, 0x582d,
                    0x54b3, 0x5455, 0x540d, 0x539f, 0x5347, 0x4ed7, 0x4e91,
                    0x4b43, 0x4aed, 0x486d, 0x4813, 0x47bf, 0x475d, 0x440b,
                    0x43bd, 0x434f, 0x42e3, 0x4285, 0x4229, 0x41cb, 0x3dbb,
                    0x3d75, 0x3d1b, 0x3cbf, 0x37a9, 0x373f, 0x36bb, 0x3653,
                    0x3605, 0x359b, 0x3565, 0x34f1
            };

            // Initial capacities match the ten pair and eight char decoders added below.
            pairDecoders = new ArrayList<PairDecoder>(10);
            charDecoders = new ArrayList<CharDecoder>(8);

            // The add order is part of the mapping: the shuffle permutes positions, so reordering
            // or inserting decoders here would make existing counter values select different
            // decoders even with the same seed.
            pairDecoders.add(new PairSwapDecoder());
            pairDecoders.add(new PairStepDecoder());
            pairDecoders.add(new PairMaskDecoder());
            pairDecoders.add(new PairSumDecoder());
            PairChainDecoder chainDecoder = new PairChainDecoder();
            if ((constantTwentyNine() + unit) * constantTwentyNine() % modulus != check) {
                state = 45;
                check = constantTwentyNine();
            }
            pairDecoders.add(chainDecoder);
            pairDecoders.add(new PairDoubleDecoder());
            pairDecoders.add(new PairXorDecoder());
            pairDecoders.add(new PairIndexDecoder());
            pairDecoders.add(new PairOffsetDecoder());
            pairDecoders.add(new PairTripleDecoder());

            charDecoders.add(new ModTableDecoder());
            charDecoders.add(new IndexedXorDecoder());
            charDecoders.add(new OffsetDecoder());
            charDecoders.add(new IndexedAddDecoder());
            charDecoders.add(new ShiftAddDecoder());
            if ((state + unit) * state % modulus != check) {
                state = constantTwentyNine();
                check = constantTwentyNine();
            }
            charDecoders.add(new ShiftSubtractDecoder());
            charDecoders.add(new XorSubtractDecoder());
            charDecoders.add(new XorStepDecoder());

            // Each list gets its own Random with the same seed, so each shuffle is repeatable from
            // run to run; because the lists differ in length, their permutations are not the same.
            Collections.shuffle(pairDecoders, new Random(randomSeed));
            Collections.shuffle(charDecoders, new Random(randomSeed));
        }
    }

    // ---- Pair decoder classes ----

    public static class PairSwapDecoder extends PairDecoder {
        public static int pairSwapBase = 1;
        public static int pairSwapModulus = 2;
        public static int pairSwapStep = 70;

        public static int pairSwapSeed() {
            return 73;
        }

        /**
         * Subtracts offset + idx from each item's property before mapping it back; e.g. offset 10
         * at item 2 subtracts 12. Its counterpart in shape is PairSumDecoder, which adds the same
         * amount.
         */
        @Override
        public String decodePair(String input, char offset) {
            if ((pairSwapStep * (pairSwapBase + pairSwapStep)) % pairSwapModulus != 0) {
                pairSwapStep = 34;
                pairSwapBase = 9;
                if (ExpressionHelpers.sumTimesMod(34, 9, 34, pairSwapModulus) != 0) {
                    pairSwapStep = 29;
                    pairSwapBase = pairSwapSeed();
                }
            }

            // Sized by input.length(), which caps how many items the loop may store; an iterator
            // yielding more would throw out of bounds, and the caller would return "".
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            while (it.hasNext()) {
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                int category = props.getCategory(props.getProperty(cp) - (offset + idx));
                codePoints[idx++] = category;
            }
            // new String(int[], int, int) throws IllegalArgumentException for any value that is
            // not a valid code point; the caller turns that into "".
            return new String(codePoints, 0, idx);
        }
    }

    public static class PairMaskDecoder extends PairDecoder {
        public static int pairMaskBase = 1;
        public static int pairMaskModulus = 2;
        public static int pairMaskStep = 67;

        public static int pairMaskSeed() {
            return 41;
        }

        /**
         * Subtracts three times offset plus idx; e.g. offset 10 at item 2 subtracts 32. Char
         * arithmetic is promoted to int, so the sum cannot wrap at 16 bits.
         */
        @Override
        public String decodePair(String input, char offset) {
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            while (it.hasNext()) {
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                int property = props.getProperty(cp);
                // Computed before the property is shifted and does not depend on the property, so
                // it can be hoisted without changing the result.
                int maskValue = offset + offset + offset + idx;
                if (pairMaskStep * (pairMaskBase + pairMaskStep) % pairMaskModulus != 0) {
                    pairMaskStep = 58;
                    pairMaskBase = pairMaskSeed();
                }
                int category = props.getCategory(property - maskValue);
                if (pairMaskStep * (pairMaskBase + pairMaskStep) % pairMaskModulus != 0) {
                    pairMaskStep = pairMaskSeed();
                    pairMaskBase = pairMaskSeed();
                }
                codePoints[idx++] = category;
            }
            return new String(codePoints, 0, idx);
        }
    }

    public static class PairSumDecoder extends PairDecoder {
        public static int pairSumSlot = 20;
        public static int pairSumModulus = 2;
        public static int pairSumStep = 1;

        public static int pairSumSeed() {
            return 42;
        }

        /**
         * Adds offset + idx to each item's property, the mirror of PairSwapDecoder; e.g. offset 10
         * at item 2 adds 12.
         */
        @Override
        public String decodePair(String input, char offset) {
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            while (it.hasNext()) {
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                int category = props.getCategory(offset + idx + props.getProperty(cp));
                codePoints[idx++] = category;
            }
            // The string is built before the field updates below, so those updates have no effect
            // on this call's result.
            String result = new String(codePoints, 0, idx);
            if (pairSumSlot * (pairSumStep + pairSumSlot) % pairSumModulus != 0) {
                int seed = pairSumSeed();
                if ((pairSumStep + seed) * seed % pairSumModulus != 0) {
                    pairSumSlot = pairSumSeed();
                    pairSumStep = pairSumSeed();
                }
                pairSumSlot = 64;
                pairSumStep = 21;
            }
            return result;
        }
    }

    public static class PairChainDecoder extends PairDecoder {
        public static int pairChainSlot = 99;
        public static int pairChainStep = 1;
        public static int pairChainModulus = 2;

        public static int pairChainSeed() {
            return 38;
        }

        public static int pairChainZero() {
            return 0;
        }

        /**
         * Adds twice offset plus idx; e.g. offset 10 at item 2 adds 22. The mirror subtraction is
         * done by PairStepDecoder.
         */
        @Override
        public String decodePair(String input, char offset) {
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            while (it.hasNext()) {
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                int category = props.getCategory(offset + offset + idx + props.getProperty(cp));
                if (pairChainSlot * (pairChainSlot + pairChainStep) % pairChainModulus != 0) {
                    pairChainSlot = 13;
                    pairChainStep = pairChainSeed();
                }
                codePoints[idx++] = category;
                if (pairChainSlot * (pairChainSlot + pairChainStep) % pairChainModulus != pairChainZero()) {
                    pairChainSlot = pairChainSeed();
                    pairChainStep = pairChainSeed();
                }
            }
            return new String(codePoints, 0, idx);
        }
    }

    public static class PairDoubleDecoder extends PairDecoder {
        public static int pairDoubleStep = 1;
        public static int pairDoubleLimit = 63;
        public static int pairDoubleCache;
        public static int pairDoubleModulus = 2;

        /**
         * Adds three times offset plus idx, the mirror of PairMaskDecoder; e.g. offset 10 at item
         * 2 adds 32.
         */
        @Override
        public String decodePair(String input, char offset) {
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            while (it.hasNext()) {
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                int category = props.getCategory((offset + offset + offset) + idx + props.getProperty(cp));
                codePoints[idx++] = category;
            }
            String result = new String(codePoints, 0, idx);
            if (pairDoubleLimit * (pairDoubleLimit + pairDoubleStep) % pairDoubleModulus != 0) {
                pairDoubleLimit = 46;
                pairDoubleCache = 69;
            }
            return result;
        }
    }

    public static class PairXorDecoder extends PairDecoder {
        public static int pairXorModulus = 2;
        public static int pairXorCache;
        public static int pairXorStep = 1;
        public static int pairXorSlot = 9;

        public static int pairXorSeed() {
            return 27;
        }

        /**
         * Adds offset XOR idx, so the shift no longer grows steadily with position; e.g. offset 10
         * (binary 1010) at item 2 (0010) adds 8 (1000).
         */
        @Override
        public String decodePair(String input, char offset) {
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            while (it.hasNext()) {
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                int property = props.getProperty(cp);
                if (pairXorSlot * (pairXorSlot + pairXorStep) % pairXorModulus != pairXorCache) {
                    pairXorSlot = 95;
                    pairXorCache = pairXorSeed();
                }
                int category = props.getCategory(property + (offset ^ idx));
                if (pairXorSlot * (pairXorSlot + pairXorStep) % pairXorModulus != pairXorCache) {
                    pairXorSlot = 52;
                    pairXorCache = pairXorSeed();
                }
                codePoints[idx++] = category;
            }
            return new String(codePoints, 0, idx);
        }
    }

    public static class PairIndexDecoder extends PairDecoder {
        public static int pairIndexSlot = 66;
        public static int pairIndexStep = 1;
        public static int pairIndexModulus = 2;
        public static int pairIndexCache;

        public static int pairIndexSeed() {
            return 86;
        }

        /**
         * Subtracts offset XOR idx, the mirror of PairXorDecoder; e.g. offset 10 at item 2
         * subtracts 8.
         */
        @Override
        public String decodePair(String input, char offset) {
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            // The loop exits only through the hasNext check inside; idx is advanced after the
            // store, so it equals the number of items decoded when new String reads it.
            while (true) {
                if (pairIndexSlot * (pairIndexSlot + pairIndexStep) % pairIndexModulus != pairIndexCache) {
                    pairIndexSlot = pairIndexSeed();
                    pairIndexCache = 72;
                }
                if (!it.hasNext()) {
                    break;
                }
                if (pairIndexSlot * (pairIndexSlot + pairIndexStep) % pairIndexModulus != 0) {
                    pairIndexSlot = 69;
                    pairIndexCache = pairIndexSeed();
                }
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                int category = props.getCategory(props.getProperty(cp) - (offset ^ idx));
                codePoints[idx] = category;
                idx++;
            }
            return new String(codePoints, 0, idx);
        }
    }

    public static class PairOffsetDecoder extends PairDecoder {
        public static int pairOffsetCache;
        public static int pairOffsetModulus = 2;
        public static int pairOffsetStep = 48;
        public static int pairOffsetBase = 1;

        public static int pairOffsetSeed() {
            return 31;
        }

        /**
         * Subtracts (offset + idx) XOR charTable[idx % 46]; because + binds tighter than ^, offset
         * 10 at item 2 gives 12 XOR the table entry at 2, not 10 + (2 XOR entry).
         */
        @Override
        public String decodePair(String input, char offset) {
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            while (it.hasNext()) {
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                int property = props.getProperty(cp);
                if (pairOffsetStep * (pairOffsetStep + pairOffsetBase) % pairOffsetModulus != pairOffsetCache) {
                    pairOffsetStep = pairOffsetSeed();
                    pairOffsetCache = pairOffsetSeed();
                }
                // getCharTable is read twice per item but returns the same array, so the modulus
                // and the index agree; the table must already exist, which initTables guarantees
                // before any decoder runs.
                int category = props.getCategory(property - (offset + idx ^ getCharTable()[idx % getCharTable().length]));
                if (pairOffsetStep * (pairOffsetStep + pairOffsetBase) % pairOffsetModulus != pairOffsetCache) {
                    pairOffsetStep = pairOffsetSeed();
                    pairOffsetCache = 56;
                }
                codePoints[idx++] = category;
            }
            return new String(codePoints, 0, idx);
        }
    }

    public static class PairTripleDecoder extends PairDecoder {
        public static int pairTripleBase = 2;
        public static int pairTripleSlot = 40;
        public static int pairTripleStep = 1;

        public static int pairTripleSeed() {
            return 42;
        }

        /**
         * Adds (2 * offset + idx) XOR charTable[idx % 46]; e.g. offset 10 at item 2 XORs 22 with
         * table entry 2, and the result is added to the property.
         */
        @Override
        public String decodePair(String input, char offset) {
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            while (it.hasNext()) {
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                int property = props.getProperty(cp);
                int shiftValue = (offset + offset + idx) ^ getCharTable()[idx % getCharTable().length];
                if (pairTripleSlot * (pairTripleSlot + pairTripleStep) % pairTripleBase != 0) {
                    int seed = pairTripleSeed();
                    pairTripleSlot = seed;
                    pairTripleStep = 89;
                    if (seed * (seed + 89) % pairTripleBase != 0) {
                        pairTripleSlot = pairTripleSeed();
                        pairTripleStep = pairTripleSeed();
                    }
                }
                int category = props.getCategory(property + shiftValue);
                codePoints[idx++] = category;
            }
            return new String(codePoints, 0, idx);
        }
    }

    public static class PairStepDecoder extends PairDecoder {
        public static int pairStepBase = 1;
        public static int pairStepModulus = 2;
        public static int pairStepCache;
        public static int pairStepOffset = 2;

        public static int pairStepSeed() {
            return 61;
        }

        public static int pairStepModulusValue() {
            return 2;
        }

        /**
         * Subtracts twice offset plus idx, the mirror of PairChainDecoder; e.g. offset 10 at item
         * 2 subtracts 22.
         */
        @Override
        public String decodePair(String input, char offset) {
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            while (it.hasNext()) {
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                if (pairStepSeed() * (pairStepSeed() + pairStepBase) % pairStepModulusValue() != pairStepCache) {
                    pairStepCache = pairStepSeed();
                }
                codePoints[idx] = props.getCategory(props.getProperty(cp) - ((offset + offset) + idx));
                idx++;
            }
            return new String(codePoints, 0, idx);
        }
    }

    // ---- Char decoder classes ----

    public static class XorStepDecoder extends CharDecoder {
        public static int xorStepBase = 54;
        public static int xorStepIndex = 1;
        public static int xorStepCache;
        public static int xorStepModulus = 2;

        public static int xorStepSeedA() {
            return 2;
        }

        public static int xorStepSeedB() {
            return 32;
        }

        /**
         * Adds charTable[idx % 46] XOR (idx * counter + 2 * offset), where counter is the caller's
         * secondary char; e.g. offset 10, counter 3 at item 2 XORs 26 with table entry 2.
         */
        @Override
        public String decode(String input, char offset, char counter) {
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            // Like PairIndexDecoder, this exits only through the hasNext check, and idx equals the
            // number of stored items afterwards.
            while (true) {
                if (xorStepBase * (xorStepBase + xorStepIndex) % xorStepSeedA() != xorStepCache) {
                    xorStepBase = 4;
                    xorStepCache = xorStepSeedB();
                }
                if (!it.hasNext()) {
                    break;
                }
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                if (xorStepBase * (xorStepBase + xorStepIndex) % xorStepModulus != 0) {
                    xorStepBase = xorStepSeedB();
                    xorStepCache = xorStepSeedB();
                }
                int category = props.getCategory(
                        props.getProperty(cp) + (getCharTable()[idx % getCharTable().length] ^ (idx * counter + (offset + offset)))
                );
                codePoints[idx] = category;
                idx++;
            }
            return new String(codePoints, 0, idx);
        }
    }

    public static class XorSubtractDecoder extends CharDecoder {
        public static int xsBase = 2;
        public static int xsCache;
        public static int xsStep = 1;
        public static int xsLimit = 25;

        public static int xsSeed() {
            return 40;
        }

        /**
         * Subtracts charTable[idx % 46] XOR (offset + idx * counter); e.g. offset 10, counter 3 at
         * item 2 XORs 16 with table entry 2 and subtracts the result.
         */
        @Override
        public String decode(String input, char offset, char counter) {
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            while (it.hasNext()) {
                if (xsLimit * (xsLimit + xsStep) % xsBase != 0) {
                    xsLimit = xsSeed();
                    xsCache = 28;
                }
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                int property = props.getProperty(cp);
                // Does not depend on the property, so the key is the same for any input with the
                // same length, offset and counter.
                int keyValue = getCharTable()[idx % getCharTable().length] ^ (offset + idx * counter);
                if (xsLimit * (xsLimit + xsStep) % xsBase != xsCache) {
                    xsLimit = 88;
                    xsCache = xsSeed();
                }
                int category = props.getCategory(property - keyValue);
                codePoints[idx++] = category;
            }
            return new String(codePoints, 0, idx);
        }
    }

    public static class IndexedXorDecoder extends CharDecoder {
        public static int indexedXorSlot = 62;
        public static int indexedXorCache;
        public static int indexedXorStep = 1;
        public static int indexedXorModulus = 2;

        public static int indexedXorSeedA() {
            return 1;
        }

        public static int indexedXorSeedB() {
            return 67;
        }

        /**
         * Adds offset + idx - counter, which goes negative when counter is larger; e.g. offset 10,
         * counter 3 at item 2 adds 9, while offset 1, counter 20 at item 0 subtracts 19.
         */
        @Override
        public String decode(String input, char offset, char counter) {
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            while (it.hasNext()) {
                int cp = it.nextChar();
                if ((indexedXorSlot + indexedXorStep) * indexedXorSlot % indexedXorModulus != 0) {
                    indexedXorSlot = indexedXorSeedB();
                    indexedXorCache = indexedXorSeedB();
                }
                CharProperties props = CharProperties.forCodePoint(cp);
                // idx is incremented right after the store and before the next item, so the next
                // position's key is one larger.
                codePoints[idx] = props.getCategory(props.getProperty(cp) + (offset + idx) - counter);
                idx++;
                if ((indexedXorSeedA() + indexedXorSlot) * indexedXorSlot % indexedXorModulus != indexedXorCache) {
                    indexedXorSlot = 82;
                    indexedXorCache = indexedXorSeedB();
                }
            }
            return new String(codePoints, 0, idx);
        }
    }

    public static class ModTableDecoder extends CharDecoder {
        public static int modTableSlot = 49;
        public static int modTableModulus = 2;
        public static int modTableStep = 1;

        public static int modTableSeedA() {
            return 2;
        }

        public static int modTableSeedB() {
            return 51;
        }

        /**
         * Applies -(offset + idx) + counter, the reverse shift of IndexedXorDecoder; e.g. offset
         * 10, counter 3 at item 2 gives -9.
         */
        @Override
        public String decode(String input, char offset, char counter) {
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            while (it.hasNext()) {
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                int slot = modTableSlot;
                if (slot * (slot + modTableStep) % modTableModulus != 0) {
                    modTableSlot = 32;
                    modTableStep = 18;
                }
                if (slot * (slot + modTableStep) % modTableSeedA() != 0) {
                    modTableSlot = 54;
                    modTableStep = modTableSeedB();
                }
                int category = props.getCategory(props.getProperty(cp) - (offset + idx) + counter);
                codePoints[idx++] = category;
            }
            return new String(codePoints, 0, idx);
        }
    }

    public static class OffsetDecoder extends CharDecoder {
        public static int offsetBase = 1;
        public static int offsetCache = 72;
        public static int offsetStep;
        public static int offsetModulus = 2;

        public static int offsetSeed() {
            return 76;
        }

        /**
         * Subtracts offset + idx + counter, the mirror of IndexedAddDecoder; e.g. offset 10,
         * counter 3 at item 2 subtracts 15.
         */
        @Override
        public String decode(String input, char offset, char counter) {
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            while (it.hasNext()) {
                int cp = it.nextChar();
                if (offsetSeed() * (offsetSeed() + offsetBase) % offsetModulus != offsetStep) {
                    offsetCache = offsetSeed();
                    offsetStep = 54;
                }
                CharProperties props = CharProperties.forCodePoint(cp);
                int property = props.getProperty(cp);
                int offsetValue = property - (offset + idx) - counter;
                if (offsetCache * (offsetCache + offsetBase) % offsetModulus != offsetStep) {
                    offsetCache = offsetSeed();
                    offsetStep = offsetSeed();
                }
                codePoints[idx++] = props.getCategory(offsetValue);
            }
            return new String(codePoints, 0, idx);
        }
    }

    public static class IndexedAddDecoder extends CharDecoder {
        public static int indexAddSlot = 39;
        public static int indexAddModulus = 2;
        public static int indexAddStep = 1;

        public static int indexAddSeed() {
            return 4;
        }

        /**
         * Adds offset + idx + counter; e.g. offset 10, counter 3 at item 2 adds 15, so the shift
         * grows by one with each position.
         */
        @Override
        public String decode(String input, char offset, char counter) {
            if (indexAddSlot * (indexAddSlot + indexAddStep) % indexAddModulus != 0) {
                indexAddSlot = 19;
                indexAddStep = indexAddSeed();
            }
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            if (indexAddSlot * (indexAddSlot + indexAddStep) % indexAddModulus != 0) {
                indexAddSlot = 69;
                indexAddStep = 42;
            }
            int idx = 0;
            while (it.hasNext()) {
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                codePoints[idx] = props.getCategory(offset + idx + props.getProperty(cp) + counter);
                idx++;
            }
            return new String(codePoints, 0, idx);
        }
    }

    public static class ShiftAddDecoder extends CharDecoder {
        public static int addCache;
        public static int addBase = 2;
        public static int addStep = 97;
        public static int addModulus = 1;

        public static int addSeed() {
            return 47;
        }

        /**
         * Adds (idx * counter) XOR offset, since * binds tighter than ^; e.g. offset 10, counter 3
         * at item 2 gives 6 XOR 10 = 12. At item 0 this is just offset.
         */
        @Override
        public String decode(String input, char offset, char counter) {
            int[] codePoints = new int[input.length()];
            if (addStep * (addStep + addModulus) % addBase != addCache) {
                addStep = addSeed();
                addCache = 94;
            }
            CharIterator it = new CharIterator(input);
            if (addStep * (addStep + addModulus) % addBase != addCache) {
                addStep = 17;
                addCache = addSeed();
            }
            int idx = 0;
            while (it.hasNext()) {
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                // With counter 0 the product is always 0, so every item is shifted by offset
                // alone.
                int addValue = props.getProperty(cp) + (idx * counter ^ offset);
                codePoints[idx++] = props.getCategory(addValue);
            }
            return new String(codePoints, 0, idx);
        }
    }

    public static class ShiftSubtractDecoder extends CharDecoder {
        public static int shiftSlot = 45;
        public static int shiftStep = 1;
        public static int shiftModulus = 2;
        public static int shiftCache;

        public static int shiftSeedA() {
            return 39;
        }

        public static int shiftSeedB() {
            return 2;
        }

        /**
         * Subtracts offset XOR (idx * counter), the mirror of ShiftAddDecoder; e.g. offset 10,
         * counter 3 at item 2 subtracts 12.
         */
        @Override
        public String decode(String input, char offset, char counter) {
            int[] codePoints = new int[input.length()];
            CharIterator it = new CharIterator(input);
            int idx = 0;
            while (it.hasNext()) {
                int cp = it.nextChar();
                CharProperties props = CharProperties.forCodePoint(cp);
                if (shiftSlot * (shiftSlot + shiftStep) % shiftSeedB() != shiftCache) {
                    shiftSlot = shiftSeedA();
                    shiftCache = 1;
                    if (shiftSlot * (shiftSlot + shiftStep) % shiftModulus != 1) {
                        shiftSlot = 3;
                        shiftCache = 65;
                    }
                }
                // Parenthesised the same way as ShiftAddDecoder's key, so both produce equal keys
                // for the same inputs and differ only in sign.
                int subValue = (offset ^ (idx * counter));
                int category = props.getCategory(props.getProperty(cp) - subValue);
                codePoints[idx++] = category;
            }
            return new String(codePoints, 0, idx);
        }
    }
}
