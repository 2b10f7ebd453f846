/*
 * Runs two ordered groups of rule functions against a cart state, each receiving the same
 * CartValue wrapper. Eager rules run first in ascending key order, and each one's change to the
 * state snapshot is kept or rolled back depending on its numeric result; lazy rules then run in
 * key order with their results having no effect on the state.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import java.util.Collections;
import java.util.Set;
import java.util.TreeMap;

public final class RuleMap {
    public final TreeMap eagerRules = new TreeMap();
    public final TreeMap lazyRules = new TreeMap();

    public final void applyRules(EvalContext context, CartManager ruleState) {
        CartValue cartValue = new CartValue(ruleState);
        for (Integer num : (Set<Integer>) this.eagerRules.keySet()) {
            // Saved before the rule runs so its changes can be discarded: a result of 2, or a
            // non-number result leaving status at -1, restores it, while e.g. 1 or 0 keeps the
            // rule's changes.
            Snapshot clone = (Snapshot) ruleState.snapshot.clone();
            int status = -1;
            Value result = ((FunctionValue) this.eagerRules.get(num)).invoke(context, Collections.singletonList(cartValue));
            if (result instanceof NumberValue) {
                status = FunctionUtils.toInt(((NumberValue) result).value);
            }
            // Restore the saved snapshot unless the rule returned another status
            if (status == 2 || status == -1) {
                ruleState.snapshot = clone;
            }
        }
        for (Integer num2 : (Set<Integer>) this.lazyRules.keySet()) {
            // Lazy rules run with no snapshot save or restore.
            Value result2 = ((FunctionValue) this.lazyRules.get(num2)).invoke(context, Collections.singletonList(cartValue));
            if (result2 instanceof NumberValue) {
                FunctionUtils.toInt(((NumberValue) result2).value);
            }
        }
    }
}
