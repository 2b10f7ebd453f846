package com.landalio.rl;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Decodes obfuscated string literals. The decoder for a literal is picked by index
 * from lists that are shuffled with a fixed seed when the tables are first built.
 */
public class StringDecoder {

    private static char[] cipherTable;

    // true until the tables have been built
    public static boolean initialized = true;

    private static List<TwoKeyDecoder> twoKeyDecoders;

    public static int modulus = 2;

    private static List<OneKeyDecoder> oneKeyDecoders;

    public static int flag;

    public static int state;

    public static int expected;

    // seed for shuffling the decoder lists
    private static int lastArgValue;

    static {
        StringDecoder.state = 52;
        StringDecoder.flag = 1;
        int currentState = StringDecoder.state;
        int currentFlag = StringDecoder.flag;
        int currentModulus = StringDecoder.modulus;

        if ((currentState + currentFlag) * currentState % currentModulus != expected) {
            StringDecoder.state = 98;
            expected = 99;

            if (ExpressionHelpers.multiplyAddMod(98, currentFlag, 98, currentModulus) != 99) {
                StringDecoder.state = constant81();
                expected = constant81();
            }
        }

        lastArgValue = 101;
    }

    public static int constant81() {
        return 81;
    }

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    public static int zero() {
        return 0;
    }

    public static void setLastArg(int arg) {
        int currentState = StringDecoder.state;
        if ((flag + currentState) * currentState % modulus != expected) {
            StringDecoder.state = 87;
            expected = 54;
        }

        // values outside 0..128 fall back to 0
        if (arg <= 128) {
            if (arg < 0) {
                int value = constant81();
                if (value * (flag + value) % modulus != 0) {
                    flag = constant81();
                }
                arg = 0;
            }
        } else {
            arg = 0;
        }

        lastArgValue = arg;
    }

    private static synchronized void initTables() {

        if (initialized) {

            initialized = false;

            // key table mixed into some of the decoders
            char[] table = new char[]{
                    '\u0000',
                    '\u6295',
                    '\u6227',
                    '\u61c7',
                    '\u5f7b',
                    '\u5f27',
                    '\u5e8b',
                    '\u5c77',
                    '\u5c29',
                    '\u59d1',
                    '\u5957',
                    '\u58f1',
                    '\u58a3',
                    '\u582d',
                    '\u54b3',
                    '\u5455',
                    '\u540d',
                    '\u539f',
                    '\u5347',
                    '\u4ed7',
                    '\u4e91',
                    '\u4b43',
                    '\u4aed',
                    '\u486d',
                    '\u4813',
                    '\u47bf',
                    '\u475d',
                    '\u440b',
                    '\u43bd',
                    '\u434f',
                    '\u42e3',
                    '\u4285',
                    '\u4229',
                    '\u41cb',
                    '\u3dbb',
                    '\u3d75',
                    '\u3d1b',
                    '\u3cbf',
                    '\u37a9',
                    '\u373f',
                    '\u36bb',
                    '\u3653',
                    '\u3605',
                    '\u359b',
                    '\u3565',
                    '\u34f1'
            };

            int currentState = StringDecoder.state;
            if ((flag + currentState) * currentState % modulus != expected) {
                StringDecoder.state = constant81();
                expected = constant81();
            }

            int nextState = StringDecoder.state;
            if ((flag + nextState) * nextState % modulus != 0) {
                StringDecoder.state = constant81();
                expected = 44;
            }

            cipherTable = table;

            oneKeyDecoders = new ArrayList<>(10);

            twoKeyDecoders = new ArrayList<>(8);

            oneKeyDecoders.add(new ParityOneKeyDecoder());
            oneKeyDecoders.add(new DoubleSubtractOneKeyDecoder());
            oneKeyDecoders.add(new TripleSubtractOneKeyDecoder());
            oneKeyDecoders.add(new PrefixOneKeyDecoder());
            oneKeyDecoders.add(new CountOneKeyDecoder());
            oneKeyDecoders.add(new ConcatOneKeyDecoder());
            oneKeyDecoders.add(new AddXorOneKeyDecoder());
            oneKeyDecoders.add(new SimpleOneKeyDecoder());
            oneKeyDecoders.add(new ModOneKeyDecoder());
            oneKeyDecoders.add(new CharTableOneKeyDecoder());

            twoKeyDecoders.add(new AddSubTwoKeyDecoder());
            twoKeyDecoders.add(new ModCheckTwoKeyDecoder());
            twoKeyDecoders.add(new SubtractBothTwoKeyDecoder());
            twoKeyDecoders.add(new AddBothTwoKeyDecoder());
            twoKeyDecoders.add(new ShiftXorTwoKeyDecoder());
            twoKeyDecoders.add(new IndexXorTwoKeyDecoder());
            twoKeyDecoders.add(new SubXorTwoKeyDecoder());
            twoKeyDecoders.add(new AddXorTwoKeyDecoder());

            int lastState = StringDecoder.state;
            if ((flag + lastState) * lastState % modulus != zero()) {
                StringDecoder.state = constant81();
                expected = 17;
            }

            Collections.shuffle(oneKeyDecoders, new Random(lastArgValue));

            Collections.shuffle(twoKeyDecoders, new Random(lastArgValue));
        }
    }

