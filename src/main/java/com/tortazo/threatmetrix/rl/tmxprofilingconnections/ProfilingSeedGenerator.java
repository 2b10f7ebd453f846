/*
 * Generates a pseudo-random seed from sixteen 64-bit state slots held in static fields. getSeed
 * runs nextSeed ten times on first use and caches the last result, returning its low 32 bits on
 * every call. nextSeed reads and writes the state only through getSlot and setSlot, with
 * currentIndex choosing the slot. The checks on one, two, three and guard test n*(n+1) for
 * evenness; with the shown values the product is always even, so their bodies do not run.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public class ProfilingSeedGenerator {

    public static long slot0 = -7140756613944417999L;
    public static long slot1 = -1139932919964465806L;
    public static long slot2 = 5192029680121659677L;
    public static long slot3 = 5140715854169614426L;
    public static long slot4 = -8058761406353618139l;
    public static long slot5 = -7877148167896160310l;
    public static long slot6 = -492860116313584545l;
    public static long slot7 = 2737642275409066340l;
    public static long slot8 = 8;
    public static long slot9 = 9;
    public static long slot10 = 10;
    public static long slot11 = 11;
    public static long slot12 = 12;
    public static long slot13 = 13;
    public static long slot14 = 14;
    public static long slot15 = 15;

    public static Object lock = new Object();
    public static boolean initialized;
    public static long generatedSeed = 16;
    public static int currentIndex;
    public static int three = 3;
    public static int guard;
    public static int one = 1;
    public static int two = 2;

    static {
        // count is 8, so the test is 9*8 % 2 = 72 % 2 = 0 and the branch is skipped.
        int count = defaultCount();
        if ( (one + count) * count % two != 0 ) {
            three = defaultCount();
            guard = defaultCount();
        }
        // Slots 8 to 15 are overwritten here before any method can run, so their field
        // initializers never reach nextSeed.
        slot8 = 6357546064326120743L;
        slot9 = 4483454344274271919L;
        slot10 = -7458380884572692432L;
        slot11 = -8159092495782939567L;
        slot12 = -4466706724827343141L;
        slot13 = -5681709896700592003L;
        slot14 = 389359025555785419L;
        slot15 = 6889460922987885738L;
    }

    // One xorshift-style step over the 16-slot state, scrambled by a multiplier.
    public static long nextSeed() {
        // s0 is the slot at the current index and s1 the one after it; the mixed result replaces
        // s1's slot.
        long s0 = getSlot(currentIndex);

        // Addition binds tighter than &, so the index wraps: 15 + 1 = 16, and 16 & 15 = 0.
        int next = currentIndex + 1 & 15;

        // With three at 3 this is 4*3 % 2 = 0, so three and guard are left unchanged.
        if ( (one + three) * three % modulus() != 0 ) {
            three = defaultCount();
            guard = defaultCount();
        }

        currentIndex = next;

        long s1 = getSlot(next);

        // These shifts use the sign-extending >>, so negative slot values shift in one bits.
        s1 = s1 ^ s1 << 31;
        s0 = s1 ^ s1 >> 11 ^ s0 ^ s0 >> 30;

        setSlot(currentIndex, s0);

        // Only the stored state is mixed; the multiplied value is returned and never written back.
        return getSlot(currentIndex) * 1181783497276652981l;
    }

    public static int modulus(){
        return 2;
    }

    /**
     * An index outside 0 to 15 falls through the switch and yields 0.
     */
    public static long getSlot(int i) {
        switch(i) {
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
                // (1+three)*three is even and guard starts at 0, so this condition is false with
                // the shown values.
                if ( (one + three) * three % two != guard ) {
                    three = 94;
                    guard = 84;
                }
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
        return 0;
    }

    public static int getSeed() {

        // Only the first call advances the state: ten nextSeed steps run under the lock, and later
        // calls return the cached value.
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0; i < 10; ++i) {
                        generatedSeed = nextSeed();
                    }
                    initialized = true;
                }
            }
        }

        // The cast keeps the low 32 bits of the 64-bit result.
        return (int) generatedSeed;
    }

    /**
     * An index outside 0 to 15 matches no case, so nothing is stored.
     */
    public static void setSlot(int i, long value) {
        switch(i) {
            case 0:
                slot0 = value;
                break;
            case 1:
                slot1 = value;
                break;
            case 2:
                slot2 = value;
                break;
            case 3:
                slot3 = value;
                break;
            case 4:
                slot4 = value;
                break;
            case 5:
                slot5 = value;
                // Slot 5 carries the same even-product check; 4*3 % 2 = 0 leaves three and guard
                // alone.
                if ( (one + three) * three % modulus() != 0 ) {
                    three = 28;
                    guard = 10;
                }
                break;
            case 6:
                slot6 = value;
                break;
            case 7:
                slot7 = value;
                break;
            case 8:
                slot8 = value;
                break;
            case 9:
                slot9 = value;
                break;
            case 10:
                slot10 = value;
                break;
            case 11:
                slot11 = value;
                break;
            case 12:
                slot12 = value;
                break;
            case 13:
                slot13 = value;
                break;
            case 14:
                slot14 = value;
                break;
            case 15:
                slot15 = value;
        }
    }

    public static int defaultCount() {
        return 8;
    }
}
