/*
 * Keeps sixteen static long registers and a rotating index, and derives a pseudo-random sequence
 * from them. nextRandom reads the register at the current index and the next one, mixes the two
 * with shifts and XORs, writes the result back into the next register, and returns it multiplied
 * by a fixed constant. getRegisterValue and setRegisterValue map indices 0 to 15 onto the state
 * fields. integerRandom runs nextRandom ten times once, and afterwards keeps returning the low 32
 * bits of the last of those values.
 */
package com.landalio.rl;

public class RegisterBank {
    /**
     * Holds the last value from integerRandom's one-time warm-up and is not changed after it.
     */
    public static long cached_value = 16;
    public static boolean initialized1;
    public static int _stateCap = 2;
    /**
     * Register read as s0 on the next call; the & 15 mask in nextRandom keeps it within 0..15.
     */
    public static int registerIndex;
    public static long state0 = -5163599870331761513L;
    public static long state1 = 6584499835955293655L;
    public static long state2 = -7606299209134501667L;
    public static long state3 = 5064919794968190596L;
    public static long state4 = 1680256792675241644L;
    public static long state5 = 4333128686076508741L;
    public static long state6 = -7385368604648031346L;
    public static long state7 = 385774944126804154L;
    public static long state8 = 3749111076965139107L;
    public static long state9 = -2395661226595205064L;
    public static long state10 = -384152547370483531L;
    public static long state11 = -8266771869996514817L;
    public static long state12 = 6355093386323946890L;
    public static long state13 = -5801961114894629454L;
    public static long state14 = 7623584390362498682L;
    public static long state15 = 15L;
    public static Object initLock = new Object();
    public static int _stateOffset = 1;
    public static int _stateBite = 32;

    static {
        if (((_stateOffset + stateDepth()) * stateDepth()) % _stateCap != 0) {
            _stateBite = stateDepth();
            _stateOffset = 36;
        }
        // Static initializers run in textual order after the field initializers, so this replaces
        // state15's initial 15 before any method can use it.
        state15 = 1652663867603410947L;
    }

    public static int stateDepth() {
        return 49;
    }

    /**
     * Any index outside 0..15 yields 0 rather than throwing.
     */
    public static long getRegisterValue(int index) {
        return switch (index) {
            case 0 -> state0;
            case 1 -> state1;
            case 2 -> state2;
            case 3 -> state3;
            case 4 -> state4;
            case 5 -> state5;
            case 6 -> state6;
            case 7 -> state7;
            case 8 -> state8;
            case 9 -> state9;
            case 10 -> state10;
            case 11 -> state11;
            case 12 -> state12;
            case 13 -> state13;
            case 14 -> {
                long temp = state14;
                if (((_stateOffset + _stateBite) * _stateBite) % _stateCap != 0) {
                    _stateBite = 48;
                    _stateOffset = 86;
                }
                yield temp;
            }
            case 15 -> state15;
            default -> 0;
        };
    }

    /**
     * Example with registerIndex 15: s0 is state15, the index becomes (15 + 1) & 15 = 0, s1 is
     * state0, and the mixed value overwrites state0, so the next call starts from index 0.
     */
    public static long nextRandom() {

        int index = registerIndex;
        if (((_stateOffset + _stateBite) * _stateBite) % _stateCap != 0) {
            _stateBite = 91;
            _stateOffset = stateDepth();
        }

        long s0 = getRegisterValue(index);
        // advance the register index (wraps around after 16 registers)
        long s1 = getRegisterValue(registerIndex = (registerIndex + 1) & 15);

        // Bits shifted past position 63 are dropped.
        s1 ^= s1 << 31;
        // Shifts bind tighter than XOR, so this is (s0 >> 30) ^ (s1 >> 11) ^ s1 ^ s0, and the
        // arithmetic >> copies the sign bit into the vacated high bits.
        setRegisterValue(registerIndex, s0 >> 30 ^ (s1 >> 11 ^ (s1 ^ s0)));

        // The register keeps the unmultiplied value, so the multiplication, which wraps in 64
        // bits, only shapes the returned output.
        return getRegisterValue(registerIndex) * 1181783497276652981L;
    }

    /**
     * The inner re-check stops a thread that waited on initLock from repeating the ten-step
     * warm-up. After that the lock is skipped and every call returns the same int, truncated to
     * the low 32 bits.
     */
    public static int integerRandom() {
        if (!initialized1) {
            synchronized (initLock) {
                if (!initialized1) {
                    for (long i = 0; i < 10; i++) {
                        cached_value = nextRandom();
                    }
                    initialized1 = true;
                }
            }
        }
        return (int) cached_value;
    }

    /**
     * An index with no matching case stores nothing and the value is discarded.
     */
    public static void setRegisterValue(int index, long value) {
        switch (index) {
            case 0: {
                state0 = value;
                break;
            }
            case 1: {
                state1 = value;
                break;
            }
            case 2: {
                state2 = value;
                break;
            }
            case 3: {
                state3 = value;
                break;
            }
            case 4: {
                state4 = value;
                break;
            }
            case 5: {
                state5 = value;
                break;
            }
            case 6: {
                state6 = value;
                break;
            }
            case 7: {
                state7 = value;
                break;
            }
            case 8: {
                state8 = value;
                break;
            }
            case 9: {
                state9 = value;
                break;
            }
            case 10: {
                state10 = value;
                break;
            }
            case 11: {
                state11 = value;
                break;
            }
            case 12: {
                state12 = value;
                break;
            }
            case 13: {
                state13 = value;
                try {
                    throw null;
                } catch (Exception ex) {
                    _stateBite = 92;
                    try {
                        throw null;
                    } catch (Exception ex2) {
                        _stateBite = 27;
                    }
                }
                break;
            }
            case 14: {
                state14 = value;
                break;
            }
            case 15: {
                state15 = value;
                break;
            }
        }
    }
}
