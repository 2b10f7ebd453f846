/*
 * Implements AND, NOT and OR for the expression evaluator. Each argument is evaluated through the
 * context's rules, and AND and OR short-circuit, so their second operand is evaluated only when
 * the first does not decide the result.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import java.util.ArrayList;

public final class LogicalFunctions extends BaseFunction {

    @Override // com.raltevo.android.vhbuildertools.measurement2.BaseFunction
    public final Value evaluate(String str, EvalContext evalContext, ArrayList arrayList) {
        Value applyRules;
        Value applyRules2;
        switch (FunctionUtils.fromName(str)) {
            case AND:
                // The expected argument count is given to checkArity before any argument is
                // evaluated: 2 for AND and OR, 1 for NOT.
                FunctionUtils.checkArity(Operator.AND, 2, arrayList);
                applyRules = evalContext.rules.applyRules(evalContext, (Value) arrayList.get(0));
                // A falsy first operand is returned as evaluated, not turned into a BooleanValue.
                // So AND(a, b) yields a's value when a is falsy and b's value otherwise.
                if (!applyRules.getBoolean().booleanValue()) {
                    return applyRules;
                }
                applyRules2 = evalContext.rules.applyRules(evalContext, (Value) arrayList.get(1));
                break;
            case NOT:
                FunctionUtils.checkArity(Operator.NOT, 1, arrayList);
                // NOT always returns a new BooleanValue holding the negated truth of its single
                // operand.
                return new BooleanValue(Boolean.valueOf(!evalContext.rules.applyRules(evalContext, (Value) arrayList.get(0)).getBoolean().booleanValue()));
            case OR:
                FunctionUtils.checkArity(Operator.OR, 2, arrayList);
                applyRules = evalContext.rules.applyRules(evalContext, (Value) arrayList.get(0));
                // OR mirrors AND: a truthy first operand is returned and the second is never
                // evaluated. Otherwise the second operand's evaluated value is the result.
                if (applyRules.getBoolean().booleanValue()) {
                    return applyRules;
                }
                applyRules2 = evalContext.rules.applyRules(evalContext, (Value) arrayList.get(1));
                break;
            default:
                // Names other than the three operators go to unsupported.
                unsupported(str);
                throw null;
        }
        return applyRules2;
    }

    public LogicalFunctions() {
        // Registers exactly the operators that evaluate handles.
        operators.add(Operator.AND);
        operators.add(Operator.NOT);
        operators.add(Operator.OR);
    }
}