    //region main decoders
    private static String decodeTwoKey(String str, char key1, char key2, char method) {

        initTables();

        decode:
        {
            TwoKeyDecoder decoder;

            try {
                decoder = twoKeyDecoders.get(method);
            } catch (Exception ex) {
                break decode;
            }

            int currentState = StringDecoder.state;
            if ((flag + currentState) * currentState % modulus != expected) {
                StringDecoder.state = 5;
                expected = 48;
            }

            try {
                return decoder.decode(str, key1, key2);
            } catch (Exception ex) {
                // fall through to the empty result
            }
        }

        int currentState = StringDecoder.state;
        if ((flag + currentState) * currentState % modulus != expected) {
            StringDecoder.state = constant81();
            expected = constant81();
        }
        return "";
    }

    private static String decodeOneKeyLookup(String str, char key, char method) {

        initTables();

        OneKeyDecoder decoder;

        try {
            decoder = oneKeyDecoders.get(method);
        } catch (Exception e) {
            return "";
        }

        int currentState = StringDecoder.state;
        if ((flag + currentState) * currentState % modulus != expected) {
            StringDecoder.state = 69;
            expected = constant81();

            int nextState = StringDecoder.state;
            if ((flag + nextState) * nextState % modulus != 0) {
                StringDecoder.state = 5;
                expected = constant81();
            }
        }

        try {
            return decoder.decode(str, key);
        } catch (Exception e) {
            // fall through to the empty result
        }

        return "";
    }
    //endregion

    //region public decoders
    public static String decodeTwoKeyLookup(String str, char key, char method) {
        if ((state + one()) * state % modulus != expected) {
            state = constant81();
            expected = 82;
        }

        return decodeOneKeyLookup(str, key, method).intern();
    }

    public static String decodeTwoKeyIntern(String str, char key1, char key2, char method) {
        int currentState = StringDecoder.state;
        if ((flag + currentState) * currentState % modulus != expected) {
            StringDecoder.state = 64;
            expected = 56;
        }

        return decodeTwoKey(str, key1, key2, method).intern();
    }
    //endregion

    //region helper methods
    public static char[] getCipherTable() {

        return cipherTable;
    }
    //endregion

    //region method abstract class
    public abstract static class TwoKeyDecoder {

        public abstract String decode(String input, char key1, char key2);
    }

    public abstract static class OneKeyDecoder {

        public abstract String decode(String input, char key);
    }
    //endregion

    //region decoders
    public static class AddXorTwoKeyDecoder extends TwoKeyDecoder {

        public static int expected;

        public static int modulus = 2;

        public static int increment = 1;

        public static int constant86() {
            return 86;
        }

        @Override
        public String decode(String input, char key1, char key2) {

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int sum = constant86() + increment;
            if (constant86() * sum % modulus != expected) {
                expected = 25;
            }

            int i = 0;

            while (iter.hasNext()) {
                int codePoint = iter.next();

                int nextSum = constant86() + increment;
                if (constant86() * nextSum % modulus != expected) {
                    expected = 11;
                }

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                ret[i] = encoder.encodedLength(encoder.encodeFirstByte(codePoint)
                        + (getCipherTable()[i % getCipherTable().length] ^ (key1 + key1 + i * key2)));

                i++;
            }

            return new String(ret, 0, i);
        }
    }

    public static class SubXorTwoKeyDecoder extends TwoKeyDecoder {

        public static int expected;

        public static int modulus = 2;

        public static int state = 86;

        public static int increment = 1;

        public static int one() {
            return 1;
        }

        public static int zero() {
            return 0;
        }

        public static int constant86() {
            return 86;
        }

