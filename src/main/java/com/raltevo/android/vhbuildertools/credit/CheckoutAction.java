/*
 * Singleton value whose private constructor leaves INSTANCE as the only object made here;
 * equality, hash and text are all fixed.
 */
package com.raltevo.android.vhbuildertools.credit;

public final class CheckoutAction extends UtilityBase {
    public static final CheckoutAction INSTANCE = new CheckoutAction();

    private CheckoutAction() {
        super();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckoutAction)) {
            return false;
        }
        // Any CheckoutAction counts as equal, which keeps equals consistent with the constant hash
        // below.
        return true;
    }

    @Override
    public int hashCode() {
        return -2020522627;
    }

    @Override
    public String toString() {
        return "EnterPreviousAddressManually";
    }
}
