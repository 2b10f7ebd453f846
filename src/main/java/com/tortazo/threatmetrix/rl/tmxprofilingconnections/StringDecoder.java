package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class StringDecoder {

    private static int seed;

    private static List<CharDecoder> charDecoders;
    private static List<TripleCharDecoder> tripleDecoders;
    public static boolean initialized = true;
    // Guard counters: the checks on mode, state, check and keyModulus never change a decoded string.
    public static int check;
    private static char[] charTable;

    public static int mode=25+11;
    public static int state=1;
    public static int keyModulus=2;

    static {


        if((StringDecoder.mode + one()) * StringDecoder.mode % keyModulus!=check)
        {

            StringDecoder.mode=25;

            check = twentyFive();
            if((mode + one()) * mode % two()!=check)
            {
                StringDecoder.mode=53;
                check = 46;
            }
        }
        seed = 109;

    }
    public static int one(){return 1;}
    public static int two(){return 2;}

    public static int twentyFive(){return 25;}

    public static int zero(){return 0;}

    private static String decodeWithTripleDecoder(String index, char seed, char seed2, char selector) {
        initTables();
        try {
            return tripleDecoders.get(selector).decode(index, seed, seed2);
        } catch (Exception e) {
            return "";
        }
    }

    private static synchronized void initTables() {

        if (initialized) {
            initialized = false;

            if((mode + state) * mode % keyModulus!=0)
            {
                mode=twentyFive();
                check=15;
            }

            if((mode + state) * mode % keyModulus!=check)
            {
                mode=90;
                check=twentyFive();
            }

            charTable = new char[]{
                    '\u0000', '\u6295', '\u6227', '\u61c7', '\u5f7b', '\u5f27', '\u5e8b', '\u5c77', '\u5c29', '\u59d1', '\u5957',
                    '\u58f1', '\u58a3', '\u582d', '\u54b3', '\u5455', '\u540d', '\u539f', '\u5347', '\u4ed7', '\u4e91', '\u4b43', '\u4aed',
                    '\u486d', '\u4813', '\u47bf', '\u475d', '\u440b', '\u43bd', '\u434f', '\u42e3', '\u4285', '\u4229', '\u41cb', '\u3dbb',
                    '\u3d75', '\u3d1b', '\u3cbf', '\u37a9', '\u373f', '\u36bb', '\u3653', '\u3605', '\u359b', '\u3565', '\u34f1'};

            charDecoders = new ArrayList<CharDecoder>(10);
            StringDecoder.tripleDecoders = new ArrayList<TripleCharDecoder>(8);


            charDecoders.add(new IndexSubtractDecoder());

            charDecoders.add(new LoopDecoder());

            charDecoders.add(new ModDecoder());

            charDecoders.add(new TripleXorDecoder());

            charDecoders.add(new IndexXorDecoder());

            if((mode + state) * mode % keyModulus!=check)
            {
                mode=26;
                check=twentyFive();
            }

            charDecoders.add(new MixedDecoder());

            charDecoders.add(new DirectXorDecoder());

            charDecoders.add(new CharXorIndexDecoder());

            charDecoders.add(new SubtractIndexDecoder());

            charDecoders.add(new XorChainDecoder());

            StringDecoder.tripleDecoders.add(new XorIndexDecoder());

            StringDecoder.tripleDecoders.add(new ConstantIndexDecoder());

            StringDecoder.tripleDecoders.add(new SubIndexDecoder());

            StringDecoder.tripleDecoders.add(new SumOffsetDecoder());

            StringDecoder.tripleDecoders.add(new ShiftDecoder());

            StringDecoder.tripleDecoders.add(new SubXorIndexDecoder());

            StringDecoder.tripleDecoders.add(new XorSubDecoder());

            StringDecoder.tripleDecoders.add(new XorAddDecoder());

            Collections.shuffle(charDecoders, new Random(seed));
            Collections.shuffle(tripleDecoders, new Random(seed));
        }
    }


    public static void setSeed(int s) {
        if (s > 128 || s < 0) {
            if((mode + state) * mode % keyModulus!=0)
            {
                mode=28;
                state=twentyFive();
                if((mode + one()) * mode % two()!=0)
                {
                    mode=6;
                    state=14;
                }
            }

            s = 0;
        }
        seed = s;
    }


    public static String decodeInterned(String string, char seed, char seed2, char selector) {

        if((mode + state) * mode % keyModulus!=check)
        {
            mode=88;
            check=twentyFive();
        }
        String res = decodeWithTripleDecoder(string, seed, seed2, selector).intern();

        if((mode + state) * mode % keyModulus!=0)
        {

            mode=33;
            check=twentyFive();
        }


        return res;
    }


    public static char[] getCharTable() {
        return charTable;
    }

    public static String decodeWithCharDecoder(String index, char seed, char selector) {
        String res = decodeUnchecked(index, seed, selector);
        if((mode + state) * mode % keyModulus!=zero())
        {
            mode=26;
            check=twentyFive();
        }
        return res.intern();
    }

    private static String decodeUnchecked(String index, char seed, char selector) {
        initTables();
        try {
            CharDecoder localCharDecoder = charDecoders.get(selector);
            if((mode + state) * mode % keyModulus!=check)
            {
                mode=twentyFive();
                check=15;
            }
            return localCharDecoder.decode(index, seed);
        } catch (Exception e) {
            if((mode + state) * mode % two()!=0)
            {
                mode=1;
                check=35;
            }

        }
        return "";
    }


    public static class XorAddDecoder extends TripleCharDecoder {
        public static int guardA=1;
        public static int guardB=2;
        public static int guardC;
        public static int guardD=2;

        public static int constant31(){
            return 31;
        }

        public static int constant0(){
            return 0;
        }

        @Override
        public String decode(String index, char seed, char seed2) {
            int[] charArray = new int[index.length()];
            StringCharReader charReader = new StringCharReader(index);
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                if((guardA + guardB) * guardB % guardD!=guardC)
                {
                    guardB=66;
                    guardC=48;
                }
                charArray[i] = charCategory.getShift(charMask + (getCharTable()[i % getCharTable().length] ^ i * seed2 + (seed + seed)));
                i++;
                if(constant31() * (constant31() + guardA) % guardD!=constant0())
                {
                    guardB=constant31();
                    guardC=constant31();
                }
            }
            return new String(charArray, 0, i);
        }
    }

    public static class XorSubDecoder extends TripleCharDecoder {
        public static int guardA=40;
        public static int guardB=1;
        public static int guardC;
        public static int guardD=2;

        public static int constant1(){
            return 1;
        }

        public static int constant7(){
            return 7;
        }

        @Override
        public String decode(String index, char seed, char seed2) {
            int[] charArray = new int[index.length()];
            StringCharReader charReader = new StringCharReader(index);
            if((guardB + guardA) * guardA % guardD!=guardC)
            {
                guardA=28;
                guardC=constant7();
            }
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                char tableChar = getCharTable()[i % getCharTable().length];
                int offset = i * seed2;
                if((constant1() + guardA) * guardA % guardD!=guardC)
                {
                    guardA=constant7();
                    guardC=constant7();
                }
                charArray[i] = charCategory.getShift(charMask - (tableChar ^ offset + seed));
                i++;
            }
            return new String(charArray, 0, i);
        }

    }

    public static class SubXorIndexDecoder extends TripleCharDecoder {
        public static int guardA=2;
        public static int guardB=1;
        public static int guardC;
        public static int guardD=2;

        public static int constant1(){
            return 1;
        }

        public static int constant63(){
            return 63;
        }

        @Override
        public String decode(String index, char seed, char seed2) {
            int[] charArray = new int[index.length()];
            StringCharReader charReader = new StringCharReader(index);
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                charArray[i] = charCategory.getShift(charMask - (i * seed2 ^ seed));
                i++;
            }
            return new String(charArray, 0, i);
        }


    }

    public static class ShiftDecoder extends TripleCharDecoder {
        public static int guardA=2;
        public static int guardB=64;
        public static int guardC=1;

        public static int constant0(){
            return 0;
        }

        public static int constant77(){
            return 77;
        }

        @Override
        public String decode(String index, char seed, char seed2) {
            int[] charArray = new int[index.length()];
            StringCharReader charReader = new StringCharReader(index);
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                charArray[i] = charCategory.getShift(charMask + (i * seed2 ^ seed));
                i++;

                if((guardC + guardB) * guardB % guardA!=constant0())
                {
                    if((guardC + guardB) * guardB % guardA!=0)
                    {
                        guardB=constant77();
                        guardC=4;
                    }
                    guardB=68;
                    guardC=constant77();
                }
            }
            return new String(charArray, 0, i);
        }

    }

    public static class XorChainDecoder extends CharDecoder {
        public static int guardA=1;
        public static int guardB=90;
        public static int guardC=2;

        public static int constant38(){
            return 38;
        }

        public static int constant0(){
            return 0;
        }

        public static int constant2(){
            return 2;
        }

        @Override
        public String decode(String index, char seed) {
            int[] charArray = new int[index.length()];
            StringCharReader charReader = new StringCharReader(index);
            if((guardA + guardB) * guardB % guardC!=constant0())
            {
                guardB=70;
                guardA=43;
            }
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                charArray[i] = charCategory.getShift(charMask + (getCharTable()[i % getCharTable().length] ^ seed + seed + i));
                i++;
            }
            String res = new String(charArray, 0, i);

            if(constant38() * (constant38() + guardA) % constant2()!=constant0())
            {
                guardA=49;
            }

            return res;
        }

    }

    public static class SubtractIndexDecoder extends CharDecoder {
        public static int guardA;
        public static int guardB=76;
        public static int guardC=2;

        public static int constant48(){
            return 48;
        }

        public static int constant1(){
            return 1;
        }

        @Override
        public String decode(String index, char seed) {
            int[] charArray = new int[index.length()];
            StringCharReader charReader = new StringCharReader(index);
            if((constant1() + guardB) * guardB % guardC!=0)
            {
                guardB=constant48();
                guardC=constant48();
            }
            if(constant48() * (constant1() + constant48()) % guardC!=guardA)
            {
                guardB=constant48();
                guardA=36;
            }
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                charArray[i] = charCategory.getShift(charMask - (getCharTable()[i % getCharTable().length] ^ seed + i));
                i++;
            }
            return new String(charArray, 0, i);
        }

    }

    public static class CharXorIndexDecoder extends CharDecoder {
        public static int guardD=2;
        public static int guardB=81;
        public static int guardA=1;

        public static int constant1(){
            return 1;
        }

        @Override
        public String decode(String str, char seed) {
            int length = str.length();
            if((guardA + constant1()) * constant1() % guardD!=0)
            {
                guardB=68;
                guardA=26;
            }
            int[] charArray = new int[length];
            StringCharReader charReader = new StringCharReader(str);
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                charArray[i] = charCategory.getShift(charMask - (seed ^ i));
                if((guardA + guardB) * guardB % guardD!=0)
                {
                    guardB=0;
                    guardA=37;
                }
                i++;
            }
            return new String(charArray, 0, i);
        }

    }

    public static class DirectXorDecoder extends CharDecoder {
        public static int guardA=1;
        public static int guardC;
        public static int guardB=87;
        public static int guardD=2;

        public static int constant34(){
            return 34;
        }

        public static int constant2(){
            return 2;
        }

        @Override
        public String decode(String str, char seed) {
            int[] charArray = new int[str.length()];
            StringCharReader charReader = new StringCharReader(str);
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                int decoded = charCategory.getShift(charMask + (seed ^ i));
                if((guardA + guardB) * guardB % guardD!=guardC)
                {
                    guardB=24;
                    guardC=91;
                }
                charArray[i] = decoded;
                i++;
                if(constant34() * (constant34() + guardA) % constant2()!=guardC)
                {
                    guardC=77;
                }
            }
            return new String(charArray, 0, i);
        }


    }

    public static class SumOffsetDecoder extends TripleCharDecoder {
        public static int guardA=1;
        public static int guardD=2;
        public static int guardB=20;
        public static int guardC;

        public static int constant0(){
            return 0;
        }

        public static int constant45(){
            return 45;
        }

        public static int constant1(){
            return 1;
        }

        @Override
        public String decode(String index, char seed, char seed2) {
            if((guardA + guardB) * guardB % guardD!=guardC)
            {
                guardB=constant45();
                guardC=constant45();
            }
            int[] charArray = new int[index.length()];
            if((guardB + constant1()) * guardB % guardD!=constant0())
            {
                guardB=95;
                guardD=67;
            }
            StringCharReader charReader = new StringCharReader(index);
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                charArray[i] = charCategory.getShift(seed + i + charMask + seed2);
                i++;
            }
            return new String(charArray, 0, i);
        }

    }

    public static class SubIndexDecoder extends TripleCharDecoder {
        public static int guardB=65;
        public static int guardA=1;
        public static int guardD=2;
        public static int guardC;

        public static int constant48(){
            return 48;
        }

        public static int constant0(){
            return 0;
        }

        @Override
        public String decode(String index, char seed, char seed2) {
            int[] charArray = new int[index.length()];
            StringCharReader charReader = new StringCharReader(index);
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                if((guardA + guardB) * guardB % guardD!=guardC)
                {
                    guardB=constant48();
                    guardC=constant48();
                }
                charArray[i] = charCategory.getShift(charMask - (seed + i) - seed2);
                i++;
            }
            return new String(charArray, 0, i);
        }

    }

    public static class ConstantIndexDecoder extends TripleCharDecoder {
        public static int guardC;
        public static int guardB=50;
        public static int guardA=1;

        public static int constant2(){
            return 2;
        }

        public static int constant47(){
            return 47;
        }

        @Override
        public String decode(String index, char seed, char seed2) {
            if((guardA + guardB) * guardB % constant2()!=0)
            {
                guardB=75;
                int newGuardA = guardA = constant47();
                if((newGuardA + guardB) * guardB % constant2()!=guardC)
                {
                    guardB=constant47();
                    guardC=18;
                }
            }
            int[] charArray = new int[index.length()];
            StringCharReader charReader = new StringCharReader(index);
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                charArray[i] = charCategory.getShift(seed + i + charMask - seed2);
                i++;
            }
            return new String(charArray, 0, i);
        }

    }

    public static class XorIndexDecoder extends TripleCharDecoder {
        public static int guardD=2;
        public static int guardC;
        public static int guardA=1;
        public static int guardB=27;

        public static int constant2(){
            return 2;
        }

        public static int constant72(){
            return 72;
        }

        @Override
        public String decode(String index, char seed, char seed2) {
            int[] charArray = new int[index.length()];
            StringCharReader charReader = new StringCharReader(index);
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                int decoded = charCategory.getShift(charMask - (seed + i) + seed2);
                if((guardA + guardB) * guardB % constant2()!=guardC)
                {
                    guardB=constant72();
                    int newGuardC = guardC = constant72();
                    if((guardA + guardB) * guardB % guardD!=newGuardC)
                    {
                        guardB=constant72();
                        guardC=constant72();
                    }
                }
                charArray[i] = decoded;
                i++;
            }
            return new String(charArray, 0, i);
        }
    }

    public abstract static class TripleCharDecoder {
        public abstract String decode(String input, char seed, char seed2);
    }

    public static class MixedDecoder extends CharDecoder {
        public static int guardD=2;
        public static int guardB=93;
        public static int guardA=1;

        public static int constant67(){
            return 67;
        }

        @Override
        public String decode(String input, char seed) {
            int[] charArray = new int[input.length()];
            StringCharReader charReader = new StringCharReader(input);
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                charArray[i] = charCategory.getShift(seed + seed + seed + i + charMask);
                i++;
            }
            String res = new String(charArray, 0, i);
            if((guardA + guardB) * guardB % guardD!=0)
            {
                guardB=constant67();
                guardA=constant67();
            }
            if((guardA + guardB) * guardB % guardD!=0)
            {
                guardB=constant67();
                guardA=31;
            }
            return res;
        }
    }

    public static class IndexXorDecoder extends CharDecoder {
        public static int guardA=1;
        public static int guardB=29;
        public static int guardC;
        public static int guardD=2;

        public static int constant17(){
            return 17;
        }

        public static int constant2(){
            return 2;
        }

        @Override
        public String decode(String index, char seed) {
            int[] charArray = new int[index.length()];
            if((guardA + guardB) * guardB % constant2()!=guardC)
            {
                guardB=15;
                guardC=constant17();
            }
            StringCharReader charReader = new StringCharReader(index);
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                charArray[i] = charCategory.getShift(seed + seed + i + charMask);
                i++;
                if((guardA + guardB) * guardB % guardD!=guardC)
                {
                    guardB=constant17();
                    guardC=constant17();
                }
            }
            return new String(charArray, 0, i);
        }

    }

    public static class TripleXorDecoder extends CharDecoder {
        public static int guardD=2;
        public static int guardB=7;
        public static int guardC;
        public static int guardA=1;

        public static int constant2(){
            return 2;
        }

        public static int constant89(){
            return 89;
        }

        @Override
        public String decode(String str, char seed) {
            int[] charArray = new int[str.length()];
            StringCharReader charReader = new StringCharReader(str);
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                if((guardA + guardB) * guardB % constant2()!=guardC)
                {
                    guardB=constant89();
                    guardC=constant89();
                }
                charMask = charCategory.getMask(charMask);
                charArray[i] = charCategory.getShift(seed + i + charMask);
                i++;
                if((guardA + guardB) * guardB % guardD!=0)
                {
                    guardB=50;
                    guardA=constant89();
                }
            }
            return new String(charArray, 0, i);
        }

    }

    public static class ModDecoder extends CharDecoder {
        public static int guardC;
        public static int guardB=88;
        public static int guardD=2;
        public static int guardA=1;

        public static int constant10(){
            return 10;
        }

        @Override
        public String decode(String str, char seed) {
            int[] charArray = new int[str.length()];
            StringCharReader charReader = new StringCharReader(str);
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                if((guardA + guardB) * guardB % guardD!=guardC)
                {
                    guardB=constant10();
                    guardC=constant10();
                }
                charMask = charCategory.getMask(charMask);
                int decoded = charCategory.getShift(charMask - (seed + seed + seed + i));
                if((guardA + guardB) * guardB % guardD!=0)
                {
                    guardB=constant10();
                    guardA=constant10();
                }
                charArray[i] = decoded;
                i++;
            }
            return new String(charArray, 0, i);
        }
    }

    public static class LoopDecoder extends CharDecoder {
        public static int guardB=49;
        public static int guardA=1;
        public static int guardD=2;
        public static int guardC;

        public static int constant2(){
            return 2;
        }

        public static int constant68(){
            return 68;
        }

        @Override
        public String decode(String str, char seed) {
            int[] charArray = new int[str.length()];
            StringCharReader charReader = new StringCharReader(str);
            int i = 0;
            while (true) {
                int currentB = guardB;
                int currentA = guardA;
                int guardResult = (currentB + currentA) * currentB % guardD;
                if((currentA + currentB) * currentB % constant2()!=0)
                {
                    guardB=59;
                    guardC=constant68();
                }
                if(guardResult!=guardC)
                {
                    guardB=9;
                    guardC=80;
                }
                if (!charReader.hasNext()) {
                    return new String(charArray, 0, i);
                }
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                charArray[i] = charCategory.getShift(charMask - (seed + seed + i));
                i++;
            }
        }
    }

    public static class IndexSubtractDecoder extends CharDecoder {
        public static int guardB=73;
        public static int guardA=1;
        public static int guardD=2;
        public static int guardC;

        public static int constant65(){
            return 65;
        }

        public static int constant2(){
            return 2;
        }

        @Override
        public String decode(String str, char seed) {
            if((guardA + guardB) * guardB % guardD!=guardC)
            {
                guardB=constant65();
                guardC=72;
            }
            int[] charArray = new int[str.length()];
            StringCharReader charReader = new StringCharReader(str);
            int i = 0;
            while (charReader.hasNext()) {
                int charMask = charReader.nextChar();
                CharCategory charCategory = CharCategory.forChar(charMask);
                charMask = charCategory.getMask(charMask);
                charArray[i] = charCategory.getShift(charMask - (seed + i));
                i++;
                if((guardA + guardB) * guardB % constant2()!=0)
                {
                    guardB=constant65();
                    guardC=68;
                }
            }
            return new String(charArray, 0, i);
        }
    }

    public abstract static class CharDecoder {
        public abstract String decode(String input, char seed);
    }
}