        @Override
        public String decode(String input, char key1, char key2) {

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int currentState = SubXorTwoKeyDecoder.state;
            if ((one() + currentState) * SubXorTwoKeyDecoder.state % modulus != expected) {
                SubXorTwoKeyDecoder.state = 36;
                expected = 78;
            }

            int i = 0;

            while (iter.hasNext()) {
                int loopState = SubXorTwoKeyDecoder.state;
                if ((increment + loopState) * loopState % modulus != zero()) {
                    SubXorTwoKeyDecoder.state = 68;
                    increment = constant86();
                }

                int codePoint = iter.next();

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                ret[i] = encoder.encodedLength(encoder.encodeFirstByte(codePoint)
                        - (getCipherTable()[i % getCipherTable().length] ^ (i * key2 + key1)));

                i++;
            }

            return new String(ret, 0, i);
        }
    }

    public static class IndexXorTwoKeyDecoder extends TwoKeyDecoder {

        public static int increment = 1;

        public static int modulus = 2;

        public static int state = 40;

        public static int constant38() {
            return 38;
        }

        public static int zero() {
            return 0;
        }

        @Override
        public String decode(String input, char key1, char key2) {

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int i = 0;

            while (iter.hasNext()) {
                int codePoint = iter.next();

                int currentState = IndexXorTwoKeyDecoder.state;
                if ((increment + currentState) * currentState % modulus != zero()) {
                    IndexXorTwoKeyDecoder.state = 76;
                    increment = constant38();
                }

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                ret[i] = encoder.encodedLength(encoder.encodeFirstByte(codePoint) - (i * key2 ^ key1));

                i++;

                int nextState = IndexXorTwoKeyDecoder.state;
                if ((increment + nextState) * nextState % modulus != 0) {
                    IndexXorTwoKeyDecoder.state = constant38();
                    increment = 96;
                }
            }

            return new String(ret, 0, i);
        }
    }

    public static class ShiftXorTwoKeyDecoder extends TwoKeyDecoder {

        public static int modulus = 2;

        public static int increment = 1;

        public static int state = 88;

        public static int constant31() {
            return 31;
        }

        public static int one() {
            return 1;
        }

        @Override
        public String decode(String input, char key1, char key2) {

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int i = 0;

            while (iter.hasNext()) {
                int codePoint = iter.next();

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                ret[i] = encoder.encodedLength(encoder.encodeFirstByte(codePoint) + (i * key2 ^ key1));

                i++;

                int previousState = ShiftXorTwoKeyDecoder.state;
                int first = one();
                int currentState = ShiftXorTwoKeyDecoder.state;
                if ((increment + currentState) * currentState % modulus != 0) {
                    ShiftXorTwoKeyDecoder.state = constant31();
                    increment = 47;
                }

                if ((first + previousState) * previousState % modulus != 0) {
                    ShiftXorTwoKeyDecoder.state = constant31();
                    modulus = constant31();
                }
            }

            return new String(ret, 0, i);
        }
    }

    public static class CharTableOneKeyDecoder extends OneKeyDecoder {

        public static int expected;

        public static int increment = 1;

        public static int state = 90;

        public static int constant2() {
            return 2;
        }

        public static int constant7() {
            return 7;
        }

        @Override
        public String decode(String input, char key) {

            int value = constant7();
            if ((increment + value) * value % constant2() != 0) {
                increment = constant7();
            }

            int[] ret = new int[input.length()];

            int currentState = CharTableOneKeyDecoder.state;
            if ((increment + currentState) * currentState % constant2() != expected) {
                CharTableOneKeyDecoder.state = constant7();
                expected = constant7();
            }

            StringCharIterator iter = new StringCharIterator(input);

            int i = 0;

            while (iter.hasNext()) {
                int codePoint = iter.next();

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                ret[i] = encoder.encodedLength(encoder.encodeFirstByte(codePoint)
                        + (getCipherTable()[i % getCipherTable().length] ^ (key + key + i)));

                i++;
            }

            return new String(ret, 0, i);
        }
    }

    public static class ModOneKeyDecoder extends OneKeyDecoder {

        public static int increment = 1;

        public static int state = 17;

        public static int modulus = 2;

        public static int constant79() {
            return 79;
        }

        public static int zero() {
            return 0;
        }

        public static int constant2() {
            return 2;
        }

