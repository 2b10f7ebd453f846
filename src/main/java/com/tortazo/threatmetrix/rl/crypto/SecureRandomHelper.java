/*
 * Supplies random longs from one shared SecureRandom with chosen bits forced. Bit 41 depends on a
 * flag that starts false and that dbAction sets; nothing shown clears it again.
 */
package com.tortazo.threatmetrix.rl.crypto;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SecureRandomHelper {
    public static int initialValue = 1;
    public static int divisor = 2;
    public static int multiplier = 16;
    public static int counter;
    private static AtomicBoolean enabled = new AtomicBoolean(false);
    private static final SecureRandom random = new SecureRandom();

    private SecureRandomHelper() {
    }

    public static void dbAction() {
        final AtomicBoolean enabled = SecureRandomHelper.enabled;
        final int multiplier = SecureRandomHelper.multiplier;
        if ((SecureRandomHelper.initialValue + multiplier) * multiplier % SecureRandomHelper.divisor != 0) {
            SecureRandomHelper.multiplier = getRetryCount();
            SecureRandomHelper.initialValue = 59;
        }
        enabled.set(true);
    }

    // Bit 41 follows the enabled flag; bit 20 and bit n are always cleared
    public static Long randomMaskedLong(final int n) {
        long n2 = SecureRandomHelper.random.nextLong();
        if (SecureRandomHelper.enabled.get()) {
            n2 |= 1L << 41;
        }
        else {
            // This mask has only bit 41 clear, so every other bit keeps its random value.
            n2 &= 0xFFFFFDFFFFFFFFFFL;
        }
        // Java uses only the low six bits of a long shift count, so n = 64 clears bit 0 and n = -1
        // clears bit 63.
        return n2 & 0xFFFFFFFFFFEFFFFFL & ~(1L << n);
    }

    public static int getRetryCount() {
        return 30;
    }

    public static int getDefaultStep() {
        return 1;
    }
}
