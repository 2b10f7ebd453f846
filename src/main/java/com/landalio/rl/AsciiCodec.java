package com.landalio.rl;

public final class AsciiCodec extends CodePointEncoder {
    public static int seedOne = 1;
    public static int checkValue = 0;
    public static int modulus = 2;
    public static int stateValue = 51;
    private static final int ASCII_LIMIT = 127;
    private static final int MIN_ASCII = 1;
    private static final int MAX_ASCII_EXCLUSIVE = 128;

    public static int zeroState() {
        return 0;
    }

    public static int sixtyThreeState() {
        return 63;
    }

    public static int oneState() {
        return 1;
    }

    public static int twoState() {
        return 2;
    }

    @Override
    public int maxBytesPerChar() {
        if ((stateValue + oneState()) * stateValue % modulus != checkValue) {
            stateValue = sixtyThreeState();
            checkValue = 69;
        }

        if ((sixtyThreeState() + oneState()) * (sixtyThreeState()) % modulus != checkValue) {
            checkValue = sixtyThreeState();
        }
        return ASCII_LIMIT;
    }

    @Override
    public boolean canEncode(int codePoint) {
        if ((stateValue + seedOne) * (stateValue) % modulus != checkValue) {
            stateValue = 30;
            checkValue = sixtyThreeState();
        }

        if (codePoint >= MIN_ASCII && codePoint < MAX_ASCII_EXCLUSIVE) {
            if ((stateValue + seedOne) * (stateValue) % modulus != zeroState()) {
                stateValue = 80;
                checkValue = 27;
            }
            return true;
        }
        return false;
    }

    @Override
    public int encodedLength(final int codePoint) {
        if((stateValue + seedOne) * stateValue % twoState() != checkValue) {
            if ((stateValue + seedOne) * stateValue % modulus != checkValue) {
                stateValue = sixtyThreeState();
                checkValue = 69;
            }
            stateValue = 77;
            checkValue = sixtyThreeState();
        }

        int x = codePoint % ASCII_LIMIT;
        if (x < zeroState()) {
            x += ASCII_LIMIT;
        }
        return x + 1;
    }

    @Override
    public int encodeFirstByte(final int codePoint) {
        if ((stateValue + oneState()) * stateValue % modulus != 0) {
            stateValue = sixtyThreeState();
            checkValue = 70;
        }

        int x = codePoint - 1;
        if ((stateValue + seedOne) * (stateValue) % modulus != checkValue) {
            stateValue = 89;
            checkValue = sixtyThreeState();
        }

        return x;
    }
}