        @Override
        public String decode(String input, char key) {

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int i = 0;

            while (iter.hasNext()) {
                int codePoint = iter.next();

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                int firstByte = encoder.encodeFirstByte(codePoint);
                char[] table = getCipherTable();
                char[] lengthTable = getCipherTable();

                int currentState = ModOneKeyDecoder.state;
                if ((increment + currentState) * currentState % constant2() != 0) {
                    ModOneKeyDecoder.state = constant79();
                    increment = 78;
                }

                int decoded = encoder.encodedLength(firstByte - (table[i % lengthTable.length] ^ (key + i)));

                int nextState = ModOneKeyDecoder.state;
                if ((increment + nextState) * nextState % modulus != zero()) {
                    ModOneKeyDecoder.state = constant79();
                    increment = constant79();
                }

                ret[i] = decoded;

                i++;
            }

            return new String(ret, 0, i);
        }
    }

    public static class SimpleOneKeyDecoder extends OneKeyDecoder {

        public static int expected;

        public static int modulus = 2;

        public static int state = 12;

        public static int increment = 1;

        public static int constant32() {
            return 32;
        }

        @Override
        public String decode(String input, char key) {

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int i = 0;

            while (iter.hasNext()) {
                int codePoint = iter.next();

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                final int mlt = constant32();

                if ((increment + mlt) * mlt % modulus != 0) {

                    increment = constant32();
                }

                ret[i] = encoder.encodedLength(encoder.encodeFirstByte(codePoint) - (key ^ i));

                i++;
            }

            String result = new String(ret, 0, i);

            int currentState = SimpleOneKeyDecoder.state;
            if ((increment + currentState) * currentState % modulus != expected) {

                SimpleOneKeyDecoder.state = constant32();
                expected = 94;
            }

            return result;
        }
    }

    public static class AddXorOneKeyDecoder extends OneKeyDecoder {

        public static int expected;

        public static int modulus = 2;

        public static int state = 85;

        public static int increment = 1;

        public static int zero() {
            return 0;
        }

        public static int constant2() {
            return 2;
        }

        public static int constant63() {
            return 63;
        }

        public static int one() {
            return 1;
        }

        @Override
        public String decode(String input, char key) {

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int currentState = AddXorOneKeyDecoder.state;
            if ((increment + currentState) * currentState % constant2() != expected) {

                AddXorOneKeyDecoder.state = constant63();
                expected = constant63();
            }

            int i = 0;

            while (iter.hasNext()) {
                int codePoint = iter.next();

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                ret[i] = encoder.encodedLength(encoder.encodeFirstByte(codePoint) + (key ^ i));

                i++;
            }

            return new String(ret, 0, i);
        }
    }

    public static class SubtractBothTwoKeyDecoder extends TwoKeyDecoder {

        public static int increment = 1;

        public static int state = 49;

        public static int expected;

        public static int modulus = 2;

        public static int constant43() {
            return 43;
        }

        @Override
        public String decode(String input, char key1, char key2) {

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int i = 0;

            while (iter.hasNext()) {
                int codePoint = iter.next();

                int currentState = SubtractBothTwoKeyDecoder.state;
                if ((increment + currentState) * currentState % modulus != 0) {
                    SubtractBothTwoKeyDecoder.state = 37;
                    expected = constant43();
                }

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                int firstByte = encoder.encodeFirstByte(codePoint);

                int nextState = SubtractBothTwoKeyDecoder.state;
                if ((increment + nextState) * nextState % modulus != expected) {
                    SubtractBothTwoKeyDecoder.state = 59;
                    expected = 68;
                }

                ret[i] = encoder.encodedLength(firstByte - (key1 + i) - key2);

                i++;
            }

            return new String(ret, 0, i);
        }
    }

    public static class AddBothTwoKeyDecoder extends TwoKeyDecoder {

        public static int increment = 1;

        public static int state = 59;

        public static int expected;

        public static int modulus = 2;

        public static int constant81() {
            return 81;
        }

        @Override
        public String decode(String input, char key1, char key2) {

            int currentState = AddBothTwoKeyDecoder.state;
            if ((increment + currentState) * currentState % modulus != 0) {
                AddBothTwoKeyDecoder.state = 48;
                expected = constant81();
            }

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int i = 0;

            while (iter.hasNext()) {
                int codePoint = iter.next();

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                int loopState = AddBothTwoKeyDecoder.state;
                if ((increment + loopState) * loopState % modulus != expected) {
                    AddBothTwoKeyDecoder.state = 9;
                    expected = 4;
                }

                ret[i] = encoder.encodedLength(key1 + i + encoder.encodeFirstByte(codePoint) + key2);

                i++;
            }

            return new String(ret, 0, i);
        }
    }

