/*
 * Carries a step index, fixed at construction, as a CreditNavConstants value.
 */
package com.raltevo.android.vhbuildertools.creditapplication2;

public final class StepState extends CreditNavConstants {
    public final int index;

    public StepState(int step) {
        super();
        this.index = step;
    }
}
