/*
 * Returns count less one for each of skipFirst and skipLast that is set, boxed as an Integer.
 */
package com.raltevo.android.vhbuildertools.onboarding;

import kotlin.jvm.functions.Function0;

public final class PageIndexCalculator implements Function0 {
    public final boolean skipFirst;
    public final boolean skipLast;
    public final int count;

    public PageIndexCalculator(int count, boolean skipFirst, boolean skipLast) {
        this.skipFirst = skipFirst;
        this.skipLast = skipLast;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        int i;
        if (this.skipFirst && this.skipLast) {
            i = this.count - 2;
        } else {
            // In this branch either flag alone takes one off. For example, count 5 yields 3, 4 or
            // 5 for two, one or no flags, and results can go negative.
            i = (this.skipFirst && !this.skipLast || this.skipLast) ? this.count - 1 : this.count;
        }
        return Integer.valueOf(i);
    }
}