    public static class ModCheckTwoKeyDecoder extends TwoKeyDecoder {

        public static int expected;

        public static int modulus = 2;

        public static int state = 12;

        public static int increment = 1;

        public static int constant2() {
            return 2;
        }

        public static int constant41() {
            return 41;
        }

        @Override
        public String decode(String input, char key1, char key2) {

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int i = 0;

            while (iter.hasNext()) {
                int codePoint = iter.next();

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                int decoded = encoder.encodedLength(key1 + i + encoder.encodeFirstByte(codePoint) - key2);

                int currentState = ModCheckTwoKeyDecoder.state;
                int currentIncrement = ModCheckTwoKeyDecoder.increment;
                if ((currentState + currentIncrement) * currentState % modulus != expected) {
                    if ((currentIncrement + currentState) * currentState % constant2() != expected) {

                        ModCheckTwoKeyDecoder.state = constant41();
                        expected = constant41();
                    }

                    ModCheckTwoKeyDecoder.state = 87;
                    expected = constant41();
                }

                ret[i] = decoded;

                i++;
            }

            return new String(ret, 0, i);
        }
    }

    public static class AddSubTwoKeyDecoder extends TwoKeyDecoder {

        public static int state = 36;

        public static int increment = 1;

        public static int modulus = 2;

        public static int expected;

        public static int constant20() {
            return 20;
        }

        @Override
        public String decode(String input, char key1, char key2) {

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int i = 0;

            while (iter.hasNext()) {
                int currentState = AddSubTwoKeyDecoder.state;
                if ((increment + currentState) * currentState % modulus != expected) {
                    AddSubTwoKeyDecoder.state = constant20();
                    expected = 2;
                }

                int codePoint = iter.next();

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                int decoded = encoder.encodedLength(encoder.encodeFirstByte(codePoint) - (key1 + i) + key2);

                int nextState = AddSubTwoKeyDecoder.state;
                if ((increment + nextState) * nextState % modulus != expected) {
                    AddSubTwoKeyDecoder.state = constant20();
                    expected = constant20();
                }

                ret[i] = decoded;
                i++;
            }

            return new String(ret, 0, i);
        }
    }

    public static class ConcatOneKeyDecoder extends OneKeyDecoder {

        public static int expected;

        public static int state = 94;

        public static int modulus = 2;

        public static int increment = 1;

        public static int constant13() {
            return 13;
        }

        public static int constant2() {
            return 2;
        }

        @Override
        public String decode(String input, char key) {

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int i = 0;

            while (iter.hasNext()) {
                int codePoint = iter.next();

                int currentState = ConcatOneKeyDecoder.state;
                if ((increment + currentState) * currentState % modulus != 0) {
                    ConcatOneKeyDecoder.state = 67;
                    int newIncrement = increment = constant13();

                    int nextState = ConcatOneKeyDecoder.state;
                    if ((newIncrement + nextState) * nextState % constant2() != expected) {
                        ConcatOneKeyDecoder.state = 5;
                        expected = 14;
                    }
                }

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                ret[i] = encoder.encodedLength(key + key + key + i + encoder.encodeFirstByte(codePoint));

                i++;
            }

            return new String(ret, 0, i);
        }
    }

    public static class CountOneKeyDecoder extends OneKeyDecoder {

        public static int modulus = 2;

        public static int expected;

        public static int increment = 1;

        public static int state = 5;

        public static int constant63() {
            return 63;
        }

        @Override
        public String decode(String input, char key) {

            int[] codePoints = new int[input.length()];
            StringCharIterator iterator = new StringCharIterator(input);

            int j = 0;
            while (iterator.hasNext()) {
                final int i = iterator.next();

                final CodePointEncoder instance = CodePointEncoder.getCodePoint(i);

                int currentState = CountOneKeyDecoder.state;
                if ((increment + currentState) * currentState % modulus != 0) {
                    CountOneKeyDecoder.state = 3;
                    expected = constant63();
                }

                final int codePoint = instance.encodeFirstByte(i);
                int doubledKey = key + key;

                int nextState = CountOneKeyDecoder.state;
                if ((increment + nextState) * nextState % modulus != expected) {
                    CountOneKeyDecoder.state = 90;
                    expected = 17;
                }

                codePoints[j] = instance.encodedLength(doubledKey + j + codePoint);
                j++;
            }

            return new String(codePoints, 0, j);
        }
    }

