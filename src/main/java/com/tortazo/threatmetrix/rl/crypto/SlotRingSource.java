/*
 * Runs a generator over sixteen 64-bit slots held in separate static fields, with cursor marking
 * the current slot. nextLong() reads the current slot and advances cursor with wrap-around. It
 * then mixes the next slot with the one just read, stores the mix back and returns it times a
 * fixed multiplier. getSlot and setSlot translate an index into the matching field. nextInt() runs
 * nextLong() ten times under lock on its first call and caches the last result, so later calls
 * repeat that value.
 */
package com.tortazo.threatmetrix.rl.crypto;

public class SlotRingSource {
    public static int one;
    public static int divisor;
    public static int guardValue;
    public static int checkResidue;
    public static boolean initialized;
    public static long output;
    public static int cursor;
    public static Object lock;
    public static long slot0;
    public static long slot1;
    public static long slot2;
    public static long slot3;
    public static long slot4;
    public static long slot5;
    public static long slot6;
    public static long slot7;
    public static long slot8;
    public static long slot9;
    public static long slot10;
    public static long slot11;
    public static long slot12;
    public static long slot13;
    public static long slot14;
    public static long slot15;

    static {
        guardValue = 61;
        one = 1;
        divisor = 2;
        // Slots 1 to 7 get small values here, but all of them are replaced below by the full seed
        // constants before the block ends.
        slot4 = 4L;
        slot6 = 6L;
        slot2 = 2L;
        slot7 = 7L;
        slot3 = 3L;
        slot5 = 5L;
        slot1 = 1L;
        int value = guardValue;
        // Guard arithmetic on the counters; it does not change the generated values
        if ((one + value) * value % divisor != checkResidue) {
            guardValue = 78;
            checkResidue = guardThirteen();
        }
        initialized = false;
        output = 16L;
        // With cursor at 0, the first nextLong() reads slot0 and rewrites slot1.
        cursor = 0;
        lock = new Object();
        slot0 = -7799152940290624240L;
        slot1 = 8832827735943356373L;
        slot2 = 7873872649817874163L;
        slot3 = -6569473399788808011L;
        slot4 = 2387117039257200021L;
        slot5 = -7093767438322712646L;
        slot6 = -7638630517834678329L;
        slot7 = 755107105453363262L;
        slot8 = -8894135213357722117L;
        slot9 = -1827468058308476003L;
        slot10 = 4276807142360463059L;
        slot11 = -9122882628991555100L;
        slot12 = 7024624137946366195L;
        slot13 = 217719484538165703L;
        slot14 = -4937638002011351522L;
        slot15 = -6104175605143000104L;
    }

    public static int guardThirteen() {
        return 13;
    }

    public static int nextInt() {
        if (!initialized)
            synchronized (lock) {
                if (!initialized) {
                    // The ten warm-up steps move cursor to 10 and rewrite slots 1 to 10 before the
                    // first value is returned.
                    for (int i = 0; i < 10l; i++)
                        output = nextLong();
                    initialized = true;
                }
            }

        return (int) output;
    }

    public static long nextLong() {
        long result = getSlot(cursor);
        // Masking with 0xF wraps 15 back to 0. This keeps cursor within the sixteen indexes that
        // getSlot and setSlot handle.
        cursor = (cursor + 1) & 0xF;
        long new_val = getSlot(cursor);

        // Two xor-shift steps scramble the slot that is about to be overwritten. The left shift by
        // 31 is applied before the right shift by 11.
        new_val ^= (new_val << 31);
        new_val ^= (new_val >> 11);

        int value = guardValue;
        if ((one + value) * value % divisor != checkResidue) {
            guardValue = 89;
            checkResidue = 10;
        }

        // The new slot value combines the scrambled next slot with the previous slot and that slot
        // shifted right by 30. It is then read back, so the return value is exactly the stored
        // value times the constant, with overflow wrapping modulo 2^64.
        setSlot(cursor, new_val ^ result ^ (result >> 30));
        result = getSlot(cursor) * 1181783497276652981L;

        return result;
    }

    public static long getSlot(int n) {
        // Only indexes 0 to 15 are matched. Any other index falls through and yields 0.
        switch (n) {
            case 0:
                return slot0;
            case 1:
                return slot1;
            case 2:
                return slot2;
            case 3:
                return slot3;
            case 4:
                return slot4;
            case 5:
                return slot5;
            case 6:
                return slot6;
            case 7:
                return slot7;
            case 8:
                return slot8;
            case 9:
                return slot9;
            case 10:
                return slot10;
            case 11:
                return slot11;
            case 12:
                return slot12;
            case 13:
                return slot13;
            case 14:
                return slot14;
            case 15:
                return slot15;
        }
        int value = guardValue;
        if ((one + value) * value % divisor != checkResidue) {
            guardValue = guardThirteen();
            checkResidue = 58;
        }
        return 0;
    }

    public static void setSlot(int n, long val) {
        // An index outside 0 to 15 matches no case, and the write is dropped.
        switch (n) {
            case 0:
                slot0 = val;
                break;
            case 1:
                slot1 = val;
                try {
                    // Throwing null raises a NullPointerException that the catch takes. So a write
                    // to slot1 also sets guardValue to 13 before leaving the switch, and slot1
                    // itself is already stored.
                    throw null;
                } catch (Exception e) {
                    guardValue = guardThirteen();
                    break;
                }
            case 2:
                slot2 = val;
                break;
            case 3:
                slot3 = val;
                break;
            case 4:
                slot4 = val;
                break;
            case 5:
                slot5 = val;
                break;
            case 6:
                slot6 = val;
                break;
            case 7:
                slot7 = val;
                break;
            case 8:
                slot8 = val;
                break;
            case 9:
                slot9 = val;
                break;
            case 10:
                slot10 = val;
                break;
            case 11:
                slot11 = val;
                break;
            case 12:
                slot12 = val;
                break;
            case 13:
                slot13 = val;
                break;
            case 14:
                slot14 = val;
                break;
            case 15:
                slot15 = val;
                break;
        }
    }
}
