/*
 * Singleton UtilityBase value whose equals accepts any ContinueState, paired with a constant hash
 * code so equal values hash alike, and whose toString returns "Continue".
 */
package com.raltevo.android.vhbuildertools.credit;

public final class ContinueState extends UtilityBase {

    public static final ContinueState INSTANCE = new ContinueState();

    private ContinueState() {
        super();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ContinueState;
    }

    @Override
    public final int hashCode() {
        return 1326076076;
    }

    @Override
    public final String toString() {
        return "Continue";
    }
}