    public static class PrefixOneKeyDecoder extends OneKeyDecoder {

        public static int expected;

        public static int modulus = 2;

        public static int increment = 1;

        public static int state = 33;

        public static int constant2() {
            return 2;
        }

        public static int constant23() {
            return 23;
        }

        @Override
        public String decode(String input, char key) {

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int i = 0;

            while (iter.hasNext()) {
                int codePoint = iter.next();

                int currentState = PrefixOneKeyDecoder.state;
                if ((increment + currentState) * currentState % constant2() != expected) {
                    PrefixOneKeyDecoder.state = constant23();
                    expected = 72;
                }

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                ret[i] = encoder.encodedLength(key + i + encoder.encodeFirstByte(codePoint));

                i++;
            }

            return new String(ret, 0, i);
        }
    }

    public static class TripleSubtractOneKeyDecoder extends OneKeyDecoder {

        public static int expected;

        public static int modulus = 2;

        public static int state = 94;

        public static int increment = 1;

        public static int constant47() {
            return 47;
        }

        @Override
        public String decode(String input, char key) {

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int i = 0;

            while (iter.hasNext()) {
                int codePoint = iter.next();

                int currentState = TripleSubtractOneKeyDecoder.state;
                if ((increment + currentState) * currentState % modulus != 0) {
                    TripleSubtractOneKeyDecoder.state = 25;
                    expected = constant47();
                }

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                ret[i] = encoder.encodedLength(encoder.encodeFirstByte(codePoint) - (key + key + key + i));

                i++;

                int nextState = TripleSubtractOneKeyDecoder.state;
                if ((increment + nextState) * nextState % modulus != expected) {
                    TripleSubtractOneKeyDecoder.state = constant47();
                    expected = 99;
                }
            }

            return new String(ret, 0, i);
        }
    }

    public static class DoubleSubtractOneKeyDecoder extends OneKeyDecoder {

        public static int expected;

        public static int modulus = 2;

        public static int state = 31;

        public static int increment = 1;

        public static int constant66() {
            return 66;
        }

        @Override
        public String decode(String input, char key) {

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int i = 0;

            while (iter.hasNext()) {
                int codePoint = iter.next();

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                int firstByte = encoder.encodeFirstByte(codePoint);
                int offset = key + key + i;

                int currentState = DoubleSubtractOneKeyDecoder.state;
                if ((increment + currentState) * currentState % modulus != expected) {
                    DoubleSubtractOneKeyDecoder.state = 37;
                    expected = constant66();
                }

                ret[i] = encoder.encodedLength(firstByte - offset);

                i++;
            }

            String result = new String(ret, 0, i);

            int currentState = DoubleSubtractOneKeyDecoder.state;
            if ((increment + currentState) * currentState % modulus != 0) {
                DoubleSubtractOneKeyDecoder.state = 86;
                expected = constant66();
            }

            return result;
        }
    }

    public static class ParityOneKeyDecoder extends OneKeyDecoder {

        public static int state = 63;

        public static int increment = 1;

        public static int modulus = 2;

        public static int expected;

        public static int constant26() {
            return 26;
        }

        @Override
        public String decode(String input, char key) {

            int[] ret = new int[input.length()];
            StringCharIterator iter = new StringCharIterator(input);

            int i = 0;

            while (iter.hasNext()) {
                int codePoint = iter.next();

                CodePointEncoder encoder = CodePointEncoder.getCodePoint(codePoint);

                int currentState = ParityOneKeyDecoder.state;
                int currentIncrement = ParityOneKeyDecoder.increment;
                int currentModulus = ParityOneKeyDecoder.modulus;
                int check = (currentState + currentIncrement) * currentState % currentModulus;
                int currentExpected = ParityOneKeyDecoder.expected;

                if (check != currentExpected) {
                    if (ExpressionHelpers.multiplyAddMod(currentState, currentIncrement, currentState,
                            currentModulus) != currentExpected) {
                        ParityOneKeyDecoder.state = 29;
                        ParityOneKeyDecoder.expected = constant26();
                    }

                    ParityOneKeyDecoder.state = constant26();
                    ParityOneKeyDecoder.expected = constant26();
                }

                ret[i] = encoder.encodedLength(encoder.encodeFirstByte(codePoint) - (key + i));

                i++;
            }

            return new String(ret, 0, i);
        }
    }
    //endregion
}
